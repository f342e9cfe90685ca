/*
 * Reads one page of overview rows for a paging source and turns each row into a
 * DbBellenorOverview. The superclass decides when a page is loaded and hands convertRows a query
 * that already carries that page's SQL and arguments. convertRows prepares the query on a
 * connection from the dao's database, binds it, resolves every column index by name, then steps
 * through the rows and builds one object per row. Enum, JSON-like and list columns go through
 * converter members of the BellenorDao_Impl passed in, so this class relies on that dao's
 * converters matching how the rows were written.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbBellenorOverview

/**
 * Paging source for upcoming sponds; each result row is mapped to a [DbBellenorOverview].
 */
internal class BellenorDaoUpcomingPagingSource(
    query: RoomRawQuery,
    private val dao: BellenorDao_Impl,
    db: RoomDatabase,
    vararg tables: String
) : IoLimitOffsetPagingSource<DbBellenorOverview>(query, db, *tables) {

    /**
     * Runs on a read-only connection outside a transaction (the true and false arguments to
     * performSuspending). It maps every row the page query returns, so how many rows come back
     * depends only on that query's SQL and bindings.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbBellenorOverview> =
        performSuspending(dao.__db, true, false) { connection ->
            val statement: SQLiteStatement = connection.prepare(limitOffsetQuery.sql)
            // Binds the page query's arguments to the freshly prepared statement. It must run
            // before the first step(), or the placeholders in the SQL would be stepped unbound.
            limitOffsetQuery.getBindingFunction().invoke(statement)
            // The try/finally closes the statement however the block exits. That includes a
            // missing column or a converter that throws partway through the rows.
            try {
                // Each index is looked up once by column name, before any row is read. If the
                // SELECT does not project any one of these names, getColumnIndexOrThrow throws and
                // no rows are returned. So the page query must include every column below, the
                // count columns among them.
                val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
                val _cursorIndexOfBellenorType = getColumnIndexOrThrow(statement, "bellenorType")
                val _cursorIndexOfHeading = getColumnIndexOrThrow(statement, "heading")
                val _cursorIndexOfDescription = getColumnIndexOrThrow(statement, "description")
                val _cursorIndexOfImageUrl = getColumnIndexOrThrow(statement, "imageUrl")
                val _cursorIndexOfMeetPriorMinutes = getColumnIndexOrThrow(statement, "meetPriorMinutes")
                val _cursorIndexOfStartTimestamp = getColumnIndexOrThrow(statement, "startTimestamp")
                val _cursorIndexOfEndTimestamp = getColumnIndexOrThrow(statement, "endTimestamp")
                val _cursorIndexOfAnswerRequired = getColumnIndexOrThrow(statement, "answerRequired")
                val _cursorIndexOfDeclined = getColumnIndexOrThrow(statement, "declined")
                val _cursorIndexOfCancelled = getColumnIndexOrThrow(statement, "cancelled")
                val _cursorIndexOfExpired = getColumnIndexOrThrow(statement, "expired")
                val _cursorIndexOfDeleted = getColumnIndexOrThrow(statement, "deleted")
                val _cursorIndexOfClientOutOfDate = getColumnIndexOrThrow(statement, "clientOutOfDate")
                val _cursorIndexOfResponseType = getColumnIndexOrThrow(statement, "responseType")
                val _cursorIndexOfTasksResponseType = getColumnIndexOrThrow(statement, "tasksResponseType")
                val _cursorIndexOfAnswerAsHost = getColumnIndexOrThrow(statement, "answerAsHost")
                val _cursorIndexOfInviteTime = getColumnIndexOrThrow(statement, "inviteTime")
                val _cursorIndexOfDeadline = getColumnIndexOrThrow(statement, "deadline")
                val _cursorIndexOfMaxJoin = getColumnIndexOrThrow(statement, "maxJoin")
                val _cursorIndexOfMatchInfo = getColumnIndexOrThrow(statement, "matchInfo")
                val _cursorIndexOfGroupId = getColumnIndexOrThrow(statement, "groupId")
                val _cursorIndexOfSubgroupIds = getColumnIndexOrThrow(statement, "subgroupIds")
                val _cursorIndexOfEmbeddedGroup = getColumnIndexOrThrow(statement, "embeddedGroup")
                val _cursorIndexOfAvailabilityRequestId = getColumnIndexOrThrow(statement, "availabilityRequestId")
                val _cursorIndexOfSeriesId = getColumnIndexOrThrow(statement, "seriesId")
                val _cursorIndexOfSeriesOrdinal = getColumnIndexOrThrow(statement, "seriesOrdinal")
                val _cursorIndexOfPaymentTotal = getColumnIndexOrThrow(statement, "paymentTotal")
                val _cursorIndexOfPaymentCurrency = getColumnIndexOrThrow(statement, "paymentCurrency")
                val _cursorIndexOfMuted = getColumnIndexOrThrow(statement, "muted")
                val _cursorIndexOfRegistered = getColumnIndexOrThrow(statement, "registered")
                val _cursorIndexOfAcceptedCount = getColumnIndexOrThrow(statement, "acceptedCount")
                val _cursorIndexOfUnconfirmedCount = getColumnIndexOrThrow(statement, "unconfirmedCount")
                val _cursorIndexOfWaitingCount = getColumnIndexOrThrow(statement, "waitingCount")
                val _cursorIndexOfDeclinedCount = getColumnIndexOrThrow(statement, "declinedCount")
                val _cursorIndexOfUnansweredCount = getColumnIndexOrThrow(statement, "unansweredCount")
                val _cursorIndexOfHiddenAcceptedCount = getColumnIndexOrThrow(statement, "hiddenAcceptedCount")
                val _cursorIndexOfHiddenUnconfirmedCount =
                    getColumnIndexOrThrow(statement, "hiddenUnconfirmedCount")
                val _cursorIndexOfHiddenWaitingCount = getColumnIndexOrThrow(statement, "hiddenWaitingCount")
                val _cursorIndexOfHiddenDeclinedCount = getColumnIndexOrThrow(statement, "hiddenDeclinedCount")
                val _cursorIndexOfHiddenUnansweredCount =
                    getColumnIndexOrThrow(statement, "hiddenUnansweredCount")
                val _cursorIndexOfUpdatedTimestamp = getColumnIndexOrThrow(statement, "updatedTimestamp")
                val _cursorIndexOfCreatedTimestamp = getColumnIndexOrThrow(statement, "createdTimestamp")
                // Rows are added in the order the query yields them, and an empty page gives an
                // empty list rather than null.
                val _result = mutableListOf<DbBellenorOverview>()
                // step() moves to the next row and returns false after the last one, which ends
                // the loop.
                while (statement.step()) {
                    // Columns read with no isNull check, such as id, heading, startTimestamp,
                    // createdTimestamp, the flags and the counts, are expected to hold values.
                    // Flags are stored as integers and mean true for any nonzero value, so 1 gives
                    // true and 0 gives false. Counts are read as Long and narrowed with toInt().
                    // Enum columns pass their text to the dao's string-to-enum converters.
                    val _item = DbBellenorOverview(
                        id = statement.getText(_cursorIndexOfId),
                        bellenorType = dao.__BellenorType_stringToEnum(statement.getText(_cursorIndexOfBellenorType)),
                        heading = statement.getText(_cursorIndexOfHeading),
                        description = if (statement.isNull(_cursorIndexOfDescription)) {
                            // A SQL NULL becomes Kotlin null here. The isNull check keeps NULL
                            // distinct from a real value: an absent description maps to null, not
                            // to some text.
                            null
                        } else {
                            statement.getText(_cursorIndexOfDescription)
                        },
                        imageUrl = if (statement.isNull(_cursorIndexOfImageUrl)) {
                            null
                        } else {
                            statement.getText(_cursorIndexOfImageUrl)
                        },
                        meetPriorMinutes = statement.getLong(_cursorIndexOfMeetPriorMinutes),
                        startTimestamp = statement.getLong(_cursorIndexOfStartTimestamp),
                        endTimestamp = if (statement.isNull(_cursorIndexOfEndTimestamp)) {
                            null
                        } else {
                            // With no end stored, endTimestamp stays null. Only startTimestamp is
                            // guaranteed a number.
                            statement.getLong(_cursorIndexOfEndTimestamp)
                        },
                        answerRequired = statement.getLong(_cursorIndexOfAnswerRequired).toInt() != 0,
                        declined = statement.getLong(_cursorIndexOfDeclined).toInt() != 0,
                        cancelled = statement.getLong(_cursorIndexOfCancelled).toInt() != 0,
                        expired = statement.getLong(_cursorIndexOfExpired).toInt() != 0,
                        deleted = statement.getLong(_cursorIndexOfDeleted).toInt() != 0,
                        clientOutOfDate = statement.getLong(_cursorIndexOfClientOutOfDate).toInt() != 0,
                        responseType = dao.__BellenorResponseType_stringToEnum(statement.getText(_cursorIndexOfResponseType)),
                        tasksResponseType = dao.__BellenorTaskResponseType_stringToEnum(statement.getText(_cursorIndexOfTasksResponseType)),
                        answerAsHost = if (statement.isNull(_cursorIndexOfAnswerAsHost)) {
                            null
                        } else {
                            // This enum converter only ever sees non-NULL text. The matchInfo,
                            // subgroupIds and embeddedGroup converters are handed null directly
                            // for a NULL column, so those converters decide that case themselves.
                            dao.__BellenorHostAnswerType_stringToEnum(statement.getText(_cursorIndexOfAnswerAsHost))
                        },
                        inviteTime = if (statement.isNull(_cursorIndexOfInviteTime)) {
                            null
                        } else {
                            statement.getLong(_cursorIndexOfInviteTime)
                        },
                        deadline = if (statement.isNull(_cursorIndexOfDeadline)) {
                            null
                        } else {
                            statement.getLong(_cursorIndexOfDeadline)
                        },
                        maxJoin = if (statement.isNull(_cursorIndexOfMaxJoin)) {
                            null
                        } else {
                            // maxJoin is stored as an integer and narrowed to Int; a stored 25
                            // gives 25, and NULL gives null.
                            val _tmp = statement.getLong(_cursorIndexOfMaxJoin).toInt()
                            _tmp
                        },
                        matchInfo = dao.__bellenorConverters.stringToMatchInfo(
                            if (statement.isNull(_cursorIndexOfMatchInfo)) null else statement.getText(_cursorIndexOfMatchInfo)
                        ),
                        groupId = if (statement.isNull(_cursorIndexOfGroupId)) {
                            null
                        } else {
                            statement.getText(_cursorIndexOfGroupId)
                        },
                        subgroupIds = dao.__commonConverters.fromStringToListString(
                            if (statement.isNull(_cursorIndexOfSubgroupIds)) null else statement.getText(_cursorIndexOfSubgroupIds)
                        ),
                        embeddedGroup = dao.__bellenorConverters.stringToEmbeddedGroup(
                            if (statement.isNull(_cursorIndexOfEmbeddedGroup)) null else statement.getText(_cursorIndexOfEmbeddedGroup)
                        ),
                        availabilityRequestId = if (statement.isNull(_cursorIndexOfAvailabilityRequestId)) {
                            null
                        } else {
                            statement.getText(_cursorIndexOfAvailabilityRequestId)
                        },
                        seriesId = if (statement.isNull(_cursorIndexOfSeriesId)) {
                            null
                        } else {
                            statement.getText(_cursorIndexOfSeriesId)
                        },
                        seriesOrdinal = if (statement.isNull(_cursorIndexOfSeriesOrdinal)) {
                            null
                        } else {
                            // seriesOrdinal follows the same nullable, narrowed-to-Int rule as
                            // maxJoin.
                            val _tmp_1 = statement.getLong(_cursorIndexOfSeriesOrdinal).toInt()
                            _tmp_1
                        },
                        paymentTotal = if (statement.isNull(_cursorIndexOfPaymentTotal)) {
                            null
                        } else {
                            // paymentTotal keeps the full Long and is not narrowed like the
                            // counts.
                            statement.getLong(_cursorIndexOfPaymentTotal)
                        },
                        paymentCurrency = if (statement.isNull(_cursorIndexOfPaymentCurrency)) {
                            null
                        } else {
                            statement.getText(_cursorIndexOfPaymentCurrency)
                        },
                        muted = statement.getLong(_cursorIndexOfMuted).toInt() != 0,
                        registered = statement.getLong(_cursorIndexOfRegistered).toInt() != 0,
                        acceptedCount = statement.getLong(_cursorIndexOfAcceptedCount).toInt(),
                        unconfirmedCount = statement.getLong(_cursorIndexOfUnconfirmedCount).toInt(),
                        waitingCount = statement.getLong(_cursorIndexOfWaitingCount).toInt(),
                        declinedCount = statement.getLong(_cursorIndexOfDeclinedCount).toInt(),
                        unansweredCount = statement.getLong(_cursorIndexOfUnansweredCount).toInt(),
                        hiddenAcceptedCount = statement.getLong(_cursorIndexOfHiddenAcceptedCount).toInt(),
                        hiddenUnconfirmedCount =
                            statement.getLong(_cursorIndexOfHiddenUnconfirmedCount).toInt(),
                        hiddenWaitingCount = statement.getLong(_cursorIndexOfHiddenWaitingCount).toInt(),
                        hiddenDeclinedCount = statement.getLong(_cursorIndexOfHiddenDeclinedCount).toInt(),
                        hiddenUnansweredCount =
                            statement.getLong(_cursorIndexOfHiddenUnansweredCount).toInt(),
                        updatedTimestamp = if (statement.isNull(_cursorIndexOfUpdatedTimestamp)) {
                            null
                        } else {
                            // updatedTimestamp may be NULL, while createdTimestamp just below is
                            // read as a plain Long.
                            statement.getLong(_cursorIndexOfUpdatedTimestamp)
                        },
                        createdTimestamp = statement.getLong(_cursorIndexOfCreatedTimestamp)
                    )
                    // Each object is added only after all of its columns have been read, so a
                    // conversion that throws leaves no partial item in the list.
                    _result.add(_item)
                }
                // The list becomes the value of the performSuspending block and so the result of
                // convertRows.
                _result
            } finally {
                // Closing here releases the prepared statement even when the loop ends early with
                // an exception.
                statement.close()
            }
        }
}
