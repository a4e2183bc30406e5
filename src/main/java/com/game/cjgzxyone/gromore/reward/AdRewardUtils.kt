/*
 * Wraps a GroMore rewarded-video ad. One object owns a loader, two event listeners and a request
 * flag, and callers drive it in order: initLoader, then initListener and initAgainListener, then
 * preloadAd and showRewardAd, and finally release. Loading sets the requested flag and every load
 * callback clears it, so at most one request is in flight. Showing attaches both listeners to the
 * loaded ad just before display. Each listener logs and tracks events and forwards them to caller
 * lambdas; on reward verification it reads the ad's show eCPM back through the owning object
 * before calling the verify lambda.
 */
package com.game.cjgzxyone.gromore.reward

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.game.cjgzxyone.gromore.AdConfig
import com.game.app.utils.AdTracker
import com.kongzue.dialogx.dialogs.PopTip

class AdRewardUtils {

    companion object {
        private const val TAG = ""
    }

    /**
     * Null until initLoader runs. While it is null, preloadAd and showRewardAd do nothing and
     * isRewardAdReady returns false. The nested listeners read it to fetch the shown ad's eCPM.
     */
    private var rewardAdLoader: RewardAdLoader? = null
    private var rewardListener: GMRewardedAdListener? = null
    private var replayListener: GMRewardedAdListener? = null
    /**
     * True from a preloadAd that reached a loader until the next load callback (fail, load or
     * cached), so repeated preloadAd calls do not stack requests.
     */
    private var requested = false

    /**
     * Releases the loader and drops both listeners. The loader reference itself and the requested
     * flag are left as they are, so later calls still see the same loader object.
     */
    fun release() {
        rewardAdLoader?.release()
        rewardListener = null
        replayListener = null
    }

    /**
     * Builds the listener attached as the play-again listener on the next showRewardAd; a later
     * call replaces the earlier one. Optional lambdas default to empty and may be null, in which
     * case that event is only logged. verifyListener has no default and must be given.
     */
    fun initAgainListener(showListener: (() -> Unit)? = {}, showFailListener: (() -> Unit)? = {}, clickListener: (() -> Unit)? = {}, closeListener: (() -> Unit)? = {}, completeListener: (() -> Unit)? = {}, errorListener: (() -> Unit)? = {}, verifyListener: (ecpmInfo: GMAdEcpmInfo, transId: String, customData: String) -> Unit, skipListener: (() -> Unit)? = {}) {
        replayListener = ReplayRewardListener(
            showListener,
            showFailListener,
            clickListener,
            closeListener,
            completeListener,
            errorListener,
            this,
            verifyListener,
            skipListener,
        )
    }

    /**
     * Same construction as initAgainListener but for the main playback. If it has not run before
     * showRewardAd, the ad is shown with a null reward listener.
     */
    fun initListener(showListener: (() -> Unit)? = {}, showFailListener: (() -> Unit)? = {}, clickListener: (() -> Unit)? = {}, closeListener: (() -> Unit)? = {}, completeListener: (() -> Unit)? = {}, errorListener: (() -> Unit)? = {}, verifyListener: (ecpmInfo: GMAdEcpmInfo, transId: String, customData: String) -> Unit, skipListener: (() -> Unit)? = {}) {
        rewardListener = RewardListener(
            showListener,
            showFailListener,
            clickListener,
            closeListener,
            completeListener,
            errorListener,
            this,
            verifyListener,
            skipListener,
        )
    }

    /**
     * Replaces any previous loader. All three load outcomes clear requested, so after a failure
     * the next preloadAd can try again. Each callback runs after that reset, so calling preloadAd
     * from inside it is not blocked.
     */
    fun initLoader(activity: Activity, loadFailCallback: () -> Unit = {}, loadSuccessCallback: () -> Unit = {}, loadCachedCallback: () -> Unit = {}) {
        rewardAdLoader = RewardAdLoader(activity, object : GMRewardedAdLoadCallback {
            override fun onRewardVideoLoadFail(error: AdError) {
                LogUtils.iTag(TAG, "reward ad load fail; ${error.code}: ${error.message}")
                requested = false
                loadFailCallback()
            }

            override fun onRewardVideoAdLoad() {
                LogUtils.iTag(TAG, "reward ad load success")
                requested = false
                loadSuccessCallback()
            }

            override fun onRewardVideoCached() {
                LogUtils.iTag(TAG, "reward ad load cache success")
                requested = false
                loadCachedCallback()
            }
        })
    }

    /**
     * True only when a loader exists, holds an ad, and that ad reports ready; a null anywhere
     * along the chain gives false.
     */
    fun isRewardAdReady(): Boolean {
        return rewardAdLoader?.getRewardAd()?.isReady == true
    }

