/*
 * Starts ResultPhotoAct with a 40x30 bitmap in Utility.tempImage and presses its save, share and
 * edit buttons. After save or share, the next activity is expected only once later work has
 * finished, so waitForStartedActivity polls for it instead of checking once. Save is verified by
 * reading back the folder of a file from getOutputMediaFile.
 */
package com.jalvadex.onephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultPhotoActTest {

    private final ResultPhotoAct activity = start();

    private static ResultPhotoAct start() {
        // Set before the activity is built, for every test, because editClearsTheImageAndFinishes
        // sets this static field to null.
        Utility.tempImage = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(ResultPhotoAct.class).setup().get();
    }

    /**
     * Polls up to 500 times with 20 ms pauses, about ten seconds in all. Each round runs pending
     * main-looper tasks, so work posted back to the main thread gets to run; the test fails if
     * nothing has started by then.
     */
    private Intent waitForStartedActivity() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }

    @Test
    public void saveWritesThePngAndOpensImageList() throws Exception {
        activity.findViewById(R.id.ibtnSaveForResultEditor).performClick();
        assertEquals(ImageList.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        // The parent of an output file is the save folder; exactly one file is expected there, the
        // PNG just written.
        File[] files = activity.getOutputMediaFile(activity, "image").getParentFile().listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // The saved PNG keeps the 40x30 size of tempImage.
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
    }

    @Test
    public void shareStartsAChooserForThePng() throws Exception {
        activity.findViewById(R.id.ibtnShareForResultEditor).performClick();
        Intent chooser = waitForStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Only the presence of the stream extra is checked, not which Uri it holds.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void editClearsTheImageAndFinishes() {
        activity.findViewById(R.id.ibtnEditForResultEditor).performClick();
        // Edit acts at once, so no polling is needed here.
        assertNull(Utility.tempImage);
        assertTrue(activity.isFinishing());
    }
}
