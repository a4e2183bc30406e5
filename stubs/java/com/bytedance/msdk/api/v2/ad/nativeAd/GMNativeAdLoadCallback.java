// Stand-in for the GroMore ad SDK: the load callbacks of native (feed) ads.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface GMNativeAdLoadCallback {
    void onAdLoaded(@NonNull List<GMNativeAd> ads);

    void onAdLoadedFail(@NonNull AdError adError);
}
