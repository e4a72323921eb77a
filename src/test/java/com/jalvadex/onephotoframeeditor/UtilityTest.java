/*
 * Checks Utility.getResizedBitmap. The result must have exactly the requested size and be the
 * centre of the photo, scaled to cover that size. An inexact scale must still give a full-size
 * result, and a zero-size target gives null.
 */
package com.jalvadex.onephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilityTest {

    @Test
    public void resizedBitmapIsTheCentreOfTheScaledPhoto() {
        // 400x200 scales to 200x100; the crop from x=50 keeps source columns 100 to 300, the green.
        int[] colors = new int[400 * 200];
        for (int i = 0; i < colors.length; i++) {
            int x = i % 400;
            // Three column bands: red for 0 to 99, green for 100 to 299, blue for 300 to 399.
            colors[i] = x < 100 ? Color.RED : x < 300 ? Color.GREEN : Color.BLUE;
        }
        Bitmap resized = Utility.getResizedBitmap(Bitmap.createBitmap(colors, 400, 200, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(100, resized.getWidth());
        assertEquals(100, resized.getHeight());
        // Columns 5 and 94 lie near the left and right edges of the 100-wide result; green at both
        // shows that neither outer band got in.
        assertEquals(Color.GREEN, resized.getPixel(5, 50));
        assertEquals(Color.GREEN, resized.getPixel(94, 50));
    }

    @Test
    public void resizedBitmapKeepsTheCropInsideWhenTheScaleIsInexact() {
        // 132x99 scales by 100/99 to about 133.3x100, a fraction where rounding could push the
        // crop past an edge; the result must still be 100x100.
        Bitmap resized = Utility.getResizedBitmap(Bitmap.createBitmap(132, 99, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(100, resized.getWidth());
        assertEquals(100, resized.getHeight());
    }

    @Test
    public void resizedBitmapOfZeroSizeIsNull() {
        // A zero target has no pixels, and the method gives null instead of a bitmap.
        assertNull(Utility.getResizedBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 0, 0));
    }
}
