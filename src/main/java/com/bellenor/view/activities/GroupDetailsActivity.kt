/*
 * Shows one group, or one of its subgroups when a subgroup id is passed, as a collapsing header
 * with an image, member and subgroup buttons and a row of paged tabs for events, posts, payments,
 * polls, files and fundraising. The screen is driven by a per-group view model: each summary it
 * emits either refreshes the title, image, options panel and create button, or closes the screen
 * when the group is gone, hidden or needs a newer app. Favorite, push-setting, floating-widget and
 * fundraising-availability view models feed the header icons, the widget and an optional extra
 * tab. Event-bus notices about newly created content switch to the matching tab. A create button
 * opens a menu whose entries depend on the group's permissions and whether a subgroup is shown.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AnyThread
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.model.GroupResourceType
import com.bellenor.model.persist.FileUploadRestrictions
import com.bellenor.model.pojo.FileSummary
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.ui.FloatingWidget
import com.bellenor.model.ui.FloatingWidgetItem
import com.bellenor.sdk.domain.eventbus.CampaignCreatedEvent
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.PostCreatedEvent
import com.bellenor.sdk.domain.eventbus.SeriesCreatedEvent
import com.bellenor.sdk.domain.eventbus.BellenorCreatedEvent
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.domain.usecase.group.ChangeSubgroupUseCase
import com.bellenor.sdk.domain.usecase.group.ClearCompletedGroupWizardUseCase
import com.bellenor.sdk.ui.util.GroupNameBuilder
import com.bellenor.sdk.ui.viewmodel.fundraising.FundraisingAvailabilityViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupFavoriteViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.actions.GroupFloatingWidgetItemClickAction
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateMenusActivity
import com.bellenor.view.adapters.FragmentTabsAdapter
import com.bellenor.view.components.FilePicker
import com.bellenor.view.components.SelectionModeController
import com.bellenor.view.dialogs.AppCreateMenusDialog
import com.bellenor.view.fragments.GroupPostPagingPaymentFragment
import com.bellenor.view.fragments.GroupPostPagingPlainFragment
import com.bellenor.view.fragments.GroupPostPagingPollFragment
import com.bellenor.view.fragments.GroupRootResourcesFragment
import com.bellenor.view.fragments.GroupBellenorPagingFragment
import com.bellenor.view.fragments.fundraising.campaign.GroupNewFundraisingFragment
import com.bellenor.view.helper.FrcPermissionHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PhotoMenu
import com.bellenor.view.widgets.FloatingWidgetLayout
import com.bellenor.view.widgets.HackyViewPager
import com.bellenor.view.widgets.HomeTabLayout
import com.bellenor.vm.AdViewModel
import com.bellenor.vm.FloatingWidgetViewModel
import com.bellenor.vm.GroupPushSettingsViewModel
import com.bellenor.vm.PushSettingsGroupStatus
import kotlinx.coroutines.launch

/**
 * Also a selection-mode controller, so child lists can lock the header and pager while items are
 * being picked.
 */
