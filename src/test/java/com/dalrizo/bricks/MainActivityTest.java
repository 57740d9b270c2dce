/*
 * Robolectric tests of the viewer, driven through the same intent the chooser sends. openViewer
 * pumps the main looper until loading hides the progress text, so the posted hand-off to the
 * renderer has run before any assertion. touch and drag build finger events by hand to exercise
 * the turn, pinch and parts-scroll paths of onModelTouch. The step test reads the Sound's private
 * pool by reflection to count which sounds were played.
 */
package com.dalrizo.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Opens the viewer with the chooser's intent and waits until the model is loaded.
     */
    static MainActivity openViewer(Intent intent) throws InterruptedException {
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View progress = viewer.findViewById(R.id.txtProgress);
        // Up to 3000 rounds of 10 ms, about 30 seconds; the loader thread posts to the main
        // looper, and idle runs those posts. If loading never finishes, the viewer is returned
        // anyway and the later assertions fail.
        for (int i = 0; i < 3000 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewer;
    }

    /**
     * The plan "Minicar": two plates, then three bricks, then two plates, then the finished model.
     */
    static MainActivity openMinicar() throws InterruptedException {
        return openViewer(ChooseModelActivityTest.tapCard(1, 0));
    }

    /**
     * Shared by every event built here, so each event's time lies 20 ms after the one before,
     * across tests as well.
     */
    private static long time = 0;

    /**
     * A touch event at the given points, one finger for each x, y pair.
     */
    private static MotionEvent touch(int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i * 2];
            coords[i].y = xy[i * 2 + 1];
            coords[i].pressure = 1;
        }
        time += 20;
        // Down time 0, no meta or button state, precision 1, device 0, no edge flags, from a
        // touchscreen.
        return MotionEvent.obtain(0, time, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x1, y1));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x2, y2));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x2, y2));
    }

    @Test
    public void loadingShowsProgressAndHandsTheModelToTheRendererAtStepZero() throws Exception {
        MainActivity viewer = openMinicar();

        // The progress text is hidden, not cleared, so it keeps its last value, 100%.
        assertEquals("100%", ((TextView) viewer.findViewById(R.id.txtProgress)).getText().toString());
        assertEquals(0, viewer.mRenderer.getStep());
        assertTrue(viewer.mRenderer.hasNextStep());
        assertEquals("1", ((TextView) viewer.findViewById(R.id.txtStep)).getText().toString());
    }

    @Test
    public void nextAndPreviousMoveTheStepWithClicksAndBravoAtTheEnd() throws Exception {
        MainActivity viewer = openMinicar();
        Field pool = Sound.class.getDeclaredField("mSoundPool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(viewer.mSound));
        View previous = viewer.findViewById(R.id.btnPrevious);
        View next = viewer.findViewById(R.id.btnNext);

        // At step 0 previous is off, and a step back from there stays at 0.
        assertFalse(previous.isEnabled());
        viewer.mRenderer.previousStep();
        assertEquals(0, viewer.mRenderer.getStep());

        for (int step = 1; step <= 3; step++) {
            // Bravo waits for the last step: minicar has steps 0 to 3, so only the third next
            // click plays it.
            assertFalse(sounds.wasResourcePlayed(Sound.SOUND_BRAVO));
            shadowOf(next).checkedPerformClick();
            assertEquals(step, viewer.mRenderer.getStep());
            assertEquals(step, sounds.getResourcePlaybacks(Sound.SOUND_CLICK).size());
        }
        assertFalse(next.isEnabled());
        assertTrue(previous.isEnabled());
        assertEquals(1, sounds.getResourcePlaybacks(Sound.SOUND_BRAVO).size());
        assertEquals("4", ((TextView) viewer.findViewById(R.id.txtStep)).getText().toString());

        shadowOf(previous).checkedPerformClick();
        assertEquals(2, viewer.mRenderer.getStep());
        // Three clicks forward and one back make four click sounds.
        assertEquals(4, sounds.getResourcePlaybacks(Sound.SOUND_CLICK).size());
        assertTrue(next.isEnabled());
    }

    @Test
    public void dragTurnsPinchZoomsAndInPartsModeDragScrollsTheParts() throws Exception {
        MainActivity viewer = openMinicar();
        View view = viewer.findViewById(R.id.glView);
        Renderer renderer = viewer.mRenderer;

        drag(view, 100, 100, 150, 120);
        // The move goes 50 right and 20 down; times TOUCH_SCALE 0.5, that is 25 and 10.
        assertEquals(25, renderer.mDeltaX, 0.001);
        assertEquals(10, renderer.mDeltaY, 0.001);

        float distance = renderer.getDistance();
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 300));
        // Pointer index 1 goes down, a second finger 300 px from the first; the moves spread them
        // to 460 px, so the scale factor exceeds 1 and the distance shrinks.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 300, 300, 300));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 300, 300 + step * 40, 300));
        }
        assertTrue(renderer.getDistance() < distance);
        // The finger left after the pinch turns nothing on its first move.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 0, 300, 460, 300));
        // The POINTER_UP event still had two fingers, so this move is skipped; taken as a move
        // from its last x, 0, it would have added 460 times 0.5, that is 230, to mDeltaX.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 460, 300));
        assertEquals(25, renderer.mDeltaX, 0.001);

        shadowOf((View) viewer.findViewById(R.id.btnParts)).checkedPerformClick();
        assertTrue(renderer.partsMode);
        drag(view, 100, 300, 100, 200);
        // Dragging 100 px up in parts mode moves partsScrollY and leaves the turn at 25.
        assertNotEquals(0, renderer.partsScrollY, 0.001);
        assertEquals(25, renderer.mDeltaX, 0.001);
    }
}
