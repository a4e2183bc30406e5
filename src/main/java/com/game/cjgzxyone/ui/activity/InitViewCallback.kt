/*
 * Handles the draw countdown response by parsing data into a NextTimeBean with Gson. Its countdown
 * is stored as the activity's nextDrawTime.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.NextTimeBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal val FullGameActivity.initViewCallback: (ResultResponse) -> Unit
    /**
     * 根据返回的倒计时设置结束时间
     */
    get() = callback@{ result ->
        if (result.isSuccess) {
            val data = result.data
            var nextTimeBean: NextTimeBean? = null
            if (data != null) {
                try {
                    nextTimeBean = GsonFactory.getGson().fromJson(data, InitViewNextTimeTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A failed result, null data, a parse error or a null countdown all leave nextDrawTime
            // unchanged.
            this.nextDrawTime = nextTimeBean?.countdown ?: return@callback
        }
    }
