package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.annotation.ViewColumn;

/**
 * Calendar events and their reminders.
 */
public interface CalendarEventsColumns {
  /**
   * Keyed by bellenor gid alone, so at most one row per bellenor.
   */
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
  /**
   * These ids and the minutes default to -1 when an insert omits them, and none can be null.
   */
  @Column(defaultValue = "-1", notNull = true, type = Long.class)
  String EVENT_ID = "event_id";
  @Column(defaultValue = "-1", notNull = true, type = Long.class)
  String REMINDER_ID = "reminder_id";
  @Column(defaultValue = "-1", notNull = true, type = Integer.class)
  String REMINDER_MINUTES = "reminder_minutes";
  @Column(defaultValue = "-1", notNull = true, type = Long.class)
  String CALENDAR_ID = "calendar_id";
  /**
   * VERSION and SYNCED_VERSION both default to 0 and can never be null.
   */
  @Column(defaultValue = "0", notNull = true, type = Integer.class)
  String VERSION = "version";
  @Column(defaultValue = "0", notNull = true, type = Integer.class)
  String SYNCED_VERSION = "synced_version";
  // Title of the event.
  @Column(type = String.class)
  String NAME = "name";
  // Location of the actual event.
  @Column(type = String.class)
  String ADDRESS = "address";
  // The time when event starts.
  @Column(notNull = true, type = Long.class)
  String BEGIN_TIMESTAMP = "begin_timestamp";
  // The time when event ends.
  @Column(type = Long.class)
  String END_TIMESTAMP = "end_timestamp";
  /**
   * Declared with ViewColumn rather than Column, unlike every other field here.
   */
  @ViewColumn(type = Boolean.class)
  String BELLENOR_EXPIRED = "bellenor_expired";
}
