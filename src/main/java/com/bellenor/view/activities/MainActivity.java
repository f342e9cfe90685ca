/*
 * Runs the app's main screen: a bottom navigation bar whose five indices each map to one newly
 * created fragment, swapped into a single container. Tab changes come from bar taps, from incoming
 * intents and broadcasts whose MIME type names a kind of content, and from events delivered
 * through the event center. Each of these goes through selectFragment, which keeps
 * activePagePosition, activeFragment, the bar selection and the container background in step.
 * onCreate wires view models, result launchers and observers for session state, profile analytics
 * and fundraising availability. onDestroy unregisters the event listener and clears in-memory
 * caches. Dialogs for group invites, account merges, time zone warnings and created series open on
 * top of whichever tab is active.
 */
package com.bellenor.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.bellenor.ad.AdManagerKt;
import com.bellenor.app.AppConfig;
import com.bellenor.app.Cleaner;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.loaders.SingletonLoaders;
import com.bellenor.model.OnboardingResult;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.persist.CommonPreferences;
import com.bellenor.router.Router;
import com.bellenor.sdk.domain.eventbus.CampaignCreatedEvent;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.PromoteAppInGroupEvent;
import com.bellenor.sdk.domain.eventbus.SeriesCreatedEvent;
import com.bellenor.sdk.domain.eventbus.UserCreatedBellenorEvent;
import com.bellenor.sdk.domain.eventbus.WonMatchPollEvent;
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability;
import com.bellenor.sdk.domain.model.group.GroupInvite;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.sdk.domain.usecase.chat.UnarchiveChatThreadsUseCase;
import com.bellenor.sdk.platform.AppStateMonitor;
import com.bellenor.sdk.ui.cache.GlobalCache;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.sdk.ui.viewmodel.fundraising.FundraisingAvailabilityViewModel;
import com.bellenor.sdk.ui.viewmodel.session.SessionViewModel;
import com.bellenor.sdk.util.eventbus.EventBus;
import com.bellenor.bellenor.R;
import com.bellenor.bellenor.databinding.ActivityMainBinding;
import com.bellenor.utils.IntercomHelper;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.UriUtils;
import com.bellenor.view.actions.chain.MainPageActionChain;
import com.bellenor.view.activities.flows.CreateGroupFlow;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.fragments.ActivitiesFragment;
import com.bellenor.view.fragments.AppBarFragment;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.bellenor.view.fragments.GroupsFragment;
import com.bellenor.view.fragments.HomeFragment;
import com.bellenor.view.fragments.fundraising.FundraisingFragment;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.SignupGroupFlowLauncher;
import com.bellenor.view.ktx.MainActivityForegroundTracker;
import com.bellenor.view.widgets.MainNavigationBar;
import com.bellenor.vm.AdViewModel;
import com.bellenor.vm.FloatingWidgetViewModel;

import java.util.Set;

import kotlin.Unit;
import dagger.hilt.android.EntryPointAccessors;

/** Main activity with bottom navigation. */
public class MainActivity extends SplashAdsActivity implements EventListener {

    /**
     * Request code for the merge accounts screen, which is started with startActivityForResult;
     * onActivityResult matches on it before showing the success dialog.
     */
    private static final int REQUEST_MERGE_ACCOUNTS = 1004;

    /**
     * Tab indices shared by the bottom bar and selectFragment; invokeSelectNavIndex maps a tapped
     * index back to one of these and ignores any other value.
     */
    private static final int NAV_INDEX_HOME = 0;
    private static final int NAV_INDEX_NOTIFICATIONS = 1;
    private static final int NAV_INDEX_GROUPS = 2;
    private static final int NAV_INDEX_MESSAGES = 3;
    private static final int NAV_INDEX_FUNDRAISING = 4;

    /**
     * Inflated at the start of onCreate, before anything reads binding fields such as confetti,
     * mainTabsBar or logoIcon.
     */
    private ActivityMainBinding binding;
    private MainNavigationBar mainNavigationBar;
    private ImageLoader imageLoader;
    private SessionViewModel sessionViewModel;
    private AdViewModel adViewModel;
    /**
     * Assigned in onCreate; null before then.
     */
    public FloatingWidgetViewModel floatingWidgetViewModel;

