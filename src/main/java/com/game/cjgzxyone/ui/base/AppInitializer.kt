/*
 * Sets up the third-party SDKs the app uses: Umeng analytics, the Ali security SDK, OAID, AppLog
 * tracking, DialogX, the GroMore ad SDK and the update manager. Each method reads keys and
 * switches from Config, AdConfig or fixed values and passes them to one SDK entry point. It keeps
 * no state of its own. Umeng has a pre-init step that is separate from its full init, and the
 * AppLog and ad steps may do nothing depending on AdConfig.
 */
package com.game.cjgzxyone.ui.base

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.game.core.R
import com.game.cjgzxyone.config.Config
import com.game.cjgzxyone.config.Configurator
import com.game.cjgzxyone.gromore.AdConfig
import com.game.cjgzxyone.gromore.GroMoreManager
import com.game.cjgzxyone.update.model.UpdateConfig
import com.game.update.utils.UpdateManager
import com.game.cjgzxyone.user.UserManager
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.umeng.commonsdk.UMConfigure
import net.security.device.api.SecurityDevice

object AppInitializer {

    fun preInitUmeng(context: Context) {
        /**
         * 预初始化  不保存任何用户信息，可在隐私协议通过后，友盟SDK初始化完成前调用
         * @param context 上下文
         * @param appKey  友盟的 AppKey
         * @param channel 渠道名称
         */

        UMConfigure.preInit(context, Config.umAppKey, Config.channel)
    }

    fun initUmeng(context: Context) {
        /**
         * 正式初始化
         * 参数1	Context，当前应用的上下文
         * 参数2	设置友盟应用Id, 友盟的 AppKey
         * 参数3	设置应用的渠道名称，取值代表不同的推广渠道
         * 参数4	设备类型，传参数为UMConfigure.DEVICE_TYPE_PHONE则表示手机
         * 参数5	Push推送业务的secret
         */
        UMConfigure.init(context, Config.umAppKey, Config.channel, UMConfigure.DEVICE_TYPE_PHONE, "")

    }

    fun initSecurityDevice(context: Context) {
        //初始化阿里安全SDK
        SecurityDevice.getInstance().init(context, Config.aliAppKey, null)
    }

    fun initOaid(application: Application) {
        DeviceIdentifier.register(application)
    }

    /**
     * Logs at error level under the fixed rangers_appLog tag. It is the AppLog logger in
     * initAppLog, so every SDK log message is logged as an error whatever its level.
     */
    fun logAppLogError(subTag: String?, tr: Throwable?) {
        LogUtils.eTag("rangers_appLog", subTag, tr)
    }

    fun initAppLog(context: Context) {
        // With no AppLog id configured, neither the Configurator nor the SDK is touched.
        if (AdConfig.getAppLogId().isNullOrEmpty()) return
        // Records the id on the Configurator and marks it ready. The InitConfig below takes its
        // app id from Config.rangersAppId.
        Configurator.getInstance().setRangersAppId(AdConfig.getAppLogId() ?: "app_id")
            .markReady()
        val config = InitConfig(Config.rangersAppId, Config.channel)
        config.setUriConfig(0)
        // 关闭日志打印
        config.setLogEnable(false)
        // true表示打开android id
        config.setAndroidIdEnabled(true)
        // 关闭 Crash 问题上报
        config.setCrashReportEnabled(false)
        // 设置日志回调
        config.setLogger { key, data ->
            logAppLogError(key, data)
        }
        // true表示开始采集日志
        config.setAutoStart(true)
        // true表示开启支持webview自动打点
        config.setH5CollectEnable(true)
        AppLog.setEncryptAndCompress(true)
        // The unique id is set before AppLog.init, and only when a stored user has a non-null
        // username.
        UserManager.getUserInfo()?.username?.let {
            AppLog.setUserUniqueID(
                it
            )
        }
        AppLog.init(context, config)
    }

    fun initDialogX(context: Context) {
        DialogX.init(context)
        // Context.getColor exists only from API 23 (M), so older devices get a fixed hex color
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DialogX.buttonTextInfo = TextInfo().setFontColor(
                context.getColor(R.color.color_main)
            )
        } else {
            DialogX.buttonTextInfo = TextInfo().setFontColor(Color.parseColor("#046CF5"))
        }
    }


    fun initAdSdk(context: Context) {
        if (AdConfig.isAdEnabled()) {
            GroMoreManager.init(context)
        }
    }

    /**
     * A separate AppLog setup for attribution. Unlike initAppLog, it turns crash reporting on,
     * Android id collection off and deferred ALink on. After init it adds the csj_attribution
     * header and registers AppLogCallback.
     */
    fun initAppLogWithChannel(context: Context) {
        val config =
            com.bytedance.applog.InitConfig("your_app_id", "巨量引擎")
        config.setUriConfig(0)
        AppLog.setEncryptAndCompress(true)
        config.setCrashReportEnabled(true)
        config.enableDeferredALink()
        config.setH5CollectEnable(true)
        config.setAndroidIdEnabled(false)
        AppLog.init(context, config)
        AppLog.setHeaderInfo("csj_attribution", 1)
        AppLog.setALinkListener(AppLogCallback())
    }


    fun initUpdate(context: Application) {
        // Update settings are fixed: up to 10 retries, a download notification, automatic install,
        // no forced update and version code 303.
        UpdateManager.init(
            context, UpdateConfig()
                .setLogEnabled(false)
                .setRetryCount(10)
                .setShowNotification(true)
                .setNotificationIcon(R.mipmap.icon_download)
                .setVersionCode(303)
                .setAutoInstall(true)
                .setForceUpdate(false)
        )
    }
}
