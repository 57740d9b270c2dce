package com.dalrizo.bricks;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrizo.bricks.ModelParser.Model;

/**
 * The viewer. It loads the model named in the intent in the background, then shows it step by
 * step; dragging turns the model, or scrolls the parts list while that is on, and pinching zooms.
 */
public class MainActivity extends AppCompatActivity {
    public static final String EXTRA_MODEL_PATH = "modelPath";

    /**
     * Degrees the model turns for each pixel dragged.
     */
    private static final float TOUCH_SCALE = 0.5f;

    Renderer mRenderer;
    Sound mSound;
    private GLSurfaceView mGLSurfaceView;
    private TextView txtProgress;
    private TextView txtStep;
    private Button btnPrevious;
    private Button btnNext;
    private ToggleButton btnParts;
    private ScaleGestureDetector mScaleDetector;
    private float mPreviousX;
    private float mPreviousY;
    private int mPreviousPointerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fullscreen.apply(this.getWindow());
        setContentView(R.layout.activity_main);
        Fullscreen.padForCutout(findViewById(R.id.controls));

        mRenderer = new Renderer(this);
        mGLSurfaceView = findViewById(R.id.glView);
        mGLSurfaceView.setEGLContextClientVersion(2);
        mGLSurfaceView.setRenderer(mRenderer);

        mSound = new Sound(this);

        txtProgress = findViewById(R.id.txtProgress);
        txtStep = findViewById(R.id.txtStep);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);
        btnParts = findViewById(R.id.btnParts);

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRenderer.previousStep();
                mSound.play(Sound.SOUND_CLICK);
                showStep();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRenderer.nextStep();
                mSound.play(Sound.SOUND_CLICK);
                // The last step is the finished model.
                if (!mRenderer.hasNextStep()) {
                    mSound.play(Sound.SOUND_BRAVO);
                }
                showStep();
            }
        });
        btnParts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRenderer.partsMode = isChecked;
            }
        });

        mScaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Fingers apart bring the camera closer.
                mRenderer.setDistance(mRenderer.getDistance() / detector.getScaleFactor());
                return true;
            }
        });

        new Thread(new LoadModelTask(getIntent().getStringExtra(EXTRA_MODEL_PATH))).start();
    }

    /**
     * Shows the current step and lets each button act only while there is a step to move to.
     */
    private void showStep() {
        txtStep.setText(String.valueOf(mRenderer.getStep() + 1));
        btnPrevious.setEnabled(mRenderer.hasPreviousStep());
        btnNext.setEnabled(mRenderer.hasNextStep());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGLSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        mGLSurfaceView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mSound.release();
        super.onDestroy();
    }

    /**
     * Builds the model off the UI thread and hands it to the renderer; Model reports its progress
     * through updateProgress.
     */
    public class LoadModelTask implements Runnable {
        private final String modelPath;

        public LoadModelTask(String modelPath) {
            this.modelPath = modelPath;
        }

        @Override
        public void run() {
            final Model model = new Model(MainActivity.this, modelPath, this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRenderer.setModel(model, 0);
                    txtProgress.setVisibility(View.GONE);
                    btnParts.setEnabled(true);
                    showStep();
                    mGLSurfaceView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return onModelTouch(v, event);
                        }
                    });
                }
            });
        }

        /**
         * Shows the progress, 0 to 100, on screen.
         */
        public void updateProgress(final int progress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtProgress.setText(getString(R.string.progress, progress));
                }
            });
        }
    }

    /**
     * Pinching zooms. Dragging one finger turns the model, or, in parts mode, scrolls the parts
     * by rows, about a sixth of the view's width each.
     */
    private boolean onModelTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();

        // A move counts only after an event of one finger too, so the finger left after a pinch
        // does not jump from where the other one was.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && mPreviousPointerCount == 1) {
            float dx = x - mPreviousX;
            float dy = y - mPreviousY;

            if (mRenderer.partsMode) {
                mRenderer.scrollParts(dy * 6 / v.getWidth());
            } else {
                synchronized (mRenderer) {
                    mRenderer.mDeltaX += dx * TOUCH_SCALE;
                    mRenderer.mDeltaY += dy * TOUCH_SCALE;
                }
            }
        }

        mPreviousX = x;
        mPreviousY = y;
        mPreviousPointerCount = event.getPointerCount();
        return true;
    }
}
