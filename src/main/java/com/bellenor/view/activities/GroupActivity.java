/*
 * Shows one group, or one of its subgroups, as a screen with a header (image, title, member and
 * subgroup buttons, favorite and notification icons), a swipeable set of content tabs and a
 * floating create button with an optional widget. onCreate reads the group id and optional
 * subgroup id from the intent, wires the views and tabs, then subscribes to view models whose
 * updates drive onGroupUpdated, the favorite and mute icons, the floating widget and the
 * fundraising tab. Each group update is bound into the shared groupFacade, which the permission
 * checks, the create flows and the onboarding observers all read. Creation events from EventCenter
 * switch the pager to the tab that lists the new item; the listener is added on the first group
 * update and removed in onDestroy.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.series.SeriesCreatedEvent;
import com.bellenor.controller.events.sponds.BellenorCreatedEvent;
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher;
import com.bellenor.model.GroupResourceType;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.persist.FileUploadRestrictions;
import com.bellenor.model.persist.GroupGetStartedPreferences;
import com.bellenor.model.pojo.FileSummary;
import com.bellenor.model.pojo.GroupFolder;
import com.bellenor.model.ui.FloatingWidget;
import com.bellenor.model.ui.FloatingWidgetItem;
import com.bellenor.sdk.domain.eventbus.CampaignCreatedEvent;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent;
import com.bellenor.sdk.domain.eventbus.PostCreatedEvent;
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.poll.PollType;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase;
import com.bellenor.sdk.domain.usecase.group.ChangeSubgroupUseCase;
import com.bellenor.sdk.ui.viewmodel.fundraising.FundraisingAvailabilityViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupFavoriteViewModel;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.view.actions.GroupFloatingWidgetItemClickAction;
import com.bellenor.view.activities.flows.CreatePostFlow;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateMenusActivity;
import com.bellenor.view.adapters.FragmentTabsAdapter;
import com.bellenor.view.components.FilePicker;
import com.bellenor.view.components.GroupOnboardingContainer;
import com.bellenor.view.components.GroupOnboardingObserver;
import com.bellenor.view.components.SelectionModeController;
import com.bellenor.view.dialogs.AppCreateMenusDialog;
import com.bellenor.view.fragments.GroupPostPagingPaymentFragment;
import com.bellenor.view.fragments.GroupPostPagingPlainFragment;
import com.bellenor.view.fragments.GroupPostPagingPollFragment;
import com.bellenor.view.fragments.GroupRootResourcesFragment;
import com.bellenor.view.fragments.GroupSpondsFragment;
import com.bellenor.view.fragments.fundraising.campaign.GroupNewFundraisingFragment;
import com.bellenor.view.helper.FrcPermissionHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.menus.PhotoMenu;
import com.bellenor.view.widgets.FloatingWidgetLayout;
import com.bellenor.view.widgets.HackyViewPager;
import com.bellenor.view.widgets.HomeTabLayout;
import com.bellenor.vm.AdViewModel;
import com.bellenor.vm.FloatingWidgetViewModel;
import com.bellenor.vm.GroupPushSettingsViewModel;
import com.bellenor.vm.GroupViewModel;
import com.bellenor.vm.PushSettingsGroupStatus;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * 群组详情页面
 * 功能：展示群组基本信息、成员管理、子群组、事件、帖子、支付、投票等功能
 */
