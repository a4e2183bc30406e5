/*
 * Action that shows the reward ad through the activity's reward helper.
 */
package com.game.cjgzxyone.ui.activity

internal class RotateEndAction(
    private val activity: WheelActivity,
) : () -> Unit {
    override fun invoke() {
        getAdRewardUtilsOf(activity).showRewardAd(activity)
    }
}
