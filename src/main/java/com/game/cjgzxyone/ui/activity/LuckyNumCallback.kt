/*
 * Handles the draw-count response by parsing data into a LuckyNumBean with Gson. It copies
 * available_num into drawsLeft and sets noDrawsLeft when the count is zero. Failed results change
 * neither field.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.LuckyNumBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal val FullGameActivity.luckyNumCallback: (ResultResponse) -> Unit
    /**
     * 处理当前用户可用抽奖次数
     */
    get() = { result ->
        if (result.isSuccess) {
            val data = result.data
            var luckyNumBean: LuckyNumBean? = null
            if (data != null) {
                try {
                    luckyNumBean = GsonFactory.getGson().fromJson(data, LuckyNumTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // drawsLeft takes the server's available count, e.g. 3 or 0.
            drawsLeft = luckyNumBean!!.available_num
            // noDrawsLeft is set to true only when drawsLeft reads 0 here. Nonzero counts
            // leave it unchanged.
            if (drawsLeft == 0) {
                noDrawsLeft = true
            }
        }
    }
