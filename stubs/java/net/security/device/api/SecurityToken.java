// Stand-in for the Aliyun device-risk SDK's device token result (net.security.device.api).
package net.security.device.api;

public class SecurityToken {

    private final String token;

    SecurityToken(String token) {
        this.token = token;
    }

    /** The device token, or null when the SDK was not initialised. */
    public String getToken() {
        return token;
    }
}
