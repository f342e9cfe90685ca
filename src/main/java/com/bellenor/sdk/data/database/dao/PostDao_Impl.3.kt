package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbClubPayment
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails
import com.bellenor.sdk.data.database.model.DbDirtyPostId
import com.bellenor.sdk.data.database.model.DbInitiatedPayment
import com.bellenor.sdk.data.database.model.DbPayment
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentDetails
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.data.database.model.DbPostSeenBy
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.domain.model.payment.BillingCycle
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostVisibility

/**
 * PostDao backed by a RoomDatabase. Enum columns hold the constant name as text, and each enum has
 * a pair of converters that must map back and forth exactly.
 */
class PostDao_Impl(
    private val __db: RoomDatabase,
) : PostDao {

    /**
     * Stores the constant's name as the column text. The when must cover every constant, or tmp is
     * not definitely assigned, so adding a BillingCycle value fails to compile until it gets a
     * string here.
     */
    private fun __BillingCycle_enumToString(value: BillingCycle): String {
        val tmp: String
        when (value) {
            BillingCycle.MONTHLY -> {
                tmp = "MONTHLY"
            }

            BillingCycle.QUARTERLY -> {
                tmp = "QUARTERLY"
            }

            BillingCycle.HALF_YEARLY -> {
                tmp = "HALF_YEARLY"
            }

            BillingCycle.YEARLY -> {
                tmp = "YEARLY"
            }
        }
        return tmp
    }

    /**
     * Throws IllegalArgumentException for any text outside the four names, including a different
     * case such as "monthly". One such row makes the whole read fail, so the strings must stay in
     * step with the enum-to-string mapping above.
     */
    private fun __BillingCycle_stringToEnum(value: String): BillingCycle {
        val tmp: BillingCycle
        when (value) {
            "MONTHLY" -> {
                tmp = BillingCycle.MONTHLY
            }

            "QUARTERLY" -> {
                tmp = BillingCycle.QUARTERLY
            }

            "HALF_YEARLY" -> {
                tmp = BillingCycle.HALF_YEARLY
            }

            "YEARLY" -> {
                tmp = BillingCycle.YEARLY
            }

            else -> {
                // An unknown value fails loudly instead of falling back to a default, so a stored
                // value is never silently read back as a different cycle.
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * PaymentResponseType and PollResponseType both write "UNANSWERED". Only the column's type
     * decides which enum a stored "UNANSWERED" belongs to.
     */
    private fun __PaymentResponseType_enumToString(value: PaymentResponseType): String {
        val tmp: String
        when (value) {
            PaymentResponseType.UNANSWERED -> {
                tmp = "UNANSWERED"
            }

            PaymentResponseType.PAID -> {
                tmp = "PAID"
            }

            PaymentResponseType.DECLINED -> {
                tmp = "DECLINED"
            }
        }
        return tmp
    }

    /**
     * Rejects any text that is not one of the three names. Keep this in step with the
     * enum-to-string mapping above, or rows written by it can no longer be read.
     */
    private fun __PaymentResponseType_stringToEnum(value: String): PaymentResponseType {
        val tmp: PaymentResponseType
        when (value) {
            "UNANSWERED" -> {
                tmp = PaymentResponseType.UNANSWERED
            }

            "PAID" -> {
                tmp = PaymentResponseType.PAID
            }

            "DECLINED" -> {
                tmp = PaymentResponseType.DECLINED
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * The spelling "INSTALMENT" is what ends up on disk. Renaming the Kotlin constant is fine if
     * this string stays, but changing the string makes existing rows unreadable.
     */
    private fun __PaymentSchedule_enumToString(value: PaymentSchedule): String {
        val tmp: String
        when (value) {
            PaymentSchedule.ONE_TIME -> {
                tmp = "ONE_TIME"
            }

            PaymentSchedule.INSTALMENT -> {
                tmp = "INSTALMENT"
            }

            PaymentSchedule.FLEXIBLE -> {
                tmp = "FLEXIBLE"
            }

            PaymentSchedule.SUBSCRIPTION -> {
                tmp = "SUBSCRIPTION"
            }
        }
        return tmp
    }

    /**
     * Reading back text written by a newer or renamed PaymentSchedule constant throws here rather
     * than returning null.
     */
    private fun __PaymentSchedule_stringToEnum(value: String): PaymentSchedule {
        val tmp: PaymentSchedule
        when (value) {
            "ONE_TIME" -> {
                tmp = PaymentSchedule.ONE_TIME
            }

            "INSTALMENT" -> {
                tmp = PaymentSchedule.INSTALMENT
            }

            "FLEXIBLE" -> {
                tmp = PaymentSchedule.FLEXIBLE
            }

            "SUBSCRIPTION" -> {
                tmp = PaymentSchedule.SUBSCRIPTION
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Shares "UNANSWERED" with PaymentResponseType. The two are never mixed because each column
     * only goes through its own converter.
     */
    private fun __PollResponseType_enumToString(value: PollResponseType): String {
        val tmp: String
        when (value) {
            PollResponseType.UNANSWERED -> {
                tmp = "UNANSWERED"
            }

            PollResponseType.OPTION_VOTED -> {
                tmp = "OPTION_VOTED"
            }

            PollResponseType.BLANK_VOTED -> {
                tmp = "BLANK_VOTED"
            }
        }
        return tmp
    }

    /**
     * Throws for any text other than the three names, so a poll row with an unexpected
     * responseType cannot be loaded.
     */
    private fun __PollResponseType_stringToEnum(value: String): PollResponseType {
        val tmp: PollResponseType
        when (value) {
            "UNANSWERED" -> {
                tmp = PollResponseType.UNANSWERED
            }

            "OPTION_VOTED" -> {
                tmp = PollResponseType.OPTION_VOTED
            }

            "BLANK_VOTED" -> {
                tmp = PollResponseType.BLANK_VOTED
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * A new PollType constant breaks compilation here until it gets a string, which keeps writes
     * exhaustive.
     */
    private fun __PollType_enumToString(value: PollType): String {
        val tmp: String
        when (value) {
            PollType.TEXT -> {
                tmp = "TEXT"
            }

            PollType.TIME -> {
                tmp = "TIME"
            }

            PollType.SELECT_MEMBER -> {
                tmp = "SELECT_MEMBER"
            }
        }
        return tmp
    }

    /**
     * Reads accept exactly the three names written above. Anything else throws
     * IllegalArgumentException.
     */
    private fun __PollType_stringToEnum(value: String): PollType {
        val tmp: PollType
        when (value) {
            "TEXT" -> {
                tmp = PollType.TEXT
            }

            "TIME" -> {
                tmp = PollType.TIME
            }

            "SELECT_MEMBER" -> {
                tmp = PollType.SELECT_MEMBER
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Every post state, including UPLOAD_TIMEOUT, is persisted as its constant name.
     */
    private fun __PostState_enumToString(value: PostState): String {
        val tmp: String
        when (value) {
            PostState.PENDING -> {
                tmp = "PENDING"
            }

            PostState.PUBLISHED -> {
                tmp = "PUBLISHED"
            }

            PostState.FAILED -> {
                tmp = "FAILED"
            }

            PostState.UPLOAD_TIMEOUT -> {
                tmp = "UPLOAD_TIMEOUT"
            }
        }
        return tmp
    }

    /**
     * A stored state outside these four throws instead of being treated as PENDING or FAILED.
     */
    private fun __PostState_stringToEnum(value: String): PostState {
        val tmp: PostState
        when (value) {
            "PENDING" -> {
                tmp = PostState.PENDING
            }

            "PUBLISHED" -> {
                tmp = PostState.PUBLISHED
            }

            "FAILED" -> {
                tmp = PostState.FAILED
            }

            "UPLOAD_TIMEOUT" -> {
                tmp = PostState.UPLOAD_TIMEOUT
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Filter strings overlap with PostType for PLAIN, POLL and PAYMENT. There is no CLUB_PAYMENT
     * filter, so typeFilter columns never hold that value.
     */
    private fun __PostTypeFilter_enumToString(value: PostTypeFilter): String {
        val tmp: String
        when (value) {
            PostTypeFilter.PLAIN -> {
                tmp = "PLAIN"
            }

            PostTypeFilter.POLL -> {
                tmp = "POLL"
            }

            PostTypeFilter.PAYMENT -> {
                tmp = "PAYMENT"
            }
        }
        return tmp
    }

    /**
     * Text such as "CLUB_PAYMENT" is valid for PostType but throws here, because the filter enum
     * has no such constant.
     */
    private fun __PostTypeFilter_stringToEnum(value: String): PostTypeFilter {
        val tmp: PostTypeFilter
        when (value) {
            "PLAIN" -> {
                tmp = PostTypeFilter.PLAIN
            }

            "POLL" -> {
                tmp = PostTypeFilter.POLL
            }

            "PAYMENT" -> {
                tmp = PostTypeFilter.PAYMENT
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * The SQL in getUnansweredMandatoryPaymentPosts compares type against the literal
     * 'CLUB_PAYMENT'. That literal must match the string written here.
     */
    private fun __PostType_enumToString(value: PostType): String {
        val tmp: String
        when (value) {
            PostType.PLAIN -> {
                tmp = "PLAIN"
            }

            PostType.POLL -> {
                tmp = "POLL"
            }

            PostType.PAYMENT -> {
                tmp = "PAYMENT"
            }

            PostType.CLUB_PAYMENT -> {
                tmp = "CLUB_PAYMENT"
            }
        }
        return tmp
    }

    /**
     * Throws on an unknown type, so every post row must carry one of these four names.
     */
    private fun __PostType_stringToEnum(value: String): PostType {
        val tmp: PostType
        when (value) {
            "PLAIN" -> {
                tmp = PostType.PLAIN
            }

            "POLL" -> {
                tmp = PostType.POLL
            }

            "PAYMENT" -> {
                tmp = PostType.PAYMENT
            }

            "CLUB_PAYMENT" -> {
                tmp = PostType.CLUB_PAYMENT
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Visibility is stored by name. Renaming ADULTS_GUARDIANS_ONLY's string would orphan existing
     * rows.
     */
    private fun __PostVisibility_enumToString(value: PostVisibility): String {
        val tmp: String
        when (value) {
            PostVisibility.ALL -> {
                tmp = "ALL"
            }

            PostVisibility.MEMBERS_ONLY -> {
                tmp = "MEMBERS_ONLY"
            }

            PostVisibility.ADULTS_GUARDIANS_ONLY -> {
                tmp = "ADULTS_GUARDIANS_ONLY"
            }
        }
        return tmp
    }

    /**
     * Unknown visibility text throws, which aborts the whole query that reads the row.
     */
    private fun __PostVisibility_stringToEnum(value: String): PostVisibility {
        val tmp: PostVisibility
        when (value) {
            "ALL" -> {
                tmp = PostVisibility.ALL
            }

            "MEMBERS_ONLY" -> {
                tmp = PostVisibility.MEMBERS_ONLY
            }

            "ADULTS_GUARDIANS_ONLY" -> {
                tmp = PostVisibility.ADULTS_GUARDIANS_ONLY
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    companion object {
        // Entry points that hand each query's SQL and arguments to its connection callback.

        @JvmStatic
        fun runDeleteClubPaymentReceiptRelations(postId: String, connection: SQLiteConnection): Int {
            // Removes only the post's receipt links. Rows in DbPaymentReceipt are left in place.
            return `deleteClubPaymentReceiptRelations$lambda$124`(
                "DELETE FROM DbClubPaymentReceiptRelation WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertListEntry(impl: PostDao_Impl, entry: DbPostListEntry, connection: SQLiteConnection): Unit {
            return `upsertListEntry$lambda$8`(impl, entry, connection)
        }

        @JvmStatic
        fun runDeleteUnengagedListEntries(impl: PostDao_Impl, filter: PostTypeFilter, connection: SQLiteConnection): Int {
            // Clears the whole unengaged list for one filter. Entries stored under other filters
            // stay.
            return `deleteUnengagedListEntries$lambda$107`(
                "DELETE FROM DbUnengagedPostListEntry WHERE typeFilter = ?",
                impl,
                filter,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertPollBlankVotes(impl: PostDao_Impl, list: List<DbPollBlankVote>, connection: SQLiteConnection): Unit {
            return `upsertPollBlankVotes$lambda$17`(impl, list, connection)
        }

        @JvmStatic
        fun runDeletePost(id: String, connection: SQLiteConnection): Int {
            // Deletes the DbPost row by id only. Comments, polls and payments for the post are
            // cleared by their own delete calls.
            return `deletePost$lambda$98`("DELETE FROM DbPost WHERE id = ?", id, connection)
        }

        @JvmStatic
        fun runUpdatePostCommentText(
            text: String,
            impl: PostDao_Impl,
            mentions: List<String>,
            id: String,
            connection: SQLiteConnection,
        ): Int {
            // edited is set to 1 on every call, even when text and mentions are unchanged.
            return `updatePostCommentText$lambda$102`(
                "UPDATE DbPostComment SET text = ?, mentions = ?, edited = 1 WHERE id = ?",
                text,
                impl,
                mentions,
                id,
                connection,
            )
        }

        @JvmStatic
        fun runGetActuallyExpiredPollPostIds(now: Long, connection: SQLiteConnection): List<String> {
            // dueBy equal to now counts as expired, because the comparison is inclusive. Rows
            // already flagged expired are skipped, and a NULL dueBy never matches, since NULL <= ?
            // is not true.
            return `getActuallyExpiredPollPostIds$lambda$48`(
                "\n        SELECT id FROM DbPollPostOverview\n        WHERE NOT expired AND dueBy <= ?\n        ",
                now,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertPollOnBehalfOfs(impl: PostDao_Impl, list: List<DbPollOnBehalfOf>, connection: SQLiteConnection): Unit {
            return `upsertPollOnBehalfOfs$lambda$15`(impl, list, connection)
        }

        @JvmStatic
        fun runGetPaymentDetails(postId: String, connection: SQLiteConnection): DbPaymentDetails? {
            return `getPaymentDetails$lambda$76`("SELECT * FROM DbPaymentDetails WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runGetPaymentCollectionStats(postId: String, connection: SQLiteConnection): DbPaymentCollectionStats? {
            return `getPaymentCollectionStats$lambda$77`(
                "SELECT * FROM DbPaymentCollectionStats WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertUnengagedListEntries(
            impl: PostDao_Impl,
            list: List<DbUnengagedPostListEntry>,
            connection: SQLiteConnection,
        ): Unit {
            return `upsertUnengagedListEntries$lambda$12`(impl, list, connection)
        }

        @JvmStatic
        fun runDeletePollBlankVotes(postId: String, connection: SQLiteConnection): Int {
            // Clears every blank vote on the post, not one voter's.
            return `deletePollBlankVotes$lambda$113`("DELETE FROM DbPollBlankVote WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runUpsertPollOptionVotes(impl: PostDao_Impl, list: List<DbPollOptionVote>, connection: SQLiteConnection): Unit {
            return `upsertPollOptionVotes$lambda$16`(impl, list, connection)
        }

        @JvmStatic
        fun runUpsertClubPayment(impl: PostDao_Impl, payment: DbClubPayment, connection: SQLiteConnection): Unit {
            return `upsertClubPayment$lambda$25`(impl, payment, connection)
        }

        @JvmStatic
        fun runUpsertPaymentProducts(impl: PostDao_Impl, list: List<DbPaymentProduct>, connection: SQLiteConnection): Unit {
            return `upsertPaymentProducts$lambda$21`(impl, list, connection)
        }

        @JvmStatic
        fun runInsertSyncUpToDate(impl: PostDao_Impl, date: DbPostSyncUpToDate, connection: SQLiteConnection): Unit {
            return `insertSyncUpToDate$lambda$0`(impl, date, connection)
        }

        @JvmStatic
        fun runGetPollPostOverview(id: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPollPostOverview? {
            return `getPollPostOverview$lambda$52`("SELECT * FROM DbPollPostOverview WHERE id = ?", id, impl, connection)
        }

        @JvmStatic
        fun runGetPostComment(id: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPostComment? {
            return `getPostComment$lambda$67`("SELECT * FROM DbPostComment WHERE id = ?", id, impl, connection)
        }

        @JvmStatic
        fun runGetMatchPollPostIds(bellenorId: String, connection: SQLiteConnection): List<String> {
            // Same SQL as runObserveMatchPollPostIds below. A post appears once for each DbPoll
            // row that has this bellenorId.
            return `getMatchPollPostIds$lambda$42`("SELECT postId FROM DbPoll WHERE bellenorId = ?", bellenorId, connection)
        }

        @JvmStatic
        fun runInsertDirtyPostIds(impl: PostDao_Impl, list: List<DbDirtyPostId>, connection: SQLiteConnection): Unit {
            return `insertDirtyPostIds$lambda$2`(impl, list, connection)
        }

        @JvmStatic
        fun runBindPaymentPagingSourceSentAsc(
            postId: String,
            groupId: String,
            subgroupId: String,
            statement: SQLiteStatement,
        ): Unit {
            // Takes a prepared statement instead of a connection, so it only binds postId, groupId
            // and subgroupId, in that order.
            return `getPaymentPagingSourceSentAsc$lambda$61`(postId, groupId, subgroupId, statement)
        }

        @JvmStatic
        fun runGetDirtyPostCount(postId: String, connection: SQLiteConnection): Int {
            // COUNT(*) yields 0, not null, when the post has no dirty entry, so the result can be
            // compared with 0 directly.
            return `getDirtyPostCount$lambda$89`("SELECT COUNT(*) FROM DbDirtyPostId WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runIsSyncUpToDate(
            impl: PostDao_Impl,
            filter: PostTypeFilter,
            groupId: String,
            subgroupId: String,
            variant: String,
            connection: SQLiteConnection,
        ): Boolean {
            // All four of typeFilter, groupId, subgroupId and variant must match exactly. A marker
            // stored for a different variant of the same group does not count.
            return `isSyncUpToDate$lambda$50`(
                "SELECT EXISTS(SELECT 1 FROM DbPostSyncUpToDate WHERE typeFilter = ? AND groupId = ? AND subgroupId = ? AND variant = ?)",
                impl,
                filter,
                groupId,
                subgroupId,
                variant,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertInitiatedPayment(impl: PostDao_Impl, payment: DbInitiatedPayment, connection: SQLiteConnection): Unit {
            return `upsertInitiatedPayment$lambda$32`(impl, payment, connection)
        }

        @JvmStatic
        fun runDeletePayment(postId: String, connection: SQLiteConnection): Int {
            // Removes the post's payment row. Products and details live in their own tables.
            return `deletePayment$lambda$114`("DELETE FROM DbPayment WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runUpsertPaymentOnBehalfOfs(
            impl: PostDao_Impl,
            list: List<DbPaymentOnBehalfOf>,
            connection: SQLiteConnection,
        ): Unit {
            return `upsertPaymentOnBehalfOfs$lambda$23`(impl, list, connection)
        }

        @JvmStatic
        fun runExistsPaymentCollectionStats(postId: String, connection: SQLiteConnection): Boolean {
            // EXISTS gives 0 or 1, so the answer is a Boolean even when no stats row exists.
            return `existsPaymentCollectionStats$lambda$64`(
                "SELECT EXISTS(SELECT 1 FROM DbPaymentCollectionStats WHERE postId = ?)",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runDeleteSyncUpToDate(groupId: String, connection: SQLiteConnection): Int {
            // Clears every up-to-date marker of the group at once, across all filters, subgroups
            // and variants.
            return `deleteSyncUpToDate$lambda$103`("DELETE FROM DbPostSyncUpToDate WHERE groupId = ?", groupId, connection)
        }

        @JvmStatic
        fun runDeletePostComment(postId: String, id: String, connection: SQLiteConnection): Int {
            // The same id fills both the id and the parentId placeholder. This removes the comment
            // plus rows whose parentId is that id, all within postId. Rows that point at one of
            // those replies are not matched.
            return `deletePostComment$lambda$101`(
                "DELETE FROM DbPostComment WHERE postId = ? AND (id = ? OR parentId = ?)",
                postId,
                id,
                connection,
            )
        }

        @JvmStatic
        fun runGetClubPaymentReceipts(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): List<DbPaymentReceipt> {
            // Only receipts linked to postId through DbClubPaymentReceiptRelation are returned. A
            // receipt appears once for each matching relation row, and a receipt with no relation
            // row is never returned.
            return `getClubPaymentReceipts$lambda$87`(
                "\n        SELECT pr.* FROM DbPaymentReceipt AS pr\n        JOIN DbClubPaymentReceiptRelation AS r ON pr.id = r.receiptId\n        WHERE r.postId = ?\n    ",
                postId,
                impl,
                connection,
            )
        }

        @JvmStatic
        fun runGetClubLogoByPaymentId(postId: String, connection: SQLiteConnection): String? {
            return `getClubLogoByPaymentId$lambda$85`(
                "SELECT clubLogo FROM DbClubPaymentDetails WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runGetClubPaymentDetails(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbClubPaymentDetails? {
            return `getClubPaymentDetails$lambda$84`(
                "SELECT * FROM DbClubPaymentDetails WHERE postId = ?",
                postId,
                impl,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertPollOptions(impl: PostDao_Impl, list: List<DbPollOption>, connection: SQLiteConnection): Unit {
            return `upsertPollOptions$lambda$14`(impl, list, connection)
        }

        @JvmStatic
        fun runUpsertPost(impl: PostDao_Impl, post: DbPost, connection: SQLiteConnection): Unit {
            return `upsertPost$lambda$3`(impl, post, connection)
        }

        @JvmStatic
        fun runBindPollPagingSource(postId: String, id: String, statement: SQLiteStatement): Unit {
            // Binds postId and id onto a statement that is already prepared. It runs no query of
            // its own.
            return `getPollPagingSource$lambda$58`(postId, id, statement)
        }

        @JvmStatic
        fun runDeleteSeenBy(postId: String, profileId: String, connection: SQLiteConnection): Int {
            // Removes one profile's seen-by row for one post. Other viewers of the post are kept.
            return `deleteSeenBy$lambda$127`(
                "DELETE FROM DbPostSeenBy WHERE postId = ? AND profileId = ?",
                postId,
                profileId,
                connection,
            )
        }

        @JvmStatic
        fun runDeleteUnengagedListEntry(postId: String, connection: SQLiteConnection): Int {
            // Deletes by postId alone, so the post's entry goes from the unengaged list under
            // every typeFilter.
            return `deleteUnengagedListEntry$lambda$108`(
                "DELETE FROM DbUnengagedPostListEntry WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runGetPaymentProducts(postId: String, connection: SQLiteConnection): List<DbPaymentProduct> {
            // Products come back in orderIndex order. Rows with equal orderIndex have no defined
            // relative order.
            return `getPaymentProducts$lambda$78`(
                "SELECT * FROM DbPaymentProduct WHERE postId = ? ORDER BY orderIndex",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runGetUnansweredMandatoryPaymentPosts(impl: PostDao_Impl, connection: SQLiteConnection): List<DbPaymentPostOverview> {
            // CLUB_PAYMENT posts are included whether or not mandatory is set. Other types need
            // both unanswered and mandatory. Newest first by epochMillis.
            return `getUnansweredMandatoryPaymentPosts$lambda$46`(
                "\n        SELECT * FROM DbPaymentPostOverview\n        WHERE unanswered AND (mandatory OR type = 'CLUB_PAYMENT')\n        ORDER BY epochMillis DESC\n        ",
                impl,
                connection,
            )
        }

        @JvmStatic
        fun runGetPostCommentThread(
            postId: String,
            id: String,
            impl: PostDao_Impl,
            connection: SQLiteConnection,
        ): List<DbPostComment> {
            // Uses the same predicate as the delete above: the root comment and its direct
            // replies, oldest first. The root sorts by its own epochMillis, so it comes first only
            // if it is the oldest.
            return `getPostCommentThread$lambda$68`(
                "SELECT * FROM DbPostComment WHERE postId = ? AND (id = ? OR parentId = ?) ORDER BY epochMillis ASC",
                postId,
                id,
                impl,
                connection,
            )
        }

        @JvmStatic
        fun runObservePlainPostOverview(id: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPlainPostOverview? {
            return `observePlainPostOverview$lambda$38`("SELECT * FROM DbPlainPostOverview WHERE id = ?", id, impl, connection)
        }

        @JvmStatic
        fun runUpsertPlainContent(impl: PostDao_Impl, content: DbPostPlainContent, connection: SQLiteConnection): Unit {
            return `upsertPlainContent$lambda$6`(impl, content, connection)
        }

        @JvmStatic
        fun runUpsertSyncPosition(impl: PostDao_Impl, position: DbPostSyncPosition, connection: SQLiteConnection): Unit {
            return `upsertSyncPosition$lambda$7`(impl, position, connection)
        }

        @JvmStatic
        fun runUpdatePaymentResponse(
            responseType: PaymentResponseType,
            impl: PostDao_Impl,
            postId: String,
            connection: SQLiteConnection,
        ): Int {
            // Only the responseType column changes. Other payment fields keep their stored values.
            return `updatePaymentResponse$lambda$129`(
                "UPDATE DbPayment SET responseType = ? WHERE postId = ?",
                responseType,
                impl,
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runObserveMatchPollPostIds(bellenorId: String, connection: SQLiteConnection): List<String> {
            return `observeMatchPollPostIds$lambda$43`("SELECT postId FROM DbPoll WHERE bellenorId = ?", bellenorId, connection)
        }

        @JvmStatic
        fun runGetUnengagedSyncPosition(
            impl: PostDao_Impl,
            filter: PostTypeFilter,
            connection: SQLiteConnection,
        ): DbUnengagedPostSyncPosition? {
            return `getUnengagedSyncPosition$lambda$63`(
                "SELECT * FROM DbUnengagedPostSyncPosition WHERE typeFilter = ?",
                impl,
                filter,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertUnengagedSyncPosition(
            impl: PostDao_Impl,
            position: DbUnengagedPostSyncPosition,
            connection: SQLiteConnection,
        ): Unit {
            return `upsertUnengagedSyncPosition$lambda$10`(impl, position, connection)
        }

        @JvmStatic
        fun runGetPayment(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPayment? {
            return `getPayment$lambda$75`("SELECT * FROM DbPayment WHERE postId = ?", postId, impl, connection)
        }

        @JvmStatic
        fun runGetPlainPostOverview(id: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPlainPostOverview? {
            return `getPlainPostOverview$lambda$51`("SELECT * FROM DbPlainPostOverview WHERE id = ?", id, impl, connection)
        }

        @JvmStatic
        fun runDeleteClubPaymentSubscriptionRelations(postId: String, connection: SQLiteConnection): Int {
            // Removes only the post's subscription links, not the rows they point to.
            return `deleteClubPaymentSubscriptionRelations$lambda$125`(
                "DELETE FROM DbClubPaymentSubscriptionRelation WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertSeenBy(impl: PostDao_Impl, by: DbPostSeenBy, connection: SQLiteConnection): Unit {
            return `upsertSeenBy$lambda$30`(impl, by, connection)
        }

        @JvmStatic
        fun runDeletePollOptionVotes(postId: String, connection: SQLiteConnection): Int {
            // Clears every option vote on the post across all options.
            return `deletePollOptionVotes$lambda$112`("DELETE FROM DbPollOptionVote WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runUpsertSeenByList(impl: PostDao_Impl, list: List<DbPostSeenBy>, connection: SQLiteConnection): Unit {
            return `upsertSeenBy$lambda$31`(impl, list, connection)
        }

        @JvmStatic
        fun runObservePostExists(id: String, connection: SQLiteConnection): Boolean {
            return `observePostExists$lambda$37`("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = ?)", id, connection)
        }

        @JvmStatic
        fun runGetPoll(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPoll? {
            return `getPoll$lambda$70`("SELECT * FROM DbPoll WHERE postId = ?", postId, impl, connection)
        }

        @JvmStatic
        fun runUpsertPaymentDetails(impl: PostDao_Impl, details: DbPaymentDetails, connection: SQLiteConnection): Unit {
            return `upsertPaymentDetails$lambda$19`(impl, details, connection)
        }

        @JvmStatic
        fun runUpdatePostMuted(connection: SQLiteConnection, id: String, muted: Boolean): Int {
            // The connection comes first here, unlike the other entry points, while SQL arguments
            // keep the order muted, id.
            return `updatePostMuted$lambda$97`("UPDATE DbPost SET muted = ? WHERE id = ?", muted, id, connection)
        }
    }
}
