/*
 * Sets CheckRiskedResultCallback, bound to the given game fragment, as the success handler of a
 * risk-check request.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.ext.RequestCallbackBuilder

internal class CheckRiskedCallback(private val fragment: GameFragment) : (RequestCallbackBuilder) -> Unit {
    override fun invoke(stringCallback: RequestCallbackBuilder) {
        stringCallback.onSuccess(CheckRiskedResultCallback(fragment))
    }
}
