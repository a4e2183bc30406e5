// Stand-in for the GroMore ad SDK internals: the load-and-show manager of one rewarded-video ad unit.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_if122;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Map;

/**
 * Loads and shows rewarded videos of one ad unit through the same path as {@link GMRewardAd}.
 */
public class i {
    private final GMRewardAd rewardAd;

    public i(Context context, String adUnitId) {
        rewardAd = new GMRewardAd(context instanceof Activity ? (Activity) context : null, adUnitId);
    }

    public void a(AdSlot slot, GMAdSlotRewardVideo rewardVideoSlot, GMRewardedAdLoadCallback callback) {
        rewardAd.loadAd(rewardVideoSlot, callback);
    }

    public void a(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extras) {
        rewardAd.showRewardAd(activity, extras);
    }

    public void a(GMRewardedAdListener listener) {
        rewardAd.setRewardAdListener(listener);
    }

    public void b(GMRewardedAdListener listener) {
        rewardAd.setRewardPlayAgainListener(listener);
    }
}
