/*
 * Describes the columns of the database view view_subgroup_bellenor_summaries as typed Column
 * properties on a ktsql Table, so queries can refer to each column with its Kotlin value type
 * instead of a raw name. Every property is created when the instance is constructed. Each one
 * passes a column name either to a ktsql helper (text, long_, int_, boolean_, bytes) or to column
 * with an EnumSqlType for enum-valued columns. The optional alias is passed to Table unchanged
 * along with the view name. The SubgroupBellenorSummariesView singleton uses no alias, and its
 * aliased function builds a separate instance that carries the given alias.
 */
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
 * Base (alias-capable) view model for `view_subgroup_bellenor_summaries`.
 *
 * Use [SubgroupBellenorSummariesView] for the no-alias case, or
 * [SubgroupBellenorSummariesView.aliased] to derive a fresh aliased instance.
 * Both are instances of this same class.
 */
open class SubgroupBellenorSummariesBaseView(alias: String? = null) : Table(
    "view_subgroup_bellenor_summaries",
    alias,
) {
    // ---- Core Bellenor data columns ----
    val subgroupGid: Column<String> = text("subgroup_gid")
    /**
     * The row key is read from the column named _id, which is separate from the text gid column
     * below; the Kotlin name drops the leading underscore.
     */
    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    val groupGid: Column<String> = text("group_gid")
    /**
     * Typed through EnumSqlType with the enum class, so reads yield BellenorType values rather than
     * raw column data.
     */
    val bellenorType: Column<BellenorType> = column("bellenor_type", EnumSqlType(BellenorType::class.java))
    val availabilityRequestId: Column<String> = text("ar_id")
    val creatorProfileGid: Column<String> = text("creator_profile_gid")
    val heading: Column<String> = text("heading")
    val description: Column<String> = text("description")
    val imageUrl: Column<String> = text("image_url")
    val cancelReason: Column<String> = text("cancel_reason")
    val createdTimestamp: Column<Long> = long_("created_time")
    val expired: Column<Boolean> = boolean_("expired")
    val cancelled: Column<Boolean> = boolean_("cancelled")
    val hidden: Column<Boolean> = boolean_("hidden")
    val openEnded: Column<Boolean> = boolean_("open_ended")
    val startTimestamp: Column<Long> = long_("start_timestamp")
    val endTimestamp: Column<Long> = long_("end_timestamp")
    val updatedTimestamp: Column<Long> = long_("updated_timestamp")
    val outOfSync: Column<Boolean> = boolean_("out_of_sync")
    /**
     * Like bellenorType, responseType and tasksResponseType go through EnumSqlType with their enum
     * classes, so reads yield those enum values instead of raw column data.
     */
    val responseType: Column<BellenorResponseType> =
        column("response_type", EnumSqlType(BellenorResponseType::class.java))
    val tasksResponseType: Column<BellenorTaskResponseType> =
        column("tasks_response_type", EnumSqlType(BellenorTaskResponseType::class.java))
    val acceptedBehalfCount: Column<Int> = int_("accepted_behalf_count")
    val acceptedTaskBehalfCount: Column<Int> = int_("accepted_task_behalf_count")
    val syncedUpcoming: Column<Boolean> = boolean_("synced_upcoming")
    val muted: Column<Boolean> = boolean_("muted")
    val clientOutOfDate: Column<Boolean> = boolean_("client_out_of_date")
    val seriesGid: Column<String> = text("series_gid")
    val inviteTime: Column<Long> = long_("invite_time")
    val meetPriorMillis: Column<Long> = long_("meet_prior_millis")
    val seriesOrdinal: Column<Int> = int_("series_ordinal")
    val modifiedFromSeries: Column<Boolean> = boolean_("modified_from_series")
    val maxJoin: Column<Int> = int_("max_join")
    val deadline: Column<Long> = long_("deadline")
    /**
     * The total is held as a Long, and its currency sits in a separate text column; the two are
     * read independently and nothing here ties their values together.
     */
    val paymentTotal: Column<Long> = long_("payment_total")
    val paymentCurrency: Column<String> = text("payment_currency")
    val autoAccept: Column<Boolean> = boolean_("auto_accept")
    /**
     * answerAsHost, visibility and autoReminderType are typed as enums in the same way; the enum
     * for visibility comes from the SDK domain model package rather than the schema type package.
     */
    val answerAsHost: Column<HostAnswerType> =
        column("answer_as_host", EnumSqlType(HostAnswerType::class.java))
    val participantsHidden: Column<Boolean> = boolean_("participants_hidden")
    val visibility: Column<EventVisibility> = column("visibility", EnumSqlType(EventVisibility::class.java))
    val commentsDisabled: Column<Boolean> = boolean_("comments_disabled")
    val autoReminderType: Column<AutoReminderType> =
        column("auto_reminder_type", EnumSqlType(AutoReminderType::class.java))
    val autoReminderTime: Column<Long> = long_("auto_reminder_time")
    /**
     * The five hidden count properties map to column names that differ from the property names:
     * hiddenUnansweredCount reads hidden_unanwsered_count exactly as spelled, and the three
     * hiddenAccepted properties read columns without the accepted part, such as
     * hidden_confirmed_count, so a change on either side must keep each string matching the view.
     */
    val hiddenUnansweredCount: Column<Int> = int_("hidden_unanwsered_count")
    val hiddenAcceptedConfirmedCount: Column<Int> = int_("hidden_confirmed_count")
    val hiddenAcceptedUnconfirmedCount: Column<Int> = int_("hidden_unconfirmed_count")
    val hiddenAcceptedWaitingCount: Column<Int> = int_("hidden_waiting_count")
    val hiddenDeclinedCount: Column<Int> = int_("hidden_declined_count")
    val registered: Column<Boolean> = boolean_("registered")
    /**
     * children, nestedGroup and matchInfo are exposed as raw ByteArray columns; this class applies
     * no decoding, so callers get the stored bytes as they are.
     */
    val children: Column<ByteArray> = bytes("children")
    val clubGid: Column<String> = text("club_gid")
    val clubName: Column<String> = text("club_name")
    val replyToEmail: Column<String> = text("reply_to_email")
    val nestedGroup: Column<ByteArray> = bytes("nested_group")
    val matchInfo: Column<ByteArray> = bytes("match_info")
    /**
     * Unlike the byte columns above, attachments is read as text.
     */
    val attachments: Column<String> = text("attachments")
    val deleted: Column<Boolean> = boolean_("deleted")
    val behalfCount: Column<Int> = int_("behalf_count")
    val subgroupsCount: Column<Int> = int_("subgroups_count")

    // ---- Subgroup permission columns ----
    val permissionViewAllContent: Column<Boolean> = boolean_("perm_view_all_content")
    /**
     * Each permission column is a Boolean flag read from a perm_-prefixed column of the view,
     * exposed on the same row as the data columns above.
     */
    val permissionManageMembers: Column<Boolean> = boolean_("perm_manage_members")
    val permissionManageAdmins: Column<Boolean> = boolean_("perm_manage_admins")
    val permissionManageSettings: Column<Boolean> = boolean_("perm_manage_settings")
    val permissionManagePosts: Column<Boolean> = boolean_("perm_manage_posts")
    val permissionManageEvents: Column<Boolean> = boolean_("perm_manage_events")
    val permissionManagePolls: Column<Boolean> = boolean_("perm_manage_polls")
    val permissionManagePayments: Column<Boolean> = boolean_("perm_manage_payments")
    val permissionManageFiles: Column<Boolean> = boolean_("perm_manage_files")
    val permissionManageFundraisers: Column<Boolean> = boolean_("perm_manage_fundraisers")
    val permissionPublishEvents: Column<Boolean> = boolean_("perm_publish_events")
    val permissionPublishPosts: Column<Boolean> = boolean_("perm_publish_posts")
    val permissionPublishPolls: Column<Boolean> = boolean_("perm_publish_polls")
    val permissionPublishPayments: Column<Boolean> = boolean_("perm_publish_payments")
    val permissionBypassChatAgeLimit: Column<Boolean> = boolean_("perm_bypass_chat_age_limit")
    val permissionAccessCoachesCorner: Column<Boolean> = boolean_("perm_access_coaches_corner")
}
