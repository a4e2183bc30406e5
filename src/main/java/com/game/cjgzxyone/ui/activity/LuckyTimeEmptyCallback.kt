/*
 * Success handler that ignores the response, for requests whose result is unused.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

internal object LuckyTimeEmptyCallback : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) = Unit
}
