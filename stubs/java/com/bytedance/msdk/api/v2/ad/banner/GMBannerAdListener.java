// Stand-in for the GroMore ad SDK: the show callbacks of a banner ad.
package com.bytedance.msdk.api.v2.ad.banner;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdClicked();

    void onAdShow();

    void onAdShowFail(@NonNull AdError adError);
}
