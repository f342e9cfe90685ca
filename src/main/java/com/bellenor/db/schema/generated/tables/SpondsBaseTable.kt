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

/**
 * Column strings, not property names, must match the stored schema. Several differ, for example
 * availabilityRequestId is ar_id and hiddenAcceptedConfirmedCount is hidden_confirmed_count.
 */
open class SpondsBaseTable(alias: String? = null) : Table("sponds", alias) {
    val id = long_(this, "_id")
    val gid = text(this, "gid")
    val groupGid = text(this, "group_gid")
    val bellenorType = column("bellenor_type", EnumSqlType(BellenorType::class.java))
    val availabilityRequestId = text(this, "ar_id")
    val creatorProfileGid = text(this, "creator_profile_gid")
    val heading = text(this, "heading")
    val description = text(this, "description")
    val imageUrl = text(this, "image_url")
    val cancelReason = text(this, "cancel_reason")
    val createdTimestamp = long_(this, "created_time")
    val expired = boolean_(this, "expired")
    val cancelled = boolean_(this, "cancelled")
    val hidden = boolean_(this, "hidden")
    val openEnded = boolean_(this, "open_ended")
    val startTimestamp = long_(this, "start_timestamp")
    val endTimestamp = long_(this, "end_timestamp")
    val updatedTimestamp = long_(this, "updated_timestamp")
    val outOfSync = boolean_(this, "out_of_sync")
    val responseType = column("response_type", EnumSqlType(BellenorResponseType::class.java))
    /**
     * This is separate from response_type. It uses the same BellenorTaskResponseType enum as
     * bellenor_tasks.response_type.
     */
    val tasksResponseType = column("tasks_response_type", EnumSqlType(BellenorTaskResponseType::class.java))
    val acceptedBehalfCount = int_(this, "accepted_behalf_count")
    val acceptedTaskBehalfCount = int_(this, "accepted_task_behalf_count")
    val syncedUpcoming = boolean_(this, "synced_upcoming")
    val muted = boolean_(this, "muted")
    val clientOutOfDate = boolean_(this, "client_out_of_date")
    val seriesGid = text(this, "series_gid")
    val inviteTime = long_(this, "invite_time")
    val meetPriorMillis = long_(this, "meet_prior_millis")
    val seriesOrdinal = int_(this, "series_ordinal")
    val modifiedFromSeries = boolean_(this, "modified_from_series")
    val maxJoin = int_(this, "max_join")
    val deadline = long_(this, "deadline")
    /**
     * The amount is a long with no currency of its own. paymentCurrency holds the currency as
     * text.
     */
    val paymentTotal = long_(this, "payment_total")
    val paymentCurrency = text(this, "payment_currency")
    val autoAccept = boolean_(this, "auto_accept")
    val answerAsHost = column("answer_as_host", EnumSqlType(HostAnswerType::class.java))
    val participantsHidden = boolean_(this, "participants_hidden")
    val visibility = column("visibility", EnumSqlType(EventVisibility::class.java))
    val commentsDisabled = boolean_(this, "comments_disabled")
    val autoReminderType = column("auto_reminder_type", EnumSqlType(AutoReminderType::class.java))
    val autoReminderTime = long_(this, "auto_reminder_time")
    /**
     * The column string must stay exactly as it is stored, whatever the property is called.
     */
    val hiddenUnansweredCount = int_(this, "hidden_unanwsered_count")
    val hiddenAcceptedConfirmedCount = int_(this, "hidden_confirmed_count")
    val hiddenAcceptedUnconfirmedCount = int_(this, "hidden_unconfirmed_count")
    val hiddenAcceptedWaitingCount = int_(this, "hidden_waiting_count")
    val hiddenDeclinedCount = int_(this, "hidden_declined_count")
    val registered = boolean_(this, "registered")
    /**
     * children, nested_group and match_info are byte columns. This definition gives no structure
     * to their contents.
     */
    val children = bytes(this, "children")
    val clubGid = text(this, "club_gid")
    val clubName = text(this, "club_name")
    val replyToEmail = text(this, "reply_to_email")
    val nestedGroup = bytes(this, "nested_group")
    val matchInfo = bytes(this, "match_info")
    /**
     * Unlike the other structured fields, attachments is a text column.
     */
    val attachments = text(this, "attachments")
    val deleted = boolean_(this, "deleted")
}
