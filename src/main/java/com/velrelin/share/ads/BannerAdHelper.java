/*
 * Shows a mediated banner ad inside a layout container supplied by the caller. show() stores the
 * activity, container and slot id, makes the container visible, and then loads at once if the
 * mediation SDK's config is ready or registers a callback that loads once it arrives. loadAd()
 * replaces any earlier ad, sizes the new one from the screen width, and fills the container on
 * success or empties it on failure; a failed show starts another load. destroyBanner() hides the
 * container, drops the config callback and destroys the ad. The activity and slot id are static,
 * so every instance uses the values from the latest show() call.
 */
package com.velrelin.share.ads;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class BannerAdHelper {
    /**
     * Set by show(); loadAd() reads it, so show() must run before any load.
     */
    public static AppActivity activity;
    private GMBannerAd bannerAd;
    private RelativeLayout container;
    /**
     * Static, so a show() on any instance changes the slot that every instance's next load uses.
     */
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";

    //config配置回调
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.d("AdBanner", "load ad 在config 回调中加载广告");
            loadAd();
        }
    };
    /**
     * Relies on activity and container having been set by show(); it is reached from show(), the
     * config callback and the show-failure listener.
     */
    private void loadAd()
    {
        // The old ad is destroyed first so repeated loads, such as those after a show failure,
        // keep only one live GMBannerAd.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new GMBannerAd(activity, bannerSlotId);
        bannerAd.setAdBannerListener(bannerListener);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scaledDensity = dm.scaledDensity;//字体缩放后的密度
        // Width is pixels divided by scaled density, e.g. 1080 px at 3.0 gives 360; height divides
        // before multiplying, so 100 gives 100/3*2 = 66, and it is only logged while the slot
        // below uses a fixed 150.
        int width = (int) (dm.widthPixels/scaledDensity);
        int height = width / 3 * 2;
        Log.d("AdBanner", "width:" + width);
        Log.d("AdBanner", "height:" + height);
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(width, 150)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true)
                .build();

        bannerAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // Logs one line per bidding source; a null list is skipped.
                List<GMAdEcpmInfo> list = bannerAd.getMultiBiddingEcpm();

                if (list != null) {
                    for (GMAdEcpmInfo adEcpmInfo : list) {

                        Log.d("AdBanner", "多阶+client相关信息 " +
                                "AdNetworkPlatformId" + adEcpmInfo.getAdNetworkPlatformId() + " " +
                                " AdNetworkRitId:" + adEcpmInfo.getAdNetworkRitId() +
                                "  ReqBiddingType:" + adEcpmInfo.getReqBiddingType() +
                                "  PreEcpm:" + adEcpmInfo.getPreEcpm() +
                                "  LevelTag:" + adEcpmInfo.getLevelTag() +
                                "  ErrorMsg:" + adEcpmInfo.getErrorMsg()
                        );
                    }
                }

                //Banner广告加载到素材成功,在这里把Banner广告展示到您的App中

                container.removeAllViews();
                // The container was emptied just above so a reload replaces the old banner rather
                // than stacking a second one; a null banner view leaves it empty.
                if (null != bannerAd) {
                    View bannerView = bannerAd.getBannerView();
                    if (bannerView != null) {
                        container.addView(bannerView);
                    }
                    Logger.e("AdBanner", "adNetworkPlatformId: " + bannerAd.getAdNetworkPlatformId()
                            + "   adNetworkRitId：" + bannerAd.getAdNetworkRitId()
                            + "   preEcpm: " + bannerAd.getPreEcpm());

                }
                Log.i("AdBanner", "banner load success ");
                if (bannerAd != null) {
                    Log.d("AdBanner", "banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                //Banner广告加载到素材失败
                Log.d("AdBanner", "load banner ad error : " + adError.code + ", " + adError.message);
                // Emptying on failure keeps an earlier banner from staying visible after its
                // replacement failed to load.
                container.removeAllViews();
                if (bannerAd != null) {
                    Log.d("AdBanner", "banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
                }
            }
        });
    }
    //banner广告的展示回调
    GMBannerAdListener bannerListener = new GMBannerAdListener() {
        @Override
        public void onAdShowFail(AdError adError) {
            Log.d("AdBanner", "onAdShowFail");
            // Reloading here builds a fresh ad, since loadAd() destroys the one that failed to
            // show.
            loadAd();
        }

        @Override
        public void onAdShow() {
            Log.d("AdBanner", "onAdShow");
        }

        @Override
        public void onAdClicked() {
            Log.d("AdBanner", "onAdClicked");
        }

        @Override
        public void onAdClosed() {
            Log.d("AdBanner", "onAdClosed");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d("AdBanner", "onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            Log.d("AdBanner", "onAdOpened");
        }
    };

    public void destroyBanner() {
        Log.d("AdBanner", "关闭banner广告");
        // The view change is posted to the UI thread because views may only be touched there; the
        // unregister and destroy below run on the caller's thread without waiting.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
            }
        });
        //取消configLoad回调
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public void show(AppActivity appActivity, RelativeLayout adContainer,String slotId) {
        activity = appActivity;
        container = adContainer;
        bannerSlotId = slotId;
        // Posted to the UI thread for the same reason; the config check and load continue on the
        // caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.VISIBLE);
            }
        });
        if (!GMMediationAdSdk.configLoadSuccess()) {
            Log.d("AdBanner", "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置拉取完成的监听，拉取成功后再进行广告加载
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            Log.d("AdBanner", "load ad 当前config配置存在，直接加载广告");
            loadAd();
        }
    }
}
