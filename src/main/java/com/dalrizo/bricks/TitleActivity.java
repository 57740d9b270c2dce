/*
 * Title screen. It goes fullscreen, pads the controls for display cutouts, and opens
 * ChooseModelActivity from the Start button. It finishes itself so the title screen is not left
 * behind on the back stack. At creation it logs six screen-size resource flags.
 */
package com.dalrizo.bricks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class TitleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set fullscreen
        Fullscreen.apply(this.getWindow());

        setContentView(R.layout.activity_title);

        final View controlsView = findViewById(R.id.controls);
        // Padding is applied after setContentView, because before that findViewById has no layout
        // to search.
        Fullscreen.padForCutout(controlsView);

        // Set Start button
        ImageButton btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent chooseModelActivityIntent = new Intent(TitleActivity.this, ChooseModelActivity.class);
                startActivity(chooseModelActivityIntent);
                // Finishing here means Back from the model chooser does not return to the title
                // screen.
                finish();
            }
        });
        
        // Each R.bool value is resolved from the resource qualifiers matching the current device,
        // so the log shows which size buckets applied.
        boolean isSmall = getResources().getBoolean(R.bool.isSmall);
        boolean isNormal = getResources().getBoolean(R.bool.isNormal);
        boolean isLarge = getResources().getBoolean(R.bool.isLarge);
        boolean isXLarge = getResources().getBoolean(R.bool.isXLarge);
        boolean is400 = getResources().getBoolean(R.bool.is400);
        boolean is600 = getResources().getBoolean(R.bool.is600);

        Log.d("DIMENSIONS", "Small " + (isSmall ? "true" : "false"));
        Log.d("DIMENSIONS", "Normal" + (isNormal ? "true" : "false"));
        Log.d("DIMENSIONS", "Large " + (isLarge ? "true" : "false"));
        Log.d("DIMENSIONS", "XLarge " + (isXLarge ? "true" : "false"));
        Log.d("DIMENSIONS", "400" + (is400 ? "true" : "false"));
        Log.d("DIMENSIONS", "600" + (is600 ? "true" : "false"));
    }
}
