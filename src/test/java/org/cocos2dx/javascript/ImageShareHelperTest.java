/*
 * Checks AppActivity's image entry points under Robolectric: each test launches the activity and
 * writes a fresh 40 by 30 PNG into its files folder, then calls the static method and inspects
 * what Android received. Saving is judged by the file that appears in the gdqqone folder of
 * external storage and by the last broadcast; sharing by the chooser intent the activity started,
 * its wrapped ACTION_SEND intent, and the bytes behind its content URI. The test runs on the main
 * thread, so runOnUiThread inside shareImage runs the share at once and no looper idling is
 * needed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The script saves an image to the gallery and shares an image file. */
@RunWith(RobolectricTestRunner.class)
public class ImageShareHelperTest {
    private AppActivity activity;
    private File image;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots statically, and each test has a storage folder of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = AppActivityTest.launch();
        image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank ARGB_8888 bitmap; the save test checks that its 40 by 30 size survives the
            // conversion to JPEG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void savesTheImageToTheGalleryAsJpeg() {
        assertTrue(AppActivity.saveImageToGallery(image.getPath()));

        // Exactly one file, so one save writes one new .jpg.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "gdqqone").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(40, jpeg.getWidth());
        assertEquals(30, jpeg.getHeight());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast counts: a media scan carrying the saved file's file URI.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void sharesTheFileThroughTheChooserWithAContentUri() throws Exception {
        // A package plus a class name targets one activity, so the inner send intent must carry
        // that component.
        AppActivity.shareImage("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", image.getPath());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under the app's FileProvider authority, not a file URI; reading it through
        // the resolver must return the PNG's exact bytes.
        assertEquals("content", stream.getScheme());
        assertEquals("com.velrelin.nwsjq.fileProvider", stream.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aPackageAloneSetsThePackageAndNoNameLeavesTheTargetOpen() {
        // An empty class name sets the package alone; null for both leaves package and component
        // unset, leaving the choice to the chooser.
        AppActivity.shareImage("com.tencent.mm", "", image.getPath());
        Intent packageOnly = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", packageOnly.getPackage());
        assertNull(packageOnly.getComponent());

        AppActivity.shareImage(null, null, image.getPath());
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(open.getPackage());
        assertNull(open.getComponent());
    }

    @Test
    public void aMissingFileStartsNothingAndSaysSo() {
        // A file that does not exist must start no activity and show the toast checked below
        // instead.
        AppActivity.shareImage(null, null, new File(activity.getFilesDir(), "gone.png").getPath());

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }
}
