package com.dalrizo.bricks;

import android.util.Log;

/**
 * Counts the frames drawn and logs how many were drawn in each second that passes.
 */
public class FPSCounter {
    private long startTime = System.nanoTime();
    private int frames = 0;

    public void logFrame() {
        frames++;
        if (System.nanoTime() - startTime >= 1000000000L) {
            Log.d("FPSCounter", "fps: " + frames);
            frames = 0;
            startTime = System.nanoTime();
        }
    }
}
