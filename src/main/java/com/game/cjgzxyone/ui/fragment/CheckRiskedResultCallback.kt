/*
 * Parses a risk-check response and routes the fragment. A mark_code of 1 calls banUser. Anything
 * else starts the lottery-count request and the reward-ad setup, including null or unparseable
 * data.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class CheckRiskedResultCallback(private val fragment: GameFragment) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        // An unsuccessful response leaves the fragment untouched.
        if (it.isSuccess) {
            val json = it.data
            var data: RiskResponseBean? = null
            if (json != null) {
                try {
                    val type = RiskResponseType().type
                    data = GsonFactory.getGson().fromJson(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // When parsing fails, data is null, so this comparison is false and the else branch
            // runs.
            if (data?.mark_code == 1) {
                fragment.banUser()
            } else {
                // Unflagged users get their lottery count fetched before the reward ad is set up.
                fragment.requestUserLotteryStatisticsNum()
                fragment.adRewardInit()
            }
        }
    }
}
