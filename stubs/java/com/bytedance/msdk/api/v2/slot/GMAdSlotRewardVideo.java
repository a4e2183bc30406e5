// Stand-in for the GroMore ad SDK: the request settings of a rewarded video.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    private final int orientation;

    private GMAdSlotRewardVideo(Builder builder) {
        this.orientation = builder.orientation;
    }

    public static class Builder {
        /** 1 = portrait, 2 = landscape. */
        private int orientation = 1;

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}
