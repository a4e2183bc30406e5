/*
 * Loads splash ads sized to the screen, with the timeout and preload flag fixed at construction,
 * and keeps the current ad for getAd() until destroy().
 */
package com.game.cjgzxyone.gromore.splash

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash

/**
 * 加载开屏广告：每次加载新建一个 [GMSplashAd]，素材按屏幕大小请求
 *
 * @param timeOut 加载超时（毫秒）
 * @param splashPreLoad 是否预加载下次的开屏素材
 */
class SplashAdLoader(
    private val activity: Activity,
    private val timeOut: Int,
    private val splashPreLoad: Boolean,
    private val loadCallback: GMSplashAdLoadCallback,
    private val adListener: GMSplashAdListener
) {
    private var splashAd: GMSplashAd? = null

    fun getAd(): GMSplashAd? = splashAd

    fun loadAd(adUnitId: String) {
        // The previous splash ad is destroyed first, so repeated loads keep at most one live
        // instance here.
        splashAd?.destroy()
        val metrics = activity.resources.displayMetrics
        val slot = GMAdSlotSplash.Builder()
            .setImageAdSize(metrics.widthPixels, metrics.heightPixels)
            .setTimeOut(timeOut)
            .setSplashPreLoad(splashPreLoad)
            .build()
        splashAd = GMSplashAd(activity, adUnitId).also {
            // The display listener is attached before loading, so it is in place by the time the
            // loaded ad can be shown.
            it.setAdSplashListener(adListener)
            it.loadAd(slot, loadCallback)
        }
    }

    fun destroy() {
        splashAd?.destroy()
        splashAd = null
    }
}
