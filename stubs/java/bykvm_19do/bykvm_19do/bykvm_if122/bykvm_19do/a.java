// Stand-in for the GroMore ad SDK internals: holds the application context the SDK was initialised with.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do;

import android.content.Context;

public class a {
    private static volatile Context context;

    /** Set by GMMediationAdSdk.initialize. */
    public static void a(Context appContext) {
        context = appContext;
    }

    public static Context d() {
        return context;
    }
}
