/*
 * Wraps a GroMore splash ad into a fixed call order: register callbacks, build a loader that
 * carries them, then request and show the ad. initListener must run before initLoader, because
 * initLoader passes the stored listener into the loader and returns early without one. Each show
 * event logs, reports to AdTracker, then calls the caller's matching lambda. refreshAd and showAd
 * both check the loader's current ad for readiness, so a ready ad is not reloaded and an unready
 * one is loaded instead of shown.
 */
package com.game.cjgzxyone.gromore.splash

import android.app.Activity
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.game.cjgzxyone.gromore.AdConfig
import com.game.app.utils.AdTracker

class AdSplashUtils {
    private var splashAdLoader: SplashAdLoader? = null
    private var adListener: GMSplashAdListener? = null

    /**
     * Also drops the listener, so initListener must run again before initLoader can build a new
     * loader.
     */
    fun release() {
        splashAdLoader?.destroy()
        adListener = null
    }

    /**
     * Every lambda defaults to a no-op, so callers pass only the events they need. Calling this
     * again replaces the field, but a loader already built keeps the listener it was given.
     */
    fun initListener(
        clickListener: () -> Unit = {},
        showListener: () -> Unit = {},
        showFailListener: () -> Unit = {},
        skipListener: () -> Unit = {},
        dismissListener: () -> Unit = {}
    ) {

        adListener = object : GMSplashAdListener {
            override fun onAdShow() {
                LogUtils.iTag(TAG, "splash ad show")
                AdTracker.reportShow("")
                showListener.invoke()
            }

            override fun onAdShowFail(adError: AdError) {
                LogUtils.iTag(TAG, "splash ad show fail; ${adError.code}: ${adError.message}")
                // The error code becomes the map key and the message its value, e.g. code 4011
                // gives "4011" mapped to the message.
                AdTracker.reportShowResult("", status = "fail", params = mapOf(adError.code.toString() to adError.message))
                showFailListener.invoke()
            }

            override fun onAdDismiss() {
                LogUtils.iTag(TAG, "splash ad show dismiss")
                AdTracker.reportShowResult("", status = "success")
                dismissListener.invoke()
            }

            override fun onAdClicked() {
                LogUtils.iTag(TAG, "splash ad click")
                AdTracker.reportClick("")
                clickListener.invoke()
            }

            override fun onAdSkip() {
                LogUtils.iTag(TAG, "splash ad show skip")
                AdTracker.reportShowResult("", status = "skip")
                skipListener.invoke()
            }
        }
    }

    /**
     * Only builds the loader; nothing is requested until refreshAd or showAd runs. The two
     * callbacks report loading only, while show events go to the listener from initListener.
     */
    fun initLoader(
        activity: Activity,
        timeOut: Int,
        failCallback: () -> Unit = {},
        successCallback: () -> Unit = {}
    ) {
        // The loader needs the show listener, so initListener must be called first
        if (adListener == null) {
            LogUtils.eTag(TAG, "先要初始化监听")
            return
        }
        splashAdLoader = SplashAdLoader(
            activity, timeOut, false, object : GMSplashAdLoadCallback {
                override fun onSplashAdLoadFail(adError: AdError) {
                    LogUtils.iTag(TAG, "splash ad load fail; ${adError.code}: ${adError.message}")
                    failCallback.invoke()
                }

                override fun onSplashAdLoadSuccess() {
                    LogUtils.iTag(TAG, "splash ad load success")
                    successCallback.invoke()
                }

                @Deprecated("Deprecated")
                override fun onAdLoadTimeout() {
                }
            }, adListener!!
        )
    }

    /**
     * Does nothing if initLoader has not built a loader, since both calls go through the null-safe
     * reference.
     */
    fun refreshAd() {
        if (splashAdLoader?.getAd()?.isReady == true) {
            return
        }
        splashAdLoader?.loadAd(AdConfig.AdSwitch.getSplashAdUnitId())
    }

    /**
     * When no ready ad exists this call only starts a load, so the caller waits for
     * successCallback and calls again to display it.
     */
    fun showAd(containerView: ViewGroup) {
        val splash = splashAdLoader?.getAd()
        if (splash?.isReady == true) {
            splash.showAd(containerView)
        } else {
            refreshAd()
        }
    }

    companion object {
        private const val TAG = ""
    }

}
