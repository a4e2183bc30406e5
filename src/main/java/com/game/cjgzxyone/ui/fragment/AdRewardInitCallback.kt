/*
 * Parses a successful response into a NextTimeBean and reads its countdown. Once that moment has
 * passed, it preloads a reward ad, but only if no ad is ready yet and the device is not
 * blacklisted.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.bean.NextTimeBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class AdRewardInitCallback(private val fragment: GameFragment) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val json = it.data
            var bean: NextTimeBean? = null
            if (json != null) {
                try {
                    val type = AdRewardNextTimeType().type
                    bean = GsonFactory.getGson().fromJson(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Null data, a parse error or a missing countdown ends the callback silently.
            val countdown = bean?.countdown ?: return
            val currentTime = System.currentTimeMillis()
            // Example: a countdown 1000 ms earlier than now gives time -1000, so the preload check
            // continues.
            val time = countdown - currentTime
            if (time <= 0 && !fragment.adReward.isRewardAdReady() && !PrivacyPrefs.blackList) {
                fragment.adReward.preloadAd()
            }
        }
    }
}
