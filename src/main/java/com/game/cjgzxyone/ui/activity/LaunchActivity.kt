/*
 * Runs the launch screen: it shows a background image and, while two network requests run, waits a
 * fixed delay before either asking for privacy consent or trying a splash ad, then opens the next
 * screen once. The game-config response fills the shared view model, the WeChat configurator,
 * stored preferences and the ad switches. The user-info response sets hasUserInfo, which picks the
 * branch of targets. The isAdShowing and isNavigated flags are shared by the ad callbacks, the
 * fallback timer and the consent callback, so only the first eligible caller navigates.
 */
package com.game.cjgzxyone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornebex.common.ext.colorToDrawable
import com.tornebex.common.ext.context
import com.tornebex.common.ext.getScreenWidth
import com.tornebex.common.ext.initImageLoader
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.utils.MmkvUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.game.core.R
import com.game.cjgzxyone.bean.IpLocationBean
import com.game.cjgzxyone.config.Configurator
import com.game.cjgzxyone.databinding.ActivityLaunchBinding
import com.game.cjgzxyone.gromore.AdSwitch
import com.game.cjgzxyone.gromore.splash.AdSplashUtils
import com.game.cjgzxyone.info.GameInfo
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.notification.NotificationHelper
import com.game.cjgzxyone.ui.base.AppInitializer
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.user.UserManager
import com.game.app.utils.DialogHelper
import com.game.app.utils.PrivacyPrefs
import com.game.app.utils.SpUtils
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.dataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.fly.utils.AsyncExecutor

/**
 * 启动页 Activity
 *
 */
class LaunchActivity : BaseActivity() {

    companion object {
        /** 启动页展示时长（毫秒），之后检查隐私政策 */
        private const val SPLASH_DELAY_MS = 1500L

        /** 开屏广告兜底超时（毫秒），超时后若广告未在展示则直接跳转 */
        private const val AD_SPLASH_DELAY_MS = 1500L
    }

    // 是否已跳转（防止重复跳转）
    private var isNavigated = false

    // 开屏广告是否正在展示（展示中不自动跳转）
    private var isAdShowing = false

    // 是否已获取到用户信息（决定跳转的目标页面）
    private var hasUserInfo = false

    private val dataBinding by dataBinding<ActivityLaunchBinding>()


    private val splashAd by lazy { AdSplashUtils() }

    override fun onPreCreate(savedInstanceState: Bundle?): Boolean {
        if (!super.onPreCreate(savedInstanceState)) return false
        // When the app is reopened from the launcher while its task already holds other
        // activities, this extra launch copy finishes at once. The existing task is kept, rather
        // than running the launch flow a second time.
        if (!isTaskRoot) {
            intent?.run {
                if (hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return false
                }
            }
        }
        // This is placed after the task-root check, so a launch copy that finishes early skips
        // image-loader setup.
        initImageLoader()
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_launch)

    override fun initView(rootView: View?) {
        dataBinding.launchYear.loadImage(R.mipmap.icon_old_year_sixteen)
        dataBinding.launchBackground.background = colorToDrawable(R.color.black)

        // 显示启动页，延迟后检查隐私政策
        postDelayed({ checkPrivacyAndProceed() }, SPLASH_DELAY_MS)

        // 请求游戏配置
        requestGameInfo()

        // 请求用户信息
        requestUserInfo()

        // 注册通知
        NotificationHelper.instance.register(this)
    }


