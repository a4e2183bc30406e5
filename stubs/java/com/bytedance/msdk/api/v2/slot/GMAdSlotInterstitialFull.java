// Stand-in for the GroMore ad SDK: the request settings of an interstitial (full-screen) ad.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
    private final int orientation;

    private GMAdSlotInterstitialFull(Builder builder) {
        this.orientation = builder.orientation;
    }

    public static class Builder {
        /** 1 = portrait, 2 = landscape. */
        private int orientation = 1;

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}
