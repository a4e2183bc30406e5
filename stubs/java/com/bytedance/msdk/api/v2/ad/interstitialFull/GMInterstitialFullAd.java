// Stand-in for the GroMore ad SDK: an interstitial (full-screen) ad of one ad unit (loads, shows, closes).
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.base.TTBaseAd;

/**
 * After a successful load isReady() is true until the ad is shown once. A show runs, in order on
 * the main looper: onInterstitialFullShow, onVideoComplete, onInterstitialFullClosed.
 */
public class GMInterstitialFullAd {
    private final String adUnitId;
    private volatile GMInterstitialFullAdListener listener;
    private volatile TTBaseAd loadedAd;
    private volatile boolean destroyed;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, final GMInterstitialFullAdLoadCallback callback) {
        TTBaseAd.load(adUnitId, new TTBaseAd.LoadListener() {
            @Override
            public void onLoaded(TTBaseAd ad) {
                if (destroyed) {
                    ad.release();
                    return;
                }
                loadedAd = ad;
                callback.onInterstitialFullAdLoad();
                callback.onInterstitialFullCached();
            }

            @Override
            public void onFailed(AdError error) {
                if (!destroyed) callback.onInterstitialFullLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final TTBaseAd ad = loadedAd;
        if (ad == null || destroyed) {
            TTBaseAd.post(() -> {
                GMInterstitialFullAdListener l = listener;
                if (l != null) l.onInterstitialFullShowFail(new AdError(AdError.ERROR_CODE_AD_NOT_READY, "interstitial ad is not ready"));
            });
            return;
        }
        loadedAd = null;
        ad.release();
        TTBaseAd.post(() -> {
            GMInterstitialFullAdListener l = listener;
            if (l != null) l.onInterstitialFullShow();
        });
        TTBaseAd.post(() -> {
            GMInterstitialFullAdListener l = listener;
            if (l != null) l.onVideoComplete();
        });
        TTBaseAd.post(() -> {
            GMInterstitialFullAdListener l = listener;
            if (l != null) l.onInterstitialFullClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        TTBaseAd ad = loadedAd;
        if (ad != null) ad.release();
        loadedAd = null;
    }
}
