/*
 * Loads a mediated full-screen interstitial ad for one slot and reports the outcome to the Cocos
 * JavaScript side. init() stores the activity, autoPlay flag, user id and GDT app id, then loads
 * at once or after the SDK config arrives through a registered callback. Load and cache callbacks
 * set adLoaded; with autoPlay the cache callback shows the ad straight away and a load failure is
 * reported immediately. showAd() checks adLoaded and isReady, then attaches the listener that
 * turns a show failure into an error and a close into a success. Each notification runs on the GL
 * thread and calls one of four cc functions chosen by autoPlay.
 */
package com.velrelin.share.ads;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InterstitialAdHelper {
    /**
     * Static, so all instances share the activity passed to the latest init().
     */
    static public AppActivity activity;
    private GMInterstitialFullAd interstitialAd;
    /**
     * Set by the load and cache callbacks and cleared by init(), a load failure and each show, so
     * one load permits at most one show.
     */
    private boolean adLoaded = false;

    /**
     * Decides both whether the ad shows itself once cached and which pair of script callbacks
     * fires.
     */
    private boolean autoPlay;

    private String slotId;
    public String userId;
    public String gdtAppId;

    /**
     * Nothing loads here; init() must be called to supply the activity and start loading.
     */
    public InterstitialAdHelper(String id) {
        slotId = id;
    }

    //config配置回调
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e("AdInterstitialFull", "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    private void loadAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new GMInterstitialFullAd(activity, slotId);

        Map<String, String> customData = new HashMap<>();
        // The GDT app id from init() travels to the mediation layer as custom data under the key
        // "gdt".
        customData.put("gdt", gdtAppId);

        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)    // 视频播放的起始音量
                .setUserID(userId) //用户id
                .setCustomData(customData)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(1)  // 奖励的数量
                .setOrientation(1) // 视频播放方向
                .build();

        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {

            @Override
            public void onInterstitialFullAdLoad() {
                // 插全屏广告加载成功
                adLoaded = true;
                Log.e("AdInterstitialFull", "load interaction ad success ! ");
            }

            @Override
            public void onInterstitialFullCached() {
                // 插全屏广告缓存成功
                adLoaded = true;
                Log.d("AdInterstitialFull", "onFullVideoCached....缓存成功！");
                // Caching is the point where autoplay shows, and showAd() then passes its adLoaded
                // check.
                if (autoPlay){
                    showAd();
                }
            }


            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // Without autoPlay the error only surfaces when showAd() is called later; with it,
                // no show follows, so the script is told at once.
                adLoaded = false;
                Log.e("AdInterstitialFull", "load interaction ad error : " + adError.code + ", " + adError.message);
                if (autoPlay){
                    notifyAdError();
                }
            }
        });
    }

    public void init(AppActivity appActivity, boolean autoPlayVal, String newUserId, String newGdtAppId) {
        InterstitialAdHelper.activity = appActivity;
        autoPlay = autoPlayVal;
        userId = newUserId;
        gdtAppId = newGdtAppId;
        // Cleared so a flag left from an earlier load cannot allow a show before the new load
        // reports back.
        adLoaded = false;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            Log.e("AdInterstitialFull", "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置拉取完成的监听，拉取成功后再进行广告加载
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            Log.e("AdInterstitialFull", "load ad 当前config配置存在，直接加载广告");
            loadAd();
        }
    }

    /**
     * Attached only in showAd(), just before showing, so these callbacks concern the display of
     * the ad.
     */
    GMInterstitialFullAdListener interstitialListener = new GMInterstitialFullAdListener() {

        @Override
        public void onInterstitialFullShow() {
            Log.d("AdInterstitialFull", "onInterstitialFullShow");
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {
            Log.d("AdInterstitialFull", "onInterstitialFullShowFail");
            notifyAdError();
        }

        @Override
        public void onInterstitialFullClick() {

        }

        @Override
        public void onInterstitialFullClosed() {
            Log.d("AdInterstitialFull", "onInterstitialFullClosed");
            // Success is signalled on close alone; the video and reward callbacks below do
            // nothing.
            notifyAdSuccess();
        }

        @Override
        public void onAdLeftApplication() {
            Log.d("AdInterstitialFull", "onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            Log.d("AdInterstitialFull", "onAdOpened");
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {

        }
    };

    public void notifyAdError() {
        Log.d("AdInterstitialFull", "onAdErrorCallback");
        if (autoPlay){
            // evalString runs on the GL thread because the Cocos script engine executes there, not
            // on the thread that received the SDK callback.
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.onInterstitialAdAutoPlayError()");
                }
            });
        }else{
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.onInterstitialAdError()");
                }
            });
        }
    }

    public void notifyAdSuccess() {
        Log.d("AdInterstitialFull", "onAdSuccessCallback");
        if (autoPlay){
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.onInterstitialAdAutoPlaySuccess()");
                }
            });
        }else{
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.onInterstitialAdSuccess()");
                }
            });
        }

    }

    public void showAd() {
        if (adLoaded && interstitialAd != null) {
            // isReady is checked at show time because a loaded ad may no longer be showable; both
            // failing branches report an error and do not reload.
            if (null != interstitialAd && interstitialAd.isReady()) {
                interstitialAd.setAdInterstitialFullListener(interstitialListener);
                interstitialAd.showAd(activity);
                // Cleared so a second showAd() reports an error; a new load only starts through
                // init() or the config callback.
                adLoaded = false;
            } else {
                Log.d("AdInterstitialFull", "当前广告不满足show的条件");
                notifyAdError();
            }
        } else {
            Log.d("AdInterstitialFull", "请先加载广告");
            notifyAdError();
        }
    }
}
