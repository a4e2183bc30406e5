/*
 * A prize-wheel screen. It builds the wheel from the configured prize JSON, loads the draws left
 * and any pending countdown, and sets up reward video, banner and interstitial ads. A start click
 * is checked, in order, against draws left, the countdown and riskCheckDue. It then either runs
 * the server risk check or asks for a lottery result, sometimes after waiting three seconds for a
 * reward video to load. When the spin ends, the reward dialog either shows the video, whose close
 * reports the result, or reports it at once as not ready. The reply updates the draws left, starts
 * a random countdown and shows the coin dialog. Package-level callbacks share riskCheckDue,
 * statisticsRequesting, userLottery and countdownTimer through the accessor functions at the end.
 */
package com.game.cjgzxyone.ui.activity

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.utils.PeriodicTask
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.game.core.R
import com.game.cjgzxyone.bean.LuckyNumBean
import com.game.cjgzxyone.bean.RaffleStatisticsBean
import com.game.cjgzxyone.bean.RewardBean
import com.game.cjgzxyone.bean.UserLotteryBean
import com.game.cjgzxyone.bean.UserStatisticsAesBean
import com.game.cjgzxyone.bean.UserStatisticsResultBean
import com.game.cjgzxyone.countdown.CountdownTimer
import com.game.cjgzxyone.countdown.interfaces.CountDownListener
import com.game.cjgzxyone.databinding.ActivityWheelBinding
import com.game.cjgzxyone.domain.request.WheelViewModel
import com.game.cjgzxyone.gromore.AdConfig
import com.game.cjgzxyone.gromore.banner.AdBannerUtils
import com.game.cjgzxyone.gromore.insert.AdInsertUtils
import com.game.cjgzxyone.gromore.reward.AdRewardUtils
import com.game.cjgzxyone.info.GameInfo
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.ui.view.WheelRotateListener
import com.game.cjgzxyone.ui.view.WheelSurfView
import com.game.cjgzxyone.user.UserManager
import com.game.app.utils.AdTracker
import com.game.app.utils.CheckLimiter
import com.game.app.utils.CoinTip
import com.game.app.utils.DialogHelper
import com.game.app.utils.PrivacyPrefs
import com.game.app.utils.UserDeviceInfo
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.lazyViewModel
import com.tiamosu.fly.ext.observe
import com.tiamosu.fly.ext.throttleClick
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.fly.utils.AsyncExecutor
import net.security.device.api.SecurityDevice
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * 描述: 转盘页面（接入 GroMore 激励视频、Banner、插屏广告）
 */
class WheelActivity : BaseActivity() {

    // 页面绑定
    internal val dataBinding by activityViewBinding(ActivityWheelBinding::bind)

    /**
     * Its closeEvent finishes the page (see createObserver). Callbacks in this package reach it
     * through getWheelViewModelOf.
     */
    internal val wheelViewModel by lazyViewModel<WheelViewModel>()

    // 获取配置的转盘信息
    private var gameInfo: GameInfo? = null

    // 转盘奖品列表
    private var rewardList: List<RewardBean> = ArrayList()

    // 当前抽中的奖品
    internal var userLottery = UserLotteryBean()

    // 为 true 时点击开始先做风控检测
    internal var riskCheckDue = true

    // 抽奖统计请求进行中
    internal var statisticsRequesting = false

    // 下次抽奖倒计时
    internal var countdownTimer: CountdownTimer? = null

    /**
     * Formats the remaining milliseconds of a countdown as mm:ss. initWheel creates it with the
     * UTC zone, so Date(90000) prints 01:30 with no local offset added.
     */
    private var countdownFormat: SimpleDateFormat? = null

