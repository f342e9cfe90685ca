/*
 * Maps group_notification_settings, where each row is tied to a group_gid and a main_group_gid. It
 * holds a long run of boolean flags, one per kind of push, plus an overall pushes_disabled flag
 * and a comment_notifications column stored as text. All columns sit under an optional alias.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class GroupNotificationSettingsBaseTable(
    alias: String? = null
) : Table(
    "group_notification_settings",
    alias
) {

    val id: Column<Long> = long_("_id")
    val groupGid: Column<String> = text("group_gid")
    val mainGroupGid: Column<String> = text("main_group_gid")
    /**
     * Each flag from here through availability_reminder_push_disabled is a boolean whose SQL name
     * ends in _push_disabled. The Kotlin names keep the same wording in camel case, so a new kind
     * of push follows the same pattern.
     */
    val acceptPushDisabled: Column<Boolean> = boolean_("accept_push_disabled")
    val declinePushDisabled: Column<Boolean> = boolean_("decline_push_disabled")
    val acceptTaskPushDisabled: Column<Boolean> = boolean_("accept_task_push_disabled")
    val declineTaskPushDisabled: Column<Boolean> = boolean_("decline_task_push_disabled")
    val invitationPushDisabled: Column<Boolean> = boolean_("invitation_push_disabled")
    val postPushDisabled: Column<Boolean> = boolean_("post_push_disabled")
    val reminderPushDisabled: Column<Boolean> = boolean_("reminder_push_disabled")
    val scheduledPrealertPushDisabled: Column<Boolean> = boolean_("scheduled_prealert_push_disabled")
    val scheduledSentPushDisabled: Column<Boolean> = boolean_("scheduled_sent_push_disabled")
    val bonusContributePushDisabled: Column<Boolean> = boolean_("bonus_contribute_push_disabled")
    val bonusAchievementPushDisabled: Column<Boolean> = boolean_("bonus_achievement_push_disabled")
    val matchNotificationsPushDisabled: Column<Boolean> = boolean_("match_notifications_push_disabled")
    val availablePushDisabled: Column<Boolean> = boolean_("available_push_disabled")
    val unavailablePushDisabled: Column<Boolean> = boolean_("unavailable_push_disabled")
    val availabilityReminderPushDisabled: Column<Boolean> = boolean_("availability_reminder_push_disabled")
    /**
     * pushes_disabled lacks the per-kind prefix, so it is a column of its own, separate from the
     * individual flags above.
     */
    val pushesDisabled: Column<Boolean> = boolean_("pushes_disabled")
    /**
     * Unlike its neighbours, this setting is stored as text, not as a boolean.
     */
    val commentNotifications: Column<String> = text("comment_notifications")
}
