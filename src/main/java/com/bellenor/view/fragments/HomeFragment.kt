/*
 * The fragment builds a four-page ViewPager whose page order is fixed by the PAGE_ constants, then
 * wires tab badges, a failed-post icon, a toolbar discover button and a Compose banner once the
 * view exists. Badge counts from BadgeViewModel and FailedPostsViewModel reach the TabLayout
 * through setTabBadgeNumber and setTabIconVisible, which do nothing before binding is set. Outside
 * tab requests go through setCurrentTab; a request made before onCreateView is parked in
 * pendingTab and applied in onViewCreated. The banner's measured height drives the collapsing
 * toolbar's title margin and scrim trigger, and the floating button opens a create menu whose
 * choices start an activity and log an analytics event.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.widgets.DiscoverBanner
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.discover.DiscoverViewModel
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentHomeBinding
import com.bellenor.view.activities.CreateEventFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.CreatePostFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateMenusActivity
import com.bellenor.view.adapters.FragmentTabsAdapter
import com.bellenor.view.dialogs.AppCreateMenusDialog
import com.bellenor.view.helper.IntentHelper
import com.bellenor.vm.BadgeViewModel
import com.bellenor.vm.FailedPostsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Home screen fragment with tabs for Sponds, Posts (plain), Payments, and Polls.
 *
 * Hosts [HomeBellenorPagingFragment], [HomePostPagingPlainFragment], [HomePostPagingPaymentFragment]
 * and [HomePostPagingPollFragment].
 * Manages the collapsing toolbar, discover banner, tab badges, and FAB create menu.
 */
class HomeFragment : MainTabFragment() {

    /**
     * Assigned in onCreateView; setCurrentTab and the tab helpers check isInitialized so calls
     * arriving before the view exists do not throw.
     */
    private lateinit var binding: FragmentHomeBinding
    private var tabsAdapter: FragmentTabsAdapter? = null

    /**
     * Obtained with activityViewModels, so these instances are shared with other fragments of the
     * same activity.
     */
    private val failedPostsViewModel: FailedPostsViewModel by activityViewModels()
    private val badgeViewModel: BadgeViewModel by activityViewModels()
    private val discoverBannerViewModel: DiscoverViewModel by activityViewModels()

    /**
     * currentTab mirrors the selected page and is updated by onPageSelected and setCurrentTab; a
     * pendingTab of -1 means no request is waiting.
     */
    private var currentTab = 0
    private var pendingTab = -1

