// Stand-in for the GroMore ad SDK: a loaded network ad (its eCPM and ids), filled by the stand-in's one ad source.
package com.bytedance.msdk.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.UUID;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_int108.bykvm_if122.b;

/**
 * One filled ad. {@link #load} answers a request asynchronously on the main looper: an empty ad
 * unit id fails, any other id is filled. A filled ad stays in the SDK's cache until it is shown or
 * released.
 */
public class TTBaseAd {
    /** The network the stand-in fills from. */
    private static final String PLATFORM_NAME = "pangle";
    /** Price of every filled ad, in cents per thousand shows. */
    private static final double ECPM = 30000;
    /** The fill is a plain waterfall fill, not a bidding one. */
    private static final int REQ_BIDDING_TYPE = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final String requestId;
    private final double cpm;

    private TTBaseAd(String adUnitId, double cpm) {
        this.adUnitId = adUnitId;
        this.cpm = cpm;
        this.requestId = UUID.randomUUID().toString().replace("-", "");
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getCpm() {
        return cpm;
    }

    public GMAdEcpmInfo getEcpmInfo() {
        return new GMAdEcpmInfo(PLATFORM_NAME, PLATFORM_NAME, adUnitId,
                String.format(java.util.Locale.US, "%.2f", cpm), requestId, REQ_BIDDING_TYPE);
    }

    /** The ad was shown or dropped: it leaves the cache. */
    public void release() {
        b.d().b(this);
    }

    public interface LoadListener {
        void onLoaded(TTBaseAd ad);

        void onFailed(AdError error);
    }

    public static void load(final String adUnitId, final LoadListener listener) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onFailed(new AdError(AdError.ERROR_CODE_AD_UNIT_ID_EMPTY, "ad unit id is empty"));
                return;
            }
            TTBaseAd ad = new TTBaseAd(adUnitId, ECPM);
            b.d().a(ad);
            listener.onLoaded(ad);
        });
    }

    /** Runs the step on the main looper, after anything already queued there. */
    public static void post(Runnable step) {
        MAIN.post(step);
    }

    public static void postDelayed(Runnable step, long delayMillis) {
        MAIN.postDelayed(step, delayMillis);
    }

    public static void cancel(Runnable step) {
        MAIN.removeCallbacks(step);
    }
}
