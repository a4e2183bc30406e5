// Stand-in for the GroMore ad SDK: the request settings of a banner ad.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private final int width;
    private final int height;

    private GMAdSlotBanner(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    /** Banner width in dp. */
    public int getWidth() {
        return width;
    }

    /** Banner height in dp. */
    public int getHeight() {
        return height;
    }

    public static class Builder {
        private int width = 320;
        private int height = 50;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(this);
        }
    }
}
