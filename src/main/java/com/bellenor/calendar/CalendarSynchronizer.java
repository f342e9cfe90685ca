/*
 * Mirrors the app's upcoming bellenors into the device calendar and keeps a local calendar_events
 * table as the link between each bellenor and its system event and reminder. A run reads the
 * chosen settings, then joins two cursors sorted by gid: bellenor summaries that pass the answer
 * filters, and local events that end after the start of today. Each join result either creates,
 * updates or deletes a local row, and the matching system event and reminder are written through
 * SystemCalendar. Runs are scheduled through trigger, and static flags shared by all worker
 * instances keep two runs from syncing at once. A request that arrives during a run leads to one
 * more run once that run ends.
 */
package com.bellenor.calendar;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorJoiner;
import android.database.MatrixCursor;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bellenor.app.Permissions;
import com.bellenor.calendar.model.Calendar;
import com.bellenor.calendar.model.SystemEvent;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.BaseBellenor;
import com.bellenor.model.entities.CalendarEvent;
import com.bellenor.model.entities.BellenorSubgroup;
import com.bellenor.model.entities.BellenorSummary;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * WorkManager creates a new instance for each run, so nothing carries over between runs except the
 * static flags; the calendar map and cursors are rebuilt every time.
 */
public class CalendarSynchronizer extends Worker {
    
    private static final String TAG = "CalendarSynchronizer";
    
    /**
     * Indexes into INSTANCES_JOINER_PROJECTION, in the order of that array; reordering the array
     * without changing these breaks the reads in sync.
     */
    private static final int IDX_INSTANCE_BELLENOR_GID = 0;
    private static final int IDX_INSTANCE_BELLENOR_ID = 1;
    
    /**
     * Indexes into LOCAL_EVENTS_JOINER_PROJECTION, matching its column order one for one.
     */
    private static final int IDX_EVENT_BELLENOR_GID = 0;
    private static final int IDX_EVENT_VERSION = 1;
    private static final int IDX_EVENT_SYNCED_VERSION = 2;
    private static final int IDX_EVENT_ID = 3;
    private static final int IDX_EVENT_CALENDAR_ID = 4;
    private static final int IDX_EVENT_EVENT_ID = 5;
    private static final int IDX_EVENT_REMINDER_ID = 6;
    private static final int IDX_EVENT_REMINDER_MINUTES = 7;
    private static final int IDX_EVENT_EXPIRED = 8;
    
    private static final int IDX_LOCATION_FEATURE = 0;
    
    /**
     * Both queries order by their gid key because CursorJoiner needs both cursors sorted the same
     * way on the key columns; otherwise rows are paired wrongly as LEFT, RIGHT or BOTH.
     */
    private static final String INSTANCES_ORDER = "gid";
    /**
     * The single bound argument is the start of today in milliseconds; %s receives the
     * answer-filter clause built by buildInstancesSelection.
     */
    private static final String INSTANCES_SELECTION_TEMPLATE =
            "synced_upcoming AND NOT deleted AND NOT cancelled AND end_timestamp>? AND (%s)";
    private static final String[] INSTANCES_KEY_COLUMN = new String[]{"gid"};
    private static final String[] INSTANCES_JOINER_PROJECTION = new String[]{"gid", "_id"};
    
    private static final String LOCAL_EVENTS_ORDER = "bellenor_gid";
    /**
     * Local rows that end at or before the start of today are left out of the join, so a run
     * neither updates nor deletes them.
     */
    private static final String LOCAL_EVENTS_SELECTION = "end_timestamp>?";
    private static final String[] LOCAL_EVENTS_KEY_COLUMN = new String[]{"bellenor_gid"};
    private static final String[] LOCAL_EVENTS_JOINER_PROJECTION = new String[]{"bellenor_gid", "version",
            "synced_version", "_id", "calendar_id", "event_id", "reminder_id", "reminder_minutes", "bellenor_expired"};
    
    /**
     * Counts local rows that point at a given system event id; used by isEventSynced.
     */
    private static final String EVENT_COUNT_SELECTION = "event_id=?";
    
    private static final String[] LOCATIONS_PROJECTION = new String[]{
            "feature",
    };
    
    /**
     * True while one worker is inside sync; compareAndSet in doWork lets only one instance in the
     * process enter.
     */
    private static final AtomicBoolean sWorking = new AtomicBoolean(false);
    /**
     * Set by every doWork call and cleared by the worker that wins sWorking, so it stays true only
     * when a run was requested while another was working.
     */
    private static final AtomicBoolean sPending = new AtomicBoolean(false);
    /**
     * True once clear has emptied the local table; sync skips clearing again until a run with a
     * real calendar resets it.
     */
    private static final AtomicBoolean sCleared = new AtomicBoolean(false);
    
    public CalendarSynchronizer(@NotNull Context context, @NotNull WorkerParameters params) {
        super(context, params);
    }
    
    /**
     * Checked at the start of sync and again inside each system-calendar helper, so each write is
     * skipped with a warning when access is missing.
     */
    private boolean testPermission() {
        if (Permissions.hasCalendarAccess(getApplicationContext())) {
            return true;
        } else {
            Logger.logw(TAG, "!!NO PERMISSION!!");
            return false;
        }
    }
    
