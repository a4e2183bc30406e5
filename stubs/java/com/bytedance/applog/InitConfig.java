// Stand-in for the AppLog (Rangers) SDK's init configuration.
package com.bytedance.applog;

/** Settings read by AppLog.init. */
public class InitConfig {

    final String appId;
    final String channel;
    boolean logEnable;
    boolean androidIdEnabled;
    ILogger logger;
    boolean autoStart;
    boolean deferredALinkEnabled;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    /** Which report server set to use (0 = the default one). */
    public void setUriConfig(int uriConfig) {
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    /** Whether ANDROID_ID may be read for the device id. */
    public void setAndroidIdEnabled(boolean enabled) {
        this.androidIdEnabled = enabled;
    }

    public void setCrashReportEnabled(boolean enabled) {
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    /** Whether collecting starts at init (otherwise only after AppLog.start). */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /** Whether page events inside WebViews are collected too. */
    public void setH5CollectEnable(boolean enable) {
    }

    /** Turns on deferred deep links: attribution data is handed to the ALink listener. */
    public void enableDeferredALink() {
        this.deferredALinkEnabled = true;
    }
}
