/*
 * A base screen for a list of post summaries, fed by a PostsBrowser that subclasses create.
 * onViewCreated builds the browser and adapter, registers for app events and starts a refresh. The
 * browser's data callbacks are passed on to the PostListAdapter, and each adapter change refreshes
 * the empty view and retries any pending scroll to a post. More pages load when the user scrolls
 * near the end, or after a load when the list is too short to scroll. onDestroyView unregisters,
 * cancels the browser's work and drops the browser and adapter, so callbacks that arrive later do
 * nothing.
 */
package com.bellenor.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.browsers.DataSetBrowser;
import com.bellenor.controller.browsers.PostsBrowser;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.EventListener;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.platform.NetworkMonitor;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.PostPageActivity;
import com.bellenor.view.adapters.PostListAdapter;
import com.bellenor.view.components.NavigationRequest;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.widgets.UnhandledItemView;
import com.bellenor.view.widgets.ViewRecurringPaymentsView;

public abstract class PostListFragment extends ListFragment implements AbsListView.OnScrollListener, EventListener, DataSetBrowser.BrowserObserver, DataSetBrowser.DataSetObserver<PostSummary>, DataSetBrowser.WeakReferencable {

    /**
     * Created in onViewCreated and set to null in onDestroyView; every use checks for null.
     */
    private PostsBrowser postsBrowser;
    private PostListAdapter postListAdapter;
    private UnhandledItemView unhandledEntryView;
    private UnhandledItemView failedEntryView;
    private ViewRecurringPaymentsView recurringPaymentsView;
    private View loadingMoreView;
    /**
     * Count last shown in the header entry; it starts at 0, so the entry stays hidden until a
     * positive count arrives.
     */
    private int unhandledCount;
    private int failedCount;
    private TextView emptyStatusView;
    private View emptyView;
    /**
     * The empty view's original status text, saved so it can be restored after the loading text.
     */
    private CharSequence emptyStatusText;
    private NavigationRequest<String> postNavigation;
    private ImageLoader imageLoader;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Time in milliseconds of the last load-more request; onScroll and checkAutoLoadingMore both
     * set it, and onScroll uses it to space requests at least 500 ms apart.
     */
    private long lastLoadMoreTime;

    /**
     * Besides showing the footer, this flag stops new load-more requests while one is shown as
     * running.
     */
    private boolean loadingMoreVisible;
    /**
     * False until onViewCreated sets it, so the empty view is never shown before the browser
     * exists.
     */
    private boolean canBeEmptyState;

    public PostListFragment() {
    }

    @Override public abstract @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract CharSequence getUnhandledLabel();

    protected CharSequence getFailedLabel(int count) {
        return null;
    }

    protected abstract PostsBrowser createPostsBrowser();

    protected abstract PostListAdapter createPostListAdapter(@NonNull DataSetBrowser.DataSet<PostSummary> dataSet);

    protected BaseAdapter createListAdapter(@NonNull PostListAdapter adapter) {
        return adapter;
    }

    public String getGroupGid() {
        return getIntentStringExtra("group_gid");
    }

    public String getSubgroupGid() {
        return getIntentStringExtra("subgroup_gid");
    }

    /**
     * The list counts as empty only after a successful refresh that is no longer running, so a
     * blank list during the first load does not show the empty view; a missing adapter also counts
     * as empty.
     */
    protected boolean isEmptyState() {
        if (!canBeEmptyState()) {
            return false;
        }
        if (postsBrowser != null && (!postsBrowser.isSuccessfulRefreshed() || postsBrowser.isRefreshing())) {
            return false;
        }
        BaseAdapter adapter = getListAdapter();
        return adapter == null || adapter.isEmpty();
    }

    public DataSetBrowser.DataSet<PostSummary> getDataSet() {
        if (postsBrowser != null) {
            return postsBrowser.getDataSet();
        }
        return null;
    }

    protected boolean isFromPaymentWidget() {
        return false;
    }

    @Nullable public PostListAdapter getPostListAdapter() {
        return postListAdapter;
    }

    /**
     * Created lazily on first use and bound to this fragment, then reused.
     */
    @NonNull public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    @CallSuper
    @Override public void onEvent(Event event) {
        // After onDestroyView the browser is null, so events are ignored.
        if (postsBrowser != null) {
            postsBrowser.onEvent(event);
        }
    }

