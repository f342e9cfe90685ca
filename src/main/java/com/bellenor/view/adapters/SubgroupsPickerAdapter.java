/*
 * Shows a checkable list of subgroups in a RecyclerView, optionally followed by one footer row for
 * creating a subgroup. The checks are kept as a set of gids apart from the subgroup list, so
 * update replaces both together. getCheckedSubgroups rebuilds the checked list in display order by
 * testing each subgroup's gid against that set. A tap on a subgroup row flips its gid in the set,
 * redraws only that row and then reports the new state to the listener; a tap on the footer only
 * calls the create listener.
 */
package com.bellenor.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.bellenor.databinding.SubgroupPickerItemBinding;
import com.bellenor.bellenor.databinding.SubgroupsPickerFooterBinding;
import com.bellenor.model.entities.Subgroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subgroups with a check each, keyed by gid, and a last "create subgroup" row while creatable.
 */
public class SubgroupsPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCheckedChangeListener {
        void onCheckedChange(Subgroup subgroup, boolean checked);
    }

    public interface OnCreateClickListener {
        void onCreateClick();
    }

    /**
     * Positions below the subgroup count are subgroup rows; the single position after them,
     * present only while creatable is true, is the footer.
     */
    private static final int VIEW_TYPE_SUBGROUP = 0;
    private static final int VIEW_TYPE_CREATE = 1;

    private final List<Subgroup> subgroups = new ArrayList<>();
    /**
     * Checks are keyed by gid rather than position, so they follow a subgroup wherever update
     * places it; a gid with no matching subgroup stays in the set but is never shown or returned.
     */
    private final Set<String> checkedGids = new HashSet<>();
    private boolean creatable;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnCreateClickListener onCreateClickListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void setOnCreateClickListener(OnCreateClickListener listener) {
        onCreateClickListener = listener;
    }

    /**
     * A full redraw is needed because the footer row appears or disappears at the end of the list.
     */
    public void setCreatable(boolean creatable) {
        this.creatable = creatable;
        notifyDataSetChanged();
    }

    public List<Subgroup> getAllSubgroups() {
        // A copy, so callers cannot change the adapter's list behind its back.
        return new ArrayList<>(subgroups);
    }

    public List<Subgroup> getCheckedSubgroups() {
        List<Subgroup> checked = new ArrayList<>();
        for (Subgroup subgroup : subgroups) {
            if (checkedGids.contains(subgroup.getGid())) {
                checked.add(subgroup);
            }
        }
        return checked;
    }

    /**
     * Both inputs are copied into the adapter's own collections; null for either one empties it
     * instead.
     */
    public void update(List<Subgroup> allSubgroups, Set<String> checkedGids) {
        subgroups.clear();
        if (allSubgroups != null) {
            subgroups.addAll(allSubgroups);
        }
        this.checkedGids.clear();
        if (checkedGids != null) {
            this.checkedGids.addAll(checkedGids);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 subgroups with creatable true give 4 rows, and position 3 is the footer.
        return subgroups.size() + (creatable ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < subgroups.size() ? VIEW_TYPE_SUBGROUP : VIEW_TYPE_CREATE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_CREATE) {
            SubgroupsPickerFooterBinding binding = SubgroupsPickerFooterBinding.inflate(inflater, parent, false);
            binding.getRoot().setOnClickListener(v -> {
                if (onCreateClickListener != null) {
                    onCreateClickListener.onCreateClick();
                }
            });
            return new ViewBindingHolder<>(binding);
        }
        ViewBindingHolder<SubgroupPickerItemBinding> holder = new ViewBindingHolder<>(SubgroupPickerItemBinding.inflate(inflater, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the holder is reused for other positions;
            // NO_POSITION occurs while the adapter is being updated, and a position at or past the
            // subgroup count is not a subgroup.
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= subgroups.size()) {
                return;
            }
            Subgroup subgroup = subgroups.get(position);
            // remove returns true only when the gid was checked, so checked is its negation; an
            // unchecked gid is then added back, which completes the toggle.
            boolean checked = !checkedGids.remove(subgroup.getGid());
            if (checked) {
                checkedGids.add(subgroup.getGid());
            }
            // Only this row is redrawn, to show or hide its check icon.
            notifyItemChanged(position);
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChange(subgroup, checked);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer needs no data binding; its click handler was set when it was created.
        if (getItemViewType(position) != VIEW_TYPE_SUBGROUP) {
            return;
        }
        Subgroup subgroup = subgroups.get(position);
        SubgroupPickerItemBinding binding = ((ViewBindingHolder<SubgroupPickerItemBinding>) holder).getBinding();
        binding.name.setText(subgroup.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift when the
        // check toggles.
        binding.iconCheck.setVisibility(checkedGids.contains(subgroup.getGid()) ? View.VISIBLE : View.INVISIBLE);
    }
}
