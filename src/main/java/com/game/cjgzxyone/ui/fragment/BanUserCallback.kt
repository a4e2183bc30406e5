/*
 * Registers BanUserResultCallback as the success handler on a request callback builder.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.ext.RequestCallbackBuilder

internal val BanUserCallback: (RequestCallbackBuilder) -> Unit = { stringCallback ->
    stringCallback.onSuccess(BanUserResultCallback)
}
