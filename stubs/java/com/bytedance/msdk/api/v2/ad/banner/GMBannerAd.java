// Stand-in for the GroMore ad SDK: a banner ad of one ad unit (loads a plain view that reports its show and clicks).
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.base.TTBaseAd;

/**
 * A successful load makes the banner view and isReady() true. onAdShow is called each time the
 * view is attached to a window while the ad is not paused; a tap calls onAdClicked.
 */
public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private volatile GMBannerAdListener listener;
    private volatile TTBaseAd loadedAd;
    private volatile boolean destroyed;
    private volatile boolean paused;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) {
    }

    public void loadAd(final GMAdSlotBanner adSlot, final GMBannerAdLoadCallback callback) {
        TTBaseAd.load(adUnitId, new TTBaseAd.LoadListener() {
            @Override
            public void onLoaded(TTBaseAd ad) {
                if (destroyed) {
                    ad.release();
                    return;
                }
                loadedAd = ad;
                bannerView = createView(adSlot);
                callback.onAdLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                if (!destroyed) callback.onAdFailedToLoad(error);
            }
        });
    }

    private View createView(GMAdSlotBanner adSlot) {
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        float density = activity.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(adSlot.getWidth() * density), Math.round(adSlot.getHeight() * density)));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setOnClickListener(v -> {
            GMBannerAdListener l = listener;
            if (l != null) l.onAdClicked();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (paused || destroyed) return;
                loadedAd.release();
                GMBannerAdListener l = listener;
                if (l != null) l.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        TTBaseAd ad = loadedAd;
        if (ad != null) ad.release();
        loadedAd = null;
        bannerView = null;
    }
}
