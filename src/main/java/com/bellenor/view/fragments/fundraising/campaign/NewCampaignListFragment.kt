/*
 * Shows a fundraising campaign list built from six child adapters stacked in one ConcatAdapter:
 * empty state, not-in-region notice, create button, campaign list, completed-campaigns entry and
 * server-sent section boxes. onViewCreated builds the adapters and the RecyclerView, then loadData
 * starts view-model flows whose latest values reach the onXLoaded handlers. Those handlers cache
 * the newest list and overview and set which adapters show. triggerRefresh runs on swipe and on
 * settings events: it resets visibility from the caches and asks the view models to reload, and
 * the results come back through the same flows. While the first load is under way, each adapter
 * change scrolls back to the top.
 */
package com.bellenor.view.fragments.fundraising.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.pojo.PromotionEffect
import com.bellenor.router.Promotion
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.domain.model.fundraising.FrcBlogSection
import com.bellenor.sdk.domain.model.fundraising.FrcCampaignSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiCampaignWithAdminId
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignTemplatesViewModel
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.sdk.ui.viewmodel.fundraising.FrcHomeSectionsViewModel
import com.bellenor.sdk.ui.viewmodel.fundraising.FundraisingAvailabilityViewModel
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.bellenor.R
import com.bellenor.utils.AutoPlayHelper
import com.bellenor.view.activities.fundraising.campaign.CampaignBlogPostActivity
import com.bellenor.view.adapters.fundraising.campaign.CampaignBoxAdapter
import com.bellenor.view.adapters.fundraising.campaign.CampaignTabEmptyAdapter
import com.bellenor.view.adapters.fundraising.campaign.CampaignTabNotInRegionAdapter
import com.bellenor.view.adapters.fundraising.campaign.CampaignViewCompletedAdapter
import com.bellenor.view.adapters.fundraising.campaign.CampaignViewCreateButtonAdapter
import com.bellenor.view.adapters.fundraising.campaign.NewCampaignListAdapter
import com.bellenor.view.fragments.BaseFragment
import com.bellenor.view.helper.CampaignClickedDialogs
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.fundraising.campaign.CampaignClickViewModel
import com.bellenor.vm.fundraising.campaign.CampaignsViewModelEx
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Implements CampaignBoxAdapter.Callback, so clicks on the section boxes come back to the
 * onButton1Click to onShareIconClick overrides below.
 */
@OptIn(UnstableApi::class)
open class NewCampaignListFragment : BaseFragment(), CampaignBoxAdapter.Callback {

