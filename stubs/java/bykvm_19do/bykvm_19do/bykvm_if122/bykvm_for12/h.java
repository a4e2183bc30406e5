// Stand-in for the GroMore ad SDK internals: the reward-again event reports (logged, sent nowhere).
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_for12;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdSlot;

public class h {
    /** The user chose to watch again; reason is the gate's result (0 = shown). */
    public static void a(AdSlot slot, String adUnitId, int reason) {
        Logger.d("TTMediationSDK", "reward again confirm, adUnitId: " + adUnitId + ", reason: " + reason);
    }

    /** The user declined to watch again. */
    public static void b(AdSlot slot, String adUnitId) {
        Logger.d("TTMediationSDK", "reward again cancel, adUnitId: " + adUnitId);
    }
}
