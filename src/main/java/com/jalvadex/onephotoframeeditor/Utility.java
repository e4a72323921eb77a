package com.jalvadex.onephotoframeeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class Utility {

    private Context context;

    public Utility(Context context) {
        this.context = context;
    }

    public static Bitmap tempPhoto;

    /**
     * Centre-crops to exactly newWidth by newHeight after scaling to cover it. For example, a
     * 400x200 source with a 100x100 target gives scales 4 and 2; the min, 2, scales it to 200x100,
     * and the crop starts at x=50. Returns null on any failure, including a zero target size.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        Bitmap dest = null;
        try {
            int sourceWidth = bitmap.getWidth();
            int sourceHeight = bitmap.getHeight();
            // Compute the ratios of source to target width and height.
            // The smaller ratio is used so the scaled image covers the target size.
            float xScale = (float) sourceWidth / newWidth;
            float yScale = (float) sourceHeight / newHeight;
            float scale = Math.min(xScale, yScale);
            // Now get the size of the source bitmap when scaled
            float scaledWidth = sourceWidth * (1 / scale);
            float scaledHeight = sourceHeight * (1 / scale);
            // Upper left coordinates so the crop is centered in the scaled bitmap
            float left = (scaledWidth - newWidth) / 2;
            float top = (scaledHeight - newHeight) / 2;
            // Scale, then cut out the centered target area
            // The scaled sizes are rounded, since truncating them can leave the crop one pixel past
            // the scaled bitmap.
            dest = Bitmap.createScaledBitmap(bitmap, Math.round(scaledWidth), Math.round(scaledHeight), true);
            dest = Bitmap.createBitmap(dest, (int) left, (int) top, newWidth,
                    newHeight);
        } catch (Exception e) {
        }
        return dest;
    }

    public Bitmap getAppsBg(int id) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        } catch (Exception e) {
        }
        return bitmap;
    }

    public static List<String> getListOfFiles() {

        List<String> frameNames = new ArrayList<String>();
        // The list is always new here, so this check is always true; the result is always "s1"
        // through "s17".
        if (frameNames.size() == 0) {
            for (int i = 1; i <= 17; i++) {
                frameNames.add("s" + i);
            }
        }
        return frameNames;
    }

    public static final int CHOOSE_FROM_CAMERA = 101;
    public static final int CHOOSE_FROM_GALLEY = 100;
    public static final String IMAGE_MIME_TYPE = "image/*";
    public static final String DEV_ACC_NAME = "Sample Studio";
    public static Bitmap tempImage;
    public static final String Privacy_policy = "https://docs.example/privacy-policy";
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Truncates rather than rounds; for example, 3 dp at density 1.5 gives 4.5, which becomes
        // 4 px.
        return (int) (dp * d.density);
    }
}
