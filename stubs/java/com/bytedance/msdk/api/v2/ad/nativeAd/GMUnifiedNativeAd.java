// Stand-in for the GroMore ad SDK: the loader of native (feed) ads of one ad unit.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load fills one express native ad, or fails for an empty ad unit id.
 */
public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;
    private final List<GMNativeAd> loaded = new ArrayList<>();
    private volatile boolean destroyed;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotNative adSlot, final GMNativeAdLoadCallback callback) {
        TTBaseAd.load(adUnitId, new TTBaseAd.LoadListener() {
            @Override
            public void onLoaded(TTBaseAd ad) {
                if (destroyed) {
                    ad.release();
                    return;
                }
                GMNativeAd nativeAd = new GMNativeAd(context, ad);
                loaded.add(nativeAd);
                List<GMNativeAd> ads = new ArrayList<>();
                ads.add(nativeAd);
                callback.onAdLoaded(ads);
            }

            @Override
            public void onFailed(AdError error) {
                if (!destroyed) callback.onAdLoadedFail(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        for (GMNativeAd ad : loaded) ad.destroy();
        loaded.clear();
    }
}
