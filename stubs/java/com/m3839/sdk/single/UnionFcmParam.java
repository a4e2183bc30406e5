// Stand-in for the 4399 (Haoyou Kuaibao) anti-addiction SDK's init parameters (com.m3839.sdk.single).
package com.m3839.sdk.single;

public class UnionFcmParam {

    final String gameId;
    final int orientation;

    private UnionFcmParam(Builder builder) {
        this.gameId = builder.gameId;
        this.orientation = builder.orientation;
    }

    public static class Builder {
        private String gameId;
        private int orientation;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        /** Screen orientation of the SDK's own dialogs (an ActivityInfo.SCREEN_ORIENTATION_* value). */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public UnionFcmParam build() {
            return new UnionFcmParam(this);
        }
    }
}
