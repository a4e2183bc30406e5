/*
 * Initializes the mediation SDK with the app ID and name read from AdSwitch at call time. It must
 * therefore run after those setters; called earlier, it passes the empty defaults.
 */
package com.game.cjgzxyone.gromore

import android.content.Context
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk

/**
 * 初始化 GroMore 聚合广告 SDK，应用 ID 与名称来自 [AdSwitch]
 */
object GroMoreManager {

    fun init(context: Context) {
        GMMediationAdSdk.initialize(
            context,
            GMAdConfig.Builder()
                .setAppId(AdSwitch.getAdAppId())
                .setAppName(AdSwitch.getAppName())
                .build()
        )
    }
}