    /**
     * Example: the first call with a loader and no ready ad starts a load and sets requested to
     * true, and a second call before any callback returns at the first check. With no loader, the
     * safe call skips loadAd and requested stays false.
     */
    fun preloadAd() {
        if (requested) {
            return
        }
        if (rewardAdLoader?.getRewardAd()?.isReady == true) {
            return
        }
        rewardAdLoader?.loadAd(AdConfig.rewardAdId(), 1)
        requested = rewardAdLoader != null
    }

    /**
     * Shows only an ad that is already ready. Otherwise it starts a preload and returns without
     * showing, so the caller has to call again once a load callback has fired.
     */
    fun showRewardAd(activity: Activity) {
        val rewardAd = rewardAdLoader?.getRewardAd()
        if (rewardAd == null || !rewardAd.isReady) {
            preloadAd()
            return
        }

        // Listeners are attached at show time, so initListener and initAgainListener calls made
        // after loading but before this call still take effect.
        rewardAd.setRewardAdListener(rewardListener)
        rewardAd.setRewardPlayAgainListener(replayListener)
        rewardAd.showRewardAd(activity)
    }

    /**
     * Handles events of the play-again run and matches RewardListener except for its log text. It
     * holds the owning AdRewardUtils so it can reach the private loader when a reward is verified.
     */
    internal class ReplayRewardListener(private val showListener: (() -> Unit)?, private val showFailListener: (() -> Unit)?, private val clickListener: (() -> Unit)?, private val closeListener: (() -> Unit)?, private val completeListener: (() -> Unit)?, private val errorListener: (() -> Unit)?, private val utils: AdRewardUtils, private val verifyListener: (ecpmInfo: GMAdEcpmInfo, transId: String, customData: String) -> Unit, private val skipListener: (() -> Unit)?) : GMRewardedAdListener {
        override fun onRewardedAdShow() {
            LogUtils.iTag(TAG, "reward ad show")
            // Show and click are reported to AdTracker before the caller lambda runs; close,
            // complete and skip are not tracked.
            AdTracker.trackAdShow("")
            showListener?.invoke()
        }

        override fun onRewardClick() {
            LogUtils.iTag(TAG, "reward ad click")
            AdTracker.trackAdClick("")
            clickListener?.invoke()
        }

        override fun onRewardedAdClosed() {
            LogUtils.iTag(TAG, "reward ad close")
            closeListener?.invoke()
        }

        override fun onVideoComplete() {
            LogUtils.iTag(TAG, "reward ad complete")
            completeListener?.invoke()
        }

        override fun onVideoError() {
            LogUtils.iTag(TAG, "reward ad error")
            // Only video errors are tracked as a failed result; onRewardedAdShowFail just logs and
            // forwards.
            AdTracker.trackAdResult("", result = "fail")
            errorListener?.invoke()
        }

