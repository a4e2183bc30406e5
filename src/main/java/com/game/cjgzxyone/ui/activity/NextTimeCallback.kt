/*
 * Starts the next-draw countdown from a server response. A successful response's data is parsed
 * into NextTimeBean. Its countdown is stored on the activity as an absolute next-draw timestamp,
 * and the remaining milliseconds are derived from the current clock. Only a positive remainder
 * builds a one-second timer, shows the countdown view and starts ticking. A zero or negative
 * remainder leaves the timer and the view untouched.
 */
package com.game.cjgzxyone.ui.activity

import android.view.View
import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.NextTimeBean
import com.game.cjgzxyone.countdown.CountdownTimer
import com.tiamosu.fly.integration.gson.GsonFactory

internal class NextTimeCallback(
    private val activity: WheelActivity,
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        if (!response.isSuccess) return
        val data = response.data
        var parsed: NextTimeBean? = null
        if (data != null) {
            try {
                parsed = GsonFactory.getGson().fromJson(data, NextTimeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val bean = parsed!!
        activity.nextDrawTime = bean.countdown
        // Remaining ms until nextDrawTime. With nextDrawTime 1,060,000 and now 1,000,000 this gives 60,000.
        activity.countdownMillis = (activity.nextDrawTime - System.currentTimeMillis())

        if (activity.countdownMillis > 0) {
            // The listener is attached before start(), so it is in place for the first tick.
            setCountdownTimer(activity, CountdownTimer(activity.countdownMillis, 1000L))
            getDataBindingOf(activity).countdownView.visibility = View.VISIBLE
            callSetCountdownListener(activity)
            getCountdownTimer(activity)?.start()
        }
    }
}
