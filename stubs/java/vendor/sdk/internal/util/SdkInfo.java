// Stand-in for the GroMore ad SDK's build info (vendor.sdk.internal.util.SdkInfo): the SDK version name.
package vendor.sdk.internal.util;

public final class SdkInfo {
    private static final String VERSION_NAME = "4.3.0.0";

    private SdkInfo() {
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }
}
