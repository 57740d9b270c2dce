package com.dalrizo.bricks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.bricks.plan.Plan;
import com.dalrizo.bricks.plan.PlanAdapter;
import com.dalrizo.bricks.plan.Plans;
import com.dalrizo.bricks.plan.RecyclerViewClickListener;

import java.util.ArrayList;

/**
 * Plan chooser. The user picks a difficulty, and the plans of that difficulty show as cards; a
 * tapped card opens its model in MainActivity.
 */
public class ChooseModelActivity extends AppCompatActivity implements RecyclerViewClickListener {
    /**
     * The list the adapter shows, held by reference: it is refilled, then the adapter notified.
     */
    private final ArrayList<Plan> mPlans = new ArrayList<>();
    private PlanAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fullscreen.apply(this.getWindow());
        setContentView(R.layout.activity_choose_model);
        Fullscreen.padForCutout(findViewById(R.id.controls));

        RecyclerView recyclerView = findViewById(R.id.plans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new PlanAdapter(this, mPlans, this);
        recyclerView.setAdapter(mAdapter);

        RadioGroup difficulty = findViewById(R.id.difficulty);
        difficulty.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPlans(group);
            }
        });
        showPlans(difficulty);
    }

    /**
     * Shows the plans of the difficulty checked, 1 to 3: the button's place in the group, plus one.
     */
    private void showPlans(RadioGroup difficulty) {
        View checked = difficulty.findViewById(difficulty.getCheckedRadioButtonId());
        mPlans.clear();
        mPlans.addAll(Plans.getInstance().getPlans(difficulty.indexOfChild(checked) + 1));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra(MainActivity.EXTRA_MODEL_PATH, mPlans.get(position).modelPath);
        startActivity(mainActivityIntent);
    }
}
