// Stand-in for the GroMore ad SDK: the internal request slot (ad unit id and the reward-again mark).
package com.bytedance.msdk.api;

/**
 * The request slot of one ad unit. setIsRa(1) marks a request as a reward-again load.
 */
public class AdSlot {
    private final String adUnitId;

    public AdSlot(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setIsRa(int isRa) {
    }
}
