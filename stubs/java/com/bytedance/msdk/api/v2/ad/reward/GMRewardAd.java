// Stand-in for the GroMore ad SDK: a rewarded video ad of one ad unit (loads, plays, verifies the reward, closes).
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * After a successful load isReady() is true until the ad is shown once. A show runs, in order on
 * the main looper: onRewardedAdShow, onVideoComplete, onRewardVerify (verified, with the
 * GroMore server-side check passed: reason 0 and a new transId), onRewardedAdClosed. The listener
 * current at each step is called, so destroy() silences the rest.
 */
public class GMRewardAd {
    private final String adUnitId;
    private volatile GMRewardedAdListener listener;
    private volatile GMRewardedAdListener playAgainListener;
    private volatile TTBaseAd loadedAd;
    private volatile TTBaseAd shownAd;
    private volatile boolean destroyed;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        TTBaseAd.load(adUnitId, new TTBaseAd.LoadListener() {
            @Override
            public void onLoaded(TTBaseAd ad) {
                if (destroyed) {
                    ad.release();
                    return;
                }
                loadedAd = ad;
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }

            @Override
            public void onFailed(AdError error) {
                if (!destroyed) callback.onRewardVideoLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Receives the events of the "watch another" video; the stand-in offers no second video. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        this.playAgainListener = listener;
    }

    public void showRewardAd(Activity activity) {
        showRewardAd(activity, null);
    }

    public void showRewardAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extras) {
        final TTBaseAd ad = loadedAd;
        if (ad == null || destroyed) {
            TTBaseAd.post(() -> {
                GMRewardedAdListener l = listener;
                if (l != null) l.onRewardedAdShowFail(new AdError(AdError.ERROR_CODE_AD_NOT_READY, "reward ad is not ready"));
            });
            return;
        }
        loadedAd = null;
        shownAd = ad;
        ad.release();
        final String transId = UUID.randomUUID().toString().replace("-", "");
        TTBaseAd.post(() -> {
            GMRewardedAdListener l = listener;
            if (l != null) l.onRewardedAdShow();
        });
        TTBaseAd.post(() -> {
            GMRewardedAdListener l = listener;
            if (l != null) l.onVideoComplete();
        });
        TTBaseAd.post(() -> {
            GMRewardedAdListener l = listener;
            if (l != null) l.onRewardVerify(new VerifiedReward(transId));
        });
        TTBaseAd.post(() -> {
            GMRewardedAdListener l = listener;
            if (l != null) l.onRewardedAdClosed();
        });
    }

    /** @return the eCPM details of the ad last shown, null before the first show */
    public GMAdEcpmInfo getShowEcpm() {
        TTBaseAd ad = shownAd;
        return ad != null ? ad.getEcpmInfo() : null;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        playAgainListener = null;
        TTBaseAd ad = loadedAd;
        if (ad != null) ad.release();
        loadedAd = null;
    }

    static final class VerifiedReward implements RewardItem {
        private final Map<String, Object> customData = new HashMap<>();

        VerifiedReward(String transId) {
            customData.put("isGroMoreServerSideVerify", true);
            customData.put("transId", transId);
            customData.put("reason", 0);
        }

        @Override
        public boolean rewardVerify() {
            return true;
        }

        @Override
        public Map<String, Object> getCustomData() {
            return customData;
        }
    }
}
