/*
 * Describes the sponds table for the ktsql layer, binding each Kotlin property to a column name
 * and SQL type. Text, long, int and boolean columns use shared helpers, enum columns wrap their
 * enum class in EnumSqlType, and three columns hold raw bytes. The optional alias is handed to
 * Table so the same columns can be named differently within one query. Several property names
 * differ from their column names, so SQL and schema changes must follow the column string, not the
 * property.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.AutoReminderType
import com.bellenor.db.schema.type.HostAnswerType
import com.bellenor.db.schema.type.BellenorResponseType
import com.bellenor.db.schema.type.BellenorTaskResponseType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.bellenor.BellenorType

open class SpondsBaseTable(alias: String? = null) : Table("sponds", alias) {
    val id = long_("_id")
    val gid = text("gid")
    val groupGid = text("group_gid")
    val bellenorType = column("bellenor_type", EnumSqlType(BellenorType::class.java))
    /**
     * The property and column names differ here: the SQL sees ar_id.
     */
    val availabilityRequestId = text("ar_id")
    val creatorProfileGid = text("creator_profile_gid")
    val heading = text("heading")
    val description = text("description")
    val imageUrl = text("image_url")
    val cancelReason = text("cancel_reason")
    /**
     * createdTimestamp is stored in created_time, unlike the start, end and updated columns, which
     * end in _timestamp.
     */
    val createdTimestamp = long_("created_time")
    val expired = boolean_("expired")
    val cancelled = boolean_("cancelled")
    val hidden = boolean_("hidden")
    val openEnded = boolean_("open_ended")
    val startTimestamp = long_("start_timestamp")
    val endTimestamp = long_("end_timestamp")
    val updatedTimestamp = long_("updated_timestamp")
    val outOfSync = boolean_("out_of_sync")
    val responseType = column("response_type", EnumSqlType(BellenorResponseType::class.java))
    /**
     * This is separate from response_type. It uses the same BellenorTaskResponseType enum as
     * bellenor_tasks.response_type.
     */
    val tasksResponseType = column("tasks_response_type", EnumSqlType(BellenorTaskResponseType::class.java))
    val acceptedBehalfCount = int_("accepted_behalf_count")
    /**
     * This is a column separate from accepted_behalf_count, and the two are read and written
     * independently.
     */
    val acceptedTaskBehalfCount = int_("accepted_task_behalf_count")
    val syncedUpcoming = boolean_("synced_upcoming")
    val muted = boolean_("muted")
    val clientOutOfDate = boolean_("client_out_of_date")
    val seriesGid = text("series_gid")
    val inviteTime = long_("invite_time")
    val meetPriorMillis = long_("meet_prior_millis")
    val seriesOrdinal = int_("series_ordinal")
    val modifiedFromSeries = boolean_("modified_from_series")
    val maxJoin = int_("max_join")
    val deadline = long_("deadline")
    val paymentTotal = long_("payment_total")
    val paymentCurrency = text("payment_currency")
    val autoAccept = boolean_("auto_accept")
    val answerAsHost = column("answer_as_host", EnumSqlType(HostAnswerType::class.java))
    val participantsHidden = boolean_("participants_hidden")
    val visibility = column("visibility", EnumSqlType(EventVisibility::class.java))
    val commentsDisabled = boolean_("comments_disabled")
    val autoReminderType = column("auto_reminder_type", EnumSqlType(AutoReminderType::class.java))
    val autoReminderTime = long_("auto_reminder_time")
    /**
     * The column string must stay exactly as written, since it, and not the property name, is what
     * the database matches.
     */
    val hiddenUnansweredCount = int_("hidden_unanwsered_count")
    /**
     * These three property names include Accepted, but their column names do not, so queries must
     * use the column strings as written.
     */
    val hiddenAcceptedConfirmedCount = int_("hidden_confirmed_count")
    val hiddenAcceptedUnconfirmedCount = int_("hidden_unconfirmed_count")
    val hiddenAcceptedWaitingCount = int_("hidden_waiting_count")
    val hiddenDeclinedCount = int_("hidden_declined_count")
    val registered = boolean_("registered")
    /**
     * This column is stored as raw bytes, and this table gives the content no structure, so
     * callers encode and decode it themselves.
     */
    val children = bytes("children")
    val clubGid = text("club_gid")
    val clubName = text("club_name")
    val replyToEmail = text("reply_to_email")
    val nestedGroup = bytes("nested_group")
    val matchInfo = bytes("match_info")
    /**
     * Unlike children, nested_group and match_info, attachments is a text column.
     */
    val attachments = text("attachments")
    val deleted = boolean_("deleted")
}
