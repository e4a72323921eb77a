/*
 * Writes files into the app's cache folder, the folder ImageList reads when external storage is
 * not mounted, and checks that the grid lists only the PNG names. A second test starts with
 * nothing written and expects the empty text instead of items.
 */
package com.jalvadex.onephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageListTest {

    @Test
    public void showsEachSavedPng() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getCacheDir();
        // "c.mp4" holds PNG data too, so only its name keeps it out; two of the three files should
        // appear.
        for (String name : new String[] {"a.png", "b.png", "c.mp4"}) {
            FileOutputStream out = new FileOutputStream(new File(folder, name));
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        ImageList activity = Robolectric.buildActivity(ImageList.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gvImageList);
        assertEquals(2, grid.getAdapter().getCount());
        // A drawable on the first cell shows that getView decoded the file from its path.
        assertNotNull(((ImageView) grid.getAdapter().getView(0, null, grid)).getDrawable());
        // With items present, the grid hides its empty view.
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmptyForImageList).getVisibility());
    }

    @Test
    public void showsItsTextWhenNothingIsSaved() {
        ImageList activity = Robolectric.buildActivity(ImageList.class).setup().get();
        // No files were written, so no PNG is found and the empty text is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmptyForImageList).getVisibility());
    }
}
