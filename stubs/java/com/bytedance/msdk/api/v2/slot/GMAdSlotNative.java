// Stand-in for the GroMore ad SDK: the request settings of a native (feed) ad (the app sets none).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    private GMAdSlotNative() {
    }

    public static class Builder {
        public GMAdSlotNative build() {
            return new GMAdSlotNative();
        }
    }
}
