/*
 * Wraps one banner ad and forwards lifecycle calls to it. Every load reuses the listeners given at
 * construction. pause, resume and destroy do nothing when no ad exists.
 */
package com.game.cjgzxyone.gromore.banner

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner

/**
 * 持有当前的 Banner 广告；重新加载时先销毁旧的那个
 */
class BannerAdHolder(
    private val activity: Activity,
    private val loadCallback: GMBannerAdLoadCallback,
    private val adListener: GMBannerAdListener?,
    private val nativeToBannerListener: GMNativeToBannerListener
) {
    private var bannerAd: GMBannerAd? = null

    /**
     * May return an ad whose load has not finished yet.
     */
    fun getAd(): GMBannerAd? = bannerAd

    fun loadAd(adUnitId: String) {
        // Destroying the previous ad before the field points at the new one keeps only one ad
        // alive.
        bannerAd?.destroy()
        // 320x50 dp 的标准 Banner
        val slot = GMAdSlotBanner.Builder()
            .setImageAdSize(320, 50)
            .build()
        bannerAd = GMBannerAd(activity, adUnitId).also {
            it.setAdBannerListener(adListener)
            it.setNativeToBannerListener(nativeToBannerListener)
            it.loadAd(slot, loadCallback)
        }
    }

    fun pause() {
        bannerAd?.onPause()
    }

    fun resume() {
        bannerAd?.onResume()
    }

    fun destroy() {
        bannerAd?.destroy()
        // Clearing the field turns later pause and resume calls into no-ops; loadAd still works
        // afterwards.
        bannerAd = null
    }
}
