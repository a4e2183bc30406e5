// Stand-in for the Umeng analytics SDK's configuration entry (com.umeng.commonsdk.UMConfigure): logs the setup, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean inited;

    private UMConfigure() {
    }

    /** Pre-initialisation before privacy consent: collects nothing. */
    public static void preInit(Context context, String appKey, String channel) {
        Log.d("UMConfigure", "preInit appKey=" + appKey + " channel=" + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (inited) return;
        inited = true;
        Log.d("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
