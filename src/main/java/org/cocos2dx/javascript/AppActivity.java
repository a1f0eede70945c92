/*
 * Gives the game script static entry points for banner and interstitial ads and for saving or
 * sharing images, all acting on the one activity kept in a static field. onCreate must run before
 * any of them, since it records that activity and adds the banner container as the last child of
 * the content view, full width and wrap-content high. Each showBanner or loadInterstitialAd call
 * builds a new helper and replaces the stored one, so hideBanner and showInterstitialAd reach only
 * the latest and need such a call first.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velrelin.nwsjq.ImageShareHelper;
import com.velrelin.share.ads.BannerAdHelper;
import com.velrelin.share.ads.InterstitialAdHelper;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. The game script calls its public static methods through the engine's
 * reflection bridge, on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;
    private static BannerAdHelper bannerAdHelper;
    private static InterstitialAdHelper interstitialAdHelper;
    private RelativeLayout mAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any script call can arrive, because every static method below reads app and
        // its container.
        app = this;
        mAdContainer = new RelativeLayout(this);
        addContentView(mAdContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void showBanner(String slotId) {
        // A fresh helper on each call; the earlier one is no longer referenced here.
        bannerAdHelper = new BannerAdHelper();
        bannerAdHelper.show(app, app.mAdContainer, slotId);
    }

    public static void hideBanner() {
        bannerAdHelper.destroyBanner();
    }

    public static void loadInterstitialAd(String slotId, boolean autoPlay, String userId, String gdtAppId) {
        interstitialAdHelper = new InterstitialAdHelper(slotId);
        interstitialAdHelper.init(app, autoPlay, userId, gdtAppId);
    }

    public static void showInterstitialAd() {
        interstitialAdHelper.showAd();
    }

    public static boolean saveImageToGallery(String filePath) {
        return new ImageShareHelper(app).saveBitmapToGallery(filePath);
    }

    public static void shareImage(final String packageName, final String className, final String filePath) {
        // A toast needs the UI thread, and the script calls this on the GL thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ImageShareHelper(app).shareFile(packageName, className, new File(filePath));
            }
        });
    }
}
