/*
 * A vertical list of subgroup rows built on ListLinearLayout, where each child is a T that shows
 * one Subgroup. initItemView applies the color-visibility setting to each item view and wires its
 * click and remove callbacks back to this view. Each mutator has an overload that takes a notify
 * flag; the short forms pass true, and notifying means calling onSubgroupsChanged, which forwards
 * to the registered listener. Both remove-icon visibility and the handling of remove clicks go
 * through the RemovableChecker, and with no checker set, icons are hidden and removals are
 * refused.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bellenor.model.entities.Subgroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Subgroups list.
 */
public abstract class SubgroupsView<T extends SubgroupItemView> extends ListLinearLayout<T> implements SubgroupItemView.OnRemoveClickListener {

    private OnSubgroupsChangedListener onSubgroupsChangedListener;

    /**
     * Stored so that item views set up later receive the current setting.
     */
    private boolean colorViewVisible = true;

    private OnItemClickListener onItemClickListener;
    private OnRemoveClickListener onRemoveClickListener;

    private RemovableChecker removableChecker;

    public SubgroupsView(Context context) {
        super(context);
    }

    public SubgroupsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubgroupsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SubgroupsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * There are three outcomes. The layout preview always shows the icon. With no checker the icon
     * is GONE and takes no space. A subgroup the checker rejects gets INVISIBLE, which keeps the
     * icon's space.
     */
    private int checkRemoveIconVisibility(Subgroup subgroup) {
        if (isInEditMode()) {
            return View.VISIBLE;
        }
        if (removableChecker == null) {
            return View.GONE;
        }
        return removableChecker.isSubgroupRemovable(subgroup) ? View.VISIBLE : View.INVISIBLE;
    }

    public final T addSubgroup(Subgroup subgroup) {
        return addSubgroup(subgroup, true);
    }

    /**
     * The icon state is computed from the checker at this moment. Setting a checker later does not
     * refresh rows that already exist.
     */
    public T addSubgroup(Subgroup subgroup, boolean notify) {
        T itemView = addItemView();
        itemView.setSubgroup(subgroup);
        itemView.setRemoveIconVisibility(checkRemoveIconVisibility(subgroup));
        if (notify) {
            onSubgroupsChanged();
        }
        return itemView;
    }

    public void clearSubgroups() {
        clearSubgroups(true);
    }

    public void clearSubgroups(boolean notify) {
        clearItemViews();
        if (notify) {
            onSubgroupsChanged();
        }
    }

    /**
     * Matches by reference, so an equal but separate Subgroup object yields -1.
     */
    public int getSubgroupPosition(Subgroup subgroup) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (((T) getChildAt(i)).getSubgroup() == subgroup) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a new list in child order on every call.
     */
    public ArrayList<Subgroup> getSubgroups() {
        int count = getChildCount();
        ArrayList<Subgroup> subgroups = new ArrayList<Subgroup>(count);
        for (int i = 0; i < count; i++) {
            subgroups.add(((T) getChildAt(i)).getSubgroup());
        }
        return subgroups;
    }

    public int getSubgroupsCount() {
        return getChildCount();
    }

    @Override
    public void initItemView(T itemView) {
        itemView.setColorViewVisible(colorViewVisible);
        itemView.setOnClickListener(clickListener);
        itemView.setOnRemoveClickListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only in the layout preview, three sample subgroups with random colors are added.
        if (isInEditMode()) {
            Random random = new Random(System.currentTimeMillis());
            for (int i = 0; i < 3; i++) {
                Subgroup subgroup = new Subgroup();
                subgroup.setName("Subgroup " + (i + 1));
                subgroup.setColor(random.nextInt());
                addSubgroup(subgroup);
            }
        }
    }

