/*
 * Starts rewarded video loads with a caller-chosen orientation and holds the most recent
 * GMRewardAd for getRewardAd() until release() destroys it.
 */
package com.game.cjgzxyone.gromore.reward

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo

/**
 * 加载激励视频：每次加载新建一个 [GMRewardAd]，已展示过的广告留给它自己的回调
 */
class RewardAdLoader(
    private val activity: Activity,
    private val loadCallback: GMRewardedAdLoadCallback
) {
    private var rewardAd: GMRewardAd? = null

    fun getRewardAd(): GMRewardAd? = rewardAd

    /**
     * @param orientation 1 竖屏，2 横屏
     */
    fun loadAd(adUnitId: String, orientation: Int) {
        val slot = GMAdSlotRewardVideo.Builder()
            .setOrientation(orientation)
            .build()
        // Each call creates a fresh ad and overwrites the held reference; results arrive through
        // loadCallback, not from this method.
        rewardAd = GMRewardAd(activity, adUnitId).also {
            it.loadAd(slot, loadCallback)
        }
    }

    fun release() {
        rewardAd?.destroy()
        rewardAd = null
    }
}
