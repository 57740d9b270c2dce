/*
 * Robolectric checks on TitleActivity: one test launches it from the app's launcher intent and
 * checks that the start button opens ChooseModelActivity and closes the title. The other checks
 * the fullscreen flag and that the controls' top padding follows the display cutout. Each test
 * builds its own activity.
 */
package com.dalrizo.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, at the activity that the manifest names for the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
    @Test
    public void startOpensTheChooserAndFinishesTheTitleScreen() {
        // Android resolves this from the manifest's launcher entry, so the next assert fails if
        // that entry moves to another activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalrizo.bricks");
        assertEquals(TitleActivity.class.getName(), launch.getComponent().getClassName());
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class, launch).setup().get();

        // performClick returns true only when a click listener is attached.
        assertTrue(title.findViewById(R.id.btnStart).performClick());

        assertEquals(ChooseModelActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        assertTrue(title.isFinishing());
    }

    @Test
    public void theTitleGoesFullScreenWithItsControlsClearOfACutoutAndOnlyOfOne() {
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        View controls = title.findViewById(R.id.controls);
        assertTrue((title.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Insets without a cutout must leave the top padding at zero.
        controls.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(0, controls.getPaddingTop());

        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 50, 0, 0), null, null, null, null);
        controls.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // The padding equals the cutout's 50-pixel safe top inset.
        assertEquals(50, controls.getPaddingTop());
    }
}
