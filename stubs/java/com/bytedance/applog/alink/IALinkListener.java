// Stand-in for the AppLog (Rangers) SDK's ALink (deep link / attribution) listener.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    /** Deep-link parameters the app was opened with. */
    void onALinkData(Map<String, String> routingInfo, Exception exception);

    /** Deferred deep-link (install attribution) parameters. */
    void onAttributionData(Map<String, String> routingInfo, Exception exception);
}
