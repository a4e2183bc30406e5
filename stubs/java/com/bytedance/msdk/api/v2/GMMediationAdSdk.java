// Stand-in for the GroMore ad SDK: its entry class (initialisation is recorded, nothing is sent).
package com.bytedance.msdk.api.v2;

import android.content.Context;

public final class GMMediationAdSdk {
    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.a.a(context.getApplicationContext());
    }

    /** The real SDK asks for the phone-state and location permissions it lacks; the stand-in asks for none. */
    public static void requestPermissionIfNecessary(Context context) {
    }
}