    /**
     * Fragment container, looked up after initializeBaseViews; selectFragment sets its background
     * and the insets listener gives it top padding, and both check it for null first.
     */
    private View containerView;

    /**
     * -1 means no tab yet, so the first selectFragment call always differs from it and proceeds;
     * afterwards it holds the index last passed to selectFragment.
     */
    private int activePagePosition = -1;
    /**
     * Fragment built by the last selectFragment call, or null after an unknown index; callers cast
     * it only after an instanceof check.
     */
    private AppBarFragment activeFragment;

    // Whether the time zone warning dialog is currently displayed.
    private boolean travelingAlerting;

    /**
     * Registered in onCreate, because the activity result API requires registration before the
     * activity is started; viewGroupInvitation launches this one and
     * launchSignupGroupFlowFromDeepLink launches the next.
     */
    private ActivityResultLauncher<Intent> confirmGroupInviteLauncher;
    private ActivityResultLauncher<Intent> signupGroupFlowLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Members are injected before super.onCreate, so they are in place before any base class
        // setup runs.
        EntryPointAccessors.fromApplication(this, MainActivity_GeneratedInjector.class).injectMainActivity(this);
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must follow setContentView, because it hooks into binding.logoIcon to decide when the
        // postponed enter transition starts.
        prepareSplashSharedElementTransition();

        initializeBaseViews(false, false);
        containerView = findViewById(R.id.container);
        // Installs the insets listener only after containerView is known, because the listener
        // pads that view.
        adaptEdgeToEdge();

        // View models are scoped to this activity, so they outlive configuration changes that
        // recreate the activity instance.
        ViewModelProvider provider = new ViewModelProvider(this);
        sessionViewModel = provider.get(SessionViewModel.class);
        adViewModel = provider.get(AdViewModel.class);
        floatingWidgetViewModel = provider.get(FloatingWidgetViewModel.class);

        confirmGroupInviteLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::invokeGroupInviteResult
        );

        signupGroupFlowLauncher = SignupGroupFlowLauncher.register(this, this);

        // Login work runs in this activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed first.
        IntercomHelper.login(LifecycleOwnerKt.getLifecycleScope(this));

        // If the confetti animation is cancelled, jumping to progress 1 leaves the view on its
        // last frame instead of stopping partway through.
        binding.confetti.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                binding.confetti.setProgress(1.0f);
            }
        });

        mainNavigationBar = binding.mainTabsBar;
        // Bar taps go through invokeSelectNavIndex, so they follow the same path as the click
        // handler methods below.
        mainNavigationBar.setOnItemClickListener(this::invokeSelectNavIndex);

        MainPageActionChain.buildLaunchChain(this).start();

        // Register event listener
        EventCenter.getInstance().addEventListener(this);

        // Opens the home tab when no fragment has been chosen yet; selectFragment also marks it in
        // the bar and sets the home background.
        if (activeFragment == null) {
            selectFragment(NAV_INDEX_HOME);
        }

        // The fundraising tab appears only while availability reports a visible campaign; see
        // updateFundraisingTab.
        provider.get(FundraisingAvailabilityViewModel.class).observeAvailability(
                this,
                this::invokeOnFundraisingAvailability
        );

        // Converting the profile flow to LiveData means analytics updates are delivered only while
        // this activity is at least started.
        FlowLiveDataConversions.asLiveData(SessionManager.INSTANCE.getMyProfileFlow())
                .observe(this, myProfile -> applyAnalyticsProfile(myProfile));

        // Replaces the default back behaviour: depending on the ad view model, the activity either
        // finishes or the whole task is sent to the background.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                adViewModel.shouldDisplaySplashAd().onSuccess(needDisplaySplashAd -> {
                    AdManagerKt.getGamLogger().logi("MainActivity onBackPressed, needDisplaySplashAdvert=" + needDisplaySplashAd);
                    // Finishing ends this activity, so a later launch creates it again;
                    // moveTaskToBack keeps it and its state alive.
                    if (needDisplaySplashAd) {
                        MainActivity.this.finish();
                    } else {
                        // Move the current task to the background, similar to pressing Home.
                        MainActivity.this.moveTaskToBack(true);
                    }
                    // The callback is a Kotlin function type, so it must return Unit.
                    return Unit.INSTANCE;
                });
            }
        });

        // A LOGGED_OUT state sends the user to LaunchActivity and finishes this activity; see
        // handleSessionState.
        sessionViewModel.observeSessionState(this::invokeOnSessionState);

        new MainActivityForegroundTracker(this).startTrack();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents delivered to the running instance get the same tab switching, onboarding
        // follow-up and routing that handleIntent applies.
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with resume in onPause; onReceiveBroadcast launches the server offline dialog
        // only while it is not suspended.
        ServerOfflineDialogActivity.suspend();

        // Check if a traveling dialog need to be shown
        checkTraveling();
    }

    @Override
    public void onPause() {
        super.onPause();

        ServerOfflineDialogActivity.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Remove event listener
        EventCenter.getInstance().removeEventListener(this);

        // Save any pending analytics data
        BellenorAnalytics.getInstance().flush();

        // Clear bitmaps in memory
        ImageLoader.clearMemory(this);

        // Clear loaders cache
        SingletonLoaders.clearMemoryCache();

        // Clear global cache
        GlobalCache.clear();

        Cleaner.start();
    }

    /**
     * Built on the first call, and the same instance is returned on later calls.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }

        return imageLoader;
    }

    @Override
    public void onSessionReset() {

    }

    @Override
    public void onSessionExit() {

    }

    @Override
    public void onEvent(@NonNull Event event) {
        // Events that arrive while the activity is finishing are dropped, so no screens or dialogs
        // are started from a closing activity.
        if (isFinishing()) {
            return;
        }

        // Each case casts the event to the class matching its type; an event whose class does not
        // match its type would throw ClassCastException.
        switch (event.type()) {
            case WON_MATCH_POLL:
                WonMatchPollEvent wonMatchPollEvent = (WonMatchPollEvent) event;

                // Launch match poll winner activity
                Lifecycle.State state = getLifecycle().getCurrentState();
                // The winner screen starts only when the activity is at least STARTED; an event
                // received in the background is dropped, not queued.
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    Intent intent = MatchPollWinnerActivity.createIntent(this, wonMatchPollEvent.getWonMatchPoll());
                    startActivity(intent);
                }
                break;
            case SERIES_CREATED:
                // Switches home to its series sub tab only if home is already the active tab; this
                // never changes the main tab.
                if (activeFragment instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) activeFragment;
                    homeFragment.navigateToSpondsTab(false);
                }

                // UserCreatedBellenorEvent is posted here directly, or later when the
                // SeriesCreatedDialog is dismissed. Each path posts it once.
                if (AppConfig.NO_PROMOTION) {
                    EventBus.post(new UserCreatedBellenorEvent());
                } else {
                    SeriesCreatedEvent creatEvent = (SeriesCreatedEvent) event;
                    // Runs after 500 ms on the main thread; invokeOnSeriesCreated checks
                    // isFinishing again, because the activity may close during the wait.
                    com.bellenor.Runtime.postToMainThread(500L /* Wait for 500ms */, () -> invokeOnSeriesCreated(creatEvent));
                }
                break;
            case PROMOTE_APP_IN_GROUP:
                PromoteAppInGroupEvent promoteInGroupEvent = (PromoteAppInGroupEvent) event;
                promoteAppInGroup(promoteInGroupEvent.getGroupId());
                break;
            case DISPLAY_CONFETTI:
                playWidgetConfetti();
                break;
            case COMPAT_EVENT:
                Object wrappedCompat = ((CompatEvent) event).getWrapped();
                // Only a wrapped CampaignCreatedEvent reacts here; selectFragment does nothing if
                // fundraising is already the active tab.
                if (wrappedCompat instanceof CampaignCreatedEvent) {
                    selectFragment(NAV_INDEX_FUNDRAISING);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean getNeedToAdaptEdgeToEdge() {
        return false;
    }

    @NonNull
    @Override
    public ActivityMainBinding getBinding() {
        return binding;
    }

    @NonNull
    @Override
    public IntentFilter getBroadcastIntentFilter() {
        // Extends the base filter so both app actions reach onReceiveBroadcast along with the
        // actions the base class registers.
        IntentFilter filter = super.getBroadcastIntentFilter();
        filter.addAction("com.bellenor.bellenor.broadcast.server_unavailable");
        filter.addAction("com.bellenor.bellenor.broadcast.switch_home_page");

        return filter;
    }

    @Override
    public void onReceiveBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("com.bellenor.bellenor.broadcast.server_unavailable".equals(action)) {
            // Needs all three: no offline dialog already active, not suspended (onResume suspends
            // it), and the app in the foreground. Example: a broadcast while this activity is
            // resumed finds the dialog suspended and shows nothing.
            if (!ServerOfflineDialogActivity.isActive()
                    && !ServerOfflineDialogActivity.isSuspended()
                    && isRunningInForeground()) {
                ServerOfflineDialogActivity.launch(this);
            }
        } else if ("com.bellenor.bellenor.broadcast.switch_home_page".equals(action)) {
            trySwitchTab(intent);
        } else {
            // Any other action goes to the base class, which registered it in its part of the
            // filter.
            super.onReceiveBroadcast(intent);
        }
    }

    /**
     * Runs in order: tab switch, onboarding follow-up, then routing; returns true only when
     * Router.route returns more than zero.
     */
    public boolean handleIntent(Intent intent) {
        trySwitchTab(intent);

        // Try handle onboarding result
        tryExecuteNewOnboardingTailTask(intent);

        return Router.route(this, intent) > 0;
    }

    /**
     * Replaces whatever fills the container, so at most one tab fragment is attached there; a null
     * fragment from an unknown index leaves the container unchanged.
     */
    private void pushFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (transaction == null) {
            return;
        }

        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets tab switches from broadcasts and events go through even
        // after state is saved; the trade-off is that the change can be lost if the activity is
        // later restored.
        transaction.commitAllowingStateLoss();
    }

    private void trySwitchTab(@NonNull Intent intent) {
        // May be null; it is read only for the post types below.
        Uri uri = intent.getData();

        String type = intent.getType();
        // Intents without a MIME type change no tab.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "vnd.android.cursor.dir/com.bellenor.bellenor/post_comment":
            case "vnd.android.cursor.dir/com.bellenor.bellenor/post":
                // The post_type query parameter picks the home sub tab: poll goes to polls,
                // payment goes to payments, and every other value fromProtocolString returns goes
                // to plain posts.
                PostType postType = PostType.fromProtocolString(uri == null ? null : UriUtils.getQueryParameter(uri, "post_type"));
                switch (postType) {
                    case POLL:
                        navToPollsTab();
                        break;
                    case PAYMENT:
                        navToPaymentsTab();
                        break;
                    default:
                        navToPostsTab();
                        break;
                }
                break;
            case "vnd.android.cursor.dir/com.bellenor.bellenor/chat_thread":
                navToChatTab();
                break;
            case "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_comment":
            case "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor":
                navToSpondsTab();
                break;
            case "vnd.android.cursor.dir/com.bellenor.bellenor/activity_summary":
                navToNotificationsTab();
                break;
            case "vnd.android.cursor.dir/com.bellenor.bellenor/group":
            case "vnd.android.cursor.dir/com.bellenor.bellenor/membership":
                navToGroupsTab();
                break;
            case "vnd.android.cursor.dir/com.bellenor.bellenor/subscription":
            case "vnd.android.cursor.dir/com.bellenor.bellenor/payment":
                navToPaymentsTab();
                break;
            case "vnd.android.cursor.dir/com.bellenor.bellenor/poll":
                navToPollsTab();
                break;
            case "vnd.android.cursor.dir/com.bellenor.bellenor/fr_campaign":
                navToCampaignsTab();
                break;
            default:
                break;
        }
    }

    /**
     * Selects home, then moves HomeFragment to its plain posts sub tab. If home was already
     * active, selectFragment returns false, but activeFragment is still that HomeFragment, so the
     * sub tab still switches.
     */
    public void navToPostsTab() {
        selectFragment(NAV_INDEX_HOME);

        if (activeFragment instanceof HomeFragment) {
            ((HomeFragment) activeFragment).navigateToPostsTab(PostType.PLAIN, false);
        }
    }

    public void navToPollsTab() {
        selectFragment(NAV_INDEX_HOME);

        if (activeFragment instanceof HomeFragment) {
            ((HomeFragment) activeFragment).navigateToPostsTab(PostType.POLL, false);
        }
    }

    public void navToPaymentsTab() {
        selectFragment(NAV_INDEX_HOME);

        if (activeFragment instanceof HomeFragment) {
            ((HomeFragment) activeFragment).navigateToPostsTab(PostType.PAYMENT, false);
        }
    }

    public void navToGroupsTab() {
        // Only a repeat request while groups is already active scrolls it to the top; otherwise a
        // new GroupsFragment replaces the current tab.
        if (!selectFragment(NAV_INDEX_GROUPS)) {
            if (activeFragment instanceof GroupsFragment) {
                ((GroupsFragment) activeFragment).scrollToTop();
            }
        }
    }

    public void navToChatTab() {
        selectFragment(NAV_INDEX_MESSAGES);
    }

    public void navToNotificationsTab() {
        selectFragment(NAV_INDEX_NOTIFICATIONS);
    }

    public void navToSpondsTab() {
        selectFragment(NAV_INDEX_HOME);

        if (activeFragment instanceof HomeFragment) {
            ((HomeFragment) activeFragment).navigateToSpondsTab(false);
        }
    }

    public void navToCampaignsTab() {
        // Returns silently when Me.supportCampaign() is false, so deep links to campaigns do
        // nothing for such users.
        if (!Me.supportCampaign()) {
            return;
        }

        if (activePagePosition != NAV_INDEX_FUNDRAISING
                || !(activeFragment instanceof FundraisingFragment)) {
            selectFragment(NAV_INDEX_FUNDRAISING);
        }
    }

    /**
     * A home tap also asks the session view model to pull activities, even when home is already
     * selected and no fragment changes.
     */
    public void onHomeClick(View view) {
        sessionViewModel.pullActivities();

        selectFragment(NAV_INDEX_HOME);
    }

    public void onActivitiesClick(View view) {
        selectFragment(NAV_INDEX_NOTIFICATIONS);
    }

    public void onGroupsClick(View view) {
        selectFragment(NAV_INDEX_GROUPS);
    }

    public void onMessagesClick(View view) {
        selectFragment(NAV_INDEX_MESSAGES);
    }

    public void onFundraisingClick(View view) {
        selectFragment(NAV_INDEX_FUNDRAISING);
    }

    /**
     * Bar callback; passes null for the view because the click handlers do not use it.
     */
    private void invokeSelectNavIndex(int index) {
        switch (index) {
            case NAV_INDEX_HOME:
                onHomeClick(null);
                break;
            case NAV_INDEX_NOTIFICATIONS:
                onActivitiesClick(null);
                break;
            case NAV_INDEX_GROUPS:
                onGroupsClick(null);
                break;
            case NAV_INDEX_MESSAGES:
                onMessagesClick(null);
                break;
            case NAV_INDEX_FUNDRAISING:
                onFundraisingClick(null);
                break;
            default:
                break;
        }
    }

    public void launchSignupGroupFlowFromDeepLink(String deepLink) {
        Intent intent = SignupGroupFlowLauncher.createDeepLinkIntent(this, deepLink);
        // Uses the launcher registered in onCreate, so the result goes to the handler that
        // SignupGroupFlowLauncher.register set up.
        signupGroupFlowLauncher.launch(intent);
    }

    /**
     * Returns false and changes nothing when position is already active. Otherwise it updates the
     * bar, builds a new fragment, swaps it in and sets the background. Example: going from groups
     * (2) to home (0) creates a new HomeFragment on the secondary background; a second call with 0
     * returns false and keeps that fragment and its state.
     */
    private boolean selectFragment(int position) {
        if (activePagePosition == position) {
            return false;
        }

        int oldSelectedIndex = activePagePosition;
        activePagePosition = position;
        if (mainNavigationBar != null) {
            mainNavigationBar.setSelectedIndex(position);
        }

        switch (position) {
            case NAV_INDEX_HOME:
                // A new instance every time, so a tab starts fresh after each switch away and
                // back.
                activeFragment = new HomeFragment();
                break;
            case NAV_INDEX_NOTIFICATIONS:
                activeFragment = new ActivitiesFragment();
                break;
            case NAV_INDEX_GROUPS:
                activeFragment = new GroupsFragment();
                break;
            case NAV_INDEX_MESSAGES:
                activeFragment = new ChatThreadsFragment();
                break;
            case NAV_INDEX_FUNDRAISING:
                activeFragment = new FundraisingFragment();
                break;
            default:
                // For an unknown index activeFragment becomes null, which pushFragment ignores,
                // while activePagePosition still stores that index.
                activeFragment = null;
                break;
        }

        pushFragment(activeFragment);

        if (containerView != null) {
            // Home uses the secondary background colour; every other tab uses the primary one.
            if (position == NAV_INDEX_HOME) {
                containerView.setBackgroundColor(getColor(R.color.background_secondary));
            } else {
                containerView.setBackgroundColor(getColor(R.color.background_primary));
            }
        }

        onPageSelected(position, oldSelectedIndex);

        return true;
    }

    private void onPageSelected(int position, int oldPosition) {

    }

    private void playWidgetConfetti() {
        // Skipped when AppConfig.isUiautoFlavor() returns true.
        if (AppConfig.isUiautoFlavor()) {
            return;
        }

        // Starts after 400 ms with one repeat, so the explosion plays twice; if it is cancelled,
        // the listener from onCreate leaves it on its last frame.
        binding.confetti.postDelayed(() -> {
            binding.confetti.setAnimation(R.raw.confetti_explode);
            binding.confetti.setRepeatCount(1);
            binding.confetti.playAnimation();
        }, 400L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_MERGE_ACCOUNTS) {
            if (resultCode == RESULT_OK) {
                // The name extra may be missing; StringUtils.notNull then supplies a non-null
                // value for the message format.
                String profileName = data == null ? null : data.getStringExtra("merge_profile_name");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle(R.string.account_merged_successfully_title);
                builder.setMessage(getString(R.string.account_merged_successfully_description, StringUtils.notNull(profileName)));
                builder.setPositiveButton(R.string.general_ok, null);
                builder.show();
            }
        }
    }

    private void invokeGroupInviteResult(ActivityResult result) {
        // Only RESULT_OK reaches the dialog; cancelled or other results show nothing.
        if (result.getResultCode() == RESULT_OK) {
            displayNewMemberDialog(result.getData());
        }
    }

    private void displayNewMemberDialog(Intent data) {
        if (data == null) {
            return;
        }

        String groupName = data.getStringExtra("group_name");
        String groupGid = data.getStringExtra("group_gid");
        // Both extras are required: the name fills the message and the gid drives the view group
        // button.
        if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupGid)) {
            return;
        }

        new MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.group_invite_confirmation_title, groupName))
                .setNegativeButton(R.string.general_close, null)
                .setPositiveButton(R.string.group_invite_confirmation_view_group_label,
                        (dialog, which) -> onViewGroupClick(groupGid, dialog))
                .create()
                .show();
    }

    private void onViewGroupClick(String groupGid, DialogInterface dialog) {
        startActivity(GroupDetailsActivity.createIntent(this, groupGid, null));
        // The group screen is started first, then the dialog is dismissed.
        dialog.dismiss();
    }

    /**
     * The preference records that the warning was already confirmed during the current travel;
     * once the user is no longer traveling it is reset, so the next trip warns again.
     * travelingAlerting stops repeated onResume calls from stacking a second dialog while one is
     * open.
     */
    private void checkTraveling() {
        boolean alerted = CommonPreferences.getInstance().getBoolean("traveling_alerted", false);
        if (Me.isTraveling()) {
            if (!alerted && !travelingAlerting) {
                travelingAlerting = true;

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle(R.string.settings_time_zone);
                builder.setMessage(R.string.time_zone_warning_description);
                builder.setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CommonPreferences.getInstance().setBoolean("traveling_alerted", true);
                        travelingAlerting = false;
                    }
                });
                // Neither cancelable nor dismissed by outside touches, so OK is the only way out,
                // and it always saves the preference and clears the flag.
                builder.setCancelable(false);
                AlertDialog dialog = builder.show();
                dialog.setCanceledOnTouchOutside(false);
            }
        } else {
            if (alerted) {
                CommonPreferences.getInstance().setBoolean("traveling_alerted", false);
            }
        }
    }

    /**
     * Uses the email as the name when present, otherwise the display name. Only a targetType of
     * exactly post selects the post strings. Option index 0 starts the merge screen with
     * REQUEST_MERGE_ACCOUNTS, and any other index, including the cancel option at 1, opens
     * externalId in the browser.
     */
    private void mergeProfile(@NonNull Profile profile, @NonNull String externalSystem, @NonNull String targetType, @NonNull String externalId) {

        String name;
        if (TextUtils.isEmpty(profile.getEmail())) {
            name = StringUtils.notNull(profile.getDisplayName());
        } else {
            name = profile.getEmail();
        }

        String title;
        String message;
        if ("post".equals(targetType)) {
            title = getString(R.string.show_post_requires_account_merge_title, name);
            message = getString(R.string.show_post_requires_account_merge_email_description);
        } else {
            // If null or otherwise
            title = getString(R.string.show_bellenor_requires_account_merge_title, name);
            message = getString(R.string.show_bellenor_requires_account_merge_email_description);
        }

        OptionDialog.Option positiveButton = OptionDialog.Option.primary(getString(R.string.show_bellenor_requires_account_merge_email_action_ok));
        OptionDialog.Option negativeButton = OptionDialog.Option.secondary(getString(R.string.general_action_cancel));
        OptionDialog optionDialog = new OptionDialog(this, title, message, new OptionDialog.Option[] {positiveButton, negativeButton}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the selected option
                if (which == 0) {
                    startActivityForResult(MergeAccountsActivity.createIntent(MainActivity.this, profile.getGid(), externalSystem, profile.getDisplayName(), profile.getEmail(), profile.getPhoneNumber(), externalId), REQUEST_MERGE_ACCOUNTS);
                } else {
                    IntentHelper.openInBrowser(MainActivity.this, externalId, false);
                }
            }
        });
        optionDialog.show();
    }

    private void promoteAppInGroup(String groupGid) {
        // Does nothing when promotion is off, the gid is empty, the activity is finishing, or the
        // app is in the background.
        if (AppConfig.NO_PROMOTION || TextUtils.isEmpty(groupGid) || isFinishing()) {
            return;
        }

        if (!isRunningInForeground()) {
            return;
        }

        Intent tipIntent = ComposeHostActivity.createIntent(this, new BellenorRoute.TipMembersStep1(groupGid));
        startActivity(tipIntent);
    }

    @Override
    public void adaptEdgeToEdge() {
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, this::invokeAdaptEdgeToEdgeInsets);
        }
    }

    private WindowInsetsCompat invokeAdaptEdgeToEdgeInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        // Status and navigation bar insets are combined per side. The root keeps its own left, top
        // and right padding and takes the bottom inset; the container takes the top inset.
        // Example: a 24 px status bar and a 48 px navigation bar give the container 24 px top
        // padding and the root 48 px bottom padding.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());

        view.setPadding(
                view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), insets.bottom
        );

        if (containerView != null) {
            containerView.setPadding(0, insets.top, 0, 0);
        }

        // Returning CONSUMED stops these insets from reaching child views, so fragments do not pad
        // for the bars a second time.
        return WindowInsetsCompat.CONSUMED;
    }

    private boolean isRunningInForeground() {
        return AppStateMonitor.INSTANCE.isInForeground();
    }

    public void viewGroupInvitation(GroupInvite groupInvite) {
        confirmGroupInviteLauncher.launch(ConfirmGroupInviteActivity.createIntent(this, groupInvite));
    }

    private void prepareSplashSharedElementTransition() {
        // Applies only when the launching intent has display_advert set to true; otherwise the
        // enter transition is not postponed.
        if (!getIntent().getBooleanExtra("display_advert", false)) {
            // not transition from splash
            return;
        }
        // postpone the enter transition until the logo is about to be drawn
        supportPostponeEnterTransition();
        // The listener fires once, just before the logo is first drawn, and then posts the start
        // of the postponed transition to the logo's queue.
        OneShotPreDrawListener.add(binding.logoIcon, this::invokePrepareSplashTransition);
    }

    private void invokePrepareSplashTransition() {
        binding.logoIcon.post(() -> supportStartPostponedEnterTransition());
    }

    private static void onUserCreatedDialogDismissed(DialogInterface dialog) {
        // The second of the two ways the event is posted; it runs however the dialog is closed.
        EventBus.post(new UserCreatedBellenorEvent());
    }

    private void invokeOnSeriesCreated(SeriesCreatedEvent event) {
        // The dialog is attached to whichever activity is active when the delay ends, which may be
        // a different screen; nothing is shown if none is active or this activity is finishing.
        Activity activity = com.bellenor.Runtime.getActiveActivity();
        if (!isFinishing() && activity != null) {
            Dialog dialog = new SeriesCreatedDialog(activity, event.getFirstInviteTime());
            dialog.setOnDismissListener(MainActivity::onUserCreatedDialogDismissed);
            dialog.show();
        }
    }

    private Unit invokeOnSessionState(SessionState sessionState) {
        handleSessionState(sessionState);
        return Unit.INSTANCE;
    }

    private static void applyAnalyticsProfile(MyProfile myProfile) {
        // Static, so it keeps no reference to the activity; it runs for each profile the flow
        // emits while observed.
        BellenorAnalytics.getInstance().setGender(myProfile.getGender());
        BellenorAnalytics.getInstance().setAgeRange(myProfile.getAge());
        BellenorAnalytics.getInstance().setClubConnection();
    }

    private void handleSessionState(SessionState sessionState) {
        // Only LOGGED_OUT acts: Intercom logs out, the launch screen opens and this activity
        // finishes. Every other state is ignored.
        if (sessionState == SessionState.LOGGED_OUT) {
            IntercomHelper.logout();

            startActivity(new Intent(this, LaunchActivity.class));
            finish();
        }
    }

    private Unit invokeOnFundraisingAvailability(FundraisingAvailability availability) {
        updateFundraisingTab(availability);
        return Unit.INSTANCE;
    }

    private void updateFundraisingTab(FundraisingAvailability availability) {
        // A null availability counts as not visible. Example: if the campaign is not visible while
        // activePagePosition is 4, the tab is hidden and home is selected so no hidden tab stays
        // active.
        boolean isTabSwitchEnabled = availability != null && availability.isCampaignVisible();
        MainNavigationBar navigationBar = binding.mainTabsBar;
        navigationBar.setFundraisingVisible(isTabSwitchEnabled);
        if (!isTabSwitchEnabled && activePagePosition == NAV_INDEX_FUNDRAISING) {
            selectFragment(NAV_INDEX_HOME);
        }
    }

    public void showChatsArchivedSnackbar(Set<String> threadIds) {
        Resources resources = getResources();
        // The count is used both as the plural quantity and as the format argument. Example: three
        // ids select the plural form for 3 and fill in "3".
        String message = resources.getQuantityString(R.plurals.x_chats_archived, threadIds.size(), String.valueOf(threadIds.size()));

        // Anchored to the navigation bar when it exists, so the snackbar sits above it; otherwise
        // it attaches to the root view.
        ViewGroup view = mainNavigationBar != null ? mainNavigationBar : binding.getRoot();
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(
                        resources.getString(R.string.general_undo).toUpperCase(),
                        (v) -> onUndoChatsArchivedClick(threadIds, v))
                .setAnchorView(view)
                .show();
    }

    private static void onUndoChatsArchivedClick(Set<String> threadIds, View v) {
        // Undo enqueues an unarchive of exactly the ids that were archived; the snackbar itself is
        // not changed.
        new UnarchiveChatThreadsUseCase(threadIds).enqueue();
    }

    private void tryExecuteNewOnboardingTailTask(Intent intent) {
        // Example: GROUP_CREATED with a non-empty group_gid opens that group's details with the
        // after-create flag set to true. GROUP_CREATED without a gid does nothing, as does any
        // result that matches no branch.
        OnboardingResult result = IntentCompat.getEnum(intent, "onboarding_result", OnboardingResult.class);
        String groupGid = intent.getStringExtra("group_gid");
        if (result == OnboardingResult.GROUP_CREATED && !TextUtils.isEmpty(groupGid)) {
            GroupDetailsActivity.launchAfterCreate(this, groupGid, true);
        } else if (result == OnboardingResult.AGE_NOT_ALLOW_TO_CREATE_GROUP) {
            CreateGroupFlow.showNotAllowedError(this, null);
        } else if (result == OnboardingResult.BACKEND_DISALLOW_TO_CREATE_GROUP) {
            startActivity(
                    ComposeHostActivity.createIntent(
                            this,
                            BellenorRoute.NewGroupsDisabled.INSTANCE
                    )
            );
        }
    }
}
