/*
 * Reads the success flag and discards it, so responses change nothing.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse

internal val OnPauseResultCallback: (ResultResponse) -> Unit = {
    it.isSuccess
}
