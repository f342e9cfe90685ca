/*
 * Holds one user's calendar sync choices: which event kinds to sync, a reminder value, a default
 * calendar, and calendar overrides per group and subgroup. These are stored as a versioned binary
 * file per network id. Calendar ids use two negative markers: -2 means follow the default calendar
 * and -1 means no calendar, while any id from zero up is a real calendar. The setters keep the
 * group map small by dropping entries that would resolve the same as the default. Static methods
 * read through a per-id cache, and save writes the file, updates the cache, triggers
 * CalendarSyncWork and passes each listener its own clone.
 */
package com.bellenor.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.model.Self;
import com.bellenor.sdk.data.work.CalendarSyncWork;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.utils.Logger;
import com.bellenor.utils.SysUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class CalendarSettings implements Cloneable {
    /**
     * Written first in every saved file; the stream constructor reads the four sync flags only
     * when the stored value is 2.
     */
    private static final int VERSION = 2;

    public interface SettingsChangedListener {
        void onSettingsChanged(CalendarSettings settings);
    }

    /**
     * Iterated by save; the copy-on-write list lets a listener add or remove listeners during its
     * callback without disturbing the running loop.
     */
    private static CopyOnWriteArrayList<SettingsChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(SettingsChangedListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(SettingsChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Marker for a group or subgroup that follows whatever the default calendar is;
     * getGroupCalendarId falls through to getDefaultCalendarId when it meets this value.
     */
    private static final long CALENDAR_ID_DEFAULT = -2L;
    /**
     * Marker for no calendar; getGroupCalendarId turns it into null, and removeCalendarIds writes
     * it in place of removed ids.
     */
    private static final long CALENDAR_ID_NONE = -1L;

    /**
     * Per-group entry: the group's own id, whether subgroups with no entry of their own inherit
     * that id, and explicit per-subgroup ids, all using the same markers.
     */
    private static class GroupSettings {
        long overrideCalendarId = CALENDAR_ID_DEFAULT;
        boolean appliedToSubgroups;
        Map<String, Long> subgroupOverrideMap = new HashMap<>();
    }

    private boolean syncAcceptedEvents = true;
    private boolean syncUnansweredEvents = true;
    private boolean syncAcceptedAvailabilityRequests = false;
    private boolean syncUnansweredAvailabilityRequests = false;
    /**
     * Starts at -1 and is stored and returned as given, with no range check.
     */
    private int reminderMinutes = -1;
    private long defaultCalendarId = CALENDAR_ID_NONE;
    private final Map<String, GroupSettings> groupSettingsMap = new HashMap<>();

    public CalendarSettings() {
    }

    public void setSyncAcceptedEvents(boolean enable) {
        syncAcceptedEvents = enable;
    }

    public void setSyncUnansweredEvents(boolean enable) {
        syncUnansweredEvents = enable;
    }

    public void setSyncAcceptedAvailabilityRequests(boolean enable) {
        syncAcceptedAvailabilityRequests = enable;
    }

    public void setSyncUnansweredAvailabilityRequests(boolean enable) {
        syncUnansweredAvailabilityRequests = enable;
    }

    public boolean isSyncAcceptedEvents() {
        return syncAcceptedEvents;
    }

    public boolean isSyncUnansweredEvents() {
        return syncUnansweredEvents;
    }

    public boolean isSyncAcceptedAvailabilityRequests() {
        return syncAcceptedAvailabilityRequests;
    }

    public boolean isSyncUnansweredAvailabilityRequests() {
        return syncUnansweredAvailabilityRequests;
    }

    public int getReminderMinutes() {
        return reminderMinutes;
    }

    public void setReminderMinutes(int reminderMinutes) {
        this.reminderMinutes = reminderMinutes;
    }

    public void setDefaultCalendarId(Long calendarId) {
        // Null or negative input becomes CALENDAR_ID_NONE before the pruning below compares
        // against it.
        defaultCalendarId = (calendarId != null && calendarId >= 0L) ? calendarId : CALENDAR_ID_NONE;
        if (groupSettingsMap.isEmpty()) {
            return;
        }

        // Walks every group with explicit iterators so that entries can be removed mid-loop; each
        // pass reduces a group to the entries that still differ from the new default.
        for (Iterator<Map.Entry<String, GroupSettings>> iterator = groupSettingsMap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String, GroupSettings> entry = iterator.next();
            GroupSettings groupSettings = entry.getValue();
            // For example, setting the default to 4 turns a group override of 4 into -2; setting
            // it to null (-1) also turns a group override of -1 into -2, which still resolves to
            // null.
            if (groupSettings.overrideCalendarId == defaultCalendarId) {
                // Group match default, so reset
                groupSettings.overrideCalendarId = CALENDAR_ID_DEFAULT;
            }
            if (groupSettings.overrideCalendarId == CALENDAR_ID_DEFAULT) {
                // Group (sub group) to default calendar, not inherited by subgroups
                groupSettings.appliedToSubgroups = false;
            }

            if (!groupSettings.subgroupOverrideMap.isEmpty()) {
                for (Iterator<Map.Entry<String, Long>> it = groupSettings.subgroupOverrideMap.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, Long> e = it.next();
                    long subgroupCalendarId = e.getValue();
                    if (subgroupCalendarId == defaultCalendarId) {
                        // Subgroup to default calendar
                        e.setValue(CALENDAR_ID_DEFAULT);
                        subgroupCalendarId = CALENDAR_ID_DEFAULT;
                    }
                    // While appliedToSubgroups is still true, a -2 subgroup entry is kept, because
                    // it makes that subgroup follow the default instead of inheriting the group's
                    // id.
                    if (!groupSettings.appliedToSubgroups && subgroupCalendarId == CALENDAR_ID_DEFAULT) {
                        // Configured to default, but group not inherited by subgroups
                        it.remove();
                    }
                }
            }

            // A group with no own id and no subgroup entries resolves exactly like a missing
            // entry, so it is dropped.
            if (groupSettings.overrideCalendarId == CALENDAR_ID_DEFAULT && groupSettings.subgroupOverrideMap.isEmpty()) {
                iterator.remove();
            }
        }
    }

    public Long getDefaultCalendarId() {
        // Both negative markers come back as null, so callers only ever see a real id or null.
        return (defaultCalendarId < 0L ? null : Long.valueOf(defaultCalendarId));
    }

    public void setGroupCalendarId(String groupGid, Long calendarId, boolean overrideSubgroups) {
        if (TextUtils.isEmpty(groupGid)) {
            return;
        }

        // Creates the entry on first use even if the resulting id is -2; a later
        // setDefaultCalendarId call can prune such entries.
        GroupSettings groupSettings = groupSettingsMap.get(groupGid);
        if (groupSettings == null) {
            groupSettings = new GroupSettings();
            groupSettingsMap.put(groupGid, groupSettings);
        }
        // override maps the id against the current default, so the stored value depends on the
        // default being set first.
        groupSettings.overrideCalendarId = override(calendarId);
        groupSettings.appliedToSubgroups = overrideSubgroups;
        // Clearing subgroup entries makes every subgroup inherit the new group id; with false,
        // existing subgroup entries stay.
        if (overrideSubgroups) {
            groupSettings.subgroupOverrideMap.clear();
        }
    }

    public void setGroupCalendarId(String groupGid, String subgroupGid, Long calendarId) {
        if (TextUtils.isEmpty(groupGid) || TextUtils.isEmpty(subgroupGid)) {
            return;
        }

        long id = override(calendarId);
        GroupSettings groupSettings = groupSettingsMap.get(groupGid);
        if (groupSettings == null) {
            // Without a group entry a subgroup already resolves to the default, so a -2 value
            // needs no storage.
            if (id != CALENDAR_ID_DEFAULT) {
                groupSettings = new GroupSettings();
                groupSettings.subgroupOverrideMap.put(subgroupGid, id);
                groupSettingsMap.put(groupGid, groupSettings);
            }
        } else if (!groupSettings.appliedToSubgroups || id != groupSettings.overrideCalendarId) {
            groupSettings.subgroupOverrideMap.put(subgroupGid, id);
        } else {
            groupSettings.subgroupOverrideMap.remove(subgroupGid);
        }
    }

    public Long getGroupCalendarId(String groupGid) {
        return getGroupCalendarId(groupGid, null);
    }

    /**
     * Resolution order: the explicit subgroup entry, then the group id if subgroups inherit it,
     * then the default calendar; a null or empty subgroupGid asks for the group's own id.
     */
    public Long getGroupCalendarId(String groupGid, String subgroupGid) {
        GroupSettings groupSettings = groupSettingsMap.get(groupGid);
        Long calendarId = CALENDAR_ID_DEFAULT;
        if (groupSettings != null) {
            if (TextUtils.isEmpty(subgroupGid)) {
                calendarId = groupSettings.overrideCalendarId;
            } else {
                // For example, with group id 7 inherited and no entry for this subgroup, the
                // lookup gives null and the group's 7 is used.
                calendarId = groupSettings.subgroupOverrideMap.get(subgroupGid);
                if (calendarId == null) {
                    if (groupSettings.appliedToSubgroups) {
                        calendarId = groupSettings.overrideCalendarId;
                    } else {
                        return getDefaultCalendarId();
                    }
                }
            }
            // -2 at any level falls through to the default calendar, -1 yields null, and a real id
            // is returned as is.
            if (calendarId != CALENDAR_ID_DEFAULT) {
                if (calendarId == CALENDAR_ID_NONE) {
                    return null;
                }
                return calendarId;
            }
        }

        return getDefaultCalendarId();
    }

    /**
     * Reports whether the given subgroups would not all sync to the group's own calendar.
     */
    public boolean isGroupMultiCalendars(String groupGid, Set<String> subgroupGids) {
        if (subgroupGids == null || subgroupGids.isEmpty()) {
            return false;
        }

        GroupSettings groupSettings = groupSettingsMap.get(groupGid);
        if (groupSettings == null) {
            return false;
        }

        Set<Long> calendarIds = new HashSet<>();
        int count = 0;
        // Collects the distinct stored ids of only those listed subgroups that have explicit
        // entries, and counts how many do.
        for (Map.Entry<String, Long> entry : groupSettings.subgroupOverrideMap.entrySet()) {
            if (subgroupGids.contains(entry.getKey())) {
                calendarIds.add(entry.getValue());
                count++;
            }
        }

        if (!groupSettings.subgroupOverrideMap.isEmpty()) {
            for (Long calendarId : calendarIds) {
                // Any explicit subgroup id that differs from the group id, including a -2 or -1
                // marker, means more than one calendar.
                if (calendarId != groupSettings.overrideCalendarId) {
                    return true;
                }
            }
        }
        // Listed subgroups without entries fall to the default when the group id is not inherited;
        // for example, subgroups {a, b}, entries {a: 5} and group id 5 not inherited give 2 > 1,
        // so the result is true.
        return (subgroupGids.size() > count && !groupSettings.appliedToSubgroups && groupSettings.overrideCalendarId != CALENDAR_ID_DEFAULT);
    }

    /**
     * Gathers every real calendar id from the default, group and subgroup settings and skips both
     * negative markers; duplicates collapse in the set.
     */
    public Set<Long> getAllCalendarIds() {
        Set<Long> calendarIds = new HashSet<>();

        if (defaultCalendarId >= 0L) {
            calendarIds.add(defaultCalendarId);
        }

        for (Map.Entry<String, GroupSettings> entry : groupSettingsMap.entrySet()) {
            GroupSettings groupSettings = entry.getValue();
            if (groupSettings.overrideCalendarId >= 0L) {
                calendarIds.add(groupSettings.overrideCalendarId);
            }
            for (Map.Entry<String, Long> e : groupSettings.subgroupOverrideMap.entrySet()) {
                long cid = e.getValue();
                if (cid >= 0L) {
                    calendarIds.add(cid);
                }
            }
        }

        return calendarIds;
    }

    /**
     * Matched ids become -1 rather than -2, so the affected default, groups and subgroups stop
     * syncing instead of falling back to the default; no map entries are removed.
     */
    public void removeCalendarIds(Set<Long> calendarIds) {
        if (calendarIds == null || calendarIds.isEmpty()) {
            return;
        }

        // Remove default calendar if match
        if (calendarIds.contains(defaultCalendarId)) {
            defaultCalendarId = CALENDAR_ID_NONE;
        }

        if (groupSettingsMap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, GroupSettings> entry : groupSettingsMap.entrySet()) {
            GroupSettings groupSettings = entry.getValue();

            // Remove group calendar id if match
            if (calendarIds.contains(groupSettings.overrideCalendarId)) {
                groupSettings.overrideCalendarId = CALENDAR_ID_NONE;
            }

            // Remove subgroups calendar id if match
            if (!groupSettings.subgroupOverrideMap.isEmpty()) {
                for (Map.Entry<String, Long> e : groupSettings.subgroupOverrideMap.entrySet()) {
                    long calendarId = e.getValue();
                    if (calendarIds.contains(calendarId)) {
                        e.setValue(CALENDAR_ID_NONE);
                    }
                }
            }
        }
    }

    /**
     * True only when neither the default nor any group or subgroup setting holds a real id, so
     * markers alone count as no calendar.
     */
    public boolean isNoneCalendar() {
        if (defaultCalendarId >= 0L) {
            return false;
        }

        for (Map.Entry<String, GroupSettings> entry : groupSettingsMap.entrySet()) {
            GroupSettings groupSettings = entry.getValue();
            if (groupSettings.overrideCalendarId >= 0L) {
                return false;
            }
            for (Map.Entry<String, Long> e : groupSettings.subgroupOverrideMap.entrySet()) {
                if (e.getValue() >= 0L) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Copies each GroupSettings and its subgroup map, so changes to the copy leave this instance's
     * maps untouched; save relies on this to give every listener its own instance.
     */
    @Override
    protected Object clone() {
        CalendarSettings settings = new CalendarSettings();

        settings.syncAcceptedEvents = this.syncAcceptedEvents;
        settings.syncUnansweredEvents = this.syncUnansweredEvents;
        settings.syncAcceptedAvailabilityRequests = this.syncAcceptedAvailabilityRequests;
        settings.syncUnansweredAvailabilityRequests = this.syncUnansweredAvailabilityRequests;

        settings.reminderMinutes = this.reminderMinutes;
        settings.defaultCalendarId = this.defaultCalendarId;

        for (Map.Entry<String, GroupSettings> entry : this.groupSettingsMap.entrySet()) {
            GroupSettings g = new GroupSettings();
            GroupSettings own = entry.getValue();
            String groupGid = entry.getKey();

            g.overrideCalendarId = own.overrideCalendarId;
            g.appliedToSubgroups = own.appliedToSubgroups;
            g.subgroupOverrideMap.putAll(own.subgroupOverrideMap);

            settings.groupSettingsMap.put(groupGid, g);
        }

        return settings;
    }

    /**
     * Converts a requested id into its stored form relative to the current default: an id equal to
     * the default gives -2, null gives -1, and any other id is kept.
     */
    private long override(Long calendarId) {
        if (calendarId != null && calendarId < 0L) {
            // ignore invalid calendarId
            calendarId = null;
        }
        // With no default set, null equals getDefaultCalendarId() and maps to -2, not -1; with
        // default 3, passing 3 gives -2 and passing 8 gives 8.
        return (Objects.equals(calendarId, getDefaultCalendarId()) ? CALENDAR_ID_DEFAULT
                : (calendarId == null ? CALENDAR_ID_NONE : calendarId));
    }

    /**
     * Reads fields in the exact order save writes them, so any change on one side must be mirrored
     * on the other.
     */
    private CalendarSettings(DataInputStream dataInputStream, int version) throws IOException {
        // For any other version the four flags are not in the stream and keep their field
        // defaults: true, true, false, false.
        if (version == 2) {
            syncAcceptedEvents 					= dataInputStream.readBoolean();
            syncUnansweredEvents 				= dataInputStream.readBoolean();
            syncAcceptedAvailabilityRequests 	= dataInputStream.readBoolean();
            syncUnansweredAvailabilityRequests	= dataInputStream.readBoolean();
        }

        reminderMinutes = dataInputStream.readInt();
        defaultCalendarId = dataInputStream.readLong();

        int size = dataInputStream.readInt();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String groupGid = dataInputStream.readUTF();
                GroupSettings g = new GroupSettings();
                g.overrideCalendarId = dataInputStream.readLong();
                g.appliedToSubgroups = dataInputStream.readBoolean();

                int subSize = dataInputStream.readInt();
                if (subSize > 0) {
                    for (int j = 0; j < subSize; j++) {
                        String subgroupGid = dataInputStream.readUTF();
                        g.subgroupOverrideMap.put(subgroupGid, dataInputStream.readLong());
                    }
                }
                groupSettingsMap.put(groupGid, g);
            }
        }
    }

    /**
     * Always writes the version 2 layout; the static save writes the version number before calling
     * this.
     */
    private void save(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeBoolean(syncAcceptedEvents);
        dataOutputStream.writeBoolean(syncUnansweredEvents);
        dataOutputStream.writeBoolean(syncAcceptedAvailabilityRequests);
        dataOutputStream.writeBoolean(syncUnansweredAvailabilityRequests);

        dataOutputStream.writeInt(reminderMinutes);
        dataOutputStream.writeLong(defaultCalendarId);
        dataOutputStream.writeInt(groupSettingsMap.size());
        if (!groupSettingsMap.isEmpty()) {
            for (Map.Entry<String, GroupSettings> entry : groupSettingsMap.entrySet()) {
                dataOutputStream.writeUTF(entry.getKey());
                GroupSettings groupSettings = entry.getValue();
                dataOutputStream.writeLong(groupSettings.overrideCalendarId);
                dataOutputStream.writeBoolean(groupSettings.appliedToSubgroups);
                dataOutputStream.writeInt(groupSettings.subgroupOverrideMap.size());
                if (!groupSettings.subgroupOverrideMap.isEmpty()) {
                    for (Map.Entry<String, Long> e : groupSettings.subgroupOverrideMap.entrySet()) {
                        dataOutputStream.writeUTF(e.getKey());
                        dataOutputStream.writeLong(e.getValue());
                    }
                }
            }
        }
    }

    //region File
    private static File getSettingsFile(Context context, String netId) {
        // Returns null for an empty id; each network id gets one file under a calendar_settings
        // folder in the app's files directory.
        if (TextUtils.isEmpty(netId)) {
            return null;
        }
        final String CALENDAR_SETTINGS_DIR = "calendar_settings";
        File dir = new File(context.getFilesDir(), CALENDAR_SETTINGS_DIR);
        // A plain file that holds the folder name is deleted first so that mkdir can create the
        // directory.
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(dir, netId);
    }

    /**
     * Maps a network id to its loaded settings; a null value records that loading found nothing,
     * so the file is not read again.
     */
    private static final Map<String, CalendarSettings> cache = new HashMap<>();

    /**
     * Replaces the entry after a save so that cached readers see the saved instance.
     */
    private static synchronized void cache(String netId, CalendarSettings settings) {
        cache.put(netId, settings);
    }

    public static synchronized void clearCache() {
        cache.clear();
    }

    public static synchronized CalendarSettings cache(Context context, String netId) {
        if (TextUtils.isEmpty(netId)) {
            return null;
        }
        CalendarSettings calendarSettings = cache.get(netId);
        // containsKey tells a cached null apart from an id never looked up; only the latter
        // triggers a disk load.
        if (calendarSettings == null && !cache.containsKey(netId)) {
            calendarSettings = load(context, netId);
            cache.put(netId, calendarSettings);
        }
        return calendarSettings;
    }

    public static boolean exists(Context context, String netId) {
        // Reads through the cache, so a stored null for this id answers false without touching the
        // file.
        return cache(context, netId) != null;
    }

    public static boolean exists(Context context) {
        return exists(context, Self.getProfileGid());
    }

    public static CalendarSettings load(Context context) {
        return load(context, Me.getProfileId());
    }
    
    /**
     * Reads straight from disk and leaves the cache alone; a missing file or any read error yields
     * null, with the error logged.
     */
    public static synchronized CalendarSettings load(Context context, String netId) {
        File file = getSettingsFile(context, netId);
        CalendarSettings calendarSettings = null;
        if (file != null && file.exists()) {
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(new FileInputStream(file));
                final int version = dataInputStream.readInt();
                calendarSettings = new CalendarSettings(dataInputStream, version);
            } catch (Throwable t) {
                Logger.getDefault().loge(t);
            } finally {
                SysUtils.closeSilently(dataInputStream);
            }
        }

        return calendarSettings;
    }

    public static void save(Context context, CalendarSettings settings) {
        save(context, Me.getProfileId(), settings);
    }

    public static void save(Context context, String netId, CalendarSettings settings) {
        if (TextUtils.isEmpty(netId)) {
            return;
        }

        // A null argument saves a fresh instance with default values.
        if (settings == null) {
            settings = new CalendarSettings();
        }

        // Locks on the class, the same monitor the synchronized static methods use, so a write
        // does not interleave with a load or a cache change.
        synchronized (CalendarSettings.class) {
            DataOutputStream dataOutputStream = null;
            try {
                dataOutputStream = new DataOutputStream(new FileOutputStream(getSettingsFile(context, netId)));
                dataOutputStream.writeInt(VERSION);
                settings.save(dataOutputStream);
            } catch (Throwable t) {
                Logger.getDefault().loge(t);
            } finally {
                SysUtils.closeSilently(dataOutputStream);
            }
        }

        // The cache update, sync trigger and listener calls all run after the file write.
        cache(netId, settings);

        CalendarSyncWork.INSTANCE.trigger(com.bellenor.Runtime.getApplicationContext());

        // Broadcast change event to listeners
        for (CalendarSettings.SettingsChangedListener listener : listeners) {
            // Each listener gets its own clone, so one listener's changes reach neither the cached
            // instance nor other listeners.
            listener.onSettingsChanged((CalendarSettings)(settings.clone()));
        }
    }

    /**
     * False when no settings exist for the id or none of them names a real calendar.
     */
    public static boolean isCalendarSyncEnabled(Context context, String netId) {
        CalendarSettings settings = cache(context, netId);
        return (settings != null && !settings.isNoneCalendar());
    }

    public static void delete(Context context, String netId) {
        // Removes only the file; an empty id gives a null file, and then nothing is done.
        File file = getSettingsFile(context, netId);
        if (file != null && file.exists()) {
            file.delete();
        }
    }
    //endregion
}
