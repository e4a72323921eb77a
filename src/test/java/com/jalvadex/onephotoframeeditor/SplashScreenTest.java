/*
 * Checks where SplashScreen's three controls lead. The start button opens MainActivity and closes
 * the splash. The image list button opens ImageList on each of two presses. The policy text opens
 * Utility.Privacy_policy with a view intent.
 */
package com.jalvadex.onephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();

    @Test
    public void startButtonOpensEditorAndFinishes() {
        activity.findViewById(R.id.btnSetAsWallpaperForSlapSceen).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageListButtonOpensImageListAfterTheAdAndWithoutIt() {
        View btnImageList = activity.findViewById(R.id.btnImageList);
        // Both presses must start ImageList; the loop below takes the two started intents in
        // order.
        btnImageList.performClick();
        btnImageList.performClick();
        for (int i = 0; i < 2; i++) {
            assertEquals(ImageList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Unlike the start button, opening the list leaves the splash open behind it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void policyLinkOpensThePrivacyPolicy() {
        activity.findViewById(R.id.tvPolicy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link is compared as the intent's data string, which must equal the constant exactly.
        assertEquals(Utility.Privacy_policy, intent.getDataString());
    }
}
