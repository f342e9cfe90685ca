/*
 * Holds one calendar event as persisted columns: name, address, begin and end timestamps,
 * calendar, event and reminder ids, reminder minutes, a version alongside a synced version, and an
 * expiry flag. The accessors only read and write fields, while isExpiredAt and toString derive
 * values from them.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;

public class CalendarEvent extends Entity {
    private static final long serialVersionUID = 5240070507205330809L;

    @DatabaseField(column = "bellenor_gid")
    private String bellenorGid;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "address")
    private String address;

    @DatabaseField(column = "begin_timestamp")
    private long beginTimestamp;

    @DatabaseField(column = "end_timestamp")
    private long endTimestamp;

    /**
     * This column is flagged readonly in its mapping, unlike syncedVersion, yet setVersion still
     * changes the in-memory value.
     */
    @DatabaseField(column = "version", readonly = true)
    private long version;

    @DatabaseField(column = "synced_version")
    private long syncedVersion;

    /**
     * The three ids and reminderMinutes start at -1 rather than 0; toString prints eventId only
     * when it is above zero, so both -1 and 0 leave the prefix out.
     */
    @DatabaseField(column = "calendar_id")
    private long calendarId = -1L;

    @DatabaseField(column = "event_id")
    private long eventId = -1L;

    @DatabaseField(column = "reminder_id")
    private long reminderId = -1L;

    @DatabaseField(column = "reminder_minutes")
    private int reminderMinutes = -1;

    /**
     * The wrapper Boolean lets this hold null as a state distinct from false, and
     * isBellenorExpired returns it unboxed-free, so callers must handle null.
     */
    @DatabaseField(column = "bellenor_expired", readonly = true)
    private Boolean bellenorExpired;

    public String getAddress() {
        return address;
    }

    public long getBeginTimestamp() {
        return beginTimestamp;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public long getEventId() {
        return eventId;
    }

    public String getName() {
        return name;
    }

    public long getReminderId() {
        return reminderId;
    }

    public int getReminderMinutes() {
        return reminderMinutes;
    }

    public String getBellenorGid() {
        return bellenorGid;
    }

    public long getSyncedVersion() {
        return syncedVersion;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Only endTimestamp is checked, inclusively: with endTimestamp 1000, isExpiredAt(1000) is true
     * and isExpiredAt(999) is false.
     */
    public boolean isExpiredAt(final long ts) {
        return endTimestamp <= ts;
    }

    public Boolean isBellenorExpired() {
        return bellenorExpired;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBeginTimestamp(long beginTimestamp) {
        this.beginTimestamp = beginTimestamp;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReminderId(long reminderId) {
        this.reminderId = reminderId;
    }

    public void setReminderMinutes(int reminderMinutes) {
        this.reminderMinutes = reminderMinutes;
    }

    public void setBellenorExpired(Boolean bellenorExpired) {
        this.bellenorExpired = bellenorExpired;
    }

    public void setBellenorGid(String bellenorGid) {
        this.bellenorGid = bellenorGid;
    }

    public void setSyncedVersion(long syncedVersion) {
        this.syncedVersion = syncedVersion;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        // A positive id yields a prefix such as "<42> " for eventId 42.
        if (eventId > 0L) {
            sb.append("<");
            sb.append(eventId);
            sb.append("> ");
        }

        // A null name is appended as the text "null" by StringBuilder.
        sb.append(getName());
        sb.append(" ");
        sb.append(getBeginTimestamp());

        // TextUtils.isEmpty treats null and "" alike, so no trailing space is added; name "Lunch",
        // begin 5000, eventId -1 and no address give "Lunch 5000".
        if (!TextUtils.isEmpty(getAddress())) {
            sb.append(" ");
            sb.append(getAddress());
        }
        return sb.toString();
    }
}
