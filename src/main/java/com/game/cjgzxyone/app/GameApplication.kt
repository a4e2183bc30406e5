package com.game.cjgzxyone.app

import android.app.Application

import com.blankj.utilcode.util.Utils
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.config.Configurator
import com.game.cjgzxyone.ui.base.AppInitializer

/**
 * 应用入口：每次启动先准备好启动页要用的配置和弹窗组件；用户已同意隐私政策时再初始化各 SDK
 */
class GameApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)

        // Config reads these through Configurator.getConfiguration, which throws until they are set and
        // marked ready. The WeChat values come from the game config later (LaunchActivity).
        Configurator.getInstance()
            .setChannel(CHANNEL)
            .setUmAppKey(UM_APP_KEY)
            .setAliAppKey(ALI_APP_KEY)
            .setRangersAppId(RANGERS_APP_ID)
            .setWxAppId("")
            .setWxSecret("")
            .markReady()

        AppInitializer.initDialogX(this)
        // 预初始化不采集用户信息，同意隐私政策前也可调用
        AppInitializer.preInitUmeng(this)

        // Before consent this is left to LaunchActivity's privacy dialog.
        if (!PrivacyPrefs.showPrivacy) {
            AppInitializer.initUmeng(this)
            AppInitializer.initSecurityDevice(this)
            AppInitializer.initUpdate(this)
            AppInitializer.initOaid(this)
            AppInitializer.initAdSdk(this)
            AppInitializer.initAppLog(this)
        }
    }

    companion object {
        private const val CHANNEL = "official"
        private const val UM_APP_KEY = "umeng_app_key"
        private const val ALI_APP_KEY = "ali_app_key"
        private const val RANGERS_APP_ID = "rangers_app_id"
    }
}
