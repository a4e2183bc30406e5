/*
 * Turns a successful countdown response into a NextTimeBean through Gson and copies its countdown
 * onto the fragment.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.NextTimeBean
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * Records the server countdown as nextDrawTime; failed responses leave it unchanged.
 */
internal class InitViewCallback(private val fragment: GameFragment) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val json = it.data
            var bean: NextTimeBean? = null
            if (json != null) {
                // Parse exceptions are printed rather than thrown, which leaves bean null.
                try {
                    val type = InitViewNextTimeType().type
                    bean = GsonFactory.getGson().fromJson(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The elvis return also covers null data, parse errors and a missing countdown, so
            // each of these keeps the previous nextDrawTime.
            fragment.nextDrawTime = bean?.countdown ?: return
        }
    }
}
