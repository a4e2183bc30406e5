// Stand-in for the GroMore ad SDK: the request settings of a rewarded video.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    private GMAdSlotRewardVideo(Builder builder) {
    }

    public static class Builder {
        /** 1 = portrait, 2 = landscape. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}
