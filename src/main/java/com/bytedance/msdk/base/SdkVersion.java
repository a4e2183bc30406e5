package com.bytedance.msdk.base;

import vendor.sdk.internal.util.SdkInfo;

public class SdkVersion {
    public static final String versionName = SdkInfo.getVersionName();
    /**
     * The code comes from a fixed literal rather than from versionName.
     */
    public static final int versionCode = parseVersionCode();
    public static boolean enabled = true;

    /**
     * 从 SDK 版本号字符串中解析出 versionCode
     *
     * @return versionCode
     */
    public static int parseVersionCode() {
        String sdkVersion = "4.3.0.0";
        sdkVersion = sdkVersion.replace(".", "");
        return Integer.parseInt(sdkVersion);
    }
}
