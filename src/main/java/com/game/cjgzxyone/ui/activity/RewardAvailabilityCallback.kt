/*
 * Preloads a reward ad after a successful response. This happens only when the stored next draw
 * time has already passed, no reward ad is ready yet and the device is not blacklisted.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.app.utils.PrivacyPrefs

internal class RewardAvailabilityCallback(
    private val activity: WheelActivity,
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        if (!response.isSuccess) return
        if ((activity.nextDrawTime - System.currentTimeMillis()) > 0) return
        if (getAdRewardUtilsOf(activity).isRewardAdReady()) return
        if (PrivacyPrefs.blackList) return
        getAdRewardUtilsOf(activity).preloadAd()
    }
}
