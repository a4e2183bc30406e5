// Stand-in for the 4399 (Haoyou Kuaibao) anti-addiction SDK's init listener (com.m3839.sdk.single).
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String msg);
}
