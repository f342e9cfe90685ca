/*
 * Maps group_notification_settings to typed properties: fifteen per-kind push_disabled booleans, a
 * pushes_disabled boolean and an enum-typed comment_notifications column.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.CommentPushSetting
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * The SQL name keeps a group_ prefix that the class name drops.
 */
open class NotificationSettingsBaseTable(
  alias: String? = null,
) : Table(
  "group_notification_settings",
  alias,
) {
  val id = long_("_id")

  val gid = text("gid")

  /**
   * Each flag is its own boolean column, and this class has no logic that combines them with
   * pushes_disabled.
   */
  val acceptPushDisabled = boolean_("accept_push_disabled")

  val declinePushDisabled = boolean_("decline_push_disabled")

  val acceptTaskPushDisabled = boolean_("accept_task_push_disabled")

  val declineTaskPushDisabled = boolean_("decline_task_push_disabled")

  val invitationPushDisabled = boolean_("invitation_push_disabled")

  val postPushDisabled = boolean_("post_push_disabled")

  val reminderPushDisabled = boolean_("reminder_push_disabled")

  val scheduledPrealertPushDisabled = boolean_("scheduled_prealert_push_disabled")

  val scheduledSentPushDisabled = boolean_("scheduled_sent_push_disabled")

  val bonusContributePushDisabled = boolean_("bonus_contribute_push_disabled")

  val bonusAchievementPushDisabled = boolean_("bonus_achievement_push_disabled")

  val matchNotificationsPushDisabled = boolean_("match_notifications_push_disabled")

  val availablePushDisabled = boolean_("available_push_disabled")

  val unavailablePushDisabled = boolean_("unavailable_push_disabled")

  val availabilityReminderPushDisabled = boolean_("availability_reminder_push_disabled")

  val pushesDisabled = boolean_("pushes_disabled")

  /**
   * Typed by an EnumSqlType over CommentPushSetting rather than a boolean.
   */
  val commentNotifications = column("comment_notifications",
      EnumSqlType(CommentPushSetting::class.java))
}
