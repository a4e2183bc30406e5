// Stand-in for the GroMore ad SDK: a splash ad of one ad unit (loads, shows into the container, counts down, dismisses).
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.msdk.base.TTBaseAd;

/**
 * After a successful load isReady() is true until the ad is shown once. showAd adds a plain ad
 * view (with a "跳过" skip label) to the container and calls onAdShow; a tap on the view calls
 * onAdClicked, a tap on the label onAdSkip, and when the countdown ends onAdDismiss.
 */
public class GMSplashAd {
    /** How long a shown splash stays before it is dismissed. */
    private static final long SHOW_DURATION_MS = 5000;

    private final String adUnitId;
    private volatile GMSplashAdListener listener;
    private volatile TTBaseAd loadedAd;
    private volatile boolean destroyed;
    private GMAdSlotSplash slot;
    private Runnable countdown;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, final GMSplashAdLoadCallback callback) {
        this.slot = adSlot;
        TTBaseAd.load(adUnitId, new TTBaseAd.LoadListener() {
            @Override
            public void onLoaded(TTBaseAd ad) {
                if (destroyed) {
                    ad.release();
                    return;
                }
                loadedAd = ad;
                callback.onSplashAdLoadSuccess();
            }

            @Override
            public void onFailed(AdError error) {
                if (!destroyed) callback.onSplashAdLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void showAd(ViewGroup container) {
        final TTBaseAd ad = loadedAd;
        if (ad == null || destroyed || container == null) {
            TTBaseAd.post(() -> {
                GMSplashAdListener l = listener;
                if (l != null) l.onAdShowFail(new AdError(AdError.ERROR_CODE_AD_NOT_READY, "splash ad is not ready"));
            });
            return;
        }
        loadedAd = null;
        ad.release();

        FrameLayout adView = new FrameLayout(container.getContext());
        adView.setBackgroundColor(Color.WHITE);
        TextView content = new TextView(container.getContext());
        content.setText("广告");
        content.setGravity(Gravity.CENTER);
        adView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(container.getContext());
        skip.setText("跳过");
        skip.setPadding(24, 12, 24, 12);
        adView.addView(skip, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        countdown = () -> {
            countdown = null;
            GMSplashAdListener l = listener;
            if (l != null) l.onAdDismiss();
        };
        content.setOnClickListener(v -> {
            GMSplashAdListener l = listener;
            if (l != null) l.onAdClicked();
        });
        skip.setOnClickListener(v -> {
            if (countdown == null) return;
            TTBaseAd.cancel(countdown);
            countdown = null;
            GMSplashAdListener l = listener;
            if (l != null) l.onAdSkip();
        });

        int width = slot != null && slot.getWidth() > 0 ? slot.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = slot != null && slot.getHeight() > 0 ? slot.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(adView, new ViewGroup.LayoutParams(width, height));
        TTBaseAd.post(() -> {
            GMSplashAdListener l = listener;
            if (l != null) l.onAdShow();
        });
        TTBaseAd.postDelayed(countdown, SHOW_DURATION_MS);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        if (countdown != null) TTBaseAd.cancel(countdown);
        countdown = null;
        TTBaseAd ad = loadedAd;
        if (ad != null) ad.release();
        loadedAd = null;
    }
}
