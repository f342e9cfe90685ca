/*
 * Base fragment for a paged list of sponds that a SpondsBrowser supplies. The browser's callbacks
 * keep the list adapter in step with it, show or hide the loading-more footer, and decide when the
 * empty view appears. Scrolling near the end loads the next page. After a load, a delayed check
 * loads more if the list is too short to scroll. A pending navigation request scrolls to an item
 * by gid once the adapter holds it, and is retried each time the adapter changes. Subclasses
 * supply the layout and adapter, then hand over a browser with setSpondsBrowser after the view
 * exists.
 */
package com.bellenor.view.fragments;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.browsers.DataSetBrowser;
import com.bellenor.controller.browsers.SpondsBrowser;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.EventListener;
import com.bellenor.model.entities.BaseBellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.CreateEventFlowSelectTopLevelGroupActivity;
import com.bellenor.view.activities.BellenorPageActivity;
import com.bellenor.view.adapters.BellenorListAdapter;
import com.bellenor.view.components.NavigationRequest;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.widgets.BellenorListItemView;
import com.bellenor.view.widgets.UnhandledItemView;

import org.jetbrains.annotations.Nullable;

/**
 * Implements the browser observer interfaces so that refresh, load-more and data-set callbacks
 * drive the adapter and the footer. The EventCenter listener role forwards events to the browser.
 */
