/*
 * Runs a list whose contents follow one current BellenorFilter and keeps a label for that filter
 * and a section title above the list. The subclass supplies the first filter, which is created on
 * first need. Picks from the bottom filter dialog go through setCurrentFilter. It clears the
 * adapter, applies the new sort order, refreshes both texts and then calls onFilterSelected, which
 * installs a fresh SpondsBrowser. onViewCreated makes the same call once for the initial filter.
 * Scroll and adapter-change callbacks recompute the title from the first visible row, and
 * pull-to-refresh hands off to pullSponds.
 */
package com.bellenor.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.browsers.SpondsBrowser;
import com.bellenor.model.SortOrder;
import com.bellenor.model.BellenorFilter;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.BellenorListAdapter;
import com.bellenor.view.dialogs.EventFilterBottomDialog;

import org.jetbrains.annotations.NotNull;

/**
 * Base for bellenor lists driven by a selectable BellenorFilter; shows the filter's text and a title
 * naming the section at the top of the list.
 */
public abstract class FilterableBellenorListFragment extends BellenorListFragment {

    private static final String KEY_FILTER = "filter";

    /**
     * Filled lazily by getCurrentFilter and afterwards replaced only by setCurrentFilter with a
     * non-null filter that differs from it.
     */
    private BellenorFilter currentFilter;
    /**
     * Section index last written to the title, or -1 before the first write; animated scroll
     * updates compare against it so setText runs only when the section changes.
     */
    private int firstVisibleSection = -1;
    private TextView filterTitleView;
    private TextView filterTextView;
    private ImageLoader imageLoader;
    
    @Override
    protected BellenorListAdapter createListAdapter() {
        // The adapter's initial sort order comes from getCurrentFilter, so building the adapter
        // also creates the initial filter if none exists yet.
        return new BellenorListAdapter(getContext(), getImageLoader(), -515, getSortOrder(getCurrentFilter())) {

            @Override
            public boolean isSectionHeaderVisible(String section, int position, int firstVisibleItem, int visibleItemCount) {
                // The row at position 0 never shows its own section header; every other position
                // falls back to the base adapter's rule.
                if (position == 0) {
                    return false;
                }
                return super.isSectionHeaderVisible(section, position, firstVisibleItem, visibleItemCount);
            }
            
        };
    }


    /**
     * Create an initial filter if none has been set.
     */
    protected abstract @NotNull BellenorFilter createInitialFilter();

    /**
     * Create a SpondsBrowser for the given filter.
     * @param filter the filter to browse sponds with
     * @return a proper SpondsBrowser
     */
    protected abstract SpondsBrowser createSpondsBrowser(BellenorFilter filter);

    public @NotNull BellenorFilter getCurrentFilter() {
        // Asks the subclass only once, so callers get a non-null filter even before the view
        // exists.
        if (currentFilter == null) {
            currentFilter = createInitialFilter();
        }
        return currentFilter;
    }

    public ImageLoader getImageLoader() {
        // Built from this fragment on first use and reused afterwards.
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    protected SortOrder getSortOrder(BellenorFilter filter) {
        // Hook for subclasses; by default the filter carries its own sort order, and both adapter
        // creation and setCurrentFilter go through it.
        return filter.getSortOrder();
    }

    /**
     * Called when a filter becomes the current one, including the initial filter
     * once the view has been created. Sets a browser for the filter.
     * @param filter Current filter.
     * @param byUser Whether the user picked the filter.
     */
    @CallSuper
    protected void onFilterSelected(BellenorFilter filter, boolean byUser) {
        // Every selection replaces the browser, including the initial one triggered from
        // onViewCreated.
        setSpondsBrowser(createSpondsBrowser(filter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The layout must provide filter, filter_spinner, filter_title and filter_spinner_text;
        // swipe_refresh_layout is optional and checked for null.
        View fragmentView = inflater.inflate(R.layout.fragment_bellenor_list_filterable, parent, false);
        View filterView = fragmentView.findViewById(R.id.filter);
        View filterSpinner = filterView.findViewById(R.id.filter_spinner);
        filterSpinner.setOnClickListener(v -> popupBellenorFilter());
        filterTitleView = filterView.findViewById(R.id.filter_title);
        filterTextView = filterView.findViewById(R.id.filter_spinner_text);
        // Runs only after filterTextView is assigned, because the update writes to it.
        updateFilterTextView();
        SwipeRefreshLayout swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The spinner is stopped at once, and the reload itself is left to pullSponds.
                swipeRefreshLayout.setRefreshing(false);
                pullSponds();
            });
        }
        return fragmentView;
    }

