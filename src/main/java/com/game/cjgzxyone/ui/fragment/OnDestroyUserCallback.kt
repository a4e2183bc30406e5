/*
 * Sets OnDestroyUserResultCallback, bound to this fragment, as the success handler of the request
 * whose result logs the user out.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.ext.RequestCallbackBuilder

internal class OnDestroyUserCallback(private val fragment: GameFragment) : (RequestCallbackBuilder) -> Unit {
    override fun invoke(stringCallback: RequestCallbackBuilder) {
        stringCallback.onSuccess(OnDestroyUserResultCallback(fragment))
    }
}