    @CallSuper
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view starts hidden and is shown later through updateEmptyState; its status
        // text is saved here so updateEmptyStatus can put it back.
        emptyView = view.findViewById(android.R.id.empty);
        if (emptyView != null) {
            emptyStatusView = emptyView.findViewById(R.id.empty_status);
            emptyView.setVisibility(View.GONE);
            if (emptyStatusView != null) {
                emptyStatusText = emptyStatusView.getText();
            }
        }
        // Order matters: the adapter wraps the browser's data set, so the browser must exist
        // first, and the refresh starts only after the adapter and event listener are in place.
        postsBrowser = createPostsBrowser();
        postListAdapter = createPostListAdapter(postsBrowser.getDataSet());
        BaseAdapter adapter = createListAdapter(postListAdapter);
        setListAdapter(adapter);
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override public void onChanged() {
                onListAdapterChanged();
            }
        });
        setCanBeEmptyState(true);
        EventCenter.getInstance().addEventListener(this);
        postsBrowser.refresh();
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            // The listener is only set when the layout has this view, so onPullToRefresh can use
            // the field without a null check.
            swipeRefreshLayout.setOnRefreshListener(this::onPullToRefresh);
        }
    }

    /**
     * Accepts null because the footer factory may return null; the other finders need a non-null
     * header.
     */
    public View findLoadingMoreView(View parent) {
        return parent != null ? parent.findViewById(R.id.loading_more_content) : null;
    }

    public UnhandledItemView findUnhandledItemView(View parent) {
        return parent.findViewById(R.id.unhandled);
    }

    public UnhandledItemView findFailedItemView(View parent) {
        return parent.findViewById(R.id.failed);
    }

    public ViewRecurringPaymentsView findViewRecurringPaymentsView(View parent) {
        return parent.findViewById(R.id.recurring_payments);
    }

    protected void onHandleListHeaderView(@NonNull View headerView) {
    }

    public View onCreateListFooterView(@NonNull LayoutInflater inflater, ListView listView) {
        // The list view is passed only to supply layout parameters; the view is not attached here.
        return inflater.inflate(R.layout.loading_more_footer, getListView(), false);
    }

    protected View onCreateListHeaderView(@NonNull LayoutInflater inflater, @Nullable ListView listView) {
        return inflater.inflate(R.layout.post_list_header, getListView(), false);
    }

    @Override protected void onListViewCreated(@NonNull ListView listView) {
        super.onListViewCreated(listView);
        listView.setItemsCanFocus(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View headerView = onCreateListHeaderView(inflater, listView);
        if (headerView != null) {
            // The header is added as not selectable. Its entry views start hidden and are shown
            // only once the matching counts or subscription setters are called.
            listView.addHeaderView(headerView, null, false);
            onHandleListHeaderView(headerView);
            unhandledEntryView = findUnhandledItemView(headerView);
            if (unhandledEntryView != null) {
                unhandledEntryView.setVisibility(View.GONE);
                unhandledEntryView.setOnClickListener(v -> onUnhandledPostsClick());
            }
            failedEntryView = findFailedItemView(headerView);
            if (failedEntryView != null) {
                failedEntryView.setVisibility(View.GONE);
                failedEntryView.setOnClickListener(v -> onFailedPostsClick());
            }
            recurringPaymentsView = findViewRecurringPaymentsView(headerView);
            if (recurringPaymentsView != null) {
                recurringPaymentsView.setVisibility(View.GONE);
                recurringPaymentsView.setOnClickListener(v -> onRecurringPaymentsClick());
            }
        }
        View footerView = onCreateListFooterView(inflater, listView);
        if (footerView != null) {
            listView.addFooterView(footerView, null, false);
        }
        // Called even when no footer was made; findLoadingMoreView then returns null and the
        // loading-more indicator is skipped.
        loadingMoreView = findLoadingMoreView(footerView);
        if (loadingMoreView != null) {
            loadingMoreView.setVisibility(View.GONE);
        }
        listView.setOnScrollListener(this);
    }

    protected void onPullToRefresh() {
        // The swipe spinner is dismissed at once; the pull itself is left to the browser.
        swipeRefreshLayout.setRefreshing(false);
        if (postsBrowser != null) {
            postsBrowser.pull();
        }
    }

    @CallSuper
    @Override public void onDestroyView() {
        super.onDestroyView();
        // The browser and adapter are set to null so that browser callbacks after this point do
        // nothing.
        EventCenter.getInstance().removeEventListener(this);
        clearBrowser();
        postListAdapter = null;
    }

    @Override public void setListAdapter(BaseAdapter adapter) {
        super.setListAdapter(adapter);
        if (adapter != null) {
            // Every adapter set here reports its changes to onListAdapterChanged.
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override public void onChanged() {
                    onListAdapterChanged();
                }
            });
        }
    }

    protected void onListAdapterChanged() {
        updateEmptyState();
        // A navigation request whose post has not loaded yet stays pending, so each adapter change
        // tries it again.
        tryNavigateToPost();
    }

    public PostsBrowser getPostsBrowser() {
        return postsBrowser;
    }

    private void clearBrowser() {
        if (postsBrowser != null) {
            postsBrowser.cancelRefreshing();
            postsBrowser.cancelLoadingMore();
            postsBrowser = null;
        }
    }

    @Override protected void onListItemClick(@NonNull AdapterView<?> adapter, View view, int position, long id) {
        // The position includes header rows; anything that is not a PostSummary, such as header or
        // footer rows, is ignored.
        Object item = adapter.getItemAtPosition(position);
        if (item instanceof PostSummary) {
            onPostClick((PostSummary) item);
        }
    }

    protected boolean canBeEmptyState() {
        return canBeEmptyState;
    }

    protected void setCanBeEmptyState(boolean canBeEmptyState) {
        this.canBeEmptyState = canBeEmptyState;
    }

    protected void onUnhandledPostsClick() {
    }

    protected void onFailedPostsClick() {
    }

    protected void onRecurringPaymentsClick() {
    }

    protected void onPostClick(@Nullable PostSummary post) {
        if (post != null) {
            // Posts that this client version is too old to show send the user to the app store
            // page instead of opening the post.
            if (post.isClientOutOfDate()) {
                IntentHelper.gotoMarket(getContext());
            } else {
                boolean fromPaymentWidget = isFromPaymentWidget();
                PostPageActivity.launch(getActivity(), post.getGid(), null, fromPaymentWidget);
            }
        }
    }

    protected void updateEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(isEmptyState() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateEmptyStatus() {
        if (emptyStatusView != null) {
            // While a refresh or load-more runs, the empty view shows the loading text; otherwise
            // the saved original text returns.
            boolean loading = postsBrowser != null && (postsBrowser.isRefreshing() || postsBrowser.isLoadingMore());
            CharSequence text = loading ? getString(R.string.loading_more) : emptyStatusText;
            emptyStatusView.setText(text);
        }
    }

    protected void setFailedCount(int count) {
        // The view is changed only when the count changes. For example, going from 0 to 3 shows
        // the entry and sets its label, 3 to 5 only updates the label, and 5 to 0 hides it.
        if (failedCount != count) {
            if (count > 0) {
                if (failedCount < 1) {
                    failedEntryView.setVisibility(View.VISIBLE);
                }
                failedEntryView.setText(getFailedLabel(count));
            } else if (failedCount > 0) {
                failedEntryView.setVisibility(View.GONE);
            }
            failedCount = count;
        }
    }

    protected void setUnhandledCount(int count) {
        // Works like setFailedCount, but the badge is set on every change, including back to 0,
        // while the label does not depend on the count.
        if (unhandledCount != count) {
            if (count > 0) {
                if (unhandledCount < 1) {
                    unhandledEntryView.setVisibility(View.VISIBLE);
                }
                unhandledEntryView.setText(getUnhandledLabel());
            } else if (unhandledCount > 0) {
                unhandledEntryView.setVisibility(View.GONE);
            }
            unhandledEntryView.setBadge(count);
            unhandledCount = count;
        }
    }

    protected void setSubscriptionViewVisible(boolean visible) {
        recurringPaymentsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setSubscriptionActiveCount(int n) {
        recurringPaymentsView.setActiveCount(n);
    }

    protected void setSubscriptionBadgeCount(int n) {
        recurringPaymentsView.setBadge(n);
    }

    /**
     * Also records the state, which gates new load-more requests in onScroll and
     * checkAutoLoadingMore.
     */
    protected void setLoadingMoreVisible(boolean loadingMoreVisible) {
        this.loadingMoreVisible = loadingMoreVisible;
        if (loadingMoreView != null) {
            loadingMoreView.setVisibility(loadingMoreVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean isLoadingMoreVisible() {
        return loadingMoreVisible;
    }

    protected boolean canLoadMorePosts() {
        return postsBrowser != null && postsBrowser.hasNextPage();
    }

    protected void loadMorePosts() {
        if (postsBrowser != null) {
            postsBrowser.loadMore();
        }
    }

    protected void checkAutoLoadingMore() {
        // If the loaded rows fit on screen, the list cannot scroll and onScroll never reaches the
        // end, so this loads the next page directly. The 500 ms delay lets the list lay out first.
        // The checks run again inside the task because state may change during the delay.
        if (getView() != null && NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            getView().postDelayed(new Runnable() {
                @Override public void run() {
                    if (!loadingMoreVisible && canLoadMorePosts()) {
                        View listView = getListView();
                        if (listView != null) {
                            // The list cannot scroll down or up, so all of its content is already
                            // on screen.
                            if (!listView.canScrollVertically(1) && !listView.canScrollVertically(-1)) {
                                lastLoadMoreTime = System.currentTimeMillis();
                                loadMorePosts();
                            }
                        }
                    }
                }
            }, 500l);
        }
    }

    @Override public void onRefreshingStarted() {
        updateEmptyStatus();
    }

    @Override public void onRefreshingFinished(BellenorError error) {
        updateEmptyStatus();
        // Only a successful refresh leads on to more pages; after a failure nothing more loads
        // automatically.
        if (error == null) {
            checkAutoLoadingMore();
        }
    }

    @Override public void onLoadingMoreStarted() {
        updateEmptyStatus();
        // For an empty list the footer stays hidden, and the empty view's status text shows the
        // loading state instead.
        if (getListAdapter() != null && !getListAdapter().isEmpty()) {
            setLoadingMoreVisible(true);
        }
    }

    @Override public void onLoadingMoreFinished(BellenorError error) {
        updateEmptyStatus();
        // The footer is hidden whether or not loading failed.
        setLoadingMoreVisible(false);
        if (error == null) {
            checkAutoLoadingMore();
        }
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loadingMoreVisible && canLoadMorePosts()) {
            // Loads when at most two rows remain past the visible window. For example, total 50,
            // visible 10 and first 38 gives 40 <= 40, so it loads; first 37 gives 40 <= 39, so it
            // waits.
            if (totalItemCount - visibleItemCount <= firstVisibleItem + 2) {
                // Scroll events come often, so requests are spaced at least 500 ms apart.
                if (System.currentTimeMillis() - lastLoadMoreTime > 500l) {
                    lastLoadMoreTime = System.currentTimeMillis();
                    loadMorePosts();
                }
            }
        }
    }

    @Override public void onDataAdded(int position, PostSummary post) {
        PostListAdapter listAdapter = getPostListAdapter();
        if (listAdapter != null) {
            listAdapter.onDataAdded(position, post);
        }
    }

    @Override public void onDataRemoved(int position, PostSummary post) {
        PostListAdapter listAdapter = getPostListAdapter();
        if (listAdapter != null) {
            listAdapter.onDataRemoved(position, post);
        }
    }

    @Override public void onDataUpdated(int position, PostSummary post) {
        PostListAdapter listAdapter = getPostListAdapter();
        if (listAdapter != null) {
            listAdapter.onDataUpdated(position, post);
        }
    }

    @Override public void onDataSetChanged() {
        PostListAdapter listAdapter = getPostListAdapter();
        if (listAdapter != null) {
            // The adapter's memory cache is cleared before redrawing, so no stale cached content
            // is reused after a full change.
            listAdapter.expireMemoryCache();
            listAdapter.notifyDataSetChanged();
        }
    }

    protected void notifyDataSetChanged() {
        if (getListAdapter() != null) {
            getListAdapter().notifyDataSetChanged();
        }
    }

    protected View getEmptyView() {
        return emptyView;
    }

    private void tryNavigateToPost() {
        if (postNavigation != null) {
            // An invalid request is dropped at once and not retried.
            if (!postNavigation.isValid()) {
                postNavigation = null;
                return;
            }
            if (getView() != null) {
                // The search runs later on the view's message queue, after pending layout. The
                // header count is added because adapter positions leave out headers: adapter index
                // 4 with one header becomes list position 5. The request is cleared only when the
                // post is found.
                getView().post(() -> {
                    final PostListAdapter adapter = getPostListAdapter();
                    if (adapter != null && postNavigation != null) {
                        int position = adapter.getPostPosition(postNavigation.getTarget());
                        if (position >= 0) {
                            navigateToPosition(position + getListView().getHeaderViewsCount());
                            postNavigation = null;
                        }
                    }
                });
            }
        }
    }

    protected void navigateToPosition(int position) {
        ListView listView = getListView();
        if (listView != null) {
            // setSelection jumps to the row, then smoothScrollToPosition animates onto it.
            listView.setSelection(position);
            listView.smoothScrollToPosition(position);
        }
    }

    public void navigateToTop() {
        if (getListView() != null) {
            // Position 0 is the header's first row when a header exists, so this shows the very
            // top of the list.
            navigateToPosition(0);
        }
    }

    public void navigateToPost(String postGid, int searchOptions) {
        // Any earlier pending request is replaced, so only the latest target is kept.
        postNavigation = new NavigationRequest<>(postGid, searchOptions);
        tryNavigateToPost();
    }
}
