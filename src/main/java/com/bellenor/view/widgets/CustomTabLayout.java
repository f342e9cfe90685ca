/*
 * Keeps a horizontally scrolling row of tab views in step with a ViewPager, with subclasses
 * building one view per adapter page in createTabView and restyling it in updateTabView.
 * setupWithViewPager hooks a page-change listener and an adapter observer, and every adapter
 * change rebuilds the row through populateTabs, which then marks the pager's current item. A tab
 * tap only moves the pager. The pager's onPageSelected callback then drives selectTab, which
 * restyles every tab and scrolls the row so the chosen tab sits a third of the spare width from
 * the left edge.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 标签栏
 *
 */
public abstract class CustomTabLayout extends HorizontalScrollView {

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private LinearLayout tabContainer;
    /**
     * Last position accepted by selectTab; out-of-range requests and clearing the tabs leave it
     * unchanged.
     */
    private int currentSelectedPosition = 0;
    /**
     * Keeps register and unregister calls paired, since the adapter's observable rejects adding
     * the same observer twice or removing one it does not hold.
     */
    private boolean dataSetObserverRegistered = false;

    public CustomTabLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A null return leaves that page without a tab, so the row holds fewer children than pages and
     * later tabs take lower child indexes.
     */
    public abstract View createTabView(int position, @Nullable CharSequence title);

    /**
     * Called for every tab on each selection, with selected true for exactly one of them.
     */
    public abstract void updateTabView(@NonNull View tabView, int position, boolean selected);

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Do nothing
        }

        @Override
        public void onPageSelected(int position) {
            // Page changes from swipes or tab taps animate the scroll.
            selectTab(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Do nothing
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A notifyDataSetChanged on the adapter lands here and rebuilds the whole row.
            populateTabs();
        }

        @Override
        public void onInvalidated() {
            populateTabs();
        }
    };

    private void init() {
        setHorizontalScrollBarEnabled(false);
        // With fill-viewport off, the row keeps its own width instead of being stretched to the
        // scroll view when it is narrower.
        setFillViewport(false);

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A wrap-content width lets the row grow past the view so that it can be scrolled.
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(tabContainer);
    }

    private void populateTabs() {
        // The row is cleared before the null check so that an unbound layout shows no stale tabs.
        tabContainer.removeAllViews();
        if (viewPager == null || pagerAdapter == null) {
            return;
        }

        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View tabView = createTabView(i, pagerAdapter.getPageTitle(i));
            if (tabView != null) {
                final int position = i;
                // Copies the loop index into a final local so each listener keeps its own page.
                tabView.setOnClickListener(v -> onTabClicked(position, tabView));
                tabContainer.addView(tabView);
            }
        }

        if (viewPager != null) {
            // Uses a non-smooth selection because the new tabs have not been laid out yet;
            // selectTab posts the jump.
            selectTab(viewPager.getCurrentItem(), false);
        }
    }

    private void onTabClicked(int position, View tabView) {
        if (viewPager != null) {
            // The visual selection is not changed here; it follows from the pager's onPageSelected
            // callback.
            viewPager.setCurrentItem(position);
        }
    }

    private void selectTab(int position, boolean smooth) {
        // Also rejects every position while the row is empty, for example with an adapter that has
        // zero pages.
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }

        currentSelectedPosition = position;
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = tabContainer.getChildAt(i);
            updateTabView(child, i, i == position);
        }

        View selectedTab = tabContainer.getChildAt(position);
        if (selectedTab != null) {
            if (smooth) {
                smoothScrollToTab(selectedTab);
            } else {
                // Posted so that the scroll runs after layout, when the tab's left and width are
                // no longer zero.
                post(() -> scrollToTab(selectedTab));
            }
        }
    }

    /**
     * 计算选中标签的滚动位置
     */
    private int calculateScrollXForTab(View tabView) {
        // Example: with a viewport of 300, a tab 60 wide at left 400 and a row 1000 wide, 400 -
        // (300 - 60) / 3 = 320. That lies within 0..700, so the tab shows 80 px from the left edge
        // with 160 px of slack on its right. For the first tab, 0 - 80 is clamped to 0.
        int tabLeft = tabView.getLeft();
        int tabWidth = tabView.getWidth();
        int scrollViewWidth = getWidth();

        // 标签左侧保留三分之一的剩余空间
        int scrollX = tabLeft - (scrollViewWidth - tabWidth) / 3;

        // 限制在可滚动范围内
        scrollX = Math.min(scrollX, Math.max(0, tabContainer.getWidth() - scrollViewWidth));
        // Keeps the result non-negative for tabs near the start of the row.
        scrollX = Math.max(0, scrollX);

        return scrollX;
    }

    private void smoothScrollToTab(View tabView) {
        int scrollX = calculateScrollXForTab(tabView);
        smoothScrollTo(scrollX, 0);
    }

    private void scrollToTab(View tabView) {
        int scrollX = calculateScrollXForTab(tabView);
        scrollTo(scrollX, 0);
    }

    private void registerDataSetObserver() {
        if (pagerAdapter != null && !dataSetObserverRegistered) {
            pagerAdapter.registerDataSetObserver(dataSetObserver);
            dataSetObserverRegistered = true;
        }
    }

    private void unregisterDataSetObserver() {
        if (pagerAdapter != null && dataSetObserverRegistered) {
            pagerAdapter.unregisterDataSetObserver(dataSetObserver);
            dataSetObserverRegistered = false;
        }
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (this.viewPager != null) {
            // The old pager and its adapter are detached first, while pagerAdapter still refers to
            // the old adapter; nulling the field before this would leave the observer registered
            // on it.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            unregisterDataSetObserver();
        }

        this.viewPager = viewPager;
        this.pagerAdapter = null;

        if (viewPager != null) {
            // The adapter may be null, and registration and populateTabs then do nothing except
            // clear the row.
            pagerAdapter = viewPager.getAdapter();
            viewPager.addOnPageChangeListener(pageChangeListener);
            registerDataSetObserver();
            populateTabs();
        } else {
            // This only clears the tabs; currentSelectedPosition keeps its last value.
            tabContainer.removeAllViews();
        }
    }

    public int getSelectedTabPosition() {
        return currentSelectedPosition;
    }

    public LinearLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops both callbacks so that neither the pager nor its adapter keeps calling into this
        // detached view; the tabs and the viewPager reference stay.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        unregisterDataSetObserver();
    }
}
