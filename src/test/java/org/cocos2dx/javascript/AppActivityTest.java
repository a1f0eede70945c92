/*
 * Launches the activity that the manifest's launch intent for the app's package names, so tests
 * use whichever AppActivity class is declared, and checks its banner container.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens the launcher activity that the manifest names, as a device would. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    static AppActivity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velrelin.nwsjq");
        Class<? extends AppActivity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(AppActivity.class);
        // setup() runs create, start and resume, so the container exists before the activity is
        // returned.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void startsFromTheManifestWithTheBannerContainer() throws Exception {
        AppActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(RelativeLayout.class, content.getChildAt(content.getChildCount() - 1).getClass());
    }
}
