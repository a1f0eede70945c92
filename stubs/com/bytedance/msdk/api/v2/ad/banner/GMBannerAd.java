/*
 * Stand-in for the ad mediation SDK's banner; there is no ad network here. loadAd answers on the
 * main looper: a blank slot id fails, any other gets a plain solid view of the slot's size.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private final List<String> adLoadInfoList = new ArrayList<>();
    private View bannerView;
    private boolean destroyed;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * The listener is dropped in this stub, so no show, click or close callback ever fires, unlike
     * the SDK, which reports those events to it.
     */
    public void setAdBannerListener(GMBannerAdListener listener) {
    }

    public void loadAd(final GMAdSlotBanner adSlot, final GMBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    adLoadInfoList.add("no ad for a blank slot id");
                    callback.onAdFailedToLoad(new AdError(1, "blank slot id"));
                    return;
                }
                float density = activity.getResources().getDisplayMetrics().density;
                bannerView = new View(activity);
                bannerView.setBackgroundColor(Color.DKGRAY);
                bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                        (int) (adSlot.getWidth() * density), (int) (adSlot.getHeight() * density)));
                adLoadInfoList.add("banner loaded for " + adUnitId);
                callback.onAdLoaded();
            }
        });
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    public View getBannerView() {
        return bannerView;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public List<String> getAdLoadInfoList() {
        return adLoadInfoList;
    }

    public void destroy() {
        destroyed = true;
        bannerView = null;
    }
}