    /**
     * Built lazily from this fragment and passed to the box adapter in onViewCreated.
     */
    val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }
    /**
     * Attached to the RecyclerView in onViewCreated and triggered each time a new box list is
     * submitted.
     */
    private val autoPlayHelper by lazy { AutoPlayHelper(80) }

    /**
     * Both view references are nulled in onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Returns null here; the value is passed to every view-model load and refresh, the create
     * button and box adapters, and the navigation bundles.
     */
    open fun getGroupGid(): String? = null

    /**
     * viewModels() scopes each of these to the fragment, so they outlive view recreation while the
     * collectors in loadData do not.
     */
    private val campaignsViewModel: CampaignsViewModelEx by viewModels()
    private val viewModel: FrcHomeSectionsViewModel by viewModels()
    private val campaignTemplatesViewModel: CampaignTemplatesViewModel by viewModels()
    private val campaignClickViewModel: CampaignClickViewModel by viewModels()
    private val campaignViewModel: CampaignViewModel by viewModels()
    private val frcAvailabilityViewModel: FundraisingAvailabilityViewModel by viewModels()

    // 当前缓存的列表内容（用于触发刷新时判定“列表是否为空”）
    private var currentCampaigns: List<UiCampaignWithAdminId>? = null
    /**
     * Cached in onCampaignsOverviewLoaded and reused by triggerRefresh and
     * checkNeedRefreshOverview.
     */
    private var currentOverview: CampaignsOverview? = null
    private var currentFrcVideoId: String? = null
    /**
     * Stays empty until the first triggerRefresh, which copies the current ISO3 code into it.
     */
    internal var selfCountryCode = ""

    @Volatile
    var needDelayRefresh = false

    /**
     * True from onViewCreated until the user starts dragging or 5000 ms have passed, whichever
     * comes first.
     */
    private var isInitialLoad = true
    /**
     * Posted rather than run at once, so the scroll happens after the RecyclerView has processed
     * the adapter change that caused it.
     */
    private val scrollToTopRunnable = Runnable {
        recyclerView?.scrollToPosition(0)
    }
    /**
     * Posted with a 5000 ms delay in onViewCreated to end the initial-load window.
     */
    private val finishInitialLoadRunnable = Runnable {
        isInitialLoad = false
    }

    /**
     * Registered on the parent ConcatAdapter, so any child change (for example the empty state or
     * create button appearing above rows already shown) pulls the list back to position 0 while
     * isInitialLoad is true.
     */
    private val initialLoadObserver = object : RecyclerView.AdapterDataObserver() {
        private fun scrollToTopIfNeeded() {
            if (isInitialLoad) {
                // Removing before posting merges several notifications in the same frame into one
                // pending scroll.
                recyclerView?.removeCallbacks(scrollToTopRunnable)
                recyclerView?.post(scrollToTopRunnable)
            }
        }

        override fun onChanged() {
            scrollToTopIfNeeded()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            scrollToTopIfNeeded()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            scrollToTopIfNeeded()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            scrollToTopIfNeeded()
        }
    }

    /**
     * Lazy because requireActivity needs the fragment attached; unlike the lateinit adapters,
     * these instances survive view recreation and are added again to each new ConcatAdapter.
     */
    private val emptyStateAdapter by lazy {
        CampaignTabEmptyAdapter(requireActivity(), layoutInflater)
    }
    private val notInRegionAdapter by lazy {
        CampaignTabNotInRegionAdapter(requireActivity(), layoutInflater)
    }
    private val createButtonAdapter by lazy {
        // getGroupGid is read once, when the adapter is first created.
        CampaignViewCreateButtonAdapter(requireContext(), layoutInflater, getGroupGid())
    }
    /**
     * Recreated in every onViewCreated because it is bound to viewLifecycleOwner; it must be
     * assigned before initChildAdapter touches it.
     */
    private lateinit var campaignsAdapter: NewCampaignListAdapter
    private val viewCompletedAdapter by lazy {
        CampaignViewCompletedAdapter(requireActivity(), layoutInflater)
    }
    private lateinit var campaignBoxAdapter: CampaignBoxAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_new_fundraising_list, container, false)
    }

    /**
     * Pending runnables are removed so none run after the view is destroyed; the catch logs
     * anything thrown while unregistering, such as an observer that was never registered.
     */
    override fun onDestroyView() {
        recyclerView?.run {
            try {
                adapter?.unregisterAdapterDataObserver(initialLoadObserver)
                removeCallbacks(finishInitialLoadRunnable)
                removeCallbacks(scrollToTopRunnable)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        recyclerView = null
        refreshLayout = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Item clicks are routed to onCampaignItemClicked.
        campaignsAdapter = NewCampaignListAdapter(
            requireContext(),
            layoutInflater,
            viewLifecycleOwner,
            ::onCampaignItemClicked,
        )
        campaignBoxAdapter =
            CampaignBoxAdapter(requireContext(), layoutInflater, imageLoader, viewLifecycleOwner, this)

        // Swiping calls triggerRefresh, which clears the spinner straight away instead of waiting
        // for data.
        refreshLayout = view.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.apply {
            setOnRefreshListener {
                triggerRefresh()
            }
        }

        recyclerView = view.findViewById<RecyclerView?>(R.id.recycler_view)?.apply {
            setItemViewCacheSize(5)
            autoPlayHelper.attachRecyclerView(this)
            layoutManager = LinearLayoutManager(requireContext())
            val adapter = ConcatAdapter()
            // initChildAdapter fixes the top-to-bottom order of the sections.
            initChildAdapter(adapter)
            adapter.registerAdapterDataObserver(initialLoadObserver)
            this.adapter = adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // A drag ends initial-load mode for good and cancels both the pending scroll
                    // and the 5000 ms timer.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isInitialLoad = false
                        recyclerView.removeCallbacks(scrollToTopRunnable)
                        recyclerView.removeCallbacks(finishInitialLoadRunnable)
                    }
                }
            })
        }

        // Sets the initial flags before any data arrives: with no campaign list known yet, the
        // not-in-region notice depends on region support alone.
        val inRegion = Me.supportCampaign(true)
        emptyStateAdapter.update(null, null)
        notInRegionAdapter.isActive = !inRegion
        createButtonAdapter.isActive = canCreateCampaign()
        isInitialLoad = true
        recyclerView?.removeCallbacks(finishInitialLoadRunnable)
        // Restarts the 5000 ms window, after which adapter changes no longer force a scroll to the
        // top.
        recyclerView?.postDelayed(finishInitialLoadRunnable, 5000)
        loadData(Me.iso3CountryCode.orEmpty())

        // 设置变更时重新刷新列表
        viewLifecycleOwner.lifecycleScope.launch {
            // Every settings event triggers a refresh for as long as the view lives.
            EventBus.observe(category = EventCategories.Settings)
                .collect { triggerRefresh() }
        }
    }

    /**
     * Starts four collectors in the view lifecycle scope, all cancelled when the view is
     * destroyed; countryCode only selects the sections and templates.
     */
    open fun loadData(countryCode: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous handler when a new value arrives, so only the
            // newest value is applied: the lists are refreshed (and the create button set) for
            // the availability shown on opening and for each change.
            frcAvailabilityViewModel.availability.collectLatest(AvailabilityChangeHandler(this@NewCampaignListFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after both flows have produced a value, then again on each change
            // of either.
            combine(
                campaignsViewModel.getOverview(getGroupGid()),
                campaignsViewModel.frcDemoVideoId
            ) { overview, videoId ->
                overview to videoId
            }.collectLatest { (overview, videoId) ->
                onCampaignsOverviewLoaded(overview, videoId)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            campaignsViewModel.getOngoingAndPendingCampaignsWithAdminId(getGroupGid())
                .collectLatest { onCampaignsLoaded(it) }
        }

        // Uses the country code passed in, while triggerRefresh later refreshes with whatever code
        // Me holds at that time.
        val sections = viewModel.getSections(countryCode)
        val templates = campaignTemplatesViewModel.getTemplates(countryCode)
        // Templates only gate the output: sections are emitted only once a non-null templates
        // value exists, and each new templates value re-emits the current sections.
        val campaignBoxItems = combine(
            sections,
            templates.mapNotNull { it }
        ) { sectionList, _ ->
            sectionList
        }
        viewLifecycleOwner.lifecycleScope.launch {
            campaignBoxItems.collectLatest { onCampaignBoxesLoaded(it) }
        }
    }

    /**
     * Open so an override can change the order or the set of sections; the order added here is the
     * display order.
     */
    open fun initChildAdapter(parentAdapter: ConcatAdapter) {
        parentAdapter.addAdapter(emptyStateAdapter)
        parentAdapter.addAdapter(notInRegionAdapter)
        parentAdapter.addAdapter(createButtonAdapter)
        parentAdapter.addAdapter(campaignsAdapter)
        parentAdapter.addAdapter(viewCompletedAdapter)
        parentAdapter.addAdapter(campaignBoxAdapter)
    }

    /**
     * Launched in the fragment's lifecycleScope, not the view's, so it can still run while no view
     * exists; the adapter and refreshLayout calls then act on detached or null objects.
     */
    open fun triggerRefresh(): Job = lifecycleScope.launch {
        refreshLayout?.isRefreshing = false
        val inRegion = Me.supportCampaign(true)
        // Uses the cached list: with 3 cached campaigns and an unsupported region the notice
        // hides; with none cached it shows.
        notInRegionAdapter.isActive = (currentCampaigns.isNullOrEmpty()) and !inRegion
        createButtonAdapter.isActive = canCreateCampaign()
        emptyStateAdapter.update(currentOverview, currentFrcVideoId)

        campaignsViewModel.refreshOverview(getGroupGid())
        campaignsViewModel.refreshOngoingCampaigns(getGroupGid())
        campaignsViewModel.refreshPendingApprovalCampaign(getGroupGid())

        // Reads the country from Me again, so sections and templates are refreshed for the current
        // code.
        selfCountryCode = Me.iso3CountryCode.orEmpty()
        viewModel.refreshSections(selfCountryCode)
        campaignTemplatesViewModel.refreshTemplates(selfCountryCode)
    }

    /**
     * 列表是否为空与总览统计不一致时需要刷新总览
     */
    private fun checkNeedRefreshOverview(input: List<UiCampaignWithAdminId>?): Boolean {
        // Returns false until an overview is cached.
        val overview = currentOverview ?: return false
        // Example: 2 active, 0 pending and 0 upcoming campaigns make overviewEmpty false; an empty
        // or null input then gives true != false, so the overview is reloaded.
        val overviewEmpty =
            overview.activeCampaigns + overview.pendingCampaigns + overview.upcomingCampaigns == 0

        return input.isNullOrEmpty() != overviewEmpty
    }

    /**
     * 更新是否显示空状态写帖、是否显示“历史记录”入口等总览信息。
     */
    open fun onCampaignsOverviewLoaded(overview: CampaignsOverview?, frcVideoId: String?) {
        currentOverview = overview
        currentFrcVideoId = frcVideoId
        emptyStateAdapter.update(overview, frcVideoId)
        // A null overview counts as 0 past campaigns, which hides the completed entry.
        val needShowCompleted = (overview?.pastCampaigns ?: 0) > 0
        viewCompletedAdapter.update(needShowCompleted, getGroupGid())
    }

    open fun onCampaignsLoaded(campaigns: List<UiCampaignWithAdminId>?) {
        // Cached so triggerRefresh can decide the not-in-region notice without waiting for new
        // data.
        currentCampaigns = campaigns

        notInRegionAdapter.isActive = campaigns.isNullOrEmpty() && !Me.supportCampaign(true)
        campaignsAdapter.submitList(campaigns)

        // The reloaded overview comes back through the combine in loadData; if it still disagrees,
        // nothing reloads it again until the next list emission.
        if (checkNeedRefreshOverview(campaigns)) {
            campaignsViewModel.refreshOverview(getGroupGid())
        }
    }

    /**
     * 更新卡片列表
     */
    internal fun onCampaignBoxesLoaded(items: List<FrcHomeSection>) {
        campaignBoxAdapter.submitList(items)
        // Runs after each submit so autoplay rechecks the visible rows.
        autoPlayHelper.trigger()
    }

    /**
     * Open; by default the create button follows the same region check as the not-in-region
     * notice.
     */
    open fun canCreateCampaign(): Boolean =
        Me.supportCampaign(true)

    /**
     * Sets the create button directly and bypasses canCreateCampaign.
     */
    fun updateCreateButton(enabled: Boolean) {
        createButtonAdapter.isActive = enabled
    }

    fun isCreateButtonActive(): Boolean {
        return createButtonAdapter.isActive
    }

    fun isNotInRegionActive(): Boolean {
        return notInRegionAdapter.isActive
    }

    /**
     * Reports true when the list adapter holds at least one row, not from a flag.
     */
    fun isCampaignListActive(): Boolean {
        return campaignsAdapter.getItemCount() > 0
    }

    fun isEmptyStateActive(): Boolean {
        return emptyStateAdapter.isActive
    }

    fun isViewCompletedActive(): Boolean {
        return viewCompletedAdapter.isActive
    }

    /**
     * Passes the template under "serializable_campaign_template" and the group id under
     * "group_gid"; if the effect string does not parse, it falls back to a create-campaign effect.
     */
    private fun onServerControlledButtonClick(effectString: String, template: CampaignTemplate?) {
        val bundle = bundleOf()
        template?.let { bundle.putLargeData("serializable_campaign_template", it) }
        getGroupGid()?.let { bundle.putString("group_gid", it) }
        val effect = PromotionEffect.parse(effectString)
            ?: PromotionEffect("action:create_frc", PromotionEffect.Type.CREATE_FRC, "create_frc", null)
        Promotion.navigate(requireActivity(), effect, bundle)
    }

    /**
     * Only FrcCampaignSection items respond; other section types are ignored, as is a section with
     * no buttons.
     */
    override fun onButton1Click(item: FrcHomeSection) {
        (item as? FrcCampaignSection)?.let { section ->
            val buttons = item.buttons
            if (buttons.isNotEmpty()) {
                onServerControlledButtonClick(buttons[0].effect, section.template)
            }
        }
    }

    override fun onButton2Click(item: FrcHomeSection) {
        (item as? FrcCampaignSection)?.let { section ->
            val buttons = section.buttons
            if (buttons.isNotEmpty()) {
                // The second button acts only when the section has at least two buttons.
                if (buttons.size >= 2) {
                    onServerControlledButtonClick(buttons[1].effect, section.template)
                }
            }
        }
    }

    override fun onImageClick(item: FrcHomeSection) {
    }

    /**
     * Only blog sections open a screen; other section types do nothing.
     */
    override fun onItemClick(item: FrcHomeSection) {
        if (item is FrcBlogSection) {
            startActivity(CampaignBlogPostActivity.createIntent(requireContext(), item, getGroupGid()))
        }
    }

    override fun onShareIconClick(item: FrcHomeSection) {
    }

    /**
     * Open; the click view model picks the mode, and the dialog's action deletes the underlying
     * campaign.
     */
    open fun onCampaignItemClicked(campaign: UiCampaignWithAdminId) {
        campaignClickViewModel.clickNewCampaignItem(campaign) { mode, item ->
            CampaignClickedDialogs.handleCampaignClick(requireContext(), item.campaign, mode) {
                deleteCampaign(item.campaign)
            }
        }
    }

    /**
     * Deletes using the progress from the base class; on success it shows a checkmark toast, on
     * failure an error toast built from the failure.
     */
    private fun deleteCampaign(campaign: Campaign) {
        campaignViewModel.deleteCampaign(campaign.id, simpleProgress)
            .onSuccess {
                ToastHelper.toastCheckmark()
            }.onFailure {
                ToastHelper.toastError(it)
            }
    }

    override fun onResume() {
        super.onResume()
    }

}
