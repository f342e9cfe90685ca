package com.bellenor.sdk.data.database.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelections
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbSpotlightPlayer
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import unnamed.MediaEasingValidator

class BellenorDao_Impl : BellenorDao {
    companion object {
        // Bridges that hand each statement body its SQL.
        @JvmStatic
        fun runUpsertSeenBy(
            dao: BellenorDao_Impl,
            items: List<DbBellenorSeenBy>,
            connection: SQLiteConnection,
        ) {
            return upsertSeenBy(dao, items, connection)
        }

        /**
         * The parameters arrive as groupId, past, subgroupId, but the SQL expects past first. The
         * arguments are passed in the order deleteListEntries binds them, so changing either order
         * silently mismatches the placeholders.
         */
        @JvmStatic
        fun runDeleteListEntriesForGroup(
            groupId: String,
            past: Boolean,
            subgroupId: String,
            connection: SQLiteConnection,
        ): Int =
            deleteListEntries(
                "DELETE FROM DbBellenorListEntry WHERE past = ? AND groupId = ? AND subgroupId = ?",
                past,
                groupId,
                subgroupId,
                connection,
            )

        /**
         * Returns every seen-by row for the bellenor, in no guaranteed order, because the SQL has no
         * ORDER BY.
         */
        @JvmStatic
        fun runObserveSeenBy(
            bellenorId: String,
            connection: SQLiteConnection,
        ) = observeSeenBy("SELECT * FROM DbBellenorSeenBy WHERE bellenorId = ?", bellenorId, connection)

        /**
         * EXISTS always returns exactly one row, holding 0 or 1, so the false branch in
         * existsComment is reached only through a 0 value.
         */
        @JvmStatic
        fun runExistsComment(
            bellenorId: String,
            commentId: String,
            connection: SQLiteConnection,
        ): Boolean =
            existsComment(
                "SELECT EXISTS(SELECT 1 FROM DbBellenorComment WHERE bellenorId = ? AND id = ?)",
                bellenorId,
                commentId,
                connection,
            )

        /**
         * Returns the number of rows removed, which is 0 when the bellenor has no location row.
         */
        @JvmStatic
        fun runDeleteBellenorLocation(
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int = deleteBellenorLocation("DELETE FROM DbBellenorLocation WHERE bellenorId = ?", bellenorId, connection)

        @JvmStatic
        fun runObservePaymentDetails(
            bellenorId: String,
            connection: SQLiteConnection,
        ): DbBellenorPaymentDetails? =
            observePaymentDetails("SELECT * FROM DbBellenorPaymentDetails WHERE bellenorId = ?", bellenorId, connection)

        @JvmStatic
        fun runUpsertBellenorTask(
            dao: BellenorDao_Impl,
            item: DbBellenorTask,
            connection: SQLiteConnection,
        ) {
            return upsertBellenorTask(dao, item, connection)
        }

        /**
         * The SQL has no WHERE clause, so every row in DbUpcomingBellenor is removed. No count is
         * returned.
         */
        @JvmStatic
        fun runDeleteUpcomingSponds(connection: SQLiteConnection) {
            return deleteUpcomingSponds("DELETE FROM DbUpcomingBellenor", connection)
        }

        @JvmStatic
        fun runGetHostProfileIds(
            bellenorId: String,
            connection: SQLiteConnection,
        ) = getHostProfileIds("SELECT profileId FROM DbBellenorHost WHERE bellenorId = ?", bellenorId, connection)

        /**
         * The dao is passed through so the row-reading body can reach instance members that the
         * companion object lacks.
         */
        @JvmStatic
        fun runGetBellenorBehalfOfs(
            bellenorId: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection,
        ) = queryBellenorBehalfOfs("SELECT * FROM DbBellenorBehalfOf WHERE bellenorId = ?", bellenorId, dao, connection)

        @JvmStatic
        fun runUpsertBellenorRespondents(
            dao: BellenorDao_Impl,
            items: List<DbBellenorRespondent>,
            connection: SQLiteConnection,
        ) {
            return upsertBellenorRespondents(dao, items, connection)
        }

        /**
         * Removes list entries by bellenor id alone, so one bellenor's entries go in every group and
         * list at once.
         */
        @JvmStatic
        fun runDeleteListEntry(
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int =
            deleteListEntry(
                "DELETE FROM DbBellenorListEntry WHERE bellenorId = ?",
                bellenorId,
                connection,
            )

        /**
         * Returns null both when no bellenor row has this id and when the column is NULL. Callers
         * cannot tell those two cases apart from the result.
         */
        @JvmStatic
        fun runGetAvailabilityRequestId(
            bellenorId: String,
            connection: SQLiteConnection,
        ): String? =
            getAvailabilityRequestId("SELECT availabilityRequestId FROM DbBellenor WHERE id = ?", bellenorId, connection)

        /**
         * The comparison is strict. An ordinal of 3 matches series entries 4, 5 and onward, but
         * never entry 3 itself.
         */
        @JvmStatic
        fun runGetUninvitedSeriesBellenorIdsAfterOrdinal(
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ) =
            getUninvitedSeriesBellenorIdsAfterOrdinal(
                "SELECT id FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal > ? AND inviteTime IS NOT NULL",
                seriesId,
                ordinal,
                connection,
            )

        @JvmStatic
        fun runUpsertBellenorChildRecipientSelections(
            dao: BellenorDao_Impl,
            items: List<DbBellenorChildRecipientSelections>,
            connection: SQLiteConnection,
        ) {
            return upsertBellenorChildRecipientSelections(dao, items, connection)
        }

        @JvmStatic
        fun runUpsertSyncPosition(
            dao: BellenorDao_Impl,
            item: DbBellenorSyncPosition,
            connection: SQLiteConnection,
        ) {
            return upsertSyncPosition(dao, item, connection)
        }

        /**
         * Returns the named comment together with the comments whose parentId is that id, oldest
         * first. Only direct replies match; a reply to a reply has a different parentId and is
         * left out.
         */
        @JvmStatic
        fun runGetBellenorCommentThread(
            bellenorId: String,
            commentId: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection,
        ) =
            queryBellenorCommentThread(
                "SELECT * FROM DbBellenorComment WHERE bellenorId = ? AND (id = ? OR parentId = ?) ORDER BY epochMillis ASC",
                bellenorId,
                commentId,
                dao,
                connection,
            )

        @JvmStatic
        fun runUpsertBellenorTaskRespondents(
            dao: BellenorDao_Impl,
            items: List<DbBellenorTaskRespondent>,
            connection: SQLiteConnection,
        ) {
            return upsertBellenorTaskRespondents(dao, items, connection)
        }

        /**
         * Removes all tasks for the bellenor. Their task respondents are handled separately by id,
         * through deleteBellenorTaskRespondents.
         */
        @JvmStatic
        fun runDeleteBellenorTasks(
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int = deleteBellenorTasks("DELETE FROM DbBellenorTask WHERE bellenorId = ?", bellenorId, connection)

        /**
         * Works on a statement the caller has already prepared and never closes it, so preparing
         * and closing stay with the caller. The five values are passed in a fixed order that the
         * caller's SQL must follow.
         */
        @JvmStatic
        fun runBindUpcomingPagingSource(
            groupId: String,
            subgroupId: String,
            upcoming: Boolean,
            past: Boolean,
            includeTrainings: Boolean,
            statement: SQLiteStatement,
        ) {
            return getUpcomingPagingSource(groupId, subgroupId, upcoming, past, includeTrainings, statement)
        }

        @JvmStatic
        fun runUpsertSpotlightPlayers(
            dao: BellenorDao_Impl,
            items: List<DbSpotlightPlayer>,
            connection: SQLiteConnection,
        ) {
            return upsertSpotlightPlayers(dao, items, connection)
        }

        /**
         * Binds the reason first and the bellenor id second, so the SQL must list its placeholders in
         * that order. A null reason is bound as SQL NULL rather than skipped, so the index still
         * advances and the bellenor id always lands in slot 2.
         */
        private fun cancelBellenor(
            sql: String,
            reason: String?,
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int {
            // Slots are 1-based in SQLite. Each bind is followed by an increment, which keeps the
            // index in step with the next placeholder.
            var _argIndex = 1
            val _stmtCancel = connection.prepare(sql)
            try {
                if (reason == null) {
                    _stmtCancel.bindNull(_argIndex)
                } else {
                    _stmtCancel.bindText(_argIndex, reason)
                }
                _argIndex++
                _stmtCancel.bindText(_argIndex, bellenorId)
                _stmtCancel.step()
                // The count comes from the last statement run on this connection, so it must be
                // read right after step() and before anything else executes on the same
                // connection.
                return getTotalChangedRows(connection)
            } finally {
                // Closing in finally releases the prepared statement even when a bind or step
                // throws. Otherwise each failed call would leave a statement open on the
                // connection.
                _stmtCancel.close()
            }
        }

        private fun expireBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            var _argIndex = 1
            val _stmtExpire = connection.prepare(sql)
            try {
                _stmtExpire.bindText(_argIndex, bellenorId)
                _stmtExpire.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmtExpire.close()
            }
        }

        /**
         * Binds the slots as reason, seriesId, ordinal. A null reason becomes SQL NULL, which
         * keeps seriesId in slot 2 and the ordinal in slot 3.
         */
        private fun cancelSeriesBellenorAtOrdinal(
            sql: String,
            reason: String?,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int {
            var _argIndex = 1
            val _stmtCancel =
                connection.prepare(sql)
            try {
                if (reason == null) {
                    _stmtCancel.bindNull(_argIndex)
                } else {
                    _stmtCancel.bindText(_argIndex, reason)
                }
                _argIndex++
                _stmtCancel.bindText(_argIndex, seriesId)
                _argIndex++
                _stmtCancel.bindLong(_argIndex, ordinal.toLong())
                _stmtCancel.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmtCancel.close()
            }
        }

        /**
         * The same type string is bound into slots 1 and 3, with the bellenor id between them. The
         * SQL must therefore have exactly three placeholders in that order, with the type used
         * twice.
         */
        private fun disableAutoReminderIfNeeded(
            sql: String,
            dao: BellenorDao_Impl,
            type: AutoReminderType,
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, dao.__AutoReminderType_enumToString(type))
                _argIndex++
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, dao.__AutoReminderType_enumToString(type))
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorLocation(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorHosts(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorRespondents(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorTasks(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorComments(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the bellenor id into slot 1 and the respondent id into slot 2. Both must match for a
         * row to be removed.
         */
        private fun deleteBellenorRespondent(
            sql: String,
            bellenorId: String,
            respondentId: String,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorChildRecipientSelections(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorChildHostSelections(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the bellenor id into slot 1 and the profile id into slot 2. The same pattern is used
         * for the behalf-of and seen-by pair deletes.
         */
        private fun deleteBellenorHost(sql: String, bellenorId: String, profileId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, profileId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorTaskRespondents(sql: String, taskId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, taskId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Unlike the other deletes, this returns nothing, so callers get no count of removed rows.
         */
        private fun deleteSpotlightPlayers(sql: String, bellenorId: String, connection: SQLiteConnection) {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentDetails(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteSeenByBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteSeenBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteDirtyBellenorId(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteSeenByPair(sql: String, bellenorId: String, respondentId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteListEntry(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteListEntries(
            sql: String,
            past: Boolean,
            groupId: String,
            subgroupId: String,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                // SQLite has no boolean type, so past is stored as 1 or 0. Rows written any other
                // way will not match.
                _stmt.bindLong(_argIndex, if (past) 1L else 0L)
                _argIndex++
                _stmt.bindText(_argIndex, groupId)
                _argIndex++
                _stmt.bindText(_argIndex, subgroupId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteUpcomingBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * There are no placeholders here, so step() runs without any binding.
         */
        private fun deleteUpcomingSponds(sql: String, connection: SQLiteConnection) {
            val _stmt = connection.prepare(sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorBehalfOfs(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the bellenor id into slot 1 and the user id into slot 2. Swapping them would delete
         * nothing instead of raising an error.
         */
        private fun deleteBellenorBehalfOf(sql: String, bellenorId: String, userId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, userId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the series id into slot 1 and the ordinal into slot 2. Whether the ordinal is
         * matched exactly or as a bound depends on the SQL passed in.
         */
        private fun deleteSeriesBellenorAtOrdinal(
            sql: String,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, seriesId)
                _argIndex++
                _stmt.bindLong(_argIndex, ordinal.toLong())
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same binding order as the other series deletes: series id first, then the ordinal as a
         * Long.
         */
        private fun deleteUninvitedSeriesSpondsAfterOrdinal(
            sql: String,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int {
            val _stmt =
                connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, seriesId)
                _argIndex++
                _stmt.bindLong(_argIndex, ordinal.toLong())
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteSeriesSponds(
            sql: String,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, seriesId)
                _argIndex++
                _stmt.bindLong(_argIndex, ordinal.toLong())
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The comment id fills both slot 2 and slot 3. This matches SQL that tests two columns
         * against the same id, as the thread query does with id and parentId.
         */
        private fun deleteBellenorComment(
            sql: String,
            bellenorId: String,
            commentId: String,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, commentId)
                _argIndex++
                _stmt.bindText(_argIndex, commentId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteBellenorChildEvents(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteSpondsInGroup(sql: String, groupId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The statement is prepared before the try block, so if prepare throws there is nothing to
         * close.
         */
        private fun getDirtyBellenorCount(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            var _argIndex = 1
            val _stmt =
                connection.prepare(sql)
            try {
                _stmt.bindText(_argIndex, bellenorId)
                val _columnIndexOfChangesRequestCount = 0
                // When no row comes back, this returns 0 rather than failing. The stored Long is
                // narrowed to Int, so values beyond Int range wrap around.
                return if (_stmt.step()) {
                    _stmt.getLong(_columnIndexOfChangesRequestCount).toInt()
                } else {
                    0
                }
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds only the group id, so every matching row in the group is updated by one statement,
         * and the returned count reflects all of them.
         */
        private fun clearGroupSpondsUpdatedTimestamp(sql: String, groupId: String, connection: SQLiteConnection): Int {
            var _argIndex = 1
            val _stmtClear = connection.prepare(sql)
            try {
                _stmtClear.bindText(_argIndex, groupId)
                _stmtClear.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmtClear.close()
            }
        }

        /**
         * Binds only the respondent id, so every row for that respondent is affected across all
         * sponds the SQL covers.
         */
        private fun clearRespondentAttendanceStatus(sql: String, respondentId: String, connection: SQLiteConnection): Int {
            var _argIndex = 1
            val _stmtClear =
                connection.prepare(sql)
            try {
                _stmtClear.bindText(_argIndex, respondentId)
                _stmtClear.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmtClear.close()
            }
        }

        private fun existsPaymentDetails(sql: String, bellenorId: String, connection: SQLiteConnection): Boolean {
            var _argIndex = 1
            val _stmtExists =
                connection.prepare(sql)
            try {
                _stmtExists.bindText(_argIndex, bellenorId)
                val _columnIndexOfRespondentId = 0
                // Any nonzero first column counts as true, and an empty result counts as false.
                return if (_stmtExists.step()) {
                    _stmtExists.getLong(_columnIndexOfRespondentId).toInt() != 0
                } else {
                    false
                }
            } finally {
                _stmtExists.close()
            }
        }

        private fun existsBellenor(sql: String, id: String, connection: SQLiteConnection): Boolean {
            var _argIndex = 1
            val _stmtExists = connection.prepare(sql)
            try {
                _stmtExists.bindText(_argIndex, id)
                val _columnIndexOfRespondentId = 0
                return if (_stmtExists.step()) {
                    _stmtExists.getLong(_columnIndexOfRespondentId).toInt() != 0
                } else {
                    false
                }
            } finally {
                _stmtExists.close()
            }
        }

        private fun existsComment(sql: String, bellenorId: String, commentId: String, connection: SQLiteConnection): Boolean {
            var _argIndex = 1
            val _stmtExists =
                connection.prepare(sql)
            try {
                _stmtExists.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmtExists.bindText(_argIndex, commentId)
                val _columnIndexOfRespondentId = 0
                return if (_stmtExists.step()) {
                    _stmtExists.getLong(_columnIndexOfRespondentId).toInt() != 0
                } else {
                    false
                }
            } finally {
                _stmtExists.close()
            }
        }

        /**
         * The status is bound as a raw Long, and every row's first column is read as text. No
         * matching rows gives an empty list, not null.
         */
        private fun getAnyAcceptedBellenorIds(
            sql: String,
            rsvpStatus: Long,
            connection: SQLiteConnection,
        ): List<String> {
            var _argIndex = 1
            val _stmt = connection.prepare(sql)
            try {
                _stmt.bindLong(_argIndex, rsvpStatus)
                val _columnIndexOfRespondentId = 0
                val _result = mutableListOf<String>()
                while (_stmt.step()) {
                    _result.add(_stmt.getText(_columnIndexOfRespondentId))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        private fun getAvailabilityRequestId(sql: String, bellenorId: String, connection: SQLiteConnection): String? {
            var _argIndex = 1
            val _stmt = connection.prepare(sql)
            try {
                _stmt.bindText(_argIndex, bellenorId)
                val _columnIndexOfAvailabilityRequestId = 0
                val _result: String?
                if (_stmt.step()) {
                    // A NULL column is checked before getText, so a row with no request id yields
                    // null instead of reading a value.
                    if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) {
                        _result = null
                    } else {
                        _result = _stmt.getText(_columnIndexOfAvailabilityRequestId)
                    }
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "event" or "Event" does not map. Unknown strings
     * are passed to MediaEasingValidator.throwIllegalArgument, and the null after that is returned
     * only if that call comes back normally.
     */
    internal fun __BellenorType_stringToEnum(_value: String): BellenorType? {
        when (_value) {
            "EVENT" -> return BellenorType.EVENT
            "RECURRING" -> return BellenorType.RECURRING
            "AVAILABILITY" -> return BellenorType.AVAILABILITY
        }
        // The unknown value is put into the message so the failing input can be seen in the error.
        MediaEasingValidator.throwIllegalArgument("Can't convert value to enum, unknown value: " + _value)
        return null
    }

}
