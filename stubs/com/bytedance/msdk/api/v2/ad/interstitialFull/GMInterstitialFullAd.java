/*
 * Stand-in for the ad mediation SDK's full-screen interstitial; there is no ad network here.
 * loadAd answers on the main looper: a blank slot id fails, any other loads and is cached. showAd
 * shows it, then closes it on the main looper, as if the player closed it.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, final GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    callback.onInterstitialFullLoadFail(new AdError(1, "blank slot id"));
                    return;
                }
                callback.onInterstitialFullAdLoad();
                ready = true;
                callback.onInterstitialFullCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        final GMInterstitialFullAdListener shown = listener;
        shown.onInterstitialFullShow();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.onInterstitialFullClosed();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
