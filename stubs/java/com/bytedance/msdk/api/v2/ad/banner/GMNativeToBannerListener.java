// Stand-in for the GroMore ad SDK: the hook that turns a native ad filled into a banner slot into a banner view.
package com.bytedance.msdk.api.v2.ad.banner;

/**
 * The stand-in fills banner slots with banner ads only, so the hook has nothing to convert.
 */
public class GMNativeToBannerListener {
    public GMNativeToBannerListener() {
    }
}
