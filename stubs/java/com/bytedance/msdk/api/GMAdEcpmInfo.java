// Stand-in for the GroMore ad SDK: the eCPM and network details of the ad that was shown.
package com.bytedance.msdk.api;

/**
 * Filled by the stand-in from the loaded ad. preEcpm is the price in cents per thousand shows,
 * as text.
 */
public class GMAdEcpmInfo {
    private final String adNetworkPlatformName;
    private final String adnName;
    private final String adNetworkRitId;
    private final String preEcpm;
    private final String requestId;
    private final int reqBiddingType;

    public GMAdEcpmInfo(String adNetworkPlatformName, String adnName, String adNetworkRitId,
                        String preEcpm, String requestId, int reqBiddingType) {
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.adnName = adnName;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
        this.requestId = requestId;
        this.reqBiddingType = reqBiddingType;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    @Override
    public String toString() {
        return "GMAdEcpmInfo{adNetworkPlatformName='" + adNetworkPlatformName + "', adNetworkRitId='"
                + adNetworkRitId + "', preEcpm='" + preEcpm + "', requestId='" + requestId
                + "', reqBiddingType=" + reqBiddingType + "}";
    }
}
