// Stand-in for the GroMore ad SDK: a rewarded video ad of one ad unit (loads, plays, verifies the reward, closes).
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.base.TTBaseAd;
import com.bytedance.msdk.core.admanager.reward.rewardagain.RewardAgainHelper;
import com.bytedance.msdk.core.admanager.reward.rewardagain.RewardAgainInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.a;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_int108.bykvm_if122.b;

/**
 * After a successful load isReady() is true until the ad is shown once. A show runs, in order on
 * the main looper: onRewardedAdShow, onVideoComplete, onRewardVerify (verified, with the
 * GroMore server-side check passed: reason 0 and a new transId), onRewardedAdClosed. The listener
 * current at each step is called, so destroy() silences the rest.
 * When a reward-again config is registered for the ad unit and a play-again listener is set, the
 * show keeps one ad of the unit cached and, instead of closing, hands over to RewardAgainHelper:
 * its dialog offers another video, whose events go to the play-again listener; the close comes
 * when that flow ends.
 */
public class GMRewardAd {
    private final String adUnitId;
    private volatile GMRewardedAdListener listener;
    private volatile GMRewardedAdListener playAgainListener;
    private volatile TTBaseAd loadedAd;
    private volatile TTBaseAd shownAd;
    private volatile boolean destroyed;
    private volatile GMAdSlotRewardVideo slot;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        slot = adSlot;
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

    /** Receives the events of the "watch another" video offered through RewardAgainHelper. */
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
        final RewardAgainInfo againInfo = RewardAgainHelper.getConfig(adUnitId);
        final RewardAgainHelper helper = againInfo == null || playAgainListener == null ? null
                : new RewardAgainHelper(activity != null ? activity : a.d(), new AdSlot(adUnitId), slot, listener, playAgainListener);
        if (helper != null) {
            helper.setActivityAndExtras(activity, extras);
            if (b.d().a(adUnitId, null) <= -1) {
                TTBaseAd.load(adUnitId, new TTBaseAd.LoadListener() {
                    @Override
                    public void onLoaded(TTBaseAd cached) {
                    }

                    @Override
                    public void onFailed(AdError error) {
                    }
                });
            }
        }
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
            if (helper != null) helper.setRewardVerified();
        });
        TTBaseAd.post(() -> {
            GMRewardedAdListener l = listener;
            if (helper != null && l != null) helper.showDialog(againInfo, adUnitId, ad);
            else if (l != null) l.onRewardedAdClosed();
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