    /**
     * 请求用户信息
     */
    private fun requestUserInfo() {
        DataRepository.instance.getUserInfo(stringCallback {
            onResponse {
                // Success is decided by this exact message text, not by isSuccess as in
                // requestGameInfo. On that message hasUserInfo becomes true even when data is
                // absent or unparseable and userInfo is null.
                if (TextUtils.equals(it.msg, "获取成功")) {
                    val userInfo = try {
                        it.data?.let {
                            GsonFactory.getGson().fromJson<UserInfo>(
                                it,
                                object : TypeToken<UserInfo>() {}.type
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    UserManager.setUserInfo(userInfo)
                    // A can_lottery of 0 sets the blacklist flag. A null userInfo compares as null
                    // == 0, which is false, so the flag is cleared.
                    PrivacyPrefs.setBlackList(userInfo?.can_lottery == 0)
                    // 已获取用户信息 → 广告结束后跳首页
                    hasUserInfo = true
                } else {
                    UserManager.clearUserInfo()
                    // 未获取用户信息 → 广告结束后跳 MainActivity 或登录页
                    hasUserInfo = false
                }
            }
        })
        // The IP check starts right after the user-info request is sent, without waiting for its
        // response, and runs on its own thread.
        Thread {
            checkIpLocation()
        }.start()
    }

    /**
     * 广告结束后跳转下一页
     */
    private fun navigateToNextPage() {
        // isAdShowing is true while an ad is ready or showing, so the fallback timer cannot cut
        // it off. isNavigated lets only the first of the skip, time-over, failed, fallback and
        // privacy-agree callers navigate.
        if (isAdShowing || isNavigated) return
        isNavigated = true
        // The target depends on which responses have arrived by now. If neither has arrived,
        // hasUserInfo is false and gameInfo is null, so isNullOrEmpty is true and MainActivity
        // opens. With user info but no game info, the is_full_game test fails and HomeActivity
        // opens.
        val targetActivity = if (hasUserInfo) {
            if (sharedViewModel.gameInfo.value?.is_full_game == 1) {
                FullGameActivity::class.java
            } else {
                HomeActivity::class.java
            }
        } else {
            // The WeChat login page is chosen only when both the app id and the secret are
            // non-empty.
            if (sharedViewModel.gameInfo.value?.wx_appid.isNullOrEmpty() || sharedViewModel.gameInfo.value?.wx_secert.isNullOrEmpty()) {
                MainActivity::class.java
            } else {
                WxLoginActivity::class.java // 微信登录页
            }
        }
        startActivity(Intent(this, targetActivity))
        finish()
    }

    /**
     * 请求游戏配置
     */
    private fun requestGameInfo() {
        DataRepository.instance.getGameByKey(
            AppUtils.getAppInfo()?.packageName!!,
            stringCallback {
                onResponse {
                    if (it.isSuccess) {
                        val gameInfoData = try {
                            it.data?.let {
                                GsonFactory.getGson().fromJson<GameInfo>(
                                    it,
                                    object : TypeToken<GameInfo>() {}.type
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        gameInfoData?.let {
                            // 保存 GameInfo 到 ViewModel
                            sharedViewModel.gameInfo.value = it

                            // Both WeChat values are pushed to the configurator even when empty.
                            // The is_wx_login flag below records 1 only if both are present.
                            Configurator.getInstance().setWxAppId(it.wx_appid).setWxSecret(it.wx_secert)
                            if (it.wx_appid.isNotEmpty() && it.wx_secert.isNotEmpty()) {
                                // 微信配置参数存储
                                SpUtils.getInstance(this@LaunchActivity).putInt("is_wx_login", 1)
                            } else {
                                // 微信配置参数存储
                                SpUtils.getInstance(this@LaunchActivity).putInt("is_wx_login", 0)
                            }
                            SpUtils.getInstance(this@LaunchActivity).putInt("is_full_game", it.is_full_game)
                            applyAdConfig(it)
                            // isInitSdk is stored in MMKV, so the ad SDK is started once, from
                            // whichever path gets here first. That is either this response, when
                            // consent was given earlier, or initAppServices after consent.
                            if (!MmkvUtils.getBoolean("isInitSdk") && !PrivacyPrefs.showPrivacy) {
                                MmkvUtils.putBoolean("isInitSdk", true)
                                initSdkAsync()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 展示开屏广告，广告结束后跳转下一页
     */
    private fun showSplashAd() {
        // This reads the splash switch as applyAdConfig last set it. When the switch is off,
        // navigation happens right away without touching splashAd.
        if (!AdSwitch.isSplashEnabled()) {
            navigateToNextPage()
            return
        }
        // 设置广告回调
        splashAd.initListener(
            showListener = {
                isAdShowing = true
            },
            skipListener = {
                isAdShowing = false
                navigateToNextPage()
            },
            dismissListener = {
                isAdShowing = false
                navigateToNextPage()
            },
            showFailListener = {
                isAdShowing = false
                navigateToNextPage()
            }
        )

        splashAd.initLoader(
            this,
            getScreenWidth(this),
            // 广告资源可用回调
            successCallback = {
                isAdShowing = true
                // 尚未跳转时才展示广告
                if (!isNavigated) {
                    // Once navigation has already happened, the loaded ad is not shown.
                    // isAdShowing is still set true, but by then navigateToNextPage does nothing
                    // anyway.
                    dataBinding.launchAdContainer.visibility = View.VISIBLE
                    splashAd.showAd(dataBinding.launchAdContainer)
                }
            }
        )

        splashAd.refreshAd()

        // 兜底：超时后若广告未在展示则直接跳转
        postDelayed({ navigateToNextPage() }, AD_SPLASH_DELAY_MS)
    }

    /**
     * 显示隐私政策弹窗
     */
    private fun showPrivacyDialog() {
        // Declining only shows a tip and does not navigate.
        DialogHelper.showPrivacy(this,
            denyCallback = {
                PopTip.show("不同意将无法使用我们的服务")
            },
            agreeCallback = {
                // 用户同意隐私政策，更新本地偏好
                PrivacyPrefs.showPrivacy = false
                SpUtils.getInstance(context).put("isFirstStartApp", false)
                initAppAsync()
                navigateToNextPage()
            })
    }

    /**
     * 将接口返回的广告开关配置应用到 AdSwitch 单例
     */
    private fun applyAdConfig(gameInfo: GameInfo) {
        // Each status field enables its ad type only when it equals 1. Any other value disables
        // it. Code ids and names are trimmed before they are stored.
        AdSwitch.setAdEnabled(gameInfo.ad_status == 1)
        AdSwitch.setAdAppId(gameInfo.game_ad_app_id.trim())
        AdSwitch.setAppName(gameInfo.game_app_name.trim())
        AdSwitch.setIncentiveVideoEnabled(gameInfo.ad_incentive_video_status == 1)
        AdSwitch.setIncentiveVideoCodeId(gameInfo.ad_incentive_video_code_id.trim())
        AdSwitch.setSplashEnabled(gameInfo.ad_open_screen_video_status == 1)
        AdSwitch.setSplashCodeId(gameInfo.ad_open_screen_video_code_id.trim())
        AdSwitch.setPlaqueEnabled(gameInfo.ad_plaque_status == 1)
        AdSwitch.setPlaqueCodeId(gameInfo.ad_plaque_code_id.trim())
        AdSwitch.setBannerEnabled(gameInfo.ad_banner_status == 1)
        AdSwitch.setBannerCodeId(gameInfo.ad_banner_code_id.trim())
        AdSwitch.setFullScreenEnabled(gameInfo.ad_full_screen_video_status == 1)
        AdSwitch.setFullScreenCodeId(gameInfo.ad_full_screen_video_code_id.trim())
    }

    /**
     * 异步初始化广告 SDK（不阻塞主线程）
     */
    private fun initSdkAsync() {
        AsyncExecutor.execute {
            initAdSdk()
        }
    }

    /**
     * Services that follow consent run off the main thread, because they are called from the
     * consent dialog callback.
     */
    private fun initAppAsync() {
        AsyncExecutor.execute {
            initAppServices()
        }
    }

    /**
     * Runs on the AsyncExecutor thread. The nested initSdkAsync queues the ad SDK as a separate
     * task instead of running it inline.
     */
    private fun initAppServices() {
        // Umeng、Security、DialogX
        AppInitializer.initUmeng(this)
        AppInitializer.initSecurityDevice(this)
        AppInitializer.initDialogX(this)
        AppInitializer.initUpdate(application)
        AppInitializer.initOaid(application)
        // The same guard as in requestGameInfo, so a game-info response that arrives after consent
        // and this path cannot both start the SDK.
        if (!MmkvUtils.getBoolean("isInitSdk") && !PrivacyPrefs.showPrivacy) {
            MmkvUtils.putBoolean("isInitSdk", true)
            initSdkAsync()
        }
    }

    /**
     * 广告 SDK 与 AppLog 初始化
     */
    private fun initAdSdk() {
        AppInitializer.initAdSdk(this)
        AppInitializer.initAppLog(this)
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig { statusBarDarkFont(true) }
    }

    override fun initData() {}

    /**
     * splashAd is lazy, so reading it here creates the loader if no splash ad was ever requested.
     */
    override fun onDestroy() {
        super.onDestroy()
        splashAd.release()
        removeCallbacks()
    }

    /**
     * 检查 IP 地理位置信息
     */
    private fun checkIpLocation() {
        val ip = fetchPublicIp()
        // The first test is true when no location is cached or the cached one lacks origipquery.
        // The second is true when the cached origipquery differs from the fetched ip; for example,
        // cached a and fetched b triggers a new lookup. Both tests are always evaluated because
        // `or` does not short-circuit.
        val isNotLoadIp = UserManager.getIpLocation()?.origipquery == null
        val isChangeIp =
            (UserManager.getIpLocation()?.origipquery != null) && (UserManager.getIpLocation()?.origipquery != ip)
        if (isNotLoadIp or isChangeIp) {
            DataRepository.instance.getIpLocation(
                ip.toString(),
                stringCallback {
                    onResponse { result ->
                        val ipLocations: List<IpLocationBean>? = try {
                            // The response data is parsed as a list, and parse errors become null
                            // instead of failing the callback.
                            Gson().fromJson(
                                result.data,
                                object : TypeToken<List<IpLocationBean>>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // Only the first entry is kept. A missing, unreadable or empty list leaves
                        // any cached location in place.
                        if (!ipLocations.isNullOrEmpty()) {
                            UserManager.setIpLocation(ipLocations.first())
                        }
                    }
                })
        }
    }

    private fun checkPrivacyAndProceed() {
        // 测试修改MMKV保存路径：
        LogUtils.dTag("devtag", "测试修改MMKV保存路径：" + PrivacyPrefs.showPrivacy)

        // The stored consent flag decides the path: the dialog when consent is still needed,
        // otherwise the splash-ad flow. Both paths end in navigateToNextPage.
        if (PrivacyPrefs.showPrivacy) {
            showPrivacyDialog()
        } else {
            showSplashAd()
        }
    }
}
