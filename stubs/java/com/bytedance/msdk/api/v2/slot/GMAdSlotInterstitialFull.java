// Stand-in for the GroMore ad SDK: the request settings of an interstitial (full-screen) ad.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
    private GMAdSlotInterstitialFull(Builder builder) {
    }

    public static class Builder {
        /** 1 = portrait, 2 = landscape. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}
