package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails
import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation
import com.bellenor.sdk.data.database.model.DbDirtyPostId
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbPostTypeAndUnread
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class PostDao_Impl : PostDao {
    /**
     * One converter instance per DAO, shared by all reads that decode stored lists and reactions.
     */
    private val __commonConverters: CommonConverters = CommonConverters()

    private val __reactionConverters: ReactionConverters = ReactionConverters()

    private val __insertAdapterOfDbPostSyncUpToDate: EntityInsertAdapter<DbPostSyncUpToDate> =
            object : EntityInsertAdapter<DbPostSyncUpToDate>() {
                // REPLACE removes any row that conflicts on a unique key and then inserts the new
                // one. Writing the same key twice leaves a single row holding the latest values.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `DbPostSyncUpToDate` (`typeFilter`,`cursor`,`groupId`,`teamId`) VALUES (?,?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: DbPostSyncUpToDate) {
                    // typeFilter is stored as text through the same enum mapping used when reading
                    // it back. Both directions have to stay in step, or stored rows will no longer
                    // parse.
                    statement.bindText(1, __PostTypeFilter_enumToString(entity.typeFilter))
                    val _tmpCursor: String? = entity.cursor
                    if (_tmpCursor == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpCursor)
                    }
                    // groupId is always bound as text, while cursor and teamId may be NULL. A null
                    // in either becomes SQL NULL, not an empty string.
                    statement.bindText(3, entity.groupId)
                    val _tmpTeamId: String? = entity.teamId
                    if (_tmpTeamId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpTeamId)
                    }
                }
            }

    private val __insertAdapterOfDbDirtyPostId: EntityInsertAdapter<DbDirtyPostId> =
            object : EntityInsertAdapter<DbDirtyPostId>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `DbDirtyPostId` (`postId`) VALUES (?)"

                protected override fun bind(statement: SQLiteStatement, entity: DbDirtyPostId) {
                    statement.bindText(1, entity.postId)
                }
            }

    // Statement bodies run by the DAO methods on a database connection.
    companion object {
        @JvmStatic
        private fun `getUnengagedSyncPosition$lambda$63`(
            _sql: String,
            impl: PostDao_Impl,
            typeFilter: PostTypeFilter,
            _connection: SQLiteConnection,
        ): DbUnengagedPostSyncPosition? {
            // `use` closes the prepared statement on every exit, including the early return and
            // any exception.
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, impl.__PostTypeFilter_enumToString(typeFilter))
                // Throws if the query result has no column with this name. A renamed or dropped
                // column therefore fails here instead of silently reading the wrong data.
                val _columnIndexOfTypeFilter: Int = getColumnIndexOrThrow(_stmt, "typeFilter")
                val _columnIndexOfMaxTimestamp: Int = getColumnIndexOrThrow(_stmt, "maxTimestamp")
                val _columnIndexOfPrevId: Int = getColumnIndexOrThrow(_stmt, "prevId")
                val _result: DbUnengagedPostSyncPosition?
                if (_stmt.step()) {
                    val _tmpTypeFilter: PostTypeFilter =
                            impl.__PostTypeFilter_stringToEnum(_stmt.getText(_columnIndexOfTypeFilter))
                    // SQLite returns 0 when a NULL column is read as an integer, so the NULL check
                    // is what keeps "no timestamp" apart from 0.
                    val _tmpMaxTimestamp: Long? = if (_stmt.isNull(_columnIndexOfMaxTimestamp)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfMaxTimestamp)
                    }
                    val _tmpPrevId: String? = if (_stmt.isNull(_columnIndexOfPrevId)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfPrevId)
                    }
                    _result = DbUnengagedPostSyncPosition(_tmpTypeFilter, _tmpMaxTimestamp, _tmpPrevId)
                } else {
                    _result = null
                }
                return _result
            }
        }

        @JvmStatic
        public fun runMarkAllPlainPostsAsRead(_connection: SQLiteConnection): Int =
                `markAllPlainPostsAsRead$lambda$95`(
                    "UPDATE DbPost SET unread = 0 WHERE unread AND type = 'PLAIN'", _connection)

        @JvmStatic
        public fun runDeleteListEntry(postId: String, _connection: SQLiteConnection): Int =
                `deleteListEntry$lambda$104`("DELETE FROM DbPostListEntry WHERE postId = ?", postId,
                        _connection)

        @JvmStatic
        public fun runUpsertClubPaymentSubscriptionRelations(
            impl: PostDao_Impl,
            relations: List<DbClubPaymentSubscriptionRelation>,
            _connection: SQLiteConnection,
        ): Unit = `upsertClubPaymentSubscriptionRelations$lambda$29`(impl, relations, _connection)

        @JvmStatic
        public fun bindPaymentPagingSourceDueAsc(
            firstBinding: String,
            secondBinding: String,
            thirdBinding: String,
            _stmt: SQLiteStatement,
        ): Unit = `getPaymentPagingSourceDueAsc$lambda$59`(firstBinding, secondBinding, thirdBinding,
                _stmt)

        @JvmStatic
        public fun bindPaymentPagingSourceDueDesc(
            firstBinding: String,
            secondBinding: String,
            thirdBinding: String,
            _stmt: SQLiteStatement,
        ): Unit = `getPaymentPagingSourceDueDesc$lambda$60`(firstBinding, secondBinding, thirdBinding,
                _stmt)

        @JvmStatic
        public fun runDeleteClubPayment(postId: String, _connection: SQLiteConnection): Int =
                `deleteClubPayment$lambda$121`("DELETE FROM DbClubPayment WHERE postId = ?", postId,
                        _connection)

        @JvmStatic
        private fun `insertDirtyPostId$lambda$1`(
            impl: PostDao_Impl,
            id: DbDirtyPostId,
            _connection: SQLiteConnection,
        ): Unit {
            // Single-row form of the dirty-id insert. It follows the same REPLACE rule, so
            // re-marking an id already present keeps one row.
            impl.__insertAdapterOfDbDirtyPostId.insert(_connection, id)
            return Unit
        }

        @JvmStatic
        private fun `insertDirtyPostIds$lambda$2`(
            impl: PostDao_Impl,
            ids: List<DbDirtyPostId>,
            _connection: SQLiteConnection,
        ): Unit {
            // The same REPLACE statement is applied to each element in turn. An empty list writes
            // nothing, and ids that conflict on a unique key leave one row.
            impl.__insertAdapterOfDbDirtyPostId.insert(_connection, ids)
            return Unit
        }

        @JvmStatic
        private fun `insertSyncUpToDate$lambda$0`(
            impl: PostDao_Impl,
            position: DbPostSyncUpToDate,
            _connection: SQLiteConnection,
        ): Unit {
            // REPLACE overwrites any stored position that conflicts on a unique key instead of
            // failing.
            impl.__insertAdapterOfDbPostSyncUpToDate.insert(_connection, position)
            return Unit
        }

        @JvmStatic
        private fun `isPostUnread$lambda$49`(
            _sql: String,
            postId: String,
            _connection: SQLiteConnection,
        ): Boolean {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, postId)
                // No row gives false. Any non-zero integer in the first column counts as true.
                return if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            }
        }

        @JvmStatic
        private fun `isSeenBy$lambda$92`(
            _sql: String,
            postId: String,
            userId: String,
            _connection: SQLiteConnection,
        ): Boolean {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, postId)
                _stmt.bindText(2, userId)
                // postId and userId fill the first and second parameters, in that order.
                return if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            }
        }

        @JvmStatic
        private fun `isSyncUpToDate$lambda$50`(
            _sql: String,
            impl: PostDao_Impl,
            typeFilter: PostTypeFilter,
            cursor: String,
            groupId: String,
            teamId: String,
            _connection: SQLiteConnection,
        ): Boolean {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, impl.__PostTypeFilter_enumToString(typeFilter))
                _stmt.bindText(2, cursor)
                _stmt.bindText(3, groupId)
                _stmt.bindText(4, teamId)
                // All four values are bound as text, so teamId cannot be bound as NULL through
                // this call.
                return if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            }
        }

        @JvmStatic
        public fun runUpsertClubPaymentReceiptRelations(
            impl: PostDao_Impl,
            relations: List<DbClubPaymentReceiptRelation>,
            _connection: SQLiteConnection,
        ): Unit = `upsertClubPaymentReceiptRelations$lambda$28`(impl, relations, _connection)

        @JvmStatic
        public fun runMarkPostAsRead(postId: String, _connection: SQLiteConnection): Int =
                `markPostAsRead$lambda$96`("UPDATE DbPost SET unread = 0 WHERE id = ? AND unread", postId,
                        _connection)

        @JvmStatic
        public fun runGetPaymentRespondents(
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ) = `getPaymentRespondents$lambda$81`("SELECT * FROM DbPaymentRespondent WHERE postId = ?",
                postId, impl, _connection)

        @JvmStatic
        public fun runExistsPost(postId: String, _connection: SQLiteConnection): Boolean =
                `existsPost$lambda$33`("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = ?)", postId,
                        _connection)

        @JvmStatic
        public fun runObservePaymentPostOverview(
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPaymentPostOverview? = `observePaymentPostOverview$lambda$40`(
                "SELECT * FROM DbPaymentPostOverview WHERE id = ?", postId, impl, _connection)

        @JvmStatic
        public fun runUpsertPaymentRespondents(
            impl: PostDao_Impl,
            respondents: List<DbPaymentRespondent>,
            _connection: SQLiteConnection,
        ): Unit = `upsertPaymentRespondents$lambda$24`(impl, respondents, _connection)

        @JvmStatic
        public fun runGetPostType(
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): PostType? = `getPostType$lambda$34`("SELECT type FROM DbPost WHERE id = ?", postId, impl,
                _connection)

        @JvmStatic
        public fun runUpsertPaymentProductPrices(
            impl: PostDao_Impl,
            prices: List<DbPaymentProductPrice>,
            _connection: SQLiteConnection,
        ): Unit = `upsertPaymentProductPrices$lambda$22`(impl, prices, _connection)

        @JvmStatic
        public fun runGetActuallyExpiredPaymentPostIds(timestamp: Long, _connection: SQLiteConnection) =
                `getActuallyExpiredPaymentPostIds$lambda$47`(
                    "\n        SELECT id FROM DbPaymentPostOverview\n        WHERE NOT expired AND (dueBy IS NOT NULL AND dueBy <= ?)\n        ",
                    timestamp, _connection)

        @JvmStatic
        public fun runGetPostTypeAndUnread(
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPostTypeAndUnread? = `getPostTypeAndUnread$lambda$35`(
                "SELECT type, unread FROM DbPost WHERE id = ?", postId, impl, _connection)

        @JvmStatic
        public fun runUpsertPaymentCollectionStats(
            impl: PostDao_Impl,
            stats: DbPaymentCollectionStats,
            _connection: SQLiteConnection,
        ): Unit = `upsertPaymentCollectionStats$lambda$20`(impl, stats, _connection)

        @JvmStatic
        public fun runUpsertListEntries(
            impl: PostDao_Impl,
            entries: List<DbPostListEntry>,
            _connection: SQLiteConnection,
        ): Unit = `upsertListEntries$lambda$9`(impl, entries, _connection)

        @JvmStatic
        private fun `markAllPlainPostsAsRead$lambda$95`(_sql: String, _connection: SQLiteConnection): Int {
            // The statement produces no result rows; step() runs the UPDATE once.
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
                // This counts the rows changed by the most recent write on this connection, so it
                // has to run straight after step(). Another write on the connection in between
                // would be counted instead.
                return getTotalChangedRows(_connection)
            }
        }

        @JvmStatic
        private fun `markPostAsRead$lambda$96`(
            _sql: String,
            postId: String,
            _connection: SQLiteConnection,
        ): Int {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, postId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            }
        }

        @JvmStatic
        public fun runUpsertClubPaymentDetails(
            impl: PostDao_Impl,
            details: DbClubPaymentDetails,
            _connection: SQLiteConnection,
        ): Unit = `upsertClubPaymentDetails$lambda$26`(impl, details, _connection)

        @JvmStatic
        public fun runDeletePaymentCollectionStats(postId: String, _connection: SQLiteConnection): Int =
                `deletePaymentCollectionStats$lambda$116`(
                    "DELETE FROM DbPaymentCollectionStats WHERE postId = ?", postId, _connection)

        @JvmStatic
        public fun runGetSyncPositions(
            impl: PostDao_Impl,
            typeFilter: PostTypeFilter,
            _connection: SQLiteConnection,
        ) = `getSyncPositions$lambda$56`("SELECT * FROM DbPostSyncPosition WHERE typeFilter = ?", impl,
                typeFilter, _connection)

        @JvmStatic
        public fun runDeletePaymentProductPrices(postId: String, _connection: SQLiteConnection): Int =
                `deletePaymentProductPrices$lambda$118`(
                    "DELETE FROM DbPaymentProductPrice WHERE postId = ?", postId, _connection)

        @JvmStatic
        public fun runDeletePaymentProducts(postId: String, _connection: SQLiteConnection): Int =
                `deletePaymentProducts$lambda$117`("DELETE FROM DbPaymentProduct WHERE postId = ?", postId,
                        _connection)

        @JvmStatic
        public fun runDeleteClubPaymentRespondents(postId: String, _connection: SQLiteConnection): Int =
                `deleteClubPaymentRespondents$lambda$123`(
                    "DELETE FROM DbClubPaymentRespondent WHERE postId = ?", postId, _connection)

        @JvmStatic
        private fun `observeMatchPollPostIds$lambda$43`(
            _sql: String,
            id: String,
            _connection: SQLiteConnection,
        ): List<String> {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, id)
                // Yields an empty list, never null, when nothing matches. Each row's first column
                // is read as text without a NULL check.
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(_stmt.getText(0))
                }
                return _result
            }
        }

        @JvmStatic
        private fun `observePaymentPostOverview$lambda$40`(
            _sql: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPaymentPostOverview? {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, postId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
                val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
                val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
                val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
                val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
                val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
                val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
                val _columnIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
                val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
                val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
                val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
                val _columnIndexOfProductsCount: Int = getColumnIndexOrThrow(_stmt, "productsCount")
                val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
                val _columnIndexOfMandatory: Int = getColumnIndexOrThrow(_stmt, "mandatory")
                val _columnIndexOfUnanswered: Int = getColumnIndexOrThrow(_stmt, "unanswered")
                val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
                val _columnIndexOfPaidCount: Int = getColumnIndexOrThrow(_stmt, "paidCount")
                val _columnIndexOfPaidAmount: Int = getColumnIndexOrThrow(_stmt, "paidAmount")
                val _columnIndexOfPaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                        "paidAmountFormatted")
                val _columnIndexOfUnpaidCount: Int = getColumnIndexOrThrow(_stmt, "unpaidCount")
                val _columnIndexOfUnpaidAmount: Int = getColumnIndexOrThrow(_stmt, "unpaidAmount")
                val _columnIndexOfUnpaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                        "unpaidAmountFormatted")
                val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
                val _columnIndexOfDeclinedAmount: Int = getColumnIndexOrThrow(_stmt, "declinedAmount")
                val _columnIndexOfDeclinedAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                        "declinedAmountFormatted")
                val _result: DbPaymentPostOverview?
                if (_stmt.step()) {
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    // type, id and epochMillis are read without NULL checks, so these columns must
                    // never hold NULL. epochMillis would otherwise read as 0.
                    val _tmpType: PostType = impl.__PostType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpOwnerId: String? =
                            if (_stmt.isNull(_columnIndexOfOwnerId)) null else _stmt.getText(_columnIndexOfOwnerId)
                    val _tmpGroupId: String? =
                            if (_stmt.isNull(_columnIndexOfGroupId)) null else _stmt.getText(_columnIndexOfGroupId)
                    val _tmpSubgroupIdsText: String? = if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    // The raw text, possibly null, goes to the converter, which decides what a
                    // missing subgroup list becomes.
                    val _tmpSubgroupIds = impl.__commonConverters.fromStringToListString(_tmpSubgroupIdsText)
                    val _tmpEpochMillis: Long = _stmt.getLong(_columnIndexOfEpochMillis)
                    // Booleans are stored as integers, and any non-zero value reads as true.
                    val _tmpMuted: Boolean = _stmt.getLong(_columnIndexOfMuted).toInt() != 0
                    val _tmpUnread: Boolean = _stmt.getLong(_columnIndexOfUnread).toInt() != 0
                    val _tmpClientOutOfDate: Boolean =
                            _stmt.getLong(_columnIndexOfClientOutOfDate).toInt() != 0
                    val _tmpCommentsDisabled: Boolean =
                            _stmt.getLong(_columnIndexOfCommentsDisabled).toInt() != 0
                    val _tmpReactionsText: String? = if (_stmt.isNull(_columnIndexOfReactions)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfReactions)
                    }
                    // Reactions are stored as one text value. A NULL column is handed to the
                    // converter as null.
                    val _tmpReactions = impl.__reactionConverters.stringToReactions(_tmpReactionsText)
                    val _tmpTitle: String? =
                            if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpClubName: String? =
                            if (_stmt.isNull(_columnIndexOfClubName)) null else _stmt.getText(_columnIndexOfClubName)
                    val _tmpClubLogo: String? =
                            if (_stmt.isNull(_columnIndexOfClubLogo)) null else _stmt.getText(_columnIndexOfClubLogo)
                    val _tmpTotal: Long? =
                            if (_stmt.isNull(_columnIndexOfTotal)) null else _stmt.getLong(_columnIndexOfTotal)
                    val _tmpDueBy: Long? =
                            if (_stmt.isNull(_columnIndexOfDueBy)) null else _stmt.getLong(_columnIndexOfDueBy)
                    val _tmpCurrency: String? =
                            if (_stmt.isNull(_columnIndexOfCurrency)) null else _stmt.getText(_columnIndexOfCurrency)
                    // productsCount is read without a NULL check and narrowed from Long to Int.
                    val _tmpProductsCount: Int = _stmt.getLong(_columnIndexOfProductsCount).toInt()
                    val _tmpExpired: Boolean = _stmt.getLong(_columnIndexOfExpired).toInt() != 0
                    val _tmpMandatory: Boolean = _stmt.getLong(_columnIndexOfMandatory).toInt() != 0
                    val _tmpUnanswered: Boolean = _stmt.getLong(_columnIndexOfUnanswered).toInt() != 0
                    // A NULL responseType stays null rather than being mapped to an enum value.
                    val _tmpResponseType: PaymentResponseType? = if (_stmt.isNull(_columnIndexOfResponseType)) {
                        null
                    } else {
                        impl.__PaymentResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                    }
                    // The paid, unpaid and declined figures are all nullable. NULL means no value
                    // and is kept apart from a count or amount of 0.
                    val _tmpPaidCount: Int? = if (_stmt.isNull(_columnIndexOfPaidCount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfPaidCount).toInt()
                    }
                    val _tmpPaidAmount: Long? =
                            if (_stmt.isNull(_columnIndexOfPaidAmount)) null else _stmt.getLong(_columnIndexOfPaidAmount)
                    val _tmpPaidAmountFormatted: String? = if (_stmt.isNull(_columnIndexOfPaidAmountFormatted)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfPaidAmountFormatted)
                    }
                    val _tmpUnpaidCount: Int? = if (_stmt.isNull(_columnIndexOfUnpaidCount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfUnpaidCount).toInt()
                    }
                    val _tmpUnpaidAmount: Long? = if (_stmt.isNull(_columnIndexOfUnpaidAmount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfUnpaidAmount)
                    }
                    val _tmpUnpaidAmountFormatted: String? =
                            if (_stmt.isNull(_columnIndexOfUnpaidAmountFormatted)) {
                                null
                            } else {
                                _stmt.getText(_columnIndexOfUnpaidAmountFormatted)
                            }
                    val _tmpDeclinedCount: Int? = if (_stmt.isNull(_columnIndexOfDeclinedCount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
                    }
                    val _tmpDeclinedAmount: Long? = if (_stmt.isNull(_columnIndexOfDeclinedAmount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfDeclinedAmount)
                    }
                    val _tmpDeclinedAmountFormatted: String? =
                            if (_stmt.isNull(_columnIndexOfDeclinedAmountFormatted)) {
                                null
                            } else {
                                _stmt.getText(_columnIndexOfDeclinedAmountFormatted)
                            }
                    // Arguments are matched by position, not by name, and dueBy is passed before
                    // total here, the reverse of the order the columns are looked up above. Any
                    // reordering must follow the constructor's parameter list.
                    _result = DbPaymentPostOverview(_tmpId, _tmpType, _tmpOwnerId, _tmpGroupId,
                            _tmpSubgroupIds, _tmpEpochMillis, _tmpMuted, _tmpUnread, _tmpClientOutOfDate,
                            _tmpCommentsDisabled, _tmpReactions, _tmpTitle, _tmpDescription, _tmpClubName,
                            _tmpClubLogo, _tmpDueBy, _tmpTotal, _tmpCurrency, _tmpProductsCount, _tmpExpired,
                            _tmpMandatory, _tmpUnanswered, _tmpResponseType, _tmpPaidCount, _tmpPaidAmount,
                            _tmpPaidAmountFormatted, _tmpUnpaidCount, _tmpUnpaidAmount,
                            _tmpUnpaidAmountFormatted, _tmpDeclinedCount, _tmpDeclinedAmount,
                            _tmpDeclinedAmountFormatted)
                } else {
                    _result = null
                }
                return _result
            }
        }
    }
}
