// Stand-in for the GroMore ad SDK: the request settings of a native (feed) ad.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    private final int width;
    private final int height;

    private GMAdSlotNative(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    /** Express view width in dp (0 = fill the container). */
    public int getWidth() {
        return width;
    }

    /** Express view height in dp (0 = wrap its content). */
    public int getHeight() {
        return height;
    }

    public static class Builder {
        private int width;
        private int height;

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
