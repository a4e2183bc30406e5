/*
 * Attaches OnPauseResultCallback as the success handler of a request callback builder.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.ext.RequestCallbackBuilder

internal val OnPauseCallback: (RequestCallbackBuilder) -> Unit = { stringCallback ->
    stringCallback.onSuccess(OnPauseResultCallback)
}