    @Override
    public void onRemoveClick(SubgroupItemView itemView) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) == itemView) {
                Subgroup subgroup = itemView.getSubgroup();
                if (removableChecker == null || !removableChecker.isSubgroupRemovable(subgroup)) {
                    return;
                }
                boolean removed = true;
                if (onRemoveClickListener != null) {
                    removed = onRemoveClickListener.onRemoveClick(itemView.getSubgroup());
                }
                if (removed) {
                    removeItemView(i);
                    onSubgroupsChanged();
                }
                return;
            }
        }
    }

    public void onSubgroupsChanged() {
        if (onSubgroupsChangedListener != null) {
            onSubgroupsChangedListener.onSubgroupsChanged();
        }
    }

    public void removeSubgroup(String gid) {
        removeSubgroup(gid, true);
    }

    /**
     * Matches by gid with TextUtils.equals, so two null gids count as equal. The break means only
     * the first matching row is removed.
     */
    public void removeSubgroup(String gid, boolean notify) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(gid, ((T) getChildAt(i)).getSubgroup().getGid())) {
                removeItemView(i);
                if (notify) {
                    onSubgroupsChanged();
                }
                break;
            }
        }
    }

    /**
     * Cached item views are updated too, so views reused from the cache show the current setting.
     */
    public void setColorViewVisible(boolean visible) {
        colorViewVisible = visible;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ((T) getChildAt(i)).setColorViewVisible(visible);
        }
        for (T itemView : getCachedItemViews()) {
            itemView.setColorViewVisible(visible);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    public void setOnSubgroupsChangedListener(OnSubgroupsChangedListener onSubgroupsChangedListener) {
        this.onSubgroupsChangedListener = onSubgroupsChangedListener;
    }

    public void setRemovableChecker(RemovableChecker removableChecker) {
        this.removableChecker = removableChecker;
    }

    public void update(List<Subgroup> subgroups) {
        update(subgroups, true);
    }

    /**
     * Returns early without notifying in two cases: both sides are empty (null counts as size 0),
     * or the sizes match and every position holds the same Subgroup reference. Any other
     * difference, including a reordered list, clears all rows and rebuilds them from the list.
     */
    public void update(List<Subgroup> subgroups, boolean notify) {
        int childCount = getChildCount();
        int subgroupsSize = subgroups != null ? subgroups.size() : 0;
        if (childCount == subgroupsSize) {
            if (subgroupsSize < 1) {
                return;
            }
            // Nothing to do when the current views already show the same subgroups
            boolean sameContent = true;
            for (int i = 0; i < childCount; i++) {
                if (subgroups.get(i) != ((T) getChildAt(i)).getSubgroup()) {
                    sameContent = false;
                    break;
                }
            }
            if (sameContent) {
                return;
            }
        }
        clearItemViews();
        if (subgroups != null) {
            for (Subgroup subgroup : subgroups) {
                T itemView = addItemView();
                itemView.setSubgroup(subgroup);
                itemView.setRemoveIconVisibility(checkRemoveIconVisibility(subgroup));
            }
        }
        if (notify) {
            onSubgroupsChanged();
        }
    }

    public void updateSubgroup(int position, Subgroup subgroup) {
        updateSubgroup(position, subgroup, true);
    }

    public void updateSubgroup(int position, Subgroup subgroup, boolean notify) {
        // An out-of-range position is ignored and no notification is sent.
        if (position >= 0 && position < getChildCount()) {
            T itemView = (T) getChildAt(position);
            itemView.setSubgroup(subgroup);
            itemView.setRemoveIconVisibility(checkRemoveIconVisibility(subgroup));
            if (notify) {
                onSubgroupsChanged();
            }
        }
    }

    /**
     * Rows whose subgroup is null produce no item-click callback.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            T itemView = (T) v;
            if (onItemClickListener != null) {
                if (itemView.getSubgroup() != null) {
                    onItemClickListener.onItemClick(itemView.getSubgroup());
                }
            }
        }
    };

    public interface RemovableChecker {

        boolean isSubgroupRemovable(Subgroup subgroup);
    }

    /**
     * Accepts every subgroup, so every remove icon is visible and only an OnRemoveClickListener
     * can refuse a removal.
     */
    public static class DefaultAllowedRemovableChecker implements RemovableChecker {

        @Override
        public boolean isSubgroupRemovable(Subgroup subgroup) {
            return true;
        }
    }

    public interface OnRemoveClickListener {

        /**
         * Return true to let this view remove the row and notify, or false to keep the row.
         */
        boolean onRemoveClick(Subgroup subgroup);
    }

    public interface OnItemClickListener {

        void onItemClick(Subgroup subgroup);
    }

    public interface OnSubgroupsChangedListener {

        void onSubgroupsChanged();
    }
}