    private void sync() {
        if (!testPermission()) {
            Logger.logw(TAG, "ignore syncing");
            return;
        }
        
        CalendarSettings settings = this.loadAndValidateSettings();
        // loadAndValidateSettings already returns null for a none calendar. Without a calendar the
        // synced entries are removed once, and sCleared stops later runs from doing it again.
        if (settings == null || settings.isNoneCalendar()) {
            if (!sCleared.get()) {
                clear();
            }
            return;
        }
        // Reset here so that a later switch back to no calendar clears the entries again.
        sCleared.set(false);
        if (Logger.isEnabled()) {
            Logger.logi(TAG, "start syncing...");
        }
        
        ContentResolver resolver = getContentResolver();
        
        Cursor instances = null;
        Cursor events = null;
        int syncedCount = 0;
        // The same bound is used for both queries, so a bellenor and its local event that both
        // ended yesterday stay out of this run.
        long startToday = DateUtils.startOfToday();
        String startTodayStr = String.valueOf(startToday);
        // The map is loaded once per run, before the join, because every case below asks it for
        // the target calendar.
        BellenorCalendarMap bellenorCalendarMap = new BellenorCalendarMap(settings);
        bellenorCalendarMap.load();
        try {
            String selection = buildInstancesSelection(settings);
            instances = CoreDatabase.query("view_bellenor_summaries", INSTANCES_JOINER_PROJECTION,
                    selection, new String[]{startTodayStr}, INSTANCES_ORDER);
            // A failed query becomes an empty cursor with the same columns, so the joiner still
            // runs. With empty instances every local event in the window comes back as RIGHT and
            // is deleted, unless it is expired and its bellenor still exists.
            if (instances == null) {
                Logger.logw(TAG, "failed to query bellenor instances");
                instances = new MatrixCursor(INSTANCES_JOINER_PROJECTION);
            }
            
            events = CoreDatabase.query("view_calendar_events", LOCAL_EVENTS_JOINER_PROJECTION,
                    LOCAL_EVENTS_SELECTION, new String[]{startTodayStr}, LOCAL_EVENTS_ORDER);
            // With an empty events cursor every instance comes back as LEFT, and the lookup below
            // still finds any existing local row, so rows are updated rather than created twice.
            if (events == null) {
                Logger.logw(TAG, "failed to query calendar events");
                events = new MatrixCursor(LOCAL_EVENTS_JOINER_PROJECTION);
            }
            
            // The joiner walks both cursors in step and positions each cursor on the row the
            // result refers to, so the getters in each case read the current pair.
            CursorJoiner joiner = new CursorJoiner(instances, INSTANCES_KEY_COLUMN,
                    events, LOCAL_EVENTS_KEY_COLUMN);
            for (CursorJoiner.Result result : joiner) {
                long bellenorId, eventId;
                String bellenorGid;
                switch (result) {
                    case LEFT: // bellenor instance without a listed local event
                        bellenorId = instances.getLong(IDX_INSTANCE_BELLENOR_ID);
                        bellenorGid = instances.getString(IDX_INSTANCE_BELLENOR_GID);
                        // The events cursor holds only rows that end after the start of today, so
                        // a local row for this gid can still exist outside it. A positive id means
                        // that row is updated instead of a second one being created.
                        eventId = DaoManager.getCalendarEventDao().findExistedId(bellenorGid);
                        syncedCount += eventId > 0
                                ? onUpdateCalendarEvent(resolver, settings, bellenorId,
                                    eventId, bellenorCalendarMap.getBellenorCalendarId(bellenorGid))
                                : onNewBellenorInstance(settings, bellenorCalendarMap, bellenorId);
                        break;
                    // A bellenor row missing from the instances means the bellenor is deleted,
                    // cancelled, filtered out by the answer settings, or not synced as upcoming.
                    // Only when the event is flagged as expired is the bellenor looked up again. If
                    // it still exists, the event is updated instead of deleted, so a bellenor that
                    // has just ended keeps its calendar entry.
                    case RIGHT: // local event without a synced bellenor instance
                        eventId = events.getLong(IDX_EVENT_ID);
                        bellenorId = -1L;
                        // The expired column can be null; only the value 1 triggers a fresh lookup
                        // of the bellenor.
                        if (!events.isNull(IDX_EVENT_EXPIRED) && events.getInt(IDX_EVENT_EXPIRED) == 1) {
                            bellenorGid = events.getString(IDX_EVENT_BELLENOR_GID);
                            bellenorId = DaoManager.getBellenorDao().findExistedId(bellenorGid);
                        }
                        // bellenorId stays -1 when the event is not flagged expired or the
                        // bellenor is gone, and the event is then deleted.
                        syncedCount += bellenorId > 0
                                ? onUpdateCalendarEvent(resolver, settings, bellenorId, eventId,
                                    bellenorCalendarMap.getBellenorCalendarId(events.getString(IDX_EVENT_BELLENOR_GID)))
                                : onDeleteCalendarEvent(eventId);
                        break;
                    case BOTH:
                        long localVersion = events.getLong(IDX_EVENT_VERSION);
                        long syncedVersion = events.getLong(IDX_EVENT_SYNCED_VERSION);
                        long eventCalendardId = events.getLong(IDX_EVENT_CALENDAR_ID);
                        bellenorGid = events.getString(IDX_EVENT_BELLENOR_GID);
                        Long calendardId = bellenorCalendarMap.getBellenorCalendarId(bellenorGid);
                        // A local version above the synced version marks the bellenor as changed. A
                        // target calendar that differs from the stored one, for example after a
                        // settings change, also forces a full update.
                        if (syncedVersion < localVersion || !calendarIdEquals(calendardId, eventCalendardId)) {
                            eventId = events.getLong(IDX_EVENT_ID);
                            syncedCount += onUpdateCalendarEvent(resolver, settings,
                                    instances.getLong(IDX_INSTANCE_BELLENOR_ID), eventId, calendardId);
                        } else {
                            // The bellenor itself is unchanged, so only the reminder is brought in
                            // line with the current setting. The row then counts as synced.
                            if (events.getInt(IDX_EVENT_REMINDER_MINUTES) != settings.getReminderMinutes()) {
                                if (Logger.isEnabled()) {
                                    Logger.logi(TAG, "update calendar reminder, bellenor: " + bellenorGid);
                                }
                                eventId = events.getLong(IDX_EVENT_ID);
                                // The reminder is keyed by the system event id from the event_id
                                // column, not by the local _id. A negative minutes setting deletes
                                // the existing reminder and stores -1.
                                long reminderId = updateCalendarReminder(resolver, events.getLong(IDX_EVENT_EVENT_ID),
                                        events.getLong(IDX_EVENT_REMINDER_ID), settings.getReminderMinutes());
                                ContentValues values = new ContentValues(2);
                                values.put("reminder_id", reminderId);
                                values.put("reminder_minutes", settings.getReminderMinutes());
                                // The local row is keyed by its own _id, so only the reminder
                                // columns change and the versions stay as they are.
                                CoreDatabase.update("calendar_events", values, eventId);
                                syncedCount++;
                            }
                        }
                        break;
                    // CursorJoiner only yields LEFT, RIGHT and BOTH, so nothing reaches this
                    // branch.
                    default:
                }
            }
        } finally {
            // Both cursors are closed even when a handler throws; the exception then reaches
            // doWork, which logs it.
            if (instances != null) {
                instances.close();
            }
            if (events != null) {
                events.close();
            }
        }
        if (Logger.isEnabled()) {
            Logger.logi(TAG, "finished syncing, synced count: " + syncedCount);
        }
    }
    
