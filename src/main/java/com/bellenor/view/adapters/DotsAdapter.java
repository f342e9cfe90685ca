/*
 * Adapter for a row of page-indicator dots that holds only a count and a current position. Each
 * dot is a plain square View sized from a dimension resource. The current dot is drawn cyan and
 * the others gray.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.bellenor.R;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class DotsAdapter extends RecyclerView.Adapter<DotsAdapter.DotViewHolder> {

    public static class DotViewHolder extends RecyclerView.ViewHolder {

        public DotViewHolder(View view) {
            super(view);
        }
    }

    private final Context context;
    private final int dotSize;

    private int count;
    private int pos;

    public DotsAdapter(Context context) {
        this.context = context;
        dotSize = context.getResources().getDimensionPixelSize(R.dimen.c6);
    }

    public int getCurrentItem() {
        return pos;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Only the old and new dots are rebound: moving from 2 to 4 refreshes items 2 and 4. Setting
     * the same position does nothing.
     */
    public void setCurrentItem(int position) {
        int oldPos = pos;
        if (oldPos != position) {
            pos = position;
            notifyItemChanged(oldPos);
            notifyItemChanged(pos);
        }
    }

    /**
     * Resets the selection to the first dot and rebinds everything. With a count of 0 nothing is
     * shown, but pos still becomes 0.
     */
    public void update(int count) {
        this.count = count;
        this.pos = 0;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DotViewHolder holder, int position) {
        holder.itemView.setBackgroundResource(
                position == pos ? R.drawable.circle_background_cyan : R.drawable.circle_gray);
    }

    @NotNull
    @Override
    public DotViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(dotSize, dotSize));
        return new DotViewHolder(view);
    }
}
