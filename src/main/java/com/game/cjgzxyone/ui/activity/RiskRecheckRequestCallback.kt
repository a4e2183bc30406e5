/*
 * Request builder setup that registers a RiskRecheckCallback bound to this activity as the success
 * handler.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.ext.RequestCallbackBuilder

internal class RiskRecheckRequestCallback(
    private val activity: WheelActivity,
) : (RequestCallbackBuilder) -> Unit {
    override fun invoke(builder: RequestCallbackBuilder) {
        builder.onSuccess(RiskRecheckCallback(activity))
    }
}
