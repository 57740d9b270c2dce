package com.dalrizo.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class RendererTest {
    @Test
    public void framesInModelAndPartsModeLoadEveryShaderAndTexture() throws Exception {
        Renderer renderer = MainActivityTest.openMinicar().mRenderer;
        renderer.nextStep();

        // As the GL thread calls it: GL itself draws nothing here.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.onDrawFrame(null);
        renderer.partsMode = true;
        renderer.onDrawFrame(null);

        Set<String> compiled = new TreeSet<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertTrue(item.msg, item.type < android.util.Log.ERROR);
            if (item.tag.equals("SHADER COMPILED")) {
                compiled.add(item.msg.substring(0, item.msg.indexOf(' ')));
            }
        }

        // A new GL context, as after the app comes back, gets buffers of its own.
        Object buffer = renderer.polyVBO;
        renderer.onSurfaceCreated(null, null);
        renderer.onDrawFrame(null);
        assertNotSame(buffer, renderer.polyVBO);
        assertEquals("[shaders/box.fsl, shaders/box.vsl, shaders/fragment.fsl, shaders/line.vsl, shaders/lineHighlighted.vsl, shaders/optional.vsl, shaders/pixelLighting.fsl, shaders/pixelLighting.vsl, shaders/pixelLightingHighlighted.vsl]", compiled.toString());
    }

    @Test
    public void distanceKeepsTo20Through125AndScrollingTo0ThroughTheLastRow() throws Exception {
        Renderer renderer = MainActivityTest.openMinicar().mRenderer;

        renderer.setDistance(19);
        renderer.setDistance(126);
        assertEquals(80, renderer.getDistance(), 0);
        renderer.setDistance(125);
        assertEquals(125, renderer.getDistance(), 0);

        // Five parts make one row; with no surface yet, none of it counts as shown.
        renderer.scrollParts(1);
        assertEquals(0, renderer.partsScrollY, 0);
        renderer.scrollParts(-5);
        assertEquals(1, renderer.partsScrollY, 0);

        // On an upright 1080x1920 surface that row fits, so a scroll leaves the grid at the top.
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.scrollParts(-5);
        assertEquals(0, renderer.partsScrollY, 0);
    }
}
