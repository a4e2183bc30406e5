/*
 * Handles the lottery click result and starts the wheel spin. Loading is hidden first, whatever
 * the outcome. Only a successful response whose msg equals "点击成功" goes on. Its data is parsed into
 * UserLotteryBean and stored on the activity, and then the wheel spins to its lottery_key. Any
 * other response shows its msg as a tip and clears the statistics-requesting flag.
 */
package com.game.cjgzxyone.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.UserLotteryBean
import com.game.app.utils.UserDeviceInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.fly.utils.AsyncExecutor

internal class UserLotteryCallback(
    private val activity: WheelActivity,
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        activity.hideLoading()
        if (response.isSuccess && TextUtils.equals(response.msg, "点击成功")) {
            val data = response.data
            var checked: UserLotteryBean? = null
            if (data != null) {
                try {
                    checked = GsonFactory.getGson().fromJson(data, UserLotteryToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A body that is null or fails to parse ends handling silently. Loading is already
            // hidden, but the statistics-requesting flag stays set.
            checked ?: return
            val lotteryData = response.data
            var userLottery: UserLotteryBean? = null
            if (lotteryData != null) {
                try {
                    userLottery = GsonFactory.getGson().fromJson(lotteryData, UserLotteryAltToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The same data is parsed again with the alternate token, and this stored value is
            // what spinToLuckyNumber later reads back.
            setUserLottery(activity, userLottery!!)
            // The spin runs on the main thread; the device info upload goes on in the background.
            AsyncExecutor.androidExecute { spinToLuckyNumber(activity) }
        } else {
            PopTip.show(response.msg)
            setStatisticsRequesting(activity, false)
        }
    }

    companion object {
        private fun spinToLuckyNumber(activity: WheelActivity) {
            // Reads the lottery back from the activity rather than taking it as a parameter, so
            // setUserLottery must run before this.
            getDataBindingOf(activity).wheelView.spinTo(getUserLottery(activity).lottery_key.toInt())
            UserDeviceInfo.uploadLuckyAppInfoAsync(activity)
        }
    }
}
