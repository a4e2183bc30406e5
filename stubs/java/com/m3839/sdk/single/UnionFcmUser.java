// Stand-in for the 4399 (Haoyou Kuaibao) anti-addiction SDK's user (com.m3839.sdk.single).
package com.m3839.sdk.single;

/** The player the anti-addiction check ran for. */
public class UnionFcmUser {

    private final String userId;

    UnionFcmUser(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UnionFcmUser{userId='" + userId + "'}";
    }
}
