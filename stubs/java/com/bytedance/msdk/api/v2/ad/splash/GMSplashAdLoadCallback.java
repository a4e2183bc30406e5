// Stand-in for the GroMore ad SDK: the load callbacks of a splash ad.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {
    void onSplashAdLoadFail(AdError adError);

    void onSplashAdLoadSuccess();

    /** Replaced by onSplashAdLoadFail; the stand-in never calls it. */
    @Deprecated
    void onAdLoadTimeout();
}