class GroupDetailsActivity: SelectionModeBaseActivity(), SelectionModeController {
    /**
     * Latest summary from groupViewModel; null until the first one arrives, which is how
     * onSummaryUpdated tells the first update from later ones.
     */
    private var groupSummary: MainGroupSummary? = null
    private val group: Group?
        get() = groupSummary?.group
    /**
     * Only used for subgroups. The setter skips equal values, so the starting 0 never triggers a
     * redraw; the first real count, for example 12, sets the field and redraws the members button.
     */
    private var subgroupMembersCount = 0
        private set(value) {
            if (value == field) {
                return
            }
            field = value

            updateMembersCountView()
        }
    /**
     * Set once a non-null summary has been seen, so onboarding can tell a not-yet-loaded group
     * from a deleted one.
     */
    private var hasLoadedSummary = false
    /**
     * Guards the onboarding auto-open of the group to-do item so it happens at most once per
     * activity instance.
     */
    private var groupTodoAutoExpanded = false
    /**
     * Resolves the theme's action bar height into pixels for the current display; gives 0 if the
     * theme does not define the attribute.
     */
    private val actionBarSize: Int
        get() {
            val value = TypedValue()
            if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
            }
            return 0
        }
    private val defaultImageColor: Int
        @ColorInt
        get() = resources.getColor(R.color.md_theme_extended_beige)
    /**
     * Empty when the extra is missing; onCreate finishes right away in that case, so later code
     * can treat groupId as present.
     */
    private val groupId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("group_gid") ?: "" }

    /**
     * Empty string means the main group is shown; every subgroup check below derives from this one
     * value.
     */
    private val subgroupId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("subgroup_gid") ?: "" }
    /**
     * A one-element set for a subgroup and null for the main group, the form the post and payment
     * editors take.
     */
    private val subgroupGids: Set<String>?
        get() = if (subgroupId.isEmpty()) null else setOf(subgroupId)
    private val subgroupIdOrNull: String?
        get() = subgroupId.ifEmpty { null }
    private val visibleSubgroupsCount: Int
        get() = groupSummary?.visibleSubgroupsCount ?: 0
    private val isSubgroup: Boolean
        get() = subgroupId.isNotEmpty()
    private val isFromOnboarding by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_IS_FROM_ON_BOARDING, false)
    }
    // Keyed by group id so every group gets its own view model instance.
    private val groupViewModel: GroupViewModel by lazy {
        val key = groupId
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GroupViewModel(key) as T
            }
        }).get("$canonicalName:$key", GroupViewModel::class.java)
    }
    /**
     * Looks the subgroup up in the current summary; null for the main group, before any summary,
     * or when the id is not among the summary's subgroups.
     */
    private fun currentSubgroup(): Subgroup? {
        if (subgroupId.isEmpty()) return null
        return groupSummary?.subgroups?.find { it.id == subgroupId }
    }

    private lateinit var groupImageView: ImageView
    private lateinit var membersButton: TextView
    private lateinit var subgroupsButton: TextView
    private lateinit var tabLayout: HomeTabLayout
    private lateinit var viewPager: HackyViewPager
    private lateinit var tabsAdapter: FragmentTabsAdapter
    private lateinit var appBar: AppBarLayout
    private lateinit var floatingWidgetLayout: FloatingWidgetLayout
    private lateinit var favoriteIcon: ImageView
    private lateinit var notificationIcon: ImageView
    /**
     * Assigned in onCreate; click and observer callbacks rely on it being set before they fire.
     */
    @get:UiThread
    private lateinit var favoriteViewModel: GroupFavoriteViewModel
    private lateinit var adViewModel: AdViewModel
    private lateinit var pushSettingsViewModel: GroupPushSettingsViewModel
    private lateinit var widgetViewModel: FloatingWidgetViewModel
    private lateinit var selectMediaLauncher: SelectSingleImageLauncher
    /**
     * Holds the image URL for the header so the loader can reuse or replace it on each summary
     * update.
     */
    private val imageUrlTracker = ImageLoader.UrlTracker()
    private val imageLoader by lazy { ImageLoader(this) }

    /**
     * Built as a field so it exists before the activity starts; both picks open the file creation
     * screen in the group's root folder with a result code that later switches to the files tab.
     */
    private val filePicker = FilePicker(this, object : FilePicker.Callback {
        override val maxFileSize: Long
            get() = FileUploadRestrictions.maxSize

        override fun isMimeTypeSupported(mimeType: String): Boolean {
            return GroupResourceType.isMimeTypeSupported(mimeType)
        }

        override fun onFilePicked(fileSummary: FileSummary) {
            val groupFolder = GroupFolder.CREATOR.createRootFolder(groupId)
            // Publishing the file as a post is only offered when the group grants post permission;
            // a missing group counts as no permission.
            val canPublishPosts = group?.hasPermission(GroupPermission.PUBLISH_POSTS) == true
            val intent = CreateGroupFileActivity.createIntent(this@GroupDetailsActivity, fileSummary, groupFolder, canPublishPosts)
            startActivityForResult(intent, REQUEST_CREATE_RESOURCE)
        }

        override fun onPhotoPicked(isFromCamera: Boolean, fileSummary: FileSummary) {
            val groupFolder = GroupFolder.CREATOR.createRootFolder(groupId)
            val canPublishPosts = group?.hasPermission(GroupPermission.PUBLISH_POSTS) == true
            val intent = CreateGroupFileActivity.createIntent(this@GroupDetailsActivity, fileSummary, groupFolder, canPublishPosts)
            // Name auto-fill is turned on for album picks and off for camera shots.
            intent.putExtra("auto_fill_name", !isFromCamera)
            startActivityForResult(intent, REQUEST_CREATE_RESOURCE)
        }
    })

    /**
     * Applies status and navigation bar insets by hand: bottom padding on the content, top padding
     * on the toolbar container, and a taller collapsing toolbar. With a 24 px status bar and a 56
     * px action bar, the minimum height becomes 80 px and the scrim appears below 104 px. Returns
     * early if the content view is not found.
     */
    public override fun adaptEdgeToEdge() {
        val contentView = findViewById<View?>(android.R.id.content) ?: return
        val toolbarContainer = findViewById<View?>(R.id.toolbar_container)
        val collapsingToolbar = findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar_layout)
        val actionBarHeight = actionBarSize
        ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.navigationBars())
            // Avoid content to be overlay with navigation bar.
            view.setPadding(view.paddingLeft, view.paddingTop,
                view.paddingRight, systemBar.bottom)
            // Move toolbar down to avoid overlay with status bar.
            toolbarContainer?.setPadding(0, systemBar.top, 0, 0)
            if (collapsingToolbar != null) {
                collapsingToolbar.minimumHeight = systemBar.top + actionBarHeight
                collapsingToolbar.scrimVisibleHeightTrigger = systemBar.top * 2 + actionBarHeight
            }
            // Consuming the insets stops them from being passed on to child views, which would
            // otherwise add the padding a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    @UiThread
    private fun registerLaunchers() {
        // Picked images come back as a URL string, which is parsed and handed to onPhotoPicked to
        // upload as the new group image.
        selectMediaLauncher = SelectSingleImageLauncher(this) { media ->
            val photoUrl = Uri.parse(media.url)
            onPhotoPicked(photoUrl)
        }
    }

    /**
     * A null summary closes the screen, except during onboarding before any summary has loaded,
     * when null is read as not loaded yet rather than deleted.
     */
    private fun onSummaryChanged(summary: MainGroupSummary?) {
        if (summary == null) {
            if (isFromOnboarding && !hasLoadedSummary) {
                return
            }
            finish()
            return
        }
        hasLoadedSummary = true
        onSummaryUpdated(summary)
    }

    /**
     * Remembers the summary, records the group's activity for ads, and then either refreshes the
     * header or closes the screen.
     */
    private fun onSummaryUpdated(summary: MainGroupSummary) {
        val isFirstSummary = groupSummary == null
        groupSummary = summary

        val group = summary.group
        val subgroup = currentSubgroup()
        adViewModel.recordLastAccessedGroupActivity(group.activity)

        // A subgroup is shown only if the group is visible, the subgroup exists in the summary,
        // and the user may see all content or has joined the subgroup; a main group needs only its
        // own visibility flag.
        val isVisible =
            if (isSubgroup) group.isVisible && subgroup != null && (group.canViewAllContent || subgroup.isJoined)
            else group.isVisible
        if (isVisible && !group.isClientOutOfDate) {
            // On the first visible summary the events-tab analytics fire and the options panel,
            // hidden in setupContentViews, is revealed.
            if (isFirstSummary) {
                BellenorAnalytics.getInstance().enterGroupEvents(group.activity)
                findViewById<View>(R.id.options_panel).visibility = View.VISIBLE
            }
            // A subgroup title is built from the group name plus that subgroup; otherwise the
            // plain group name is used.
            val title = subgroup?.let {
                GroupNameBuilder(this, group.name).colorSize(0).subgroups(listOf(it)).build()
            } ?: group.name
            setTitle(title)

            updateImageView()
            updateOptionsPanel()
            updateFab()
            return
        }

        // Reached when the group is not visible or the client is too old; an outdated client also
        // gets the update screen, named after the subgroup when one is shown.
        finish()
        if (group.isClientOutOfDate) {
            val name =
                if (isSubgroup) subgroup?.name
                else group.name
            UpdateAppActivity.launchFromGroup(this, name)
        }
    }

    @UiThread
    private fun setupTabs() {
        val fm = supportFragmentManager
        tabsAdapter = object : FragmentTabsAdapter(this, fm, viewPager, true) {
            override fun getPageTitle(position: Int): CharSequence {
                return when (position) {
                    PAGE_EVENTS -> getString(R.string.home_tab_events)
                    PAGE_POSTS -> getString(R.string.home_tab_posts)
                    PAGE_PAYMENTS -> getString(R.string.home_tab_payments)
                    PAGE_POLLS -> getString(R.string.home_tab_polls)
                    PAGE_FILES -> if (!isSubgroup) {
                        getString(R.string.group_tab_files)
                    } else {
                        getString(R.string.fundraising_title)
                    }

                    PAGE_FUNDRAISING -> getString(R.string.fundraising_title)
                    else -> ""
                }
            }
        }
        tabsAdapter.addTab(GroupBellenorPagingFragment::class.java, null)
        tabsAdapter.addTab(GroupPostPagingPlainFragment::class.java, null)
        tabsAdapter.addTab(GroupPostPagingPaymentFragment::class.java, null)
        tabsAdapter.addTab(GroupPostPagingPollFragment::class.java, null)
        if (!isSubgroup) {
            // Only show GroupRootResourcesFragment if group not subgroup.
            tabsAdapter.addTab(GroupRootResourcesFragment::class.java, null)
        }

        viewPager.adapter = tabsAdapter
        tabLayout = findViewById(R.id.tab_layout)
        tabLayout.setupWithViewPager(viewPager)
        // Only the first two positions log analytics: 0 for events and 1 for posts.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val activity = groupSummary?.group?.activity
                if (position == 0) {
                    // going to bellenor tab
                    BellenorAnalytics.getInstance().enterGroupEvents(activity)
                } else if (position == 1) {
                    // going to post tab
                    BellenorAnalytics.getInstance().enterGroupPosts(activity)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val intent = intent
        // Applies any page requested in the launch intent once the adapter is in place.
        switchPage(intent)
    }

    @UiThread
    private fun onFavoriteChanged(favorite: Boolean?) {
        if (favorite != null && !isSelectionMode) {
            favoriteIcon.visibility = View.VISIBLE
        }
        setFavorite(favorite==true)
    }

    @UiThread
    private fun onPushStatusChanged(status: PushSettingsGroupStatus?) {
        if (status == PushSettingsGroupStatus.MUTED) {
            notificationIcon.setImageResource(R.drawable.outline_notifications_off_black_24)
        } else {
            notificationIcon.setImageResource(R.drawable.outline_notifications_black_24)
        }
    }

    @UiThread
    private fun setFavorite(favorite: Boolean) {
        @DrawableRes
        val iconRes =
            if (favorite) R.drawable.baseline_star_black_24
            else R.drawable.baseline_star_border_black_24
        favoriteIcon.setImageResource(iconRes)
    }

    @UiThread
    private fun setupContentViews() {
        appBar = findViewById(R.id.app_bar)
        groupImageView = findViewById(R.id.group_image)
        membersButton = findViewById(R.id.button_members)
        subgroupsButton = findViewById(R.id.button_subgroups)
        viewPager = findViewById(R.id.viewpager)

        // for fab menu button
        floatingWidgetLayout = findViewById(R.id.floating_widget_layout)
        floatingWidgetLayout.setFabDisabled(true)    // init
        floatingWidgetLayout.setOnFabClickListener { onFabClick() }
        // Collapse and expand are forwarded to the widget view model; item taps run the group
        // widget action.
        floatingWidgetLayout.setOnWidgetClickListener(object : FloatingWidgetLayout.OnWidgetClickListener {
            override fun onCollapseClick() {
                widgetViewModel.collapseWidget()
            }

            override fun onExpansionClick() {
                widgetViewModel.expandWidget()
            }

            override fun onItemClick(item: FloatingWidgetItem) {
                GroupFloatingWidgetItemClickAction(this@GroupDetailsActivity, item, true).execute()
            }
        })
        floatingWidgetLayout.setOnAnimationEndListener { expanded ->
            widgetViewModel.reportAnimationEnd(expanded)
        }

        notificationIcon = findViewById(R.id.button_notifications)
        notificationIcon.setOnClickListener { onNotificationsClick() }

        favoriteIcon = appBar.findViewById<ImageView>(R.id.icon_favorite)!!
        favoriteIcon.setOnClickListener { onFavoriteIconClick() }
        groupImageView.setOnClickListener { onImageClick() }

        membersButton.setOnClickListener {
            GroupMembersActivity.launch(this@GroupDetailsActivity, groupId, subgroupIdOrNull)
        }
        subgroupsButton.setOnClickListener { onSubgroupsClick() }
        findViewById<View>(R.id.options_panel).visibility = View.GONE
        findViewById<View>(R.id.button_settings).setOnClickListener { onSettingsClick() }
        // Draws the empty star before the favorite state is known.
        setFavorite(false)
    }

    /**
     * A subgroup uses its own image URL and color; the main group uses its URL and the theme beige
     * as the placeholder color.
     */
    private fun updateImageView() {
        val subgroup = currentSubgroup()
        imageUrlTracker.set(
            if (isSubgroup) subgroup?.imageUrl
            else group?.imageUrl)
        loadGroupImage(subgroup?.color ?: defaultImageColor)
    }

    private fun loadGroupImage(@ColorInt color: Int) {
        // The image is keyed by the subgroup id for a subgroup and by the group id otherwise.
        val gid =
            if (isSubgroup) subgroupId
            else groupId
        imageLoader.displayGroupImage(groupImageView,
            imageUrlTracker,
            gid,
            isSubgroup, false, color)
    }

    private fun updateMembersCountView() {
        // Subgroups use the count observed separately; the main group reads it from the group,
        // treating a missing group as 0. A count of 0 shows the generic members label instead of a
        // plural.
        val count =
            if (isSubgroup) subgroupMembersCount
            else group?.getMembersCount(true) ?: 0
        if (count > 0) {
            membersButton.text = resources.getQuantityString(R.plurals.group_x_members,
                count, count
            )
        } else {
            membersButton.setText(R.string.general_title_members)
        }
    }

    /**
     * The subgroups button is hidden for a subgroup; for a main group it shows the visible
     * subgroup count, for example "3 subgroups", or the plain label when there are none.
     */
    private fun updateOptionsPanel() {
        updateMembersCountView()

        if (isSubgroup) {
            subgroupsButton.visibility = View.GONE
        } else {
            subgroupsButton.visibility = View.VISIBLE
            val subgroupsCount = visibleSubgroupsCount
            if (subgroupsCount > 0) {
                subgroupsButton.text = resources.getQuantityString(R.plurals.x_subgroups,
                    subgroupsCount, subgroupsCount)
            } else {
                subgroupsButton.setText(R.string.group_subgroups)
            }
        }
    }

    /**
     * Freezes the header, pager and tabs and hides the favorite icon and create button so only the
     * selection can change.
     */
    public override fun enterSelectionMode(listener: SelectionModeController.OnExitSelectionModeListener?) {
        super.enterSelectionMode(listener)

        lockAppBar(appBar)
        viewPager.isLocked = true
        tabLayout.visibility = View.GONE
        favoriteIcon.visibility = View.GONE

        floatingWidgetLayout.hideFloatingActionButton()

        invalidateOptionsMenu()
    }

    /**
     * Undoes each change made in enterSelectionMode and rebuilds the options menu.
     */
    public override fun exitSelectionMode() {
        super.exitSelectionMode()

        unlockAppBar(appBar)
        viewPager.isLocked = false
        tabLayout.visibility = View.VISIBLE
        favoriteIcon.visibility = View.VISIBLE

        floatingWidgetLayout.showFloatingActionButton()

        // recover to normal state:
        invalidateOptionsMenu()
    }

    override val exitIconTintColor: Int
        get() = ContextCompat.getColor(this, R.color.md_theme_primary)

    /**
     * Returns false; onCreate calls adaptEdgeToEdge itself once the layout is set.
     */
    override val needToAdaptEdgeToEdge: Boolean
        get() = false

    @MainThread
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_group)
        initializeBaseViews(true, true, true)

        if (groupId.isEmpty()) {
            finish()
            return
        }

        adaptEdgeToEdge()
        widgetViewModel = ViewModelProvider(this, FloatingWidgetViewModel.Factory(true, true, false))
            .get(FloatingWidgetViewModel::class.java)

        setupContentViews()
        setupTabs()
        registerLaunchers()

        adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)

        favoriteViewModel = GroupFavoriteViewModel.get(this, groupId, subgroupIdOrNull)
        favoriteViewModel.observeFavorite(this) { onFavoriteChanged(it) }
        pushSettingsViewModel = ViewModelProvider(this, GroupPushSettingsViewModel.Factory(groupId, subgroupIdOrNull))
            .get(GroupPushSettingsViewModel::class.java)
        pushSettingsViewModel.observeGroupSettingsStatus(this) {
            onPushStatusChanged(it)
        }

        // Summaries drive onSummaryChanged while the screen is started; subgroup member counts are
        // only observed for a subgroup.
        groupViewModel.summary.observeDataStateOnStarted(this) { onSummaryChanged(it) }
        if (isSubgroup) {
            groupViewModel.getSubgroupMembersCount(subgroupId)
                .observeLatestOnStarted(this, this::onSubgroupMembersCountChanged)
        }
        widgetViewModel.observeGroup(groupId, this, this::onFloatingWidgetChanged)
        // Listens for creation and deletion notices in the listed categories for as long as the
        // activity's lifecycle scope lives.
        lifecycleScope.launch {
            EventBus.observe(
                categories = arrayOf(
                    EventCategories.Bellenor,
                    EventCategories.Series,
                    EventCategories.Post,
                    EventCategories.Group,
                    EventCategories.Campaign
                )
            ).collect { event -> onEvent(event) }
        }
        // Fundraising availability is only observed for a main group, because updateFundraisingTab
        // never adds the tab for a subgroup.
        if (!isSubgroup) {
            ViewModelProvider(this).get(FundraisingAvailabilityViewModel::class.java)
                .observeAvailability(this, this::onFundraisingAvailabilityChanged)
        }

        BellenorAnalytics.getInstance().showedGroup()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Same guard as in onCreate, which finishes early for an empty group id.
        if (groupId.isNotEmpty()) {
            ClearCompletedGroupWizardUseCase(groupId).enqueue()
        }
    }

    @MainThread
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A relaunch of the running activity, for example through the clear-top flag, can still
        // select the requested page.
        switchPage(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CREATE_RESOURCE -> {
                if (resultCode == RESULT_OK) {
                    // A file, link or folder created from this screen switches to the files tab.
                    navigateToTab(PAGE_FILES)
                }
            }
        }
    }

    @MainThread
    private fun switchPage(intent: Intent) {
        if (intent.hasExtra(EXTRA_PAGE)) {
            val page = intent.getIntExtra(EXTRA_PAGE, 0)
            viewPager.postDelayed({
                if (!isFinishing && !isDestroyed && page > 0 && page < tabsAdapter.count) {
                    viewPager.currentItem = page
                }
            }, 200)
        }
    }

    @MainThread
    private fun navigateToTab(position: Int) {
        if (viewPager.currentItem != position) {
            val count = viewPager.adapter?.count
            if (count != null && position in 0..<count) {
                viewPager.currentItem = position
            }
        }
    }

    // region [clicks]

    @UiThread
    private fun onSubgroupsClick() {
        // Opens the subgroups list for this group, tagging where it was opened from.
        val route = BellenorRoute.ViewSubgroups(groupId, true, "group_detail")
        startActivity(ComposeHostActivity.createIntent(this, route))
    }

    @UiThread
    private fun onFavoriteIconClick() {
        favoriteViewModel.toggleFavorite()
    }

    @UiThread
    private fun onNotificationsClick() {
        val subgroup = currentSubgroup()
        val intent = if (isSubgroup) {
            val name = buildString {
                append(group?.name)
                append(" - ")
                append(subgroup?.name)
            }
            val route = BellenorRoute.GroupPushSettingsDetail(groupId,
                name,
                subgroupId,
            )
            ComposeHostActivity.createIntent(this, route)
        } else if (visibleSubgroupsCount > 0) {
            val route = BellenorRoute.GroupPushSettingOverview(groupId)
            ComposeHostActivity.createIntent(this, route)
        } else {
            // Do not use subgroup.
            val route = BellenorRoute.GroupPushSettingsDetail(groupId,
                group?.name ?: "",
                null,
            )
            ComposeHostActivity.createIntent(this, route)
        }
        startActivity(intent)
    }

    @UiThread
    private fun onImageClick() {
        if (group?.hasPermission(GroupPermission.MANAGE_SETTINGS) == true) {
            PhotoMenu.showChangePhotoMenu(this, object : PhotoMenu.OnPhotoMenuSelectedListener {
                override fun onTakePhoto() {
                    ePickPhoto(true)
                }

                override fun onChoosePhoto() {
                    ePickPhoto(false)
                }

                override fun onRemovePhoto() {}
            })
        }
    }

    @UiThread
    private fun ePickPhoto(camera: Boolean) {
        if (group?.hasPermission(GroupPermission.MANAGE_SETTINGS) == true) {
            if (camera) {
                selectMediaLauncher.takePhoto(
                    true,
                    MAX_PICTURE_WIDTH, MAX_PICTURE_HEIGHT,
                    16, 9)
            } else {
                selectMediaLauncher.selectFromAlbum(
                    true,
                    MAX_PICTURE_WIDTH, MAX_PICTURE_HEIGHT,
                    16, 9)
            }
        }
    }

    @UiThread
    private fun onSettingsClick() {
        val intent = if (subgroupId.isEmpty()) {
            ComposeHostActivity.createIntent(this, BellenorRoute.GroupSettings(groupId))
        } else {
            SubgroupSettingsActivity.createIntent(this, groupId, subgroupId)
        }
        startActivity(intent)
    }

    @UiThread
    private fun onPhotoPicked(photo: Uri) {
        if (group?.hasPermission(GroupPermission.MANAGE_SETTINGS) == true) {
            withSimpleProgress {
                if (subgroupId.isEmpty()) {
                    ChangeGroupUseCase.changeImage(groupId, photo).invoke()
                } else {
                    ChangeSubgroupUseCase.changeImage(groupId, subgroupId, photo).invoke()
                }
            }.onFailure { ToastHelper.toastError(it) }
        }
    }

    private fun onSubgroupMembersCountChanged(count: Int) {
        this.subgroupMembersCount = count
    }

    /**
     * Always redraws the widget. When opened from onboarding and the widget is expanded, the first
     * group-action item is opened once; if no such item exists, nothing is opened and the flag
     * stays unset.
     */
    private fun onFloatingWidgetChanged(widget: FloatingWidget) {
        floatingWidgetLayout.setWidget(widget, imageLoader)
        if (isFromOnboarding && !groupTodoAutoExpanded && !widget.isCollapsed) {
            val item = widget.items.find { it.action is FloatingWidgetItem.GroupAction } ?: return
            groupTodoAutoExpanded = true
            GroupFloatingWidgetItemClickAction(this, item, false).execute()
        }
    }

    // endregion

    // region [event bus]
    private fun onEvent(event: EventBusEvent) {
        // Series, event and post notices only act when they belong to this group and the shown
        // subgroup, and they switch to the tab that lists the new item.
        if (event is SeriesCreatedEvent) {
            if (event.isInGroup(groupId, subgroupIdOrNull)) {
                // Switch to events tab.
                navigateToTab(PAGE_EVENTS)
            }
        } else if (event is BellenorCreatedEvent) {
            if (event.isInGroup(groupId, subgroupIdOrNull)) {
                // Switch to events tab.
                navigateToTab(PAGE_EVENTS)
            }
        } else if (event is PostCreatedEvent) {
            if (event.isInGroup(groupId, subgroupIdOrNull)) {
                // Switch to relevant tab.
                when (event.postType) {
                    PostType.PLAIN -> navigateToTab(PAGE_POSTS)
                    PostType.PAYMENT -> navigateToTab(PAGE_PAYMENTS)
                    PostType.POLL -> navigateToTab(PAGE_POLLS)
                    else -> {}
                }
            }
        } else if (event is GroupDeletedEvent) {
            // Deletion by someone else only shows a toast; closing the screen is left to the
            // summary turning null.
            if (!event.isByMe && event.groupId == groupId) {
                ToastHelper.toastText(this, R.string.prompt_invalid_group, Toast.LENGTH_LONG)
            }
        } else if (event is CampaignCreatedEvent) {
            // Campaigns only switch tabs on a main group, where the fundraising tab can exist.
            if (subgroupId.isEmpty()) {
                if (event.campaign.groupId == groupId) {
                    navigateToTab(PAGE_FUNDRAISING)
                }
            }
        }
    }
    // endregion

    // region [FAB]
    private fun onFabClick() {
        // Does nothing before the first summary. Each menu entry follows one permission, and files
        // and campaigns are never offered for a subgroup.
        val group = this.group ?: return

        val actionsDialog = AppCreateMenusDialog.create(this)
        actionsDialog.setEventVisible(group.canPublishEvents)
        actionsDialog.setPostVisible(group.canPublishPosts)
        actionsDialog.setPollVisible(group.canPublishPolls)
        actionsDialog.setPaymentVisible(group.canPublishPayments)
        // Do not show file option for subgroups.
        actionsDialog.setFileVisible(!isSubgroup && group.canManageFiles)
        // Only show frc_add_menu_item for group not subgroup.
        actionsDialog.setFcCampaignVisible(!isSubgroup && FrcPermissionHelper.canCreate(group))
        actionsDialog.setOnActionClickListener(fabActionClickListener)
        actionsDialog.show()
    }

    /**
     * Enables the create button when at least one menu entry from onFabClick would be visible; it
     * uses the same conditions, so the two must be changed together.
     */
    private fun updateFab() {
        val group = this.group
        val hasAnyAction = group != null && (group.canPublishEvents || group.canPublishPosts
                || group.canPublishPolls || group.canPublishPayments || (!isSubgroup && group.canManageFiles)
                || (!isSubgroup && FrcPermissionHelper.canCreate(group)))
        floatingWidgetLayout.setFabDisabled(!hasAnyAction)
    }

    /**
     * Poll and file entries only log analytics; the chosen poll type and file source have their
     * own handlers.
     */
    private val fabActionClickListener = object : AppCreateMenusDialog.OnActionClickListener {
        override fun onBellenorClick() {
            eCreateBellenor()
        }

        override fun onPostClick() {
            eCreatePost()
        }

        override fun onPollClick() {
            BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "poll")
        }

        override fun onTextPollClick() {
            eCreatePoll(PollType.TEXT)
        }

        override fun onTimePollClick() {
            eCreatePoll(PollType.TIME)
        }

        override fun onPaymentClick() {
            eCreatePayment()
        }

        override fun onFileClick() {
            BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "file or link")
        }

        override fun onChoosePhotoClick() {
            filePicker.pickPhoto()
        }

        override fun onTakePhotoClick() {
            filePicker.takePhoto()
        }

        override fun onChooseFileClick() {
            filePicker.pickFile()
        }

        override fun onAddFileLinkClick() {
            // Links and folders are created in the group's root folder and report back under the
            // same request code as picked files.
            val groupFolder = GroupFolder.CREATOR.createRootFolder(groupId)
            val intent = CreateGroupLinkActivity.createIntent(this@GroupDetailsActivity, groupFolder)
            startActivityForResult(intent, REQUEST_CREATE_RESOURCE)
        }

        override fun onCreateFolderClick() {
            val groupFolder = GroupFolder.CREATOR.createRootFolder(groupId)
            val intent = CreateGroupFolderActivity.createIntent(this@GroupDetailsActivity, groupFolder)
            startActivityForResult(intent, REQUEST_CREATE_RESOURCE)
        }

        override fun onCampaignClick() {
            eCreateCampaign()
        }
    }

    @UiThread
    private fun eCreateBellenor() {
        val group = this.group ?: return
        // Passes the subgroup, visible subgroup count and event permission on to the event type
        // picker.
        val intent = CreateEventFlowSelectBellenorTypeActivity.createIntent(
            this, groupId, subgroupIdOrNull, visibleSubgroupsCount, group.canPublishEvents)
        intent.putExtra("entrance", "group")
        startActivity(intent)
        BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "event")
    }

    @UiThread
    private fun eCreatePost() {
        group ?: return

        // A main group with visible subgroups first asks where to post; a subgroup or a group with
        // no subgroups goes straight to the editor, with subgroupGids null for the main group.
        val intent = if (!isSubgroup && visibleSubgroupsCount > 0) {
            CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(this, groupId)
        } else {
            // all subgroups or one group
            PlainPostEditActivity.createIntentToCreate(this, groupId,
                subgroupGids)
        }
        CreatePostFlow.setPostType(intent, PostType.PLAIN)
        CreatePostFlow.setEntrance(intent, "group")
        startActivity(intent)
        BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "post")
    }

    private fun eCreatePoll(pollType: PollType) {
        group ?: return

        // Same routing as eCreatePost, with the poll type also stored in the intent for the later
        // steps.
        val intent = if (!isSubgroup && visibleSubgroupsCount > 0) {
            CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(this, groupId)
        } else {
            // all subgroups or one group.
            PollPostEditActivity.createIntentToCreate(this, groupId,
                subgroupGids, pollType)
        }
        CreatePostFlow.setPostType(intent, PostType.POLL)
        CreatePostFlow.setPollType(intent, pollType)
        CreatePostFlow.setEntrance(intent, "group")
        startActivity(intent)
    }

    @UiThread
    private fun eCreatePayment() {
        val group = this.group ?: return

        // Same routing as eCreatePost, except the direct path starts by choosing members to bill;
        // a payment-initiated analytics event is logged with the group's type, activity and
        // country.
        val intent = if (!isSubgroup && visibleSubgroupsCount > 0) {
            CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(this, groupId)
        } else {
            // all subgroups or one group
            CreatePostFlowSelectGroupMembersActivity.createIntent(this, groupId,
                subgroupGids)
        }
        CreatePostFlow.setPostType(intent, PostType.PAYMENT)
        CreatePostFlow.setEntrance(intent, "group")
        startActivity(intent)
        BellenorAnalytics.getInstance().trackPaymentRequestInitiated("group", groupId, group.type,
            group.activity, group.countryCode)
        BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "payment request")
    }

    @UiThread
    private fun eCreateCampaign() {
        startActivity(CampaignCreateMenusActivity.createIntent(this, groupId))
        BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "fundraising campaign")
    }

    // endregion

    // region [fundraising]
    private fun onFundraisingAvailabilityChanged(availability: FundraisingAvailability) {
        updateFundraisingTab(availability)
    }

    /**
     * Adds the fundraising tab once, with the group id as its argument, when campaigns are visible
     * on a main group, and removes it in every other case, including a null availability.
     */
    private fun updateFundraisingTab(availability: FundraisingAvailability?) {
        if (availability?.isCampaignVisible == true && !isSubgroup) {
            if (!tabsAdapter.containsTab(GroupNewFundraisingFragment::class.java)) {
                val arguments = Bundle()
                arguments.putString("group_gid", groupId)
                tabsAdapter.addTab(GroupNewFundraisingFragment::class.java, arguments)
            }
        } else {
            tabsAdapter.removeTab(GroupNewFundraisingFragment::class.java)
        }
    }

    // endregion [fundraising]

    companion object {
        const val EXTRA_PAGE: String = "page"
        const val EXTRA_IS_FROM_ON_BOARDING: String = "on_boarding"
        /**
         * Tab positions as filled by setupTabs; PAGE_FILES and PAGE_FUNDRAISING only exist for a
         * main group, and PAGE_FUNDRAISING only after updateFundraisingTab adds it.
         */
        const val PAGE_EVENTS = 0
        const val PAGE_POSTS = 1
        const val PAGE_PAYMENTS = 2
        const val PAGE_POLLS = 3
        const val PAGE_FILES = 4
        const val PAGE_FUNDRAISING = 5
        /**
         * Upper bounds for picked group images, matching the 16:9 crop used in ePickPhoto.
         */
        private const val MAX_PICTURE_WIDTH = 1024
        private const val MAX_PICTURE_HEIGHT = 576
        private const val REQUEST_CREATE_RESOURCE = 3220

        @AnyThread
        @JvmStatic
        fun createIntent(context: Context, groupGid: String, subgroupGid: String?): Intent {
            val intent = Intent(context, GroupDetailsActivity::class.java)
            if (subgroupGid.isNullOrEmpty()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            intent.putExtra("group_gid", groupGid)
            if (!subgroupGid.isNullOrEmpty()) {
                intent.putExtra("subgroup_gid", subgroupGid)
            }
            return intent
        }

        @JvmOverloads
        @MainThread
        @JvmStatic
        fun launch(context: Context, groupGid: String, subgroupGid: String?, page: Int = 0) {
            val intent = createIntent(context, groupGid, subgroupGid)
            intent.putExtra(EXTRA_PAGE, page)
            context.startActivity(intent)
        }

        @MainThread
        @JvmStatic
        fun launchAfterCreate(context: Context, groupGid: String, isFromOnboarding: Boolean) {
            val intent = createIntent(context, groupGid, null)
            intent.putExtra(EXTRA_IS_FROM_ON_BOARDING, isFromOnboarding)
            context.startActivity(intent)
        }
    }
}
