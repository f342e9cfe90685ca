/*
 * Names the columns of a series row, keyed by GID and tied to a GROUP_GID that may not be null.
 * Column types include enums such as EventVisibility, RepeatInterval and AutoReminderType
 * alongside strings, numbers and flags.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.bellenor.series.RepeatInterval;

public interface SeriesColumns {
  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";
  @Column(notNull = true, type = String.class)
  String GROUP_GID = "group_gid";
  /**
   * FIRST_START_TIME and LAST_START_TIME default to 0, so a row stored without them holds 0 rather
   * than null.
   */
  @Column(defaultValue = "0", notNull = true, type = Long.class)
  String FIRST_START_TIME = "first_start_time";
  @Column(defaultValue = "0", notNull = true, type = Long.class)
  String LAST_START_TIME = "last_start_time";
  @Column(notNull = true, type = String.class)
  String HEADING = "heading";
  @Column(type = String.class)
  String DESCRIPTION = "description";
  @Column(type = String.class)
  String IMAGE_URL = "image_url";
  @Column(notNull = true, type = EventVisibility.class)
  String VISIBILITY = "visibility";
  /**
   * INVITE_OFFSET and DEADLINE_OFFSET are integers that may not be null and have no default, so
   * each insert must set both.
   */
  @Column(notNull = true, type = Integer.class)
  String INVITE_OFFSET = "invite_offset";
  @Column(notNull = true, type = Integer.class)
  String DEADLINE_OFFSET = "deadline_offset";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String AUTO_ACCEPT = "auto_accept";
  @Column(type = String.class)
  String TIMEZONE = "timezone";
  /**
   * IS_HOST may not be null yet has no default, unlike the other flags here, which default to
   * false.
   */
  @Column(notNull = true, type = Boolean.class)
  String IS_HOST = "is_host";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String SPONDS_SYNCED = "sponds_synced";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String MUTED = "muted";
  /**
   * AUTO_REMINDER_TYPE is the only enum column here that may be null.
   */
  @Column(type = AutoReminderType.class)
  String AUTO_REMINDER_TYPE = "auto_reminder_type";
  @Column(notNull = true, type = Integer.class)
  String DURATION = "duration";
  @Column(notNull = true, type = RepeatInterval.class)
  String INTERVAL = "interval";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String COMMENTS_DISABLED = "comments_disabled";
  @Column(defaultValue = "0", notNull = true, type = Integer.class)
  String MAX_JOIN = "max_join";
  /**
   * PAYMENT_TOTAL and PAYMENT_CURRENCY are both nullable, so a series can be stored with neither
   * set.
   */
  @Column(type = Long.class)
  String PAYMENT_TOTAL = "payment_total";
  @Column(type = String.class)
  String PAYMENT_CURRENCY = "payment_currency";
  @Column(defaultValue = "0", notNull = true, type = Long.class)
  String MEET_PRIOR_MILLIS = "meet_prior_millis";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String PARTICIPANTS_HIDDEN = "participants_hidden";
}
