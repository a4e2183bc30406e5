// Stand-in for the 4399 (Haoyou Kuaibao) anti-addiction SDK's init parameters (com.m3839.sdk.single).
package com.m3839.sdk.single;

public class UnionFcmParam {

    final String gameId;

    private UnionFcmParam(Builder builder) {
        this.gameId = builder.gameId;
    }

    public static class Builder {
        private String gameId;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        /** Screen orientation of the SDK's own dialogs (an ActivityInfo.SCREEN_ORIENTATION_* value). */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public UnionFcmParam build() {
            return new UnionFcmParam(this);
        }
    }
}
