/*
 * Builds an interstitial full-screen ad request whose orientation matches the activity at the
 * moment of loading. It keeps the latest ad so callers can fetch it with ad() once loadCallback
 * reports it loaded, and destroy() releases it and clears the reference.
 */
package com.game.cjgzxyone.gromore.insert

import android.app.Activity
import android.content.res.Configuration
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull

/**
 * 加载插屏（插全屏）广告，方向跟随当前页面
 */
class InterstitialLoader(
    private val activity: Activity,
    private val loadCallback: GMInterstitialFullAdLoadCallback
) {
    private var interstitialAd: GMInterstitialFullAd? = null

    fun ad(): GMInterstitialFullAd? = interstitialAd

    fun loadAd(adUnitId: String) {
        // Any orientation other than landscape, including undefined, is requested as portrait (1);
        // landscape sends 2.
        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val slot = GMAdSlotInterstitialFull.Builder()
            .setOrientation(if (landscape) 2 else 1)
            .build()
        interstitialAd = GMInterstitialFullAd(activity, adUnitId).also {
            it.loadAd(slot, loadCallback)
        }
    }

    fun destroy() {
        interstitialAd?.destroy()
        interstitialAd = null
    }
}
