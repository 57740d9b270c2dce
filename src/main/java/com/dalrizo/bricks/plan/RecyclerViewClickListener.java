/*
 * Callback PlanAdapter cards use to report a tapped view and its position.
 */
package com.dalrizo.bricks.plan;

import android.view.View;

public interface RecyclerViewClickListener
{
    void recyclerViewListClicked(View v, int position);
}
