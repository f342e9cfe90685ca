/*
 * Notification settings keyed by a single gid. Sixteen Boolean columns record that a kind of push
 * is disabled, and each is non-null with a default of false, so a row inserted without them has
 * every flag false. Comment notifications use an enum setting instead of a flag.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.CommentPushSetting;

public interface NotificationSettingsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";
    /**
     * PUSHES_DISABLED is a separate column, and nothing here ties it to the per-kind flags below.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PUSHES_DISABLED = "pushes_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String POST_PUSH_DISABLED = "post_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String ACCEPT_PUSH_DISABLED = "accept_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String DECLINE_PUSH_DISABLED = "decline_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String AVAILABLE_PUSH_DISABLED = "available_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String UNAVAILABLE_PUSH_DISABLED = "unavailable_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String REMINDER_PUSH_DISABLED = "reminder_push_disabled";
    /**
     * AVAILABILITY_REMINDER_PUSH_DISABLED is a column of its own, apart from
     * REMINDER_PUSH_DISABLED.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String AVAILABILITY_REMINDER_PUSH_DISABLED = "availability_reminder_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String INVITATION_PUSH_DISABLED = "invitation_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String BONUS_ACHIEVEMENT_PUSH_DISABLED = "bonus_achievement_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String BONUS_CONTRIBUTE_PUSH_DISABLED = "bonus_contribute_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String MATCH_NOTIFICATIONS_PUSH_DISABLED = "match_notifications_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String ACCEPT_TASK_PUSH_DISABLED = "accept_task_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String DECLINE_TASK_PUSH_DISABLED = "decline_task_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String SCHEDULED_PREALERT_PUSH_DISABLED = "scheduled_prealert_push_disabled";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String SCHEDULED_SENT_PUSH_DISABLED = "scheduled_sent_push_disabled";
    /**
     * COMMENT_NOTIFICATIONS is non-null but declares no default value, unlike the Boolean flags,
     * so it must be given on insert.
     */
    @Column(type = CommentPushSetting.class, notNull = true)
    String COMMENT_NOTIFICATIONS = "comment_notifications";

}
