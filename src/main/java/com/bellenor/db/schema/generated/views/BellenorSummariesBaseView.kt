package com.bellenor.db.schema.generated.views

import com.bellenor.db.schema.type.AutoReminderType
import com.bellenor.db.schema.type.HostAnswerType
import com.bellenor.db.schema.type.BellenorResponseType
import com.bellenor.db.schema.type.BellenorTaskResponseType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.bellenor.BellenorType

/**
 * Do not edit
 */
public open class BellenorSummariesBaseView(
    alias: String? = null,
) : Table(
    tableName = "view_bellenor_summaries",
    alias = alias,
) {
    public val id: Column<Long> = long_("_id")

    public val gid: Column<String> = text("gid")

    public val groupGid: Column<String> = text("group_gid")

    public val bellenorType: Column<BellenorType> =
        column("bellenor_type", EnumSqlType(BellenorType::class.java))

    public val availabilityRequestId: Column<String> = text("ar_id")

    public val creatorProfileGid: Column<String> = text("creator_profile_gid")

    public val heading: Column<String> = text("heading")

    public val description: Column<String> = text("description")

    public val imageUrl: Column<String> = text("image_url")

    public val cancelReason: Column<String> = text("cancel_reason")

    public val createdTimestamp: Column<Long> = long_("created_time")

    public val expired: Column<Boolean> = boolean_("expired")

    public val cancelled: Column<Boolean> = boolean_("cancelled")

    public val hidden: Column<Boolean> = boolean_("hidden")

    public val openEnded: Column<Boolean> = boolean_("open_ended")

    public val startTimestamp: Column<Long> = long_("start_timestamp")

    public val endTimestamp: Column<Long> = long_("end_timestamp")

    public val updatedTimestamp: Column<Long> = long_("updated_timestamp")

    public val outOfSync: Column<Boolean> = boolean_("out_of_sync")

    public val responseType: Column<BellenorResponseType> =
        column("response_type", EnumSqlType(BellenorResponseType::class.java))

    public val tasksResponseType: Column<BellenorTaskResponseType> =
        column("tasks_response_type", EnumSqlType(BellenorTaskResponseType::class.java))

    public val acceptedBehalfCount: Column<Int> = int_("accepted_behalf_count")

    public val acceptedTaskBehalfCount: Column<Int> = int_("accepted_task_behalf_count")

    public val syncedUpcoming: Column<Boolean> = boolean_("synced_upcoming")

    public val muted: Column<Boolean> = boolean_("muted")

    public val clientOutOfDate: Column<Boolean> = boolean_("client_out_of_date")

    public val seriesGid: Column<String> = text("series_gid")

    public val inviteTime: Column<Long> = long_("invite_time")

    public val meetPriorMillis: Column<Long> = long_("meet_prior_millis")

    public val seriesOrdinal: Column<Int> = int_("series_ordinal")

    public val modifiedFromSeries: Column<Boolean> = boolean_("modified_from_series")

    public val maxJoin: Column<Int> = int_("max_join")

    public val deadline: Column<Long> = long_("deadline")

    public val paymentTotal: Column<Long> = long_("payment_total")

    public val paymentCurrency: Column<String> = text("payment_currency")

    public val autoAccept: Column<Boolean> = boolean_("auto_accept")

    public val answerAsHost: Column<HostAnswerType> =
        column("answer_as_host", EnumSqlType(HostAnswerType::class.java))

    public val participantsHidden: Column<Boolean> = boolean_("participants_hidden")

    public val visibility: Column<EventVisibility> =
        column("visibility", EnumSqlType(EventVisibility::class.java))

    public val commentsDisabled: Column<Boolean> = boolean_("comments_disabled")

    public val autoReminderType: Column<AutoReminderType> =
        column("auto_reminder_type", EnumSqlType(AutoReminderType::class.java))

    public val autoReminderTime: Column<Long> = long_("auto_reminder_time")

    public val hiddenUnansweredCount: Column<Int> = int_("hidden_unanwsered_count")

    public val hiddenAcceptedConfirmedCount: Column<Int> = int_("hidden_confirmed_count")

    public val hiddenAcceptedUnconfirmedCount: Column<Int> = int_("hidden_unconfirmed_count")

    public val hiddenAcceptedWaitingCount: Column<Int> = int_("hidden_waiting_count")

    public val hiddenDeclinedCount: Column<Int> = int_("hidden_declined_count")

    public val registered: Column<Boolean> = boolean_("registered")

    public val children: Column<ByteArray> = bytes("children")

    public val clubGid: Column<String> = text("club_gid")

    public val clubName: Column<String> = text("club_name")

    public val replyToEmail: Column<String> = text("reply_to_email")

    public val nestedGroup: Column<ByteArray> = bytes("nested_group")

    public val matchInfo: Column<ByteArray> = bytes("match_info")

    public val attachments: Column<String> = text("attachments")

    public val deleted: Column<Boolean> = boolean_("deleted")

    public val behalfCount: Column<Int> = int_("behalf_count")

    public val subgroupsCount: Column<Int> = int_("subgroups_count")

    public val permissionViewAllContent: Column<Boolean> = boolean_("perm_view_all_content")

    public val permissionManageMembers: Column<Boolean> = boolean_("perm_manage_members")

    public val permissionManageAdmins: Column<Boolean> = boolean_("perm_manage_admins")

    public val permissionManageSettings: Column<Boolean> = boolean_("perm_manage_settings")

    public val permissionManagePosts: Column<Boolean> = boolean_("perm_manage_posts")

    public val permissionManageEvents: Column<Boolean> = boolean_("perm_manage_events")

    public val permissionManagePolls: Column<Boolean> = boolean_("perm_manage_polls")

    public val permissionManagePayments: Column<Boolean> = boolean_("perm_manage_payments")

    public val permissionManageFiles: Column<Boolean> = boolean_("perm_manage_files")

    public val permissionManageFundraisers: Column<Boolean> = boolean_("perm_manage_fundraisers")

    public val permissionPublishEvents: Column<Boolean> = boolean_("perm_publish_events")

    public val permissionPublishPosts: Column<Boolean> = boolean_("perm_publish_posts")

    public val permissionPublishPolls: Column<Boolean> = boolean_("perm_publish_polls")

    public val permissionPublishPayments: Column<Boolean> = boolean_("perm_publish_payments")

    public val permissionBypassChatAgeLimit: Column<Boolean> = boolean_("perm_bypass_chat_age_limit")

    public val permissionAccessCoachesCorner: Column<Boolean> =
        boolean_("perm_access_coaches_corner")
}
