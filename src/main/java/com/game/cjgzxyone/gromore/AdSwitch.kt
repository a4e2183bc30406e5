/*
 * Stores ad settings as separate volatile fields with plain setters and getters. Everything starts
 * switched off with empty IDs, so every check reads false until a setter runs. Only
 * isSplashEnabled folds in the master switch. The other flags are returned raw and combined with
 * it by AdConfig.
 */
package com.game.cjgzxyone.gromore

/**
 * 广告开关与广告位 ID：LaunchActivity 用接口返回的游戏配置写入，保存在内存中。
 * ad_status 是总开关，它关闭时各类广告都不展示。
 */
object AdSwitch {
    /**
     * Volatile makes each write visible to other threads, but the fields are written one at a
     * time. A reader running between setters can see new and old values mixed, so read only after
     * the whole configuration is written.
     */
    @Volatile
    private var adEnabled = false
    @Volatile
    private var adAppId = ""
    @Volatile
    private var appName = ""
    @Volatile
    private var incentiveVideoEnabled = false
    @Volatile
    private var incentiveVideoCodeId = ""
    @Volatile
    private var splashEnabled = false
    @Volatile
    private var splashCodeId = ""
    @Volatile
    private var plaqueEnabled = false
    @Volatile
    private var plaqueCodeId = ""
    @Volatile
    private var bannerEnabled = false
    @Volatile
    private var bannerCodeId = ""
    @Volatile
    private var fullScreenEnabled = false
    @Volatile
    private var fullScreenCodeId = ""

    fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
    }

    fun setAdAppId(appId: String) {
        adAppId = appId
    }

    fun setAppName(name: String) {
        appName = name
    }

    fun setIncentiveVideoEnabled(enabled: Boolean) {
        incentiveVideoEnabled = enabled
    }

    fun setIncentiveVideoCodeId(codeId: String) {
        incentiveVideoCodeId = codeId
    }

    fun setSplashEnabled(enabled: Boolean) {
        splashEnabled = enabled
    }

    fun setSplashCodeId(codeId: String) {
        splashCodeId = codeId
    }

    fun setPlaqueEnabled(enabled: Boolean) {
        plaqueEnabled = enabled
    }

    fun setPlaqueCodeId(codeId: String) {
        plaqueCodeId = codeId
    }

    fun setBannerEnabled(enabled: Boolean) {
        bannerEnabled = enabled
    }

    fun setBannerCodeId(codeId: String) {
        bannerCodeId = codeId
    }

    fun setFullScreenEnabled(enabled: Boolean) {
        fullScreenEnabled = enabled
    }

    fun setFullScreenCodeId(codeId: String) {
        fullScreenCodeId = codeId
    }

    // 广告总开关
    fun isAdEnabled(): Boolean = adEnabled

    // 开屏广告开关（总开关关闭时也关闭）
    fun isSplashEnabled(): Boolean = adEnabled && splashEnabled

    fun getAdAppId(): String = adAppId

    fun getAppName(): String = appName

    /**
     * Raw flag: if this is true while the master switch is off, AdConfig.isRewardEnabled still
     * reports false.
     */
    fun isIncentiveVideoEnabled(): Boolean = incentiveVideoEnabled

    fun getIncentiveVideoCodeId(): String = incentiveVideoCodeId

    fun getSplashCodeId(): String = splashCodeId

    fun isPlaqueEnabled(): Boolean = plaqueEnabled

    fun getPlaqueCodeId(): String = plaqueCodeId

    fun isBannerEnabled(): Boolean = bannerEnabled

    fun getBannerCodeId(): String = bannerCodeId
}
