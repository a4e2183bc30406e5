/*
 * Runs a web game full-screen inside an embedded AgentWeb view and builds a reward-ad lottery
 * around it, which the page drives through a JavaScript bridge named "android". initView sets the
 * orientation from the shared game info, loads the game URL and fetches the lottery countdown, and
 * it calls initAdReward only when that request succeeds. When the page calls showJsAd, the
 * activity either shows a countdown dialog until nextDrawTime passes or goes through tryShowAd and
 * requestLotteryStatistics. After an ad closes, reportRewardStatistics uploads the result, and
 * handleRewardResponse turns the server reply into a new draw count, a random next draw time and a
 * result dialog that calls back into the page. Shared fields such as userLottery, adEcpmInfo,
 * transId, drawsLeft, noDrawsLeft and nextDrawTime carry state between these asynchronous steps.
 */
package com.game.cjgzxyone.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.fastjson.JSON
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.game.core.R
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.AndroidJsBean
import com.game.cjgzxyone.bean.GameTimeInfoBean
import com.game.cjgzxyone.bean.RaffleStatisticsBean
import com.game.cjgzxyone.bean.UserLotteryBean
import com.game.cjgzxyone.bean.UserStatisticsAesBean
import com.game.cjgzxyone.bean.UserStatisticsResultBean
import com.game.cjgzxyone.countdown.CountdownTimer
import com.game.cjgzxyone.countdown.interfaces.CountDownListener
import com.game.cjgzxyone.databinding.ActivityFullGameBinding
import com.game.cjgzxyone.gromore.AdConfig
import com.game.cjgzxyone.gromore.reward.AdRewardUtils
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.ui.js.JsBridge
import com.game.cjgzxyone.user.UserManager
import com.game.app.utils.AdTracker
import com.game.app.utils.CoinTip
import com.game.app.utils.DialogHelper
import com.game.app.utils.PrivacyPrefs
import com.game.app.utils.UserDeviceInfo
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.m3839.sdk.single.UnionFcmSDK
import com.tiamosu.databinding.delegate.dataBindings
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.fly.utils.AsyncExecutor
import net.security.device.api.SecurityDevice
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class FullGameActivity : BaseActivity() {

    private val dataBinding by dataBindings(ActivityFullGameBinding::bind)

    private var agentWeb: AgentWeb? = null

    /**
     * A value of 1 selects landscape in initView; any other value, including the 0 used when game
     * info is absent, selects portrait.
     */
    private var isLandscape = 0
    private var gameUrl: String = ""
    private var gameId: Long = 0
    private var adIncentiveCodeId: String = ""

    // 抽奖基础信息
    internal var userLottery = UserLotteryBean()

    /**
     * Only the reward verify listener assigns this field, and nothing clears it. The close
     * listener reuses it, and handleRewardResponse checks its platform name to pick a countdown
     * pair, so a later ad that is not verified still sees the previous ad's info.
     */
    private var adEcpmInfo: GMAdEcpmInfo? = null

    // 幸运红包挑战
    // 前端点击激励视频埋点
    private var jsAdName: String = ""

    // 挑战失败下次挑战倒计时
    private var nextTimeDialog: MessageDialog? = null
    private var nextTimeText: TextView? = null

    /**
     * The verify listener fills both IDs, and reportRewardStatistics sends them with each upload;
     * they keep their last values until the next verification.
     */
    private var transId: String = ""
    private var gdtTransId: String = ""

    private var coinTip: CoinTip? = null
    private var countDownTimer: CountdownTimer? = null
    /**
     * The pattern is "mm:ss" in UTC, so a duration in milliseconds formats as minutes and seconds
     * with no local offset added. Durations of an hour or more wrap: 3,660,000 ms shows as 01:00.
     */
    private var timeFormat: SimpleDateFormat? = null

    /**
     * Both times are epoch seconds, and onPause subtracts them to get the time spent in the game.
     */
    private var resumeTime = 0L
    private var pauseTime = 0L

    /**
     * Reads the game settings from the shared view model before the view is built. The `!!`
     * accesses throw if the id or any countdown bound is null.
     */
    override fun initParam(bundle: Bundle?) {
        super.initParam(bundle)
        isLandscape = sharedViewModel.getGameInfo()?.value?.is_landscape ?: 0
        // Calling toString on a null URL gives the text "null", and initView then loads that text.
        gameUrl = sharedViewModel.getGameInfo()?.value?.game_url.toString()
        gameId = sharedViewModel.getGameInfo()?.value?.id!!
        adIncentiveCodeId = sharedViewModel.getGameInfo()?.value?.ad_incentive_video_code_id.toString()
        // When raffle_open is 1, the four countdown bounds come from the user profile; otherwise
        // they come from the game info. handleRewardResponse later uses these bounds to set the
        // next draw delay.
        if (UserManager.getUserInfo()?.raffle_open == 1) {
            countdownMinMinutes = UserManager.getUserInfo()?.star_countdown!!
            countdownMaxMinutes = UserManager.getUserInfo()?.over_countdown!!
            countdown2MinMinutes = UserManager.getUserInfo()?.star_countdown2!!
            countdown2MaxMinutes = UserManager.getUserInfo()?.over_countdown2!!
        } else {
            countdownMinMinutes = sharedViewModel.getGameInfo()?.value?.star_countdown!!
            countdownMaxMinutes = sharedViewModel.getGameInfo()?.value?.over_countdown!!
            countdown2MinMinutes = sharedViewModel.getGameInfo()?.value?.star_countdown2!!
            countdown2MaxMinutes = sharedViewModel.getGameInfo()?.value?.over_countdown2!!
        }
    }

    /**
     * pauseWebView and resumeWebView pause and resume the web view on request. They do nothing
     * while agentWeb is still null.
     */
    fun pauseWebView() {
        agentWeb?.webLifeCycle?.onPause()
    }

    fun resumeWebView() {
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_full_game)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        // 设置横竖屏样式
        if (isLandscape == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

        // Fullscreen mode hides the status bar, and the system UI flags hide the navigation bar in
        // immersive mode while the game runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);   //隐藏状态栏
        val attributes = window.attributes
        attributes.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = attributes

        // The web view fills agentWebRoot and starts loading gameUrl at once. Links that open
        // other pages ask the user first.
        agentWeb =
            AgentWeb.with(this)
                .setAgentWebParent(
                    dataBinding.agentWebRoot,
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    )
                )//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(gameUrl)

        // The bridge is added after go(gameUrl) and is exposed to page scripts under the name
        // "android". showJsAd, syncTokenToGame and similar public methods are the entry points it
        // can reach on this activity.
        agentWeb?.jsInterfaceHolder
            ?.addJavaObject(
                "android",
                JsBridge(this, agentWeb!!, null, this, true)
            )

        timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

        // 请求抽奖状态，成功后初始化广告激励
        DataRepository.getInstance().getLotteryCountdown(
            stringCallback {
                // initViewCallback handles the first countdown reply before initAdReward runs. If
                // this request fails, no reward-ad listeners are installed.
                onSuccess { response ->
                    initViewCallback(response)
                    initAdReward()
                }
            }
        )

        coinTip = CoinTip.create(this)

        // 初始化UnionSDK
        initUnionFcm()

        // The update check waits 3 s, which keeps it out of the way of the first page load.
        postDelayed({
            checkUpdate()
        }, 3000L)

        checkUsagePermission()
        // A device on the blacklist skips the risk check and only sees a warning tip. The same
        // flag also blocks ads in initAdReward and showJsAd.
        if(!PrivacyPrefs.blackList){
            checkRisk()
        }else{
            PopTip.show("检测到您设备存在风险，请退出重试")
        }
    }

    private fun checkRisk() {

        // The device token and network status are gathered on a background thread.
        // riskCheckStringCallback handles the reply.
        AsyncExecutor.execute {
            val networkStatus = getNetworkStatus()
            val token = SecurityDevice.getInstance().deviceToken.token
            DataRepository
                .getInstance()
                .checkRiskIdentification(token, networkStatus, stringCallback(riskCheckStringCallback))
        }

    }

    /**
     * adReward is created on first use, so callers that never reach the ad path do not build it.
     */
    internal val adReward by lazy { AdRewardUtils() }

    /**
     * 初始化广告激励
     */
    internal fun initAdReward() {
        // When ads are disabled or the device is blacklisted, the method returns early and leaves
        // the listeners and loader unset. Later calls such as preloadAd then work on an
        // uninitialised helper.
        if (!AdConfig.isAdEnabled() || PrivacyPrefs.blackList) return
        // 游戏广告激励配置
        adReward.initListener(
            closeListener = {
                reportRewardStatistics(adEcpmInfo, false)
            },
            verifyListener = { ecpmInfo, trans_id, gdt_trans_id ->
                adEcpmInfo = ecpmInfo
                transId = trans_id
                gdtTransId = gdt_trans_id
                LogUtils.dTag("AdReward", "adEcpmInfo: $adEcpmInfo")
                /**
                 * 幸運紅包获奖埋点
                 */
                AdTracker.trackGiftReward(this)
            })

        //再看一个的激励
        // 再看一个的激励埋点(导流)
        adReward.initAgainListener(verifyListener = { ecpmInfo, trans_id, gdt_trans_id ->
            LogUtils.dTag("AdReward", "再看一个adEcpmInfo: $ecpmInfo")
        })

        // The loader is set up after both listeners, so the first loaded ad already reports to
        // them.
        adReward.initLoader(this)

        // 请求抽奖状态，以及获取再抽一次抽奖次数和抽奖时间
        DataRepository.getInstance().getLotteryCountdown(
            stringCallback {
                onSuccess(adRewardInitCallback)
            }
        )
    }

    /**
     * 用来处理显示激励广告的逻辑
     * @param jsAdName 前端调用激励视频的名称
     */
    fun showJsAd(jsAdName: String) {

        // The checks run in a fixed order: blacklist first, then an exhausted daily count, then a
        // pending countdown. Only when all three pass does the ad path start.
        if (PrivacyPrefs.blackList) {
            PopTip.show("检测到您设备存在风险，请退出重试")
        } else {
            if (noDrawsLeft) {
                showMessage(getString(R.string.today_lucky_hint))
            } else {
                // 更新js 调用激励视频的名称
                this.jsAdName = jsAdName
                // While the next draw time is still in the future, only the countdown dialog is
                // shown. The ad path opens again once onFinish resets nextDrawTime to 0.
                if (System.currentTimeMillis() < nextDrawTime) {
                    // A countdown dialog that is already showing is left alone, so repeated page
                    // calls do not stack dialogs.
                    if (nextTimeDialog?.isShow == true) {
                        return
                    }
                    nextTimeDialog = MessageDialog.show(
                        getString(R.string.sweet_hint),
                        "",
                        getString(R.string.ok)
                    ).setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_next_time) {
                        override fun onBind(dialog: MessageDialog?, v: View?) {
                            // The page gets a returnMessage callback as soon as the dialog binds,
                            // before the user closes it.
                            agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
                            nextTimeText = v?.findViewById(R.id.next_time)
                            // The remaining time is worked out when the view binds, so the
                            // countdown starts from the real gap to nextDrawTime.
                            countdownMillis = nextDrawTime - System.currentTimeMillis()
                            // The old timer is stopped and dropped before the new one starts, so
                            // two timers never update the same text view.
                            if (countDownTimer != null) {
                                countDownTimer?.stop()
                                countDownTimer = null
                            }
                            countDownTimer = CountdownTimer(countdownMillis, 1000L)
                            setupCountDownListener()
                            countDownTimer?.start()
                        }
                    })
                } else {
                    tryShowAd()
                    // The lucky-app device info upload runs alongside the ad attempt, whether or
                    // not the ad is ready.
                    UserDeviceInfo.uploadLuckyAppInfoAsync(this)
                }
            }
        }
    }

    /**
     * 触发登陆回调，同步 token 给游戏
     */
    fun syncTokenToGame() {
        // Sends the current user token to the page through the tokenCallGame function.
        agentWeb?.jsAccessEntrace?.quickCallJs("tokenCallGame", UserManager.getToken())
    }

    /**
     * 抽奖相关提示
     * @param message 相关提示内容
     */
    private fun showMessage(message: String) {
        // The page is told through returnMessage "1" only when the user taps OK.
        MessageDialog.show(getString(R.string.sweet_hint), message, getString(R.string.ok))
            .setOkButtonClickListener { _, _ ->
                agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
                false
            }
    }

    /**
     * 加载广告失败时上传奖励统计
     */
    private fun loadNoAdStatistics() {
        // A logged-out user gets no upload and no feedback. Otherwise noAdUserLotteryCallback
        // handles the clickLottery reply.
        if (!UserManager.isLoggedIn()) return
        DataRepository.getInstance().clickLottery(
            stringCallback {
                onSuccess(noAdUserLotteryCallback)
            }
        )
    }

    /**
     * 展示遇到问题提示
     */
    fun showDestroyUserDialog() {
        // Destroying the account takes two confirmations. OK here waits 1 s and then opens the
        // second dialog, showDestroyUserHint.
        MessageDialog.show(
            getString(R.string.sweet_hint),
            getString(R.string.destory_user_hint1), getString(R.string.ok), getString(R.string.cancel)
        ).setOkButtonClickListener { _, _ ->
            postDelayed({ showDestroyUserHint() }, 1000)
            false
        }
    }

    /**
     * 退出登陆
     */
    fun exitLogin() {
        // The lambda returns true after starting the login screen and finishing this activity.
        DialogHelper.showConfirmDialog(this, "退出登录", "确认退出登录吗？", "取消", "确认") {
            //点击确定按钮
            UserManager.logout()
            val intent: Intent
            // WxLoginActivity is chosen only when both wx_appid and wx_secert are non-empty;
            // otherwise MainActivity is used. NEW_TASK plus CLEAR_TASK removes the game from the
            // back stack.
            if (sharedViewModel.getGameInfo().value?.wx_appid.isNullOrEmpty() || sharedViewModel.getGameInfo().value?.wx_secert.isNullOrEmpty()) {
                intent = Intent(this, MainActivity::class.java)
            } else {
                intent = Intent(this, WxLoginActivity::class.java)
            }
            intent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
            true
        }
    }

    /**
     * 通知前端激励视频关闭
     */
    private fun notifyAdClosed(score: String) {
        // The next ad starts loading before the page is notified. The payload is the JSON of the
        // stored jsAdName and the given score.
        adReward.preloadAd()
        val androidJsBean = AndroidJsBean(jsAdName, score)
        agentWeb?.jsAccessEntrace?.quickCallJs("adCloseCallGame", Gson().toJson(androidJsBean))
    }

    /**
     * If the ad is not ready, the method shows a loading indicator, starts a load and checks again
     * after 3 s in onAdCheckDelayed. If the ad is ready, it goes straight to the draw request.
     */
    private fun tryShowAd() {
        // 如果已经加载好了，直接展示
        if (!adReward.isRewardAdReady()) {
            showLoading()

            // 主动加载广告
            adReward.preloadAd()

            handler.postDelayed({
                onAdCheckDelayed()
            }, 3000)
        } else {
            // 请求抽奖状态，以及获取再抽一次抽奖次数和抽奖时间
            requestLotteryStatistics()
        }
    }

    /**
     * The draw (clickLottery) is requested first; requestUserLotteryCallback stores it and shows the
     * ad only if it succeeds. A logged-out user gets no ad and no message.
     */
    private fun requestLotteryStatistics() {
        if (!UserManager.isLoggedIn()) {
            return
        }
        DataRepository.getInstance()
            .clickLottery(
                stringCallback {
                    onSuccess(requestUserLotteryCallback)
                }
            )
    }

    /**
     * Fetches the remaining draw count; luckyNumCallback handles the reply.
     */
    internal fun requestLotteryCount() {
        DataRepository.getInstance()
            .getLotteryCount(
                stringCallback {
                    onSuccess(luckyNumCallback)
                }
            )
    }

    /**
     * 上传转化数据
     * @param error 是否是加载广告失败时上传
     */
    internal fun reportRewardStatistics(
        info: GMAdEcpmInfo?,
        error: Boolean,
    ) {
        val networkStatus = getNetworkStatus()
        // When info or its preEcpm is null, a fixed fallback price is used instead, and the value
        // differs between failure uploads and normal uploads.
        val ecpm = info?.preEcpm?.toDouble() ?: if (error) 30000.0 else 35000.0
        val raffleStatistics = RaffleStatisticsBean(
            lottery_key = userLottery.lottery_key,
            lottery_name = userLottery.lottery_name,
            lottery_measure = "1",
            ad_network_platform_name = info?.adNetworkPlatformName ?: "",
            ad_network_rit_id = info?.adNetworkRitId ?: "",
            ad_request_id = info?.requestId ?: "",
            req_bidding_type = info?.reqBiddingType ?: 0,
            lottery_price = ecpm,
            net_status = networkStatus,
            lottery_code = userLottery.lottery_code,
            platform = info?.adNetworkPlatformName ?: "",
            trans_id = transId,
            gdt_trans_id = gdtTransId
        )
        LogUtils.dTag("AdReward", "raffleStatisticsBean: $raffleStatistics, adEcpmInfo: $info")
        // The bean is serialised with fastjson, AES-encrypted, wrapped in UserStatisticsAesBean
        // and serialised again. onPause wraps its upload the same way.
        val encrypt = AesUtils.aesEncrypt(JSON.toJSONString(raffleStatistics), AesUtils.VIPARA)
        val statistics = JSON.toJSONString(UserStatisticsAesBean(encrypt))
        // The error flag selects the endpoint, and the failure endpoint also receives the network
        // status. Both replies go to handleRewardResponse, so a failure upload can still grant a
        // reward and reset the countdown.
        if (!error) {
            DataRepository.getInstance().uploadRaffleStatistics(
                statistics,
                stringCallback {
                    onSuccess { response ->
                        handleRewardResponse(response)
                    }
                }
            )
        } else {
            DataRepository.getInstance().uploadRaffleFailure(
                statistics,
                networkStatus,
                stringCallback {
                    onSuccess { response ->
                        handleRewardResponse(response)
                    }
                }
            )
        }
    }

    /**
     * 设置倒计时监听
     */
    @SuppressLint("SimpleDateFormat")
    private fun setupCountDownListener() {
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            // Each tick shows the remaining draw count and the time left as mm:ss.
            override fun onTick(millisUntilFinished: Long) {
                nextTimeText?.text = "剩余福利: ${drawsLeft}次\n福利倒计时: ${timeFormat?.format(Date(millisUntilFinished))}"
            }

            override fun onFinish() {
                // onFinish closes the dialog and, if the ad is not ready, starts a load so the
                // next request is more likely to find one.
                nextTimeDialog?.dismiss()
                // Clearing nextDrawTime lets the next showJsAd call reach tryShowAd.
                nextDrawTime = 0L
                // 倒计时结束，广告未就绪时重新加载
                if (!adReward.isRewardAdReady()) {
                    adReward.preloadAd()
                }
            }

            override fun onCancel() {
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the usage-access request shows the permission dialog again, whatever
        // resultCode is.
        if (requestCode == this.usageAccessRequestCode) {
            showPermissionDialog()
        }
    }

    /**
     * Back never finishes the activity directly. It opens an exit dialog in which only the OK
     * button finishes; the close and cancel buttons just dismiss the dialog.
     */
    override fun onBackPressed() {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog?>(R.layout.layout_exit_game) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val closeButton = v?.findViewById<Button>(R.id.exit_game_close)
                    closeButton?.setOnClickListener {
                        dialog?.dismiss()
                    }

                    val cancelButton = v?.findViewById<Button>(R.id.exit_game_cancel)
                    cancelButton?.setOnClickListener {
                        dialog?.dismiss()
                    }

                    val okButton = v?.findViewById<Button>(R.id.exit_game_ok)
                    okButton?.setOnClickListener {
                        finish()
                    }
                }
            })
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the web view, the coin tip, the UnionFcm SDK and the countdown timer, then
        // removes pending callbacks.
        agentWeb?.webLifeCycle?.onDestroy()
        coinTip?.release()
        UnionFcmSDK.releaseSDK()
        countDownTimer?.stop()
        removeCallbacks()
    }


    fun checkDeviceStatus() {
        // Each check runs on its own, so banUser can be called more than once.
        if (AppUtils.isAppRoot()) {
            banUser()
        }
        if (DeviceUtils.isDeviceRooted()) {
            banUser()
        }
        if (DeviceUtils.isEmulator()) {
            banUser()
        }
    }


    /**
     * Each pause uploads the seconds since the last resume together with the pause time. For
     * example, resuming at 1000 and pausing at 1600 sends "600" and "1600". The reply is ignored.
     */
    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()

        //离开游戏记录事件
        pauseTime = System.currentTimeMillis() / 1000

        // 加密游戏挂机请求
        val gameTime = GameTimeInfoBean("${pauseTime - resumeTime}", "$pauseTime")
        val encrypt = AesUtils.aesEncrypt(JSON.toJSONString(gameTime), AesUtils.VIPARA)
        val body = JSON.toJSONString(AesBean(encrypt))
        DataRepository.getInstance().uploadOnlineTime(
            body,
            stringCallback { }
        )
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
        // The timer restarts at every resume, so each pause reports only the latest foreground
        // stretch.
        resumeTime = System.currentTimeMillis() / 1000
    }

    /**
     * A successful reply whose data is missing or cannot be parsed shows a dialog the user cannot
     * cancel and changes no lottery state.
     */
    internal fun handleRewardResponse(response: ResultResponse) {
        if (response.isSuccess) {
            val results: UserStatisticsResultBean? =
                response.data?.let { data ->
                    try {
                        GsonFactory.getGson().fromJson<UserStatisticsResultBean>(
                            data,
                            object : TypeToken<UserStatisticsResultBean>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            if (results == null) {
                MessageDialog.show(
                    getString(R.string.sweet_hint),
                    "奖励发放失败,(raffleStatistics2/raffleStatisticsFail2)接口返回数据异常。",
                    getString(R.string.ok)
                ).setCancelable(false)
            } else {
                // No draws left sets noDrawsLeft, so later showJsAd calls show the
                // today_lucky_hint message instead of an ad.
                if (results.available_num == 0) {
                    noDrawsLeft = true
                }
                // 设置当前剩余次数
                drawsLeft = results.available_num
                // 更新下次抽奖时间
                countdownMillis = if (TextUtils.equals(adEcpmInfo?.adNetworkPlatformName, "pangle")) {
                    (countdownMinMinutes * 60 * 1000 .. countdownMaxMinutes * 60 * 1000).random().toLong()
                } else {
                    (countdown2MinMinutes * 60 * 1000 .. countdown2MaxMinutes * 60 * 1000).random().toLong()
                }
                // The next draw time is a uniform random delay in milliseconds, taken from the
                // countdown pair of bounds when the ad came from "pangle" and the countdown2 pair
                // otherwise. For example, bounds 2 and 5 give 120000..300000 ms. The min bound
                // must not exceed the max one, otherwise random() on the empty range throws. The
                // minute-to-millisecond product is Int arithmetic, so bounds above 35791 overflow.
                nextDrawTime = System.currentTimeMillis() + countdownMillis
                // The new draw time is also sent to the server, and that reply is ignored.
                DataRepository.getInstance().setLotteryCountdown(
                    nextDrawTime,
                    stringCallback { }
                )

                // A positive price is tracked and passed to the page as the score; otherwise the
                // page receives "0.01". In both cases the page is notified only after the user
                // confirms the dialog.
                if (results.price > 0) {
                    // 已经幸运小队抽奖成功
                    AdTracker.trackLotteryReward(price = results.price.toInt())
                    // Landscape games get a MessageDialog that cannot be cancelled, and portrait
                    // games get the coin dialog.
                    if (sharedViewModel.getGameInfo()?.value?.is_landscape == 1) {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            "您的奖励正在等待您的领取",
                            getString(R.string.know)
                        ).setOkButtonClickListener { dialog, _ ->
                            // 点击确定按钮
                            notifyAdClosed("${results.price}")
                            dialog.dismiss()
                            true
                        }.setCancelable(false)
                    } else {
                        DialogHelper.showCoinDialog(
                            this, "您的奖励正在等待您的领取"
                        ) { // 点击确定按钮
                            notifyAdClosed("${results.price}")
                            true
                        }
                    }
                } else {
                    // 没有抽中红包
                    if (sharedViewModel.getGameInfo()?.value?.is_landscape == 1) {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            "您的奖励正在等待您的领取",
                            getString(R.string.know)
                        ).setOkButtonClickListener { dialog, v ->
                            // 点击确定按钮,没抽中奖励
                            dialog.dismiss()
                            notifyAdClosed("0.01")
                            true
                        }.setCancelable(false)
                    } else {
                        DialogHelper.showCoinDialog(
                            this, "您的奖励正在等待您的领取"
                        ) { // 点击确定按钮
                            notifyAdClosed("0.01")
                            true
                        }
                    }
                }

                // 激励视频达标时记录防沉迷用户信息
                if (results.game_addiction_enable == 1) {
                    LogUtils.iTag(
                        "GameAddiction",
                        "激励视频是否达标：" + results.game_addiction_enable
                    )
                    val jsonObject = JSONObject()
                    runCatching {
                        jsonObject.put("game_addiction_user_info", UserManager.getUserInfo()?.username)
                    }
                }
            }
        } else {
            // On a failed reply, only a tip with the code and message is shown. nextDrawTime,
            // drawsLeft and noDrawsLeft are left unchanged.
            PopTip.show("网络开小差了，金币不见了。 Error: ${response.code}" + ",Info: ${response.msg}")
        }
    }

    /**
     * 请求销毁账号
     */
    private fun requestDestroyUser(dialog: MessageDialog, view: View): Boolean {
        // Sends the account removal request, and destroyUserStringCallback handles its result. The
        // method returns false right after sending, without waiting for the reply.
        DataRepository.getInstance().logoutUser(stringCallback(destroyUserStringCallback))
        return false
    }

    private fun showDestroyUserHint() {
        MessageDialog.show(
            getString(R.string.sweet_hint),
            getString(R.string.destory_user_hint2), getString(R.string.ok), getString(R.string.cancel)
        ).setOkButtonClickListener { dialog, v -> requestDestroyUser(dialog,v) }
    }

    /**
     * 加载广告3s后看广告是否成功
     */
    private fun onAdCheckDelayed() {
        // An ad that became ready within the 3 s takes the same path as one that was ready from
        // the start. Otherwise the user sees a network tip, and the draw is recorded through
        // loadNoAdStatistics.
        if (adReward.isRewardAdReady()) {
            // 请求抽奖状态，以及获取再抽一次抽奖次数和抽奖时间
            requestLotteryStatistics()
        } else {
            PopTip.show("网络开小差了！")
            // 加载广告失败时上传奖励统计
            loadNoAdStatistics()
        }
    }
}
