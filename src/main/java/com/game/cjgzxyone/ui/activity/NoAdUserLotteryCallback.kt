/*
 * Handles the lottery click response for the path that skips the reward ad. It hides the loading
 * indicator first. A success stores the parsed UserLotteryBean and reports reward statistics at
 * once.
 */
package com.game.cjgzxyone.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

internal val FullGameActivity.noAdUserLotteryCallback: (ResultResponse) -> Unit
    get() = callback@{ result ->
        hideLoading()
        // Both a success flag and this exact message are required. Any other result only shows the
        // message.
        if (result.isSuccess && TextUtils.equals(result.msg, "点击成功")) {
            val data = result.data
            var userLottery: UserLotteryBean? = null
            if (data != null) {
                try {
                    userLottery = GsonFactory.getGson().fromJson(data, NoAdUserLotteryTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A null or unparseable body returns here, so no statistics are reported.
            this.userLottery = userLottery ?: return@callback
            reportRewardStatistics(null, true)
        } else {
            PopTip.show(result.msg)
        }
    }
