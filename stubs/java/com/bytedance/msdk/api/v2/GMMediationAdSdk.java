// Stand-in for the GroMore ad SDK: its entry class (initialisation and the permission request are recorded, nothing is sent).
package com.bytedance.msdk.api.v2;

import android.content.Context;

public final class GMMediationAdSdk {
    private static volatile GMAdConfig config;
    private static volatile boolean permissionRequested;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.a.a(context.getApplicationContext());
    }

    /** The real SDK asks for the phone-state and location permissions it lacks; the stand-in notes the request. */
    public static void requestPermissionIfNecessary(Context context) {
        permissionRequested = true;
    }
}
