/*
 * Returns a builder hook that checks the risk response of FullGameActivity. A parsed
 * RiskResponseBean decides between banning the user and starting the lottery and ad setup. Failed
 * results trigger nothing.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.ext.RequestCallbackBuilder
import com.game.cjgzxyone.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal val FullGameActivity.riskCheckStringCallback: (RequestCallbackBuilder) -> Unit
    /**
     * 风险检查：mark_code 为 1 时封号，否则请求抽奖次数并初始化激励广告
     */
    get() = { builder ->
        builder.onResponse { result ->
            if (result.isSuccess) {
                val data = result.data
                var riskResponse: RiskResponseBean? = null
                if (data != null) {
                    try {
                        riskResponse = GsonFactory.getGson().fromJson(data, RiskResponseTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Only mark_code 1 bans the user. Null data, a parse error or another value such
                // as 0 still requests the lottery count and initializes the reward ad.
                if (riskResponse != null && riskResponse.mark_code == 1) {
                    banUser()
                } else {
                    requestLotteryCount()
                    initAdReward()
                }
            }
        }
    }
