/*
 * Manages one banner ad per instance: a BannerAdHolder loads and holds the ad, and the nested
 * listener sends its events to AdTracker and to caller callbacks. Call initListener before
 * initLoader, because the holder receives adListener when it is built and never sees a listener
 * set later. showIn then attaches a ready banner to a FrameLayout or starts a load. A successful
 * load only fires loadSuccessCallback, so the caller must call showIn again to display it. The
 * last container given to showIn is emptied on load failure, on close and before each new showIn.
 */
package com.game.cjgzxyone.gromore.banner

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener
import com.game.cjgzxyone.gromore.AdConfig
import com.game.app.utils.AdTracker

class AdBannerUtils {

    var holder: BannerAdHolder? = null
    var adListener: GMBannerAdListener? = null
    var container: FrameLayout? = null

    /**
     * Created once per instance on first use and passed to every holder that initLoader builds.
     */
    val nativeToBannerListener: GMNativeToBannerListener by lazy {
        GMNativeToBannerListener()
    }

    /**
     * Keeps the holder and container references, so later calls still go to this same holder.
     */
    fun release() {
        holder?.destroy()
        adListener = null
    }

    fun clearContainer() {
        // Removes every child of the container, not just the banner view.
        container?.removeAllViews()
    }

    fun initListener(
        openedListener: () -> Unit = {},
        leftApplicationListener: () -> Unit = {},
        closeListener: () -> Unit = {},
        clickListener: () -> Unit = {},
        showListener: () -> Unit = {},
        showFailListener: () -> Unit = {}
    ) {
        adListener = AdBannerListener(
            openedListener,
            leftApplicationListener,
            this,
            closeListener,
            clickListener,
            showListener,
            showFailListener
        )
    }

    fun initLoader(
        activity: Activity,
        loadFailCallback: () -> Unit = {},
        loadSuccessCallback: () -> Unit = {}
    ) {
        // Replaces any earlier holder without destroying it, so release only reaches the newest
        // one.
        holder = BannerAdHolder(
            activity,
            object : GMBannerAdLoadCallback {

                override fun onAdLoaded() {
                    LogUtils.iTag("phh", "ad banner load success")
                    loadSuccessCallback()
                }

                override fun onAdFailedToLoad(error: AdError) {
                    LogUtils.iTag(
                        "phh",
                        "ad banner load fail; ${error.code}: ${error.message}"
                    )
                    // Empties the current container so no stale banner stays visible after a
                    // failed load.
                    clearContainer()
                    loadFailCallback()
                }
            },
            adListener,
            nativeToBannerListener
        )
    }

    // Requests a new banner only when no ready ad is held.
    fun loadIfNotReady() {
        val ad = holder?.getAd()
        // With no holder yet, the safe call skips both the load and the bannerId lookup.
        if (ad == null || !ad.isReady) holder?.loadAd(AdConfig.AdSwitch.bannerId())
    }

    fun pause() {
        holder?.pause()
    }

    fun resume() {
        holder?.resume()
    }

    fun showIn(adBannerContainer: FrameLayout) {
        // Clears the old container before switching, so the banner view is never attached to two
        // parents.
        clearContainer()
        container = adBannerContainer
        val ad = holder?.getAd()
        // A missing or unready ad triggers a load instead, and nothing is added until showIn runs
        // again.
        if (ad != null && ad.isReady) adBannerContainer.addView(holder?.getAd()?.bannerView)
        else loadIfNotReady()
    }

    class AdBannerListener(
        private val openedListener: () -> Unit,
        private val leftApplicationListener: () -> Unit,
        private val utils: AdBannerUtils,
        private val closeListener: () -> Unit,
        private val clickListener: () -> Unit,
        private val showListener: () -> Unit,
        private val showFailListener: () -> Unit
    ) : GMBannerAdListener {

        override fun onAdOpened() {
            LogUtils.iTag("phh", "ad banner opened")
            openedListener()
        }

        override fun onAdLeftApplication() {
            LogUtils.iTag("phh", "ad banner leftApplication")
            leftApplicationListener()
        }

        override fun onAdClosed() {
            LogUtils.iTag("phh", "ad banner closed")
            // A close is recorded as a successful result, and a show failure below as a failed
            // one.
            AdTracker.trackAdResult(AD_TYPE, result = "success")
            utils.clearContainer()
            closeListener()
        }

        override fun onAdClicked() {
            LogUtils.iTag("phh", "ad banner click")
            AdTracker.trackAdClick(AD_TYPE)
            clickListener()
        }

        override fun onAdShow() {
            LogUtils.iTag("phh", "ad banner show")
            AdTracker.trackAdShow(AD_TYPE)
            showListener()
        }

        override fun onAdShowFail(adError: AdError) {
            LogUtils.iTag("phh", "ad banner show fail; ${adError.code}: ${adError.message}")
            AdTracker.trackAdResult(AD_TYPE, result = "fail")
            showFailListener()
        }
    }

    companion object {
        /**
         * Type label sent with every AdTracker call from the listener.
         */
        private const val AD_TYPE = "AD_BANNER"
    }
}
