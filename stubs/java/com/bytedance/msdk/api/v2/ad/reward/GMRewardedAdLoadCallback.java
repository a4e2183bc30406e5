// Stand-in for the GroMore ad SDK: the load callbacks of a rewarded video.
package com.bytedance.msdk.api.v2.ad.reward;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    /** The ad is filled; isReady() is true from here. */
    void onRewardVideoAdLoad();

    /** The video is cached too. */
    void onRewardVideoCached();

    void onRewardVideoLoadFail(@NonNull AdError adError);
}
