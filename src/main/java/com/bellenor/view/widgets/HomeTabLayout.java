/*
 * Extends CustomTabLayout so that each tab is a HomeTabView inflated from a layout named by the
 * tabLayout XML attribute. init reads that layout id, and createTabView inflates it against the
 * tab container. The index-based setters look the tab up among the container's children and
 * forward badge, icon and selection changes to it. An index out of range, or a child that is not a
 * HomeTabView, makes these calls do nothing.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.bellenor.R;

import unnamed.CallbackAdapter;

public class HomeTabLayout extends CustomTabLayout {
    /**
     * 0 means no layout was given, in which case getTabResourceId calls throwIllegalState.
     */
    @LayoutRes
    private int tabLayoutResId = 0;

    public HomeTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // try-with-resources closes the TypedArray once the single id has been read.
            try (TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeTabLayout)) {
                tabLayoutResId = a.getResourceId(R.styleable.HomeTabLayout_tabLayout, 0);
            }
        }

        // Three preview tabs titled Tab 1 to Tab 3 are added only in the layout editor and only
        // when a layout id is known, since createTabView needs one.
        if (isInEditMode() && (tabLayoutResId != 0)) {
            for (int i = 0; i < 3; i++) {
                ViewGroup tabContainer = getTabContainer();
                tabContainer.addView(createTabView(i, "Tab " + (i + 1)));
            }
        }
    }

    @Override
    public View createTabView(int index, @Nullable CharSequence tabTitle) {
        // The cast requires the layout's root to be a HomeTabView. Passing the container with
        // attachToRoot false gives the view the container's layout params but leaves adding it to
        // the caller.
        HomeTabView tabView = (HomeTabView) LayoutInflater.from(getContext())
                .inflate(getTabResourceId(), getTabContainer(), false);
        if (tabTitle != null) {
            tabView.setText(tabTitle);
        }
        return tabView;
    }

    @LayoutRes
    public int getTabResourceId() {
        if (tabLayoutResId != 0) {
            return tabLayoutResId;
        }
        // With no layout id, throwIllegalState receives this message; the return of 0 is reached
        // only if that call returns.
        CallbackAdapter.throwIllegalState("HomeTabLayout: tabLayout attribute must be specified in XML or getTabResourceId() must be overridden");
        return 0;
    }

    public void setTabBadgeNumber(int index, int badgeNumber) {
        // Checking the index against the container's child count makes an out-of-range tab a
        // silent no-op rather than an exception.
        if ((index >= 0) && (index < getTabContainer().getChildCount())) {
            View tabView = getTabContainer().getChildAt(index);
            if (tabView instanceof HomeTabView) {
                ((HomeTabView) tabView).setBadgeNumber(badgeNumber);
            }
        }
    }

    public void setTabIconDrawable(int index, int iconDrawableResId) {
        if ((index >= 0) && (index < getTabContainer().getChildCount())) {
            View tabView = getTabContainer().getChildAt(index);
            if (tabView instanceof HomeTabView) {
                ((HomeTabView) tabView).setIconDrawable(iconDrawableResId);
            }
        }
    }

    public void setTabIconVisible(int index, boolean visible) {
        if ((index >= 0) && (index < getTabContainer().getChildCount())) {
            View tabView = getTabContainer().getChildAt(index);
            if (tabView instanceof HomeTabView) {
                ((HomeTabView) tabView).setIconVisible(visible);
            }
        }
    }

    @Override
    public void updateTabView(@NonNull View tabView, int index, boolean selected) {
        // Only the selected state is forwarded; HomeTabView.setSelected swaps background, typeface
        // and elevation.
        if (tabView instanceof HomeTabView) {
            ((HomeTabView) tabView).setSelected(selected);
        }
    }
}
