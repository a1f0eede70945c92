/* Stand-in for the ad mediation SDK's bidding info; the stand-in has no bidding, so none is made. */
package com.bytedance.msdk.api;

public interface GMAdEcpmInfo {
    String getAdNetworkPlatformId();

    String getAdNetworkRitId();

    String getReqBiddingType();

    String getPreEcpm();

    String getLevelTag();

    String getErrorMsg();
}