public class GroupActivity extends SelectionModeBaseActivity implements
        EventListener,
        GroupOnboardingContainer,
        SelectionModeController {

    // 选项卡索引：事件列表
    public static final int PAGE_EVENTS = 0;
    // 选项卡索引：帖子列表
    public static final int PAGE_POSTS = 1;
    // 选项卡索引：支付列表
    public static final int PAGE_PAYMENTS = 2;
    // 选项卡索引：投票列表
    public static final int PAGE_POLLS = 3;
    // 选项卡索引：文件列表
    public static final int PAGE_FILES = 4;
    // 选项卡索引：募捐列表
    public static final int PAGE_FUNDRAISING = 5;

    // 请求码：创建资源（如文件、文件夹、链接）
    private static final int REQUEST_CREATE_RESOURCE = 3220;

    // 额外参数：指定打开的页面
    public static final String EXTRA_PAGE = "page";
    // 额外参数：是否来源于入会向导
    public static final String EXTRA_IS_FROM_ON_BOARDING = "on_boarding";

    /**
     * Id of the main group, taken from the group_gid extra; onCreate finishes the activity when it
     * is empty, so every path after that check can rely on it being set.
     */
    private String groupGid;
    /**
     * Id of the subgroup being shown, or null for the main group; an empty value means the main
     * group view everywhere, which changes the tabs, title, settings target and create options.
     */
    private String subgroupGid;
    /**
     * Set once the onboarding to-do item has been opened automatically, so later widget updates in
     * the same activity instance don't open it again.
     */
    private boolean groupTodoAutoExpanded;
    /**
     * True when launched through launchAfterCreate with the onboarding flag; it is passed to
     * GroupViewModel's factory and gates the automatic to-do expansion.
     */
    private boolean isFromOnboarding;

    /**
     * Holds the latest Group together with the subgroup id; it is rebound on each update and read
     * for permissions, counts and names, so actions taken before the first update see its unbound
     * state.
     */
    private final Group.Facade groupFacade = new Group.Facade();
    /**
     * Receives the current image URL in updateImageView before each image load.
     */
    private final ImageLoader.UrlTracker imageUrlTracker = new ImageLoader.UrlTracker();
    /**
     * A copy-on-write list lets observers add or remove themselves while a notify loop is
     * iterating, without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<GroupOnboardingObserver> onboardingObservers = new CopyOnWriteArrayList<>();
    /**
     * Picks a file or photo for the group's root folder; both pick callbacks start the create-file
     * screen for a result, and onActivityResult then shows the files tab.
     */
    private final FilePicker filePicker = new FilePicker(this, new FilePicker.Callback() {
        @Override
        public long getMaxFileSize() {
            return FileUploadRestrictions.getMaxSize();
        }

        @Override
        public boolean isMimeTypeSupported(@NotNull String mimeType) {
            return GroupResourceType.Companion.isMimeTypeSupported(mimeType);
        }

        @Override
        public void onFilePicked(@NotNull FileSummary file) {
            // 选择文件后，启动创建群组文件页面
            Intent intent = CreateGroupFileActivity.Companion.createIntent(GroupActivity.this,
                    file,
                    GroupFolder.CREATOR.createRootFolder(groupGid),
                    groupFacade.hasPermission(GroupPermission.PUBLISH_POSTS));
            // Uses REQUEST_CREATE_RESOURCE so that a successful upload switches to PAGE_FILES in
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CREATE_RESOURCE);
        }

        @Override
        public void onPhotoPicked(boolean fromCamera, @NotNull FileSummary file) {
            // 选择照片后，启动创建群组文件页面，按来源决定是否自动命名
            Intent intent = CreateGroupFileActivity.Companion.createIntent(GroupActivity.this,
                    file,
                    GroupFolder.CREATOR.createRootFolder(groupGid),
                    groupFacade.hasPermission(GroupPermission.PUBLISH_POSTS));
            // auto_fill_name is true for gallery picks and false for camera shots, the inverse of
            // fromCamera.
            intent.putExtra("auto_fill_name", !fromCamera);
            startActivityForResult(intent, REQUEST_CREATE_RESOURCE);
        }
    });

    // 选项卡布局
    private HomeTabLayout tabLayout;
    // 选项卡适配器
    private FragmentTabsAdapter tabsAdapter;

    // 悬浮小部件布局
    private FloatingWidgetLayout floatingWidgetLayout;
    // 群组图片加载器
    private ImageLoader imageLoader;
    // 群组头像视图
    private ImageView groupImageView;
    // "成员"按钮
    private TextView membersButton;
    // "子群组"按钮
    private TextView subgroupsButton;

    // 群组视图模型（数据加载）
    private GroupViewModel groupViewModel;
    // 广告视图模型
    private AdViewModel adViewModel;
    // 群组推送设置视图模型
    private GroupPushSettingsViewModel pushSettingsViewModel;
    // 群组收藏视图模型
    private GroupFavoriteViewModel favoriteViewModel;
    // 悬浮小部件视图模型
    private FloatingWidgetViewModel widgetViewModel;

    // 选择群组图片的启动器
    private SelectSingleImageLauncher selectMediaLauncher;

    // 应用栏（包含收藏按钮）
    private AppBarLayout appBar;
    // 收藏图标
    private ImageView favoriteIcon;
    // 通知图标
    private ImageView notificationIcon;
    // 选项卡所在的ViewPager
    private HackyViewPager viewPager;

    /**
     * A late observer gets the current group at once when the facade is already valid, so it does
     * not have to wait for the next update.
     */
    @Override
    public void addListener(GroupOnboardingObserver observer) {
        onboardingObservers.add(observer);
        // 如果群组数据已就绪，立即通知观察者
        if (groupFacade.isValid()) {
            observer.onGroupUpdated(groupFacade);
        }
    }

    /**
     * Freezes the header and pager and hides the tab strip, favorite star and FAB while selection
     * mode is active; exitSelectionMode reverses each step. invalidateOptionsMenu rebuilds the
     * options menu for the new mode.
     */
    @Override
    public void enterSelectionMode(OnExitSelectionModeListener l) {
        super.enterSelectionMode(l);

        lockAppBar(appBar);
        viewPager.setLocked(true);
        tabLayout.setVisibility(View.GONE);
        if (favoriteIcon != null) {
            favoriteIcon.setVisibility(View.GONE);
        }
        floatingWidgetLayout.hideFloatingActionButton();

        invalidateOptionsMenu();
    }

    /**
     * Restores the header, pager, tab strip, favorite star and FAB that enterSelectionMode hid,
     * then rebuilds the options menu.
     */
    @Override
    public void exitSelectionMode() {
        super.exitSelectionMode();

        unlockAppBar(appBar);
        viewPager.setLocked(false);
        tabLayout.setVisibility(View.VISIBLE);
        if (favoriteIcon != null) {
            favoriteIcon.setVisibility(View.VISIBLE);
        }
        floatingWidgetLayout.showFloatingActionButton();

        invalidateOptionsMenu();
    }

    /**
     * Returns false; this activity calls adaptEdgeToEdge itself from onCreate, after the group id
     * has been checked.
     */
    @Override
    protected boolean getNeedToAdaptEdgeToEdge() {
        return false;
    }

    /**
     * Pads the root, the toolbar container and the collapsing toolbar for the system bars. The
     * action bar size is read once, outside the listener, so every inset pass reuses the same
     * value.
     */
    @Override
    protected void adaptEdgeToEdge() {
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            // 工具栏所在的布局
            View toolbarLayout = findViewById(R.id.toolbar_container);
            // 可折叠的工具栏布局
            CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
            int actionBarSize = getActionBarSize();
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                // Takes the union of status and navigation bar insets: top pads the toolbar
                // container, and bottom pads the root so content clears the navigation bar.
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()
                        | WindowInsetsCompat.Type.navigationBars());
                // 调整根视图的底部padding
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.bottom);
                if (toolbarLayout != null) {
                    // Only the top padding is kept; any left, right or bottom padding on the
                    // toolbar container is overwritten with zero.
                    toolbarLayout.setPadding(0, insets.top, 0, 0);
                }
                if (collapsingToolbar != null) {
                    // With a 24 px status bar and a 56 px action bar, the collapsed toolbar keeps
                    // 80 px and the scrim appears once the visible height falls to 104 px (56 + 2
                    // × 24).
                    collapsingToolbar.setMinimumHeight(insets.top + actionBarSize);
                    collapsingToolbar.setScrimVisibleHeightTrigger(actionBarSize + insets.top * 2);
                }
                // Returning CONSUMED stops these insets from being dispatched further to child
                // views, so they are not applied twice.
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    protected int getExitIconTintColor() {
        return ContextCompat.getColor(this, R.color.md_theme_primary);
    }

    /**
     * Forwards a get-started page change to every registered observer except the one that reported
     * it, so the sender does not react to its own change.
     */
    @Override
    public void notifyGetStartedPageChanged(Object source, int page) {
        if (!onboardingObservers.isEmpty()) {
            for (GroupOnboardingObserver observer : onboardingObservers) {
                if (observer != source) {
                    observer.onGetStartedPageChanged(page);
                }
            }
        }
    }

    /**
     * Every create screen launched with REQUEST_CREATE_RESOURCE (file, photo, link or folder)
     * returns here; only RESULT_OK jumps to the files tab, and navigateToTab ignores the jump if
     * that tab is absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 创建成功后，切换到文件选项卡
        if (requestCode == REQUEST_CREATE_RESOURCE && resultCode == Activity.RESULT_OK) {
            navigateToTab(PAGE_FILES);
        }
    }

    /**
     * Order matters here: the layout must be set before any findViewById, and the group id check
     * must end the activity before any view model subscribes. subgroupGid must be read before
     * setupTabs because the tab set depends on it, and setupContentViews must run before
     * setupTabs, which uses viewPager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group);

        // 初始化基础视图
        initializeBaseViews(true, true, true);

        Intent intent = getIntent();
        groupGid = intent.getStringExtra("group_gid");
        // 如果群组GID为空，直接结束页面
        if (TextUtils.isEmpty(groupGid)) {
            // Finishing here and returning leaves every view model and view field null; onDestroy
            // guards on groupGid for this case.
            finish();
            return;
        }

        adaptEdgeToEdge();
        subgroupGid = intent.getStringExtra("subgroup_gid");
        isFromOnboarding = intent.getBooleanExtra(EXTRA_IS_FROM_ON_BOARDING, false);

        // 初始化悬浮小部件视图模型
        widgetViewModel = new ViewModelProvider(this,
                new FloatingWidgetViewModel.Factory(true, true, false)).get(FloatingWidgetViewModel.class);
        // 初始化群组视图模型
        groupViewModel = new ViewModelProvider(this, new GroupViewModel.Factory(isFromOnboarding)
                ).get(GroupViewModel.class);

        // 设置内容视图和选项卡
        setupContentViews();
        // setupTabs ends by calling switchPage with the launch intent, so any EXTRA_PAGE request
        // is scheduled at this point.
        setupTabs();
        // Creates the image launcher that ePickPhoto uses; selected images come back through
        // onPhotoPicked.
        registerLaunchers();

        // A plain provider with the default factory, reused below for the fundraising availability
        // model.
        ViewModelProvider provider = new ViewModelProvider(this);
        adViewModel = provider.get(AdViewModel.class);
        favoriteViewModel = GroupFavoriteViewModel.get(this, groupGid, subgroupGid);
        // 监听收藏状态
        favoriteViewModel.observeFavorite(this, isFavorite -> {
            // Only a non-null value reveals the star, and never during selection mode, where
            // enterSelectionMode hid it; a null value shows the outlined star without changing its
            // visibility.
            if (isFavorite != null && favoriteIcon != null && !isSelectionMode()) {
                favoriteIcon.setVisibility(View.VISIBLE);
            }
            setFavorite(isFavorite != null && isFavorite);
        });
        // 群组推送设置视图模型
        pushSettingsViewModel = new ViewModelProvider(this,
                new GroupPushSettingsViewModel.Factory(groupGid, subgroupGid)).get(GroupPushSettingsViewModel.class);
        // Only MUTED shows the crossed-out bell; any other status, including null, shows the
        // normal bell.
        pushSettingsViewModel.observeGroupSettingsStatus(this, groupSettingsStatus -> {
            if (groupSettingsStatus == PushSettingsGroupStatus.MUTED) {
                notificationIcon.setImageResource(R.drawable.outline_notifications_off_black_24);
            } else {
                notificationIcon.setImageResource(R.drawable.outline_notifications_black_24);
            }
        });
        // 监听群组数据
        groupViewModel.getLiveData(groupGid).observeData(this, group -> {
            // A null group finishes the activity; a non-null one goes through onGroupUpdated,
            // which may still finish it because of visibility or client version.
            if (group != null) {
                onGroupUpdated(group);
            } else {
                finish();
            }
        });
        // 监听悬浮小部件
        widgetViewModel.observeGroup(groupGid, this, widget -> this.onFloatingWidgetChanged(widget));
        // 监听募捐可用性
        if (TextUtils.isEmpty(subgroupGid)) {
            // Only the main group subscribes to fundraising availability, so a subgroup never gets
            // the fundraising tab; returning Unit satisfies the Kotlin lambda signature.
            provider.get(FundraisingAvailabilityViewModel.class).observeAvailability(this, availability -> {
                updateFundraisingTab(availability);
                return Unit.INSTANCE;
            });
        }

        BellenorAnalytics.getInstance().showedGroup();
    }

    /**
     * Stops receiving EventCenter events. The getting-started progress stored for this group is
     * deleted once its step has reached 2 or more, and kept otherwise, for example at step 1.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeEventListener(this);
        // groupGid is empty when onCreate finished early, so no preference lookup happens then.
        if (!TextUtils.isEmpty(groupGid)) {
            if (GroupGetStartedPreferences.getInstance().getStep(groupGid) >= 2) {
                GroupGetStartedPreferences.getInstance().remove(groupGid);
            }
        }
    }

    /**
     * Switches to the tab that lists a newly created item when the event belongs to the group or
     * subgroup on screen; events for other groups, and post types other than plain, payment and
     * poll, change nothing.
     */
    @Override
    public void onEvent(Event event) {
        switch (event.type()) {
            case SERIES_CREATED: {
                SeriesCreatedEvent e = (SeriesCreatedEvent) event;
                // Series are followed only on the main group view: with a subgroup open, this
                // event is ignored even when it is for the same group.
                if (TextUtils.isEmpty(subgroupGid) && TextUtils.equals(e.getGroupGid(), groupGid)) {
                    // 切换到事件选项卡
                    navigateToTab(PAGE_EVENTS);
                }
                break;
            }
            case BELLENOR_CREATED:
                // The event decides membership from both ids, so a subgroup view can react to it
                // as well.
                if (((BellenorCreatedEvent) event).isInGroup(groupGid, subgroupGid)) {
                    // 切换到事件选项卡
                    navigateToTab(PAGE_EVENTS);
                }
                break;
            case POST_CREATED: {
                PostCreatedEvent e = (PostCreatedEvent) event;
                if (e.isInGroup(groupGid, subgroupGid)) {
                    switch (e.getPostType()) {
                        case PLAIN: {
                            // 切换到帖子选项卡
                            navigateToTab(PAGE_POSTS);
                            break;
                        }
                        case PAYMENT: {
                            // 切换到支付选项卡
                            navigateToTab(PAGE_PAYMENTS);
                            break;
                        }
                        case POLL: {
                            // 切换到投票选项卡
                            navigateToTab(PAGE_POLLS);
                            break;
                        }
                    }
                }
                break;
            }
            case GROUP_DELETED:
                GroupDeletedEvent e = (GroupDeletedEvent) event;
                // Deletions the user made themselves give no toast; a deletion of this group by
                // someone else shows the invalid-group message, and this branch does not finish
                // the activity itself.
                if (!e.isByMe() && TextUtils.equals(e.groupGid, groupGid)) {
                    ToastHelper.toastText(this, R.string.prompt_invalid_group, Toast.LENGTH_LONG);
                }
                break;
            // Events of the other bus type arrive wrapped in CompatEvent; only a wrapped
            // CampaignCreatedEvent is handled.
            case COMPAT_EVENT:
                CompatEvent compatEvent = (CompatEvent) event;
                EventBusEvent wrapped = compatEvent.getWrapped();
                if (wrapped instanceof CampaignCreatedEvent) {
                    // Campaigns are followed only on the main group view, where the fundraising
                    // tab can exist. PAGE_FUNDRAISING is index 5, so the switch happens only when
                    // the adapter holds six or more tabs.
                    if (TextUtils.isEmpty(subgroupGid) && TextUtils.equals(
                            ((CampaignCreatedEvent) wrapped).getCampaign().getGroupId(), groupGid)) {
                        // 新建募捐后切换到募捐选项卡
                        navigateToTab(PAGE_FUNDRAISING);
                    }
                    break;
                }
        }
    }

    /**
     * A new intent delivered to this running instance only changes the tab through EXTRA_PAGE;
     * groupGid and subgroupGid keep the values read in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        switchPage(intent);
    }

    @Override
    public void removeListener(GroupOnboardingObserver observer) {
        onboardingObservers.remove(observer);
    }

    /**
     * Pushes the bound facade to every observer except source; onGroupUpdated passes the activity
     * as source, so any observer other than the activity receives each update.
     */
    @Override
    public void notifyGroupUpdated(Object source, Group.Facade group) {
        if (!onboardingObservers.isEmpty()) {
            for (GroupOnboardingObserver observer : onboardingObservers) {
                if (observer != source) {
                    observer.onGroupUpdated(group);
                }
            }
        }
    }

    /**
     * Tells every other observer that the welcome message was closed; the sender is skipped by
     * identity comparison.
     */
    @Override
    public void notifyWelcomeMessageClosed(Object source) {
        if (!onboardingObservers.isEmpty()) {
            for (GroupOnboardingObserver observer : onboardingObservers) {
                if (observer != source) {
                    observer.onWelcomeMessageClosed();
                }
            }
        }
    }

    /**
     * 创建群组详情页面的Intent
     * @param context 上下文
     * @param groupGid 群组GID
     * @param subgroupGid 子群组GID（可空）
     * @return Intent
     */
    public static Intent createIntent(Context context, String groupGid, String subgroupGid) {
        // CLEAR_TOP is added only for main groups, so if an instance is already in the task the
        // activities above it are removed; subgroup screens are started without it.
        Intent intent = new Intent(context, GroupActivity.class);
        // 主群组时清除顶部
        if (TextUtils.isEmpty(subgroupGid)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("group_gid", groupGid);
        // The subgroup extra is omitted when empty, so onCreate reads null and treats the screen
        // as the main group.
        if (!TextUtils.isEmpty(subgroupGid)) {
            intent.putExtra("subgroup_gid", subgroupGid);
        }
        return intent;
    }

    /**
     * 启动群组详情页面
     * @param context 上下文
     * @param groupGid 群组GID
     * @param subgroupGid 子群组GID（可空）
     */
    public static void launch(Context context, String groupGid, String subgroupGid) {
        // Page 0 is stored as EXTRA_PAGE, but switchPage ignores values that are not above zero,
        // so the pager simply stays on the events tab.
        launch(context, groupGid, subgroupGid, 0);
    }

    /**
     * 启动群组详情页面并指定打开的页面
     * @param context 上下文
     * @param groupGid 群组GID
     * @param subgroupGid 子群组GID（可空）
     * @param page 选项卡索引（EXTRA_PAGE）
     */
    public static void launch(Context context, String groupGid, String subgroupGid, int page) {
        Intent intent = createIntent(context, groupGid, subgroupGid);
        intent.putExtra(EXTRA_PAGE, page);
        context.startActivity(intent);
    }

    /**
     * Opens the main group without EXTRA_PAGE; the onboarding flag feeds GroupViewModel and the
     * automatic to-do expansion.
     */
    public static void launchAfterCreate(Context context, String groupGid, boolean isFromOnboarding) {
        Intent intent = createIntent(context, groupGid, null);
        intent.putExtra(EXTRA_IS_FROM_ON_BOARDING, isFromOnboarding);
        context.startActivity(intent);
    }

    /**
     * 根据当前页面（群组或子群组）加载对应图片
     * @param color 默认颜色
     */
    private void loadGroupImage(int color) {
        // An empty subgroupGid selects the main group's image; otherwise the subgroup's id is
        // passed together with the subgroup flag.
        boolean isSubgroup = !TextUtils.isEmpty(subgroupGid);
        String gid = isSubgroup ? subgroupGid : groupGid;
        getImageLoader().displayGroupImage(groupImageView, imageUrlTracker, gid, isSubgroup, false, color);
    }

    /**
     * 切换到指定选项卡
     * @param index 选项卡索引（如0=事件，1=帖子）
     */
    private void navigateToTab(int index) {
        // Does nothing when the pager is missing, already on that index, or the index is outside
        // the adapter; for example, index 4 on a subgroup with four tabs (0 to 3) is ignored.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && index >= 0 && index < adapter.getCount()) {
                viewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * 点击FAB（右下角悬浮按钮），展开创建菜单
     */
    private void onFabClick() {
        // Each create option is shown only when its permission holds, and files and campaigns are
        // also hidden on subgroups. The listener routes each choice to the create helpers below,
        // the file picker, or the folder and link screens.
        AppCreateMenusDialog dialog = AppCreateMenusDialog.create(this);
        dialog.setEventVisible(groupFacade.hasPermission(GroupPermission.PUBLISH_EVENTS));
        dialog.setPostVisible(groupFacade.hasPermission(GroupPermission.PUBLISH_POSTS));
        dialog.setPollVisible(groupFacade.hasPermission(GroupPermission.PUBLISH_POLLS));
        dialog.setPaymentVisible(groupFacade.hasPermission(GroupPermission.PUBLISH_PAYMENTS));
        dialog.setFileVisible(!groupFacade.isSubgroup() && groupFacade.hasPermission(GroupPermission.MANAGE_FILES));
        dialog.setFcCampaignVisible(!groupFacade.isSubgroup() && FrcPermissionHelper.canCreate(groupFacade.getGroup()));
        dialog.setOnActionClickListener(new AppCreateMenusDialog.OnActionClickListener() {
            @Override
            public void onAddFileLinkClick() {
                // 添加链接文件
                Intent intent = CreateGroupLinkActivity.Companion.createIntent(GroupActivity.this, GroupFolder.CREATOR.createRootFolder(groupGid));
                // Links and folders, like files, are created in the group's root folder and report
                // back through REQUEST_CREATE_RESOURCE.
                startActivityForResult(intent, REQUEST_CREATE_RESOURCE);
            }

            @Override
            public void onCampaignClick() {
                // 创建募捐
                eCreateCampaign();
            }

            @Override
            public void onChooseFileClick() {
                // 选择文件
                filePicker.pickFile();
            }

            @Override
            public void onChoosePhotoClick() {
                // 选择照片
                filePicker.pickPhoto();
            }

            @Override
            public void onCreateFolderClick() {
                // 创建文件夹
                Intent intent = CreateGroupFolderActivity.Companion.createIntent(GroupActivity.this, GroupFolder.CREATOR.createRootFolder(groupGid));
                startActivityForResult(intent, REQUEST_CREATE_RESOURCE);
            }

            // This callback only records analytics; the actual file, photo, link and folder
            // choices arrive through their own callbacks.
            @Override
            public void onFileClick() {
                // 记录点击文件事件
                BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "file or link");
            }

            @Override
            public void onPaymentClick() {
                // 创建支付
                eCreatePayment();
            }

            // Only logs; the poll itself is created by onTextPollClick or onTimePollClick with its
            // PollType.
            @Override
            public void onPollClick() {
                // 记录点击投票事件
                BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "poll");
            }

            @Override
            public void onPostClick() {
                // 创建帖子
                eCreatePost();
            }

            @Override
            public void onBellenorClick() {
                // 创建事件（Bellenor）
                eCreateBellenor();
            }

            @Override
            public void onTakePhotoClick() {
                // 拍照
                filePicker.takePhoto();
            }

            @Override
            public void onTextPollClick() {
                // 创建文本投票
                eCreatePoll(PollType.TEXT);
            }

            @Override
            public void onTimePollClick() {
                // 创建时间投票
                eCreatePoll(PollType.TIME);
            }
        });
        dialog.show();
    }

    /**
     * 创建募捐活动
     */
    private void eCreateCampaign() {
        // Campaign creation needs only the main group id; onFabClick has already hidden this
        // option on subgroups.
        startActivity(CampaignCreateMenusActivity.createIntent(this, groupGid));
        BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "fundraising campaign");
        BellenorAnalytics.getInstance().showedCreateFRC("Group create button", true);
    }

    /**
     * 创建支付请求（有可见子群组的主群组先选择主群组或子群组）
     */
    private void eCreatePayment() {
        // Does nothing until the facade holds a valid group. A main group with at least one
        // visible subgroup first opens the main-or-subgroup chooser; otherwise member selection
        // opens directly, scoped to the current subgroup, or given a null set on the main group.
        if (groupFacade.isValid()) {
            Intent intent;
            if (!groupFacade.isSubgroup()
                    && groupFacade.getGroup().asSubgroupsContainer().getVisibleSubgroupsCount() > 0) {
                intent = CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(this, groupFacade.getGroupGid());
            } else {
                intent = CreatePostFlowSelectGroupMembersActivity.createIntent(this, groupFacade.getGroupGid(),
                        getSubgroupGids());
            }
            // Post type and entrance are attached to whichever intent was chosen, so both targets
            // receive them.
            CreatePostFlow.setPostType(intent, PostType.PAYMENT);
            CreatePostFlow.setEntrance(intent, "group");
            startActivity(intent);
            BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "payment request");
        }
    }

    /**
     * 创建投票（有可见子群组的主群组先选择主群组或子群组）
     * @param type 投票类型
     */
    private void eCreatePoll(PollType type) {
        // Routes the same way as eCreatePayment, except that the fallback opens the poll editor
        // directly and the poll type is attached for both targets.
        if (groupFacade.isValid()) {
            Intent intent;
            if (!groupFacade.isSubgroup()
                    && groupFacade.getGroup().asSubgroupsContainer().getVisibleSubgroupsCount() > 0) {
                intent = CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(this, groupFacade.getGroupGid());
            } else {
                intent = PollPostEditActivity.createIntentToCreate(this, groupFacade.getGroupGid(),
                        getSubgroupGids(), type);
            }
            CreatePostFlow.setPostType(intent, PostType.POLL);
            CreatePostFlow.setPollType(intent, type);
            CreatePostFlow.setEntrance(intent, "group");
            startActivity(intent);
        }
    }

    /**
     * 创建帖子（有可见子群组的主群组先选择主群组或子群组）
     */
    private void eCreatePost() {
        // Routes the same way as eCreatePayment, with the plain post editor as the direct target.
        if (groupFacade.isValid()) {
            Intent intent;
            if (!groupFacade.isSubgroup()
                    && groupFacade.getGroup().asSubgroupsContainer().getVisibleSubgroupsCount() > 0) {
                intent = CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(this, groupFacade.getGroupGid());
            } else {
                intent = PlainPostEditActivity.createIntentToCreate(this, groupFacade.getGroupGid(),
                        getSubgroupGids());
            }
            CreatePostFlow.setPostType(intent, PostType.PLAIN);
            CreatePostFlow.setEntrance(intent, "group");
            startActivity(intent);
            BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "post");
        }
    }

    /**
     * 创建事件（Bellenor）
     */
    private void eCreateBellenor() {
        // Passes the facade's ids, visible subgroup count and event publishing permission to the
        // event type chooser.
        Intent intent = CreateEventFlowSelectBellenorTypeActivity.createIntent(this, groupFacade.getGroupGid(),
                groupFacade.getSubgroupGid(), groupFacade.getVisibleSubgroupsCount(),
                groupFacade.hasPermission(GroupPermission.PUBLISH_EVENTS));
        intent.putExtra("entrance", "group");
        startActivity(intent);
        BellenorAnalytics.getInstance().pressItemInCreateSheet("group", "event");
    }

    /**
     * 获取当前子群组GID集合
     * @return 仅含当前子群组GID的集合，主群组时为null
     */
    @Nullable
    private Set<String> getSubgroupGids() {
        // Returns a one-element set holding the subgroup id on subgroup views, and null rather
        // than an empty set on the main group.
        if (TextUtils.isEmpty(groupFacade.getSubgroupGid())) {
            return null;
        }
        return Collections.singleton(groupFacade.getSubgroupGid());
    }

    /**
     * 点击收藏图标，切换收藏状态
     */
    private void onFavoriteIconClick() {
        favoriteViewModel.toggleFavorite();
    }

    /**
     * 处理悬浮小部件变化，更新UI
     * @param widget 小部件数据
     */
    private void onFloatingWidgetChanged(FloatingWidget widget) {
        // The layout is always updated first. The loop then opens the first GroupAction item at
        // most once per activity, only for onboarding launches and only while the widget is
        // expanded; the flag is set before execute so a widget change caused by that action cannot
        // open it again.
        floatingWidgetLayout.setWidget(widget, getImageLoader());
        // 入会流程自动展开待办
        if (isFromOnboarding && !groupTodoAutoExpanded && !widget.isCollapsed()) {
            for (FloatingWidgetItem item : widget.getItems()) {
                if (item.getAction() instanceof FloatingWidgetItem.GroupAction) {
                    groupTodoAutoExpanded = true;
                    new GroupFloatingWidgetItemClickAction(this, item, false).execute();
                    break;
                }
            }
        }
    }

    /**
     * 群组数据更新回调
     * @param group 最新群组数据
     */
    private void onGroupUpdated(@NotNull Group group) {
        // firstUpdate is read before bind, while the facade has not yet held a group.
        boolean firstUpdate = groupFacade.getGroup() == null;
        adViewModel.recordLastAccessedGroupActivity(group.getActivity());
        // 绑定数据到Facade
        groupFacade.bind(group, subgroupGid);
        // A group that is invisible, or that needs a newer app version, closes the screen; in the
        // version case the update screen is opened with the group's name.
        if (!groupFacade.isVisible() || groupFacade.isClientOutOfDate()) {
            finish();
            if (groupFacade.isClientOutOfDate()) {
                UpdateAppActivity.launchFromGroup(this, groupFacade.getName());
            }
            return;
        }
        // Runs once per activity: records entry to the events tab, where the pager starts, reveals
        // the options panel hidden in setupContentViews, and starts listening to EventCenter,
        // which onDestroy stops.
        if (firstUpdate) {
            // 进入事件选项卡
            groupViewModel.enterEventsTab(groupGid, group.getActivity());
            // 显示选项面板
            findViewById(R.id.options_panel).setVisibility(View.VISIBLE);
            EventCenter.getInstance().addEventListener(this);
        }
        // 设置标题（区分主群组/子群组）
        if (groupFacade.isSubgroup()) {
            // Subgroup titles combine the group name and the subgroup through SpannableGroupName;
            // main groups use the plain name.
            setTitle(SpannableGroupName.get(this, group.getName(), groupFacade.getSubgroup()));
        } else {
            setTitle(group.getName());
        }
        // These run on every update, so the image, counts, FAB state and observers follow changes
        // to permissions or names.
        updateImageView();
        updateOptionsPanel();
        updateFab();
        notifyGroupUpdated(this, groupFacade);
    }

    /**
     * 点击头像，展示照片菜单
     */
    private void onImageClick() {
        // Only users with MANAGE_SETTINGS get the photo menu; the same permission is checked again
        // before picking and again before uploading.
        if (groupFacade.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            PhotoMenu.showChangePhotoMenu(this, new PhotoMenu.OnPhotoMenuSelectedListener() {
                @Override
                public void onChoosePhoto() {
                    ePickPhoto(false);
                }

                @Override
                public void onRemovePhoto() {

                }

                @Override
                public void onTakePhoto() {
                    ePickPhoto(true);
                }
            });
        }
    }

    /**
     * 点击成员按钮，进入群组成员页
     */
    private void onMembersClick() {
        // Passes the raw subgroupGid, which is null on main group views.
        GroupMembersActivity.launch(this, groupGid, subgroupGid);
    }

    /**
     * 点击通知按钮，进入推送设置页
     */
    private void onNotificationsClick() {
        // A subgroup opens its detail screen titled "Main - Sub", for example "Club - Juniors". A
        // main group with visible subgroups opens the overview, and a main group without any opens
        // its own detail screen with a null subgroup id.
        if (groupFacade.isSubgroup()) {
            String title = groupFacade.getMainGroupName() + " - " + groupFacade.getName();
            startActivity(ComposeHostActivity.createIntent(this, new BellenorRoute.GroupPushSettingsDetail(groupGid, title, subgroupGid)));
        } else if (groupFacade.getVisibleSubgroupsCount() > 0) {
            // 显示主群组和子群组的推送设置
            startActivity(ComposeHostActivity.createIntent(this, new BellenorRoute.GroupPushSettingOverview(groupGid)));
        } else {
            startActivity(ComposeHostActivity.createIntent(this, new BellenorRoute.GroupPushSettingsDetail(groupGid, groupFacade.getName(), null)));
        }
    }

    /**
     * 相册/相机选择图片后，更新头像
     * @param uri 图片uri
     */
    private void onPhotoPicked(Uri uri) {
        // Uploads the image behind a progress indicator, using the group use case on the main
        // group and the subgroup use case otherwise; a failure is shown as an error toast.
        if (groupFacade.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            withSimpleProgress(TextUtils.isEmpty(subgroupGid)
                    ? ChangeGroupUseCase.Companion.changeImage(groupGid, uri)
                    : ChangeSubgroupUseCase.Companion.changeImage(groupGid, subgroupGid, uri))
                    .onFailure(ToastHelper::toastError);
        }
    }

    /**
     * 点击设置按钮，进入群组设置页
     */
    private void onSettingsClick() {
        // Main groups open the Compose settings route; subgroups open SubgroupSettingsActivity
        // with both ids.
        Intent intent = null;
        if (TextUtils.isEmpty(subgroupGid)) {
            // 对于主群组，进入 Compose Settings
            intent = ComposeHostActivity.createIntent(this, new BellenorRoute.GroupSettings(groupGid));
        } else {
            // 对于子群组，进入子群组设置页
            intent = SubgroupSettingsActivity.createIntent(this, groupGid, subgroupGid);
        }
        startActivity(intent);
    }

    /**
     * 点击子群组按钮，进入子群组页
     */
    private void onSubgroupsClick() {
        // Always opens the main group's subgroup list; updateOptionsPanel hides this button on
        // subgroup views.
        startActivity(ComposeHostActivity.createIntent(this, new BellenorRoute.ViewSubgroups(groupGid, true)));
    }

    /**
     * 触发图片选择（拍照/相册）
     * @param fromCamera 是否拍照
     */
    private void ePickPhoto(boolean fromCamera) {
        if (groupFacade.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            if (fromCamera) {
                // 1024 × 576 is a 16:9 size (dividing both by 64 gives 16 and 9), matching the
                // ratio passed alongside it.
                selectMediaLauncher.takePhoto(true, 1024, 576, 16, 9);
            } else {
                selectMediaLauncher.selectFromAlbum(true, 1024, 576, 16, 9);
            }
        }
    }

    /**
     * 获取群组图片加载器
     * @return ImageLoader
     */
    private ImageLoader getImageLoader() {
        // Created lazily on first use, then reused for the header image and the floating widget.
        if (imageLoader == null) {
            imageLoader = new ImageLoader(this);
        }
        return imageLoader;
    }

    /**
     * 获取ActionBar尺寸（用于边到边布局）
     * @return 尺寸
     */
    private int getActionBarSize() {
        // Stays 0 if the theme does not resolve actionBarSize; otherwise the dimension is
        // converted to pixels, so 56 dp on a density-3 screen gives 168 px.
        int actionBarSize = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return actionBarSize;
    }

    /**
     * 获取默认颜色（资源颜色）
     * @return 颜色值
     */
    private int getDefaultImageColor() {
        // The fallback color handed to the image loader when no subgroup color applies, which is
        // on main group views.
        return getResources().getColor(R.color.md_theme_extended_beige);
    }

    /**
     * 设置收藏图标状态
     * @param isFavorite 是否已收藏
     */
    private void setFavorite(boolean isFavorite) {
        if (favoriteIcon != null) {
            // A filled star marks a favorite; otherwise the outlined star is shown.
            favoriteIcon.setImageResource(isFavorite ? R.drawable.baseline_star_black_24 : R.drawable.baseline_star_border_black_24);
        }
    }

    /**
     * 初始化内容视图，绑定图标点击事件等
     */
    private void setupContentViews() {
        // Binds the header views and the FAB and widget listeners. The FAB starts disabled and the
        // options panel hidden until the first group update runs updateFab and reveals the panel.
        appBar = findViewById(R.id.app_bar);
        groupImageView = findViewById(R.id.group_image);
        membersButton = findViewById(R.id.button_members);
        subgroupsButton = findViewById(R.id.button_subgroups);
        viewPager = findViewById(R.id.viewpager);
        floatingWidgetLayout = findViewById(R.id.floating_widget_layout);
        floatingWidgetLayout.setFabDisabled(true);
        floatingWidgetLayout.setOnFabClickListener(v -> onFabClick());
        floatingWidgetLayout.setOnWidgetClickListener(new FloatingWidgetLayout.OnWidgetClickListener() {
            @Override
            public void onCollapseClick() {
                widgetViewModel.collapseWidget();
            }

            @Override
            public void onExpansionClick() {
                widgetViewModel.expandWidget();
            }

            @Override
            public void onItemClick(@NonNull FloatingWidgetItem item) {
                // User taps pass true here, while the automatic onboarding expansion in
                // onFloatingWidgetChanged passes false.
                new GroupFloatingWidgetItemClickAction(GroupActivity.this, item, true).execute();
            }
        });
        floatingWidgetLayout.setOnAnimationEndListener(visible -> {
            // Reports when the widget's show or hide animation finishes, and whether it ended
            // visible.
            widgetViewModel.reportAnimationEnd(visible);
        });
        notificationIcon = findViewById(R.id.button_notifications);
        notificationIcon.setOnClickListener(v -> onNotificationsClick());
        favoriteIcon = appBar.findViewById(R.id.icon_favorite);
        favoriteIcon.setOnClickListener(v -> onFavoriteIconClick());
        groupImageView.setOnClickListener(v -> onImageClick());
        membersButton.setOnClickListener(v -> onMembersClick());
        subgroupsButton.setOnClickListener(v -> onSubgroupsClick());

        findViewById(R.id.options_panel).setVisibility(View.GONE);
        findViewById(R.id.button_settings).setOnClickListener(v -> onSettingsClick());
        // Starts with the outlined star until the favorite observer reports a value.
        setFavorite(false);
    }

    /**
     * 初始化选项卡（事件、帖子、支付、投票、文件、募捐）
     */
    private void setupTabs() {
        // Titles are chosen by position. Main groups get five tabs (events, posts, payments,
        // polls, files) and subgroups get four; the fundraising tab is added later by
        // updateFundraisingTab.
        tabsAdapter = new FragmentTabsAdapter(this, getSupportFragmentManager(), viewPager, true) {
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case PAGE_EVENTS:
                        return getString(R.string.home_tab_events);
                    case PAGE_POSTS:
                        return getString(R.string.home_tab_posts);
                    case PAGE_PAYMENTS:
                        return getString(R.string.home_tab_payments);
                    case PAGE_POLLS:
                        return getString(R.string.home_tab_polls);
                    case PAGE_FILES: {
                        if (TextUtils.isEmpty(subgroupGid)) {
                            return getString(R.string.group_tab_files);
                        } else {
                            return getString(R.string.fundraising_title);
                        }
                    }
                    case PAGE_FUNDRAISING: {
                        return getString(R.string.fundraising_title);
                    }
                }
                // Any other position gets an empty title.
                return "";
            }
        };
        tabsAdapter.addTab(GroupSpondsFragment.class, null);
        tabsAdapter.addTab(GroupPostPagingPlainFragment.class, null);
        tabsAdapter.addTab(GroupPostPagingPaymentFragment.class, null);
        tabsAdapter.addTab(GroupPostPagingPollFragment.class, null);
        // Files exist only on the main group, so on subgroups the tab count stays at four.
        if (TextUtils.isEmpty(subgroupGid)) {
            tabsAdapter.addTab(GroupRootResourcesFragment.class, null);
        }
        viewPager.setAdapter(tabsAdapter);

        tabLayout = findViewById(R.id.tab_layout);
        // Links the tab strip to the pager whose adapter was just set, so the strip's titles come
        // from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The group's activity value is null until the first update binds the facade.
                String groupActivity = groupFacade.getGroup() == null ? null : groupFacade.getGroup().getActivity();
                // Only positions 0, 1, 2 and 5 are recorded; polls (3) and files (4) log nothing.
                if (position == 0) {
                    // 记录进入事件选项卡
                    groupViewModel.enterEventsTab(groupGid, groupActivity);
                } else if (position == 1) {
                    // 记录进入帖子选项卡
                    groupViewModel.enterPostsTab(groupGid, groupActivity);
                } else if (position == 2) {
                    // 记录进入支付选项卡
                    BellenorAnalytics.getInstance().enterPaymentsTab(false);
                } else if (position == 5) {
                    // 记录进入募捐选项卡
                    groupViewModel.enterFundraisingTab(groupGid, groupActivity);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Applies EXTRA_PAGE from the launch intent now that the adapter exists.
        switchPage(getIntent());
    }

    /**
     * 根据intent参数切换到指定选项卡
     * @param intent 导航intent
     */
    private void switchPage(Intent intent) {
        // Applies EXTRA_PAGE 200 ms later and skips it if the activity is finishing or destroyed.
        // Only pages from 1 to count − 1 are used, so 0 leaves the default events tab, and a page
        // beyond the tabs present at that moment, such as 5 before the fundraising tab has been
        // added, is dropped.
        if (intent.hasExtra(EXTRA_PAGE)) {
            int page = intent.getIntExtra(EXTRA_PAGE, PAGE_EVENTS);
            viewPager.postDelayed(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    if (page > 0 && page < tabsAdapter.getCount()) {
                        // 切换到指定选项卡
                        viewPager.setCurrentItem(page);
                    }
                }
            }, 200);
        }
    }

    /**
     * 更新FAB状态（是否禁用）
     * 根据权限动态启用创建菜单
     */
    private void updateFab() {
        // The FAB is enabled when any of the permissions behind onFabClick's options holds, or
        // when a campaign can be created.
        boolean enabled = groupFacade.hasPermission(GroupPermission.PUBLISH_EVENTS)
                || groupFacade.hasPermission(GroupPermission.PUBLISH_POSTS)
                || groupFacade.hasPermission(GroupPermission.PUBLISH_POLLS)
                || groupFacade.hasPermission(GroupPermission.PUBLISH_PAYMENTS)
                || groupFacade.hasPermission(GroupPermission.MANAGE_FILES)
                || FrcPermissionHelper.canCreate(groupFacade.getGroup());
        floatingWidgetLayout.setFabDisabled(!enabled);
    }

    /**
     * 更新募捐选项卡可见性
     * @param availability 募捐可用性数据
     */
    private void updateFundraisingTab(FundraisingAvailability availability) {
        // Shows the tab only on the main group, and only for a non-null availability with visible
        // campaigns; containsTab keeps repeated updates from adding it twice, and every other case
        // removes it.
        boolean visible = availability != null && availability.isCampaignVisible();
        boolean isParentGroup = TextUtils.isEmpty(subgroupGid);
        if (visible && isParentGroup) {
            // 如果选项卡不存在，添加
            if (!tabsAdapter.containsTab(GroupNewFundraisingFragment.class)) {
                Bundle bundle = new Bundle();
                bundle.putString("group_gid", groupGid);
                tabsAdapter.addTab(GroupNewFundraisingFragment.class, bundle);
            }
        } else {
            // 否则移除
            tabsAdapter.removeTab(GroupNewFundraisingFragment.class);
        }
    }

    /**
     * 更新群组头像视图
     */
    private void updateImageView() {
        // The tracker gets the current URL first; then the subgroup's own color, or the default
        // color on main groups, is passed as the fallback color.
        imageUrlTracker.set(groupFacade.getImageUrl());
        Subgroup subgroup = groupFacade.getSubgroup();
        int color = subgroup != null ? subgroup.getColor() : getDefaultImageColor();
        loadGroupImage(color);
    }

    /**
     * 更新选项面板（成员按钮、子群组按钮）
     */
    private void updateOptionsPanel() {
        // The count is passed twice, once to select the plural form and once as the format
        // argument, so 12 members uses the form for 12 with 12 inserted. A count of 0 or less
        // shows the generic title.
        Resources resources = getResources();
        // 成员按钮文字
        int members = groupFacade.getMembersCount(true);
        if (members > 0) {
            membersButton.setText(resources.getQuantityString(R.plurals.group_x_members, members, members));
        } else {
            membersButton.setText(R.string.general_title_members);
        }
        // 子群组按钮文字
        if (groupFacade.isSubgroup()) {
            // Subgroups have no nested subgroups, so the button is hidden; the main group shows
            // its visible subgroup count, or the plain label when that count is 0.
            subgroupsButton.setVisibility(View.GONE);
        } else {
            subgroupsButton.setVisibility(View.VISIBLE);
            int subgroups = groupFacade.getVisibleSubgroupsCount();
            if (subgroups > 0) {
                subgroupsButton.setText(resources.getQuantityString(R.plurals.x_subgroups, subgroups, subgroups));
            } else {
                subgroupsButton.setText(R.string.group_subgroups);
            }
        }
    }

    /**
     * 注册图片选择启动器
     */
    private void registerLaunchers() {
        // The chosen image's URL string is parsed into a Uri and uploaded by onPhotoPicked;
        // returning Unit satisfies the Kotlin callback type.
        selectMediaLauncher = new SelectSingleImageLauncher(this, image -> {
            onPhotoPicked(Uri.parse(image.getUrl()));
            return Unit.INSTANCE;
        });
    }
}
