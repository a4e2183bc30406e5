/*
 * Routes the wheel flow after a risk check. A successful response's data is parsed into
 * RiskResponseBean. A mark_code of 1 bans the user. Otherwise, a ready reward ad leads to the
 * statistics request and an unready one to the lottery request with true. A failed response
 * changes nothing, not even the risk-check-due flag.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class RiskCheckCallback(
    private val activity: WheelActivity,
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        if (!response.isSuccess) return
        val data = response.data
        var riskResponse: RiskResponseBean? = null
        if (data != null) {
            try {
                riskResponse = GsonFactory.getGson().fromJson(data, RiskCheckToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs before branching, so every successful response leaves no risk check due.
        setRiskCheckDue(activity, false)
        // A null or unparsable body gives a null riskResponse, which takes the not-risky branch
        // here.
        if (riskResponse?.mark_code == 1) {
            callBanWheelUser(activity)
        } else {
            if (getAdRewardUtilsOf(activity).isRewardAdReady()) {
                callRequestStatistics(activity)
            } else {
                callRequestLottery(activity,true)
            }
        }
    }
}