    // 点击节奏检测
    private var rapidTapCount = 0
    /**
     * State for trackRapidTap: the timestamp of the previous tap and the gap measured before it.
     */
    private var lastTapTime = 0L
    private var lastTapInterval = 0L

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_wheel)

    /**
     * 初始化界面
     */
    override fun initView(layoutView: View?) {
        dataBinding.wheelBg.loadImage(R.drawable.icon_wheel_background_bg_2)

        // Needs gameInfo from initParam, so initParam has to run before initView. Each parsed
        // RewardBean becomes one wheel segment in initWheel, so this line must come before
        // initWheel.
        rewardList = Gson().fromJson(gameInfo?.raffle_cont, object : TypeToken<List<RewardBean>>() {}.type)

        initWheel()

        // raffle_open == 1 takes the countdown bounds from the user info, otherwise from gameInfo.
        // Each !! throws a NullPointerException when the user info or the field is null.
        if (UserManager.getUserInfo()?.raffle_open == 1) {
            countdownMinMinutes = UserManager.getUserInfo()?.star_countdown!! // 首次倒计时最小值，单位：分钟
            countdownMaxMinutes = UserManager.getUserInfo()?.over_countdown!! // 首次倒计时最大值，单位：分钟
            countdown2MinMinutes = UserManager.getUserInfo()?.star_countdown2!! // 后续倒计时最小值，单位：分钟
            countdown2MaxMinutes = UserManager.getUserInfo()?.over_countdown2!! // 后续倒计时最大值，单位：分钟
        } else {
            // Same rule for gameInfo. It is null when the shared view model held no value in
            // initParam.
            countdownMinMinutes = gameInfo?.star_countdown!! // 首次倒计时最小值，单位：分钟
            countdownMaxMinutes = gameInfo?.over_countdown!! // 首次倒计时最大值，单位：分钟
            countdown2MinMinutes = gameInfo?.star_countdown2!! // 后续倒计时最小值，单位：分钟
            countdown2MaxMinutes = gameInfo?.over_countdown2!! // 后续倒计时最大值，单位：分钟
        }

        // Fills drawsLeft and noDrawsLeft from the server and refreshes the remaining-draws text.
        requestLotteryCount()
        initAds()

        // Shows the coin toasts in handleStatisticsResponse and is released in onDestroy.
        coinTip = CoinTip.attach(this)
    }

    /**
     * 设置点击监听器
     */
    override fun initEvent() {
        // Does the same as onBackPressed: stop the countdown, show an interstitial if one is
        // loaded, then finish.
        dataBinding.wheelBack.throttleClick {
            // 停止倒计时
            countdownTimer?.stop().also { countdownTimer = null }
            // 关闭页面
            if (adInsertUtils.isAdReady()) {
                adInsertUtils.show(this@WheelActivity)
            }
            finish()
        }
    }

    /**
     * 读取页面参数
     */
    override fun initParam(bundle: Bundle?) {
        // initView reads this value. A null here makes the !! reads in initView's else branch
        // throw.
        gameInfo = sharedViewModel.gameInfo.value
    }

    /**
     * 数据变化监听
     */
    override fun createObserver() {
        // Finishes the page when the view model posts closeEvent.
        observe(wheelViewModel.closeEvent) {
            // 关闭页面
            finish()
        }
    }

    private var coinTip: CoinTip? = null
    /**
     * Counts completed reward videos. isRewardAdDue reads it to decide when an interstitial
     * follows the coin dialog.
     */
    private var rewardAdCount = 0

    /**
     * 监听返回操作
     */
    override fun onBackPressed() {
        // 停止倒计时
        countdownTimer?.stop().also { countdownTimer = null }
        // 关闭页面
        if (adInsertUtils.isAdReady()) {
            adInsertUtils.show(this@WheelActivity)
        }
        finish()
    }

    internal val adRewardUtils: AdRewardUtils by lazy { AdRewardUtils() }
    internal val adBannerUtils: AdBannerUtils by lazy { AdBannerUtils() }
    private val adInsertUtils: AdInsertUtils by lazy { AdInsertUtils() }
    /**
     * Set by the reward verify listener. reportRewardedAd reads it for price and platform, and
     * startCountdown reads it to pick the countdown bounds. It keeps its last value until another
     * video is verified.
     */
    private var adEcpmInfo: GMAdEcpmInfo? = null
    /**
     * The banner refresh task, created once on the first banner show and cancelled in onDestroy.
     */
    private var adTimer: PeriodicTask? = null

    /**
     * Every ad type is skipped when ads are disabled globally. Each type then has its own switch.
     */
    private fun initAds() {
        if (!AdConfig.isAdEnabled()) return
        initRewardAd()
        initBannerAd()
        initInsertAd()
    }

    /**
     * Skipped when reward ads are disabled or blocked by privacy settings. The close listener
     * reports the result with adNotReady = false. That report carries the eCPM and transaction ids
     * as the verify listener last stored them.
     */
    private fun initRewardAd() {
        if (!AdConfig.isRewardEnabled()) return
        if (PrivacyPrefs.isRewardBlocked()) return
        adRewardUtils.initListener(
            closeListener = {
                reportRewardedAd(adEcpmInfo, false)
            },
            verifyListener = { ecpmInfo, trans_id, gdt_trans_id ->
                LogUtils.dTag("wfx", "广告数据: $adEcpmInfo")
                adEcpmInfo = ecpmInfo
                transId = trans_id
                gdtTransId = gdt_trans_id
                AdTracker.trackGiftReward(this)
            },
            completeListener = {
                rewardAdCount++
            }
        )
        // 再看一个广告监听
        adRewardUtils.initAgainListener(verifyListener = { ecpmInfo, trans_id, gdt_trans_id ->
            LogUtils.dTag("wfx", "再看一个adEcpmInfo: $adEcpmInfo")
        })
        adRewardUtils.initLoader(this)
        // Asks the server for the lottery countdown and passes the reply to
        // RewardAvailabilityCallback.
        DataRepository.instance.getLotteryCountdown(stringCallback {
            onSuccess(RewardAvailabilityCallback(this@WheelActivity))
        })
    }

    private fun initBannerAd() {
        if (!AdConfig.isBannerEnabled()) return
        // The first banner show starts a task that calls loadIfNotReady every 3 minutes. The null
        // check keeps later shows from starting a second task.
        adBannerUtils.initListener(showListener = {
            // 每 3 分钟刷新一次 Banner
            if (adTimer == null) {
                adTimer = PeriodicTask()
                adTimer?.schedule({ adBannerUtils.loadIfNotReady() }, 3L, 3L, TimeUnit.MINUTES)
            }
        })
        // The second lambda runs when a banner is loaded. It makes the banner container visible
        // and places the ad in it.
        adBannerUtils.initLoader(this@WheelActivity, { }) {
            // Banner 展示
            dataBinding.wheelBanner.visibility = View.VISIBLE
            adBannerUtils.showIn(dataBinding.wheelBanner)
        }
        adBannerUtils.loadIfNotReady()
    }

    /**
     * Sets listeners and starts loading. The interstitial is then shown on leaving the page and
     * after every fourth reward video.
     */
    private fun initInsertAd() {
        if (!AdConfig.isInsertEnabled()) return
        adInsertUtils.setListeners()
        adInsertUtils.load(this)
    }

    /**
     * Does nothing when there is no user info. On success the response goes to
     * BanWheelUserCallback, and noDrawsLeft = true makes every later start click show the "no
     * draws left" tip.
     */
    internal fun banWheelUser() {
        UserManager.getUserInfo()?.let {
            DataRepository.instance.banUser(it.user_id.toString(), stringCallback {
                onSuccess {
                    BanWheelUserCallback(this@WheelActivity)(it)
                    noDrawsLeft = true
                }
            })
        }
    }

    /**
     * Used when riskCheckDue is true. Loading stays on screen until the reply arrives, and the
     * device token and network status go with the request.
     */
    private fun checkRisk() {
        // 检查风险
        showLoading()
        val networkStatus = getNetworkStatus()
        DataRepository.instance.checkRiskIdentification(SecurityDevice.getInstance().deviceToken.token, networkStatus, stringCallback {
            onSuccess { response ->
                hideLoading()
                // mark_code 1 goes to banWheelUser; otherwise a lottery result is fetched.
                RiskCheckCallback(this@WheelActivity)(response)
            }
        })
    }

    /**
     * The background recheck after a spin, run only when CheckLimiter allows it. Its reply goes to
     * RiskRecheckRequestCallback.
     */
    private fun checkRiskAsync() {
        if (CheckLimiter.canCheck()) {
            AsyncExecutor.execute {
                val networkStatus = getNetworkStatus()
                DataRepository.instance.checkRiskIdentification(
                    SecurityDevice.getInstance().deviceToken.token,
                    networkStatus,
                    stringCallback(RiskRecheckRequestCallback(this@WheelActivity))
                )
            }
        }
    }

    /**
     * Transaction ids from the reward verify listener, sent with the statistics report. They stay
     * empty until a video is verified.
     */
    private var transId: String = ""
    private var gdtTransId: String = ""

    /**
     * Compares each tap gap with the one before it. Example: the previous gap was 1000 ms and this
     * tap comes 1200 ms later. The range is 501..1499, so 1200 counts as regular. On the first
     * call lastTapTime is 0, so the gap is the whole timestamp and the counter resets.
     */
    private fun trackRapidTap(timestamp: Long) {
        // 检测点击间隔
        val tapInterval = timestamp - lastTapTime
        val upperRange = lastTapInterval + 500 // 容忍范围（上限）
        val lowerRange = lastTapInterval - 500 // 容忍范围（下限）

        // Both ends are excluded, so a gap must differ from the last one by less than 500 ms to
        // count.
        if (tapInterval in (lowerRange + 1)..<upperRange) {
            // 与上次间隔相近的点击计数
            rapidTapCount++
        } else {
            // 间隔变化，重置计数器
            rapidTapCount = 0
        }

        // The fourth regular gap in a row makes the count 4 and bans the user. Each further
        // regular gap calls banWheelUser again.
        if (rapidTapCount > 3) {
            // 点击节奏过于规律，触发风控
            banWheelUser()
        }

        // 更新上一次点击的状态
        lastTapTime = timestamp
        lastTapInterval = tapInterval
    }

    private fun refreshRemainingText() {
        // Posted to the main thread because callers include network callbacks.
        AsyncExecutor.androidExecute {
            dataBinding.remainingText.text = "您今天还有${drawsLeft}次抽奖机会"
        }
    }

    /**
     * The "pangle" platform of the last verified ad picks the first pair of bounds, and any other
     * value, null included, picks the second pair. Example: bounds 3 and 5 give a random
     * 180000..300000 ms, both ends included.
     */
    private fun startCountdown() {
        // 计算随机时间（毫秒）
        val randomMillis =
            if (TextUtils.equals(adEcpmInfo?.adNetworkPlatformName, "pangle")) {
                (countdownMinMinutes * 60000..countdownMaxMinutes * 60000).random()
            } else {
                (countdown2MinMinutes * 60000..countdown2MaxMinutes * 60000).random()
            }
        countdownMillis = randomMillis.toLong()
        // Sent to the server, so a later visit can read it back through getLotteryCountdown in
        // initWheel.
        nextDrawTime = System.currentTimeMillis() + countdownMillis
        // 上报下次抽奖时间
        DataRepository.instance.setLotteryCountdown(nextDrawTime, stringCallback { })
        // Ticks every second. The listener is set before start() so that the first tick updates
        // the text.
        countdownTimer = CountdownTimer(countdownMillis, 1000L)
        // 显示倒计时UI
        dataBinding.countdownText.visibility = View.VISIBLE
        // 设置倒计时监听
        setCountdownListener()
        // 启动计时器
        countdownTimer?.start()
    }

    /**
     * True at 4, 8, 12 and so on completed videos, and false at 0.
     */
    private fun isRewardAdDue(): Boolean {
        return rewardAdCount % 4 == 0 && rewardAdCount != 0
    }

    /**
     * Runs only when no statistics request is in flight and a user is logged in.
     * statisticsRequesting stays true until the wheel stops in onRotateEnd.
     */
    internal fun requestLotteryStatistics() {
        // About 5 out of 100 clicks skip the statistics request and fetch a new lottery result
        // with riskChecked = true instead.
        if ((1..100).random() <= 5) {
            requestLottery(true)
        } else if (!statisticsRequesting && UserManager.isLoggedIn()) {
            // 抽奖统计
            statisticsRequesting = true
            DataRepository.instance.clickLottery(stringCallback {
                onSuccess(UserLotteryCallback(this@WheelActivity))
            })
        }
    }

    /**
     * A failed reply keeps the current drawsLeft but still refreshes the text. A missing bean
     * counts as 0 draws.
     */
    private fun requestLotteryCount() {
        // 请求抽奖次数
        DataRepository.instance.getLotteryCount(stringCallback {
            onSuccess {
                if (it.isSuccess) {
                    drawsLeft = GsonFactory.getGson().fromJson(it.data, LuckyNumBean::class.java)?.available_num ?: 0
                    // As after a draw, zero draws left refuses later spins.
                    if (drawsLeft == 0) noDrawsLeft = true
                }
                refreshRemainingText()
            }
        })
    }

    /**
     * Handles the replies of both statistics endpoints. A failed reply shows a tip with the code
     * and message. Data that is missing or fails to parse shows a non-cancelable failure dialog.
     */
    private fun handleStatisticsResponse(response: ResultResponse) {
        if (response.isSuccess()) {
            val result: UserStatisticsResultBean? = response.data?.let {
                try {
                    GsonFactory.getGson()
                        .fromJson<UserStatisticsResultBean>(it, object : TypeToken<UserStatisticsResultBean>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            if (result == null) {
                MessageDialog.show(getString(R.string.sweet_hint), "奖励发放失败,(raffleStatistics2/raffleStatisticsFail2)接口返回数据异常。", getString(R.string.ok)).setCancelable(false)
            } else {
                // Zero blocks further spins. The random countdown below still starts.
                if (result.available_num == 0) {
                    noDrawsLeft = true
                }
                // 更新剩余次数
                drawsLeft = result.available_num

                // 刷新界面文本
                refreshRemainingText()

                // 启动随机倒计时
                startCountdown()

                // A positive price shows that amount. Any other value shows the fixed 0.01 text,
                // and no payment is tracked for it.
                if (result.price > 0) {
                    coinTip?.show("恭喜你获得${result.price}个金币")
                    // toInt drops any fractional part, so 12.7 is tracked as 12.
                    AdTracker.trackPayment(price = result.price.toInt())
                    DialogHelper.showCoinDialog(this, "恭喜你获得金币${result.price}") {
                        // 每看 4 次激励视频展示一次插屏
                        if (isRewardAdDue()) {
                            adInsertUtils.show(this@WheelActivity)
                        }
                        true
                    }
                } else {
                    coinTip?.show("恭喜你获得0.01个金币")
                    DialogHelper.showCoinDialog(this, "恭喜你获得金币0.01") {
                        // 每看 4 次激励视频展示一次插屏
                        if (isRewardAdDue()) {
                            adInsertUtils.show(this@WheelActivity)
                        }
                        true
                    }
                }
                // 激励视频是否达标
                if (result.game_addiction_enable == 1) {
                    LogUtils.iTag("phh", "激励视频是否达标：${result.game_addiction_enable}")
                    val data: JSONObject = JSONObject();
                    runCatching {
                        data.put("game_addiction_user_info", UserManager.getUserInfo()?.username)
                    }
                }
            }
        } else {
            PopTip.show("网络开小差了，金币不见了。 Error: ${response.code},Info: ${response.msg}")
        }
    }

    /**
     * Reports the spin result. adNotReady is false after a reward video closes, and true when no
     * video was ready at the end of the spin.
     */
    private fun reportRewardedAd(
        adEcpmInfo: GMAdEcpmInfo?,
        adNotReady: Boolean
    ) {
        val networkStatus = getNetworkStatus()
        // Without eCPM data a fixed price is sent. It is 3.0E4 when adNotReady is true and 3.5E4
        // otherwise.
        val price = adEcpmInfo?.preEcpm?.toDouble() ?: if (adNotReady) {
            3.0E4
        } else {
            3.5E4
        }
        // lottery_key, lottery_name and lottery_code come from the prize stored by the last
        // successful lottery click.
        val raffleStatisticsBean = RaffleStatisticsBean(
            lottery_key = userLottery.lottery_key,
            lottery_name = userLottery.lottery_name,
            lottery_measure = "1",
            ad_network_platform_name = adEcpmInfo?.adNetworkPlatformName ?: "",
            ad_network_rit_id = adEcpmInfo?.adNetworkRitId ?: "",
            ad_request_id = adEcpmInfo?.requestId ?: "",
            req_bidding_type = adEcpmInfo?.reqBiddingType ?: 0,
            lottery_price = price,
            net_status = networkStatus,
            lottery_code = userLottery.lottery_code,
            platform = adEcpmInfo?.adNetworkPlatformName ?: "",
            trans_id = transId,
            gdt_trans_id = gdtTransId
        )
        // The bean is serialized with fastjson and AES-encrypted with AesUtils.VIPARA. The
        // encrypted text is then wrapped in another JSON object as its data field.
        val statisticsJson = JSON.toJSONString(raffleStatisticsBean)
        val data = UserStatisticsAesBean(
            data = AesUtils.aesEncrypt(statisticsJson, AesUtils.VIPARA)
        )
        val json = JSON.toJSONString(data)
        // adNotReady picks the endpoint. Both responses go through the same handler.
        if (!adNotReady) {
            DataRepository.instance.uploadRaffleStatistics(json, stringCallback {
                onSuccess { handleStatisticsResponse(it) }
            })
        } else {
            DataRepository.instance.uploadRaffleFailure(json, networkStatus, stringCallback {
                onSuccess { handleStatisticsResponse(it) }
            })
        }
    }

    /**
     * startCountdown calls this for its own timer. Callbacks call it through
     * callSetCountdownListener when they create a timer.
     */
    internal fun setCountdownListener() {
        countdownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                dataBinding.countdownText.text = "下次抽奖时间: ${countdownFormat?.format(Date(millisUntilFinished))}"
            }

            override fun onFinish() {
                dataBinding.countdownText.visibility = View.GONE
                // The text is hidden and the next draw time is cleared so that onStartClick lets
                // the next spin through.
                nextDrawTime = 0L // 结束倒计时永远小于系统当前时间，用于控制抽奖按钮状态
                // 倒计时结束后，预加载激励视频资源
                if (!adRewardUtils.isRewardAdReady()) {
                    adRewardUtils.preloadAd() // 仅在广告未准备好时才加载
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Does nothing without a logged-in user. The click request runs on a background thread.
     */
    internal fun requestLottery(riskChecked: Boolean) {
        if (!UserManager.isLoggedIn()) return
        AsyncExecutor.execute {
            DataRepository.instance.clickLottery(stringCallback {
                onSuccess { response ->
                    // "点击成功" stores the prize and spins the wheel to it.
                    UserLotteryCallback(this@WheelActivity)(response)
                    // riskCheckDue changes only on a successful reply. UserLotteryCallback has
                    // already stored the prize by then.
                    if (response.isSuccess()) {
                        // The value depends only on riskChecked. A call with false leaves the next
                        // click on the risk-check path. A call with true switches clicks to the ad
                        // path.
                        riskCheckDue = !riskChecked
                    }
                }
            })
        }
        // Runs on every call after the request is queued, without waiting for its reply.
        UserDeviceInfo.uploadLuckyAppInfoAsync(this)
    }

    /**
     * Releases all three ad helpers, the banner refresh task and the coin toast. The countdown is
     * stopped so that its listener no longer writes to this page's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        adRewardUtils.release()
        adBannerUtils.release()
        adInsertUtils.release()
        adTimer?.cancel()
        coinTip?.release()
        // 清理倒计时资源
        countdownTimer?.stop().also { countdownTimer = null }
    }

    override fun onPause() {
        super.onPause()
        // Banner playback follows the page's pause and resume.
        adBannerUtils.pause()
    }

    override fun onResume() {
        super.onResume()
        adBannerUtils.resume()
    }

    private fun initWheel() {
        // Segment background colours, alternating white and pink.
        val defColors = arrayOf(
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef")
        )
        val defStrings = arrayOfNulls<String>(rewardList.size)
        val bitmaps = mutableListOf<Bitmap>()
        for (i in rewardList.indices) {
            val reward = rewardList[i]
            // The icon name of each reward is looked up as a drawable of this package.
            val drawableId: Int = resources.getIdentifier(reward.rewardIcon, "drawable", packageName)
            val bitmap = BitmapFactory.decodeResource(resources, drawableId)
            bitmaps.add(bitmap)
            defStrings[i] = reward.rewardName
        }
        // The icons are rotated together before they go into the config. Texts, bitmaps and the
        // segment count all follow rewardList's order and size.
        val rotatedBitmaps = WheelSurfView.rotateBitmaps(bitmaps)
        val config = WheelSurfView.Builder()
            .setColors(defColors) //设置扇画背景色
            .setTexts(defStrings) //设置扇画文字
            .setTextColor(Color.parseColor("#85392E")) //设置文字颜色
            .setBitmaps(rotatedBitmaps)
            .setBackgroundRes(R.drawable.icon_wheel_bg_2) // 设置背景图片
            .setButtonRes(R.drawable.icon_wheel_btn_2) // 设置按钮图片
            .setTextOffset(3) //转盘文字偏移参数
            .setRadius(115) //转盘半径参数
            .setRotateDirection(1) //旋转方向
            .setSegmentCount(rewardList.size)
            .build()

        dataBinding.wheelView.setConfig(config)

        dataBinding.wheelView.setRotateListener(object : WheelRotateListener {
            override fun onRotateEnd(index: Int, des: String) {
                // Lets requestLotteryStatistics send its request again on the next click.
                statisticsRequesting = false

                //触发显示奖励弹窗
                DialogHelper.wheelRewardDialog(
                    this@WheelActivity,
                    userLottery.lottery_name
                ) {
                    // When no reward video is ready, the result is reported at once with adNotReady
                    // = true rather than after a video.
                    if (adRewardUtils.isRewardAdReady()) {
                        adRewardUtils.showRewardAd(this@WheelActivity)
                    } else {
                        reportRewardedAd(adEcpmInfo, true)
                    }
                }

                // When clicks are on the ad path, each finished spin starts a rate-limited
                // background risk recheck.
                if (!riskCheckDue) {
                    checkRiskAsync()
                }
            }

            override fun onAnimationUpdate(animation: ValueAnimator?) {
            }

            override fun onStartClick(view: ImageView?) {
                // Checked before the countdown, so a user with no draws left sees this tip even
                // while a countdown runs.
                if (noDrawsLeft) {
                    // 今日次数已用完
                    PopTip.show("您今天的抽奖次数已用光，请明天再来！")
                    return
                }

                // nextDrawTime stays in the future until the countdown finishes. onFinish sets it to 0,
                // which unblocks this check.
                if (nextDrawTime > System.currentTimeMillis()) {
                    PopTip.show("请等待下次抽奖时间")
                    return
                }

                if (riskCheckDue) {
                    checkRisk()
                } else {
                    // On the ad path, if no video is ready, a load starts and the check repeats
                    // after 3 seconds. Still not ready means the loading is hidden and a lottery
                    // result is requested with riskChecked = true.
                    showLoading()
                    if (!adRewardUtils.isRewardAdReady()) {
                        adRewardUtils.preloadAd()
                        // 延迟 3 秒再检查激励视频是否加载完成
                        postDelayed({
                            if (adRewardUtils.isRewardAdReady()) {
                                requestLotteryStatistics()
                            } else {
                                hideLoading()
                                requestLottery(true)
                            }
                        }, 3000L)
                    } else {
                        requestLotteryStatistics()
                    }
                }

                // Runs on every click that passes both checks above, whichever path was taken.
                if (!adInsertUtils.isAdReady()) {
                    // 提前加载插屏广告
                    adInsertUtils.preload()
                }
            }
        })

        // Set before the countdown request below, so a countdown restored by NextTimeCallback can
        // format its ticks.
        countdownFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        DataRepository.instance.getLotteryCountdown(stringCallback {
            onSuccess {
                // A countdown still running from an earlier visit refuses spins until it ends.
                NextTimeCallback(this@WheelActivity)(it)
                refreshRemainingText()
            }
        })
    }
}

// The wheel's state and steps as the callbacks of this package (RiskCheckCallback, UserLotteryCallback,
// NextTimeCallback, ...) reach them.
internal fun getWheelViewModelOf(activity: WheelActivity) = activity.wheelViewModel
internal fun getAdRewardUtilsOf(activity: WheelActivity) = activity.adRewardUtils
internal fun getAdBannerUtilsOf(activity: WheelActivity) = activity.adBannerUtils
internal fun getDataBindingOf(activity: WheelActivity): ActivityWheelBinding = activity.dataBinding
internal fun getCountdownTimer(activity: WheelActivity) = activity.countdownTimer
/**
 * Only swaps the reference. A timer created here shows ticks only after callSetCountdownListener.
 */
internal fun setCountdownTimer(activity: WheelActivity, timer: CountdownTimer?) {
    activity.countdownTimer = timer
}
internal fun callSetCountdownListener(activity: WheelActivity) = activity.setCountdownListener()
internal fun getUserLottery(activity: WheelActivity) = activity.userLottery
internal fun setUserLottery(activity: WheelActivity, userLottery: UserLotteryBean) {
    activity.userLottery = userLottery
}
/**
 * With true, the next start click goes through checkRisk and not through the ad path.
 */
internal fun setRiskCheckDue(activity: WheelActivity, due: Boolean) {
    activity.riskCheckDue = due
}
/**
 * While true, requestLotteryStatistics skips its request, apart from its 5-in-100 random branch.
 */
internal fun setStatisticsRequesting(activity: WheelActivity, requesting: Boolean) {
    activity.statisticsRequesting = requesting
}
/**
 * Forwards to banWheelUser, which blocks further spins once the ban request succeeds.
 */
internal fun callBanWheelUser(activity: WheelActivity) = activity.banWheelUser()
internal fun callRequestStatistics(activity: WheelActivity) = activity.requestLotteryStatistics()
/**
 * With riskChecked = true, a successful reply moves later clicks to the ad path.
 */
internal fun callRequestLottery(activity: WheelActivity, riskChecked: Boolean) = activity.requestLottery(riskChecked)
