/*
 * Feeds a RecyclerView of plan cards from a list of Plan objects. Each card is inflated from the
 * model_card layout, then filled with difficulty stars, a brick count and a thumbnail loaded from
 * app assets. A tap on a card is passed, with the card's layout position, to the listener given at
 * construction. The adapter stores the caller's list reference, so that list's size and order
 * decide the rows shown.
 */
package com.dalrizo.bricks.plan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.bricks.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {
    /**
     * The caller's list, read on every getItemCount and bind, so changes to it show only after the
     * usual adapter notifications.
     */
    private List<Plan> mPlans;
    private RecyclerViewClickListener itemListener;
    /**
     * Used here only to reach the asset manager when loading thumbnails.
     */
    private Context mContext;

    public PlanAdapter(Context context, List<Plan> plans, RecyclerViewClickListener itemListener) {
        mContext = context;
        mPlans = plans;
        this.itemListener = itemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView, imgStar1, imgStar2, imgStar3;
        public TextView txtBrickCount;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            imgStar1 = view.findViewById(R.id.star1);
            imgStar2 = view.findViewById(R.id.star2);
            imgStar3 = view.findViewById(R.id.star3);
            txtBrickCount = view.findViewById(R.id.brickCount);
            // The holder is the click handler for the whole card, so it is set once when the
            // holder is created, not on every bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener receives the position as currently laid out, not the Plan itself.
            itemListener.recyclerViewListClicked(view, this.getLayoutPosition());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Plan plan =  mPlans.get(position);
        // Stars fill from the left: difficulty 2 leaves star1 and star2 visible and star3 gone.
        // GONE rather than INVISIBLE means hidden stars take no space.
        holder.imgStar1.setVisibility(plan.difficulty >= 1 ? View.VISIBLE : View.GONE);
        holder.imgStar2.setVisibility(plan.difficulty >= 2 ? View.VISIBLE : View.GONE);
        holder.imgStar3.setVisibility(plan.difficulty >= 3 ? View.VISIBLE : View.GONE);
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id.
        holder.txtBrickCount.setText(String.valueOf(plan.bricks));

        try {
            // The thumbnail is read from assets on every bind, and the stream closed again. If the
            // asset cannot be opened, the image view is cleared, so a recycled card shows no other
            // plan's thumbnail.
            InputStream ims = mContext.getAssets().open("thumbs/" + plan.imgPath);
            Drawable d = Drawable.createFromStream(ims, null);
            ims.close();
            holder.imageView.setImageDrawable(d);
        }
        catch(IOException ex) {
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mPlans.size();
    }
}
