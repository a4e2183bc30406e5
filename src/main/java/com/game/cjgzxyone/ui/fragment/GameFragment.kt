/*
 * Hosts a web game in an AgentWeb view and runs a rewarded-ad lottery around it. initView loads
 * the game URL, registers a JsBridge named "android" so the page can call back into this fragment,
 * and reads the countdown bounds. A page request flows through showRewardAd, the gift dialog and
 * tryRewardAd to the lottery request. When the ad reward fires, rewarded encrypts and uploads an
 * ad report, and rewardedCallBack shows the coins, sets the next allowed draw time and answers the
 * page through sendAdCloseToJs. The fields nextDrawTime, drawsLeft, noDrawsLeft and the stored ad
 * info tie these steps together, and onResume/onPause time each visible session and upload it.
 */
package com.game.cjgzxyone.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.fastjson.JSON
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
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
import com.game.cjgzxyone.databinding.FragmentGameBinding
import com.game.cjgzxyone.gromore.AdConfig
import com.game.cjgzxyone.gromore.reward.AdRewardUtils
import com.game.cjgzxyone.ui.activity.MainActivity
import com.game.cjgzxyone.ui.activity.WxLoginActivity
import com.game.cjgzxyone.ui.base.BaseFragment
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
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.delegate.fragmentViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.fly.utils.AsyncExecutor
import net.security.device.api.SecurityDevice
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class GameFragment : BaseFragment() {

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.fragment_game)

    /**
     * Set from the shared game info in initView; gameId uses !!, so a missing game info or id
     * throws there.
     */
    var gameId: Long = 0L
    var gameUrl: String = ""
    var adIncentiveCodeId: String = ""

    /**
     * Built in initView; every JS call goes through it with ?., so calls made before then or after
     * teardown are silently dropped.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Kept so showRewardAd can avoid stacking a second countdown dialog while one is showing, and
     * so the timer's onFinish can dismiss it.
     */
    private var messageDialog: MessageDialog? = null
    private var nextTimeView: TextView? = null
    private var countDownTimer: CountdownTimer? = null
    private var adEcpmInfo: GMAdEcpmInfo? = null
    /**
     * Passed into DialogHelper.showGiftDialog and replaced by its return value; both gift-dialog
     * callbacks reset it to false so the next request can open the dialog again.
     */
    private var rewardDialogShown: Boolean = false
    private var toastHelper: CoinTip? = null
    /**
     * Both are epoch seconds (milliseconds / 1000), and onPause subtracts them to get the length
     * of the visible session.
     */
    private var resumeTimeSec: Long = 0L
    private var pauseTimeSec: Long = 0L
    private var timeFormat: SimpleDateFormat? = null
    private val dataBinding: FragmentGameBinding by fragmentViewBinding(DataBindingFactory)
    val adReward: AdRewardUtils by lazy { AdRewardUtils() }
    /**
     * Supplies lottery_key, lottery_name and lottery_code to rewarded; until something replaces
     * it, those come from a default-constructed bean.
     */
    var userLotteryBean: UserLotteryBean = UserLotteryBean()

    /**
     * Transaction ids and the page's ad name are stored here by callbacks, then read later by
     * rewarded and sendAdCloseToJs.
     */
    var mTransId = ""
    var mGdtTransId = ""
    var jsAdName = ""

    override fun onLazyLoad() {
    }

    override fun initView(view: View?) {
        super.initView(view)
        gameUrl = sharedViewModel.getGameInfo()?.value?.game_url.toString()
        gameId = sharedViewModel.getGameInfo()?.value?.id!!
        adIncentiveCodeId = sharedViewModel.getGameInfo()?.value?.ad_incentive_video_code_id.toString()
        // With raffle_open == 1 the two countdown ranges come from the user profile, otherwise
        // from the game info; every value uses !!, so a missing bound throws.
        if (UserManager.getUserInfo()?.raffle_open == 1){
            countdownMinMinutes = UserManager.getUserInfo()?.star_countdown!!
            countdownMaxMinutes = UserManager.getUserInfo()?.over_countdown!!
            countdown2MinMinutes = UserManager.getUserInfo()?.star_countdown2!!
            countdown2MaxMinutes = UserManager.getUserInfo()?.over_countdown2!!
        }else{
            countdownMinMinutes = sharedViewModel.getGameInfo()?.value?.star_countdown!!
            countdownMaxMinutes = sharedViewModel.getGameInfo()?.value?.over_countdown!!
            countdown2MinMinutes = sharedViewModel.getGameInfo()?.value?.star_countdown2!!
            countdown2MaxMinutes = sharedViewModel.getGameInfo()?.value?.over_countdown2!!
        }


        // The web view fills webContainer, asks before opening other apps' pages, intercepts
        // unknown URLs and starts loading gameUrl right away.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                dataBinding.webContainer,
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(gameUrl)

        agentWeb?.jsInterfaceHolder?.addJavaObject("android", JsBridge(requireContext(), agentWeb!!, this, null, false))

        // UTC keeps Date(millis) from being shifted by the local offset, so a remaining time of
        // 125000 ms formats as "02:05".
        timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

        DataRepository.getInstance().getLotteryCountdown(stringCallback {
            onSuccess(InitViewCallback(this@GameFragment))
        })

        toastHelper = CoinTip.create(context)

        // On a blacklisted device only a tip is shown and the risk check is skipped.
        if (PrivacyPrefs.getBlackList()){
            PopTip.show("检测到您设备存在风险，请退出重试")
        }else{
            checkRisked()
        }

    }

    private fun checkRisked() {
        // checkRisk runs through AsyncExecutor, off the thread that called initView.
        AsyncExecutor.execute { checkRisk() }
    }

    private fun checkRisk() {
        // Sends the device token and current network status to the server; the reply is handled by
        // CheckRiskedResultCallback.
        val status = getNetworkStatus()
        val deviceToken = SecurityDevice.getInstance().getDeviceToken()
        DataRepository.getInstance().checkRiskIdentification(deviceToken.token, status, stringCallback {
            onSuccess(CheckRiskedResultCallback(this@GameFragment))
        })

    }



    /**
     * Entry point for a page's ad request. The checks run in order: blacklist, then no draws left,
     * then an active cooldown, and only after those the gift dialog. jsAdName is stored only once
     * the first two checks pass, so sendAdCloseToJs can echo it back later.
     */
    fun showRewardAd(jsAdName: String){

        if (PrivacyPrefs.getBlackList()){
            PopTip.show("检测到您设备存在风险，请退出重试")
            return
        }

        if (noDrawsLeft){
            showReturnDialog(getString(R.string.today_lucky_hint))
            return
        }

        this@GameFragment.jsAdName = jsAdName
        // A future nextDrawTime means the cooldown is still running; the countdown dialog opens
        // only if none is already showing.
        if (nextDrawTime > System.currentTimeMillis()) {
            if (messageDialog == null || !messageDialog!!.isShow) {
                messageDialog = MessageDialog.show(
                    getString(R.string.sweet_hint),
                    "",
                    getString(R.string.ok)
                ).setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_next_time) {

                    // Tells the page through returnMessage that no ad will play. Any earlier timer
                    // is stopped before a new one is created from the remaining milliseconds, so
                    // two timers never write into nextTimeView.
                    override fun onBind(dialog: MessageDialog?, v: View?) {
                        agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
                        nextTimeView = v?.findViewById(R.id.next_time)
                        countdownMillis = nextDrawTime - System.currentTimeMillis()
                        if (countDownTimer != null) {
                            countDownTimer?.stop()
                            countDownTimer = null
                        }

                        countDownTimer = CountdownTimer(countdownMillis, 1000L)
                        bindCountDownListener()
                        countDownTimer?.start()
                    }
                })
            }
            return
        }

        // Confirming the gift dialog starts the ad flow and uploads app info in the background.
        rewardDialogShown = DialogHelper.showGiftDialog(hostActivity, rewardDialogShown, {
            tryRewardAd()
            UserDeviceInfo.uploadLuckyAppInfoAsync(context)

            rewardDialogShown = false
        }) {
                rewardDialogShown = false
        }

    }

    /**
     * Simple notice whose OK button also sends returnMessage "1" to the page, so the game can
     * resume.
     */
    private fun showReturnDialog(tip: String){
        MessageDialog.show(
            getString(R.string.sweet_hint),
            tip,
            getString(R.string.ok)
        ).setOkButtonClickListener { dialog, v ->
            agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
            false
        }
    }

    /**
     * Same clickLottery request as requestUserLotteryStatistics, but its reply goes to
     * NoAdUserLotteryCallback. It is used when no ad could be loaded, and logged-out users get
     * nothing.
     */
    fun noAdUserLotteryStatistics() {
        if (!UserManager.isLoggedIn()) return
        DataRepository.getInstance().clickLottery(stringCallback {
            onSuccess(NoAdUserLotteryCallback(this@GameFragment))
        })
    }

    /**
     * Two-step confirmation: confirming the first dialog shows a second one 1000 ms later, and
     * only confirming that one calls logoutUser.
     */
    fun showDestroyUserDialog() {
        MessageDialog.show(
            getString(R.string.sweet_hint),
            getString(R.string.destory_user_hint1),
            getString(R.string.ok),
            getString(R.string.cancel),
        ).setOkButtonClickListener { dialog, v ->
            postDelayed({
                    MessageDialog.show(
                        getString(R.string.sweet_hint),
                        getString(R.string.destory_user_hint2),
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    ).setOkButtonClickListener { dialog, v ->
                        DataRepository.getInstance().logoutUser(stringCallback(OnDestroyUserCallback(this@GameFragment)))
                        false
                    }
            }, 1000L)

            false
        }
    }

    /**
     * 发送token到web
     */
    fun sendTokenToJs() {
        agentWeb?.jsAccessEntrace?.quickCallJs(
            "tokenCallGame",
            UserManager.getToken()
        )
    }

    /**
     * 退出登录
     */
    fun showExitLoginDialog() {
        DialogHelper.showConfirmDialog(
            this, "退出登录", "确认退出登录吗？", "取消", "确认"
        ) {
            // 退出登录
            UserManager.clearUserInfo()

            // 跳转到登录页面
            val appid = sharedViewModel.getGameInfo().value?.wx_appid
            val secret = sharedViewModel.getGameInfo().value?.wx_secert
            val intent =
                if (appid.isNullOrEmpty() || secret.isNullOrEmpty()) {
                    Intent(activity, MainActivity::class.java)
                } else {
                    Intent(activity, WxLoginActivity::class.java)
                }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            hostActivity.finish()
            true
        }
    }

    /**
     * Preloads the next ad first, then sends {jsAdName, money} as JSON to the page's
     * adCloseCallGame handler.
     */
    fun sendAdCloseToJs(money: String?) {
        adReward.preloadAd()
        val androidJsBean = AndroidJsBean(jsAdName, money)
        agentWeb?.jsAccessEntrace?.quickCallJs("adCloseCallGame", Gson().toJson(androidJsBean))
    }

    /**
     * If the ad isn't ready, a load starts and the fragment checks once more after 3000 ms. If
     * it's still not ready, a tip is shown and the flow falls back to noAdUserLotteryStatistics,
     * so the draw still goes ahead without an ad.
     */
    fun tryRewardAd(){

        // If the ad is not ready, load it and check again after a delay
        if (!adReward.isRewardAdReady()) {
            showLoading()
            adReward.preloadAd()
            handler.postDelayed({
                if (adReward.isRewardAdReady()) {
                    requestUserLotteryStatistics()
                } else {
                    PopTip.show("网络开小差了！")
                    noAdUserLotteryStatistics()
                }
            }, 3000)
        }else{
            requestUserLotteryStatistics()
        }

    }

    /**
     * Handles the server reply from rewarded, for both the normal and the failure upload. A
     * missing or unparseable body shows a non-cancelable error and stops, so no countdown is set
     * and the page gets no adCloseCallGame.
     */
    fun rewardedCallBack(response: ResultResponse) {

        if (response.isSuccess) {
            var userStatisticsResultBean: UserStatisticsResultBean? = null
            if (response.data != null) {
                try {
                    userStatisticsResultBean =
                        GsonFactory.getGson().fromJson(response.data, object : TypeToken<UserStatisticsResultBean>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (userStatisticsResultBean == null) {
                MessageDialog.show(
                    getString(R.string.sweet_hint),
                    "奖励发放失败,(raffleStatistics2/raffleStatisticsFail2)接口返回数据异常。",
                    getString(R.string.ok)
                ).setCancelable(false)
                return
            }

            // An available_num of 0 sets noDrawsLeft, which makes showRewardAd show the no-draws
            // dialog from then on.
            if (userStatisticsResultBean.available_num == 0) noDrawsLeft = true

            drawsLeft = userStatisticsResultBean.available_num

            // Next ad time is picked at random within the configured minute range
            countdownMillis =
                if (TextUtils.equals(adEcpmInfo?.adNetworkPlatformName, "pangle")) {
                    ((countdownMinMinutes * 60000)..(countdownMaxMinutes * 60000)).shuffled().first().toLong()
                } else {
                    ((countdown2MinMinutes * 60000)..(countdown2MaxMinutes * 60000)).shuffled().first().toLong()
                }
            nextDrawTime = System.currentTimeMillis() + countdownMillis

            // Saves the next draw time on the server; initView and adRewardInit read it back
            // through getLotteryCountdown.
            DataRepository.getInstance().setLotteryCountdown(nextDrawTime, stringCallback { })

            // A positive price shows and tracks that amount; otherwise a fixed "0.01" is shown and
            // sent. In landscape games a MessageDialog is used, otherwise the coin dialog. Either
            // way the page is told only when the user closes it.
            if (userStatisticsResultBean.price > 0) {
                toastHelper?.show("恭喜你获得${userStatisticsResultBean.price}个金币")
                AdTracker.trackCoinEarned(null, null, userStatisticsResultBean.price.toInt())
                if (sharedViewModel.getGameInfo()?.value?.is_landscape == 1) {
                    MessageDialog.show(
                        getString(R.string.sweet_hint),
                        "恭喜你获得金币${userStatisticsResultBean.price}",
                        getString(R.string.know)
                    ).setOkButtonClickListener { dialog, v ->
                        sendAdCloseToJs(userStatisticsResultBean.price.toString())
                        dialog.dismiss()
                        true
                    }.setCancelable(false)
                } else {
                    DialogHelper.showCoinDialog(hostActivity, "恭喜你获得金币${userStatisticsResultBean.price}") {
                        sendAdCloseToJs(userStatisticsResultBean.price.toString())
                        true
                    }
                }
            } else {
                toastHelper?.show("恭喜你获得0.01个金币")
                if (sharedViewModel.getGameInfo()?.value?.is_landscape == 1) {
                    MessageDialog.show(
                        getString(R.string.sweet_hint),
                        "恭喜你获得金币0.01",
                        getString(R.string.know)
                    ).setOkButtonClickListener { dialog, v ->
                        dialog.dismiss()
                        sendAdCloseToJs("0.01")
                        true
                    }.setCancelable(false)
                } else {
                    DialogHelper.showCoinDialog(hostActivity, "恭喜你获得金币0.01") {
                        sendAdCloseToJs("0.01")
                        true
                    }
                }
            }

            if (userStatisticsResultBean.game_addiction_enable == 1) {
                LogUtils.iTag("xyz", "激励视频是否达标：" + userStatisticsResultBean.game_addiction_enable)
                val json = JSONObject()
                kotlin.runCatching {
                    val userInfo = UserManager.getUserInfo()
                    json.put("game_addiction_user_info", userInfo?.username)
                }
            }

        } else {
            PopTip.show("网络开小差了，金币不见了。 Error: " + response.code + ",Info: " + response.msg)
        }
    }

    /**
     * Does nothing when no user info is stored.
     */
    fun banUser() {
        val userInfo = UserManager.getUserInfo()
        if (userInfo != null) {
            val userId = userInfo.user_id
            DataRepository.getInstance().banUser(userId.toString(), stringCallback(BanUserCallback))
        }
    }

    /**
     * Does nothing for a logged-out user; the clickLottery reply goes to
     * RequestUserLotteryCallback.
     */
    fun requestUserLotteryStatistics() {
        if (!UserManager.isLoggedIn()) return
        DataRepository.getInstance().clickLottery(stringCallback {
            onSuccess(RequestUserLotteryCallback(this@GameFragment))
        })
    }

    fun requestUserLotteryStatisticsNum() {
        DataRepository.getInstance().getLotteryCount(stringCallback {
            onSuccess(LuckyNumCallback(this@GameFragment))
        })
    }

    /**
     * Builds the raffle report from the stored lottery bean, the ad info and the transaction ids.
     * It is serialized with fastjson, AES-encrypted with AesUtils.VIPARA, wrapped in
     * UserStatisticsAesBean and serialized again. isReplay selects the failure upload, which also
     * sends the network status; both replies go to rewardedCallBack.
     */
    fun rewarded(adEcpmInfo: GMAdEcpmInfo?, isReplay: Boolean) {
        val networkStatus = getNetworkStatus()

        // Without ad info, amount falls back to a fixed value: 30000.0 for a replay, otherwise
        // 35000.0.
        val amount = adEcpmInfo?.preEcpm?.toDouble() ?: if (isReplay) 30000.0 else 35000.0
        val lottery_key = userLotteryBean.lottery_key
        val lottery_name = userLotteryBean.lottery_name
        val platform = "1"
        val ad_platform = adEcpmInfo?.adNetworkPlatformName ?: ""
        val ad_id = adEcpmInfo?.adNetworkRitId ?: ""
        val request_id = adEcpmInfo?.requestId ?: ""
        val bidding_type = adEcpmInfo?.reqBiddingType ?: 0
        val lottery_code = userLotteryBean.lottery_code
        val network_platform = adEcpmInfo?.adNetworkPlatformName ?: ""
        val transactionId = mTransId
        val gdtTransId = mGdtTransId
        val raffleStatisticsBean = RaffleStatisticsBean(
            lottery_key, lottery_name,
            platform, ad_platform, ad_id, request_id, bidding_type,
            amount, networkStatus, lottery_code, network_platform, transactionId, gdtTransId
        )
        LogUtils.dTag("abc", "raffleStatisticsBean: $raffleStatisticsBean, adEcpmInfo: $adEcpmInfo")
        val encryptedData = AesUtils.aesEncrypt(JSON.toJSONString(raffleStatisticsBean), AesUtils.VIPARA)
        val raffleStatisticsAesBean = UserStatisticsAesBean(encryptedData)
        val aes = JSON.toJSONString(raffleStatisticsAesBean)
        if (!isReplay) {
            DataRepository.getInstance().uploadRaffleStatistics(
                aes,
                stringCallback {
                    onSuccess { rewardedCallBack(it) }
                }
            )
        } else {
            DataRepository.getInstance().uploadRaffleFailure(
                aes,
                networkStatus,
                stringCallback {
                    onSuccess { rewardedCallBack(it) }
                }
            )
        }
    }

    /**
     * Runs only when rewards are enabled and the device is not blacklisted.
     */
    fun adRewardInit() {
        if (AdConfig.isRewardEnabled() && !PrivacyPrefs.getBlackList()) {
            // The reward callback reads adEcpmInfo, mTransId and mGdtTransId from fields. They
            // must be stored by the ecpm callback first, or rewarded sends the fallback amount and
            // empty ids.
            adReward.initListener(null, null, null, {
                rewarded(adEcpmInfo, false)
            }, null, null, { ecpmInfo, trans_id, gdt_trans_id ->
                adEcpmInfo = ecpmInfo
                mTransId = trans_id
                mGdtTransId = gdt_trans_id
                LogUtils.dTag("abc", "adEcpmInfo: $adEcpmInfo")
                AdTracker.trackGiftReward(context)
            })
            // The replay listener only logs; it leaves the stored ad info and ids unchanged.
            adReward.initAgainListener(null, null, null, null, null, null, { ecpmInfo, trans_id, gdt_trans_id ->
                LogUtils.dTag("abc", "再看一个adEcpmInfo: $adEcpmInfo")
            })
            adReward.initLoader(requireActivity())
            DataRepository.getInstance().getLotteryCountdown(stringCallback {
                onSuccess(AdRewardInitCallback(this@GameFragment))
            })
        }
    }

    /**
     * Attaches the listener to the current countDownTimer, so it must be called after the timer is
     * created and before start.
     */
    fun bindCountDownListener(){
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(time: Long) {
                nextTimeView?.let {
                    it.text = "剩余福利: " + drawsLeft + "次" + "\n" +
                        "福利倒计时: " + timeFormat?.format(Date(time))
                }
            }

            // Resetting nextDrawTime to 0 lets the next showRewardAd get past the cooldown check,
            // and an ad preload starts if none is ready.
            override fun onFinish() {
                messageDialog?.dismiss()
                nextDrawTime = 0
                if (!adReward.isRewardAdReady()) {
                    adReward.preloadAd()
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Stopping the timer keeps it from ticking into a dialog after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
        toastHelper?.release()
        countDownTimer?.stop()
    }

    /**
     * Uploads the session length in seconds. For example, a resume at 1000 and a pause at 1600
     * send "600", along with the pause time, AES-encrypted the same way as the raffle report.
     */
    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
        pauseTimeSec = System.currentTimeMillis() / 1000

        val total_pause = (pauseTimeSec - resumeTimeSec).toString()

        val gameTimeInfoBean = GameTimeInfoBean(total_pause, pauseTimeSec.toString())
        val encryptedData = AesUtils.aesEncrypt(JSON.toJSONString(gameTimeInfoBean), AesUtils.VIPARA)
        val aesBean = AesBean(encryptedData)
        val aes = JSON.toJSONString(aesBean)
        DataRepository.getInstance().uploadOnlineTime(aes, stringCallback { })
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
        resumeTimeSec = System.currentTimeMillis() / 1000

    }
}
