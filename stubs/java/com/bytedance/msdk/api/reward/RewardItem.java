// Stand-in for the GroMore ad SDK: the reward a rewarded (or interstitial-full) ad hands to onRewardVerify.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    /** True when the reward was verified. */
    boolean rewardVerify();

    /**
     * Verification details: "isGroMoreServerSideVerify" (Boolean), "transId" (String), "reason"
     * (Integer, 0 = passed), and "errorCode"/"errorMsg" when the check itself failed.
     */
    Map<String, Object> getCustomData();
}
