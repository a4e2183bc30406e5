// Stand-in for the GroMore ad SDK: the show callbacks of a rewarded video.
package com.bytedance.msdk.api.v2.ad.reward;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardClick();

    void onRewardVerify(@NonNull RewardItem rewardItem);

    void onRewardedAdClosed();

    void onRewardedAdShow();

    void onRewardedAdShowFail(@NonNull AdError adError);

    void onSkippedVideo();

    void onVideoComplete();

    void onVideoError();
}