    /**
     * Joins the chosen answer filters into the WHERE clause of INSTANCES_SELECTION_TEMPLATE. Only
     * end_timestamp is bound as an argument; the enum values are written into the SQL as quoted
     * literals. With accepted events and unanswered availability requests both on, the result is
     * "(bellenor_type!='A' AND (accepted conditions)) OR (bellenor_type='A' AND (unanswered
     * conditions))", where A is BellenorType.AVAILABILITY.
     */
    private String buildInstancesSelection(CalendarSettings settings) {
        // Regular bellenors and availability requests each get their own accepted and unanswered
        // flags, and so their own list of conditions.
        boolean syncAccepted = settings.isSyncAcceptedEvents();
        List<String> bellenorConditions = getBellenorSyncConditions(syncAccepted,
                settings.isSyncUnansweredEvents());
        boolean hasBellenorConditions = !bellenorConditions.isEmpty();
        List<String> availabilityConditions = getBellenorSyncConditions(settings.isSyncAcceptedAvailabilityRequests(),
                settings.isSyncUnansweredAvailabilityRequests());
        boolean hasAvailabilityConditions = !availabilityConditions.isEmpty();
        
        StringBuilder bellenorSelection = new StringBuilder();
        StringBuilder availabilitySelection = new StringBuilder();
        
        if (hasBellenorConditions) {
            // Regular bellenors are matched by excluding the availability type, so every other
            // type takes the regular-event flags.
            bellenorSelection.append("bellenor_type").append("!='").append(BellenorType.AVAILABILITY)
                    .append("' AND (");
            for (int i = 0; i < bellenorConditions.size(); i++) {
                if (i > 0) {
                    bellenorSelection.append(" OR ");
                }
                bellenorSelection.append(bellenorConditions.get(i));
            }
            bellenorSelection.append(")");
        }
        if (hasAvailabilityConditions) {
            availabilitySelection.append("bellenor_type").append("='")
                    .append(BellenorType.AVAILABILITY).append("' AND (");
            for (int i = 0; i < availabilityConditions.size(); i++) {
                if (i > 0) {
                    availabilitySelection.append(" OR ");
                }
                availabilitySelection.append(availabilityConditions.get(i));
            }
            availabilitySelection.append(")");
        }
        
        // The flags are read again from the built text, so each branch is used only if it produced
        // a clause.
        hasBellenorConditions = bellenorSelection.length() > 0;
        hasAvailabilityConditions = availabilitySelection.length() > 0;
        
        StringBuilder conditionalSelection = new StringBuilder();
        // For example, accepted events on with availability requests off gives just
        // "bellenor_type!='A' AND (...)", with no outer parentheses around it.
        if (hasBellenorConditions && hasAvailabilityConditions) {
            conditionalSelection.append("(").append(bellenorSelection).append(") OR (")
                    .append(availabilitySelection).append(")");
        } else if (hasBellenorConditions) {
            conditionalSelection.append(bellenorSelection);
        } else if (hasAvailabilityConditions) {
            conditionalSelection.append(availabilitySelection);
        } else {
            // No condition: select nothing
            conditionalSelection.append("0");
        }
        
        // With all four flags off the selection ends in "AND (0)", which matches no rows. Every
        // local event in the window then comes back as RIGHT and is removed.
        return String.format(INSTANCES_SELECTION_TEMPLATE, conditionalSelection);
    }
    
    /**
     * The Long is unboxed before ==, so 5 and 5 compare equal by value. A null target matches only
     * a stored id below zero, such as the -1 that onUpdateCalendarEvent writes when it detaches an
     * event.
     */
    private static boolean calendarIdEquals(Long bellenorCalendarId, long eventCalendarId) {
        if (bellenorCalendarId == null) {
            // No target calendar matches an event without a calendar.
            return eventCalendarId < 0;
        } else {
            return bellenorCalendarId == eventCalendarId;
        }
    }

