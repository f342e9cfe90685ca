/*
 * Stores activity summaries and a local state for each activity in SQLite through Room, and reads
 * them back either as joined DbActivitySummaryWithLocalState rows or as lists of ids. Each public
 * method passes a block to performBlocking or createFlow, which supplies the SQLiteConnection.
 * That block calls a companion function that prepares, binds, steps and closes one statement.
 * Summary writes go through an upsert adapter and local-state writes through an insert-or-ignore
 * adapter; the instance holds both and every call shares them. A local-state row must exist before
 * markActivitySummaryAckSent can change anything, and the presence of that row alone removes a
 * summary from the unread id queries.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbActivitySummary
import com.bellenor.sdk.data.database.model.DbActivitySummaryLocalState
import com.bellenor.sdk.data.database.model.DbActivitySummaryWithLocalState
import com.bellenor.sdk.domain.model.activity.ActivityType

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements ActivityDao against the given RoomDatabase. The instance holds only the database and
 * the two write adapters, so query methods keep no state between calls, and every statement is
 * prepared fresh on the connection Room hands in.
 */
internal class ActivityDao_Impl(
    private val __db: RoomDatabase,
) : ActivityDao {
    /**
     * Writes DbActivitySummaryLocalState rows with INSERT OR IGNORE. When a row conflicts with a
     * stored one on a key or unique constraint, SQLite skips it without an error. An ackSent
     * already set to 1 is therefore kept and is not reset to 0 when a later batch inserts the same
     * activity again.
     */
    private val __insertAdapterOfDbActivitySummaryLocalState: EntityInsertAdapter<DbActivitySummaryLocalState> =
        object : EntityInsertAdapter<DbActivitySummaryLocalState>() {
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DbActivitySummaryLocalState` (`activityId`,`ackSent`) VALUES (?,?)"

            // Binds the entity into the two placeholders of createQuery in column order. SQLite
            // parameter indexes start at 1, so activityId goes to 1 and ackSent to 2.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: DbActivitySummaryLocalState,
            ) {
                statement.bindText(1, entity.activityId)
                // The Boolean is stored as an integer, true as 1 and false as 0. The ackSent = 0
                // and SET ackSent = 1 clauses in the companion queries compare against this form.
                val _tmp: Int = if (entity.ackSent) 1 else 0
                statement.bindLong(2, _tmp.toLong())
            }
        }

    /**
     * Pairs a plain INSERT with an UPDATE keyed on id. Room's upsert tries the insert for each
     * summary and runs the update instead when the insert fails on a unique constraint. A summary
     * that arrives again with the same id therefore overwrites the stored columns rather than
     * adding a second row or throwing. Errors of any other kind still propagate.
     */
    private val __upsertAdapterOfDbActivitySummary: EntityUpsertAdapter<DbActivitySummary> =
        EntityUpsertAdapter<DbActivitySummary>(
            object : EntityInsertAdapter<DbActivitySummary>() {
                // The column list and its fourteen placeholders must stay in the same order as the
                // bind indexes below. A new column in DbActivitySummary means extending this
                // query, the update query, both bind functions and the two row readers in the
                // companion together.
                protected override fun createQuery(): String = "INSERT INTO `DbActivitySummary` (`id`,`type`,`userId`,`bellenorId`,`postId`,`campaignId`,`groupId`,`subgroupId`,`membershipId`,`rootCommentId`,`text`,`imageUrl`,`timestamp`,`serverRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DbActivitySummary,
                ) {
                    // id and type are bound without a null check, so both must be non-null. type
                    // is stored as text through __ActivityType_enumToString, so NEW_POST, for
                    // example, is written as the text NEW_POST.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, __ActivityType_enumToString(entity.type))
                    // Every nullable text column follows the same pattern from here to imageUrl: a
                    // Kotlin null is bound as SQL NULL and any other value as text. The readers in
                    // the companion reverse this with isNull.
                    val _tmpUserId: String? = entity.userId
                    if (_tmpUserId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpUserId)
                    }
                    val _tmpBellenorId: String? = entity.bellenorId
                    if (_tmpBellenorId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpBellenorId)
                    }
                    val _tmpPostId: String? = entity.postId
                    if (_tmpPostId == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpPostId)
                    }
                    val _tmpCampaignId: String? = entity.campaignId
                    if (_tmpCampaignId == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpCampaignId)
                    }
                    val _tmpGroupId: String? = entity.groupId
                    if (_tmpGroupId == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpGroupId)
                    }
                    val _tmpSubgroupId: String? = entity.subgroupId
                    if (_tmpSubgroupId == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpSubgroupId)
                    }
                    val _tmpMembershipId: String? = entity.membershipId
                    if (_tmpMembershipId == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpMembershipId)
                    }
                    val _tmpRootCommentId: String? = entity.rootCommentId
                    if (_tmpRootCommentId == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpRootCommentId)
                    }
                    val _tmpText: String? = entity.text
                    if (_tmpText == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpText)
                    }
                    val _tmpImageUrl: String? = entity.imageUrl
                    if (_tmpImageUrl == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmpImageUrl)
                    }
                    // timestamp is bound unchanged as a Long. Both read queries sort on it, newest
                    // first.
                    statement.bindLong(13, entity.timestamp)
                    // serverRead is stored as 1 or 0, and the unread id queries keep only rows
                    // whose stored value is 0. Upserting a summary with serverRead true therefore
                    // removes it from those lists even when it has no local state.
                    val _tmp: Int = if (entity.serverRead) 1 else 0
                    statement.bindLong(14, _tmp.toLong())
                }
            },
            object : EntityDeleteOrUpdateAdapter<DbActivitySummary>() {
                // Sets every column, including id, and matches on id. Both the SET placeholder and
                // the WHERE placeholder receive the same entity.id, so the update rewrites a row's
                // other columns but never moves it to another key.
                protected override fun createQuery(): String = "UPDATE `DbActivitySummary` SET `id` = ?,`type` = ?,`userId` = ?,`bellenorId` = ?,`postId` = ?,`campaignId` = ?,`groupId` = ?,`subgroupId` = ?,`membershipId` = ?,`rootCommentId` = ?,`text` = ?,`imageUrl` = ?,`timestamp` = ?,`serverRead` = ? WHERE `id` = ?"

                // Binds indexes 1 through 14 exactly as the insert bind does, then index 15 for
                // the WHERE clause. The two bind bodies must change in step, or the update would
                // write values into the wrong columns.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DbActivitySummary,
                ) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, __ActivityType_enumToString(entity.type))
                    val _tmpUserId: String? = entity.userId
                    if (_tmpUserId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpUserId)
                    }
                    val _tmpBellenorId: String? = entity.bellenorId
                    if (_tmpBellenorId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpBellenorId)
                    }
                    val _tmpPostId: String? = entity.postId
                    if (_tmpPostId == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpPostId)
                    }
                    val _tmpCampaignId: String? = entity.campaignId
                    if (_tmpCampaignId == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpCampaignId)
                    }
                    val _tmpGroupId: String? = entity.groupId
                    if (_tmpGroupId == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpGroupId)
                    }
                    val _tmpSubgroupId: String? = entity.subgroupId
                    if (_tmpSubgroupId == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpSubgroupId)
                    }
                    val _tmpMembershipId: String? = entity.membershipId
                    if (_tmpMembershipId == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpMembershipId)
                    }
                    val _tmpRootCommentId: String? = entity.rootCommentId
                    if (_tmpRootCommentId == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpRootCommentId)
                    }
                    val _tmpText: String? = entity.text
                    if (_tmpText == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpText)
                    }
                    val _tmpImageUrl: String? = entity.imageUrl
                    if (_tmpImageUrl == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmpImageUrl)
                    }
                    statement.bindLong(13, entity.timestamp)
                    val _tmp: Int = if (entity.serverRead) 1 else 0
                    statement.bindLong(14, _tmp.toLong())
                    // Index 15 is the final placeholder, the one in WHERE `id` = ?, and it selects
                    // the row to overwrite.
                    statement.bindText(15, entity.id)
                }
            },
        )

    /**
     * Runs on a writable connection inside one transaction, through the false and true arguments
     * to performBlocking. The whole list is applied together: if any summary fails with an error
     * that the upsert does not absorb, the transaction rolls back and none of the list is kept. An
     * empty list leaves the table unchanged.
     */
    override fun upsertActivitySummaries(summaries: List<DbActivitySummary>) {
        performBlocking(__db, false, true) { _connection ->
            upsertSummariesInTransaction(this@ActivityDao_Impl, summaries, _connection)
        }
    }

    /**
     * Removes every summary row but does not touch DbActivitySummaryLocalState. The local states
     * left behind are cleared only when deleteOrphanedActivitySummaryLocalStates runs afterwards.
     */
    override fun deleteAllActivitySummaries() {
        performBlocking(__db, false, true) { _connection -> deleteAllSummaries(_connection) }
    }

    /**
     * Reads on a read-only connection without a transaction and blocks the calling thread until
     * the full list is built. An empty relation gives an empty list.
     */
    override fun getActivitySummaries(): List<DbActivitySummaryWithLocalState> =
        performBlocking(
            __db,
            true,
            false,
        ) { _connection -> selectActivitySummaries(this@ActivityDao_Impl, _connection) }

    /**
     * Returns a Flow that runs the same select as getActivitySummaries and emits the list it
     * builds. createFlow runs the block again whenever Room's invalidation tracking reports a
     * change under the DbActivitySummaryWithLocalState name. The false argument means each run is
     * not wrapped in a transaction.
     */
    override fun observeActivitySummaries(): Flow<List<DbActivitySummaryWithLocalState>> =
        createFlow(
            __db,
            false,
            arrayOf("DbActivitySummaryWithLocalState"),
        ) { _connection -> selectObservedActivitySummaries(this@ActivityDao_Impl, _connection) }

    /**
     * Inserts the states in one writable transaction through the insert-or-ignore adapter. Rows
     * whose key already exists are skipped and the rest are added. Inserting a state for a summary
     * is what takes that summary out of every unread id query below, whatever ackSent value the
     * state carries.
     */
    override fun insertActivitySummaryLocalStates(states: List<DbActivitySummaryLocalState>) {
        performBlocking(
            __db,
            false,
            true,
        ) { _connection -> insertLocalStatesInTransaction(this@ActivityDao_Impl, states, _connection) }
    }

    /**
     * Returns one activityId whose local state still has ackSent = 0, or null when none remains. A
     * caller can acknowledge the returned id and then pass it to markActivitySummaryAckSent, so
     * that the next call returns a different id. Without that mark, the same id can come back
     * again.
     */
    override fun getNextActivitySummaryIdForAck(): String? =
        performBlocking(
            __db,
            true,
            false,
        ) { _connection -> getNextSummaryIdForAck(_connection) }

    /**
     * Deletes local states whose activityId has no summary row and returns how many were removed.
     * For example, after deleteAllActivitySummaries with three local states stored, this returns 3
     * and leaves the local-state table empty.
     */
    override fun deleteOrphanedActivitySummaryLocalStates(): Int =
        performBlocking(__db, false, true) { _connection -> deleteOrphanedSummaryLocalStates(_connection) }.toInt()

    /**
     * Sets ackSent to 1 for the given activityId and returns the number of rows SQLite counted as
     * changed. The UPDATE never creates a row, so it returns 0 and records nothing when no local
     * state exists for the id. The state must first be inserted with
     * insertActivitySummaryLocalStates.
     */
    override fun markActivitySummaryAckSent(activityId: String): Int =
        performBlocking(
            __db,
            false,
            true,
        ) { _connection -> updateActivityAckSent(activityId, _connection) }.toInt()

    /**
     * Returns a list holding the given id when that summary is unread, meaning serverRead is 0 and
     * no local state row exists for it. It returns an empty list otherwise, including when no
     * summary has that id.
     */
    override fun getUnreadActivitySummaryIds(activityId: String): List<String> =
        performBlocking(
            __db,
            true,
            false,
        ) { _connection -> getUnreadActivityIds(activityId, _connection) }

    /**
     * Lists the ids of unread summaries whose groupId equals the argument, using the same unread
     * test as getUnreadActivitySummaryIds. The list is empty when nothing matches.
     */
    override fun getUnreadGroupActivitySummaryIds(groupId: String): List<String> =
        performBlocking(
            __db,
            true,
            false,
        ) { _connection -> getUnreadGroupActivityIds(groupId, _connection) }

    /**
     * Same as the group variant, but filtered on subgroupId. The result comes back in whatever
     * order SQLite produces, because the query has no ORDER BY.
     */
    override fun getUnreadSubgroupActivitySummaryIds(subgroupId: String): List<String> =
        performBlocking(
            __db,
            true,
            false,
        ) { _connection -> getUnreadSubgroupActivityIds(subgroupId, _connection) }

    /**
     * Same unread test, filtered on bellenorId. The result order is not defined by the query.
     */
    override fun getUnreadBellenorActivitySummaryIds(bellenorId: String): List<String> =
        performBlocking(
            __db,
            true,
            false,
        ) { _connection -> getUnreadBellenorActivityIds(bellenorId, _connection) }

    /**
     * Same unread test, filtered on postId. The result order is not defined by the query.
     */
    override fun getUnreadPostActivitySummaryIds(postId: String): List<String> =
        performBlocking(
            __db,
            true,
            false,
        ) { _connection -> getUnreadPostActivityIds(postId, _connection) }

    /**
     * Maps each ActivityType constant to text spelled exactly like the constant, and
     * __ActivityType_stringToEnum must map that same text back. This when has no else branch and
     * must cover every constant, so a new constant in ActivityType fails to compile until a branch
     * is added here. The reverse mapping does have an else branch, so a missing entry there
     * compiles and only fails when a row holding that text is read.
     */
    private fun __ActivityType_enumToString(_value: ActivityType): String =
        when (_value) {
            // The text on the right is what ends up in the type column. Changing a string here
            // without also changing the reverse mapping and the rows already stored would make
            // those rows unreadable.
            ActivityType.UNKNOWN -> "UNKNOWN"
            ActivityType.SENT_BELLENOR -> "SENT_BELLENOR"
            ActivityType.INVITE_EVENT -> "INVITE_EVENT"
            ActivityType.CREATE_EVENT -> "CREATE_EVENT"
            ActivityType.UPDATE_BELLENOR -> "UPDATE_BELLENOR"
            ActivityType.CANCELLED_BELLENOR -> "CANCELLED_BELLENOR"
            ActivityType.NAG -> "NAG"
            ActivityType.FINALIZE -> "FINALIZE"
            ActivityType.BELLENOR_COMMENT -> "BELLENOR_COMMENT"
            ActivityType.ACCEPT_BELLENOR -> "ACCEPT_BELLENOR"
            ActivityType.DECLINE_BELLENOR -> "DECLINE_BELLENOR"
            ActivityType.ANSWER_BELLENOR -> "ANSWER_BELLENOR"
            ActivityType.ACCEPT_BELLENOR_SHARED -> "ACCEPT_BELLENOR_SHARED"
            ActivityType.DECLINE_BELLENOR_SHARED -> "DECLINE_BELLENOR_SHARED"
            ActivityType.ANSWER_BELLENOR_SHARED -> "ANSWER_BELLENOR_SHARED"
            ActivityType.GROUP_COMMENT -> "GROUP_COMMENT"
            ActivityType.JOIN_GROUP -> "JOIN_GROUP"
            ActivityType.LEAVE_GROUP -> "LEAVE_GROUP"
            ActivityType.DELETE_GROUP -> "DELETE_GROUP"
            ActivityType.RENAME_GROUP -> "RENAME_GROUP"
            ActivityType.DELETE_BELLENOR_COMMENT -> "DELETE_BELLENOR_COMMENT"
            ActivityType.UPDATE_PROFILE -> "UPDATE_PROFILE"
            ActivityType.UPDATE_GROUP -> "UPDATE_GROUP"
            ActivityType.REMOVED_YOU_FROM_BELLENOR -> "REMOVED_YOU_FROM_BELLENOR"
            ActivityType.MERGE_PROFILE -> "MERGE_PROFILE"
            ActivityType.CLEAR_CACHE -> "CLEAR_CACHE"
            ActivityType.EMAIL_BOUNCE -> "EMAIL_BOUNCE"
            ActivityType.SMS_BOUNCE -> "SMS_BOUNCE"
            ActivityType.EXPIRED_BELLENOR -> "EXPIRED_BELLENOR"
            ActivityType.NEW_CONTACTS -> "NEW_CONTACTS"
            ActivityType.MUTED_BELLENOR -> "MUTED_BELLENOR"
            ActivityType.UNMUTED_BELLENOR -> "UNMUTED_BELLENOR"
            ActivityType.NAG_REMINDER -> "NAG_REMINDER"
            ActivityType.FINALIZE_REMINDER -> "FINALIZE_REMINDER"
            ActivityType.ACCEPT_BELLENOR_FOR -> "ACCEPT_BELLENOR_FOR"
            ActivityType.DECLINE_BELLENOR_FOR -> "DECLINE_BELLENOR_FOR"
            ActivityType.BECOME_PARENT -> "BECOME_PARENT"
            ActivityType.BECOME_ADMIN -> "BECOME_ADMIN"
            ActivityType.NEW_POST -> "NEW_POST"
            ActivityType.UPDATE_POST -> "UPDATE_POST"
            ActivityType.DELETE_POST -> "DELETE_POST"
            ActivityType.MUTED_POST -> "MUTED_POST"
            ActivityType.UNMUTED_POST -> "UNMUTED_POST"
            ActivityType.POST_COMMENT -> "POST_COMMENT"
            ActivityType.DELETE_POST_COMMENT -> "DELETE_POST_COMMENT"
            ActivityType.POST_LIKE -> "POST_LIKE"
            ActivityType.POST_UNLIKE -> "POST_UNLIKE"
            ActivityType.NEW_SERIES -> "NEW_SERIES"
            ActivityType.SPLIT_SERIES -> "SPLIT_SERIES"
            ActivityType.DELETE_SERIES -> "DELETE_SERIES"
            ActivityType.SCHEDULE_EVENT -> "SCHEDULE_EVENT"
            ActivityType.INVITE_EVENT_SELF -> "INVITE_EVENT_SELF"
            ActivityType.WAITING_LIST_BELLENOR -> "WAITING_LIST_BELLENOR"
            ActivityType.WAITING_LIST_BELLENOR_FOR -> "WAITING_LIST_BELLENOR_FOR"
            ActivityType.WAITING_LIST_BELLENOR_SHARED -> "WAITING_LIST_BELLENOR_SHARED"
            ActivityType.GOT_SPOT -> "GOT_SPOT"
            ActivityType.GOT_SPOT_GUARDIAN -> "GOT_SPOT_GUARDIAN"
            ActivityType.RSVP_PASSED -> "RSVP_PASSED"
            ActivityType.DECLINE_BELLENOR_WAITINGLIST -> "DECLINE_BELLENOR_WAITINGLIST"
            ActivityType.NEW_BELLENOR_ATTACHMENT -> "NEW_BELLENOR_ATTACHMENT"
            ActivityType.UPDATE_BELLENOR_ATTACHMENT -> "UPDATE_BELLENOR_ATTACHMENT"
            ActivityType.DELETE_BELLENOR_ATTACHMENT -> "DELETE_BELLENOR_ATTACHMENT"
            ActivityType.ADD_FAVORITE -> "ADD_FAVORITE"
            ActivityType.REMOVE_FAVORITE -> "REMOVE_FAVORITE"
            ActivityType.GROUP_WELCOME -> "GROUP_WELCOME"
            ActivityType.PAYMENT_METHOD_CHANGE -> "PAYMENT_METHOD_CHANGE"
            ActivityType.PAYOUT_METHOD_CHANGE -> "PAYOUT_METHOD_CHANGE"
            ActivityType.MUTED_SERIES -> "MUTED_SERIES"
            ActivityType.UNMUTED_SERIES -> "UNMUTED_SERIES"
            ActivityType.POST_POLL_VOTE -> "POST_POLL_VOTE"
            ActivityType.POST_POLL_DUE -> "POST_POLL_DUE"
            ActivityType.MADE_BELLENOR_OWNER -> "MADE_BELLENOR_OWNER"
            ActivityType.UPDATE_BELLENOR_COMMENT -> "UPDATE_BELLENOR_COMMENT"
            ActivityType.UPDATE_POST_COMMENT -> "UPDATE_POST_COMMENT"
            ActivityType.NEW_MEMBER_REQUEST -> "NEW_MEMBER_REQUEST"
            ActivityType.MEMBER_REQUESTS_UPDATED -> "MEMBER_REQUESTS_UPDATED"
            ActivityType.MEMBER_REQUEST_APPROVED -> "MEMBER_REQUEST_APPROVED"
            ActivityType.ACCEPTED_PAYMENT_POST -> "ACCEPTED_PAYMENT_POST"
            ActivityType.DECLINE_PAYMENT_POST -> "DECLINE_PAYMENT_POST"
            ActivityType.ADDED_TO_PAYMENT_POST -> "ADDED_TO_PAYMENT_POST"
            ActivityType.POST_PAYMENT_DUE -> "POST_PAYMENT_DUE"
            ActivityType.NAG_SENT -> "NAG_SENT"
            ActivityType.CHAT_ARCHIVED -> "CHAT_ARCHIVED"
            ActivityType.CHAT_UNARCHIVED -> "CHAT_UNARCHIVED"
            ActivityType.GROUP_INVITE -> "GROUP_INVITE"
            ActivityType.GROUP_INVITES_UPDATED -> "GROUP_INVITES_UPDATED"
            ActivityType.GROUP_REMINDER -> "GROUP_REMINDER"
            ActivityType.NEW_GROUP_MEMBER_FROM_CLUB -> "NEW_GROUP_MEMBER_FROM_CLUB"
            ActivityType.NEW_GROUP_MEMBERS_FROM_CLUB -> "NEW_GROUP_MEMBERS_FROM_CLUB"
            ActivityType.DELETED_BELLENOR -> "DELETED_BELLENOR"
            ActivityType.CHAT_REACTION -> "CHAT_REACTION"
            ActivityType.DELETE_CHAT_REACTION -> "DELETE_CHAT_REACTION"
            ActivityType.POST_REACTION -> "POST_REACTION"
            ActivityType.DELETE_POST_REACTION -> "DELETE_POST_REACTION"
            ActivityType.COMMENT_REACTION -> "COMMENT_REACTION"
            ActivityType.DELETE_COMMENT_REACTION -> "DELETE_COMMENT_REACTION"
            ActivityType.POLL_REACTION -> "POLL_REACTION"
            ActivityType.COMMENT_IMAGE_REACTION -> "COMMENT_IMAGE_REACTION"
            ActivityType.CHAT_FILE_REACTION -> "CHAT_FILE_REACTION"
            ActivityType.CHAT_IMAGE_REACTION -> "CHAT_IMAGE_REACTION"
            ActivityType.NAG_REMINDER_AR -> "NAG_REMINDER_AR"
            ActivityType.ASSIGNED_TASK -> "ASSIGNED_TASK"
            ActivityType.UNASSIGNED_TASK -> "UNASSIGNED_TASK"
            ActivityType.ACCEPT_TASK -> "ACCEPT_TASK"
            ActivityType.DECLINE_TASK -> "DECLINE_TASK"
            ActivityType.TASK_TAKEN -> "TASK_TAKEN"
            ActivityType.COMMENT_MENTION -> "COMMENT_MENTION"
            ActivityType.CAMPAIGN_APPROVED -> "CAMPAIGN_APPROVED"
            ActivityType.CAMPAIGN_DECLINED -> "CAMPAIGN_DECLINED"
            ActivityType.CAMPAIGN_APPROVAL_REMINDER -> "CAMPAIGN_APPROVAL_REMINDER"
        }

    /**
     * Converts stored type text back to an ActivityType. Matching is exact and case-sensitive. Any
     * other text throws IllegalArgumentException, which aborts the whole read that reached that
     * row rather than skipping it.
     */
    private fun __ActivityType_stringToEnum(_value: String): ActivityType =
        when (_value) {
            "UNKNOWN" -> ActivityType.UNKNOWN
            "SENT_BELLENOR" -> ActivityType.SENT_BELLENOR
            "INVITE_EVENT" -> ActivityType.INVITE_EVENT
            "CREATE_EVENT" -> ActivityType.CREATE_EVENT
            "UPDATE_BELLENOR" -> ActivityType.UPDATE_BELLENOR
            "CANCELLED_BELLENOR" -> ActivityType.CANCELLED_BELLENOR
            "NAG" -> ActivityType.NAG
            "FINALIZE" -> ActivityType.FINALIZE
            "BELLENOR_COMMENT" -> ActivityType.BELLENOR_COMMENT
            "ACCEPT_BELLENOR" -> ActivityType.ACCEPT_BELLENOR
            "DECLINE_BELLENOR" -> ActivityType.DECLINE_BELLENOR
            "ANSWER_BELLENOR" -> ActivityType.ANSWER_BELLENOR
            "ACCEPT_BELLENOR_SHARED" -> ActivityType.ACCEPT_BELLENOR_SHARED
            "DECLINE_BELLENOR_SHARED" -> ActivityType.DECLINE_BELLENOR_SHARED
            "ANSWER_BELLENOR_SHARED" -> ActivityType.ANSWER_BELLENOR_SHARED
            "GROUP_COMMENT" -> ActivityType.GROUP_COMMENT
            "JOIN_GROUP" -> ActivityType.JOIN_GROUP
            "LEAVE_GROUP" -> ActivityType.LEAVE_GROUP
            "DELETE_GROUP" -> ActivityType.DELETE_GROUP
            "RENAME_GROUP" -> ActivityType.RENAME_GROUP
            "DELETE_BELLENOR_COMMENT" -> ActivityType.DELETE_BELLENOR_COMMENT
            "UPDATE_PROFILE" -> ActivityType.UPDATE_PROFILE
            "UPDATE_GROUP" -> ActivityType.UPDATE_GROUP
            "REMOVED_YOU_FROM_BELLENOR" -> ActivityType.REMOVED_YOU_FROM_BELLENOR
            "MERGE_PROFILE" -> ActivityType.MERGE_PROFILE
            "CLEAR_CACHE" -> ActivityType.CLEAR_CACHE
            "EMAIL_BOUNCE" -> ActivityType.EMAIL_BOUNCE
            "SMS_BOUNCE" -> ActivityType.SMS_BOUNCE
            "EXPIRED_BELLENOR" -> ActivityType.EXPIRED_BELLENOR
            "NEW_CONTACTS" -> ActivityType.NEW_CONTACTS
            "MUTED_BELLENOR" -> ActivityType.MUTED_BELLENOR
            "UNMUTED_BELLENOR" -> ActivityType.UNMUTED_BELLENOR
            "NAG_REMINDER" -> ActivityType.NAG_REMINDER
            "FINALIZE_REMINDER" -> ActivityType.FINALIZE_REMINDER
            "ACCEPT_BELLENOR_FOR" -> ActivityType.ACCEPT_BELLENOR_FOR
            "DECLINE_BELLENOR_FOR" -> ActivityType.DECLINE_BELLENOR_FOR
            "BECOME_PARENT" -> ActivityType.BECOME_PARENT
            "BECOME_ADMIN" -> ActivityType.BECOME_ADMIN
            "NEW_POST" -> ActivityType.NEW_POST
            "UPDATE_POST" -> ActivityType.UPDATE_POST
            "DELETE_POST" -> ActivityType.DELETE_POST
            "MUTED_POST" -> ActivityType.MUTED_POST
            "UNMUTED_POST" -> ActivityType.UNMUTED_POST
            "POST_COMMENT" -> ActivityType.POST_COMMENT
            "DELETE_POST_COMMENT" -> ActivityType.DELETE_POST_COMMENT
            "POST_LIKE" -> ActivityType.POST_LIKE
            "POST_UNLIKE" -> ActivityType.POST_UNLIKE
            "NEW_SERIES" -> ActivityType.NEW_SERIES
            "SPLIT_SERIES" -> ActivityType.SPLIT_SERIES
            "DELETE_SERIES" -> ActivityType.DELETE_SERIES
            "SCHEDULE_EVENT" -> ActivityType.SCHEDULE_EVENT
            "INVITE_EVENT_SELF" -> ActivityType.INVITE_EVENT_SELF
            "WAITING_LIST_BELLENOR" -> ActivityType.WAITING_LIST_BELLENOR
            "WAITING_LIST_BELLENOR_FOR" -> ActivityType.WAITING_LIST_BELLENOR_FOR
            "WAITING_LIST_BELLENOR_SHARED" -> ActivityType.WAITING_LIST_BELLENOR_SHARED
            "GOT_SPOT" -> ActivityType.GOT_SPOT
            "GOT_SPOT_GUARDIAN" -> ActivityType.GOT_SPOT_GUARDIAN
            "RSVP_PASSED" -> ActivityType.RSVP_PASSED
            "DECLINE_BELLENOR_WAITINGLIST" -> ActivityType.DECLINE_BELLENOR_WAITINGLIST
            "NEW_BELLENOR_ATTACHMENT" -> ActivityType.NEW_BELLENOR_ATTACHMENT
            "UPDATE_BELLENOR_ATTACHMENT" -> ActivityType.UPDATE_BELLENOR_ATTACHMENT
            "DELETE_BELLENOR_ATTACHMENT" -> ActivityType.DELETE_BELLENOR_ATTACHMENT
            "ADD_FAVORITE" -> ActivityType.ADD_FAVORITE
            "REMOVE_FAVORITE" -> ActivityType.REMOVE_FAVORITE
            "GROUP_WELCOME" -> ActivityType.GROUP_WELCOME
            "PAYMENT_METHOD_CHANGE" -> ActivityType.PAYMENT_METHOD_CHANGE
            "PAYOUT_METHOD_CHANGE" -> ActivityType.PAYOUT_METHOD_CHANGE
            "MUTED_SERIES" -> ActivityType.MUTED_SERIES
            "UNMUTED_SERIES" -> ActivityType.UNMUTED_SERIES
            "POST_POLL_VOTE" -> ActivityType.POST_POLL_VOTE
            "POST_POLL_DUE" -> ActivityType.POST_POLL_DUE
            "MADE_BELLENOR_OWNER" -> ActivityType.MADE_BELLENOR_OWNER
            "UPDATE_BELLENOR_COMMENT" -> ActivityType.UPDATE_BELLENOR_COMMENT
            "UPDATE_POST_COMMENT" -> ActivityType.UPDATE_POST_COMMENT
            "NEW_MEMBER_REQUEST" -> ActivityType.NEW_MEMBER_REQUEST
            "MEMBER_REQUESTS_UPDATED" -> ActivityType.MEMBER_REQUESTS_UPDATED
            "MEMBER_REQUEST_APPROVED" -> ActivityType.MEMBER_REQUEST_APPROVED
            "ACCEPTED_PAYMENT_POST" -> ActivityType.ACCEPTED_PAYMENT_POST
            "DECLINE_PAYMENT_POST" -> ActivityType.DECLINE_PAYMENT_POST
            "ADDED_TO_PAYMENT_POST" -> ActivityType.ADDED_TO_PAYMENT_POST
            "POST_PAYMENT_DUE" -> ActivityType.POST_PAYMENT_DUE
            "NAG_SENT" -> ActivityType.NAG_SENT
            "CHAT_ARCHIVED" -> ActivityType.CHAT_ARCHIVED
            "CHAT_UNARCHIVED" -> ActivityType.CHAT_UNARCHIVED
            "GROUP_INVITE" -> ActivityType.GROUP_INVITE
            "GROUP_INVITES_UPDATED" -> ActivityType.GROUP_INVITES_UPDATED
            "GROUP_REMINDER" -> ActivityType.GROUP_REMINDER
            "NEW_GROUP_MEMBER_FROM_CLUB" -> ActivityType.NEW_GROUP_MEMBER_FROM_CLUB
            "NEW_GROUP_MEMBERS_FROM_CLUB" -> ActivityType.NEW_GROUP_MEMBERS_FROM_CLUB
            "DELETED_BELLENOR" -> ActivityType.DELETED_BELLENOR
            "CHAT_REACTION" -> ActivityType.CHAT_REACTION
            "DELETE_CHAT_REACTION" -> ActivityType.DELETE_CHAT_REACTION
            "POST_REACTION" -> ActivityType.POST_REACTION
            "DELETE_POST_REACTION" -> ActivityType.DELETE_POST_REACTION
            "COMMENT_REACTION" -> ActivityType.COMMENT_REACTION
            "DELETE_COMMENT_REACTION" -> ActivityType.DELETE_COMMENT_REACTION
            "POLL_REACTION" -> ActivityType.POLL_REACTION
            "COMMENT_IMAGE_REACTION" -> ActivityType.COMMENT_IMAGE_REACTION
            "CHAT_FILE_REACTION" -> ActivityType.CHAT_FILE_REACTION
            "CHAT_IMAGE_REACTION" -> ActivityType.CHAT_IMAGE_REACTION
            "NAG_REMINDER_AR" -> ActivityType.NAG_REMINDER_AR
            "ASSIGNED_TASK" -> ActivityType.ASSIGNED_TASK
            "UNASSIGNED_TASK" -> ActivityType.UNASSIGNED_TASK
            "ACCEPT_TASK" -> ActivityType.ACCEPT_TASK
            "DECLINE_TASK" -> ActivityType.DECLINE_TASK
            "TASK_TAKEN" -> ActivityType.TASK_TAKEN
            "COMMENT_MENTION" -> ActivityType.COMMENT_MENTION
            "CAMPAIGN_APPROVED" -> ActivityType.CAMPAIGN_APPROVED
            "CAMPAIGN_DECLINED" -> ActivityType.CAMPAIGN_DECLINED
            "CAMPAIGN_APPROVAL_REMINDER" -> ActivityType.CAMPAIGN_APPROVAL_REMINDER
            else -> throw IllegalArgumentException(
                "Can't convert value to enum, unknown value: " + _value,
            )
        }

    /**
     * Holds the functions that run the statements. They live in the companion, so those that need
     * the adapters or the enum conversion receive the DAO instance as __this.
     */
    internal companion object {
        /**
         * Empty, because type, the only column that needs converting, is handled by the two
         * private functions of the class rather than by a type converter.
         */
        public val requiredConverters: List<KClass<*>>
            get() = emptyList<KClass<*>>()

        /**
         * Called inside the transaction that upsertActivitySummaries opens. The adapter prepares
         * its statements on the connection passed in, so every insert and fallback update belongs
         * to that one transaction.
         */
        private fun upsertSummariesInTransaction(
            __this: ActivityDao_Impl,
            summaries: List<DbActivitySummary>,
            connection: SQLiteConnection,
        ) {
            // Walks the list in order. When a list holds two summaries with the same id, the first
            // is inserted and the second then updates it, so the later one's values are kept.
            __this.__upsertAdapterOfDbActivitySummary.upsert(connection, summaries)
        }

        /**
         * Called inside the transaction that insertActivitySummaryLocalStates opens, on the same
         * connection, so the whole list commits or rolls back together.
         */
        private fun insertLocalStatesInTransaction(
            __this: ActivityDao_Impl,
            states: List<DbActivitySummaryLocalState>,
            connection: SQLiteConnection,
        ) {
            __this.__insertAdapterOfDbActivitySummaryLocalState.insert(connection, states)
        }

        /**
         * A DELETE without a WHERE clause clears every summary row. One step() executes it, and
         * the result is not read.
         */
        private fun deleteAllSummaries(connection: SQLiteConnection) {
            val _stmt: SQLiteStatement = connection.prepare("DELETE FROM DbActivitySummary")
            try {
                // The statement is closed in finally, so it is released even when step() throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * Builds DbActivitySummaryWithLocalState rows from the combined relation, newest timestamp
         * first and, for equal timestamps, text ascending. For example, rows (200, "b"), (100,
         * "b") and (100, "a") come back as (200, "b"), (100, "a"), (100, "b"). Within one
         * timestamp, SQLite sorts NULL text before any text.
         */
        private fun selectActivitySummaries(
            __this: ActivityDao_Impl,
            connection: SQLiteConnection,
        ): List<DbActivitySummaryWithLocalState> {
            // With SELECT *, column positions depend on how the relation is defined, so the code
            // looks each position up by name below instead of assuming it.
            val _stmt: SQLiteStatement =
                connection.prepare(
                    "SELECT * FROM DbActivitySummaryWithLocalState ORDER BY timestamp DESC, text ASC",
                )
            try {
                // getColumnIndexOrThrow throws before any row is read if a named column is
                // missing, so a renamed column fails at once instead of producing wrong data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupId: Int = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfRootCommentId: Int = getColumnIndexOrThrow(_stmt, "rootCommentId")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfServerRead: Int = getColumnIndexOrThrow(_stmt, "serverRead")
                // localRead and ackSent come from the relation. The summary adapters never write
                // localRead, and ackSent is written only through the local-state adapter and the
                // ack update.
                val _columnIndexOfLocalRead: Int = getColumnIndexOrThrow(_stmt, "localRead")
                val _columnIndexOfAckSent: Int = getColumnIndexOrThrow(_stmt, "ackSent")
                // The list starts empty, so a relation with no rows yields an empty list, never
                // null.
                val _result: MutableList<DbActivitySummaryWithLocalState> = ArrayList()
                // step() returns true while a row is available and false after the last one, which
                // ends the loop.
                while (_stmt.step()) {
                    val _item: DbActivitySummaryWithLocalState
                    val _tmpId: String
                    // id and type are read without an isNull check, so a NULL in either would not
                    // become a Kotlin null here. The write adapters always bind both as text.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: ActivityType
                    // An unrecognised type text throws here. The exception passes through finally,
                    // so the statement is closed and no partial list is returned.
                    _tmpType = __this.__ActivityType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    // Each nullable column is first checked with isNull, so an SQL NULL becomes a
                    // Kotlin null rather than being read as text. This repeats for every column up
                    // to imageUrl.
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpBellenorId: String?
                    if (_stmt.isNull(_columnIndexOfBellenorId)) {
                        _tmpBellenorId = null
                    } else {
                        _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                    }
                    val _tmpPostId: String?
                    if (_stmt.isNull(_columnIndexOfPostId)) {
                        _tmpPostId = null
                    } else {
                        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    }
                    val _tmpCampaignId: String?
                    if (_stmt.isNull(_columnIndexOfCampaignId)) {
                        _tmpCampaignId = null
                    } else {
                        _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
                    }
                    val _tmpGroupId: String?
                    if (_stmt.isNull(_columnIndexOfGroupId)) {
                        _tmpGroupId = null
                    } else {
                        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    }
                    val _tmpSubgroupId: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupId)) {
                        _tmpSubgroupId = null
                    } else {
                        _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
                    }
                    val _tmpMembershipId: String?
                    if (_stmt.isNull(_columnIndexOfMembershipId)) {
                        _tmpMembershipId = null
                    } else {
                        _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    }
                    val _tmpRootCommentId: String?
                    if (_stmt.isNull(_columnIndexOfRootCommentId)) {
                        _tmpRootCommentId = null
                    } else {
                        _tmpRootCommentId = _stmt.getText(_columnIndexOfRootCommentId)
                    }
                    val _tmpText: String?
                    if (_stmt.isNull(_columnIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(_columnIndexOfText)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpTimestamp: Long
                    // timestamp is read as a Long with no null check, matching the non-null Long
                    // the adapters bind.
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpServerRead: Boolean
                    val _tmp: Int
                    // The stored integer is narrowed to Int and then compared with 0, so the 1 and
                    // 0 the adapters bind read back as true and false. The same pattern is used
                    // for localRead and ackSent.
                    _tmp = _stmt.getLong(_columnIndexOfServerRead).toInt()
                    _tmpServerRead = _tmp != 0
                    val _tmpLocalRead: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfLocalRead).toInt()
                    _tmpLocalRead = _tmp_1 != 0
                    val _tmpAckSent: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfAckSent).toInt()
                    _tmpAckSent = _tmp_2 != 0
                    _item =
                        DbActivitySummaryWithLocalState(
                            id = _tmpId,
                            type = _tmpType,
                            userId = _tmpUserId,
                            bellenorId = _tmpBellenorId,
                            postId = _tmpPostId,
                            campaignId = _tmpCampaignId,
                            groupId = _tmpGroupId,
                            subgroupId = _tmpSubgroupId,
                            membershipId = _tmpMembershipId,
                            rootCommentId = _tmpRootCommentId,
                            text = _tmpText,
                            imageUrl = _tmpImageUrl,
                            timestamp = _tmpTimestamp,
                            serverRead = _tmpServerRead,
                            localRead = _tmpLocalRead,
                            ackSent = _tmpAckSent,
                        )
                    // Rows are appended in the order the ORDER BY produces, so the list keeps that
                    // sort.
                    _result.add(_item)
                }
                // The return happens inside try, and finally still closes the statement before the
                // caller gets the list.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Uses the same query and row mapping as selectActivitySummaries, but serves the flow from
         * observeActivitySummaries. Each emission runs it again, so a change to either copy of the
         * mapping must also be made in the other, or the one-shot read and the flow will disagree.
         */
        private fun selectObservedActivitySummaries(
            __this: ActivityDao_Impl,
            connection: SQLiteConnection,
        ): List<DbActivitySummaryWithLocalState> {
            // The ORDER BY is identical to the one-shot query, so each emitted list has the same
            // order that getActivitySummaries returns.
            val _stmt: SQLiteStatement =
                connection.prepare(
                    "SELECT * FROM DbActivitySummaryWithLocalState ORDER BY timestamp DESC, text ASC",
                )
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupId: Int = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfRootCommentId: Int = getColumnIndexOrThrow(_stmt, "rootCommentId")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfServerRead: Int = getColumnIndexOrThrow(_stmt, "serverRead")
                val _columnIndexOfLocalRead: Int = getColumnIndexOrThrow(_stmt, "localRead")
                val _columnIndexOfAckSent: Int = getColumnIndexOrThrow(_stmt, "ackSent")
                val _result: MutableList<DbActivitySummaryWithLocalState> = ArrayList()
                // Builds a new list on every run, so each emission is a separate list object.
                while (_stmt.step()) {
                    val _item: DbActivitySummaryWithLocalState
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: ActivityType
                    // As in the one-shot reader, an unknown type text throws here. On this path
                    // the exception reaches the flow's collector instead of a direct caller.
                    _tmpType = __this.__ActivityType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpBellenorId: String?
                    if (_stmt.isNull(_columnIndexOfBellenorId)) {
                        _tmpBellenorId = null
                    } else {
                        _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                    }
                    val _tmpPostId: String?
                    if (_stmt.isNull(_columnIndexOfPostId)) {
                        _tmpPostId = null
                    } else {
                        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    }
                    val _tmpCampaignId: String?
                    if (_stmt.isNull(_columnIndexOfCampaignId)) {
                        _tmpCampaignId = null
                    } else {
                        _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
                    }
                    val _tmpGroupId: String?
                    if (_stmt.isNull(_columnIndexOfGroupId)) {
                        _tmpGroupId = null
                    } else {
                        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    }
                    val _tmpSubgroupId: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupId)) {
                        _tmpSubgroupId = null
                    } else {
                        _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
                    }
                    val _tmpMembershipId: String?
                    if (_stmt.isNull(_columnIndexOfMembershipId)) {
                        _tmpMembershipId = null
                    } else {
                        _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    }
                    val _tmpRootCommentId: String?
                    if (_stmt.isNull(_columnIndexOfRootCommentId)) {
                        _tmpRootCommentId = null
                    } else {
                        _tmpRootCommentId = _stmt.getText(_columnIndexOfRootCommentId)
                    }
                    val _tmpText: String?
                    if (_stmt.isNull(_columnIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(_columnIndexOfText)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpServerRead: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfServerRead).toInt()
                    _tmpServerRead = _tmp != 0
                    val _tmpLocalRead: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfLocalRead).toInt()
                    _tmpLocalRead = _tmp_1 != 0
                    val _tmpAckSent: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfAckSent).toInt()
                    _tmpAckSent = _tmp_2 != 0
                    _item =
                        DbActivitySummaryWithLocalState(
                            id = _tmpId,
                            type = _tmpType,
                            userId = _tmpUserId,
                            bellenorId = _tmpBellenorId,
                            postId = _tmpPostId,
                            campaignId = _tmpCampaignId,
                            groupId = _tmpGroupId,
                            subgroupId = _tmpSubgroupId,
                            membershipId = _tmpMembershipId,
                            rootCommentId = _tmpRootCommentId,
                            text = _tmpText,
                            imageUrl = _tmpImageUrl,
                            timestamp = _tmpTimestamp,
                            serverRead = _tmpServerRead,
                            localRead = _tmpLocalRead,
                            ackSent = _tmpAckSent,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Returns the first activityId with ackSent = 0 that SQLite yields. There is no ORDER BY,
         * so the query does not define which pending id comes first. No row gives null, and a NULL
         * activityId in the chosen row also gives null, which the caller cannot tell apart from
         * having no pending row.
         */
        private fun getNextSummaryIdForAck(connection: SQLiteConnection): String? {
            val _stmt: SQLiteStatement =
                connection.prepare("SELECT activityId FROM DbActivitySummaryLocalState WHERE ackSent = 0 LIMIT 1")
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    // The query matched nothing, so no local state is waiting for an
                    // acknowledgement.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Deletes local states whose activityId does not appear in DbActivitySummary's id column
         * and returns the change count. For example, with summaries a and b and local states for
         * a, b and c, only c is deleted and 1 is returned.
         */
        private fun deleteOrphanedSummaryLocalStates(connection: SQLiteConnection): Int {
            val _stmt: SQLiteStatement =
                connection.prepare(
                    "\n        DELETE FROM DbActivitySummaryLocalState\n        WHERE activityId NOT IN (SELECT id FROM DbActivitySummary)\n    ",
                )
            try {
                _stmt.step()
                // getTotalChangedRows asks the connection for the change count of its most recent
                // write. It must therefore run after step() and before any other write on this
                // connection, or it would report that other statement's count.
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Marks local states with the given activityId as acknowledged. The id is bound as a
         * parameter, so its text is matched literally and is never parsed as SQL.
         */
        private fun updateActivityAckSent(
            id: String,
            connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement =
                connection.prepare("UPDATE DbActivitySummaryLocalState SET ackSent = 1 WHERE activityId = ?")
            try {
                // SQLite bind indexes start at 1, while column reads such as getText(0) start at
                // 0.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // A row that already has ackSent = 1 still matches the WHERE clause, and SQLite
                // counts it as changed, so marking an id twice does not return 0.
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The LEFT JOIN keeps every summary and fills the local-state columns with NULL when a
         * summary has no local state. Testing localState.activityId IS NULL therefore keeps only
         * summaries with no local state at all, whatever ackSent would have been. Adding s.id = ?
         * narrows the result to that one id.
         */
        private fun getUnreadActivityIds(
            activityId: String,
            connection: SQLiteConnection,
        ): List<String> {
            // serverRead = 0 relies on the adapters storing the flag as 0 or 1. A summary with
            // serverRead true is excluded even when it has no local state.
            val _stmt: SQLiteStatement =
                connection.prepare(
                    "\n        SELECT s.id FROM DbActivitySummary AS s\n        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id\n        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.id = ?\n    ",
                )
            try {
                var _argIndex: Int = 1
                // Only the one placeholder exists, so only index 1 is bound.
                _stmt.bindText(_argIndex, activityId)
                val _result: MutableList<String> = ArrayList()
                // Every row that satisfies the filter is collected. The empty list stands for "not
                // unread", since no null is ever returned.
                while (_stmt.step()) {
                    val _item: String
                    // Column 0 is s.id, the only selected column, and it is read without a null
                    // check.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same join and unread test as getUnreadActivityIds, filtered on s.groupId. A summary
         * whose groupId is NULL fails the equality test and is never listed, so summaries without
         * a group never show up here.
         */
        private fun getUnreadGroupActivityIds(
            groupId: String,
            connection: SQLiteConnection,
        ): List<String> {
            val _stmt: SQLiteStatement =
                connection.prepare(
                    "\n        SELECT s.id FROM DbActivitySummary AS s\n        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id\n        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.groupId = ?\n    ",
                )
            try {
                var _argIndex: Int = 1
                // The groupId argument is bound as text and compared for exact equality with the
                // stored value.
                _stmt.bindText(_argIndex, groupId)
                val _result: MutableList<String> = ArrayList()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same join and unread test, filtered on s.subgroupId. Only summaries whose stored
         * subgroupId equals the argument exactly are returned, in no defined order.
         */
        private fun getUnreadSubgroupActivityIds(
            subgroupId: String,
            connection: SQLiteConnection,
        ): List<String> {
            val _stmt: SQLiteStatement =
                connection.prepare(
                    "\n        SELECT s.id FROM DbActivitySummary AS s\n        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id\n        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.subgroupId = ?\n    ",
                )
            try {
                var _argIndex: Int = 1
                // The subgroupId argument fills the only placeholder.
                _stmt.bindText(_argIndex, subgroupId)
                val _result: MutableList<String> = ArrayList()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same join and unread test as the other id queries, filtered on s.bellenorId. A summary
         * counts as unread here only while it has no local state and its serverRead is 0.
         */
        private fun getUnreadBellenorActivityIds(
            bellenorId: String,
            connection: SQLiteConnection,
        ): List<String> {
            // Summaries with a NULL bellenorId never match the bound id.
            val _stmt: SQLiteStatement =
                connection.prepare(
                    "\n        SELECT s.id FROM DbActivitySummary AS s\n        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id\n        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.bellenorId = ?\n    ",
                )
            try {
                var _argIndex: Int = 1
                // The bellenorId argument fills the only placeholder, and the rows come back in
                // whatever order SQLite produces.
                _stmt.bindText(_argIndex, bellenorId)
                val _result: MutableList<String> = ArrayList()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same join and unread test, filtered on s.postId. Inserting a local state for any
         * returned id, or upserting its summary with serverRead true, removes that id from later
         * results.
         */
        private fun getUnreadPostActivityIds(
            postId: String,
            connection: SQLiteConnection,
        ): List<String> {
            val _stmt: SQLiteStatement =
                connection.prepare(
                    "\n        SELECT s.id FROM DbActivitySummary AS s\n        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id\n        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.postId = ?\n    ",
                )
            try {
                var _argIndex: Int = 1
                // The postId argument fills the only placeholder. A summary with a NULL postId
                // never equals it, so it is never listed.
                _stmt.bindText(_argIndex, postId)
                val _result: MutableList<String> = ArrayList()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
