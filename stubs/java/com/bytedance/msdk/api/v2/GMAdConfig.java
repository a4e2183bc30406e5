// Stand-in for the GroMore ad SDK: the app settings GMMediationAdSdk.initialize takes.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    private GMAdConfig(Builder builder) {
    }

    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(this);
        }
    }
}
