/*
 * Provides the shared screen logic for creating or editing an event. Subclasses hold the event
 * model behind the abstract getters and setters, and supply the layout through createContentView.
 * Every settings row routes its click through onClick to a handler. The handler opens a dialog, a
 * picker or another activity. Results come back through onActivityResult, the registered launchers
 * or dialog callbacks, and reach an on…Changed method. That method usually marks unsaved changes,
 * writes the value through a setter, re-runs dependent corrections such as correctAutoReminder,
 * and refreshes the row with the matching updateView… method. Payout accounts and the payment
 * currency are observed from view models into fields, and onPaymentClick and the payment summary
 * read those fields later. Host names are resolved asynchronously through a shared profiles
 * loader.
 */
package com.bellenor.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.MapView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.bellenor.app.AppConfig;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.controller.loaders.key.GroupProfilesKey;
import com.bellenor.controller.loaders.key.ProfilesKey;
import com.bellenor.controller.loaders.key.BellenorProfilesKey;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.Loader;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.IProfile;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.Location;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.model.pojo.MatchInfo;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.location.PlaceLocation;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountsViewModel;
import com.bellenor.bellenor.R;
import com.bellenor.bellenor.databinding.MatchEventTabLayoutBinding;
import com.bellenor.text.BellenorText;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.ScreenUtils;
import com.bellenor.view.components.DatetimeTextViewBinder;
import com.bellenor.view.dialogs.ColorPickerDialog;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.dialogs.HourMinutesPickerDialog;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.dialogs.TimeAndDatePickerDialog;
import com.bellenor.view.dialogs.TimePickerDialog;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.menus.PopupContextMenu;
import com.bellenor.view.widgets.ComposeEventTitleView;
import com.bellenor.view.widgets.LocationCardView;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.vm.EventPaymentViewModel;
import com.bellenor.vm.GroupProfilesViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the single click listener for all settings rows. Every event value is read and written
 * through the abstract accessors, so this class keeps only UI state and a few flags.
 */
