/*
 * Drives AppActivity's ad entry points under Robolectric, where work posted to the main looper
 * waits until idle() runs it, so each step can be checked before and after it settles. Results are
 * read from the banner container's children and visibility, and from the script callbacks that
 * Cocos2dxJavascriptJavaBridge.evalString logs under its tag, gathered in order by scriptCalls.
 * setUp resets GMMediationAdSdk's static fields by reflection and launches the activity again, so
 * every test starts before the config fetch.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The script shows and hides the banner, loads and shows the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private ViewGroup container;

    @Before
    public void setUp() throws Exception {
        // Each test is a new app process, where the SDK's config is not loaded yet.
        Field loaded = GMMediationAdSdk.class.getDeclaredField("configLoaded");
        loaded.setAccessible(true);
        loaded.set(null, false);
        // The callback list is static too; callbacks left from an earlier test would be called
        // again by the next fetch.
        Field callbacks = GMMediationAdSdk.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        ((List<?>) callbacks.get(null)).clear();
        ViewGroup content = AppActivityTest.launch().findViewById(android.R.id.content);
        // AppActivity's addContentView puts the banner container after the activity's own views,
        // so it is the last child.
        container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including tasks posted while running, which
        // is how config fetches and ad loads finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> scriptCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void showsTheBannerOnceTheConfigArrivesAndAtOnceAfterThat() {
        AppActivity.showBanner("banner-slot");
        // The config fetch is still queued, so no banner can be in the container yet.
        assertEquals(0, container.getChildCount());
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        View first = container.getChildAt(0);
        assertEquals(1, container.getChildCount());

        // The config is loaded now, so this load goes ahead at once; the count stays 1 but the
        // child differs, so the old banner is replaced, not stacked.
        AppActivity.showBanner("banner-slot");
        idle();
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
    }

    @Test
    public void aBannerThatFailsToLoadEmptiesTheContainer() {
        AppActivity.showBanner("banner-slot");
        idle();
        // A blank slot id fails to load, and that failure must also clear the banner shown by the
        // call before.
        AppActivity.showBanner(" ");
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void hidingTheBannerHidesTheContainerAndStopsThePendingLoad() {
        AppActivity.showBanner("banner-slot");
        // Called while the first load still waits for the config; after idle nothing may appear,
        // even though the fetch then completes.
        AppActivity.hideBanner();
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anAutoPlayInterstitialShowsAsSoonAsItIsCached() {
        AppActivity.loadInterstitialAd("full-slot", true, "user-1", "gdt-1");
        idle();
        assertEquals(Arrays.asList("cc.onInterstitialAdAutoPlaySuccess()"), scriptCalls());
    }

    @Test
    public void aLoadedInterstitialShowsOnceAndThenReportsAnError() {
        AppActivity.loadInterstitialAd("full-slot", false, "user-1", "gdt-1");
        idle();
        // Traced: this show uses the cached ad, the next finds none and reports an error, and only
        // the reload lets the third succeed.
        AppActivity.showInterstitialAd();
        idle();
        AppActivity.showInterstitialAd();
        idle();
        AppActivity.loadInterstitialAd("full-slot", false, "user-1", "gdt-1");
        idle();
        AppActivity.showInterstitialAd();
        idle();
        assertEquals(Arrays.asList("cc.onInterstitialAdSuccess()", "cc.onInterstitialAdError()",
                "cc.onInterstitialAdSuccess()"), scriptCalls());
    }

    @Test
    public void anInterstitialThatFailsToLoadReportsAnErrorWhenShownOrAtOnceWithAutoPlay() {
        // Without autoPlay the failed load stays silent until a show reports it; with autoPlay the
        // failure is reported at once as an auto-play error.
        AppActivity.loadInterstitialAd(" ", false, "user-1", "gdt-1");
        idle();
        AppActivity.showInterstitialAd();
        idle();
        AppActivity.loadInterstitialAd(" ", true, "user-1", "gdt-1");
        idle();
        assertEquals(Arrays.asList("cc.onInterstitialAdError()",
                "cc.onInterstitialAdAutoPlayError()"), scriptCalls());
    }
}
