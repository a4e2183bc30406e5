/*
 * Handles a lottery click that requires watching an ad. After loading is hidden, a success with
 * the expected message stores the parsed UserLotteryBean on the fragment and then shows the reward
 * ad.
 */
package com.game.cjgzxyone.ui.fragment

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.fly.utils.AsyncExecutor

internal class RequestUserLotteryCallback(private val fragment: GameFragment) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        fragment.hideLoading()
        // The message must match exactly. A success carrying any other message takes the else
        // branch and only shows that text.
        if (it.isSuccess && TextUtils.equals(it.msg, "点击成功")) {
            val json = it.data
            var bean: UserLotteryBean? = null
            if (json != null) {
                try {
                    val type = RequestUserLotteryType().type
                    bean = GsonFactory.getGson().fromJson(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The bean is stored before the ad is shown. Null or unparseable data returns without
            // an ad or a message.
            fragment.userLotteryBean = bean ?: return

            // The ad is shown on the main thread.
            AsyncExecutor.androidExecute {
                fragment.adReward.showRewardAd(fragment.hostActivity)
            }
        } else {
            // Failed responses surface the server text through a tip.
            PopTip.show(it.msg)
        }
    }
}