    @Override
    protected void onListAdapterChanged() {
        super.onListAdapterChanged();
        AdapterView listView = getListView();
        if (listView != null) {
            // Passing false forces the title to be rewritten even when the section index matches
            // the cached one, since the adapter's contents may have changed under it.
            updateFilterTitleView(listView.getFirstVisiblePosition(), false /* showAnimatedly */);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passing true lets the title update be skipped while the first visible row stays inside
        // the same section.
        updateFilterTitleView(firstVisibleItem, true /* showAnimatedly */);
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placed after super so the list and adapter are set up; byUser is false so subclasses can
        // tell the startup call from a user pick.
        onFilterSelected(getCurrentFilter(), false);
    }

    public boolean setCurrentFilter(BellenorFilter filter, boolean byUser) {
        // A null or equal filter returns false with no side effects, so picking the current filter
        // again keeps the list and browser as they are.
        if (filter == null || filter.equals(currentFilter)) {
            return false;
        }

        currentFilter = filter;
        // The empty state is switched off while the adapter is cleared, so the brief empty list
        // between filters does not show as empty.
        setCanBeEmptyState(false);
        BellenorListAdapter adapter = getBellenorListAdapter();
        if (adapter != null) {
            // With change notification and re-sorting off, clear and setSortOrder do not each
            // refresh the list; the single notifyDataSetChanged below does it once.
            adapter.setNotifyOnChange(false);
            adapter.setResortOnOrderChange(false);
            adapter.clear();
            adapter.setSortOrder(getSortOrder(currentFilter));
            adapter.notifyDataSetChanged();
        }
        updateFilterTextView();
        // -1 blanks the title until the next scroll or adapter change fills it again.
        updateFilterTitleView(-1, false);
        setCanBeEmptyState(true);

        // Called last so the new browser starts against an adapter that is already empty and uses
        // the new sort order.
        onFilterSelected(filter, byUser);

        return true;
    }

    private void popupBellenorFilter() {
        // The dialog opens on the current filter, and its callback goes through setCurrentFilter
        // with byUser true.
        new EventFilterBottomDialog(requireContext(), getCurrentFilter(), supportDeclinedFilterOption()) {
            @Override
            protected void onFilterChanged(BellenorFilter newFilter) {
                FilterableBellenorListFragment.this.setCurrentFilter(newFilter, true);
            }
        }.show();
    }

    private void updateFilterTextView() {
        final BellenorFilter filter = getCurrentFilter();
        // Only UPCOMING and PAST set the label; any other type leaves the previous text.
        if (filter != null && filter.getType() != null) {
            switch (filter.getType()) {
                case UPCOMING:
                    filterTextView.setText(R.string.bellenor_filter_coming);
                    break;
                case PAST:
                    filterTextView.setText(R.string.bellenor_filter_past);
                    break;
            }
        }
    }

    private void updateFilterTitleView(int firstVisibleItem, boolean showAnimatedly) {
        // Example: with one list header and first visible position 3, the adapter position is 2;
        // if that falls in section 1 and section 1 starts at position 2, the title shows section
        // 0. A row that opens a section therefore still shows the previous section's title.
        // Negative input clears the title instead.
        if (firstVisibleItem < 0) {
            filterTitleView.setText("");
        } else {
            BellenorListAdapter bellenorListAdapter = getBellenorListAdapter();
            if (bellenorListAdapter != null) {
                firstVisibleItem -= getListView().getHeaderViewsCount();
                if (firstVisibleItem < 0) {
                    firstVisibleItem = 0;
                }
                int newSection = bellenorListAdapter.getSectionForPosition(firstVisibleItem);
                if (newSection > 0 && bellenorListAdapter.getPositionForSection(newSection) == firstVisibleItem) {
                    newSection--;
                }
                if (newSection != firstVisibleSection || !showAnimatedly) {
                    firstVisibleSection = newSection;
                    // A negative section index passes a null id to getSectionLabel.
                    String section = newSection >= 0 ? bellenorListAdapter.getSectionId(newSection) : null;
                    String title = bellenorListAdapter.getSectionLabel(section);
                    filterTitleView.setText(title);
                }
            }
        }
    }

    /**
     * Passed as the third argument of EventFilterBottomDialog each time the filter picker opens.
     */
    protected abstract boolean supportDeclinedFilterOption();
}
