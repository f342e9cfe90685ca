package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import unnamed.CallbackAdapter;

/**
 * Shows an optional header at child index 0, then the item views, then an optional footer as the
 * last child. Item views that are removed go into a pool, and addItemView reuses them from there.
 */
public abstract class ListLinearLayout<T extends View> extends LinearLayout {

    private View headerView;
    private View footerView;
    private View hiddenHeaderView;
    private View hiddenFooterView;

    private final LinkedList<T> cachedItemViews = new LinkedList<>();

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    public ListLinearLayout(Context context) {
        super(context);
    }

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    public ListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ListLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void clearItemViews(boolean toCache) {
        int innerChildCount = getChildCount();
        if (innerChildCount > 0) {
            // Item views start after the header, so they begin at index 1 when a header exists.
            // Example: header, 3 items and footer make 5 children, so removeStart is 1 and
            // removeEnd is 3.
            int removeStart = (headerView != null) ? 1 : 0;
            // number of item views between the header and the footer
            int removeEnd = innerChildCount - removeStart;
            if (footerView != null) {
                removeEnd--;
            }
            // Views are pooled before removal because getChildAt indices shift once views are
            // removed.
            if (toCache) {
                for (int i = 0; i < removeEnd; i++) {
                    int viewPos = removeStart + i;
                    T view = (T) getChildAt(viewPos);
                    cachedItemViews.add(view);
                }
            }
            // This only holds when there is neither a header nor a footer, so every child is an
            // item view.
            if (removeStart <= 0 && removeEnd >= innerChildCount) {
                removeAllViews();
            } else {
                removeViews(removeStart, removeEnd);
            }
            onItemViewsChanged();
        }
    }

    /**
     * Returns the index in the inner container for the specified position or {@code -1} if the index
     * is not within the collection of item views.
     *
     * @param position the position within the collection of item views
     *
     * @return the index within the inner container or {@code -1} if the specified index is not
     * within the collection of item views
     */
    private int getItemIndex(int position) {
        // Item position 0 maps to child index 1 when a header is present.
        int pos = position;
        if (headerView != null) {
            pos++;
        }
        int start = (headerView != null) ? 1 : 0;
        int count = getChildCount() - start;
        if (footerView != null) {
            count--;
        }
        // Returns -1 for negative positions and for positions past the last item, so the footer's
        // index is never returned.
        return (pos >= start && pos < start + count) ? pos : -1;
    }

    public void addFooterView(View view) {
        if (footerView == null) {
            footerView = view;
            addView(footerView);
        } else {
            // Only one footer at a time; remove the current one before adding another.
            CallbackAdapter.throwIllegalState("footer view already added");
        }
    }

    public void addHeaderView(View view) {
        if (headerView == null) {
            headerView = view;
            // The header is always inserted at index 0, which keeps item indices offset by one.
            addView(headerView, 0);
        } else {
            CallbackAdapter.throwIllegalState("header view already added");
        }
    }

    /**
     * Creates and returns a new item view and adds it to the layout around the specified position.
     *
     * @param position the position around which to insert the new view or {@code -1} to append it at
     *                 the end
     * @return the new item view
     */
    public T addItemView(int position) {
        T view;
        // Pooled views go through reuseItemView, not initItemView, so one-time setup such as
        // listeners belongs in initItemView.
        if (cachedItemViews.isEmpty()) {
            view = createItemView();
            initItemView(view);
        } else {
            view = cachedItemViews.removeFirst();
            reuseItemView(view);
        }
        int innerChildCount = getChildCount();
        int toPosition;
        // A negative position appends just before the footer. Example: header, 2 items and footer
        // make 4 children, so the new view goes to index 3.
        if (position < 0) {
            toPosition = (footerView != null) ? innerChildCount - 1 : innerChildCount;
        } else {
            toPosition = (headerView != null) ? position + 1 : position;
            // Clamped so a new item never lands after the footer.
            if (footerView != null && toPosition >= innerChildCount) {
                toPosition = innerChildCount - 1;
            }
        }
        addView(view, toPosition);
        onItemViewsChanged();
        return view;
    }

