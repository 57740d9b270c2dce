package com.dalrizo.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalrizo.bricks");
        assertEquals(TitleActivity.class.getName(), launch.getComponent().getClassName());
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class, launch).setup().get();

        assertTrue(title.findViewById(R.id.btnStart).performClick());

        assertEquals(ChooseModelActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        assertTrue(title.isFinishing());
    }
}
