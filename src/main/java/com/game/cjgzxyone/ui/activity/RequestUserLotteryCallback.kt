/*
 * Handles the lottery click response that leads to a reward ad. After hiding loading, a success
 * stores the parsed UserLotteryBean and then asks adReward to show its ad. Other results only show
 * the message.
 */
package com.game.cjgzxyone.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.fly.utils.AsyncExecutor

internal val FullGameActivity.requestUserLotteryCallback: (ResultResponse) -> Unit
    get() = callback@{ result ->
        hideLoading()
        if (result.isSuccess && TextUtils.equals(result.msg, "点击成功")) {
            val data = result.data
            var userLottery: UserLotteryBean? = null
            if (data != null) {
                try {
                    userLottery = GsonFactory.getGson().fromJson(data, RequestUserLotteryTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The lottery result is stored before the ad is requested. A null bean returns without
            // showing the ad.
            this.userLottery = userLottery ?: return@callback
            // The show call is passed through AsyncExecutor.androidExecute rather than made
            // inline.
            AsyncExecutor.androidExecute {
                adReward.showRewardAd(this)
            }
        } else {
            PopTip.show(result.msg)
        }
    }
