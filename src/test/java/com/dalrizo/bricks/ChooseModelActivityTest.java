/*
 * Robolectric tests of the plan chooser: each difficulty button refills the grid with Plans' list
 * for that level, and tapping a card starts MainActivity with that card's model path. plans lays
 * the list out so cards can be looked up by position, and tapCard chains a fresh chooser, a
 * difficulty click and a card click into the intent it started, which MainActivityTest reuses to
 * open the viewer.
 */
package com.dalrizo.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.bricks.plan.Plan;
import com.dalrizo.bricks.plan.Plans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseModelActivityTest {
    /**
     * The n-th entry is the button expected to list the plans of difficulty n.
     */
    private static final int[] DIFFICULTY_BUTTONS = {R.id.difficulty1, R.id.difficulty2, R.id.difficulty3};

    /**
     * Lays the list out tall enough for every card to be bound.
     */
    static RecyclerView plans(ChooseModelActivity chooser) {
        RecyclerView recyclerView = chooser.findViewById(R.id.plans);
        // A card outside the laid-out area has no bound holder, and
        // findViewHolderForAdapterPosition gives null for it; 5000 px is taken as tall enough for
        // all six cards.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 800, 5000);
        return recyclerView;
    }

    /**
     * The intent with which the chooser opens the viewer for the card at that position.
     */
    static Intent tapCard(int difficulty, int position) {
        ChooseModelActivity chooser = Robolectric.buildActivity(ChooseModelActivity.class).setup().get();
        // Clicking checks the radio button, which fires the group's listener and so showPlans.
        chooser.findViewById(DIFFICULTY_BUTTONS[difficulty - 1]).performClick();
        plans(chooser).findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(chooser).getNextStartedActivity();
    }

    @Test
    public void eachDifficultyListsItsFreePlansWithStarsAndBrickCount() {
        ChooseModelActivity chooser = Robolectric.buildActivity(ChooseModelActivity.class).setup().get();

        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            chooser.findViewById(DIFFICULTY_BUTTONS[difficulty - 1]).performClick();
            RecyclerView recyclerView = plans(chooser);
            List<Plan> expected = Plans.getInstance().getPlans(difficulty);

            // Six cards for each level; the loop below then compares each one, in order, with
            // Plans' list.
            assertEquals(6, recyclerView.getAdapter().getItemCount());
            for (int position = 0; position < expected.size(); position++) {
                View card = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                assertEquals(String.valueOf(expected.get(position).bricks), ((TextView) card.findViewById(R.id.brickCount)).getText().toString());
                assertEquals(View.VISIBLE, card.findViewById(R.id.star1).getVisibility());
                // The stars count the difficulty: at 2, star1 and star2 show and star3 is gone.
                assertEquals(difficulty >= 2 ? View.VISIBLE : View.GONE, card.findViewById(R.id.star2).getVisibility());
                assertEquals(difficulty >= 3 ? View.VISIBLE : View.GONE, card.findViewById(R.id.star3).getVisibility());
                assertNotNull(((ImageView) card.findViewById(R.id.image)).getDrawable());
            }
        }
    }

    @Test
    public void tappingACardOpensTheViewerForThatPlan() {
        // Difficulty 2, the fourth card, at position 3.
        Intent viewer = tapCard(2, 3);

        assertEquals(MainActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Plans.getInstance().getPlans(2).get(3).modelPath, viewer.getStringExtra(MainActivity.EXTRA_MODEL_PATH));
    }
}
