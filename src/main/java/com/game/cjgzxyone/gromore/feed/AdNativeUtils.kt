/*
 * Shared holder for a single native ad. loadAd releases whatever is held, starts a new request,
 * stores the first ad returned and calls onLoaded. renderAd then puts that ad's view into a
 * container, and release destroys both the ad and the loader. Because the state is global, a load
 * from one screen replaces another screen's ad.
 */
package com.game.cjgzxyone.gromore.feed

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.game.cjgzxyone.gromore.AdConfig

/**
 * 弹窗里的信息流广告：一次只持有一条。游戏配置里没有单独的信息流广告位，使用 Banner 广告位 ID
 */
object AdNativeUtils {
    private const val TAG = ""

    private var nativeLoader: GMUnifiedNativeAd? = null
    private var nativeAd: GMNativeAd? = null

    fun loadAd(activity: Activity, onLoaded: () -> Unit) {
        release()
        val loader = GMUnifiedNativeAd(activity, AdConfig.AdSwitch.bannerId())
        nativeLoader = loader
        val slot = GMAdSlotNative.Builder().build()
        loader.loadAd(slot, object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: List<GMNativeAd>) {
                // A release or a newer load since this request drops the result
                if (nativeLoader !== loader) return
                // An empty list returns before assigning, so nativeAd stays null and onLoaded is
                // not called. From a list of several ads, only the first is kept.
                nativeAd = ads.firstOrNull() ?: return
                LogUtils.iTag(TAG, "native ad load success")
                onLoaded()
            }

            // Failure only logs, so onLoaded never runs and renderAd stays a no-op.
            override fun onAdLoadedFail(adError: AdError) {
                LogUtils.iTag(TAG, "native ad load fail; ${adError.code}: ${adError.message}")
            }
        })
    }

    fun renderAd(container: FrameLayout) {
        val ad = nativeAd ?: return
        ad.render()
        // A View can have only one parent, so the view is detached from any earlier container
        // first; otherwise addView would throw.
        val view = ad.expressView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
    }

    fun release() {
        nativeAd?.destroy()
        nativeAd = null
        nativeLoader?.destroy()
        nativeLoader = null
    }
}
