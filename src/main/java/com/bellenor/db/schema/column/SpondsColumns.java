/*
 * Lists the columns of a sponds row as string constants, adding to the deleted-flag columns it
 * extends. Constants carrying @Column describe stored columns with their type and constraints. The
 * three without it, ASC_ORDER, DESC_ORDER and BEGIN_TIMESTAMP, are SQL fragments built from those
 * column names. BellenorSummaries passes this interface to SchemaUtils.getTableColumns to build
 * its view selection.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;

public interface SpondsColumns extends DeletedColumns {
    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ACCEPTED_BEHALF_COUNT = "accepted_behalf_count";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ACCEPTED_TASK_BEHALF_COUNT = "accepted_task_behalf_count";

    @Column(type = HostAnswerType.class)
    String ANSWER_AS_HOST = "answer_as_host";

    /**
     * Sorts by meeting time (start minus lead time), earliest first, and breaks ties by putting
     * the newest creation first. For example, a row with start 10:00 and meet_prior_millis 1800000
     * sorts at 9:30, ahead of a row starting at 9:45 with no lead time. The qualified names allow
     * references to constants declared further down. Every part is a constant string, so the whole
     * expression is fixed at compile time.
     */
    String ASC_ORDER = "(" + SpondsColumns.START_TIMESTAMP + " - " + SpondsColumns.MEET_PRIOR_MILLIS + ") ASC, "
            + SpondsColumns.CREATED_TIMESTAMP + " DESC";

    @Column(type = String.class)
    String ATTACHMENTS = "attachments";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String AUTO_ACCEPT = "auto_accept";

    @Column(type = Long.class)
    String AUTO_REMINDER_TIME = "auto_reminder_time";

    @Column(type = AutoReminderType.class)
    String AUTO_REMINDER_TYPE = "auto_reminder_type";

    @Column(type = String.class)
    String AVAILABILITY_REQUEST_ID = "ar_id";

    String BEGIN_TIMESTAMP = "(" + SpondsColumns.START_TIMESTAMP + " - " + SpondsColumns.MEET_PRIOR_MILLIS + ")";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CANCELLED = "cancelled";

    @Column(type = String.class)
    String CANCEL_REASON = "cancel_reason";

    /**
     * Stored as raw bytes. The encoding of CHILDREN, MATCH_INFO and NESTED_GROUP is set by the
     * code that writes and reads them, not by this schema.
     */
    @Column(type = byte[].class)
    String CHILDREN = "children";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CLIENT_OUT_OF_DATE = "client_out_of_date";

    @Column(type = String.class)
    String CLUB_GID = "club_gid";

    @Column(type = String.class)
    String CLUB_NAME = "club_name";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String COMMENTS_DISABLED = "comments_disabled";

    @Column(type = Long.class, notNull = true, defaultValue = "0")
    String CREATED_TIMESTAMP = "created_time";

    @Column(type = String.class, notNull = true)
    String CREATOR_PROFILE_GID = "creator_profile_gid";

    @Column(type = Long.class)
    String DEADLINE = "deadline";

    @Column(type = String.class)
    String DESCRIPTION = "description";

    /**
     * The exact reverse of ASC_ORDER: latest meeting time first, with ties going to the oldest
     * creation.
     */
    String DESC_ORDER = "(" + SpondsColumns.START_TIMESTAMP + " - " + SpondsColumns.MEET_PRIOR_MILLIS + ") DESC, "
            + SpondsColumns.CREATED_TIMESTAMP + " ASC";

    @Column(type = Long.class)
    String END_TIMESTAMP = "end_timestamp";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String EXPIRED = "expired";

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";

    @Column(type = String.class)
    String GROUP_GID = "group_gid";

    @Column(type = String.class, notNull = true)
    String HEADING = "heading";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String HIDDEN = "hidden";

    /**
     * The five hidden_* counters are non-null with a default of 0, so arithmetic on them never
     * meets a NULL.
     */
    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String HIDDEN_ACCEPTED_CONFIRMED_COUNT = "hidden_confirmed_count";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String HIDDEN_ACCEPTED_UNCONFIRMED_COUNT = "hidden_unconfirmed_count";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String HIDDEN_ACCEPTED_WAITING_COUNT = "hidden_waiting_count";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String HIDDEN_DECLINED_COUNT = "hidden_declined_count";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String HIDDEN_UNANSWERED_COUNT = "hidden_unanwsered_count";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    @Column(type = Long.class)
    String INVITE_TIME = "invite_time";

    @Column(type = byte[].class)
    String MATCH_INFO = "match_info";

    @Column(type = Integer.class)
    String MAX_JOIN = "max_join";

    /**
     * This lead time is subtracted from START_TIMESTAMP in the ordering expressions. Its default
     * of 0 makes the meeting time equal to the start when no lead time is set.
     */
    @Column(type = Long.class, notNull = true, defaultValue = "0")
    String MEET_PRIOR_MILLIS = "meet_prior_millis";

    @Column(type = Boolean.class)
    String MODIFIED_FROM_SERIES = "modified_from_series";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String MUTED = "muted";

    @Column(type = byte[].class)
    String NESTED_GROUP = "nested_group";

    /**
     * Unlike the other boolean flags here, this one defaults to true.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "true")
    String OPEN_ENDED = "open_ended";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String OUT_OF_SYNC = "out_of_sync";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PARTICIPANTS_HIDDEN = "participants_hidden";

    @Column(type = String.class)
    String PAYMENT_CURRENCY = "payment_currency";

    @Column(type = Long.class)
    String PAYMENT_TOTAL = "payment_total";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String REGISTERED = "registered";

    @Column(type = String.class)
    String REPLY_TO_EMAIL = "reply_to_email";

    /**
     * RESPONSE_TYPE, TASKS_RESPONSE_TYPE and ANSWER_AS_HOST are nullable.
     * BellenorSummaries.SELECT_NEED_ACTION_SPONDS compares them to their UNANSWERED values, and a
     * NULL matches none of those comparisons.
     */
    @Column(type = BellenorResponseType.class)
    String RESPONSE_TYPE = "response_type";

    @Column(type = String.class)
    String SERIES_GID = "series_gid";

    @Column(type = Integer.class)
    String SERIES_ORDINAL = "series_ordinal";

    @Column(type = BellenorType.class, notNull = true)
    String BELLENOR_TYPE = "bellenor_type";

    @Column(type = Long.class, notNull = true)
    String START_TIMESTAMP = "start_timestamp";

    @Column(type = Boolean.class)
    String SYNCED_UPCOMING = "synced_upcoming";

    @Column(type = BellenorTaskResponseType.class)
    String TASKS_RESPONSE_TYPE = "tasks_response_type";

    @Column(type = Long.class)
    String UPDATED_TIMESTAMP = "updated_timestamp";

    /**
     * The default is given as the text "INVITEES". SELECT_VISIBLE_IN_GROUP admits any row whose
     * value equals EventVisibility.ALL, whatever its other conditions.
     */
    @Column(type = EventVisibility.class, notNull = true, defaultValue = "INVITEES")
    String VISIBILITY = "visibility";
}
