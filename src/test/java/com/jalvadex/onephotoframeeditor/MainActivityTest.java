/*
 * Runs MainActivity under Robolectric with native graphics, so bitmaps hold real pixels. Each test
 * gets a fresh activity from start, which first clears Utility.tempPhoto, because that static
 * field would otherwise carry a photo over from an earlier test. Gallery and camera results are
 * fed through the shadow activity, then the tests check what Done starts and what it draws.
 */
package com.jalvadex.onephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity.
     */
    private final MainActivity activity = start();

    private static MainActivity start() {
        // Must happen before setup; doneWithoutAPhotoAsksForOne depends on there being no photo.
        Utility.tempPhoto = null;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void galleryAndCameraResultsSetThePhoto() {
        activity.findViewById(R.id.btnGalleryForMain).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Utility.IMAGE_MIME_TYPE, gallery.getType());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Any content Uri works: registerInputStream makes the shadow resolver return the PNG
        // bytes for it, so onActivityResult decodes a 20x10 bitmap.
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(20, Utility.tempPhoto.getWidth());
        assertEquals(10, Utility.tempPhoto.getHeight());

        activity.findViewById(R.id.btnCameraForMain).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap taken = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        // The camera path stores the extra bitmap itself, so identity is checked rather than size.
        assertSame(taken, Utility.tempPhoto);
    }

    @Test
    public void doneWithoutAPhotoAsksForOne() {
        activity.findViewById(R.id.btnDoneForMain).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // No started activity shows that loadResult stopped at its null check.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void doneDrawsTheChosenFrameOverThePhoto() {
        Utility.tempPhoto = Bitmap.createBitmap(132, 99, Bitmap.Config.ARGB_8888);
        Utility.tempPhoto.eraseColor(Color.RED);
        ((ViewGroup) activity.findViewById(R.id.llFrameListForMain)).getChildAt(2).performClick();
        activity.findViewById(R.id.btnDoneForMain).performClick();
        assertEquals(ResultPhotoAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // s3 is taken to be the frame behind the third thumbnail, index 2, which was clicked
        // above.
        Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s3);
        assertEquals(frame.getWidth(), Utility.tempImage.getWidth());
        assertEquals(frame.getHeight(), Utility.tempImage.getHeight());
        // Near the corner the result equals the frame alone, so the frame lies on top there. At
        // the centre the red photo shows through, so the frame is transparent there and the scaled
        // photo fills it.
        assertEquals(frame.getPixel(5, 5), Utility.tempImage.getPixel(5, 5));
        assertEquals(Color.RED, Utility.tempImage.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
    }
}