    public T createItemView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot false, this layout supplies the layout params but does not add the
        // view; addItemView places it.
        return (T) inflater.inflate(getItemResourceId(), this, false);
    }

    @NonNull
    public List<T> getCachedItemViews() {
        // This is the live pool, not a copy, so changes here affect which views addItemView hands
        // out.
        return cachedItemViews;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    @Nullable
    public T getItemViewAt(int position) {
        int pos = getItemIndex(position);
        if (pos < 0) {
            return null;
        }
        return (T) getChildAt(pos);
    }

    public int getItemViewCount() {
        int itemViewCount = getChildCount();
        if (headerView != null) {
            itemViewCount--;
        }
        if (footerView != null) {
            itemViewCount--;
        }
        // Clamps the count so it is never negative.
        if (itemViewCount < 0) {
            itemViewCount = 0;
        }
        return itemViewCount;
    }

    /**
     * Returns the item position of the specified item view or {@code -1} if the view is not present in
     * this layout.
     *
     * @param view the item view whose item position to return
     *
     * @return the item position of the specified item view or {@code -1} if the view is not present in
     *         this layout
     */
    public int getItemViewPosition(@NonNull T view) {
        // Linear scan that compares views by identity.
        int itemCount = getItemViewCount();
        for (int i = 0; i < itemCount; i++) {
            T aView = getItemViewAt(i);
            if (aView == view) {
                return i;
            }
        }
        return -1;
    }

    public abstract int getItemResourceId();

    public abstract void initItemView(@NonNull T view);

    @CallSuper
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Drops item views declared in XML without pooling them. Skipped in the layout editor so
        // previews keep their content.
        if (!isInEditMode()) {
            clearItemViews(false);
        }
    }

    /**
     * Hook called after every item add, remove or clear.
     */
    public void onItemViewsChanged() {
        // No implementation
    }

    public void removeFooterView() {
        if (footerView != null) {
            removeView(footerView);
            footerView = null;
        }
    }

    public void removeHeaderView() {
        if (headerView != null) {
            removeView(headerView);
            headerView = null;
        }
    }

    @Nullable
    public T removeItemView(int position) {
        int i = getItemIndex(position);
        if (i < 0) {
            return null;
        }
        T view = (T) getChildAt(i);
        removeViewAt(i);
        // The removed view is pooled for a later addItemView.
        cachedItemViews.add(view);
        onItemViewsChanged();
        return view;
    }

    public void removeItemView(T view) {
        // Header and footer are ignored here; use removeHeaderView or removeFooterView for them.
        if (view != headerView && view != footerView) {
            removeView(view);
            // Pooling the same view twice would let addItemView hand it out twice.
            if (!cachedItemViews.contains(view)) {
                cachedItemViews.add(view);
            }
            onItemViewsChanged();
        }
    }

    public void clearItemViews() {
        clearItemViews(true);
    }

    public T addItemView() {
        return addItemView(-1);
    }

    /**
     * Hook for a pooled view before it is reinserted.
     */
    public void reuseItemView(T view) {
        // No implementation
    }

    public void setFooterViewHidden(boolean hidden) {
        View view = footerView;
        if (hidden) {
            if (view != null) {
                // The detached footer is kept so it can be shown again. A second hide keeps this
                // reference because footerView is null by then.
                hiddenFooterView = view;
                removeFooterView();
            }
        } else if (view == null && hiddenFooterView != null) {
            // Re-added as the last child, after any items added while it was hidden.
            addFooterView(hiddenFooterView);
            hiddenFooterView = null;
        }
    }

    public void setHeaderViewHidden(boolean hidden) {
        View view = headerView;
        if (hidden) {
            if (view != null) {
                hiddenHeaderView = view;
                removeHeaderView();
            }
        } else if (view == null && hiddenHeaderView != null) {
            // Re-inserted at index 0.
            addHeaderView(hiddenHeaderView);
            hiddenHeaderView = null;
        }
    }

}