        /**
         * The reward path runs only when customData is present and its server-side-verify flag is
         * true; otherwise nothing is called. A missing or non-Boolean flag, or a non-String
         * transId, throws inside the try and ends in the error tip below, with no verify call.
         */
        override fun onRewardVerify(rewardItem: RewardItem) {
            try {
                val original: Map<String, Any>? = rewardItem.customData
                if (original != null) {
                    val isGroMoreServerSideVerify = original["isGroMoreServerSideVerify"] as Boolean
                    LogUtils.dTag(TAG, "再看一个rewardItem isGroMoreServerSideVerify: " + original["transId"] + ", KEY_GDT_TRANS_ID: " + original["transId"])
                    if (isGroMoreServerSideVerify) {
                        rewardItem.rewardVerify()
                        val reason = original["reason"]
                        Log.d("TAG", "再看一个rewardItem，开发者服务器回传的reason，开发者不传时为空: $reason")
                        // a missing reason is treated like a failed check
                        if (reason == 0 || reason == 20000) {
                            // Example: reason 0 or 20000, with a loaded ad whose getShowEcpm
                            // returns a value, calls verifyListener once. Any other reason shows
                            // the tip instead, and a null eCPM skips the call without any message.
                            if (utils.rewardAdLoader != null && utils.rewardAdLoader?.getRewardAd() != null) {
                                val ecpmInfo = utils.rewardAdLoader?.getRewardAd()?.getShowEcpm()
                                LogUtils.iTag(TAG, "再看一个reward ad verify: " + ecpmInfo?.adnName + "" + ecpmInfo?.preEcpm)
                                if (ecpmInfo != null) {
                                    // The transId and customData arguments both receive the same
                                    // transId entry.
                                    verifyListener.invoke(ecpmInfo, original["transId"] as String, original["transId"] as String)
                                }
                            }
                        } else {
                            PopTip.show("")
                        }

                        // The error fields are read for logging only and do not change which
                        // branch above ran.
                        val errorCode = original["errorCode"]
                        if (errorCode != null) {
                            val errorMsg = original["errorMsg"]
                            Log.d("", "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或者20000：errorCode:$errorCode, errMsg: $errorMsg")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in the verification path, including the casts above, is caught
                // here, so the path ends with a tip and never throws out to the SDK caller.
                PopTip.show("应用异常,请反馈")
                e.printStackTrace()
            }
        }

        override fun onSkippedVideo() {
            LogUtils.iTag(TAG, "reward ad skip")
            skipListener?.invoke()
        }

        override fun onRewardedAdShowFail(error: AdError) {
            LogUtils.iTag(TAG, "reward ad fail; ${error.code}: ${error.message}")
            showFailListener?.invoke()
        }
    }

    /**
     * Handles events of the main playback and is attached as the reward listener in showRewardAd.
     * Its verification flow is the same as ReplayRewardListener's, so keeping the two in step
     * means editing both.
     */
    internal class RewardListener(private val showListener: (() -> Unit)?, private val showFailListener: (() -> Unit)?, private val clickListener: (() -> Unit)?, private val closeListener: (() -> Unit)?, private val completeListener: (() -> Unit)?, private val errorListener: (() -> Unit)?, private val utils: AdRewardUtils, private val verifyListener: (ecpmInfo: GMAdEcpmInfo, transId: String, customData: String) -> Unit, private val skipListener: (() -> Unit)?) : GMRewardedAdListener {
        override fun onRewardedAdShow() {
            LogUtils.iTag(TAG, "reward ad show")
            AdTracker.trackAdShow("")
            showListener?.invoke()
        }

        override fun onRewardClick() {
            LogUtils.iTag(TAG, "reward ad click")
            AdTracker.trackAdClick("")
            clickListener?.invoke()
        }

        override fun onRewardedAdClosed() {
            LogUtils.iTag(TAG, "reward ad close")
            closeListener?.invoke()
        }

        override fun onVideoComplete() {
            LogUtils.iTag(TAG, "reward ad complete")
            completeListener?.invoke()
        }

        override fun onVideoError() {
            LogUtils.iTag(TAG, "reward ad error")
            AdTracker.trackAdResult("", result = "fail")
            errorListener?.invoke()
        }

        /**
         * Same rules as the replay listener: reason 0 or 20000 plus a non-null show eCPM is the
         * only path to verifyListener.
         */
        override fun onRewardVerify(rewardItem: RewardItem) {
            try {
                val original: Map<String, Any>? = rewardItem.customData
                if (original != null) {
                    val isGroMoreServerSideVerify = original["isGroMoreServerSideVerify"] as Boolean
                    LogUtils.dTag(TAG, "rewardItem isGroMoreServerSideVerify: " + original["transId"] + ", KEY_GDT_TRANS_ID: " + original["transId"])
                    if (isGroMoreServerSideVerify) {
                        rewardItem.rewardVerify()
                        val reason = original["reason"]
                        Log.d("TAG", "rewardItem，开发者服务器回传的reason，开发者不传时为空: $reason")
                        // a missing reason is treated like a failed check
                        if (reason == 0 || reason == 20000) {
                            if (utils.rewardAdLoader != null && utils.rewardAdLoader?.getRewardAd() != null) {
                                val ecpmInfo = utils.rewardAdLoader?.getRewardAd()?.getShowEcpm()
                                LogUtils.iTag(TAG, "reward ad verify: " + ecpmInfo?.adnName + "" + ecpmInfo?.preEcpm)
                                if (ecpmInfo != null) {
                                    // transId is passed for both string arguments, as in the
                                    // replay listener.
                                    verifyListener.invoke(ecpmInfo, original["transId"] as String, original["transId"] as String)
                                }
                            }
                        } else {
                            PopTip.show("")
                        }

                        val errorCode = original["errorCode"]
                        if (errorCode != null) {
                            val errorMsg = original["errorMsg"]
                            Log.d("TAG", "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或者20000：errorCode:$errorCode, errMsg: $errorMsg")
                        }
                    }
                }
            } catch (e: Exception) {
                PopTip.show("应用异常,请反馈")
                e.printStackTrace()
            }
        }

        override fun onSkippedVideo() {
            LogUtils.iTag(TAG, "reward ad skip")
            skipListener?.invoke()
        }

        /**
         * A show failure is logged and forwarded but not tracked, and requested is not touched, so
         * the caller decides whether to preload again.
         */
        override fun onRewardedAdShowFail(error: AdError) {
            LogUtils.iTag(TAG, "reward ad fail; ${error.code}: ${error.message}")
            showFailListener?.invoke()
        }
    }
}
