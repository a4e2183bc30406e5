// Stand-in for the GroMore ad SDK: the request settings of a splash ad.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    private final int width;
    private final int height;

    private GMAdSlotSplash(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    /** Width of the splash creative in px (0 = fill the container). */
    public int getWidth() {
        return width;
    }

    /** Height of the splash creative in px (0 = fill the container). */
    public int getHeight() {
        return height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Whether the splash materials of the next launch are fetched ahead. */
        public Builder setSplashPreLoad(boolean splashPreLoad) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(this);
        }
    }
}
