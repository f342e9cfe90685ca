package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.BellenorDeadlinePassedEvent
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.domain.service.BellenorSeenTracker
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorFilterViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorPagingViewModel
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.bellenor.R
import com.bellenor.utils.YearWeekFormatter
import com.bellenor.view.activities.BellenorPageActivity
import com.bellenor.view.adapters.BellenorPagingAdapter
import com.bellenor.view.dialogs.EventFilterBottomDialog
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.widgets.BellenorPagingItemView
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class BellenorPagingFragment : BaseFragment() {
    val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.NONE) {
        ImageLoader.from(this)
    }
    private val yearWeekFormatter: YearWeekFormatter by lazy(LazyThreadSafetyMode.NONE) {
        // requireContext throws unless the fragment is attached. The first access happens in
        // setupRecyclerView.
        YearWeekFormatter(requireContext(), Me.timeZone, Locale.getDefault())
    }

    // ViewModels
    val filterViewModel: BellenorFilterViewModel by activityViewModels()
    val pagingViewModel: BellenorPagingViewModel by activityViewModels()

    // flow for filter changes
    private val filterFlow: StateFlow<SpondsFilter> get() = filterViewModel.filterFlow

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    var emptyView: View? = null
    var emptyCreateEventButton: View? = null
    private var filterTitleView: TextView? = null
    private var filterTextView: TextView? = null

    // Paging adapter
    var pagingAdapter: BellenorPagingAdapter? = null
    private var lastLoadStates: CombinedLoadStates? = null
    private var emptyStateUpdatePending = false
    private var filterTitleUpdatePending = false

    // Seen tracking - simple visibility-only approach
    private var seenCheckJob: Job? = null
    private var seenCheckScheduled = false

    open fun getPagingFlow(filter: SpondsFilter): Flow<PagingData<UiBellenorListEntry>> {
        val overrideGroupId = groupId
        val overrideSubgroupId = subgroupId
        return pagingViewModel.getPagingFlow(filter, overrideGroupId, overrideSubgroupId)
    }

    /**
     * Only deadline events are handled; all other Bellenor-category events are ignored.
     */
    open fun onEventBusEvent(event: EventBusEvent) {
        when (event) {
            is BellenorDeadlinePassedEvent -> {
                // Deadline passed - refresh visible item with matching bellenor ID
                refreshVisibleItem(event.bellenorId)
            }
        }
    }

    /**
     * Refresh visible item views showing the given bellenor ID.
     * Used for deadline updates.
     */
    private fun refreshVisibleItem(bellenorId: String) {
        // Only attached children are checked. Non-item views are skipped, and only views showing
        // the given id are refreshed.
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildAt(i)
            if (holder is BellenorPagingItemView &&
                holder.currentItem?.overview?.id == bellenorId
            ) {
                holder.refresh()
            }
        }
    }

    fun setFilter(filter: SpondsFilter) {
        // An equal filter is a no-op. The spinner text and onFilterChanged run only on a real
        // change.
        if (filterFlow.value != filter) {
            filterViewModel.changeFilter(filter)
            updateFilterSpinnerText()
            onFilterChanged(filter)
        }
    }

    val currentFilter: SpondsFilter get() = filterFlow.value
    /**
     * An absent extra becomes an empty string, which is passed as the override id.
     */
    val groupId: String get() = getIntentStringExtra("group_gid") ?: ""
    val subgroupId: String get() = getIntentStringExtra("subgroup_gid") ?: ""

    open val maintainRefreshStateFromLoadState: Boolean
        get() = true

    private fun applyEmptyState() {
        val loadStates = lastLoadStates ?: return
        // Nothing is decided until the first load state arrives. The item count below comes from
        // the RecyclerView's adapter, so items from any wrapping adapter keep the empty view
        // hidden.
        val refreshState = loadStates.refresh
        val appendState = loadStates.append

        // Only show empty state after initial load completes and there's no more pagination
        val isEmpty = refreshState is LoadState.NotLoading
            && appendState.endOfPaginationReached
            && recyclerView.adapter?.itemCount == 0
        updateEmptyState(isEmpty)

        // Clear title when empty so year header doesn't show stale value
        if (showFilter && isEmpty) {
            filterTitleView?.text = ""
        }
    }

    // =========================================================================
    // Observers
    // =========================================================================

    private fun observePagingData() {
        // Observe paging data
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new filter cancels the previous paging flow, and collectLatest cancels an
            // unfinished submitData when newer PagingData arrives. This uses the view's
            // lifecycleScope without repeatOnLifecycle, so it keeps collecting while the fragment
            // is stopped.
            filterFlow
                .flatMapLatest { filter -> getPagingFlow(filter) }
                .collectLatest { pagingData ->
                    pagingAdapter?.submitData(pagingData)
                }
        }
        // Observe load states
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // No adapter means this run does nothing. repeatOnLifecycle runs the block again
                // on the next STARTED.
                val adapter = pagingAdapter ?: return@repeatOnLifecycle
                // combine emits only after both sources have emitted once. onStart supplies that
                // first value so load states show up at once. Page updates then re-run
                // handleLoadState even when the load states themselves are unchanged, because the
                // item count may have changed.
                combine(
                    adapter.loadStateFlow,
                    adapter.onPagesUpdatedFlow.onStart { emit(Unit) } // Emit initial event
                ) { loadStates, _ ->
                    loadStates
                }.collectLatest { loadStates ->
                    handleLoadState(loadStates)
                }
            }
        }
    }

    private fun observeEventBus() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are collected only while STARTED, so events emitted while stopped are not
                // received here.
                EventBus.observe(category = EventCategories.Bellenor).collect { event ->
                    onEventBusEvent(event)
                }
            }
        }
    }

    // =========================================================================
    // Setup
    // =========================================================================

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)!!
        recyclerView = view.findViewById(R.id.recycler_view)!!
        emptyView = view.findViewById(android.R.id.empty)
        // Stays hidden until load states show the list is empty.
        emptyView?.visibility = View.GONE
        emptyCreateEventButton = emptyView?.findViewById(R.id.empty_create_event)
        emptyCreateEventButton?.setOnClickListener { onCreateBellenorClick() }

        if (showFilter) {
            setupFilter(view)
        } else {
            view.findViewById<View>(R.id.filter)?.visibility = View.GONE
        }
        setupRecyclerView()
        setupSwipeRefresh()
        setupTimedRefresh()
        observePagingData()
        observeEventBus()

        if (showFilter) {
            updateFilterSpinnerText()
        }
    }

    private fun setupFilter(view: View) {
        view.findViewById<View>(R.id.filter)?.let { filter ->
            filterTitleView = filter.findViewById(R.id.filter_title)
            filterTextView = filter.findViewById(R.id.filter_spinner_text)
            filter.findViewById<View>(R.id.filter_spinner)?.setOnClickListener { showFilterDialog() }
        }
    }

    private fun showFilterDialog() {
        object : EventFilterBottomDialog(requireContext(), currentFilter, supportDeclinedFilterOption) {
            override fun onFilterChanged(filter: SpondsFilter) {
                setFilter(filter)
            }
        }.show()
    }

    private fun updateFilterSpinnerText() {
        filterTextView?.setText(
            when (currentFilter.type) {
                SpondsFilter.Type.UPCOMING -> R.string.bellenor_filter_coming
                SpondsFilter.Type.PAST -> R.string.bellenor_filter_past
            },
        )
    }

    open fun onFilterChanged(filter: SpondsFilter) {}

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // Create and set up paging adapter
        pagingAdapter = BellenorPagingAdapter(
            imageLoader = imageLoader,
            yearWeekFormatter = yearWeekFormatter,
            onItemClick = ::onBellenorClick,
            onShareMatchClick = ::onShareMatchClick,
        )
        val adapter = provideRecyclerAdapter(pagingAdapter!!)
        recyclerView.adapter = adapter
        // The observer goes on the adapter actually set on the RecyclerView. If a subclass wraps
        // the paging adapter, changes in any wrapped adapter also trigger the updates.
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    postFilterTitleUpdate()
                    postSeenCheckAfterLayout()
                    postEmptyStateUpdate()
                }
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    postFilterTitleUpdate()
                    postSeenCheckAfterLayout()
                    postEmptyStateUpdate()
                }
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    postFilterTitleUpdate()
                    postSeenCheckAfterLayout()
                    postEmptyStateUpdate()
                }
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // When rows are inserted at the top while the first row is showing,
                    // LinearLayoutManager would keep the old first row anchored, hiding the new
                    // rows above it. This pins the list to position 0 so they appear.
                    if (positionStart == 0 && itemCount > 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                    postFilterTitleUpdate()
                    postSeenCheckAfterLayout()
                    postEmptyStateUpdate()
                }
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    postFilterTitleUpdate()
                    postSeenCheckAfterLayout()
                    postEmptyStateUpdate()
                }
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    postFilterTitleUpdate()
                    postSeenCheckAfterLayout()
                    postEmptyStateUpdate()
                }
            },
        )

        // Scroll listener for seen tracking (debounced) and the filter title
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // User finished scrolling - schedule seen check after scroll stops
                    scheduleSeenCheck()
                } else {
                    // User is scrolling - cancel any pending seen check
                    cancelSeenCheck()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (showFilter) {
                    updateFilterTitleFromScroll()
                }
            }
        })

        // Check for visible items after first layout
        // (scroll listener won't trigger if there's no scrolling needed)
        postSeenCheckAfterLayout()
    }

    /**
     * Post a seen check to run after the next layout completes.
     * This ensures items are fully laid out before we calculate visibility.
     */
    private fun postSeenCheckAfterLayout() {
        // Adapter callbacks can fire many times per frame. This flag keeps at most one pending
        // layout listener, so they collapse into a single seen check.
        if (seenCheckScheduled) return
        seenCheckScheduled = true
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // One-shot listener: it removes itself so later layouts don't keep re-triggering.
                v?.removeOnLayoutChangeListener(this)
                seenCheckScheduled = false
                // Only schedule if not currently scrolling
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleSeenCheck()
                }
            }
        })
    }

    private fun postFilterTitleUpdate() {
        // Without the filter bar there is no title to update, so nothing is posted.
        if (!showFilter || filterTitleUpdatePending) return
        filterTitleUpdatePending = true
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                v?.removeOnLayoutChangeListener(this)
                filterTitleUpdatePending = false
                updateFilterTitleFromScroll()
            }
        })
    }

    private fun postEmptyStateUpdate() {
        if (emptyStateUpdatePending) return
        emptyStateUpdatePending = true
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                v?.removeOnLayoutChangeListener(this)
                emptyStateUpdatePending = false
                // Posted so the empty check runs after the layout pass finishes and reads the
                // settled item count.
                recyclerView.post {
                    applyEmptyState()
                }
            }
        })
    }

    /**
     * Cancel any pending seen check.
     */
    private fun cancelSeenCheck() {
        seenCheckJob?.cancel()
        seenCheckJob = null
    }

    /**
     * Schedule a seen check after scroll stops.
     * Does nothing while a previously scheduled check is still pending.
     * Uses viewLifecycleOwner scope for proper cleanup when view is destroyed.
     */
    private fun scheduleSeenCheck() {
        // Debounce: if a check is already scheduled and not completed, keep it
        if (seenCheckJob?.isActive == true) return
        // viewLifecycleOwner's scope cancels the job when the view is destroyed, even if the delay
        // has not elapsed.
        seenCheckJob = viewLifecycleOwner.lifecycleScope.launch {
            // Any scroll within this 500 ms cancels the job, so only items that stay still for the
            // full delay are reported.
            delay(MARK_SEEN_VISIBLE_DELAY_MILLIS)
            reportFullyVisibleSponds()
        }
    }

    /**
     * Check which sponds are FULLY visible and report them to the service.
     */
    private fun reportFullyVisibleSponds() {
        // Before the first layout the height is 0 and no child positions are meaningful.
        if (recyclerView.height <= 0) return

        val containerTop = 0
        val containerBottom = recyclerView.height
        val visibleIds = ArrayList<String>()

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            if (child is BellenorPagingItemView) {
                // Check if child is FULLY within visible area
                val childTop = child.top
                val childBottom = child.bottom
                // Child coordinates are relative to the RecyclerView, so its top is 0. With height
                // 1000, a child at 950..1050 or -10..90 is skipped; only one fully inside 0..1000
                // counts.
                val isFullyVisible = (childTop >= containerTop) && (childBottom <= containerBottom)
                if (!isFullyVisible) continue

                val overview = child.currentItem?.overview ?: continue
                // Out-of-date entries are never reported as seen.
                if (overview.isClientOutOfDate) continue

                // Collect bellenor ID
                visibleIds += overview.id
            }
        }

        // reportSeen is never called with an empty list.
        if (visibleIds.isNotEmpty()) {
            BellenorSeenTracker.reportSeen(visibleIds)
        }
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener { onPullToRefresh() }
    }

    // Periodic refresh of visible items while the fragment is started
    private fun setupTimedRefresh() {
        // The first refresh happens a full interval after STARTED, and each restart begins the
        // interval again.
        val intervalMillis = 30_000L
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    delay(intervalMillis)
                    refreshVisibleItems()
                }
            }
        }
    }

    /**
     * Refresh all visible items in the RecyclerView.
     * Used by timed refresh to update time values.
     */
    private fun refreshVisibleItems() {
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildAt(i) as? BellenorPagingItemView ?: continue
            // Refresh all visible items so the time values update
            holder.refresh()
        }
    }

    private fun handleLoadState(loadStates: CombinedLoadStates) {
        // Store for applying after layout
        lastLoadStates = loadStates

        val isRefreshing = loadStates.refresh is LoadState.Loading
        // Subclasses returning false drive the refresh spinner themselves; load states then leave
        // it alone.
        if (maintainRefreshStateFromLoadState) {
            swipeRefreshLayout.isRefreshing = isRefreshing
        }

        // Apply empty state (will be checked again after layout)
        applyEmptyState()
    }

    private fun updateFilterTitleFromScroll() {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = pagingAdapter ?: return
        val total = adapter.itemCount
        // No paging items: the title is cleared rather than left on a stale week.
        if (total == 0) {
            filterTitleView?.text = ""
            return
        }
        val firstVisible = lm.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) return
        // The paging adapter's own index. With one header item in a ConcatAdapter before it,
        // firstVisible 0 gives -1 and firstVisible 5 gives 4.
        val localIndex = firstVisible - computePagingAdapterOffset(adapter)
        if (localIndex < 0) {
            // List is shorter than viewport; show first (earliest) header
            val first = adapter.getYearWeekAt(0)
            filterTitleView?.text = first?.let {
                yearWeekFormatter.format(it.first, it.second).orEmpty()
            }.orEmpty()
            return
        }
        // Guards against a visible position that lies past the paging adapter's items.
        if (localIndex >= adapter.itemCount) return
        val entry = adapter.peek(localIndex)
        val yearWeek = when (entry) {
            is UiBellenorListEntry.SectionHeader -> {
                // First visible is header; read from previous item (same section) or this header
                var found: Pair<Int, Int>? = null
                // Walks back to the nearest loaded Item. At index 0, or when none is found, the
                // header's own year and week are used.
                for (i in (localIndex - 1) downTo 0) {
                    val e = adapter.peek(i)
                    if (e is UiBellenorListEntry.Item) {
                        found = e.year to e.week
                        break
                    }
                }
                found ?: (entry.year to entry.week)
            }
            is UiBellenorListEntry.Item -> entry.year to entry.week
            // Entry not loaded yet: the current title stays as it is.
            null -> return
        }
        filterTitleView?.text = yearWeekFormatter.format(yearWeek.first, yearWeek.second)
    }

    /**
     * Number of RecyclerView items that precede the paging adapter when it is wrapped
     * in a ConcatAdapter; 0 when it is the RecyclerView adapter itself or not found.
     */
    private fun computePagingAdapterOffset(pagingAdapter: BellenorPagingAdapter): Int {
        val current = recyclerView.adapter
        if (current === pagingAdapter) return 0
        val concat = current as? ConcatAdapter ?: return 0
        var offset = 0
        // Adds up the item counts of the adapters before the paging adapter. With [header(2),
        // paging], the offset is 2.
        for (adapter in concat.adapters) {
            if (adapter === pagingAdapter) return offset
            offset += adapter.itemCount
        }
        // Paging adapter not inside the ConcatAdapter: treated as offset 0.
        return 0
    }

    open fun updateEmptyState(isEmpty: Boolean) {
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        cancelSeenCheck()
        recyclerView.clearOnScrollListeners()
        lastLoadStates = null
        // The pending listeners belonged to the destroyed RecyclerView. Clearing the flags lets the
        // next view post its own.
        emptyStateUpdatePending = false
        seenCheckScheduled = false
        filterTitleUpdatePending = false
        // With no adapter, a later load-state run returns early, and title updates stop.
        pagingAdapter = null
    }

    // Action handlers - subclasses override these
    open fun onBellenorClick(item: UiBellenorListEntry.Item) {
        val overview = item.overview
        // Out-of-date items open the app market instead of the bellenor page.
        if (overview.isClientOutOfDate) {
            // Client's app version is out of date - redirect to the app market
            IntentHelper.gotoMarket(context)
        } else {
            BellenorPageActivity.launch(requireContext(), overview.id, paymentEntryPoint = paymentEntryPoint)
        }
    }

    open fun onShareMatchClick(item: UiBellenorListEntry.Item) {
        val overview = item.overview
        // Without match info, or when cancelled, the regular bellenor page opens instead of match
        // sharing.
        if (overview.matchInfo == null || overview.isCancelled) {
            BellenorPageActivity.launch(requireContext(), overview.id)
        } else {
            ShareMatchResultsFragment.launch(requireContext(), overview.id, "match_card_home_screen")
        }
    }

    open fun onCreateBellenorClick() {}

    open fun onPullToRefresh() {
        // Trigger paging adapter refresh
        pagingAdapter?.refresh()
    }

    open fun provideRecyclerAdapter(pagingAdapter: BellenorPagingAdapter): RecyclerView.Adapter<*> {
        return pagingAdapter
    }

    open val showFilter: Boolean
        get() = true

    /**
     * When false, the Declined filter option is hidden. Declined applies to event invitations;
     * subclasses can override to hide it.
     */
    open val supportDeclinedFilterOption: Boolean
        get() = true

    /**
     * Payment entry point passed when opening a bellenor.
     * Subclasses override to report their specific entry point.
     */
    open val paymentEntryPoint: PaymentEntryPoint
        get() = PaymentEntryPoint.OTHER

    companion object {
        private const val MARK_SEEN_VISIBLE_DELAY_MILLIS = 500L
    }
}
