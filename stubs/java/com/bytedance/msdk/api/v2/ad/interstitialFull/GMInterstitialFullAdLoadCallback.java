// Stand-in for the GroMore ad SDK: the load callbacks of an interstitial (full-screen) ad.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullLoadFail(@NonNull AdError adError);

    void onInterstitialFullAdLoad();

    void onInterstitialFullCached();
}
