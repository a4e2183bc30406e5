/*
 * Wraps a full-screen interstitial ad from the bytedance msdk SDK behind a small load, preload,
 * show and release API. load() creates the loader with a callback that logs each load event and
 * forwards it to caller lambdas. setListeners() builds the display listener, and show() attaches
 * it just before showing. The loader and listener are shared state: preload() and show() do
 * nothing until load() has created a loader. release() destroys the loader and clears the
 * listener.
 */
package com.game.cjgzxyone.gromore.insert

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.game.app.utils.AdTracker
import com.game.cjgzxyone.gromore.AdConfig

class AdInsertUtils {
    /**
     * Stays null until setListeners() runs, and show() passes whatever is here to the ad.
     */
    private var adListener: GMInterstitialFullAdListener? = null
    /**
     * Replaced on each load() call; while it is null, isAdReady() reports false and preload() and
     * show() do nothing.
     */
    private var loader: InterstitialLoader? = null

    companion object {
        const val TAG = ""
    }


    // 释放广告内存
    fun release() {
        // After release, setListeners() must run again before show(), because the listener is
        // cleared.
        loader?.destroy()
        adListener = null
    }

    // 检测广告是否准备就绪
    fun isAdReady(): Boolean {
        // Reports false when there is no loader or the loader has no ad object yet.
        return loader?.ad()?.isReady ?: false
    }

    /**
     * Every callback defaults to a no-op, so callers pass only the events they need. Each call
     * replaces the previous listener for the next show().
     */
    fun setListeners(
        showListener: () -> Unit = {},
        showFailListener: () -> Unit = {},
        clickListener: () -> Unit = {},
        closeListener: () -> Unit = {},
        completeListener: () -> Unit = {},
        errorListener: () -> Unit = {},
        skipListener: () -> Unit = {},
        openedListener: () -> Unit = {},
        leftApplicationListener: () -> Unit = {},
        rewardVerifyListener: () -> Unit = {}
    ) {
        adListener = InterstitialListener(
            showListener,
            showFailListener,
            clickListener,
            closeListener,
            completeListener,
            errorListener,
            skipListener,
            openedListener,
            leftApplicationListener,
            rewardVerifyListener
        )
    }
    /**
     * Only builds the loader and registers the callbacks; the actual fetch starts in preload().
     */
    fun load(
        activity: Activity,
        loadFailCallback: () -> Unit = {},
        loadSuccessCallback: () -> Unit = {},
        loadCacheCallback: () -> Unit = {}
    ) {
        loader = InterstitialLoader(
            activity,
            object: GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullLoadFail(error: AdError) {
                    LogUtils.iTag(TAG, "ad insert load fail; ${error.code}: ${error.message}")
                    loadFailCallback.invoke()
                }

                override fun onInterstitialFullAdLoad() {
                    LogUtils.iTag(TAG, "ad insert load success")
                    loadSuccessCallback.invoke()
                }

                override fun onInterstitialFullCached() {
                    LogUtils.iTag(TAG, "ad insert load cache success")
                    loadCacheCallback.invoke()
                }

            }
        )
    }

    // 预加载广告，已就绪时不重复加载
    fun preload() {
        // While a ready ad is waiting, repeated calls send no new request.
        if(isAdReady()) return
        // The ad unit id is read from AdConfig on each call.
        loader?.loadAd(AdConfig.AdSwitch.insertId())
    }

    fun show(activity: Activity) {
        // With no ad object, or one that isn't ready, this starts a preload instead of showing.
        // The show request is then dropped, and the caller must call show() again once the ad has
        // loaded.
        loader?.ad()?.let { ad ->
            if (isAdReady()) {
                // Attached right before showing, so the latest setListeners() lambdas receive this
                // display's events.
                ad.setAdInterstitialFullListener(adListener)
                ad.showAd(activity)
            } else {
                preload()
            }
        } ?: preload()
    }

    /**
     * Each SDK event logs first, then some report to AdTracker, and only then is the matching
     * caller lambda invoked.
     */
    class InterstitialListener(
        private val showListener: () -> Unit,
        private val showFailListener: () -> Unit,
        private val clickListener: () -> Unit,
        private val closeListener: () -> Unit,
        private val completeListener: () -> Unit,
        private val errorListener: () -> Unit,
        private val skipListener: () -> Unit,
        private val openedListener: () -> Unit,
        private val leftApplicationListener: () -> Unit,
        private val rewardVerifyListener: () -> Unit
    ): GMInterstitialFullAdListener {
        override fun onInterstitialFullShow() {
            LogUtils.iTag(TAG, "")
            AdTracker.trackAdShow("")
            showListener()
        }

        /**
         * A show failure is logged with its code and message but not reported to AdTracker.
         */
        override fun onInterstitialFullShowFail(adError: AdError) {
            LogUtils.iTag(TAG, "${adError.code}: ${adError.message}")
            showFailListener()
        }

        override fun onInterstitialFullClick() {
            LogUtils.iTag(TAG, "")
            AdTracker.trackAdClick("")
            clickListener()
        }

        override fun onInterstitialFullClosed() {
            LogUtils.iTag(TAG, "")
            closeListener()
        }

        override fun onSkippedVideo() {
            LogUtils.iTag(TAG, "")
            // Skip, complete and video error report "skip", "success" and "fail" respectively as
            // the AdTracker result.
            AdTracker.trackAdResult("", result = "skip")
            skipListener()
        }

        override fun onVideoComplete() {
            LogUtils.iTag(TAG, "插屏广告播放完成")
            AdTracker.trackAdResult("", result = "success")
            completeListener()
        }

        override fun onVideoError() {
            LogUtils.iTag(TAG, "插屏广告播放出错")
            AdTracker.trackAdResult("", result = "fail")
            errorListener()
        }

        override fun onRewardVerify(rewardItem: RewardItem) {
            // Only the reward's custom data is logged; the RewardItem itself is not passed to
            // rewardVerifyListener.
            LogUtils.iTag(TAG, "${rewardItem.customData}")
            rewardVerifyListener()
        }

        override fun onAdOpened() {
            LogUtils.iTag(TAG, "")
            openedListener()
        }

        override fun onAdLeftApplication() {
            LogUtils.iTag(TAG, "插屏广告 leftApplication")
            leftApplicationListener()
        }

    }
}
