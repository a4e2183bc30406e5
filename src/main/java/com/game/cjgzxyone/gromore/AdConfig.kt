/*
 * Combines the raw flags of the top-level AdSwitch with its master switch and passes ad unit IDs
 * through. Values are read on every call, so settings written later are seen. The import alias is
 * needed because inside this object the name AdSwitch resolves to the nested object.
 */
package com.game.cjgzxyone.gromore

import com.game.cjgzxyone.gromore.AdSwitch as Switches

/**
 * 各类广告是否可用（总开关与各自开关都打开）及其广告位 ID，数据来自 [Switches]
 */
object AdConfig {

    fun isAdEnabled(): Boolean = Switches.isAdEnabled()

    // 激励视频
    fun isRewardEnabled(): Boolean = Switches.isAdEnabled() && Switches.isIncentiveVideoEnabled()

    fun isBannerEnabled(): Boolean = Switches.isAdEnabled() && Switches.isBannerEnabled()

    // 插屏
    fun isInsertEnabled(): Boolean = Switches.isAdEnabled() && Switches.isPlaqueEnabled()

    fun rewardAdId(): String = Switches.getIncentiveVideoCodeId()

    // AppLog 使用广告应用 ID，未配置时为空
    fun getAppLogId(): String? = Switches.getAdAppId().ifEmpty { null }

    /**
     * 各广告位 ID 与 Banner 的开关
     */
    object AdSwitch {
        fun getSplashAdUnitId(): String = Switches.getSplashCodeId()

        fun insertId(): String = Switches.getPlaqueCodeId()

        fun bannerId(): String = Switches.getBannerCodeId()

        /**
         * Reads the banner flag alone; unlike the outer isBannerEnabled, it does not check the
         * master switch.
         */
        fun isBannerEnabled(): Boolean = Switches.isBannerEnabled()

        // Banner 随页面自动加载，总开关打开时才加载
        fun isBannerAutoLoadEnabled(): Boolean = Switches.isAdEnabled()
    }
}
