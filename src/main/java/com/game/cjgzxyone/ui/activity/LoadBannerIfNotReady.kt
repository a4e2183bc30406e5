/*
 * Action that asks the activity's banner helper to load if not ready.
 */
package com.game.cjgzxyone.ui.activity

internal class LoadBannerIfNotReady(
    private val activity: WheelActivity,
) : () -> Unit {
    override fun invoke() {
        getAdBannerUtilsOf(activity).loadIfNotReady()
    }
}
