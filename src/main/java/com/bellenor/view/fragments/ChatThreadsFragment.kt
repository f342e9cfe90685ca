/*
 * Shows the paged chat thread list with a scope dropdown (own threads or children's threads, the
 * latter offered only to guardians) and three filter chips, plus a multi-select edit mode with
 * bulk read, unread and archive actions. Each scope has its own ChatThreadsAdapter. Any scope or
 * filter change goes through onSelectionChanged, which swaps the adapter on the RecyclerView,
 * restarts the load-state watcher and relaunches paging collection from the view model's flow for
 * the derived ChatFilter. Load states drive the refresh spinner, error toasts and an empty view
 * that appears only after the current filter has loaded once. Edit mode works on the own-scope
 * adapter only and slides the filter bar and rows sideways. A layout listener estimates how many
 * rows fit on screen to place a sponsored ad slot, then subscribes to the native ad once per view.
 */
package com.bellenor.view.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.bellenor.ad.AdRequest
import com.bellenor.ad.AdUnit
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.persist.CommonPreferences
import com.bellenor.sdk.domain.eventbus.ChatThreadOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadsChangedEvent
import com.bellenor.sdk.domain.exception.OverLimitException
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.ui.cache.GlobalCache
import com.bellenor.sdk.ui.viewmodel.chat.ChatThreadsViewModel
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.bellenor.R
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.view.activities.ClubMessageActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.PromotionMessageActivity
import com.bellenor.view.adapters.NetworkLoadStateAdapter
import com.bellenor.view.adapters.chat.ChatThreadsAdapter
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.CheckView
import com.bellenor.vm.AdViewModel
import java.util.Locale
import java.util.Objects
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fields not tied to views (scope, filter, loaded-filter set, tracking flags) live on the fragment
 * and outlive onDestroyView, while the lateinit views and adapters are reassigned in each
 * onViewCreated.
 */
class ChatThreadsFragment : MainTabFragment() {

    /**
     * UI-level filter chips; currentDomainFilter combines them with the scope into a ChatFilter,
     * where All maps to both flags false.
     */
    enum class UiChatFilter {
        All,
        Unread,
        GroupChats
    }

    /**
     * True while the current adapter's refresh is in progress; set by the load-state watcher and
     * reset on each adapter swap.
     */
    var isLoading = false

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var layoutManager: LinearLayoutManager
    private lateinit var emptyView: View
    private lateinit var filterAll: TextView
    private lateinit var filterUnread: TextView

    private lateinit var filterGroupChats: TextView

    private lateinit var dropdownSelector: TextView
    internal lateinit var filterBar: View

    /**
     * Scope chosen in the dropdown: true for own threads, false for children's threads; it picks
     * the adapter, the ChatFilter scope, and whether edit mode and filter chips are offered.
     */
    private var isMineSelected = true
    /**
     * Only meaningful for the own scope; switching to children or losing guardian status forces it
     * back to All.
     */
    private var currentFilter = UiChatFilter.All

    /**
     * Filters for which we've received at least one successful page load.
     * This lets us lazily show the empty state when paging loads complete.
     */
    internal val wasLoadedSet = HashSet<UiChatFilter>()

    /**
     * Fragment-scoped view model; its thread summary cache is shared by both adapters and
     * invalidated on ChatThreadsChangedEvent.
     */
    internal val threadsViewModel: ChatThreadsViewModel by viewModels()

    /**
     * One adapter per scope, each fed by paging collection when its scope is active; only one is
     * attached to the RecyclerView at a time.
     */
    internal lateinit var mineThreadsAdapter: ChatThreadsAdapter
    internal lateinit var childThreadsAdapter: ChatThreadsAdapter

    private lateinit var appBar: AppBarLayout
    /**
     * Selection state for edit mode is held by mineThreadsAdapter only.
     */
    private var isEditMode = false
    private lateinit var checkAll: CheckView

    /**
     * Job that collects the paging flow for the current filter.
     * Cancelled and re-launched when the filter changes.
     */
    private var pagingJob: Job? = null

    /**
     * Job that observes load state for the current adapter.
     * Cancelled and re-launched when the filter changes.
     */
    private var loadStateJob: Job? = null

    /**
     * Whether a pull-to-refresh is user-initiated.
     */
    internal var isUserInitiatedRefresh = false

    /**
     * Set when an out-of-sync event arrives while below STARTED, so onStart refreshes once instead
     * of refreshing a stopped list.
     */
    private var pendingPullThreads = false

    /**
     * Activity-scoped, so the ad state is shared across fragments of the same activity.
     */
    private val adViewModel: AdViewModel by activityViewModels()
    /**
     * Guards observeAdvert so at most one ad subscription runs per view.
     */
    private var isObservingAd = false

    /**
     * True between entering edit mode and the next pre-draw pass; the pre-draw callback starts the
     * slide only if it is still set, so an exit in between cancels it.
     */
    internal var pendingEnterAnimation = false
    /**
     * The running edit-mode slide, or null; its own end listener clears it, and setEditMode checks
     * it to avoid starting an exit over it.
     */
    internal var editModeAnimator: Animator? = null
    private var guardian = false

