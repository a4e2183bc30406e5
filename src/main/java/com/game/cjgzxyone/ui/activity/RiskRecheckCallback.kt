/*
 * Applies a repeated risk check without continuing the wheel flow. A successful response whose
 * parsed mark_code is 1 bans the user, and anything else is ignored.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class RiskRecheckCallback(
    private val activity: WheelActivity,
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        if (!response.isSuccess) return
        val data = response.data
        var riskResponse: RiskResponseBean? = null
        if (data != null) {
            try {
                riskResponse = GsonFactory.getGson().fromJson(data, RiskRecheckToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Missing or unparsable data leaves riskResponse null, so no ban follows. Unlike
        // RiskCheckCallback, this path never clears the risk-check-due flag.
        if (riskResponse?.mark_code == 1) {
            callBanWheelUser(activity)
        }
    }
}