    /**
     * Conditions are joined with OR, so any one of them selects the bellenor. Both flags false gives
     * an empty list, which drops that whole bellenor-type branch from the selection.
     */
    private List<String> getBellenorSyncConditions(boolean accepted, boolean unanswered) {
        List<String> conditions = new ArrayList<>();
        if (accepted) {
            // Enum constants are concatenated through their string form and quoted as SQL
            // literals.
            conditions.add("answer_as_host" + "='" + HostAnswerType.ACCEPTED + "'");
            conditions.add("accepted_behalf_count" + ">0");
            conditions.add("accepted_task_behalf_count" + ">0");
        }
        if (unanswered) {
            conditions.add("answer_as_host" + "='" + HostAnswerType.UNANSWERED + "'");
            conditions.add("response_type" + "='" + BellenorResponseType.UNANSWERED + "'");
            conditions.add("tasks_response_type" + "='" + BellenorTaskResponseType.UNANSWERED + "'");
        }
        return conditions;
    }
    /**
     * Returns null for missing settings or a none calendar; otherwise it drops configured calendar
     * ids that the system no longer lists. For example, configured ids {3, 9} against system
     * calendars {3, 4} removes 9, logs it and saves the settings.
     */
    private CalendarSettings loadAndValidateSettings() {
        Context context = getApplicationContext();
        CalendarSettings settings = CalendarSettings.load(context);
        if (settings == null || settings.isNoneCalendar()) {
            return null;
        } else {
            Set<Long> calendarIds = settings.getAllCalendarIds();
            // Without configured ids the system calendars are not queried, and the settings are
            // returned unchanged.
            if (!calendarIds.isEmpty()) {
                // Validate calendar ids
                ContentResolver resolver = getContentResolver();
                List<Calendar> calendars = systemCalendar.getCalendars(resolver);
                Set<Long> availableCalendarIds = new HashSet<>();
                for (Calendar calendar : calendars) {
                    availableCalendarIds.add(calendar.getId());
                }
                Set<Long> invalidCalendarIds = new HashSet<>();
                for (Long calendarId : calendarIds) {
                    if (!availableCalendarIds.contains(calendarId)) {
                        invalidCalendarIds.add(calendarId);
                    }
                }
                if (!invalidCalendarIds.isEmpty()) {
                    Logger.logw(TAG, "remove invalid calendar ids: " + invalidCalendarIds);
                    settings.removeCalendarIds(invalidCalendarIds);
                    // Saved right away so that later loads see the trimmed ids too.
                    CalendarSettings.save(context, settings);
                }
            }
            return settings;
        }
    }

    /**
     * The local row is stored even when the bellenor has no target calendar or the system insert
     * fails. Later runs see it as a BOTH row and do not create it again. Returns 1 when a row was
     * created, else 0.
     */
    private int onNewBellenorInstance(CalendarSettings settings,
                                   BellenorCalendarMap bellenorCalendarMap, long bellenorId) {
        // A bellenor that cannot be loaded yields 0, and no local row is stored.
        BaseBellenor bellenor = DaoManager.getBellenorDao().get(bellenorId, 0);
        if (bellenor != null) {
            CalendarEvent event = new CalendarEvent();
            event.setBellenorGid(bellenor.getGid());
            event.setName(bellenor.getHeading());
            event.setBeginTimestamp(bellenor.getBeginTimestamp());
            // The end of the calendar event is the bellenor's expiry timestamp, here and in every
            // update below.
            event.setEndTimestamp(bellenor.getExpiredTimestamp());
            // The target comes from the map. When it is null no system event is written, but the
            // local row is still created below.
            Long calendarId = bellenorCalendarMap.getBellenorCalendarId(bellenor.getGid());
            if (calendarId != null) {
                String location = getLocation(bellenor.getGid());
                // insertSystemEvent fills the calendar id, system event id, reminder id, reminder
                // minutes and address into event, so create stores them together.
                insertSystemEvent(calendarId, bellenor.getHeading(), bellenor.getDescription(),
                        bellenor.getBeginTimestamp(), bellenor.getExpiredTimestamp(), location,
                        settings.getReminderMinutes(), event);
            }
            if (DaoManager.getCalendarEventDao().create(event)) {
                if (Logger.isEnabled()) {
                    Logger.logi(TAG, "create local event: " + event);
                }
                return 1;
            } else {
                Logger.logw(TAG, "failed to create local event:" + event);
            }
        }
        return 0;
    }
    
    /**
     * Removes the system event first, when the row has a positive event id, and then deletes the
     * local row whatever the system delete returned. Returns 1 only when the local row was
     * deleted, and 0 when the row is missing or the delete fails.
     */
    private int onDeleteCalendarEvent(long eventId) {
        CalendarEvent event = DaoManager.getCalendarEventDao().get(eventId, 0);
        if (event != null) {
            if (event.getEventId() > 0) {
                deleteSystemEvent(event.getEventId());
            }
            if (DaoManager.getCalendarEventDao().delete(event)) {
                if (Logger.isEnabled()) {
                    Logger.logi(TAG, "delete local event: " + event);
                }
                return 1;
            } else {
                Logger.logw(TAG, "failed to delete local event: " + event);
            }
        }
        return 0;
    }
    