    /**
     * Makes the tab-selected analytics event fire once per fragment instance, across view
     * recreation, until set back to false.
     */
    var isEnterTabMixpanelTracked: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_chat_threads, container, false)
    }

    override fun onDestroyView() {
        // Cancelling makes the exit slide skip its end callback (wasCancelled), so edit mode is
        // reset here directly, without animating.
        editModeAnimator?.cancel()
        editModeAnimator = null
        pendingEnterAnimation = false
        if (isEditMode) {
            isEditMode = false
            getToolbar()?.navigationIcon = profileNavigationIcon
        }
        // The ad collection ran in the view scope, so the next view subscribes again.
        isObservingAd = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.app_bar)!!
        filterBar = view.findViewById(R.id.filter_bar)!!
        dropdownSelector = view.findViewById(R.id.dropdown_selector)!!
        filterAll = view.findViewById(R.id.filter_all)!!
        filterUnread = view.findViewById(R.id.filter_unread)!!
        filterGroupChats = view.findViewById(R.id.filter_group_chats)!!
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)!!
        recyclerView = view.findViewById(R.id.chat_thread_recycler_view)!!
        emptyView = view.findViewById(android.R.id.empty)!!
        checkAll = view.findViewById(R.id.check_all)!!
        checkAll.setOnClickListener { onCheckAllClick() }

        getToolbar()?.apply {
            inflateMenu(R.menu.menu_chat_threads)
            setOnMenuItemClickListener { onToolbarMenuClick(it) }
        }
        // Menu item visibility depends on edit mode and scope, so it is set right after inflating.
        updateToolbarMenu()
        setTitle(R.string.general_title_messages)

        // Both adapters share the image loader, profile cache and thread summary cache and differ
        // only in the final flag; they must exist before setupRecyclerView and switchPagingFlow,
        // which read them.
        mineThreadsAdapter = ChatThreadsAdapter(
            Objects.requireNonNull(requireContext()),
            Objects.requireNonNull(layoutInflater),
            imageLoader,
            GlobalCache.profiles,
            threadsViewModel.getThreadSummaryCache(),
            true
        )

        childThreadsAdapter = ChatThreadsAdapter(
            Objects.requireNonNull(requireContext()),
            Objects.requireNonNull(layoutInflater),
            imageLoader,
            GlobalCache.profiles,
            threadsViewModel.getThreadSummaryCache(),
            false
        )

        mineThreadsAdapter.setOnItemClickListener { thread, position -> onChatThreadClick(thread, position) }
        // Long-press is wired only for the own scope, where edit mode and the context menus apply.
        mineThreadsAdapter.setOnItemLongClickListener { thread, position -> onChatThreadLongClick(thread, position) }
        childThreadsAdapter.setOnItemClickListener { thread, position -> onChatThreadClick(thread, position) }

        setupRecyclerView()
        setupFilters()

        // Start collecting paging flow
        val viewLifecycleOwner = viewLifecycleOwner
        // Reads currentFilter and isMineSelected, which keep their values across view recreation,
        // so a recreated view reloads the same selection.
        switchPagingFlow()

        // tab entered event
        viewLifecycleOwner.lifecycleScope.launch {
            // withResumed runs the block once, when the view lifecycle first reaches RESUMED.
            viewLifecycleOwner.lifecycle.withResumed {
                if (!isEnterTabMixpanelTracked) {
                    BellenorAnalytics.getInstance().selectTab("Conversations")
                    isEnterTabMixpanelTracked = true
                }
            }
        }

        // guardian status
        viewLifecycleOwner.lifecycleScope.launch {
            // Guardian status is collected only while started; each emission can hide the dropdown
            // and force the own scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                threadsViewModel.childChatsVisibleFlow.collect { onGuardianStatusChanged(it) }
            }
        }

        // group names of the rows
        viewLifecycleOwner.lifecycleScope.launch {
            ChatThreadsFragmentGroupNamesLifecycleCollector(viewLifecycleOwner, this@ChatThreadsFragment).collect()
        }

        // Registers a layout listener that places the ad slot once and then starts the ad
        // subscription.
        observeAndCalculateAd()
    }

    override fun onStart() {
        super.onStart()
        if (pendingPullThreads) {
            pendingPullThreads = false
            // getCurrentAdapter is read at this point, so the deferred refresh goes to whichever
            // scope is shown at restart.
            getCurrentAdapter().refresh()
        }
    }

    override fun onEvent(event: EventBusEvent) {
        super.onEvent(event)
        when (event) {
            is ChatThreadOutOfSyncEvent -> {
                // Refreshes only while started; otherwise the request is remembered and replayed
                // in onStart.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    getCurrentAdapter().refresh()
                } else {
                    pendingPullThreads = true
                }
            }
            // a renamed thread or changed participants: its summary (name, avatars) is read anew on the next bind
            is ChatThreadsChangedEvent -> if (event.isDetailsChanged) threadsViewModel.getThreadSummaryCache().invalidate(event.threadIds)
        }
    }

    // MARK: - UI Setup

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(requireContext())
        // setHasFixedSize tells RecyclerView that adapter changes do not resize it, so item
        // changes don't trigger a relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        // withLoadStateFooter wraps the adapter in a ConcatAdapter with a footer row for append
        // loading and errors; swapAdapter replaces this on scope changes.
        recyclerView.adapter = mineThreadsAdapter
            .withLoadStateFooter(NetworkLoadStateAdapter())

        observeLoadState()

        swipeRefreshLayout.setOnRefreshListener {
            // Marks the refresh as user-initiated so the load-state watcher keeps the spinner over
            // existing rows and toasts a refresh error.
            isUserInitiatedRefresh = true
            getCurrentAdapter().refresh()
        }

        // Each adapter gets one observer here, registered whether or not it is attached, so a
        // detached adapter keeps reporting its data changes.
        registerAdapterDataObserver(mineThreadsAdapter)
        registerAdapterDataObserver(childThreadsAdapter)
    }

    private fun setupFilters() {
        dropdownSelector.setOnClickListener { showDropdownPopup() }

        filterAll.setOnClickListener { selectFilter(UiChatFilter.All) }
        filterUnread.setOnClickListener { selectFilter(UiChatFilter.Unread) }
        filterGroupChats.setOnClickListener { selectFilter(UiChatFilter.GroupChats) }

        updateFilterStyles()
    }

    private fun showDropdownPopup() {
        // Scope can't change in edit mode, since the selection belongs to the own-scope adapter.
        if (isEditMode) {
            return
        }

        val options = arrayOf(
            getString(R.string.chat_mine_tab),
            getString(R.string.chat_my_children_tab)
        )

        val context = requireContext()
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, options)
        val popupWindow = ListPopupWindow(context).apply {
            anchorView = dropdownSelector

            // measure item views directly to compute the popup width
            setAdapter(adapter)
            // The popup is given the width of its widest measured row, so every label fits its
            // width.
            width = measurePopupWidth(adapter)
            isModal = true
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                // Row 0 is the own scope and row 1 the children's scope, matching the order of
                // options.
                val isMine = position == 0
                // Picking the scope already shown does nothing, so there is no reload and no
                // analytics event.
                if (isMine != isMineSelected) {
                    isMineSelected = isMine
                    dropdownSelector.text = options[position]
                    // The chips are hidden for the children scope, so its filter is reset to All
                    // rather than keeping an unreachable Unread or GroupChats.
                    if (!isMineSelected) {
                        currentFilter = UiChatFilter.All
                    }
                    onSelectionChanged()
                    BellenorAnalytics.getInstance().selectMessagesRecipient(isMine)
                }
            }
        }
        popupWindow.show()
    }

    private fun measurePopupWidth(adapter: ArrayAdapter<String>): Int {
        // we have to use a FrameLayout to form a valid measurement
        val parent = FrameLayout(requireContext())
        // UNSPECIFIED specs let each row report its natural size, unconstrained by a parent.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var maxWidth = 0
        // Example: rows measuring 240 and 310 px give a popup width of 310.
        for (i in 0 until adapter.count) {
            val view = adapter.getView(i, null, parent)
            view.measure(widthSpec, heightSpec)
            maxWidth = max(maxWidth, view.measuredWidth)
        }
        return maxWidth
    }

    // MARK: - Filter

    private fun selectFilter(filter: UiChatFilter) {
        if (isEditMode) {
            return
        }
        // Re-selecting the active chip is ignored so it doesn't restart paging.
        if (filter == currentFilter) {
            return
        }
        currentFilter = filter
        onSelectionChanged()

        BellenorAnalytics.getInstance().selectMessagesFilter(
            when (filter) {
                UiChatFilter.All -> "all"
                UiChatFilter.Unread -> "unread"
                UiChatFilter.GroupChats -> "group_chats"
            }
        )
    }

    private fun updateFilterStyles() {
        // The guard keeps requireContext in resolveThemeColor from throwing while the fragment is
        // detached.
        if (context == null) {
            return
        }
        val selectedTextColor = resolveThemeColor(com.google.android.material.R.attr.colorOnPrimary)
        val unselectedTextColor = resolveThemeColor(com.google.android.material.R.attr.colorOnSurface)
        applyFilterStyle(filterAll, currentFilter == UiChatFilter.All, selectedTextColor, unselectedTextColor)
        applyFilterStyle(filterUnread, currentFilter == UiChatFilter.Unread, selectedTextColor, unselectedTextColor)
        applyFilterStyle(filterGroupChats, currentFilter == UiChatFilter.GroupChats, selectedTextColor, unselectedTextColor)
    }

    private fun resolveThemeColor(attrRes: Int): Int {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(attrRes, typedValue, true)
        // With resolveRefs true, data holds the resolved color value for a color attribute.
        return typedValue.data
    }

    private fun applyFilterStyle(view: TextView, selected: Boolean, selectedTextColor: Int, unselectedTextColor: Int) {
        if (selected) {
            view.setBackgroundResource(R.drawable.bg_filter_selected)
            view.setTextColor(selectedTextColor)
        } else {
            view.setBackgroundResource(R.drawable.bg_filter_unselected)
            view.setTextColor(unselectedTextColor)
        }
    }

    private fun updateFilterVisibility() {
        // Chips are offered only for the own scope.
        val showAllFilters = isMineSelected
        filterAll.visibility = if (showAllFilters) View.VISIBLE else View.GONE
        filterUnread.visibility = if (showAllFilters) View.VISIBLE else View.GONE
        filterGroupChats.visibility = if (showAllFilters) View.VISIBLE else View.GONE
    }

    // MARK: - Adapter & Paging

    internal fun getCurrentAdapter(): ChatThreadsAdapter =
        if (isMineSelected) mineThreadsAdapter else childThreadsAdapter

    /**
     * Example: own scope with Unread gives (SELF, true, false); the children scope, forced to All,
     * gives (CHILDREN, false, false).
     */
    private fun currentDomainFilter(): ChatFilter = ChatFilter(
        if (isMineSelected) ChatFilter.Scope.SELF else ChatFilter.Scope.CHILDREN,
        currentFilter == UiChatFilter.Unread,
        currentFilter == UiChatFilter.GroupChats
    )

    private fun getCurrentPagingFlow(): Flow<PagingData<ChatThreadOverview>> =
        threadsViewModel.getPagingFlow(currentDomainFilter())

    private fun swapAdapter() {
        // Cleared because the new adapter's load state hasn't been observed yet.
        isLoading = false
        // A new load-state footer is built for each swap.
        recyclerView.adapter = getCurrentAdapter()
            .withLoadStateFooter(NetworkLoadStateAdapter())
        observeLoadState()
    }

    /**
     * Cancels the current paging collection job and starts a new one for the current filter.
     */
    private fun switchPagingFlow() {
        // Cancelling stops the old filter's data from being submitted into an adapter.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start;
            // getCurrentPagingFlow is called again each time, so a restart reads the selection
            // current at that moment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when newer PagingData arrives; the
                // adapter is looked up per emission.
                getCurrentPagingFlow().collectLatest { pagingData ->
                    getCurrentAdapter().submitData(pagingData)
                }
            }
        }
    }

    /**
     * Watches load states on the current adapter.
     */
    private fun observeLoadState() {
        // Only one watcher runs at a time, so an old adapter's states can't drive the spinner or
        // empty view.
        loadStateJob?.cancel()

        // Filter and adapter are captured at launch so a completed load is recorded in
        // wasLoadedSet for the filter it belongs to, even if the selection changes before it
        // finishes.
        val currentFilter = currentFilter
        val currentAdapter = getCurrentAdapter()

        loadStateJob = viewLifecycleOwner.lifecycleScope.launch {
            currentAdapter.loadStateFlow.collectLatest { loadStates ->
                /*
                 Show progress when the adapter has no items yet, i.e. the initial load or
                 a filter-switch refresh, or when the user pulled to refresh.
                 */
                swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading &&
                    (currentAdapter.itemCount == 0 || isUserInitiatedRefresh)

                // Example for the spinner rule: an out-of-sync refresh over 20 visible rows keeps
                // the spinner hidden, while a pull on the same list shows it.
                when (val refresh = loadStates.refresh) {
                    is LoadState.Loading -> {
                        isLoading = true
                    }

                    is LoadState.NotLoading -> {
                        isLoading = false
                        isUserInitiatedRefresh = false
                        // Marking before updateEmptyView lets the empty state appear on this first
                        // completed load.
                        wasLoadedSet.add(currentFilter)
                        updateEmptyView()
                    }

                    is LoadState.Error -> {
                        isLoading = false
                        // Errors from refreshes not started by a pull are not toasted.
                        if (isUserInitiatedRefresh) {
                            isUserInitiatedRefresh = false
                            ToastHelper.toastError(refresh.error)
                        }
                        // An error before any successful load leaves the empty view hidden, since
                        // the filter isn't in wasLoadedSet yet.
                        updateEmptyView()
                    }
                }
            }
        }
    }

    /**
     * Keeps the empty state in sync with the adapter's content, and the list at its top when a thread comes in first.
     */
    private fun registerAdapterDataObserver(adapter: ChatThreadsAdapter) {
        adapter.registerAdapterDataObserver(ChatThreadsFragmentAdapterDataObserver(adapter, this))
    }

    // MARK: - Edit Mode

    private fun onToolbarMenuClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.select -> setEditMode(true)
            R.id.mark_as_read -> eMarkChatsAsRead()
            R.id.mark_as_unread -> eMarkChatsAsUnread()
            R.id.archive -> eArchiveChats()
        }
        // Every menu click is reported as handled, including ids not matched above.
        return true
    }

    internal fun setEditMode(editMode: Boolean): Boolean {
        // Returns false when nothing changes and true when an enter or exit starts.
        if (isEditMode == editMode) {
            return false
        }
        if (editMode) {
            logd("enter edit mode...")
            isEditMode = true
            // The app bar is collapsed immediately, without animation, before the slide starts.
            appBar.setExpanded(false, false)

            // Switch nav icon
            getToolbar()?.navigationIcon = initialNavigationIcon

            // View state is applied before animating so check-all and the row checkboxes are
            // visible and can be measured on the next pre-draw.
            applyEditModeViewState(true)

            animateEditModeEnter()
            return true
        }
        // An exit is refused while a slide is running, unless the enter slide is still waiting for
        // its pre-draw; in that case the exit proceeds and cancels the pending enter.
        if (editModeAnimator != null && !pendingEnterAnimation) {
            // Avoid overriding current edit animator
            return false
        }
        logd("exit edit mode...")
        // isEditMode stays true until the exit slide ends, so clicks during the slide are still
        // handled as edit-mode clicks.
        animateEditModeExit {
            leaveEditMode()
        }
        return true
    }

    private fun leaveEditMode() {
        isEditMode = false
        // Restore nav icon
        getToolbar()?.navigationIcon = profileNavigationIcon
        applyEditModeViewState(false)
    }

    private fun applyEditModeViewState(editMode: Boolean) {
        checkAll.visibility = if (editMode) View.VISIBLE else View.GONE
        if (editMode) {
            // Each entry starts with check-all unchecked.
            checkAll.setChecked(false)
        }
        // The filter bar is dimmed and made unclickable; selectFilter and showDropdownPopup also
        // return early in edit mode.
        setFilterBarEnabled(!editMode)
        // Disabling nested scrolling keeps list scrolls from moving the collapsed app bar.
        recyclerView.isNestedScrollingEnabled = !editMode

        // Update floating compose button
        floatingWidgetLayout?.visibility = if (editMode) View.GONE else View.VISIBLE

        updateTitle()
        updateToolbarMenu()
        // Only the own-scope adapter switches to selection mode.
        mineThreadsAdapter.setEditMode(editMode)
    }

    private fun setFilterBarEnabled(enabled: Boolean) {
        // An alpha of 0.4 marks the controls as disabled.
        val alpha = if (enabled) 1.0f else 0.4f
        dropdownSelector.alpha = alpha
        dropdownSelector.isClickable = enabled
        filterAll.alpha = alpha
        filterAll.isClickable = enabled
        filterUnread.alpha = alpha
        filterUnread.isClickable = enabled
        filterGroupChats.alpha = alpha
        filterGroupChats.isClickable = enabled
    }

    private fun onCheckAllClick() {
        if (!isEditMode) {
            return
        }
        // When all rows are selected the selection is cleared; anything less selects all. An empty
        // list (0 of 0) counts as all selected and clears.
        if (mineThreadsAdapter.selectedThreadCount >= mineThreadsAdapter.itemCount) {
            mineThreadsAdapter.clearSelectedThreadIds()
        } else {
            mineThreadsAdapter.selectAllThreads()
        }
        updateTitle()
        updateCheckAllState()
    }

    internal fun toggleThreadSelection(position: Int) {
        // The adapter returns whether the selection changed, and title and check-all update only
        // then.
        if (mineThreadsAdapter.toggleThreadSelection(position)) {
            updateTitle()
            updateCheckAllState()
        }
    }

    private fun updateCheckAllState() {
        val selected = mineThreadsAdapter.selectedThreadCount
        val total = mineThreadsAdapter.itemCount
        // Example: 0 of 5 selected is unchecked, 5 of 5 is checked, 2 of 5 is indeterminate.
        when {
            selected <= 0 -> checkAll.setChecked(false)
            selected >= total -> checkAll.setChecked(true)
            else -> checkAll.setIndeterminate()
        }
    }

    private fun updateTitle() {
        if (isEditMode) {
            val count = mineThreadsAdapter.selectedThreadCount
            // The count is both the plural selector and the format argument, so 3 yields the
            // quantity string for 3.
            setTitle(resources.getQuantityString(R.plurals.general_x_selected, count, count))
        } else {
            setTitle(R.string.general_title_messages)
        }
    }

    override fun onFloatButtonClick() {
        startActivity(ComposeHostActivity.createIntent(requireContext(), BellenorRoute.CreateChatStep1()))
    }

    override fun onProfileNavigationIconChanged() {
        // in edit mode, keep the edit-mode navigation icon
        if (!isEditMode) {
            super.onProfileNavigationIconChanged()
        }
    }

    private fun updateToolbarMenu() {
        getToolbar()?.menu?.apply {
            // Select is offered only outside edit mode and on the own scope; the three bulk
            // actions appear only in edit mode.
            findItem(R.id.select)?.isVisible = !isEditMode && isMineSelected
            findItem(R.id.mark_as_read)?.isVisible = isEditMode
            findItem(R.id.mark_as_unread)?.isVisible = isEditMode
            findItem(R.id.archive)?.isVisible = isEditMode
        }
    }

    override fun onNavigationClick() {
        // In edit mode the navigation icon, swapped in setEditMode, acts as the exit control.
        if (isEditMode) {
            setEditMode(false)
        } else {
            super.onNavigationClick()
        }
    }

    private fun animateEditModeEnter() {
        // A running exit is cancelled here, which also skips its leaveEditMode callback.
        editModeAnimator?.cancel()
        pendingEnterAnimation = true

        // Without a view the pending flag stays set and no slide runs.
        val root = view ?: return
        // The offsets depend on widths known only after the newly visible checkboxes are laid out,
        // hence the wait for the next pre-draw.
        OneShotPreDrawListener.add(root) {
            if (pendingEnterAnimation.not()) {
                return@add
            }
            pendingEnterAnimation = false
            val fbOffset = filterBarSlideOffsetPx()
            val rowOffset = rowSlideOffsetPx()
            // Filter bar and list start shifted left by their offsets and slide to 0; for example,
            // a 96 px check-all with a 16 px start margin gives a 112 px filter bar offset.
            filterBar.translationX = -fbOffset
            recyclerView.translationX = -rowOffset
            // The empty onEnd makes the builder attach its listener, which clears editModeAnimator
            // when this slide ends.
            val enterAnimator = buildEditModeSlideAnimator(filterBar, 0f, 0f) {}
            enterAnimator.start()
            editModeAnimator = enterAnimator
        }
    }

    private fun animateEditModeExit(onEnd: () -> Unit) {
        pendingEnterAnimation = false
        editModeAnimator?.cancel()
        val fbOffset = filterBarSlideOffsetPx()
        val rowOffset = rowSlideOffsetPx()
        // Slides both views left by the same offsets, then resets their translations and leaves
        // edit mode only if the slide wasn't cancelled.
        val exitAnimator = buildEditModeSlideAnimator(filterBar, -fbOffset, -rowOffset) {
            filterBar.translationX = 0f
            recyclerView.translationX = 0f
            onEnd()
        }
        exitAnimator.start()
        editModeAnimator = exitAnimator
    }

    internal fun buildEditModeSlideAnimator(
        filterBar: View?,
        filterTargetX: Float,
        rowTargetX: Float,
        onEnd: (() -> Unit)?
    ): Animator {
        val animators = ArrayList<Animator>()
        // With a null filter bar only the list is animated.
        if (filterBar != null) {
            animators.add(ObjectAnimator.ofFloat(filterBar, View.TRANSLATION_X, filterTargetX))
        }
        animators.add(ObjectAnimator.ofFloat(recyclerView, View.TRANSLATION_X, rowTargetX))
        return AnimatorSet().apply {
            playTogether(animators)
            duration = EDIT_MODE_ANIM_DURATION_MS
            interpolator = FastOutSlowInInterpolator()
            if (onEnd != null) {
                addListener(object : AnimatorListenerAdapter() {
                    // AnimatorSet calls onAnimationEnd after a cancel too, so this flag keeps
                    // onEnd from running for a cancelled slide.
                    private var wasCancelled = false

                    override fun onAnimationCancel(animation: Animator) {
                        wasCancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The identity check keeps a newer animator, stored after this one
                        // started, from being cleared.
                        if (editModeAnimator === animation) {
                            editModeAnimator = null
                        }
                        if (!wasCancelled) {
                            onEnd()
                        }
                    }
                })
            }
        }
    }

    fun filterBarSlideOffsetPx(): Float {
        // Uses the laid-out width first, then the measured width, and falls back to the default
        // offset when both are zero.
        val filterAllWidth = when {
            checkAll.width > 0 -> checkAll.width
            checkAll.measuredWidth > 0 -> checkAll.measuredWidth
            else -> 0
        }
        return if (filterAllWidth > 0) {
            val startMargin = (checkAll.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            (filterAllWidth + startMargin).toFloat()
        } else {
            defaultSlideOffsetPx()
        }
    }

    private fun defaultSlideOffsetPx(): Float {
        // 40 dp in pixels, for example 120 px at density 3.
        return 40f * resources.displayMetrics.density
    }

    fun rowSlideOffsetPx(): Float {
        // Uses the first attached row whose checkbox has a laid-out width and adds its end margin;
        // rows without a checkbox are skipped.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            val checkbox = child.findViewById<View>(R.id.checkbox) ?: continue
            val width = checkbox.width
            if (width > 0) {
                val margin = (checkbox.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                return (width + margin).toFloat()
            }
        }
        return defaultSlideOffsetPx()
    }

    private fun getSelectedThreads(): Set<String> = mineThreadsAdapter.selectedThreadIds

    // MARK: - Click Handlers

    private fun onChatThreadClick(thread: ChatThreadOverview, position: Int) {
        if (isEditMode) {
            // Selection toggling applies only to the own scope; in the children scope a click in
            // edit mode does nothing.
            if (isMineSelected) {
                toggleThreadSelection(position)
            }
            return
        }

        if (thread.type == ChatThreadType.CLUB) {
            // Club and promotion threads open only when they have a last message; otherwise the
            // click does nothing.
            if (thread.lastMessage != null) {
                startActivity(ClubMessageActivity.createIntent(requireContext(), thread.id))
            }
            return
        }

        if (thread.type == ChatThreadType.INTERNAL_PROMO) {
            if (thread.lastMessage != null) {
                startActivity(PromotionMessageActivity.createIntent(requireContext(), thread.id))
            }
            return
        }

        val intent = ChatMessagingActivity.createIntent(requireContext(), thread.id)
        if (!isMineSelected) {
            // Threads opened from the children scope carry this extra to the messaging screen.
            intent.putExtra("guardian_access_only", true)
        }
        startActivity(intent)

        // The thread entered event
        BellenorAnalytics.getInstance().enteredChat(false, "Conversation list")
    }

    private fun onChatThreadLongClick(thread: ChatThreadOverview, position: Int) {
        if (isEditMode) {
            // isThreadSelected may return null, which is treated as not selected.
            when (mineThreadsAdapter.isThreadSelected(position)) {
                true -> {
                    // Long-pressing a selected row opens the bulk archive and mark menu; an
                    // unselected row is toggled into the selection instead.
                    ArchiveMarkContextMenu(this, requireContext()).show()
                }

                false, null -> {
                    toggleThreadSelection(position)
                }
            }
            return
        }
        // Outside edit mode a long-press opens the per-thread menu, which gets the fragment for
        // its actions.
        ThreadContextMenu(thread, this, position, requireContext()).show()
    }

    // MARK: - Actions

    internal fun eMarkChatsAsRead() {
        // Bulk actions require edit mode and a non-empty selection; otherwise they return
        // silently.
        if (!isEditMode) {
            return
        }
        val ids = getSelectedThreads()
        if (ids.isEmpty()) {
            return
        }
        // On success edit mode is exited; on failure the error is toasted and the selection is
        // kept.
        threadsViewModel.markThreadsAsRead(ids, simpleProgress)
            .onSuccess { exitEditModeAfterMarkRead() }
            .onFailure(::toastMarkChatReadError)
    }

    internal fun eMarkChatsAsUnread() {
        if (!isEditMode) {
            return
        }
        val ids = getSelectedThreads()
        if (ids.isEmpty()) {
            return
        }
        // The ids captured here are the ones acted on after confirmation.
        confirmToMarkChatsAsUnread(count = ids.size) { eMarkChatsAsUnreadConfirmed(ids) }
    }

    private fun eMarkChatsAsUnreadConfirmed(ids: Set<String>) {
        threadsViewModel.markThreadsAsUnread(ids, simpleProgress)
            .onSuccess { exitEditModeAfterMarkUnread() }
            .onFailure(::toastMarkChatUnreadError)
    }

    private fun exitEditModeAfterMarkRead() {
        setEditMode(false)
    }

    private fun exitEditModeAfterMarkUnread() {
        setEditMode(false)
    }

    private fun toastMarkChatReadError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun toastMarkChatUnreadError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    internal fun eArchiveChats() {
        if (!isEditMode) {
            return
        }
        val ids = getSelectedThreads()
        if (ids.isEmpty()) {
            return
        }
        // Archiving always asks for confirmation before calling the view model.
        confirmToArchiveChat { archiveSelectedThreads(ids) }
    }

    private fun archiveSelectedThreads(ids: Set<String>) {
        threadsViewModel.archiveThreads(ids, simpleProgress)
            .onSuccess { onArchiveChatsSucceeded(ids) }
            .onFailure(::toastArchiveChatsError)
    }

    private fun onArchiveChatsSucceeded(removedIds: Set<String>) {
        onChatsArchived(removedIds)
    }

    private fun toastArchiveChatsError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    internal fun eMarkChatAsRead(threadId: String) {
        // Single-thread actions, called from the context menu, don't require edit mode.
        threadsViewModel.markThreadsAsRead(setOf(threadId), simpleProgress)
            .onFailure(::toastMarkChatError)
    }

    internal fun eMarkChatAsUnread(threadId: String) {
        // A count of 1 selects the singular form of the confirmation text.
        confirmToMarkChatsAsUnread(1) { markSingleChatAsUnread(threadId) }
    }

    private fun markSingleChatAsUnread(threadId: String) {
        threadsViewModel.markThreadsAsUnread(setOf(threadId), simpleProgress)
            .onFailure(::toastMarkChatError)
    }

    private fun toastMarkChatError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    internal fun ePinChat(threadId: String) {
        threadsViewModel.pinThread(threadId, simpleProgress)
            .onFailure(::handlePinError)
    }

    internal fun eUnpinChat(threadId: String) {
        threadsViewModel.unpinThread(threadId, simpleProgress)
            .onFailure(::toastUnpinError)
    }

    internal fun eArchiveChat(threadId: String) {
        confirmToArchiveChat { archiveSingleChat(threadId) }
    }

    private fun archiveSingleChat(threadId: String) {
        val ids = setOf(threadId)
        threadsViewModel.archiveThreads(ids, simpleProgress)
            .onSuccess { onArchiveChatSucceeded(ids) }
            .onFailure(::toastArchiveChatError)
    }

    private fun onArchiveChatSucceeded(removedIds: Set<String>) {
        onChatsArchived(removedIds)
    }

    private fun toastArchiveChatError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun handlePinError(error: Throwable) {
        // Exceeding the pin limit shows an explanatory dialog; any other error is toasted.
        if (error is OverLimitException) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.chat_pin_thread_over_limit_title)
                .setMessage(R.string.chat_pin_thread_over_limit_description)
                .setPositiveButton(R.string.general_ok, null)
                .show()
        } else {
            ToastHelper.toastError(error)
        }
    }

    private fun toastUnpinError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun confirmToArchiveChat(onConfirm: () -> Unit) {
        // Touching outside doesn't dismiss the dialog; the user has to pick an action.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.archive_chat_confirmation_title)
            .setMessage(R.string.archive_chat_confirmation_description)
            .setNegativeButton(R.string.general_action_cancel, null)
            .setPositiveButton(R.string.archive_chat_confirmation_action) { _, _ -> onConfirm() }
            .show()
            .setCanceledOnTouchOutside(false)
    }

    private fun confirmToMarkChatsAsUnread(count: Int, onConfirm: () -> Unit) {
        // Once the preference is set, marking as unread runs without asking.
        if (CommonPreferences.getInstance().markChatsAsUnreadConfirmed) {
            onConfirm()
            return
        }
        // The dismiss listener sets the preference on any dismissal, Cancel included, so the
        // dialog is shown at most once while the preference stays set.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getQuantityString(R.plurals.chat_mark_as_unread_confirmation_title, count))
            .setMessage(resources.getQuantityString(R.plurals.chat_mark_as_unread_confirmation_description, count))
            .setNegativeButton(R.string.general_action_cancel, null)
            .setPositiveButton(R.string.general_action_mark_unread) { _, _ -> onConfirm() }
            .setOnDismissListener { CommonPreferences.getInstance().markChatsAsUnreadConfirmed = true }
            .show()
            .setCanceledOnTouchOutside(false)
    }

    private fun onChatsArchived(removedIds: Set<String>) {
        // setEditMode(false) has no effect outside edit mode, as after a single archive from the
        // context menu.
        setEditMode(false)

        // When the activity is MainActivity, display message on the main layout.
        val activity = activity
        // MainActivity shows its own snackbar; otherwise one is built here.
        if (activity is MainActivity) {
            activity.showChatsArchivedSnackbar(removedIds)
        } else {
            if (view == null) {
                return
            }

            // The snackbar is anchored to the floating widget layout when present, else to the
            // fragment's root view.
            val viewHolder = floatingWidgetLayout ?: view!!
            val undoAction = View.OnClickListener {
                // Undo unarchives exactly the ids that were archived.
                threadsViewModel.unarchiveThreads(removedIds)
            }

            // Example: two ids select the plural for 2, with "2" as the argument.
            val msg = resources.getQuantityString(R.plurals.x_chats_archived, removedIds.size, removedIds.size.toString())
            val snackbar = Snackbar.make(viewHolder, msg, Snackbar.LENGTH_LONG)
                .setAction(resources.getString(R.string.general_undo).uppercase(Locale.getDefault()), undoAction)
            snackbar.show()
        }
    }

    // MARK: - Paging UI Helpers

    internal fun updateEmptyView() {
        // wait for first page load to complete before displaying empty state
        val shouldDisplay = wasLoadedSet.contains(currentFilter) && getCurrentAdapter().itemCount == 0

        // update empty view copy based on the current tab
        val isMineTab = isMineSelected
        // Icon and copy are set on every call, so switching scope also updates the empty state
        // text.
        val emptyStateIcon = emptyView.findViewById<ImageView>(R.id.empty_state_icon)
        val emptyStateTitle = emptyView.findViewById<TextView>(R.id.empty_state_title)
        val emptyStateDescription = emptyView.findViewById<TextView>(R.id.empty_state_description)
        if (!isMineTab) {
            // hide icon for my children tab
            emptyStateIcon?.visibility = View.GONE
            emptyStateTitle?.text = getString(R.string.chat_my_children_empty_state_title)
            emptyStateDescription?.text = getString(R.string.chat_my_children_empty_state_description)
        } else {
            emptyStateIcon?.visibility = View.VISIBLE
            emptyStateTitle?.text = getString(R.string.chat_empty_state_title)
            emptyStateDescription?.text = getString(R.string.chat_empty_state_description)
        }

        // Visibility is applied last, after the copy matches the scope.
        emptyView.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    private fun observeAdvert() {
        if (isObservingAd) {
            return
        }
        isObservingAd = true

        // Runs in the view's lifecycle scope, so it ends with the view, and onDestroyView resets
        // the guard.
        viewLifecycleOwner.lifecycleScope.launch {
            adViewModel.subscribeNativeAd(
                AdRequest.Builder()
                    .unit(AdUnit.SPONSORED_MESSAGES)
                    .build()
            ).collectLatest { result ->
                for (adapter in listOf(mineThreadsAdapter, childThreadsAdapter)) {
                    // Each result goes to both adapters so the ad persists across scope swaps.
                    adapter.setAdvert(result)
                }
            }
        }
    }

    private fun observeAndCalculateAd() {
        val observer = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Height of the RecyclerView in this layout pass; a zero or negative height waits
                // for a later pass.
                val totalHeight = bottom - top
                if (totalHeight <= 0) return // Wait for valid total height

                val visibleCount = layoutManager.findLastVisibleItemPosition() -
                    layoutManager.findFirstVisibleItemPosition() + 1
                if (visibleCount < 1) return

                var sum = 0
                var count = 0

                // Averages the heights of laid-out rows with the thread-and-ad id and ignores
                // other views.
                for (i in 0 until layoutManager.childCount) {
                    val child = layoutManager.getChildAt(i)
                    // Only track actual items
                    if (child?.id == R.id.chat_thread_and_ad_view &&
                        child.height > 0) {
                        sum += child.height
                        count += 1
                    }
                }

                if (count > 0) {
                    // Integer division; the listener stays registered until a positive average is
                    // found.
                    val itemHeight = sum / count
                    if (itemHeight <= 0) return // Wait for valid item height

                    // Removed before placing the ad, so the slot is computed once per view.
                    recyclerView.removeOnLayoutChangeListener(this)
                    val itemsPerScreen = totalHeight / itemHeight
                    // Example: a 1600 px list with 160 px rows fits 10 rows, giving position
                    // 10*3/4-1 = 6; with 3 rows per screen the position is 1, which is not
                    // applied.
                    val adPosition = (itemsPerScreen * 3 / 4) - 1
                    if (adPosition > 1) {
                        for (adapter in listOf(mineThreadsAdapter, childThreadsAdapter)) {
                            adapter.setAdPosition(adPosition)
                        }
                    }
                    // The ad subscription starts after the first measurement, whether or not a
                    // position was applied.
                    observeAdvert()
                }
            }
        }
        recyclerView.addOnLayoutChangeListener(observer)
    }

    /**
     * Order matters: the adapter is swapped and its load-state watcher restarted before paging is
     * relaunched to feed it.
     */
    private fun onSelectionChanged() {
        updateFilterVisibility()
        updateFilterStyles()
        updateToolbarMenu()
        swapAdapter()
        switchPagingFlow()
    }

    fun onGuardianStatusChanged(guardian: Boolean) {
        this.guardian = guardian
        // Only guardians see the scope dropdown.
        dropdownSelector.visibility = if (guardian) View.VISIBLE else View.GONE
        // Losing guardian status while on the children scope switches to the own scope with All
        // and reloads.
        if (!guardian && !isMineSelected) {
            isMineSelected = true
            currentFilter = UiChatFilter.All
            dropdownSelector.text = getString(R.string.chat_mine_tab)
            onSelectionChanged()
        }
    }

    companion object {
        /**
         * Shared by the enter and exit slides.
         */
        private const val EDIT_MODE_ANIM_DURATION_MS = 300L
    }
}
