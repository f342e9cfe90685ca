/*
 * Shows a paged, pull-to-refresh list of posts that comes from a subclass's PagingData flow.
 * onViewCreated first builds the RecyclerView and adapter, then the refresh gesture, and then
 * starts two coroutines bound to the view lifecycle. One coroutine hands each PagingData to the
 * adapter. The other turns the adapter's load states into the refresh spinner and an empty view.
 * Subclasses supply the views, the adapter factory and the flow, and can wrap the adapter or
 * override the click, refresh and empty-state hooks.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.ui.model.UiPostItem
import com.bellenor.sdk.ui.viewmodel.post.PostFilterViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostPagingViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.activities.PostPageActivity
import com.bellenor.view.adapters.PostPagingAdapter
import com.bellenor.view.utils.VerticalSpaceItemDecoration
import com.bellenor.view.widgets.PostPagingItemView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class PostPagingFragment<P : UiPostItem, V : PostPagingItemView<P>, A : PostPagingAdapter<P, V>>
    : BaseFragment() {

    abstract val recyclerView: RecyclerView
    abstract val swipeRefreshLayout: SwipeRefreshLayout
    abstract val emptyView: View

    abstract fun createPagingAdapter(onPostClick: (P, PostPagingAdapter.PostClickType) -> Unit): A
    abstract val pagingFlow: Flow<PagingData<P>>

    val filterViewModel: PostFilterViewModel by activityViewModels()
    
    val pagingViewModel: PostPagingViewModel by viewModels()

    open fun provideRecyclerAdapter(adapter: PostPagingAdapter<P, V>): RecyclerView.Adapter<*> = adapter

    val imageLoader: ImageLoader by lazy { ImageLoader.from(requireContext()) }

    /**
     * Set in setupRecyclerView and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    var pagingAdapter: A? = null

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters because both collectors in observePagingData read pagingAdapter. If it
        // were still null, submitData would be skipped and the load-state block would return
        // without observing anything.
        setupRecyclerView()
        setupSwipeRefresh()
        observePagingData()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        
        val spacing = resources.getDimensionPixelSize(R.dimen.c2)
        recyclerView.addItemDecoration(VerticalSpaceItemDecoration(spacing))
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        val adapter = createPagingAdapter { post, clickType ->
            onPostClick(post, clickType)
        }.also { pagingAdapter = it }

        // A subclass may return a wrapper. The observer below and the item count in
        // handleLoadState both use this wrapper's positions and count. A wrapper that adds a
        // header row therefore never reports zero items.
        val recyclerAdapter = provideRecyclerAdapter(adapter)
        recyclerView.adapter = recyclerAdapter

        // Keep the list scrolled to the top when items are inserted at the start while it is at the top
        recyclerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0 && itemCount > 0) {
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    // The jump happens only when row 0 is already the first visible row. If the
                    // user has scrolled so that row 5 is first, inserted items leave the position
                    // alone.
                    if (firstVisible == 0) {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                }
            }
        })
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener { onPullToRefresh() }
    }

    open fun onPullToRefresh() {
        pagingAdapter?.refresh()
    }

    private fun observePagingData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This is not gated by repeatOnLifecycle, so submission continues while stopped.
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            pagingFlow.collectLatest { pagingData ->
                pagingAdapter?.submitData(pagingData)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The adapter is read again each time the view reaches STARTED. If it is null,
                // nothing is observed until the next start.
                val adapter = pagingAdapter ?: return@repeatOnLifecycle
                // Re-evaluate load states whenever pages update, starting with an initial emission
                adapter.loadStateFlow
                    .combine(adapter.onPagesUpdatedFlow.onStart { emit(Unit) }) { loadState, _ ->
                        loadState
                    }
                    .collectLatest { loadState ->
                        handleLoadState(loadState)
                    }
            }
        }
    }

    private fun handleLoadState(loadStates: CombinedLoadStates) {
        // Any refresh that is loading, including one started from the adapter, shows the spinner.
        // Any other state hides it.
        swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading

        // Example: refresh NotLoading, append at its end and 0 items gives true. A refresh Error,
        // or more pages still to load, keeps the list visible.
        val isEmpty = loadStates.refresh is LoadState.NotLoading &&
                loadStates.append.endOfPaginationReached &&
                recyclerView.adapter?.itemCount == 0

        updateEmptyState(isEmpty)
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        onEmptyStateChanged(isEmpty)
    }

    open fun onEmptyStateChanged(isEmpty: Boolean) {}

    open fun onPostClick(item: P, type: PostPagingAdapter.PostClickType) {
        val action = when (type) {
            PostPagingAdapter.PostClickType.COMMENT -> PostPageActivity.Action.VIEW_COMMENTS
            else -> null
        }
        // Any click type other than COMMENT passes a null action.
        startActivity(PostPageActivity.createIntent(requireContext(), item.id, action, entryPoint = paymentEntryPoint))
    }

    /**
     * When the extra is absent, these return an empty string rather than null.
     */
    val groupId: String get() = getIntentStringExtra("group_gid") ?: ""
    val subgroupId: String get() = getIntentStringExtra("subgroup_gid") ?: ""

    /**
     * Subclasses not listed here get null unless they override this property.
     */
    open val paymentEntryPoint: PaymentEntryPoint?
        get() = when (this) {
            is GroupPostPagingPaymentFragment -> PaymentEntryPoint.GROUP
            is HomePostPagingPaymentFragment,
            is HomeUnansweredPaymentPostsFragment -> PaymentEntryPoint.HOME
            else -> null
        }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter so it is not kept past the view.
        pagingAdapter = null
    }
}
