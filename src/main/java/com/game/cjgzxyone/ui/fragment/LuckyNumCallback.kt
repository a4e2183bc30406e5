package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.LuckyNumBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class LuckyNumCallback(private val fragment: GameFragment) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val json = it.data
            var result: LuckyNumBean? = null
            if (json != null) {
                try {
                    val type = LuckyNumType().type
                    result = GsonFactory.getGson().fromJson(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // drawsLeft is overwritten with the server's available_num on every successful
            // response that carries it; one without it changes nothing.
            val bean = result ?: return
            /**
             * 可用次数
             */
            fragment.drawsLeft = bean.available_num

            // When no attempts remain, noDrawsLeft is set; a nonzero count leaves it unchanged.
            if (fragment.drawsLeft == 0) {
                fragment.noDrawsLeft = true
            }
        }
    }
}