    /**
     * Keeps the untouched margin so the banner listener can add the current height to it instead
     * of stacking heights on every layout change.
     */
    private var defaultExpandedTitleMarginBottom = 0
    /**
     * Holds the app bar's original outline provider, which the platform uses for its shadow, so it
     * can be restored on pages other than events.
     */
    private var appBarOutlineProvider: ViewOutlineProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = FragmentHomeBinding.inflate(inflater, container, false).also { binding = it }
        // Titles come from the page index, so the addTab calls below must stay in PAGE_ constant
        // order.
        tabsAdapter = object : FragmentTabsAdapter(requireContext(), childFragmentManager, b.viewpager, true) {
            override fun getPageTitle(position: Int): CharSequence = when (position) {
                PAGE_EVENTS -> getString(R.string.home_tab_events)
                PAGE_POSTS -> getString(R.string.home_tab_posts)
                PAGE_PAYMENTS -> getString(R.string.home_tab_payments)
                PAGE_POLLS -> getString(R.string.home_tab_polls)
                else -> ""
            }
        }
        // Insertion order defines the page index: events 0, plain posts 1, payments 2, polls 3.
        tabsAdapter!!.addTab(HomeBellenorPagingFragment::class.java, null)
        tabsAdapter?.addTab(HomePostPagingPlainFragment::class.java, null)
        tabsAdapter?.addTab(HomePostPagingPaymentFragment::class.java, null)
        tabsAdapter?.addTab(HomePostPagingPollFragment::class.java, null)
        b.viewpager.adapter = tabsAdapter
        val tabLayout = b.tabLayout
        // setupWithViewPager creates one tab per adapter page, so tab icons can only be set after
        // this call.
        tabLayout.setupWithViewPager(b.viewpager)
        // The icon is attached to the posts tab here; its visibility is later toggled by the
        // failed-post count.
        tabLayout.setTabIconDrawable(PAGE_POSTS, R.drawable.round_report_black_18)
        return b.root
    }

    /**
     * Each create helper returns silently when the fragment is detached and context is null,
     * starts its creation activity, then logs which create-sheet item was pressed with the "home"
     * entrance.
     */
    private fun eCreateBellenor() {
        val context = context ?: return
        val intent = CreateEventFlowSelectTopLevelGroupActivity.createIntent(context).apply {
            putExtra("entrance", "home")
        }
        context.startActivity(intent)
        BellenorAnalytics.getInstance().pressItemInCreateSheet("home", "event")
    }

    private fun eCreatePost() {
        val context = context ?: return
        val intent = CreatePostFlowSelectTopLevelGroupActivity.createIntent(context, PostType.PLAIN)
        context.startActivity(intent)
        BellenorAnalytics.getInstance().pressItemInCreateSheet("home", "post")
    }

    /**
     * The poll type is written into the intent through CreatePostFlow, so one flow serves both
     * text and time polls.
     */
    private fun eCreatePoll(pollType: PollType) {
        val context = context ?: return
        val intent = CreatePostFlowSelectTopLevelGroupActivity.createIntent(context, PostType.POLL).apply {
            CreatePostFlow.setPollType(this, pollType)
        }
        context.startActivity(intent)
        BellenorAnalytics.getInstance().pressItemInCreateSheet("home", "poll")
    }

    /**
     * A payment request logs two events: the initiation and the create-sheet press.
     */
    private fun eCreatePayment() {
        val context = context ?: return
        val intent = CreatePostFlowSelectTopLevelGroupActivity.createIntent(context, PostType.PAYMENT)
        context.startActivity(intent)
        BellenorAnalytics.getInstance().trackPaymentRequestInitiated("home")
        BellenorAnalytics.getInstance().pressItemInCreateSheet("home", "payment request")
    }

    private fun eCreateCampaign() {
        val context = context ?: return
        val intent = CampaignCreateMenusActivity.createIntent(context)
        context.startActivity(intent)
        BellenorAnalytics.getInstance().pressItemInCreateSheet("home", "fundraising campaign")
    }

    /**
     * A new dialog is built on each click; the file option is always hidden and the campaign
     * option shows only when Me.supportCampaign() is true.
     */
    override fun onFloatButtonClick() {
        val context = context ?: return
        val dialog = AppCreateMenusDialog.create(context).apply {
            setFileVisible(false)
            setFcCampaignVisible(Me.supportCampaign())
            setOnActionClickListener(object : AppCreateMenusDialog.AbstractOnActionClickListener() {
                override fun onBellenorClick() = eCreateBellenor()
                override fun onPostClick() = eCreatePost()
                override fun onPaymentClick() = eCreatePayment()
                override fun onTextPollClick() = eCreatePoll(PollType.TEXT)
                override fun onTimePollClick() = eCreatePoll(PollType.TIME)
                override fun onCampaignClick() = eCreateCampaign()
            })
        }
        dialog.show()
    }

    /**
     * Post badge counts are refreshed each time the fragment starts; the observers registered in
     * onViewCreated push the results into the tabs.
     */
    override fun onStart() {
        super.onStart()
        badgeViewModel.refreshPostBadgeCounts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = binding

        // The shadow is removed at first because the pager starts on the events page;
        // onPageSelected restores it on any other page.
        appBarOutlineProvider = b.appBar.outlineProvider
        b.appBar.outlineProvider = null

        defaultExpandedTitleMarginBottom = b.collapsingToolbarLayout.expandedTitleMarginBottom

        // Last handled banner height, so repeated layout passes with an unchanged height skip
        // rewriting the toolbar settings.
        var lastBannerHeight = -1
        b.discoverBanner.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val height = b.discoverBanner.height
            if (height == lastBannerHeight) return@addOnLayoutChangeListener
            lastBannerHeight = height
            // Example: a default margin of 16 px and a 120 px banner give 136 px, raising the
            // expanded title by the banner's height.
            b.collapsingToolbarLayout.expandedTitleMarginBottom = defaultExpandedTitleMarginBottom + height
            // With no banner, -1 leaves CollapsingToolbarLayout to compute its own trigger;
            // otherwise a 56 px minimum height and a 120 px banner give 56 * 2 + 120 = 232 px.
            b.collapsingToolbarLayout.scrimVisibleHeightTrigger = if (height == 0) {
                -1
            } else {
                b.collapsingToolbarLayout.minimumHeight * 2 + height
            }
        }

        b.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentTab = position
                b.appBar.outlineProvider = if (position != PAGE_EVENTS) appBarOutlineProvider else null
                when (position) {
                    // Only the events and posts pages log an analytics event; payments and polls
                    // log nothing.
                    PAGE_EVENTS -> BellenorAnalytics.getInstance().enterHomeEventsTab()
                    PAGE_POSTS -> BellenorAnalytics.getInstance().enterHomePostsTab()
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Applies a tab requested before the view existed, then resets pendingTab so it is applied
        // once.
        if (pendingTab >= 0) {
            currentTab = pendingTab
            pendingTab = -1
        }
        // The pager already starts at page 0; moving to another page fires onPageSelected, which
        // also restores the app bar shadow.
        if (currentTab != PAGE_EVENTS) {
            b.viewpager.setCurrentItem(currentTab)
        }

        setTitle(R.string.general_home)
        // getToolbar may return null, in which case the discover item and its click handler are
        // simply skipped.
        getToolbar()?.inflateMenu(R.menu.menu_home)
        val discoverMenuItem = getToolbar()?.menu?.findItem(R.id.action_discover)
        discoverMenuItem?.actionView?.findViewById<View>(R.id.btn_discover)
            ?.setOnClickListener { onDiscoverButtonClick(it) }

        // Collected in the view lifecycle scope so collection ends with the view; collectLatest
        // keeps only the newest enabled flag.
        viewLifecycleOwner.lifecycleScope.launch {
            discoverBannerViewModel.discoverExploreEnabled.collectLatest { enabled ->
                discoverMenuItem?.isVisible = enabled
            }
        }

        // Each badge stream maps to one tab through its setter, and all four use the fragment
        // itself as the observing owner.
        badgeViewModel.observeBellenorBadgeCount(
            this
        ) { setEventTabBadge(it) }
        badgeViewModel.observePostBadgeCount(
            this
        ) { setPostTabBadge(it) }
        badgeViewModel.observePollBadgeCount(
            this
        ) { setPollTabBadge(it) }
        badgeViewModel.observePaymentTabBadgeCount(
            this
        ) { setPaymentTabBadge(it) }

        // A failed count above zero shows the warning icon on the posts tab; zero hides it.
        failedPostsViewModel.failedCount.observeLatestOnStarted(viewLifecycleOwner) {
            setPostTabIconVisible(it)
        }

        // bannerVisible is read as Compose state, so the banner recomposes whenever the view model
        // changes it.
        b.discoverBanner.apply {
            setContent {
                val bannerVisible by discoverBannerViewModel.bannerVisible.collectAsState()
                BellenorTheme {
                    DiscoverBanner(
                        modifier = Modifier.fillMaxWidth(),
                        visible = bannerVisible,
                        onButtonClick = { openDiscoverFromBanner() },
                        onCloseButtonClick = { closeDiscoverBanner() },
                        onAfterHideAnimationFinished = { requestBannerLayout() }
                    )
                }
            }
        }
    }

    private fun openDiscoverFromBanner() {
        IntentHelper.showDiscover(requireContext())
    }

    private fun closeDiscoverBanner() {
        discoverBannerViewModel.closeBanner()
    }

    private fun requestBannerLayout() {
        // Posted to the view's queue so the re-measure runs after the hide animation callback
        // returns, letting the layout listener see the new height.
        binding.discoverBanner.post {
            binding.discoverBanner.requestLayout()
        }
    }

    private fun onDiscoverButtonClick(v: View) {
        BellenorAnalytics.getInstance().tapDiscoverExploreButton("toolbar")
        IntentHelper.showDiscover(requireContext())
    }

    private fun setPaymentTabBadge(count: Int) {
        setTabBadgeNumber(PAGE_PAYMENTS, count)
    }

    private fun setPostTabBadge(count: Int) {
        setTabBadgeNumber(PAGE_POSTS, count)
    }

    private fun setPollTabBadge(count: Int) {
        setTabBadgeNumber(PAGE_POLLS, count)
    }

    private fun setEventTabBadge(count: Int) {
        setTabBadgeNumber(PAGE_EVENTS, count)
    }

    private fun setPostTabIconVisible(count: Int) {
        setTabIconVisible(PAGE_POSTS, count > 0)
    }

    /**
     * Before binding exists the position is stored for onViewCreated; afterwards the pager moves
     * only when the position differs from currentTab.
     */
    private fun setCurrentTab(position: Int, smoothScroll: Boolean) {
        if (!::binding.isInitialized) {
            pendingTab = position
            return
        }
        if (position != currentTab) {
            currentTab = position
            binding.viewpager.setCurrentItem(position, smoothScroll)
        }
    }

    /**
     * Ignored until binding exists, since badge values may arrive before the tab layout is
     * inflated.
     */
    private fun setTabBadgeNumber(position: Int, number: Int) {
        if (::binding.isInitialized) {
            binding.tabLayout.setTabBadgeNumber(position, number)
        }
    }

    private fun setTabIconVisible(position: Int, visible: Boolean) {
        if (::binding.isInitialized) {
            binding.tabLayout.setTabIconVisible(position, visible)
        }
    }

    /**
     * Null or unsupported post types map to -1 and are ignored, leaving the current tab unchanged.
     */
    fun navigateToPostsTab(postType: PostType?, smoothScroll: Boolean) {
        val pos = getPostTabPosition(postType)
        if (pos >= 0) setCurrentTab(pos, smoothScroll)
    }

    fun navigateToSpondsTab(smoothScroll: Boolean) {
        setCurrentTab(PAGE_EVENTS, smoothScroll)
    }

    companion object {
        private const val PAGE_EVENTS = 0
        private const val PAGE_POSTS = 1
        private const val PAGE_PAYMENTS = 2
        private const val PAGE_POLLS = 3

        /**
         * Example: PAYMENT returns 2, POLL returns 3, and null or any other type returns -1.
         */
        fun getPostTabPosition(postType: PostType?): Int {
            return when (postType) {
                PostType.PLAIN -> PAGE_POSTS
                PostType.PAYMENT -> PAGE_PAYMENTS
                PostType.POLL -> PAGE_POLLS
                else -> -1
            }
        }
    }
}