public abstract class ComposeEventActivity extends MapContainerActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell which started activity returned. They must
     * stay distinct from each other and from any codes a subclass uses.
     */
    protected static final int REQUEST_NEW_LOCATION = 8002;
    protected static final int REQUEST_SEND_TIME = 8008;
    protected static final int REQUEST_MAX_LIMIT = 8004;
    protected static final int REQUEST_AUTO_ACCEPT = 8005;
    protected static final int REQUEST_PARTICIPANTS_VISIBILITY = 8006;
    protected static final int REQUEST_PICK_HOSTS = 8007;
    protected static final int REQUEST_DEADLINE = 8009;
    protected static final int REQUEST_EVENT_VISIBILITY = 8010;
    protected static final int REQUEST_PAYMENT = 8011;
    protected static final int REQUEST_PAYMENT_INTRO = 8012;
    protected static final int REQUEST_SETUP_PAYOUT_ACCOUNT = 8013;

    /**
     * Toggled in opposite directions by showProgress, so either the spinner or the form is
     * visible, never both.
     */
    private View progressView;
    private NestedScrollView scrollView;

    private ComposeEventTitleView eventTitleView;
    private PreferenceView startTimeView;
    private PreferenceView endTimeView;
    /**
     * Binds the start, end and meet-time rows together so that updateViewDatetime can render all
     * three from one set of values.
     */
    private DatetimeTextViewBinder datetimeViewBinder;
    private PreferenceView placeView;
    private LocationCardView locationCardView;
    private PreferenceView maxLimitView;
    private PreferenceView sendTimeView;
    private PreferenceView deadlineView;
    private PreferenceView autoAcceptView;
    private PreferenceView eventVisibilityView;
    private PreferenceView participantsVisibilityView;
    private PreferenceView commentsView;
    private PreferenceView autoReminderView;
    private PreferenceView paymentView;
    private PreferenceView hostsView;

    /**
     * Filled once in onCreate by collectMoreSettingsView, and shown or hidden as a group by
     * setMoreSettingsViewVisibility. Cleared in onDestroy.
     */
    private final Set<View> moreSettingsView = new HashSet<>();

    private EventPaymentViewModel eventPaymentViewModel;
    private DynamicCurrencyViewModel currencyViewModel;
    /**
     * The last Currency emitted by currencyViewModel, used to format the payment summary. It stays
     * null until the first emission, and the summary is blank until then.
     */
    private Currency paymentCurrency;

    private PayoutAccountsViewModel payoutAccountsViewModel;
    /**
     * The latest payout accounts from payoutAccountsViewModel. While it is null, both account
     * counters return 0, so onPaymentClick treats the user as having no accounts.
     */
    private List<PayoutAccount> payoutAccounts;

    private ImageLoader imageLoader;
    private SelectSingleImageLauncher selectMediaLauncher;
    private ActivityResultLauncher<Intent> selectMatchTypeLauncher;

    /**
     * Makes initFromGroup take effect only on its first call.
     */
    private boolean initializedFromGroup;
    /**
     * The activity of the event's group, recorded in initFromGroup. The event-type analytics call
     * is skipped while this is null or empty.
     */
    private String groupActivity = null;
    /**
     * Set once the user picks a visibility, so that a later initFromGroup does not overwrite that
     * choice with the group's default.
     */
    private boolean eventVisibilityChanged;

    private GroupProfilesViewModel groupProfilesModel;
    /**
     * Resolves host gids to profiles. loadHosts builds the key, and results are delivered into
     * hostProfilesTarget.
     */
    private final Loader<ProfilesKey, ArrayList<IProfile>> hostProfilesLoader = SharedLoaders.createProfilesLoader(10);
    private final DataTarget<ArrayList<IProfile>> hostProfilesTarget = new SimpleDataTarget<ArrayList<IProfile>>(false) {

        @Override
        protected void onDataUpdated(ArrayList<IProfile> result) {
            // Drops results that arrive after the activity has begun finishing, so the hosts row
            // is not updated on a closing screen.
            if (!isFinishing()) {
                onHostsLoaded(result);
            }
        }
    };

    /**
     * Stays true until the first visible pass of updateViewHosts. On that pass, an event with
     * other hosts and a group starts a group-membership check instead of loading names.
     */
    private boolean pendingHostsValidation = true;

    /**
     * Kept in a field so that onDestroy can dismiss a picker that is still open.
     */
    private ColorPickerDialog colorPickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below. Every row id looked up without a
        // null check must exist in the subclass layout.
        setContentView(createContentView());

        initializeBaseViews(true, true);

        // The chosen image's URL goes to the title view. Returning Unit.INSTANCE satisfies the
        // Kotlin function type that the launcher expects.
        selectMediaLauncher = new SelectSingleImageLauncher(this, mediaInfo -> {
            eventTitleView.updateViewPhoto(mediaInfo.getUrl());
            return Unit.INSTANCE;
        });

        // AndroidX requires launchers to be registered before the activity is started, which is
        // why this happens in onCreate rather than on click.
        selectMatchTypeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled picker, or one with no data, leaves the current match type
                    // untouched.
                    if (result.getResultCode() == RESULT_OK && result.getData()!=null) {
                        MatchInfo.Type selectedType = IntentCompat.getEnum(
                                result.getData(), "selected_type",
                                MatchInfo.Type.class);
                        eventTitleView.setMatchType(selectedType);
                    }
                });

        progressView = findViewById(R.id.progress);
        scrollView = findViewById(R.id.scroll_view);

        eventTitleView = findViewById(R.id.event_title_view);
        eventTitleView.setImageLoader(getImageLoader());
        // Automatic heading changes are turned off while a new event is being created, and on when
        // an existing one is edited.
        eventTitleView.setAutoChangeHeadingEnabled(!isCreating());
        // The base implementation returns null, so the match tab is set up only for subclasses
        // that provide its view.
        View matchView = getMatchEventTabView();
        if (matchView!=null)
            eventTitleView.setupMatchEventTab(MatchEventTabLayoutBinding.bind(matchView));
        eventTitleView.setCallback(new ComposeEventTitleView.Callback() {
            @Override
            public void onHeadingChanged(@NonNull String heading) {
                onEventHeadingChanged(heading);
            }

            @Override
            public void onChangeMatchType(MatchInfo.Type oldMatchType, MatchInfo.Type newMatchType) {
                // The scroll is posted so that it runs after the layout change caused by switching
                // match mode. It is skipped when the view is already at the top.
                if (scrollView.getScrollY()!=0) // scroll back to top
                    scrollView.post(()-> scrollView.fullScroll(View.FOCUS_UP));
                // A non-null type means match mode, which retitles the time rows and swaps the
                // place icon.
                updateTimeAndPlaceViewByIsMatch(newMatchType != null);
                ComposeEventActivity.this.onMatchTypeChanged(newMatchType);
            }

            @Override
            public void onMatchTypeClick(MatchInfo.Type matchType) {
                selectMatchTypeLauncher.launch(SelectMatchTypeActivity.createIntent(
                        ComposeEventActivity.this,matchType));
            }

            @Override
            public void onDescriptionChange(@NonNull String description) {
                onEventDescriptionChanged(description);
            }

            @Override
            public void onEventPhotoChanged(@Nullable String photoUrl) {
                ComposeEventActivity.this.onEventPhotoChanged(photoUrl);
            }

            @Override
            public void onTeamNameChanged(@NotNull MatchInfo.Type matchType, @NonNull String teamName) {
                onMatchTeamChanged(matchType, teamName);
            }

            @Override
            public void onEventTypeRadioClick(boolean availabilityClicked) {
                if (!TextUtils.isEmpty(groupActivity))
                    BellenorAnalytics.getInstance().changeEventType(availabilityClicked, groupActivity);
            }

            @Override
            public void onPickTeamColor(@NonNull MatchInfo.Type matchType, Integer oldColor) {
                // A new dialog is built for each pick, and it replaces the field so that onDestroy
                // dismisses the one most recently shown.
                colorPickerDialog = new ColorPickerDialog(ComposeEventActivity.this, oldColor, new ColorPickerDialog.Callback() {
                    @Override
                    public void onColorPicked(int color) {
                        setMatchTeamColor(matchType,color);
                    }

                    @Override
                    public void onRemoveColor() {
                        setMatchTeamColor(matchType,null);
                    }
                });
                colorPickerDialog.show();
            }

            @Override
            public void takePhoto() {
                pickPhoto(true);
            }

            @Override
            public void selectSingleImage() {
                pickPhoto(false);
            }
        });

        startTimeView = findViewById(R.id.start_time);
        endTimeView = findViewById(R.id.end_time);
        datetimeViewBinder = new DatetimeTextViewBinder(startTimeView, endTimeView, findViewById(R.id.meet_time));

        placeView = findViewById(R.id.place);
        locationCardView = findViewById(R.id.location_card);
        maxLimitView = findViewById(R.id.max_limit);
        sendTimeView = findViewById(R.id.send_time);
        deadlineView = findViewById(R.id.deadline);
        autoAcceptView = findViewById(R.id.auto_accept);
        eventVisibilityView = findViewById(R.id.event_visibility);
        participantsVisibilityView = findViewById(R.id.participants_visibility);
        commentsView = findViewById(R.id.comments);
        autoReminderView = findViewById(R.id.auto_reminder);
        paymentView = findViewById(R.id.payment);
        hostsView = findViewById(R.id.hosts);

        // The map card is given a 2:1 shape. For example, a 1080-pixel-wide screen gives a card
        // 540 pixels high.
        int screenWidth = ScreenUtils.getScreenWidth();
        locationCardView.getLayoutParams().height = screenWidth / 2;
        locationCardView.setImageLoader(getImageLoader());

        // The place row's indicator acts as a clear button, which resets the place to null through
        // onEventPlaceChanged.
        placeView.setIndicatorOnClickListener(v -> onRemovePlaceClick());

        datetimeViewBinder.startTimeView.setOnClickListener(this);
        datetimeViewBinder.endTimeView.setOnClickListener(this);
        datetimeViewBinder.meetTimeView.setOnClickListener(this);
        placeView.setOnClickListener(this);
        sendTimeView.setOnClickListener(this);
        deadlineView.setOnClickListener(this);
        // Rows checked for null here are optional in subclass layouts. The start, end, meet-time,
        // place, send-time, deadline, comments and hosts rows are used without checks and must be
        // present.
        if (autoAcceptView != null) {
            autoAcceptView.setOnClickListener(this);
        }
        if (maxLimitView != null) {
            maxLimitView.setOnClickListener(this);
        }
        if (eventVisibilityView != null) {
            eventVisibilityView.setOnClickListener(this);
        }
        if (participantsVisibilityView != null) {
            participantsVisibilityView.setOnClickListener(this);
        }
        if (autoReminderView != null) {
            autoReminderView.setOnClickListener(this);
        }
        if (paymentView != null) {
            paymentView.setOnClickListener(this);
        }
        commentsView.setOnClickListener(this);
        hostsView.setOnClickListener(this);

        if (participantsVisibilityView != null && eventVisibilityView==null) {
            // without an event visibility row the participants row shows its icon
            participantsVisibilityView.setIconInvisible(false);
        }

        // This must run after the row fields are assigned, because collectMoreSettingsView reads
        // autoAcceptView.
        collectMoreSettingsView(moreSettingsView);

        // This must run after locationCardView is assigned, because getMapView delegates to it.
        onCreateMapView(savedInstanceState);

        // The factory takes getEventGroupGid() as it stands during onCreate, so a subclass must
        // have its group gid ready by then, or accept null.
        payoutAccountsViewModel = new ViewModelProvider(this,
                new PayoutAccountsViewModel.Factory(getEventGroupGid(),false)).get(PayoutAccountsViewModel.class);
        // This only caches the list and does not refresh any view. It is read later by the
        // counters behind onPaymentClick.
        payoutAccountsViewModel.observePayoutAccounts(this, payoutAccounts -> this.payoutAccounts = payoutAccounts);

        currencyViewModel = new ViewModelProvider(this).get(DynamicCurrencyViewModel.class);
        // Each emitted Currency is routed to updatePaymentCurrency, which re-renders the payment
        // summary.
        currencyViewModel.observeCurrency(this, this::updatePaymentCurrency);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open color picker so that its window does not outlive the activity.
        moreSettingsView.clear();
        if (colorPickerDialog!=null) colorPickerDialog.dismiss();
        super.onDestroy();
    }

    /**
     * @return content view of current Activity.
     * */
    protected abstract View createContentView();

    /**
     * Hook for subclasses that include a match tab. Returning null means no match tab is bound.
     */
    protected View getMatchEventTabView() {
        return null;
    }

    @Override
    public @Nullable MapView getMapView() {
        return locationCardView.getMapView();
    }

    /**
     * The snackbar is anchored to the scroll view, so it needs onCreate to have run first.
     */
    protected void showErrorText(CharSequence text) {
        Snackbar.make(scrollView, text, Snackbar.LENGTH_LONG).show();
    }

    protected abstract void onUpdateViews();

    protected void showProgress(boolean visibility) {
        if (progressView!=null) progressView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (scrollView!=null) scrollView.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    /**
     * Overrides must call super so that the base rows are included. It runs once from onCreate,
     * after all row fields are set.
     */
    @CallSuper
    protected void collectMoreSettingsView(Set<View> moreSettingsViews) {
        if (autoAcceptView!=null) moreSettingsViews.add(autoAcceptView);
        View moreBasic = findViewById(R.id.more_settings_basic);
        if (moreBasic!=null) moreSettingsViews.add(moreBasic);
        View moreVisibility = findViewById(R.id.more_settings_visibility);
        if (moreVisibility!=null) moreSettingsViews.add(moreVisibility);
    }

    /**
     * Applies the same visibility to every view collected at creation. Views a subclass adds later
     * are not affected.
     */
    protected void setMoreSettingsViewVisibility(boolean visibility) {
        if (moreSettingsView.size() > 0) {
            for (View v: moreSettingsView )
                v.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    protected void setViewSendTimeVisible(boolean visible)  {
        sendTimeView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    protected void setHeadingHint(int resId) {
        if (eventTitleView!=null)
            eventTitleView.setHeadingHint(resId);
    }

    protected abstract String getEventGid();

    protected abstract String getEventDescription();

    protected abstract void setEventDescription(String description);

    protected abstract Long getEventDeadline();

    protected abstract EventVisibility getEventVisibility();

    protected abstract void setEventVisibility(EventVisibility eventVisibility);

    protected abstract void setEventAutoAccept(boolean autoAccept);

    protected abstract boolean isEventAutoAccept();

    protected abstract boolean getEventParticipantsHidden();

    protected abstract AutoReminderType getEventAutoReminderType();

    protected abstract void setEventAutoReminderType(AutoReminderType autoReminderType);

    protected abstract EventPayment getEventPayment();

    protected abstract void setEventPayment(EventPayment eventPayment);

    protected abstract void setEventParticipantsHidden(boolean participantsHidden);

    protected abstract boolean isEventCommentsDisabled();

    protected abstract void setEventCommentsDisabled(boolean commentsDisabled);

    protected abstract ArrayList<String> getEventHostGids();

    protected abstract void setEventHosts(List<Profile> hosts);

    protected abstract int getEventMaxLimit();

    protected abstract void setEventMaxLimit(int maxLimit);

    protected abstract void setEventMeetPriorMinutes(int priorMinutes);

    protected abstract int getEventMeetPriorMinutes();

    protected abstract @Nullable String getEventPhoto();

    protected abstract void setEventPhoto(@Nullable String eventPhoto);

    protected abstract @Nullable String getEventGroupGid();

    protected abstract ArrayList<String> getEventSubgroupGids();

    protected abstract int getEventMinLimit();

    protected abstract long getEventStartTimestamp();

    protected abstract void setEventStartTimestamp(long eventStartTimestamp);

    protected abstract @Nullable String getEventHeading();

    protected abstract void setEventHeading(String heading);

    protected abstract BellenorType getEventType();

    protected abstract MatchInfo getMatchInfo();

    protected abstract void setMatchInfo(MatchInfo matchInfo);

    /**
     * A non-null type reuses the existing MatchInfo, or creates one seeded from the title view's
     * current team names and colors, and then stamps the type on it. A null type clears the match
     * info entirely. Either way the result is written back through setMatchInfo.
     */
    protected void setMatchType(MatchInfo.Type selectedType) {
        MatchInfo matchInfo;
        if (selectedType != null) {
            matchInfo = getMatchInfo();
            if (matchInfo == null) {
                // start from what the title view currently shows
                matchInfo = new MatchInfo();
                if (eventTitleView != null) {
                    matchInfo.setTeamName(eventTitleView.getHomeTeamName());
                    // Colors are stored as "#RRGGBB" strings. A team with no color gives null
                    // through colorIntToString.
                    matchInfo.setTeamColour(colorIntToString(eventTitleView.getHomeTeamColor()));
                    matchInfo.setOpponentName(eventTitleView.getAwayTeamName());
                    matchInfo.setOpponentColour(colorIntToString(eventTitleView.getAwayTeamColor()));
                }
            }
            matchInfo.setMatchType(selectedType);
        }
        else {
            matchInfo = null;
        }
        setMatchInfo(matchInfo);
    }

    protected abstract boolean isCreating();

    protected abstract boolean allowPrivatePayoutAccount();

    protected abstract boolean isAvailabilityRequest();

    protected abstract boolean isRepeating();

    protected abstract long getEventEndTimestamp();

    protected abstract void setEventEndTimestamp(long eventEndTimestamp);

    protected abstract boolean isEventOpenEnded();

    protected abstract void setEventOpenEnded(boolean openEnded);

    protected abstract Location getEventPlace();

    protected abstract Location setEventPlace(PlaceLocation placeLoc);

    /**
     * setup is true when the payment comes from loading the saved event, so unsaved changes are
     * not flagged. The total and currency are mirrored into their own fields. The currency code is
     * sent to currencyViewModel, whose next emission updates the summary. A null payment resets
     * the total to 0 and the currency to null, which blanks the summary.
     */
    protected void onEventPaymentChanged(@Nullable EventPayment payment, boolean setup) {
        if (!setup) {
            setHasChanges(true);
        }
        setEventPayment(payment);
        if (payment != null) {
            setEventPaymentTotal(payment.getTotal());
            setEventPaymentCurrency(payment.getCurrency());
            currencyViewModel.setCurrencyCode(payment.getCurrency());
        }
        else {
            setEventPaymentTotal(0L);
            setEventPaymentCurrency(null);
        }
        // This formats with the cached paymentCurrency, which may not match the new code until
        // currencyViewModel emits. Until then the summary stays blank.
        updateViewPayment();
    }

    protected abstract EventPaymentViewModel createEventPaymentViewModel();

    protected abstract String getEventPaymentCurrency();

    protected abstract void setEventPaymentCurrency(@Nullable String eventPaymentCurrency);

    protected abstract long getEventPaymentTotal();

    protected abstract void setEventPaymentTotal(long eventPaymentTotal);

    protected abstract void onEventSendTimeChanged(Intent data);

    protected abstract void onEventDeadlineChanged(Intent data);

    protected abstract void onSendTimeClick();

    protected abstract void onDeadlineClick();

    /**
     * Any type other than HOME is treated as the opponent. Nothing happens when the event has no
     * match info.
     */
    protected void setMatchTeamName(MatchInfo.Type type, String teamName) {
        MatchInfo matchInfo = getMatchInfo();
        if (matchInfo==null) return;
        if (type==MatchInfo.Type.HOME)
            matchInfo.setTeamName(teamName);
        else
            matchInfo.setOpponentName(teamName);
    }

    /**
     * Hook for subclasses. With the default of false, visibility of the hosts row depends only on
     * testEventHostsEditable.
     */
    protected boolean testEventHostsHidden() {
        return false;
    }

    protected abstract boolean testEventHostsEditable();

    protected abstract boolean testEventTimeEditable();

    protected abstract void correctAutoReminder();

    protected abstract void updateViewDeadline();

    protected abstract void updateViewSendTime();

    protected void setMatchEventEnabled(boolean enabled) {
        if (eventTitleView!=null) eventTitleView.setMatchEventEnabled(enabled);
    }

    protected void setCreateEventFromARNoteVisible(boolean visible) {
        if (eventTitleView!=null) eventTitleView.setCreateEventFromARNoteVisible(visible);
    }

    /**
     * Returns false on repeat calls. On the first call it records the group activity, sends the
     * analytics event, and returns true. For a new event that is not a clone and whose visibility
     * the user has not touched, it also adopts the group's default visibility.
     */
    protected boolean initFromGroup(BaseGroup group) {
        if (initializedFromGroup) return false;
        groupActivity = group.getActivity();
        trackEnterCreateEventDetails(groupActivity);
        // only update event visibility from group when it's not edited by user
        if (!eventVisibilityChanged && isCreating() && !isCloning()) {
            setEventVisibility(group.getEventVisibility());
            updateViewEventVisibility();
        }
        initializedFromGroup = true;
        return true;
    }

    protected boolean isCloning() {
        return false;
    }

    protected void setGroupNameToTitleView(String groupName) {
        if (eventTitleView!=null) eventTitleView.setGroupName(groupName);
    }

    protected void setGroupActivityToTitleView(String groupActivity) {
        if (eventTitleView!=null) eventTitleView.setGroupActivity(groupActivity);
    }

    /**
     * The title view is updated even when the event has no MatchInfo, so the chosen color is still
     * shown. A null color removes it. HOME writes the team color and any other type writes the
     * opponent color, and then the info is written back.
     */
    protected void setMatchTeamColor(MatchInfo.Type matchType, @Nullable Integer color) {
        String colorString;
        if (color==null) {
            eventTitleView.removeTeamColor(matchType);
            colorString = null;
        }
        else {
            eventTitleView.setTeamColor(matchType,color);
            colorString = colorIntToString(color);
        }

        MatchInfo matchInfo = getMatchInfo();
        if (matchInfo==null) return;
        if (matchType==MatchInfo.Type.HOME)
            matchInfo.setTeamColour(colorString);
        else
            matchInfo.setOpponentColour(colorString);
        setMatchInfo(matchInfo);
    }

    /**
     * Drops the alpha byte and formats the remaining 24 bits as six upper-case hex digits. For
     * example, 0xFF2196F3 masked with 0xFFFFFF gives 0x2196F3, which becomes "#2196F3". A null
     * input returns null.
     */
    private String colorIntToString(Integer color) {
        if (color ==null) return null;
        String colorString;
        try {
            colorString = String.format("#%06X", color & 0xFFFFFF);
        }
        catch (Exception e) {
            colorString = null;
        }
        return colorString;
    }

    protected void setMatchTeamError(MatchInfo.Type matchType,CharSequence error) {
        if (eventTitleView!=null)
            eventTitleView.setMatchTeamError(matchType,error);
    }

    protected boolean isMatchTabSelected() {
        return eventTitleView!=null && eventTitleView.isMatchTabSelected();
    }

    /**
     * True when the config flag skips intros, or when the stored seen version equals 1. This
     * decides whether the intro screen comes before payout setup.
     */
    private boolean hasSeenPaymentIntro() {
        return AppConfig.NO_INTRO || PaymentIntroActivity.getSeenVersion(this) == 1;
    }

    /**
     * Returns an empty string when there is no title view, so callers never receive null from this
     * path.
     */
    protected String getInputDescription() {
        if (eventTitleView==null) return "";
        return eventTitleView.getDescriptionText();
    }

    protected String getInputHeading() {
        if (eventTitleView==null) return "";
        return eventTitleView.getHeadingText();
    }

    /**
     * Dispatches results by request code. Apart from REQUEST_AUTO_ACCEPT, which checks the result
     * code inside its branch, only RESULT_OK is handled. Cancelled results leave the event
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_LOCATION && resultCode==RESULT_OK) {
            onEventPlaceChanged(data.getParcelableExtra("LOCATION"));
        }
        else if (requestCode == REQUEST_SEND_TIME && resultCode == RESULT_OK) {
            onEventSendTimeChanged(data);
        }
        else if (requestCode == REQUEST_DEADLINE && resultCode == RESULT_OK) {
            onEventDeadlineChanged(data);
        }
        else if (requestCode == REQUEST_MAX_LIMIT && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra defaults to 0, which the rest of the class treats as no limit.
                onEventMaxLimitChanged(data.getIntExtra("value", 0));
            }
        }
        else if (requestCode == REQUEST_EVENT_VISIBILITY && resultCode == RESULT_OK) {
            if (data != null) {
                onEventVisibilityChanged(IntentCompat.getEnum(data,
                        "visibility", EventVisibility.class));
            }
        }
        else if (requestCode == REQUEST_PARTICIPANTS_VISIBILITY && resultCode == RESULT_OK) {
            if (data != null) {
                onEventParticipantsVisibilityChanged(data.getBooleanExtra("hidden", false));
            }
        }
        else if (requestCode == REQUEST_PICK_HOSTS && resultCode == RESULT_OK) {
            if (data != null) {
                @SuppressWarnings("unchecked") ArrayList<Profile> hosts =
                        (ArrayList<Profile>) IntentCompat.getLargeData(data,
                                "result_selected_host_profiles");
                // A missing or empty selection is ignored, so the hosts stay as they were rather
                // than being cleared.
                if (hosts != null && !hosts.isEmpty()) {
                    onEventHostsChanged(hosts);
                }
            }
        }
        else if (requestCode == REQUEST_AUTO_ACCEPT) {
            if (resultCode == RESULT_OK && data!=null) {
                onEventAutoAcceptChanged(data.getBooleanExtra("auto_accept", false));
            }
        }
        else if (requestCode == REQUEST_PAYMENT && resultCode == RESULT_OK) {
            // An OK result with no data or no payment gives null, which clears the payment and
            // resets the total to 0.
            EventPayment payment = data != null
                    ? (EventPayment) IntentCompat.getLargeData(data, "event_payment")
                    : null;
            onEventPaymentChanged(payment, false);
        }
        else if (requestCode == REQUEST_PAYMENT_INTRO && resultCode == RESULT_OK) {
            // Once the intro is accepted, the flow goes straight to payout account setup.
            setupPayoutAccount();
        }
        else if (requestCode == REQUEST_SETUP_PAYOUT_ACCOUNT && resultCode == RESULT_OK && data != null) {
            PayoutAccount payoutAccount =
                    data.getParcelableExtra("result_payout_account");
            if (payoutAccount != null) {
                // After the user acknowledges the new account, the payment composer opens with
                // that account preselected.
                Confirmations.confirmPayoutAccountCreated(this, payoutAccount, getString(R.string.general_ok),
                        () -> gotoComposePayment(payoutAccount));
            }
        }
    }

    protected void onEventPlaceChanged(PlaceLocation placeLoc) {
       setEventPlace(placeLoc);
       updateViewPlace();
    }

    /**
     * True when there are no hosts, or exactly one host that Self.check accepts. For example, a
     * single own gid gives true, while the own gid plus one other gives false.
     */
    protected boolean isOnlyMeAsHost() {
        List<String> eventHostGids = getEventHostGids();
        return eventHostGids==null
                || eventHostGids.isEmpty()
                || (eventHostGids.size()==1 && Self.check(eventHostGids.iterator().next()));
    }

    @Override
    public void onClick(View v) {
        // Any row click first clears the heading error and takes focus from the text editors, so
        // that pending typing ends before another screen or dialog opens.
        setHeadingError(null);
        clearHeadingFocus();
        clearDescriptionFocus();
        clearMatchTeamEditorFocus();

        // Dispatches on the view id. Ids not listed here are ignored.
        int id = v.getId();
        if (id == R.id.start_time) {
            onStartTimeClick();
        }
        else if (id == R.id.end_time) {
            onEndTimeClick();
        }
        else if (id == R.id.meet_time) {
            onMeetTimeClick();
        }
        else if (id == R.id.place) {
            onAddPlaceClick();
        }
        else if (id == R.id.send_time) {
            onSendTimeClick();
        }
        else if (id == R.id.deadline) {
            onDeadlineClick();
        }
        else if (id == R.id.auto_accept) {
            onAutoAcceptClick();
        }
        else if (id == R.id.max_limit) {
            onMaxLimitClick();
        }
        else if (id == R.id.event_visibility) {
            onEventVisibilityClick();
        }
        else if (id == R.id.participants_visibility) {
            onParticipantsVisibilityClick();
        }
        else if (id == R.id.comments) {
            onCommentsClick();
        }
        else if (id == R.id.auto_reminder) {
            onAutoReminderClick();
        }
        else if (id == R.id.hosts) {
            onHostsClick();
        }
        else if (id == R.id.payment) {
            onPaymentClick();
        }
    }

    protected void clearHeadingFocus() {
        if (eventTitleView!=null)
        eventTitleView.clearHeadingFocus();
    }

    protected void clearDescriptionFocus() {
        if (eventTitleView!=null)
        eventTitleView.clearDescriptionFocus();
    }

    protected void clearMatchTeamEditorFocus() {
        if (eventTitleView!=null)
            eventTitleView.clearMatchTeamEditorFocus();
    }

    /**
     * When private payout accounts are allowed and the user has no group account, no personal
     * account and no payment yet, the user is first sent to create an account. This happens
     * through the intro if it has not been seen, or through a confirm dialog if it has. In every
     * other case the payment composer opens directly. For example, 0 group accounts, 0 personal
     * accounts and a null payment lead to setup, while 1 personal account leads straight to
     * composing.
     */
    protected void onPaymentClick() {
        if (allowPrivatePayoutAccount()) {
            if (getGroupPayoutAccountCount() < 1 && getEventPayment() == null
                    && getPayoutAccountCount() < 1) {
                if (hasSeenPaymentIntro()) {
                    OptionDialog.Option[] options = new OptionDialog.Option[] {
                            OptionDialog.Option.primary(getString(R.string.payout_method_create_button)),
                            OptionDialog.Option.secondary(getString(R.string.general_action_cancel))
                    };
                    new OptionDialog(this, getString(
                            R.string.payout_method_create_title),
                            getString(R.string.payout_method_create_description),
                            options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Index 0 is the first option in the array, the primary create button.
                            // Cancel does nothing.
                            if (which == 0) {
                                setupPayoutAccount();
                            }
                        }
                    }).show();
                } else {
                    startActivityForResult(new Intent(ComposeEventActivity.this, PaymentIntroActivity.class), REQUEST_PAYMENT_INTRO);
                }
                // Returns early so that the payment composer is not also opened behind the setup
                // flow.
                return;
            }
        }
        gotoComposePayment(null);
    }

    /**
     * Payments need a group, so the composer is not opened when the event has no group gid.
     */
    private void gotoComposePayment(@Nullable PayoutAccount payoutAccount) {
        String groupGid = getEventGroupGid();
        if (TextUtils.isEmpty(groupGid)) {
            return;
        }
        startActivityForResult(ComposeEventPaymentActivity.createIntent(this, getEventPayment(), payoutAccount, groupGid, isCreating()), REQUEST_PAYMENT);
    }

    /**
     * Counts accounts whose group id equals the event's group gid. The count is 0 when either the
     * gid or the cached list is missing.
     */
    private int getGroupPayoutAccountCount() {
        int groupAccounts = 0;
        String groupGid = getEventGroupGid();
        if (!TextUtils.isEmpty(groupGid) && payoutAccounts != null) {
            for (PayoutAccount payoutAccount : payoutAccounts) {
                if (TextUtils.equals(payoutAccount.getGroupId(), groupGid)) {
                    ++groupAccounts;
                }
            }
        }
        return groupAccounts;
    }

    /**
     * Counts accounts with no group id, which are the ones not tied to any group.
     */
    private int getPayoutAccountCount() {
        int payoutAccountCount = 0;
        if (payoutAccounts != null) {
            for (PayoutAccount payoutAccount : payoutAccounts) {
                if (TextUtils.isEmpty(payoutAccount.getGroupId())) {
                    ++payoutAccountCount;
                }
            }
        }
        return payoutAccountCount;
    }

    protected void setupPayoutAccount() {
        startActivityForResult(
                ComposeHostActivity.createIntent(this,
                        new BellenorRoute.CreatePayoutAccountFlow1("event_payment")),
                REQUEST_SETUP_PAYOUT_ACCOUNT);
    }

    /**
     * A loaded payment is accepted only when its total and currency match the values already on
     * the event, and it is applied as setup so that no change is flagged. A null or mismatching
     * payment is ignored.
     */
    private void onEventPaymentLoaded(@Nullable EventPayment eventPayment) {
        if (eventPayment != null
                && eventPayment.getTotal() == getEventPaymentTotal()
                && TextUtils.equals(eventPayment.getCurrency(), getEventPaymentCurrency())) {
            onEventPaymentChanged(eventPayment, true);
        }
    }

    protected void onAddPlaceClick() {
        Intent intent = new Intent(this, SelectLocationActivity.class);
        startActivityForResult(intent, REQUEST_NEW_LOCATION);
    }

    protected void onMeetTimeClick() {
        // Time rows do nothing when the subclass reports that times cannot be edited.
        if (!testEventTimeEditable()) return;

        // The picker opens on the current prior-minutes value. The chosen value updates the event
        // and refreshes the floating button state.
        pickMinutes(getEventMeetPriorMinutes(), new OnMinutesSetListener() {
            @Override
            public void onMinutesSet(int minutes) {
                onEventMeetTimeChanged(minutes);
                invalidateExtendedFab();
            }
        });
    }

    protected void onStartTimeClick() {
        if (!testEventTimeEditable()) return;

        long timestamp = getEventStartTimestamp();
        long currentTime = System.currentTimeMillis();
        // A start time in the past is replaced by DateUtils.defaultTimestamp of the current time,
        // so the picker opens on a future moment.
        if (timestamp < currentTime) {
            timestamp = DateUtils.defaultTimestamp(currentTime);
        }

        OnDateSetListener listener = new OnDateSetListener() {
            @Override
            public void onDateSet(long dateTime) {
                onEventStartTimeChanged(dateTime);
                invalidateExtendedFab();
            }
        };

        // No remove action is passed, so the start time can be changed but not cleared.
        pickDate(timestamp, listener, null);
    }


    protected void onEndTimeClick() {
        if (!testEventTimeEditable()) return;

        // Removing the end time makes the event open-ended, through onEventEndTimeChanged(null).
        final Runnable removeRunnable = new Runnable() {
            @Override
            public void run() {
                onEventEndTimeChanged(null);
                invalidateExtendedFab();
            }
        };
        
        final long startTimestamp = getEventStartTimestamp();
        long timestamp = getEventEndTimestamp();
        // The picker is seeded one hour after the start when the event is open-ended or its end is
        // not after its start. For example, a start of 10:00 with an end of 09:30 opens the picker
        // at 11:00.
        if (isEventOpenEnded() || timestamp <= startTimestamp) {
            timestamp = startTimestamp + DateUtils.HOUR_IN_MILLIS;
        }

        // Repeating events pick only a time of day. The date comes from the start timestamp.
        if (isRepeating()) {
            final OnTimeSetListener listener = new OnTimeSetListener() {
                @Override
                public void onTimeSet(int hour, int minutes) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(startTimestamp);
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minutes);
                    long timestamp = calendar.getTimeInMillis();
                    // For example, with a start at 22:00 on one day, picking 01:00 first gives
                    // 01:00 on that same day. That is before the start, so one day is added,
                    // giving 01:00 on the next day.
                    if (timestamp < startTimestamp) {
                        // if set to before start time, assume next day
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        timestamp = calendar.getTimeInMillis();
                    }
                    onEventEndTimeChanged(timestamp);
                    invalidateExtendedFab();
                }
            };

            pickTime(timestamp, listener, removeRunnable);
        }
        else {
            final OnDateSetListener listener = new OnDateSetListener() {
                @Override
                public void onDateSet(long dateTime) {
                    onEventEndTimeChanged(dateTime);
                    invalidateExtendedFab();
                }
            };
            
            pickDate(timestamp, listener, removeRunnable);
        }
    }

    /**
     * Edits to title fields mark unsaved changes and refresh the floating button, whose state may
     * depend on these fields.
     */
    protected void onMatchTeamChanged(MatchInfo.Type type, String teamName) {
        setHasChanges(true);
        setMatchTeamName(type,teamName);
        invalidateExtendedFab();
    }

    protected void onEventHeadingChanged(String heading) {
        setHasChanges(true);
        setEventHeading(heading);
        invalidateExtendedFab();
    }

    protected void onMatchTypeChanged(MatchInfo.Type type) {
        setHasChanges(true);
        setMatchType(type);
        invalidateExtendedFab();
    }

    protected void onEventDescriptionChanged(String description) {
        setHasChanges(true);
        setEventDescription(description);
        invalidateExtendedFab();
    }

    /**
     * A photo change marks unsaved changes but does not refresh the floating button.
     */
    private void onEventPhotoChanged(String photoUrl) {
        setHasChanges(true);
        setEventPhoto(photoUrl);
    }

    /**
     * Changing the start re-runs correctAutoReminder, because the valid reminder choices depend on
     * the event's times. It then refreshes the reminder row and every row that depends on time.
     */
    protected void onEventStartTimeChanged(long eventStartTimestamp) {
        setHasChanges(true);
        setEventStartTimestamp (eventStartTimestamp);
        correctAutoReminder();
        updateViewAutoReminder();
        updateViewTimeRelevant();
    }

    protected void onEventEndTimeChanged(@Nullable Long eventEndTimestamp) {
        setHasChanges(true);
        // A null end marks the event open-ended and stores the start time as the end, so that the
        // stored end is never left stale.
        setEventOpenEnded(eventEndTimestamp == null);
        setEventEndTimestamp(eventEndTimestamp != null ? eventEndTimestamp : getEventStartTimestamp());
        correctAutoReminder();
        updateViewAutoReminder();
        updateViewTimeRelevant();
    }

    protected void onEventMeetTimeChanged(int meetPriorMinutes) {
        setHasChanges(true);
        setEventMeetPriorMinutes(meetPriorMinutes);
        updateViewTimeRelevant();
    }

    /**
     * Auto-accept and reminder changes do not flag unsaved changes, unlike most other setters in
     * this class.
     */
    protected void onEventAutoAcceptChanged(boolean autoAccept) {
        setEventAutoAccept(autoAccept);
        correctAutoReminder();
        updateViewAutoReminder();
        updateViewAutoAccept();
    }

    protected void onEventVisibilityChanged(EventVisibility eventVisibility) {
        // Records that the user chose the visibility, so that initFromGroup will not overwrite it.
        eventVisibilityChanged = true;
        setHasChanges(true);
        setEventVisibility(eventVisibility);
        updateViewEventVisibility();
    }

    protected void onEventParticipantsVisibilityChanged(boolean hidden) {
        setHasChanges(true);
        setEventParticipantsHidden(hidden);
        updateViewParticipantsVisibility();
    }

    protected void onEventMaxLimitChanged(int maxLimit) {
        setHasChanges(true);
        setEventMaxLimit(maxLimit);
        updateViewMaxLimit();
    }

    protected void onEventHostsChanged(List<Profile> hosts) {
        setHasChanges(true);
        setEventHosts(hosts);
        updateViewHosts();
    }

    protected void onEventAutoReminderChanged(AutoReminderType autoReminderType) {
        setEventAutoReminderType(autoReminderType);
        updateViewAutoReminder();
    }

    /**
     * Auto-accept can be set only while an event is being created. Even then it is refused when a
     * max limit, a payment or a deadline is set. The first check that fails shows its explanation
     * and stops, so at most one error dialog appears.
     */
    protected void onAutoAcceptClick() {
        if (!isCreating()) {
            int msgId = isRepeating() ?
                    R.string.edit_repeating_event_require_answer_note :
                    R.string.edit_event_require_answer_note;
            DialogUtils.displayError(this,
                    getString(R.string.compose_event_default_attendance_status),
                    getString(msgId), null);
            return;
        }

        int eventMaxLimit = getEventMaxLimit();
        if (eventMaxLimit > 0) {
            DialogUtils.displayError(this,
                    getString(R.string.compose_event_default_attendance_status),
                    getString(R.string.max_number_and_auto_accept_note), null);
            return;
        }
        // If a payment has been setup then "auto in" can't be set to ON.
        if (getEventPayment() != null) {
            DialogUtils.displayError(this,
                    getString(R.string.compose_event_default_attendance_status),
                    getString(R.string.payment_and_auto_accept_note), null);
            return;
        }

        if (getEventDeadline()!=null) {
            DialogUtils.displayError(this,
                    getString(R.string.compose_event_default_attendance_status),
                    getString(R.string.deadline_and_auto_accept_note), null);
            return;
        }

        Intent intent = new Intent(this, SelectAutoAcceptActivity.class);
        intent.putExtra("auto_accept", isEventAutoAccept());
        intent.putExtra("repeating", isRepeating());
        startActivityForResult(intent, REQUEST_AUTO_ACCEPT);
    }

    protected void onEventVisibilityClick() {
        // getEventVisibility must be non-null here, because its name is passed to the selection
        // route.
        Intent intent = ComposeHostActivity.createIntent(this, new BellenorRoute
                .SelectEventVisibility(getEventVisibility().name()));
        startActivityForResult(intent, REQUEST_EVENT_VISIBILITY);
    }

    protected void onParticipantsVisibilityClick() {
        Intent intent = SelectParticipantListVisibilityActivity.createIntent(this, getEventParticipantsHidden());
        startActivityForResult(intent, REQUEST_PARTICIPANTS_VISIBILITY);
    }

    protected void onCommentsClick() {
        new PopupContextMenu(this) {
            @Override
            protected void onPrepareContextMenu(ContextMenuDialog dialog) {
                // Menu id 2 means disabled. Any other selection leaves comments enabled.
                dialog.addItem(1, R.string.general_enabled);
                dialog.addItem(2, R.string.general_disabled);
            }

            @Override
            protected void onContextMenuItemSelected(int menuItemId) {
                setHasChanges(true);
                setEventCommentsDisabled(menuItemId == 2);
                updateViewComments();
            }
        }.show();
    }

    protected void onAutoReminderClick() {
        // A null reminder type means reminders are not available for this event, so an information
        // dialog is shown instead of the menu.
        if (getEventAutoReminderType() == null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.compose_bellenor_automatic_reminder);
            builder.setMessage(R.string.compose_bellenor_automatic_reminder_disabled_event);
            builder.setPositiveButton(R.string.general_ok, null);
            builder.show();
            return;
        }

        new PopupContextMenu(this) {
            @Override
            protected void onPrepareContextMenu(ContextMenuDialog dialog) {
                dialog.title(R.string.compose_bellenor_automatic_reminder);
                // Menu ids 1, 2 and 3 map to the after, before and disabled types. Any other id
                // falls through to DISABLED.
                dialog.addItem(1, getAutoReminderTextId(AutoReminderType.REMIND_48H_AFTER, true));
                dialog.addItem(2, getAutoReminderTextId(AutoReminderType.REMIND_48H_BEFORE, true));
                dialog.addItem(3, getAutoReminderTextId(AutoReminderType.DISABLED, true));
            }

            @Override
            protected void onContextMenuItemSelected(int menuItemId) {
                AutoReminderType autoReminderType;
                if (menuItemId == 1) {
                    autoReminderType = AutoReminderType.REMIND_48H_AFTER;
                }
                else if (menuItemId == 2) {
                    autoReminderType = AutoReminderType.REMIND_48H_BEFORE;
                }
                else {
                    autoReminderType = AutoReminderType.DISABLED;
                }
                onEventAutoReminderChanged(autoReminderType);
            }
        }.show();
    }

    protected void onHostsClick() {
        String groupGid = getEventGroupGid();
        // Host picking needs the event's group, so the click does nothing without one.
        if (TextUtils.isEmpty(groupGid)) return;

        ArrayList<String> subgroupGids = getEventSubgroupGids();

        ArrayList<String> profileGids = getEventHostGids();
        if (profileGids == null) {
            profileGids = new ArrayList<>();
        }
        // An empty host list is seeded with the user's own gid, so the picker opens with the
        // current user preselected.
        if (profileGids.isEmpty()) {
            profileGids.add(Self.getProfileGid());
        }

        Intent intent = SelectBellenorHostsActivity.createIntent(this, getEventType(), groupGid, subgroupGids, profileGids, null);
        startActivityForResult(intent, REQUEST_PICK_HOSTS);
    }

    protected void onMaxLimitClick() {
        int minLimit = getEventMinLimit();
        int maxLimit = getEventMaxLimit();

        Intent intent = new Intent(this, SelectMaxLimitActivity.class);
        // Only positive bounds are passed. A zero limit, meaning none, leaves the extra out so the
        // picker uses its own default.
        if (minLimit > 0) {
            intent.putExtra("min_value", minLimit);
        }
        if (maxLimit > 0) {
            intent.putExtra("value", maxLimit);
        }

        startActivityForResult(intent, REQUEST_MAX_LIMIT);
    }

    protected void onRemovePlaceClick() {
        // Clearing the place reuses the normal change path with null, which hides the map card and
        // resets the row title.
        onEventPlaceChanged(null);
    }

    protected abstract void removeEventHost(String gid);

    /**
     * A timestamp in the past is replaced by DateUtils.defaultTimestamp of the current time before
     * the dialog opens. The dialog offers a remove action only when removeRunnable is non-null,
     * and the date and time fields of the result are ignored in favor of its timestamp.
     */
    protected void pickDate(long timestamp, final OnDateSetListener dateSetListener, final Runnable removeRunnable) {
        TimeAndDatePickerDialog.OnDateTimeSetListener listener = new TimeAndDatePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long timestamp, int year, int month, int dayOfMonth, int hour, int minute) {
                dateSetListener.onDateSet(timestamp);
            }

            @Override
            public void onRemoveDateTime() {
                if (removeRunnable != null) {
                    removeRunnable.run();
                }
            }
        };
        long currentTime = System.currentTimeMillis();
        if (timestamp < currentTime) {
            timestamp = DateUtils.defaultTimestamp(currentTime);
        }
        TimeAndDatePickerDialog dialog = TimeAndDatePickerDialog.createForEvent(this, listener,
                timestamp, 0L, 0L, DateFormat.is24HourFormat(this), removeRunnable != null);
        dialog.show();
    }

    /**
     * Unlike pickDate, this does not move past times forward. Only the chosen hour and minute are
     * passed on, and the dialog's timestamp is ignored.
     */
    protected void pickTime(long timestamp, final OnTimeSetListener timeSetListener, final Runnable removeRunnable) {
        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(long timestamp, int hour, int minute) {
                timeSetListener.onTimeSet(hour, minute);
            }

            @Override
            public void onRemoveTime() {
                if (removeRunnable != null) {
                    removeRunnable.run();
                }
            }
        };
        TimePickerDialog dialog = new TimePickerDialog(this, listener, timestamp, removeRunnable != null);
        dialog.show();
    }

    /**
     * Splits a total number of minutes into hours and minutes for the dialog. For example, 90
     * gives 1 hour and 30 minutes, and 45 gives 0 hours and 45 minutes. The result is recombined
     * as hour*60+minute, and the dialog's second callback reports 0.
     */
    protected void pickMinutes(int minutes, final OnMinutesSetListener minutesSetListener) {
        int hour = minutes / 60;
        int minute;
        if (hour > 0) {
            minute = minutes % 60;
        }
        else {
            minute = minutes;
        }
        HourMinutesPickerDialog dialog = new HourMinutesPickerDialog(this, hour, minute,
                (hour1, minute1) -> minutesSetListener.onMinutesSet(hour1 * 60 + minute1),
                () ->  minutesSetListener.onMinutesSet(0));
        dialog.show();
    }

    /**
     * The result returns through onActivityResult and goes to the subclass's
     * onEventSendTimeChanged.
     */
    protected void pickSendTime(Intent intent) {
        startActivityForResult(intent, REQUEST_SEND_TIME);
    }

    protected void pickDeadline(Intent intent) {
        startActivityForResult(intent, REQUEST_DEADLINE);
    }


    protected void setHeadingError(CharSequence headingError) {
        if (eventTitleView!=null)
            eventTitleView.setHeadingError(headingError);
    }


    /**
     * Refreshes every row from the event model, then calls the subclass hook. The payment row is
     * not included here. It is refreshed through onEventPaymentChanged and through emissions from
     * currencyViewModel.
     */
    protected void updateViews() {
        updateViewPhoto();
        updateViewHeading();
        updateViewMatchInfo();
        updateViewDescription();
        updateViewDatetime();
        updateViewPlace();
        updateViewSendTime();
        updateViewDeadline();
        updateViewAutoAccept();
        updateViewAutoReminder();
        updateViewEventVisibility();
        updateViewParticipantsVisibility();
        updateViewMaxLimit();
        updateViewHosts();
        updateViewComments();
        onUpdateViews();
    }

    private void updateViewPhoto() {
        String photo = getEventPhoto();
        eventTitleView.updateViewPhoto(photo,false);
    }

    /**
     * Null maps to disabled. The 48-hours-before option names the deadline when the event has one,
     * and the start otherwise. isShort picks the shorter menu label over the row summary. For
     * example, REMIND_48H_BEFORE with a deadline and isShort true gives the before-deadline sheet
     * label.
     */
    protected int getAutoReminderTextId(@Nullable AutoReminderType autoReminderType, boolean isShort) {
        if (autoReminderType == null) {
            return R.string.general_disabled;
        }
        switch (autoReminderType) {
            case REMIND_48H_BEFORE:
                if (getEventDeadline()!=null) {
                    if (isShort)
                        return R.string.compose_bellenor_automatic_reminder_48h_before_deadline_sheet_label;
                    else
                        return R.string.compose_bellenor_automatic_reminder_48h_before_deadline;
                }
                if (isShort)
                    return R.string.compose_bellenor_automatic_reminder_48h_before_start_sheet_label;
                else
                    return R.string.compose_bellenor_automatic_reminder_48h_before_start;
            case REMIND_48H_AFTER:
                if (isShort)
                    return R.string.compose_bellenor_automatic_reminder_48h_after_sheet_label;
                else
                    return R.string.compose_bellenor_automatic_reminder_48h_after;
            default:
                if (isShort)
                    return R.string.general_disable;
                else
                    return R.string.general_disabled;
        }
    }

    protected void updateViewAutoReminder() {
        autoReminderView.setSummary(getAutoReminderTextId(getEventAutoReminderType(), false));
    }

    protected void updateViewComments() {
        commentsView.setSummary(isEventCommentsDisabled() ? R.string.general_disabled : R.string.general_enabled);
    }

    protected void updateViewHeading() {
        if (eventTitleView!=null)
            eventTitleView.setHeadingText(getEventHeading());
    }

    protected void updateViewMatchInfo() {
        if (eventTitleView!=null)
            eventTitleView.setMatchInfo(getMatchInfo());
    }

    protected void updateViewDescription() {
        if (eventTitleView!=null)
            eventTitleView.setDescriptionText(getEventDescription());
    }

    /**
     * The row is hidden when hosts are hidden or not editable. When the user is the only host, it
     * shows "you". Otherwise, the first visible pass for an event with a group starts observing
     * group members without loading names, and later passes load the names. pendingHostsValidation
     * is cleared after any visible pass.
     */
    protected void updateViewHosts() {
        if (testEventHostsHidden() || !testEventHostsEditable()) {
            hostsView.setVisibility(View.GONE);
        }
        else {
            hostsView.setVisibility(View.VISIBLE);
            if (isOnlyMeAsHost()) {
                hostsView.setSummary(R.string.general_you);
                // Detaches the target from any earlier load, so that late host names cannot
                // overwrite the "you" summary.
                Loader.clear(hostProfilesTarget);
            }
            else {
                String groupGid = getEventGroupGid();
                if (pendingHostsValidation
                        && groupProfilesModel==null
                        && !TextUtils.isEmpty(groupGid)) {
                    groupProfilesModel = new ViewModelProvider(this).get(GroupProfilesViewModel.class);
                    groupProfilesModel.getProfiles(groupGid)
                            .observe(this, this::onGroupProfilesLoaded);

                }
                else {
                    loadHosts(getEventHostGids());
                }
            }
            pendingHostsValidation = false;
        }
    }

    /**
     * Removes each host gid that is not in the group's current member set. Nothing is removed when
     * either collection is null.
     */
    protected void onGroupProfilesLoaded(Set<String> profileGids) {
        // remove hosts which don't belong to the group anymore
        List<String> hostGids = getEventHostGids();
        if (profileGids!=null && hostGids!=null) {
            for (String hostGid: hostGids) {
                if (!profileGids.contains(hostGid))
                    removeEventHost(hostGid);
            }
        }
    }

    /**
     * Repeating events and events that have not been saved yet have no usable event gid. For
     * these, profiles are keyed by group when there is one, and by gids alone when there is not.
     * Saved single events are keyed by their event gid.
     */
    private void loadHosts(List<String> hostGids) {
        ProfilesKey key;
        if (isRepeating() || TextUtils.isEmpty(getEventGid())) {
            // repeating or not yet saved: load host profiles by group if there is one
            String groupGid = getEventGroupGid();
            if (!TextUtils.isEmpty(groupGid)) {
                key = new GroupProfilesKey(groupGid, hostGids);
            }
            else {
                key = new ProfilesKey(hostGids);
            }
        }
        else {
            // existing event: load host profiles by event gid
            key = new BellenorProfilesKey(getEventGid(),hostGids);
        }
        hostProfilesLoader.load(key)
                .skipMemoryCache()
                .into(hostProfilesTarget);
    }


    /**
     * The summary shows the names built by BellenorText.getHostNames. It is skipped when the
     * layout has no hosts row.
     */
    protected void onHostsLoaded(ArrayList<IProfile> hostProfiles) {
        if (hostsView!=null) {
            String hosts = BellenorText.getHostNames(this, hostProfiles, false);
            hostsView.setSummary(hosts);
        }
    }


    /**
     * With auto-accept on, the max-limit, deadline and payment rows are hidden. This matches
     * onAutoAcceptClick, which refuses auto-accept while any of those are set.
     */
    protected void updateViewAutoAccept() {
        boolean autoAccept = isEventAutoAccept();
        if (autoAcceptView!=null) {
            autoAcceptView.setSummary(autoAccept ? R.string.compose_event_auto_accept_on_title_2
                    : R.string.compose_event_auto_accept_off_title_2);
            autoAcceptView.setIcon(autoAccept ? R.drawable.baseline_how_to_reg_black_36
                    : R.drawable.baseline_person_question_black_24);
        }
        if (maxLimitView!=null)
            maxLimitView.setVisibility(autoAccept ? View.GONE : View.VISIBLE);
        if (deadlineView!=null)
            deadlineView.setVisibility(autoAccept ? View.GONE : View.VISIBLE);
        if (paymentView!=null)
            paymentView.setVisibility(autoAccept ? View.GONE : View.VISIBLE);
    }

    protected void updateViewEventVisibility() {
        if (eventVisibilityView ==null) return;
        int visibilityTextId;
        // Any visibility other than ALL is shown with the invitees text.
        if (getEventVisibility() == EventVisibility.ALL) {
            visibilityTextId = R.string.bellenor_event_visibility_all_members;
        } else {
            visibilityTextId = R.string.bellenor_event_visibility_invitees;
        }
        eventVisibilityView.setSummary(visibilityTextId);
    }

    protected void updateViewParticipantsVisibility() {
        if (participantsVisibilityView!=null) {
            if (getEventParticipantsHidden())
                participantsVisibilityView.setSummary(R.string.compose_bellenor_participant_list_visible_for_hosts);
            else
                participantsVisibilityView.setSummary(R.string.compose_bellenor_participant_list_visible_for_everyone);
        }

    }

    protected void updateViewMaxLimit() {
        if (maxLimitView!=null) {
            int maxLimit = getEventMaxLimit();
            // Zero or negative values mean no limit, and the summary is cleared.
            if (maxLimit > 0) {
                maxLimitView.setSummary(String.valueOf(maxLimit));
            } else {
                maxLimitView.setSummary(null);
            }
        }
    }

    /**
     * A place with no coordinates still shows its name and address, but the map card is hidden.
     * With no place, the clear indicator is hidden and the row goes back to its default title.
     */
    protected void updateViewPlace() {
        Location placeLocation = getEventPlace();
        if (placeLocation != null) {
            placeView.setIndicatorVisible(true);
            placeView.setTitle(placeLocation.getFeatureName());
            placeView.setSummary(placeLocation.getAddressLine());
            if (placeLocation.hasLatLon()) {
                locationCardView.setVisibility(View.VISIBLE);
                locationCardView.updateLocation(placeLocation);
            } else {
                locationCardView.setVisibility(View.GONE);
            }
        } else {
            placeView.setIndicatorVisible(false);
            locationCardView.setVisibility(View.GONE);

            placeView.setTitle(R.string.compose_event_place);
            placeView.setSummary(null);
        }
    }

    /**
     * Meet minutes are converted to milliseconds for the binder. For example, 30 minutes becomes
     * 1,800,000 ms. The long cast keeps the multiplication out of int range.
     */
    protected void updateViewDatetime() {
        datetimeViewBinder.bind(getEventStartTimestamp(),
                getEventEndTimestamp(),
                isEventOpenEnded(),
                ((long) getEventMeetPriorMinutes()) * 60000L);
    }

    protected void updateTimeAndPlaceViewByIsMatch(boolean isMatch) {
        if (isMatch) {
            startTimeView.setTitle(R.string.match_event_starts);
            endTimeView.setTitle(R.string.match_event_ends);
            placeView.setIcon(R.drawable.baseline_push_pin_black_24);
        }
        else {
            startTimeView.setTitle(R.string.general_starts);
            endTimeView.setTitle(R.string.general_ends);
            placeView.setIcon(R.drawable.baseline_room_black_24);
        }
    }


    /** Refreshes the date/time, send time and deadline views. */
    @CallSuper
    protected void updateViewTimeRelevant() {
        updateViewDatetime();
        updateViewSendTime();
        updateViewDeadline();
    }

    protected void updateViewSendTime(String sendTime, boolean past) {
        // An empty send time hides the row. A time already in the past is shown with
        // strikethrough.
        if (TextUtils.isEmpty(sendTime)) {
            sendTimeView.setVisibility(View.GONE);
        } else {
            sendTimeView.setVisibility(View.VISIBLE);
            sendTimeView.setSummary(sendTime);
            sendTimeView.setSummaryStrikeThrough(past);
        }
    }

    protected void updateViewDeadline(String deadline, boolean past) {
        // Unlike the send-time row, the deadline row stays visible even when the text is empty.
        deadlineView.setSummary(deadline);
        deadlineView.setSummaryStrikeThrough(past);
    }

    protected void updateViewPayment() {
        updateViewPayment(paymentCurrency);
    }

    /**
     * A summary is shown only when the total is positive, the currency code is set, and the given
     * Currency has that same code. The stored total is then passed through toPresent and
     * simpleFormat. In every other case the summary is cleared.
     */
    private void updateViewPayment(Currency currency) {
        if (paymentView == null) {
            return;
        }
        long eventPaymentTotal = getEventPaymentTotal();
        String eventPaymentCurrency = getEventPaymentCurrency();
        if (eventPaymentTotal > 0 && !TextUtils.isEmpty(eventPaymentCurrency)) {
            if (currency != null && TextUtils.equals(eventPaymentCurrency, currency.getCode())) {
                paymentView.setSummary(currency.simpleFormat(currency.toPresent(eventPaymentTotal)));
            } else {
                paymentView.setSummary(null);
            }
        } else {
            paymentView.setSummary(null);
        }
    }

    /**
     * The currency is cached even when null. The view is re-rendered only for a non-null currency
     * while the activity is not finishing.
     */
    private void updatePaymentCurrency(Currency currency) {
        paymentCurrency = currency;
        if (currency != null && !isFinishing()) {
            updateViewPayment(currency);
        }
    }

    /**
     * Created on first use and then reused, so the title view and the location card share one
     * loader.
     */
    protected ImageLoader getImageLoader() {
        if (imageLoader==null)
            imageLoader = ImageLoader.from(this);
        return imageLoader;
    }


    /**
     * Camera and album picks use the same 1024×576 bound and a 16:9 crop ratio.
     */
    private void pickPhoto(boolean isTakePhoto) {
        if (isTakePhoto) {
            final int MAX_EVENT_PHOTO_WIDTH = 1024;
            final int MAX_EVENT_PHOTO_HEIGHT = 576;
            // 16/9 = MAX_EVENT_PHOTO_WIDTH/MAX_EVENT_PHOTO_HEIGHT
            selectMediaLauncher.takePhoto(true, MAX_EVENT_PHOTO_WIDTH, MAX_EVENT_PHOTO_HEIGHT, 16, 9);
        } else {
            final int MAX_EVENT_PHOTO_WIDTH = 1024;
            final int MAX_EVENT_PHOTO_HEIGHT = 576;
            selectMediaLauncher.selectFromAlbum(true, MAX_EVENT_PHOTO_WIDTH, MAX_EVENT_PHOTO_HEIGHT, 16, 9);
        }
    }

    /**
     * Small callbacks that reduce the dialog callbacks to a single value each.
     */
    private interface OnDateSetListener {
        void onDateSet(long dateTime);
    }

    private interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute);
    }

    private interface OnMinutesSetListener {
        void onMinutesSet(int minutes);
    }

    private void trackEnterCreateEventDetails(String groupActivity) {
        // Tracking happens only for new events whose group activity is known. The "entrance" extra
        // comes from the launching intent and may be null.
        if (isCreating()) {
            if (!TextUtils.isEmpty(groupActivity)) {
                BellenorAnalytics.getInstance().enterCreateEventDetails(isAvailabilityRequest(),
                        isRepeating(), groupActivity, getIntent().getStringExtra("entrance"));
            }
        }
    }

    /**
     * Starts observing the saved payment once per activity, because a second call is ignored while
     * the view model exists. An empty event gid starts nothing. Loaded payments go through
     * onEventPaymentLoaded.
     */
    protected void loadPayment(String eventGid) {
        if (!TextUtils.isEmpty(eventGid) && eventPaymentViewModel == null) {
            eventPaymentViewModel = createEventPaymentViewModel();
            eventPaymentViewModel.getLiveData(eventGid).observeData(this, this::onEventPaymentLoaded);
        }
    }
}