public abstract class BellenorListFragment extends ListFragment implements
        AbsListView.OnScrollListener,
        EventListener, DataSetBrowser.BrowserObserver,
        DataSetBrowser.DataSetObserver<BellenorBasic>,
        DataSetBrowser.WeakReferencable {

    private View emptyView;
    private View emptyCreateEventButton;
    private View loadingMoreView;
    private SpondsBrowser spondsBrowser;
    /**
     * True from onLoadingMoreStarted to onLoadingMoreFinished. While set, both scroll-triggered
     * and automatic loading are blocked.
     */
    private boolean loadingMoreVisible;
    /**
     * Set to true in onViewCreated. While false, isEmptyState always returns false and the empty
     * view stays hidden.
     */
    boolean canBeEmptyState;
    /**
     * Time in ms of the last load-more started from onScroll or checkAutoLoadingMore. Both paths
     * share it for the 500 ms throttle.
     */
    private long lastLoadMoreTime;

    private UnhandledItemView unansweredView;
    /**
     * Count last applied to the header badge. It is reset to 0 when the header is built, and
     * setUnansweredCount compares against it to skip redundant updates.
     */
    private int unansweredCount;

    /**
     * Returns 0 when no browser is set.
     */
    protected int getSpondsCount() {
        return spondsBrowser != null ? spondsBrowser.getDataSet().getCount() : 0;
    }

    protected boolean canLoadMoreSponds() {
        return spondsBrowser != null && spondsBrowser.hasNextPage();
    }

    protected void loadMoreSponds() {
        if (spondsBrowser != null) {
            spondsBrowser.loadMore();
        }
    }

    protected void pullSponds() {
        if (spondsBrowser != null) {
            spondsBrowser.pull();
        }
    }

    @Nullable
    protected abstract String getGroupGid();

    public View findLoadingMoreView(View rootView) {
        return rootView.findViewById(R.id.loading_more_content);
    }

    protected boolean isLoadingMoreVisible() {
        return loadingMoreVisible;
    }

    /**
     * setSelection jumps straight to the position, and smoothScrollToPosition then settles it. The
     * position is a ListView position, so header views are counted.
     */
    protected void navigateToPosition(int position) {
        getListView().setSelection(position);
        getListView().smoothScrollToPosition(position);
    }

    public UnhandledItemView findUnansweredItemView(View rootView) {
        return (UnhandledItemView) rootView.findViewById(R.id.unanswered);
    }

    /**
     * No-op hook for subclasses, called when the unanswered header row is tapped.
     */
    protected void onUnansweredClick() {
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden at first, and shown later only through updateEmptyView once isEmptyState holds.
        emptyView = view.findViewById(android.R.id.empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            emptyCreateEventButton = emptyView.findViewById(R.id.empty_create_event);
            if (emptyCreateEventButton != null) {
                emptyCreateEventButton.setOnClickListener(v -> onCreateBellenorClick());
            }
        }

        BaseAdapter adapter = createListAdapter();
        setListAdapter(adapter);
        // Every notifyDataSetChanged on the adapter re-evaluates the empty view and retries any
        // pending bellenor navigation.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                onListAdapterChanged();
            }
        });

        setCanBeEmptyState(true);

        // Registered here and removed in onDestroyView, so events arrive only while a view exists.
        EventCenter.getInstance().addEventListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventCenter.getInstance().removeEventListener(this);
        // The browser is cancelled and dropped with the view, so a subclass must call
        // setSpondsBrowser again after the view is recreated.
        clearBrowser();
    }

    private void clearBrowser() {
        if (spondsBrowser != null) {
            spondsBrowser.cancelRefreshing();
            spondsBrowser.cancelLoadingMore();
            spondsBrowser = null;
        }
    }

    protected void setSpondsBrowser(@Nullable SpondsBrowser spondsBrowser) {
        // Any running refresh or load-more on the old browser is cancelled first. Passing null
        // only clears, while a non-null browser starts refreshing at once.
        clearBrowser();
        this.spondsBrowser = spondsBrowser;
        if (spondsBrowser != null) {
            spondsBrowser.refresh();
        }
    }

    @CallSuper
    @Override
    public void onEvent(Event event) {
        // The browser handles every event before this fragment reacts, so isSyncedSponds already
        // reflects a sync that just finished.
        if (spondsBrowser != null) {
            spondsBrowser.onEvent(event);
        }
        switch (event.type()) {
            case SPONDS_SYNC_FINISHED: {
                if (spondsBrowser != null && spondsBrowser.isSyncedSponds()) {
                    updateEmptyView();
                }
                break;
            }
            default:
                break;
        }
    }

    protected boolean canBeEmptyState() {
        return canBeEmptyState;
    }

    /**
     * Empty only when allowed, when any browser is neither refreshing nor unsynced, and when the
     * adapter is missing or has no items. For example, an empty adapter during the first refresh
     * gives false, so the empty view is not shown mid-load.
     */
    protected boolean isEmptyState() {
        if (!canBeEmptyState()) {
            return false;
        }
        if (spondsBrowser != null && (spondsBrowser.isRefreshing() || !spondsBrowser.isSyncedSponds())) {
            return false;
        }
        BellenorListAdapter adapter = getBellenorListAdapter();
        return adapter == null || adapter.isEmpty();
    }

    protected void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(isEmptyState() ? View.VISIBLE : View.GONE);
        }
    }

    protected void onListAdapterChanged() {
        updateEmptyView();
        tryNavigateToBellenor();
    }

    @Nullable
    public BellenorListAdapter getBellenorListAdapter() {
        if (getListAdapter() == null) {
            return null;
        }
        // The cast assumes the installed adapter is a BellenorListAdapter, as createListAdapter
        // returns.
        return (BellenorListAdapter) getListAdapter();
    }

    protected void setCanBeEmptyState(boolean canBeEmptyState) {
        this.canBeEmptyState = canBeEmptyState;
    }

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public View onCreateListHeaderView(LayoutInflater inflater, ListView listView) {
        // Passing false inflates with the list's layout params but without attaching, because
        // onListViewCreated adds the view itself.
        return inflater.inflate(R.layout.bellenor_list_header, getListView(), false);
    }

    public View onCreateListFooterView(LayoutInflater inflater, ListView listView) {
        return inflater.inflate(R.layout.loading_more_footer, getListView(), false);
    }

    @Override
    protected void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);

        // Keeps child views from taking focus, so taps on a row reach onListItemClick.
        listView.setItemsCanFocus(false);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View headerView = onCreateListHeaderView(inflater, listView);
        if (headerView != null) {
            // Added as not selectable, so the header never counts as a list item click. It shifts
            // item positions by one, which tryNavigateToBellenor accounts for.
            listView.addHeaderView(headerView, null, false);
            unansweredView = findUnansweredItemView(headerView);
            if (unansweredView != null) {
                unansweredView.setVisibility(View.GONE);
                unansweredCount = 0;
                unansweredView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BellenorListFragment.this.onUnansweredClick();
                    }
                });
            }
        }
        View footerView = onCreateListFooterView(inflater, listView);
        if (footerView != null) {
            // Also not selectable. The progress view inside stays hidden until a load-more starts.
            listView.addFooterView(footerView, null, false);
            loadingMoreView = findLoadingMoreView(footerView);
            if (loadingMoreView != null) {
                loadingMoreView.setVisibility(View.GONE);
            }
        }

        listView.setOnScrollListener(this);
    }

    protected abstract BellenorListAdapter createListAdapter();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page when the end of the list is near, at most once every 500 ms
        if (!loadingMoreVisible && canLoadMoreSponds() && totalItemCount - visibleItemCount <= firstVisibleItem + 2) {
            // onScroll fires many times per second. Until onLoadingMoreStarted sets the flag, this
            // throttle stops repeated loadMore requests.
            if (System.currentTimeMillis() - lastLoadMoreTime > 500) {
                lastLoadMoreTime = System.currentTimeMillis();
                loadMoreSponds();
            }
        }
    }

    protected void setLoadingMoreVisible(boolean loadingMoreVisible) {
        this.loadingMoreVisible = loadingMoreVisible;
        if (loadingMoreView != null) {
            loadingMoreView.setVisibility(loadingMoreVisible ? View.VISIBLE : View.GONE);
        }
    }

    @CallSuper
    @Override
    public void onRefreshingStarted() {
        updateEmptyView();
    }

    @CallSuper
    @Override
    public void onRefreshingFinished(@Nullable BellenorError error) {
        // After a successful refresh, a list too short to scroll would never reach onScroll's
        // threshold, so the delayed check takes over.
        updateEmptyView();
        if (error == null) {
            checkAutoLoadingMore();
        }
    }

    @CallSuper
    @Override
    public void onLoadingMoreStarted() {
        setLoadingMoreVisible(true);
    }

    @CallSuper
    @Override
    public void onLoadingMoreFinished(@Nullable BellenorError error) {
        // Hiding the footer also clears the flag that blocks new loads, and a successful page may
        // still leave the list unscrollable.
        setLoadingMoreVisible(false);
        if (error == null) {
            checkAutoLoadingMore();
        }
    }

    @CallSuper
    @Override
    public void onDataSetChanged() {
        if (getBellenorListAdapter() != null && spondsBrowser != null) {
            // Replaces the adapter contents with the browser's whole data set. It is skipped when
            // either is missing.
            getBellenorListAdapter().update(spondsBrowser.getDataSet().getItems(), true);
        }
    }

    protected void onCreateBellenorClick() {
        startActivity(CreateEventFlowSelectTopLevelGroupActivity.createIntent(requireContext()));
        // Records the create action under the "home" source.
        BellenorAnalytics.getInstance().createEventFromEmptyState("home");
    }

    protected void notifySpondsOutdated() {
        // Null means no group filter, so every cached bellenor expires.
        notifySpondsOutdated(null);
    }

    /**
     * A null or empty groupGid expires every cached bellenor. Otherwise only sponds of that group
     * expire.
     */
    protected void notifySpondsOutdated(@Nullable String groupGid) {
        BellenorListAdapter adapter = getBellenorListAdapter();
        if (adapter != null) {
            // The predicate picks which cache entries expire. notifyDataSetChanged then reaches
            // onListAdapterChanged through the observer registered in onViewCreated.
            adapter.getCache().expire(bellenor ->
                    TextUtils.isEmpty(groupGid) || groupGid.equals(bellenor.getGroupGid()));
            adapter.notifyDataSetChanged();
        }
    }

    @CallSuper
    @Override
    public void onDataAdded(int index, BellenorBasic bellenor) {
        if (getBellenorListAdapter() != null) {
            // The index argument is not used, and the adapter decides where the item goes.
            getBellenorListAdapter().addItem(bellenor);
        }
    }

    @CallSuper
    @Override
    public void onDataRemoved(int position, BellenorBasic bellenor) {
        if (getBellenorListAdapter() != null) {
            // Removal is keyed by gid, not by the reported position.
            getBellenorListAdapter().removeItem(bellenor.getGid());
        }
    }

    @CallSuper
    @Override
    public void onDataUpdated(int position, BellenorBasic bellenor) {
        if (getBellenorListAdapter() != null) {
            // Updates go through addItem just like additions, with the position ignored.
            getBellenorListAdapter().addItem(bellenor);
        }
    }

    /**
     * Pending request, kept until its target is found or it becomes invalid.
     */
    private NavigationRequest<String> bellenorNavigation;

    public void navigateToBellenor(@Nullable String gid, int requestId) {
        // Replaces any earlier pending request, so only the latest target is pursued.
        bellenorNavigation = new NavigationRequest<>(gid, requestId);
        tryNavigateToBellenor();
    }

    private void tryNavigateToBellenor() {
        if (bellenorNavigation != null) {
            // An invalid request is dropped without scrolling.
            if (!bellenorNavigation.isValid()) {
                bellenorNavigation = null;
                return;
            }
            if (getView() != null) {
                // Posting defers the search until queued work on the view runs. bellenorNavigation
                // is checked again inside because it may be cleared or replaced meanwhile.
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        BellenorListAdapter adapter = getBellenorListAdapter();
                        if (adapter != null && bellenorNavigation != null) {
                            String gid = bellenorNavigation.getTarget();
                            int position = -1;
                            // An empty gid leaves position at -1, so the request stays pending.
                            if (!TextUtils.isEmpty(gid)) {
                                int count = adapter.getCount();
                                for (int i = 0; i < count; i++) {
                                    Object item = adapter.getItem(i);
                                    if (item instanceof BellenorBasic && TextUtils.equals(gid, ((BellenorBasic) item).getGid())) {
                                        position = i;
                                        break;
                                    }
                                }
                            }
                            if (position >= 0) {
                                // Adding the header count turns an adapter index into a list
                                // position. For example, a match at index 3 with one header
                                // scrolls to position 4.
                                navigateToPosition(position + getListView().getHeaderViewsCount());
                                // Cleared only on a match. Otherwise the next adapter change
                                // retries it.
                                bellenorNavigation = null;
                            }
                        }
                    }
                });
            }
        }
    }

    protected void checkAutoLoadingMore() {
        if (getView() != null) {
            // The 500 ms delay lets the list lay out new rows before it is tested for
            // scrollability.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A list that doesn't fill the screen can't be scrolled to trigger loading more
                    if (!loadingMoreVisible && canLoadMoreSponds()) {
                        ListView listView = getListView();
                        // Neither direction scrolls, so all content fits. Stamping
                        // lastLoadMoreTime also holds off onScroll for 500 ms.
                        if (listView != null && !listView.canScrollVertically(1) && !listView.canScrollVertically(-1)) {
                            lastLoadMoreTime = System.currentTimeMillis();
                            loadMoreSponds();
                        }
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> l, View v, int position, long id) {
        // Rows of other view types, such as the header or footer, are ignored.
        if (v instanceof BellenorListItemView) {
            BellenorListItemView listItemView = (BellenorListItemView) v;
            if (listItemView.getBellenor() != null) {
                launchBellenor(listItemView.getBellenor());
            }
        }
    }

    protected void launchBellenor(BaseBellenor bellenor) {
        if (bellenor != null) {
            // A bellenor this client can't show sends the user to the app store instead of its page.
            if (bellenor.isClientOutOfDate()) {
                IntentHelper.gotoMarket(getContext());
            } else {
                BellenorPageActivity.launch(getActivity(), bellenor.getGid());
            }
        }
    }

    protected void setEmptyCreateEventButtonVisible(boolean visible) {
        if (emptyCreateEventButton != null) {
            emptyCreateEventButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setUnansweredCount(int count) {
        // Does nothing when the count is unchanged or no header view exists.
        if (unansweredCount != count && unansweredView != null) {
            if (count > 0) {
                // Shown only on the change from a non-positive count to a positive one, while the
                // badge updates on every change.
                if (unansweredCount < 1) {
                    unansweredView.setVisibility(View.VISIBLE);
                }
                unansweredView.setText(getResources().getString(R.string.unanswered_events_navigation_title));
                unansweredView.setBadge(count);
            } else if (unansweredCount > 0) {
                unansweredView.setVisibility(View.GONE);
            }
            unansweredCount = count;
        }
    }

    public void navigateToTop() {
        // Position 0 is the header when one exists, so this scrolls to the very top of the list.
        if (getListView() != null) {
            navigateToPosition(0);
        }
    }
}
