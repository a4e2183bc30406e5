/*
 * Request builder setup that registers LuckyTimeEmptyCallback as its only success handler.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.ext.RequestCallbackBuilder

internal object LuckyTimeRequest : (RequestCallbackBuilder) -> Unit {
    override fun invoke(builder: RequestCallbackBuilder) {
        builder.onSuccess(LuckyTimeEmptyCallback)
    }
}
