// Stand-in for the AppLog (Rangers) SDK's log callback interface.
package com.bytedance.applog;

/** Receives the SDK's own log lines when a logger is set on the InitConfig. */
public interface ILogger {
    void log(String msg, Throwable t);
}