    /**
     * Brings one local event and its system event in line with the bellenor. Returns 1 only when the
     * local row is rewritten in full. A change limited to the reminder or synced version still
     * returns 0. A missing local row or bellenor returns 0 with nothing changed.
     */
    private int onUpdateCalendarEvent(ContentResolver resolver, CalendarSettings settings,
                                      long bellenorId, long eventId, Long calendarId) {
        CalendarEvent event = DaoManager.getCalendarEventDao().get(eventId, 0);
        if (event != null) {
            BaseBellenor bellenor = DaoManager.getBellenorDao().get(bellenorId, 0);
            if (bellenor != null) {
                String location = getLocation(bellenor.getGid());
                
                // The end is compared with the expiry timestamp because that is what every insert
                // and update writes as the end. The location comes from getLocation, so a changed
                // location also forces a full update.
                if (TextUtils.equals(event.getName(), bellenor.getHeading())
                        && event.getBeginTimestamp() == bellenor.getBeginTimestamp()
                        && event.getEndTimestamp() == bellenor.getExpiredTimestamp()
                        && TextUtils.equals(event.getAddress(), location)
                        && calendarIdEquals(calendarId, event.getCalendarId())) {
                
                    // full event synchrony, but reminder or synced version may be stale.
                    ContentValues values = null;
                    // Expired bellenors keep their old reminder; only upcoming ones follow the
                    // current setting.
                    if (!bellenor.isExpired() && event.getReminderMinutes() != settings.getReminderMinutes()) {
                        if (Logger.isEnabled()) {
                            Logger.logi(TAG, "update calendar reminder: " + event);
                        }
                        long reminderId = updateCalendarReminder(resolver, event.getEventId(), event.getReminderId(),
                                settings.getReminderMinutes());
                        // Takes reminder only
                        values = new ContentValues(4);
                        values.put("reminder_id", reminderId);
                        values.put("reminder_minutes", settings.getReminderMinutes());
                    }
                    if (event.getSyncedVersion() != event.getVersion()) {
                        if (values == null) {
                            values = new ContentValues(1);
                        }
                        values.put("synced_version", event.getVersion());
                    }
                    if (values != null) {
                        if (CoreDatabase.update("calendar_events", values, eventId) > 0) {
                            if (Logger.isEnabled()) {
                                Logger.logi(TAG, "update local event: " + event);
                            }
                        } else {
                            Logger.logw(TAG, "failed to update local event: " + event);
                        }
                    }
                    // Returns 0 even when the reminder or synced version was written, so these
                    // small fixes do not add to the synced count.
                    return 0;
                }
                
                // Update local calendar event
                event.setSyncedVersion(event.getVersion());
                event.setName(bellenor.getHeading());
                event.setAddress(location);
                event.setBeginTimestamp(bellenor.getBeginTimestamp());
                event.setEndTimestamp(bellenor.getExpiredTimestamp());
                
                // Re-create systemCalendar event
                if (calendarId != null) {
                    // The Long is unboxed here, so this is a value comparison with the stored
                    // calendar id.
                    if (calendarId == event.getCalendarId()) {
                        boolean updated = false;
                        // An in-place update is tried only for an existing system event id. A
                        // failed update or a missing id falls through to insertSystemEvent, which
                        // may reuse a matching system event.
                        if (event.getEventId() > 0) {
                            updated = updateSystemEvent(calendarId, event.getEventId(), bellenor.getHeading(), bellenor.getDescription(),
                                    bellenor.getBeginTimestamp(), bellenor.getExpiredTimestamp(), location);
                        }
                        if (updated) {
                            // The reminder is adjusted only after a successful update and only for
                            // a bellenor that has not expired. The insert path sets the reminder
                            // itself.
                            if (!bellenor.isExpired() && event.getReminderMinutes() != settings.getReminderMinutes()) {
                                long reminderId = updateCalendarReminder(resolver, event.getEventId(), event.getReminderId(),
                                        settings.getReminderMinutes());
                                event.setReminderId(reminderId);
                                event.setReminderMinutes(settings.getReminderMinutes());
                            }
                        } else {
                            insertSystemEvent(calendarId, bellenor.getHeading(), bellenor.getDescription(),
                                    bellenor.getBeginTimestamp(), bellenor.getExpiredTimestamp(), location,
                                    settings.getReminderMinutes(), event);
                        }
                    } else {
                        // The target calendar changed, for example from 5 to 7, so the event is
                        // removed from the old calendar and inserted into the new one.
                        if (event.getEventId() > 0) {
                            deleteSystemEvent(event.getEventId());
                        }
                        insertSystemEvent(calendarId, bellenor.getHeading(), bellenor.getDescription(),
                                bellenor.getBeginTimestamp(), bellenor.getExpiredTimestamp(), location,
                                settings.getReminderMinutes(), event);
                    }
                } else {
                    // Without a target calendar, the system event is deleted only if it has not
                    // already expired by server time, so past entries stay in the device calendar.
                    // All ids are then set to -1, so calendarIdEquals(null, -1) matches on later
                    // runs.
                    if (event.getEventId() > 0 && !event.isExpiredAt(com.bellenor.Runtime.serverTimeMillis())) {
                        deleteSystemEvent(event.getEventId());
                    }
                    event.setEventId(-1L);
                    event.setCalendarId(-1L);
                    event.setReminderId(-1L);
                    event.setReminderMinutes(-1);
                }
    
                // Returns 1 only when the full rewrite is stored; a failed update logs and returns
                // 0.
                if (DaoManager.getCalendarEventDao().update(event)) {
                    if (Logger.isEnabled()) {
                        Logger.logi(TAG, "update local event: " + event);
                    }
                    return 1;
                } else {
                    Logger.logw(TAG, "failed to update local event: " + event);
                }
            }
        }
        return 0;
    }
    
    private ContentResolver getContentResolver() {
        return getApplicationContext().getContentResolver();
    }
    
