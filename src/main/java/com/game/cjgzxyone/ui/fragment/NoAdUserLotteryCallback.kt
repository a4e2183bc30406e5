/*
 * Handles a lottery click that needs no ad. Loading is hidden first. Only a success whose message
 * matches the expected text stores its UserLotteryBean and grants the reward directly through
 * rewarded(null, true).
 */
package com.game.cjgzxyone.ui.fragment

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

internal class NoAdUserLotteryCallback(private val fragment: GameFragment) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        fragment.hideLoading()

        if (it.isSuccess && TextUtils.equals(it.msg, "点击成功")) {
            val json = it.data
            var bean: UserLotteryBean? = null
            if (json != null) {
                try {
                    val type = NoAdUserLotteryType().type
                    bean = GsonFactory.getGson().fromJson(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Missing or unparseable data returns here, so no reward is granted and no message is
            // shown.
            fragment.userLotteryBean = bean ?: return
            fragment.rewarded(null, true)
        } else {
            // Any other response shows the server message.
            PopTip.show(it.msg)
        }
    }
}
