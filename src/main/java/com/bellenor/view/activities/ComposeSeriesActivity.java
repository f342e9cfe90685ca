/*
 * Provides the abstract compose screen for a recurring event series by adapting the generic
 * event-composition base class to a held Series object. Most getters and setters the base class
 * calls read or write fields of that Series, and return a default while it is null. The send time
 * and the answer deadline are kept as TimeInAdvance values (days before plus a time of day) and
 * are turned into second offsets from the first start only in getSeries(). setSeries must run
 * before the repeat views can update, because it derives both TimeInAdvance values, corrects the
 * auto reminder, refreshes the views, loads payment data and starts observing the group. The
 * repeat interval and the stop date are picked in child activities, and their results come back
 * through onActivityResult.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Location;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.SeriesHost;
import com.bellenor.model.entities.SeriesLocation;
import com.bellenor.model.entities.SeriesSubgroup;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.model.pojo.MatchInfo;
import com.bellenor.model.pojo.TimeInAdvance;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.location.PlaceLocation;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.sdk.domain.model.bellenor.series.RepeatInterval;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.activities.flows.CloneSeriesFlow;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.vm.EventPaymentViewModel;
import com.bellenor.vm.GroupSummaryViewModel;
import com.bellenor.vm.SeriesPaymentViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

public abstract class ComposeSeriesActivity extends ComposeEventActivity {

    /**
     * Request codes that onActivityResult matches to route results from the repeat-interval and
     * stop-repeating pickers.
     */
    protected static final int REQUEST_REPEAT_INTERVAL = 6001;
    protected static final int REQUEST_STOP_REPEATING = 6002;

    private PreferenceView repeatView;
    private PreferenceView stopRepeatView;
    private View buttonMoreSetting;

    /**
     * The entity being edited; most accessors below check it for null, but the repeat views and
     * allowPrivatePayoutAccount dereference it directly.
     */
    private Series series;
    /**
     * Send time and deadline in days-before form; they reach the series as offsets only when
     * getSeries() runs.
     */
    private TimeInAdvance inviteTime;
    private TimeInAdvance deadline;

    /**
     * Created on the first setSeries call that has a group gid, so the group observer is
     * registered only once.
     */
    private GroupSummaryViewModel groupViewModel;

    @Override
    protected boolean isRepeating() {
        return true;
    }

    @Override
    protected View createContentView() {
        // The content frame is passed only so layout parameters resolve; attachToRoot false leaves
        // attaching the view to the caller.
        ViewGroup verticalRoot = getDelegate().findViewById(android.R.id.content);
        return getLayoutInflater().inflate(R.layout.activity_compose_series, verticalRoot, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onUpdateViews() {
        // Both helpers dereference series without a null check, so a series must be set before
        // views are updated.
        updateViewRepeatInterval();
        updateViewStopRepeating();
    }

    @Override
    protected void updateViewTimeRelevant() {
        super.updateViewTimeRelevant();
        // The stop-repeating strike-through compares against the first start time, so a time
        // change must refresh it.
        updateViewStopRepeating();
    }

    protected void updateViewRepeatInterval() {
        // There is no default branch, so any other interval value leaves the previous summary in
        // place.
        switch (series.getInterval()) {
            case WEEKLY:
                repeatView.setSummary(R.string.compose_repeating_event_repeat_interval_week);
                break;
            case BIWEEKLY:
                repeatView.setSummary(R.string.compose_repeating_event_repeat_interval_two_week);
                break;
            case MONTHLY:
                repeatView.setSummary(R.string.compose_repeating_event_repeat_interval_month);
                break;
        }
    }

    protected void updateViewStopRepeating() {
        // A last start of zero or less means the series never stops; otherwise the date is shown
        // and struck through when it is at or before the first start (first 1000, last 900 gives
        // struck), the same case validateSeries rejects.
        if (series.getLastStartTimestamp() > 0) {
            stopRepeatView.setSummary(DatetimeFormatter.getDefault().formatDate(series.getLastStartTimestamp(), true));
            stopRepeatView.setSummaryStrikeThrough(series.getFirstStartTimestamp() > 0 &&
                    series.getLastStartTimestamp() <= series.getFirstStartTimestamp());
        } else {
            stopRepeatView.setSummary(R.string.general_never);
            stopRepeatView.setSummaryStrikeThrough(false);
        }
    }

    @Override
    protected void updateViewSendTime() {
        if (inviteTime != null && series != null) {
            String sendTime = getTimeInAdvanceText(inviteTime);
            // Marks the send time as invalid when its offset before the start is not larger than
            // the meet-up lead, e.g. an offset of 30 minutes against a 60-minute meet-up gives 30
            // <= 60, so it is flagged.
            updateViewSendTime(sendTime, inviteTime.getTimeOffsetMills(series.getFirstStartTimestamp()) <= series.getMeetPriorMillis());
        }
    }

    @Override
    protected void updateViewDeadline() {
        String deadline = getTimeInAdvanceText(this.deadline);
        // validateDeadline(true) only evaluates the rules without showing error text; the result
        // is negated to serve as the error flag.
        updateViewDeadline(deadline, !validateDeadline(true));
    }

    /**
     * Builds the label from the day part (the same-day string for 0, otherwise the plural for the
     * day count), then the optional clock prefix, then the time of day; a null value yields the
     * "none" string.
     */
    private String getTimeInAdvanceText(TimeInAdvance timeInAdvance) {
        if (timeInAdvance == null) {
            return getString(R.string.general_none);
        }
        StringBuilder sb = new StringBuilder();
        final int days = timeInAdvance.getDays();
        if (days == 0) {
            sb.append(getString(R.string.general_same_day));
        } else {
            sb.append(getResources().getQuantityString(
                    R.plurals.general_time_interval_days_before, days, days));
        }
        String prefix = getString(R.string.time_clock_prefix);
        if (!TextUtils.isEmpty(prefix)) {
            // A prefix equal to ":" is attached directly to the day text, any other non-empty
            // prefix gets a space first; a space always precedes the time itself.
            if (!":".equals(prefix)) {
                sb.append(" ");
            }
            sb.append(prefix);
        }
        sb.append(" ").append(timeInAdvance.getTimeOfDay());
        return sb.toString();
    }

    @Override
    protected EventPaymentViewModel createEventPaymentViewModel() {
        // Supplies the series-specific payment view model through the base class hook; the
        // provider scoped to this activity returns the same instance on later calls.
        return new ViewModelProvider(this).get(SeriesPaymentViewModel.class);
    }

    @Override
    protected Location setEventPlace(PlaceLocation placeLocation) {
        // Without a series there is nothing to attach to, and a null place clears the location.
        if (series == null) {
            return null;
        }
        if (placeLocation == null) {
            series.setLocation(null);
            return null;
        }
        // Reuses the existing SeriesLocation when there is one; a new one is first linked to the
        // series gid and stored, then filled from the place.
        SeriesLocation seriesLocation = series.getLocation() != null ? series.getLocation() : new SeriesLocation();
        if (series.getLocation() == null) {
            seriesLocation.setSeriesGid(series.getGid());
            series.setLocation(seriesLocation);
        }
        seriesLocation.copyFrom(placeLocation);
        return seriesLocation;
    }

    @Override
    protected void onSendTimeClick() {
        // Starts the picker from a new TimeInAdvance built from the current send time, or with no
        // value when none is set.
        Intent intent = PickTimeInAdvanceActivity.createIntent(this, inviteTime != null ? new TimeInAdvance(inviteTime) : null);
        intent.putExtra("title", getString(R.string.compose_event_schedule));
        pickSendTime(intent);
    }

    @Override
    protected void onDeadlineClick() {
        // With no deadline yet, the picker opens at 1 day before at 23:55; the option to remove is
        // offered only for an existing deadline, and cancelling is allowed only when there is
        // none.
        TimeInAdvance timeInAdvance = deadline == null ? new TimeInAdvance(1, 23, 55) : deadline;
        Intent intent = PickTimeInAdvanceActivity.createIntent(this, timeInAdvance);
        intent.putExtra("title", getString(R.string.compose_bellenor_answer_deadline));
        intent.putExtra("removable", deadline != null);
        intent.putExtra("cancelable", deadline == null);
        pickDeadline(intent);
    }

    @Override
    protected void onEventSendTimeChanged(Intent data) {
        // A null intent, missing extra or unchanged value is ignored so the change flag is not set
        // needlessly.
        TimeInAdvance timeInAdvance = data != null ? (TimeInAdvance) IntentCompat.getLargeData(data, "time_in_advance") : null;
        if (timeInAdvance != null && !timeInAdvance.equals(inviteTime)) {
            inviteTime = new TimeInAdvance(timeInAdvance);
            setHasChanges(true);
            // The reminder is corrected before the views redraw because its availability depends
            // on the send time; the deadline view is redrawn too because its validity is judged
            // against the send time.
            correctAutoReminder();
            updateViewAutoReminder();
            updateViewSendTime();
            updateViewDeadline();
            invalidateExtendedFab();
        }
    }

    @Override
    protected void onEventDeadlineChanged(Intent data) {
        // Replaced without comparing; a null intent or missing extra clears the deadline.
        deadline = data != null ? (TimeInAdvance) IntentCompat.getLargeData(data, "time_in_advance") : null;
        setHasChanges(true);
        correctAutoReminder();
        updateViewAutoReminder();
        updateViewDeadline();
        invalidateExtendedFab();
    }

    protected void onEventRepeatIntervalChanged(RepeatInterval repeatInterval) {
        // Acts only on a real change so the change flag and the redraw are skipped for the same
        // interval.
        if (series != null && series.getInterval() != repeatInterval) {
            setHasChanges(true);
            series.setInterval(repeatInterval);
            updateViewRepeatInterval();
            invalidateExtendedFab();
        }
    }

    private void onEventStopRepeatingChanged(long timestamp) {
        // Same change guard as the interval; a timestamp of 0 means the series never stops.
        if (series != null && series.getLastStartTimestamp() != timestamp) {
            setHasChanges(true);
            series.setLastStartTimestamp(timestamp);
            updateViewStopRepeating();
            invalidateExtendedFab();
        }
    }

    @Override
    protected AutoReminderType getEventAutoReminderType() {
        return series != null ? series.getAutoReminderType() : null;
    }

    @Override
    protected void setEventAutoReminderType(AutoReminderType autoReminderType) {
        if (series != null) {
            series.setAutoReminderType(autoReminderType);
        }
    }

    @Override
    protected String getEventGid() {
        return series != null ? series.getGid() : null;
    }

    @Override
    protected String getEventGroupGid() {
        return series != null ? series.getGroupGid() : null;
    }

    @Override
    protected String getEventHeading() {
        return series != null ? series.getHeading() : null;
    }

    @Override
    protected void setEventHeading(String heading) {
        if (series != null) {
            series.setHeading(heading);
        }
    }

    @Override
    protected void setEventDescription(String description) {
        if (series != null) {
            series.setDescription(description);
        }
    }

    @Override
    protected String getEventDescription() {
        return series != null ? series.getDescription() : null;
    }

    @Override
    protected long getEventStartTimestamp() {
        // The first occurrence's start stands in for the event start; 0 when no series.
        return series != null ? series.getFirstStartTimestamp() : 0L;
    }

    @Override
    protected void setEventStartTimestamp(long timestamp) {
        if (series != null) {
            series.setFirstStartTimestamp(timestamp);
        }
    }

    @Override
    protected long getEventEndTimestamp() {
        long startTimestamp = getEventStartTimestamp();
        // Duration is kept in seconds, so it is scaled to milliseconds, e.g. a start of 1_000_000
        // with a duration of 3600 gives an end of 4_600_000.
        return series != null ? startTimestamp + series.getDuration() * 1000 : startTimestamp;
    }

    @Override
    protected void setEventEndTimestamp(long timestamp) {
        if (series != null) {
            // Converts the end into whole seconds after the first start, truncating; an end before
            // the start clamps to 0, which isEventOpenEnded then reports as open-ended. Start
            // 10_000 and end 13_500 gives 3.
            int duration = (int) ((timestamp - series.getFirstStartTimestamp()) / 1000L);
            if (duration < 0) {
                duration = 0;
            }
            series.setDuration(duration);
        }
    }

    @Override
    protected Location getEventPlace() {
        return series != null ? series.getLocation() : null;
    }

    @Override
    protected String getEventPhoto() {
        return series != null ? series.getImageUrl() : null;
    }

    @Override
    protected void setEventPhoto(String url) {
        if (series != null) {
            series.setImageUrl(url);
        }
    }

    @Override
    protected MatchInfo getMatchInfo() {
        // Series carry no match info, so the getter returns null and the setter ignores its
        // argument.
        return null;
    }

    @Override
    protected void setMatchInfo(@Nullable MatchInfo matchInfo) {
    }

    @Override
    protected ArrayList<String> getEventHostGids() {
        // Returns an empty list, never null, when there is no series or no hosts.
        ArrayList<String> gids = new ArrayList<>();
        if (series != null && series.getHosts() != null) {
            for (SeriesHost host : series.getHosts()) {
                gids.add(host.getProfileGid());
            }
        }
        return gids;
    }

    @Override
    protected void removeEventHost(String profileGid) {
        if (series != null) {
            series.removeHost(profileGid);
        }
    }

    @Override
    protected void setEventHosts(List<Profile> profiles) {
        if (series != null) {
            // A null or empty profile list replaces any existing hosts with an empty list; each
            // new host is linked to the series gid.
            int size = profiles != null ? profiles.size() : 0;
            ArrayList<SeriesHost> hosts = new ArrayList<>(size);
            if (size > 0) {
                for (Profile profile : profiles) {
                    SeriesHost host = new SeriesHost();
                    host.setSeriesGid(series.getGid());
                    host.setProfile(profile);
                    hosts.add(host);
                }
            }
            series.setHosts(hosts);
        }
    }

    @Override
    protected EventVisibility getEventVisibility() {
        // Falls back to INVITEES when no series is held.
        return series != null ? series.getVisibility() : EventVisibility.INVITEES;
    }

    @Override
    protected void setEventVisibility(EventVisibility eventVisibility) {
        if (series != null) {
            series.setVisibility(eventVisibility);
        }
    }

    @Override
    protected int getEventMinLimit() {
        // Series have no minimum participant limit, so it is fixed at 0.
        return 0;
    }

    @Override
    protected void setEventMaxLimit(int count) {
        if (series != null) {
            series.setMaxJoinCount(count);
        }
    }

    @Override
    protected int getEventMaxLimit() {
        return series != null ? series.getMaxJoinCount() : 0;
    }

    @Override
    protected String getEventPaymentCurrency() {
        return series != null ? series.getPaymentCurrency() : null;
    }

    @Override
    protected long getEventPaymentTotal() {
        return series != null ? series.getPaymentTotal() : 0L;
    }

    @Override
    protected void setEventPaymentCurrency(String currency) {
        if (series != null) {
            series.setPaymentCurrency(currency);
        }
    }

    @Override
    protected void setEventPaymentTotal(long total) {
        if (series != null) {
            series.setPaymentTotal(total);
        }
    }

    @Override
    protected EventPayment getEventPayment() {
        return series != null ? series.getPayment() : null;
    }

    @Override
    protected void setEventPayment(EventPayment eventPayment) {
        if (series != null) {
            series.setPayment(eventPayment);
        }
    }

    @Override
    protected Long getEventDeadline() {
        // Absolute deadline in epoch millis: first start minus the deadline offset, e.g. a 2-hour
        // offset before a 10:00 start gives 08:00; null when the deadline or series is missing.
        return deadline != null && series != null ?
                series.getFirstStartTimestamp() - deadline.getTimeOffsetMills(series.getFirstStartTimestamp()) : null;
    }

    @Override
    protected boolean isEventOpenEnded() {
        // A duration of zero or less counts as open-ended, and so does having no series.
        return series == null || series.getDuration() <= 0;
    }

    @Override
    protected void setEventOpenEnded(boolean openEnded) {
        // Only turning open-ended on clears the duration; turning it off leaves the duration to be
        // set through setEventEndTimestamp.
        if (series != null && openEnded) {
            series.setDuration(0);
        }
    }

    @Override
    protected boolean getEventParticipantsHidden() {
        return series != null && series.isParticipantsHidden();
    }

    @Override
    protected void setEventParticipantsHidden(boolean hidden) {
        if (series != null) {
            series.setParticipantsHidden(hidden);
        }
    }

    @Override
    protected boolean isEventAutoAccept() {
        return series != null && series.isAutoAccept();
    }

    @Override
    protected void setEventAutoAccept(boolean autoAccept) {
        if (series != null) {
            series.setAutoAccept(autoAccept);
        }
    }

    @Override
    protected boolean isEventCommentsDisabled() {
        return series != null && series.isCommentsDisabled();
    }

    @Override
    protected void setEventCommentsDisabled(boolean commentsDisabled) {
        if (series != null) {
            series.setCommentsDisabled(commentsDisabled);
        }
    }

    @Override
    protected int getEventMeetPriorMinutes() {
        return series != null ? series.getMeetPriorMinutes() : 0;
    }

    @Override
    protected void setEventMeetPriorMinutes(int minutes) {
        if (series != null) {
            series.setMeetPriorMinutes(minutes);
        }
    }

    @Override
    protected ArrayList<String> getEventSubgroupGids() {
        ArrayList<String> gids = new ArrayList<>();
        if (series != null && series.getSubgroups() != null) {
            for (SeriesSubgroup subgroup : series.getSubgroups()) {
                gids.add(subgroup.getSubgroupGid());
            }
        }
        return gids;
    }

    protected boolean isValidSeries() {
        // Structural checks only: a group gid, an interval and a send time with non-negative days.
        // The heading and times are checked in validateSeries.
        return series != null && !TextUtils.isEmpty(series.getGroupGid()) &&
                (series.getInterval() != null) && inviteTime != null && inviteTime.getDays() >= 0;
    }

    /**
     * Writes the current offsets, computed against the current first start, into the series before
     * returning it, so callers should use this rather than the field. Without a send time the
     * stored invite offset is kept; without a deadline the offset becomes 0, which setSeries reads
     * back as no deadline.
     */
    protected Series getSeries() {
        if (series != null) {
            if (inviteTime != null) {
                series.setInviteOffset(inviteTime.getTimeOffsetSecs(series.getFirstStartTimestamp()));
            }
            series.setDeadlineOffset(deadline != null ? deadline.getTimeOffsetSecs(series.getFirstStartTimestamp()) : 0);
        }
        return series;
    }

    protected void setSeries(Series series) {
        this.series = series;
        // A stored invite offset is rebuilt as days before plus time of day in the user's time
        // zone; otherwise the default is 3 days before at the start's clock time, e.g. an 18:30
        // start gives 3 days before at 18:30.
        if (series.getInviteOffset() > 0) {
            inviteTime = new TimeInAdvance(Me.getTimeZone(), series.getFirstStartTimestamp(), series.getInviteOffset());
        } else {
            LocalDateTime ldt = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(series.getFirstStartTimestamp()), TimeZone.Companion.of(Me.getTimeZone().getID()));
            inviteTime = new TimeInAdvance(3, ldt.getHour(), ldt.getMinute());
        }
        // A deadline offset of zero or less means no deadline.
        if (series.getDeadlineOffset() > 0) {
            deadline = new TimeInAdvance(Me.getTimeZone(), series.getFirstStartTimestamp(), series.getDeadlineOffset());
        } else {
            deadline = null;
        }
        // The reminder is corrected before the views draw, and the change flag is cleared last so
        // loading a series does not count as an edit.
        correctAutoReminder();
        updateViews();
        invalidateExtendedFab();
        setHasChanges(false);
        // Payment data is loaded only when a total is set; a series with no gid yet, as when
        // cloning, uses the source gid from the intent.
        if (series.getPaymentTotal() > 0) {
            String eventGid = series.getGid();
            if (TextUtils.isEmpty(eventGid)) {
                eventGid = CloneSeriesFlow.getCloneFrom(getIntent());
            }
            if (!TextUtils.isEmpty(eventGid)) {
                loadPayment(eventGid);
            }
        }
        // Only the first call that has a group gid creates the observer; later calls keep the
        // existing one.
        if (groupViewModel == null && !TextUtils.isEmpty(series.getGroupGid())) {
            groupViewModel = new ViewModelProvider(this).get(GroupSummaryViewModel.class);
            groupViewModel.getData(series.getGroupGid()).observe(this, this::onGroupUpdated);
        }
    }

    protected void onGroupUpdated(GroupSummary group) {
        // A missing or hidden group closes the screen with RESULT_OK instead of letting editing
        // continue.
        if (group == null || !group.isVisible()) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        if (series != null) {
            // The group is stored on the series before the host view refreshes, because
            // testEventHostsEditable reads the group from the series.
            series.setGroup(group);
            initFromGroup(group);
            updateViewHosts();
        }
    }

    @Override
    protected boolean testEventTimeEditable() {
        return true;
    }

    @Override
    protected boolean testEventHostsEditable() {
        // Goes through getSeries(), so this check also writes the current offsets into the series.
        Series series = getSeries();
        BaseGroup group = series != null ? series.getGroup() : null;
        // Hosts are editable while the group is unknown or when the group reports admin rights.
        return group == null || group.isAdmin();
    }

    @Override
    protected boolean isCloning() {
        // Cloning is recognised by the intent naming a source series.
        return !TextUtils.isEmpty(CloneSeriesFlow.getCloneFrom(getIntent()));
    }

    @Override
    protected boolean isAvailabilityRequest() {
        return false;
    }

    @Override
    protected BellenorType getEventType() {
        return BellenorType.RECURRING;
    }

    protected void onStopRepeatingClick() {
        // The picker receives the current stop and first start times; its result comes back as
        // last_start_timestamp.
        Intent intent = SelectStopRepeatingActivity.createIntent(this, series.getLastStartTimestamp(), series.getFirstStartTimestamp());
        startActivityForResult(intent, REQUEST_STOP_REPEATING);
    }

    protected void onRepeatIntervalClick() {
        // The interval can be changed only while creating; when editing an existing series a note
        // explains why it is locked.
        if (!isCreating()) {
            DialogUtils.displayError(this, R.string.general_repeat,
                    R.string.edit_repeating_event_setting_not_allowed_note);
        } else {
            startActivityForResult(SelectRepeatIntervalActivity.createIntent(this, series.getInterval()), REQUEST_REPEAT_INTERVAL);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repeatView = findViewById(R.id.repeat);
        stopRepeatView = findViewById(R.id.stop_repeating);
        // This activity is the click listener for both rows, and onClick routes them by view id.
        repeatView.setOnClickListener(this);
        stopRepeatView.setOnClickListener(this);
        buttonMoreSetting = findViewById(R.id.button_view_more);
        // The more-settings button may be absent from the layout, so it is checked for null here
        // and in showAllSettings.
        if (buttonMoreSetting != null) {
            buttonMoreSetting.setOnClickListener(v -> showAllSettings());
        }
    }

    protected void showAllSettings() {
        if (buttonMoreSetting != null) {
            buttonMoreSetting.setVisibility(View.GONE);
        }
        setMoreSettingsViewVisibility(true);
    }

    protected boolean validateSeries() {
        // Checks run in order and stop at the first failure: structure, heading, start in the
        // past, stop date, send time, deadline. A structural failure returns false without any
        // message.
        if (!isValidSeries()) {
            return false;
        }
        if (TextUtils.isEmpty(series.getHeading())) {
            setHeadingError(getString(R.string.bellenor_error_missing_heading));
            return false;
        }
        // The heading error is cleared as soon as a heading is present, even if a later check
        // fails.
        setHeadingError(null);
        if (series.getFirstBeginTimestamp() < System.currentTimeMillis()) {
            showErrorText(getString(R.string.error_event_in_past));
            return false;
        }
        // A stop date at or before the first start is rejected; 0 (never stop) passes.
        if (series.getLastStartTimestamp() > 0 && series.getLastStartTimestamp() <= series.getFirstStartTimestamp()) {
            showErrorText(getString(R.string.compose_repeating_event_invalid_stop_time_alert));
            return false;
        }
        // Same rule as the send-time flag in updateViewSendTime; the message depends on whether a
        // meet-up lead is set.
        if (inviteTime != null && inviteTime.getTimeOffsetMills(series.getFirstStartTimestamp()) <= series.getMeetPriorMillis()) {
            if (series.getMeetPriorMillis() > 0) {
                showErrorText(getString(R.string.error_event_send_time_later_than_meet_up_time));
            } else {
                showErrorText(getString(R.string.error_event_send_time_later_than_start_time));
            }
            return false;
        }
        if (!validateDeadline(false)) {
            return false;
        }
        return true;
    }

    /**
     * With check true the rules are evaluated silently; with false the first broken rule also
     * shows its message. Without a deadline, series or send time the result is valid.
     */
    private boolean validateDeadline(boolean check) {
        boolean valid = true;
        if (deadline != null && series != null && inviteTime != null) {
            long startTime = series.getFirstStartTimestamp();
            long inviteTimeMills = inviteTime.getTimeOffsetMills(startTime);
            long deadlineTimeMills = deadline.getTimeOffsetMills(startTime);
            // The deadline offset must be strictly smaller than the send offset and strictly
            // larger than the meet-up lead; e.g. send 3 days, deadline 1 day, no meet-up passes
            // both, then start minus 1 day must not lie before now.
            if (deadlineTimeMills >= inviteTimeMills) {
                valid = false;
                if (!check) {
                    showErrorText(getString(R.string.error_event_deadline_prior_to_send_time));
                }
            } else if (deadlineTimeMills <= series.getMeetPriorMillis()) {
                valid = false;
                if (!check) {
                    if (series.getMeetPriorMillis() > 0) {
                        showErrorText(getString(R.string.error_event_answer_deadline_later_than_meet_up_time));
                    } else {
                        showErrorText(getString(R.string.error_event_answer_deadline_later_than_start_time));
                    }
                }
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                if (startTime - deadlineTimeMills < currentTimeMillis) {
                    valid = false;
                    if (!check) {
                        showErrorText(getString(R.string.error_event_deadline_in_past));
                    }
                }
            }
        }
        return valid;
    }

    @Override
    protected void correctAutoReminder() {
        if (series != null) {
            // No reminder applies with auto-accept or without a send time, or when the window from
            // sending to the deadline (or to the start when there is no deadline) is under 48
            // hours; e.g. send 3 days and deadline 2 days gives 24 hours, so the type is cleared.
            boolean noSendTime = series.isAutoAccept() || inviteTime == null;
            if (noSendTime == false) {
                long startTime = series.getFirstStartTimestamp();
                long base = inviteTime.getTimeOffsetMills(startTime);
                if (deadline != null) {
                    base -= deadline.getTimeOffsetMills(startTime);
                }
                noSendTime = base < DateUtils.HOUR_IN_MILLIS * 48L;
            }
            if (noSendTime) {
                series.setAutoReminderType(null);
            } else if (series.getAutoReminderType() == null) {
                series.setAutoReminderType(AutoReminderType.DISABLED);
            }
        }
    }

    @Override
    protected boolean allowPrivatePayoutAccount() {
        // Reads the group from the series; false until a group has been stored by onGroupUpdated.
        BaseGroup baseGroup = series.getGroup();
        return baseGroup != null && baseGroup.getAllowPrivatePayoutAccounts();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its shared views first; only the two repeat rows are handled
        // here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.repeat) {
            onRepeatIntervalClick();
        } else if (id == R.id.stop_repeating) {
            onStopRepeatingClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REPEAT_INTERVAL && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The interval comes back as its enum name and is converted with valueOf.
                onEventRepeatIntervalChanged(RepeatInterval.valueOf(
                        data.getStringExtra("repeat_interval")));
            }
        } else if (requestCode == REQUEST_STOP_REPEATING && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing extra falls back to 0, which means never stop.
                onEventStopRepeatingChanged(data.getLongExtra("last_start_timestamp", 0L));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens the recurring-event intro screen and consumes the selection.
        if (item.getItemId() == R.id.help) {
            startActivity(new Intent(this, RepeatingIntroActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