    /**
     * Writes a system event, or reuses a matching one, and copies the calendar id, system event
     * id, reminder id, minutes and address into event. Returns the system event id, or -1 when
     * nothing was written.
     */
    @SuppressLint("MissingPermission")
    private long insertSystemEvent(long calendarId, String title, String description,
                                   long dtStart, long dtEnd, String address, int minutes,
                                   CalendarEvent event) {
        // A calendar id below 1 or missing permission returns -1 before event is touched, so event
        // keeps the values it already had.
        if (calendarId < 1 || !testPermission()) {
            Logger.logw(TAG, "ignore to insert calendar event: " + title);
            return -1L;
        }
        long eventId, reminderId;
        ContentResolver resolver = getContentResolver();
        // The lookup is by calendar, title and start time, and isEventSynced is passed so it can
        // check whether a candidate id is already referenced by a local row.
        SystemEvent systemEvent = systemCalendar.findSystemEvent(resolver, calendarId, title,
                dtStart, this::isEventSynced);
        if (systemEvent != null) {
            Logger.logw(TAG, "reuse system event while insert, eventId: " + systemEvent.getId() + ", title: " + title);
            ContentValues values = new ContentValues(2);
            // Location and description are written together whenever either one differs, and a
            // null is stored as an explicit null.
            if (!TextUtils.equals(address, systemEvent.getLocation())
                    || !TextUtils.equals(description, systemEvent.getDescription())) {
                if (address == null) {
                    values.putNull(CalendarContract.Events.EVENT_LOCATION);
                } else {
                    values.put(CalendarContract.Events.EVENT_LOCATION, address);
                }
                if (description == null) {
                    values.putNull(CalendarContract.Events.DESCRIPTION);
                } else {
                    values.put(CalendarContract.Events.DESCRIPTION, description);
                }
                if (systemCalendar.updateEvent(resolver, values, systemEvent.getId()) > 0) {
                    if (Logger.isEnabled()) {
                        Logger.logw(TAG, "update system event, eventId: " + systemEvent.getId() + ", title: " + title);
                    }
                }
            }
            // A differing reminder is brought in line through updateCalendarReminder, which may
            // update, delete or insert it, and the returned id is kept on systemEvent.
            if (systemEvent.getReminderMinutes() != minutes) {
                long reminderId2 = systemEvent.getReminderId();
                reminderId2 = updateCalendarReminder(resolver, systemEvent.getId(), reminderId2, minutes);
                systemEvent.setReminderId(reminderId2);
            }
            eventId = systemEvent.getId();
            reminderId = systemEvent.getReminderId();
        } else {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.DTSTART, dtStart);
            // The end is written only when it is after the start. For example, begin 1000 and end
            // 1000 store a null DTEND.
            if (dtEnd > dtStart) {
                values.put(CalendarContract.Events.DTEND, dtEnd);
            } else {
                values.putNull(CalendarContract.Events.DTEND);
            }
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.HAS_ALARM, Boolean.TRUE);
            // The event timezone comes from the session's time zone.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, Me.getTimeZone().getID());
            if (address == null) {
                values.putNull(CalendarContract.Events.EVENT_LOCATION);
            } else {
                values.put(CalendarContract.Events.EVENT_LOCATION, address);
            }
            Long insertedId = systemCalendar.insertEvent(resolver, values);
            // A null result becomes -1, and any id below 1 counts as a failed insert with no
            // reminder.
            eventId = insertedId != null ? insertedId : -1L;
            if (eventId < 1) {
                Logger.logw(TAG, "failed to insert event: " + "title=" + title + ", dtStart=" + DateUtils.utcTimestampToUtcString(dtStart));
                reminderId = -1L;
            } else {
                if (Logger.isEnabled()) {
                    Logger.logw(TAG, "insert system event, eventId: " + eventId + ", title: " + title);
                }
                // Negative minutes mean no reminder; 0 or more adds one alert reminder.
                if (minutes >= 0) {
                    reminderId = insertCalenderReminder(resolver, eventId, minutes);
                } else {
                    reminderId = -1L;
                }
            }
        }
    
        // These fields are set on every path past the guard, even after a failed insert, so the
        // local row stores -1 ids next to the requested minutes.
        event.setCalendarId(calendarId);
        event.setEventId(eventId);
        event.setReminderId(reminderId);
        event.setReminderMinutes(minutes);
        event.setAddress(address);
    
        return eventId;
    }
    
    /**
     * Rewrites title, description, times and location of an existing system event and leaves its
     * calendar and reminder alone. Returns false when the guard fails or no row was updated, and
     * the caller then inserts a new event instead.
     */
    @SuppressLint("MissingPermission")
    private boolean updateSystemEvent(long calendarId, long eventId, String title, String description,
                                      long dtStart, long dtEnd, String address) {
        if (calendarId < 1 || !testPermission()) {
            Logger.logw(TAG, "ignore to update system event, eventId: " + eventId + ", title: " + title);
            return false;
        }
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.DTSTART, dtStart);
        if (dtEnd > dtStart) {
            values.put(CalendarContract.Events.DTEND, dtEnd);
        } else {
            values.putNull(CalendarContract.Events.DTEND);
        }
        if (address == null) {
            values.putNull(CalendarContract.Events.EVENT_LOCATION);
        } else {
            values.put(CalendarContract.Events.EVENT_LOCATION, address);
        }
        
        if (systemCalendar.updateEvent(resolver, values, eventId) < 1) {
            Logger.logw(TAG, "failed to update system event: " + "title=" + title + ", dtStart=" + DateUtils.utcTimestampToUtcString(dtStart));
            return false;
        } else {
            if (Logger.isEnabled()) {
                Logger.logw(TAG, "update system event, eventId: " + eventId + ", title: " + title);
            }
            return true;
        }
    }
    
    /**
     * Returns whether at least one row was deleted; every caller in this class ignores the result.
     */
    private boolean deleteSystemEvent(long eventId) {
        if (!testPermission()) {
            Logger.logw(TAG, "ignore to delete system event, eventId: " + eventId);
            return false;
        }
        ContentResolver resolver = getContentResolver();
        int updated = systemCalendar.deleteEvent(resolver, eventId);
        if (updated < 1) {
            Logger.logw(TAG, "failed to delete system event, eventId: " + eventId);
            return false;
        } else {
            if (Logger.isEnabled()) {
                Logger.logw(TAG, "delete system event, eventId: " + eventId);
            }
            return true;
        }
    }
    
    /**
     * Adds one alert reminder for the system event and returns its id, or -1 when the insert
     * returns null.
     */
    @SuppressLint("MissingPermission")
    private long insertCalenderReminder(ContentResolver resolver, long eventId, int minutes) {
        ContentValues values = new ContentValues(3);
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        values.put(CalendarContract.Reminders.MINUTES, minutes);
        Long result = systemCalendar.insertReminder(resolver, values);
        return result != null ? result : -1L;
    }
    
    /**
     * Keeps one system reminder in line with minutes. An existing reminder with negative minutes
     * is deleted and -1 is returned. An existing one with 0 or more is updated in place and keeps
     * its id. Without a reminder, a new one is inserted when minutes is 0 or more and the event id
     * is valid.
     */
    private long updateCalendarReminder(ContentResolver resolver, long eventId, long reminderId, int minutes) {
        if (reminderId > 0) {
            if (minutes < 0) {
                systemCalendar.deleteReminder(resolver, reminderId);
                return -1L;
            } else {
                ContentValues values = new ContentValues(1);
                values.put(CalendarContract.Reminders.MINUTES, minutes);
                systemCalendar.updateReminder(resolver, reminderId, values);
                return reminderId;
            }
        } else {
            if (minutes >= 0 && eventId > 0) {
                return insertCalenderReminder(resolver, eventId, minutes);
            } else {
                // Nothing to change, so the input id comes back unchanged; for example -1 with
                // minutes -1 stays -1.
                return reminderId;
            }
        }
    }
    
    /**
     * True when at least one local row stores this system event id.
     */
    private boolean isEventSynced(long eventId) {
        return CoreDatabase.count("calendar_events", EVENT_COUNT_SELECTION,
                new String[]{String.valueOf(eventId)}) > 0;
    }
    
    /**
     * Returns the first stored location feature for the bellenor. Returns null for an empty gid or
     * when there is no row.
     */
    private String getLocation(String bellenorGid) {
        if (TextUtils.isEmpty(bellenorGid)) {
            return null;
        }
        // try-with-resources skips close for a null cursor, so a failed query simply returns null
        // below.
        String selection = "bellenor_gid" + "=?";
        try (Cursor cursor = CoreDatabase.query("bellenor_locations", LOCATIONS_PROJECTION,
                selection, new String[]{bellenorGid})) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(IDX_LOCATION_FEATURE);
            }
        }
        return null;
    }
    
    /**
     * Resolves the target calendar of each bellenor from its group and subgroups. load must run
     * before getBellenorCalendarId, or every bellenor falls back to the default calendar.
     */
    private static class BellenorCalendarMap {
        
        /**
         * Read for each lookup; the group and subgroup calendar ids come from these settings.
         */
        private final CalendarSettings settings;
        /**
         * Maps a bellenor gid to its group and the subgroups the host can see; it stays empty
         * until load runs.
         */
        private final Map<String, BellenorGroupSet> bellenorGroupMap;
        
        public BellenorCalendarMap(CalendarSettings settings) {
            bellenorGroupMap = new HashMap<>();
            this.settings = settings;
        }
        
        /**
         * With several subgroups, the first non-null subgroup calendar is used as long as no later
         * non-null one differs. For example, 5, null, 5 gives 5, while 5 and 7 give the
         * group-level calendar. A bellenor not in the map gets the default calendar.
         */
        public Long getBellenorCalendarId(String bellenorGid) {
            BellenorGroupSet subgroupGids = bellenorGroupMap.get(bellenorGid);
            if (subgroupGids != null) {
                // A list exists only when two or more visible subgroups were found; otherwise the
                // single subgroupGid is used, and it may be null.
                if (subgroupGids.subgroupGids != null) {
                    Long value = null;
                    for (String subgroupGid : subgroupGids.subgroupGids) {
                        Long calendarId = settings.getGroupCalendarId(subgroupGids.groupGid, subgroupGid);
                        if (value == null) {
                            value = calendarId;
                        } else if (calendarId != null && !calendarId.equals(value)) {
                            // Different target calendars, using group setting.
                            return settings.getGroupCalendarId(subgroupGids.groupGid);
                        }
                    }
                    return value;
                } else {
                    return settings.getGroupCalendarId(subgroupGids.groupGid, subgroupGids.subgroupGid);
                }
            } else {
                // No group known for this bellenor, use the default calendar.
                return settings.getDefaultCalendarId();
            }
        }
        
        /**
         * Builds bellenorGroupMap in two passes: it first groups the linked subgroups by bellenor
         * gid, then creates one entry for each summary that is not deleted and has a group.
         * Calling it twice adds to the existing map.
         */
        public void load() {
            Map<String, List<Subgroup>> subgroupRef = new HashMap<>();
            List<BellenorSubgroup> bellenorSubgroups = DaoManager.getBellenorSubgroupDao().query()
                    .referencesMask(2)
                    .executeAsList();
            for (BellenorSubgroup bellenorSubgroup : bellenorSubgroups) {
                // Links without a loaded subgroup are skipped.
                if (bellenorSubgroup.getSubgroup() != null) {
                    List<Subgroup> subgroups = subgroupRef.get(bellenorSubgroup.getBellenorGid());
                    if (subgroups == null) {
                        subgroups = new ArrayList<>();
                        subgroupRef.put(bellenorSubgroup.getBellenorGid(), subgroups);
                    }
                    subgroups.add(bellenorSubgroup.getSubgroup());
                }
            }
            // Bellenors without a group never enter the map, so getBellenorCalendarId gives them
            // the default calendar.
            List<BellenorSummary> bellenorSummaries = DaoManager.getBellenorSummaryDao().query()
                    .selection("NOT deleted AND group_gid IS NOT NULL")
                    .executeAsList();
            for (BellenorSummary bellenorSummary : bellenorSummaries) {
                // With the view-all permission every subgroup counts; without it only joined
                // subgroups are kept.
                boolean viewAll = bellenorSummary.hasGroupPermission(GroupPermission.VIEW_ALL_CONTENT);
                BellenorGroupSet bellenorSubgroup = new BellenorGroupSet();
                bellenorSubgroup.groupGid = bellenorSummary.getGroupGid();
                List<Subgroup> subgroups = subgroupRef.get(bellenorSummary.getGid());
                if (subgroups != null && !subgroups.isEmpty()) {
                    for (Subgroup subgroup : subgroups) {
                        if (!viewAll && !subgroup.isJoined()) {
                            // The bellenor summary may belongs to a group that current host has no
                            // permission of the event's subgroup.
                            continue;
                        }
                        // The first kept subgroup goes into subgroupGid. A second one creates the
                        // list, seeded with the first, so subgroups A and B give subgroupGid A and
                        // list [A, B].
                        if (bellenorSubgroup.subgroupGid == null) {
                            bellenorSubgroup.subgroupGid = subgroup.getGid();
                        } else {
                            if (bellenorSubgroup.subgroupGids == null) {
                                bellenorSubgroup.subgroupGids = new ArrayList<>(subgroups.size());
                                bellenorSubgroup.subgroupGids.add(bellenorSubgroup.subgroupGid);
                            }
                            bellenorSubgroup.subgroupGids.add(subgroup.getGid());
                        }
                    }
                }
                // The entry is stored even when no subgroup was kept; the lookup then passes a
                // null subgroup gid to the group setting.
                bellenorGroupMap.put(bellenorSummary.getGid(), bellenorSubgroup);
            }
        }
        
        /**
         * Holds the group gid, the first visible subgroup gid, and a list of all visible subgroup
         * gids that is created only once a second one is found.
         */
        static class BellenorGroupSet {
            String groupGid;
            String subgroupGid;
            ArrayList<String> subgroupGids;
        }
    }
    
    /**
     * Instance field, initialised when the worker is constructed; every system-calendar read and
     * write in this class goes through it.
     */
    private final SystemCalendar systemCalendar = SystemCalendar.getInstance();
    
    /**
     * Enqueues a single run under a fixed unique name after a 5-second delay. REPLACE cancels the
     * earlier request, so a burst of triggers inside the delay leads to one run, 5 seconds after
     * the last trigger.
     */
    public static void trigger() {
        if (Logger.isEnabled()) {
            Logger.logd(TAG, "triggered...");
        }
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(CalendarSynchronizer.class)
                .setInitialDelay(5, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(com.bellenor.Runtime.getApplicationContext())
                .enqueueUniqueWork("sync_calendar", ExistingWorkPolicy.REPLACE, workRequest);
    }
    
    /**
     * Removes the synced system events when permission allows, then always empties the local table
     * and sets sCleared.
     */
    private void clear() {
        if (Logger.isEnabled()) {
            Logger.logi(TAG, "start to clear calendar");
        }
        ContentResolver resolver = getContentResolver();
        List<Long> systemEventIds = DaoManager.getCalendarEventDao().getSyncedEventIds(true);
        if (!systemEventIds.isEmpty()) {
            if (testPermission()) {
                systemCalendar.clearEvents(resolver, systemEventIds);
            }
        }
        CoreDatabase.delete("calendar_events", null, null);
        if (Logger.isEnabled()) {
            Logger.logi(TAG, "calendar cleared");
        }
        sCleared.set(true);
    }
    
    /**
     * Always returns success, even after an exception, so WorkManager does not retry. A request
     * that loses the race for sWorking leaves sPending set and returns at once.
     */
    @Override
    public @NotNull ListenableWorker.Result doWork() {
        sPending.set(true);
        // Only the worker that flips sWorking runs sync; clearing sPending right after drops its
        // own request.
        if (sWorking.compareAndSet(false, true)) {
            sPending.set(false);
            try {
                sync();
            } catch (Throwable th) {
                Logger.loge(TAG, "failed to sync calendar", th);
            }
            sWorking.set(false);
        
            // A request that arrived during sync is served by one new trigger, posted to the main
            // thread after 3 seconds.
            if (sPending.compareAndSet(true, false)) {
                Logger.logd(TAG, "trigger pending work");
                com.bellenor.Runtime.postToMainThread(3000L, CalendarSynchronizer::trigger);
            }
        }
        return ListenableWorker.Result.success();
    }
    
}
