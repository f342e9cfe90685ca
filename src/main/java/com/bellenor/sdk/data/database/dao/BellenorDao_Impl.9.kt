package com.bellenor.sdk.`data`.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bellenor.sdk.`data`.database.converter.CommonConverters
import com.bellenor.sdk.`data`.database.converter.BellenorConverters
import com.bellenor.sdk.`data`.database.model.DbBellenor
import com.bellenor.sdk.`data`.database.model.DbBellenorChildHostSelection
import com.bellenor.sdk.`data`.database.model.DbBellenorChildRecipientSelection
import com.bellenor.sdk.`data`.database.model.DbBellenorComment
import com.bellenor.sdk.`data`.database.model.DbBellenorOverview
import com.bellenor.sdk.`data`.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.`data`.database.model.DbBellenorSeenBy
import com.bellenor.sdk.`data`.database.model.DbSpotlightPlayers
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

/**
 * Room DAO implementation. The two converter fields turn stored text columns into domain objects
 * while rows are mapped.
 */
class BellenorDao_Impl : BellenorDao {
  /**
   * Used for the match info, embedded group and spotlight winner columns.
   */
  internal val __bellenorConverters: BellenorConverters

  /**
   * Used to turn the stored subgroup id text into a List<String>.
   */
  internal val __commonConverters: CommonConverters

  /**
   * The companion has no DAO instance, so mappers that need converters or enum parsers take the
   * DAO as the dao parameter.
   */
  public companion object {
    /**
     * Runs sql with a single text argument and maps every row to a DbBellenorOverview. No matching
     * rows gives an empty list, not null.
     */
    private fun observeArChildEvents(
      sql: String,
      value: String,
      dao: BellenorDao_Impl,
      connection: SQLiteConnection
    ): List<DbBellenorOverview> {
      val _stmt = connection.prepare(sql)
      // The statement is closed in finally, so it is released even when a lookup, converter or
      // enum parse throws partway through.
      try {
        // SQLite placeholders are 1-based, so the one "?" in sql is bound at index 1.
        var _argIndex = 1
        _stmt.bindText(_argIndex, value)
        // Columns are found by name, so SELECT order does not matter, but a missing column throws
        // here before any row is read.
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBellenorType = getColumnIndexOrThrow(_stmt, "bellenorType")
        val _columnIndexOfHeading = getColumnIndexOrThrow(_stmt, "heading")
        val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMeetPriorMinutes = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
        val _columnIndexOfStartTimestamp = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfAnswerRequired = getColumnIndexOrThrow(_stmt, "answerRequired")
        val _columnIndexOfDeclined = getColumnIndexOrThrow(_stmt, "declined")
        val _columnIndexOfCancelled = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfExpired = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfDeleted = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfClientOutOfDate = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
        val _columnIndexOfResponseType = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfTasksResponseType = getColumnIndexOrThrow(_stmt, "tasksResponseType")
        val _columnIndexOfAnswerAsHost = getColumnIndexOrThrow(_stmt, "answerAsHost")
        val _columnIndexOfInviteTime = getColumnIndexOrThrow(_stmt, "inviteTime")
        val _columnIndexOfDeadline = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfMaxJoin = getColumnIndexOrThrow(_stmt, "maxJoin")
        val _columnIndexOfMatchInfo = getColumnIndexOrThrow(_stmt, "matchInfo")
        val _columnIndexOfGroupId = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupIds = getColumnIndexOrThrow(_stmt, "subgroupIds")
        val _columnIndexOfEmbeddedGroup = getColumnIndexOrThrow(_stmt, "embeddedGroup")
        val _columnIndexOfAvailabilityRequestId = getColumnIndexOrThrow(_stmt, "availabilityRequestId")
        val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesOrdinal = getColumnIndexOrThrow(_stmt, "seriesOrdinal")
        val _columnIndexOfPaymentTotal = getColumnIndexOrThrow(_stmt, "paymentTotal")
        val _columnIndexOfPaymentCurrency = getColumnIndexOrThrow(_stmt, "paymentCurrency")
        val _columnIndexOfMuted = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfRegistered = getColumnIndexOrThrow(_stmt, "registered")
        val _columnIndexOfAcceptedCount = getColumnIndexOrThrow(_stmt, "acceptedCount")
        val _columnIndexOfUnconfirmedCount = getColumnIndexOrThrow(_stmt, "unconfirmedCount")
        val _columnIndexOfWaitingCount = getColumnIndexOrThrow(_stmt, "waitingCount")
        val _columnIndexOfDeclinedCount = getColumnIndexOrThrow(_stmt, "declinedCount")
        val _columnIndexOfUnansweredCount = getColumnIndexOrThrow(_stmt, "unansweredCount")
        val _columnIndexOfHiddenAcceptedCount = getColumnIndexOrThrow(_stmt, "hiddenAcceptedCount")
        val _columnIndexOfHiddenUnconfirmedCount = getColumnIndexOrThrow(_stmt, "hiddenUnconfirmedCount")
        val _columnIndexOfHiddenWaitingCount = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
        val _columnIndexOfHiddenDeclinedCount = getColumnIndexOrThrow(_stmt, "hiddenDeclinedCount")
        val _columnIndexOfHiddenUnansweredCount = getColumnIndexOrThrow(_stmt, "hiddenUnansweredCount")
        val _columnIndexOfUpdatedTimestamp = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
        val _columnIndexOfCreatedTimestamp = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        val _result = mutableListOf<DbBellenorOverview>()
        while (_stmt.step()) {
          val _item: DbBellenorOverview
          val _tmpId: String
          // Read without a null check, so id must not be NULL in the result.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBellenorType: BellenorType
          // The stored text must be a name the DAO's enum parser accepts for BellenorType.
          _tmpBellenorType = dao.__BellenorType_stringToEnum(_stmt.getText(_columnIndexOfBellenorType))
          val _tmpHeading: String
          _tmpHeading = _stmt.getText(_columnIndexOfHeading)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpMeetPriorMinutes: Long
          _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes)
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfEndTimestamp)) {
            _tmpEndTimestamp = null
          } else {
            _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          }
          val _tmpAnswerRequired: Boolean
          // Booleans are stored as integers. The value is cut to Int first, then any nonzero
          // result reads as true, so both 1 and 2 give true.
          _tmpAnswerRequired = _stmt.getLong(_columnIndexOfAnswerRequired).toInt() != 0
          val _tmpDeclined: Boolean
          _tmpDeclined = _stmt.getLong(_columnIndexOfDeclined).toInt() != 0
          val _tmpCancelled: Boolean
          _tmpCancelled = _stmt.getLong(_columnIndexOfCancelled).toInt() != 0
          val _tmpExpired: Boolean
          _tmpExpired = _stmt.getLong(_columnIndexOfExpired).toInt() != 0
          val _tmpDeleted: Boolean
          _tmpDeleted = _stmt.getLong(_columnIndexOfDeleted).toInt() != 0
          val _tmpClientOutOfDate: Boolean
          _tmpClientOutOfDate = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt() != 0
          val _tmpResponseType: BellenorResponseType
          _tmpResponseType = dao.__BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
          val _tmpTasksResponseType: BellenorTaskResponseType
          _tmpTasksResponseType =
              dao.__BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfTasksResponseType))
          val _tmpAnswerAsHost: BellenorHostAnswerType?
          if (_stmt.isNull(_columnIndexOfAnswerAsHost)) {
            _tmpAnswerAsHost = null
          } else {
            _tmpAnswerAsHost = dao.__BellenorHostAnswerType_stringToEnum(_stmt.getText(_columnIndexOfAnswerAsHost))
          }
          val _tmpInviteTime: Long?
          if (_stmt.isNull(_columnIndexOfInviteTime)) {
            _tmpInviteTime = null
          } else {
            _tmpInviteTime = _stmt.getLong(_columnIndexOfInviteTime)
          }
          val _tmpDeadline: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmpDeadline = null
          } else {
            _tmpDeadline = _stmt.getLong(_columnIndexOfDeadline)
          }
          val _tmpMaxJoin: Int?
          if (_stmt.isNull(_columnIndexOfMaxJoin)) {
            _tmpMaxJoin = null
          } else {
            // Stored as a 64-bit integer and narrowed to Int.
            _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
          }
          // The column may be NULL, yet MatchInfo is non-null, so stringToMatchInfo decides what a
          // NULL column becomes.
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMatchInfo)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMatchInfo)
          }
          val _tmpMatchInfo: MatchInfo
          _tmpMatchInfo = dao.__bellenorConverters.stringToMatchInfo(_tmp)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          val _tmpSubgroupIds: List<String>
          // A NULL column is passed to the converter as is, and the result is always a non-null
          // list.
          _tmpSubgroupIds = dao.__commonConverters.fromStringToListString(_tmp_1)
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEmbeddedGroup)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEmbeddedGroup)
          }
          val _tmpEmbeddedGroup: EmbeddedGroup
          // As with match info, stringToEmbeddedGroup must return a non-null EmbeddedGroup even
          // for a NULL column.
          _tmpEmbeddedGroup = dao.__bellenorConverters.stringToEmbeddedGroup(_tmp_2)
          val _tmpAvailabilityRequestId: String?
          if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) {
            _tmpAvailabilityRequestId = null
          } else {
            _tmpAvailabilityRequestId = _stmt.getText(_columnIndexOfAvailabilityRequestId)
          }
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesOrdinal: Int?
          if (_stmt.isNull(_columnIndexOfSeriesOrdinal)) {
            _tmpSeriesOrdinal = null
          } else {
            _tmpSeriesOrdinal = _stmt.getLong(_columnIndexOfSeriesOrdinal).toInt()
          }
          val _tmpPaymentTotal: Long?
          if (_stmt.isNull(_columnIndexOfPaymentTotal)) {
            _tmpPaymentTotal = null
          } else {
            _tmpPaymentTotal = _stmt.getLong(_columnIndexOfPaymentTotal)
          }
          val _tmpPaymentCurrency: String?
          if (_stmt.isNull(_columnIndexOfPaymentCurrency)) {
            _tmpPaymentCurrency = null
          } else {
            _tmpPaymentCurrency = _stmt.getText(_columnIndexOfPaymentCurrency)
          }
          val _tmpMuted: Boolean
          _tmpMuted = _stmt.getLong(_columnIndexOfMuted).toInt() != 0
          val _tmpRegistered: Boolean
          _tmpRegistered = _stmt.getLong(_columnIndexOfRegistered).toInt() != 0
          val _tmpAcceptedCount: Int
          // The counts are read with getLong and narrowed with toInt. Values above Int.MAX_VALUE
          // (2147483647) wrap when narrowed.
          _tmpAcceptedCount = _stmt.getLong(_columnIndexOfAcceptedCount).toInt()
          val _tmpUnconfirmedCount: Int
          _tmpUnconfirmedCount = _stmt.getLong(_columnIndexOfUnconfirmedCount).toInt()
          val _tmpWaitingCount: Int
          _tmpWaitingCount = _stmt.getLong(_columnIndexOfWaitingCount).toInt()
          val _tmpDeclinedCount: Int
          _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
          val _tmpUnansweredCount: Int
          _tmpUnansweredCount = _stmt.getLong(_columnIndexOfUnansweredCount).toInt()
          val _tmpHiddenAcceptedCount: Int
          _tmpHiddenAcceptedCount = _stmt.getLong(_columnIndexOfHiddenAcceptedCount).toInt()
          val _tmpHiddenUnconfirmedCount: Int
          _tmpHiddenUnconfirmedCount = _stmt.getLong(_columnIndexOfHiddenUnconfirmedCount).toInt()
          val _tmpHiddenWaitingCount: Int
          _tmpHiddenWaitingCount = _stmt.getLong(_columnIndexOfHiddenWaitingCount).toInt()
          val _tmpHiddenDeclinedCount: Int
          _tmpHiddenDeclinedCount = _stmt.getLong(_columnIndexOfHiddenDeclinedCount).toInt()
          val _tmpHiddenUnansweredCount: Int
          _tmpHiddenUnansweredCount = _stmt.getLong(_columnIndexOfHiddenUnansweredCount).toInt()
          val _tmpUpdatedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedTimestamp)) {
            _tmpUpdatedTimestamp = null
          } else {
            _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
          }
          val _tmpCreatedTimestamp: Long
          _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
          // Arguments are positional, so their order must match DbBellenorOverview's constructor
          // exactly. Two adjacent Int or Long fields swapped here would still compile.
          _item =
              DbBellenorOverview(_tmpId,_tmpBellenorType,_tmpHeading,_tmpDescription,_tmpImageUrl,_tmpMeetPriorMinutes,_tmpStartTimestamp,_tmpEndTimestamp,_tmpAnswerRequired,_tmpDeclined,_tmpCancelled,_tmpExpired,_tmpDeleted,_tmpClientOutOfDate,_tmpResponseType,_tmpTasksResponseType,_tmpAnswerAsHost,_tmpInviteTime,_tmpDeadline,_tmpMaxJoin,_tmpMatchInfo,_tmpGroupId,_tmpSubgroupIds,_tmpEmbeddedGroup,_tmpAvailabilityRequestId,_tmpSeriesId,_tmpSeriesOrdinal,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpMuted,_tmpRegistered,_tmpAcceptedCount,_tmpUnconfirmedCount,_tmpWaitingCount,_tmpDeclinedCount,_tmpUnansweredCount,_tmpHiddenAcceptedCount,_tmpHiddenUnconfirmedCount,_tmpHiddenWaitingCount,_tmpHiddenDeclinedCount,_tmpHiddenUnansweredCount,_tmpUpdatedTimestamp,_tmpCreatedTimestamp)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns the first matching payment row, or null when none matches.
     */
    private fun observePaymentDetails(
      sql: String,
      value: String,
      connection: SQLiteConnection
    ): DbBellenorPaymentDetails? {
      val _stmt = connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, value)
        val _columnIndexOfBellenorId = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfAccountName = getColumnIndexOrThrow(_stmt, "accountName")
        val _columnIndexOfProvider = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfCurrency = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfTotal = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfPayerPaysFee = getColumnIndexOrThrow(_stmt, "payerPaysFee")
        val _result: DbBellenorPaymentDetails?
        if (_stmt.step()) {
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpAccountName: String
          _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
          val _tmpProvider: String
          _tmpProvider = _stmt.getText(_columnIndexOfProvider)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          val _tmpTotal: Long
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
          val _tmpPayerPaysFee: Boolean
          _tmpPayerPaysFee = _stmt.getLong(_columnIndexOfPayerPaysFee).toInt() != 0
          _result =
              DbBellenorPaymentDetails(_tmpBellenorId,_tmpAccountId,_tmpAccountName,_tmpProvider,_tmpCurrency,_tmpAmount,_tmpTotal,_tmpPayerPaysFee)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps every (bellenorId, recipientId) row for the bound value. No match gives an empty list.
     */
    private fun observeSeenBy(
      sql: String,
      value: String,
      connection: SQLiteConnection
    ): List<DbBellenorSeenBy> {
      val _stmt = connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, value)
        val _columnIndexOfBellenorId = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfRecipientId = getColumnIndexOrThrow(_stmt, "recipientId")
        val _result = mutableListOf<DbBellenorSeenBy>()
        while (_stmt.step()) {
          val _item: DbBellenorSeenBy
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpRecipientId: String
          _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
          _item = DbBellenorSeenBy(_tmpBellenorId,_tmpRecipientId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps each row to a (parentBellenorId, childBellenorId, hostProfileId) selection. No match gives an
     * empty list.
     */
    private fun observeBellenorChildHostSelections(
      sql: String,
      value: String,
      connection: SQLiteConnection
    ): List<DbBellenorChildHostSelection> {
      val _stmt = connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, value)
        val _columnIndexOfParentBellenorId = getColumnIndexOrThrow(_stmt, "parentBellenorId")
        val _columnIndexOfChildBellenorId = getColumnIndexOrThrow(_stmt, "childBellenorId")
        val _columnIndexOfHostProfileId = getColumnIndexOrThrow(_stmt, "hostProfileId")
        val _result = mutableListOf<DbBellenorChildHostSelection>()
        while (_stmt.step()) {
          val _item: DbBellenorChildHostSelection
          val _tmpParentBellenorId: String
          _tmpParentBellenorId = _stmt.getText(_columnIndexOfParentBellenorId)
          val _tmpChildBellenorId: String
          _tmpChildBellenorId = _stmt.getText(_columnIndexOfChildBellenorId)
          val _tmpHostProfileId: String
          _tmpHostProfileId = _stmt.getText(_columnIndexOfHostProfileId)
          _item = DbBellenorChildHostSelection(_tmpParentBellenorId,_tmpChildBellenorId,_tmpHostProfileId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same shape as the host selections, but the third column is memberOrProfileId.
     */
    private fun observeBellenorChildRecipientSelections(
      sql: String,
      value: String,
      connection: SQLiteConnection
    ): List<DbBellenorChildRecipientSelection> {
      val _stmt = connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, value)
        val _columnIndexOfParentBellenorId = getColumnIndexOrThrow(_stmt, "parentBellenorId")
        val _columnIndexOfChildBellenorId = getColumnIndexOrThrow(_stmt, "childBellenorId")
        val _columnIndexOfMemberOrProfileId = getColumnIndexOrThrow(_stmt, "memberOrProfileId")
        val _result = mutableListOf<DbBellenorChildRecipientSelection>()
        while (_stmt.step()) {
          val _item: DbBellenorChildRecipientSelection
          val _tmpParentBellenorId: String
          _tmpParentBellenorId = _stmt.getText(_columnIndexOfParentBellenorId)
          val _tmpChildBellenorId: String
          _tmpChildBellenorId = _stmt.getText(_columnIndexOfChildBellenorId)
          val _tmpMemberOrProfileId: String
          _tmpMemberOrProfileId = _stmt.getText(_columnIndexOfMemberOrProfileId)
          _item = DbBellenorChildRecipientSelection(_tmpParentBellenorId,_tmpChildBellenorId,_tmpMemberOrProfileId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps spotlight rows. A NULL postId stays null, but winners must convert to a non-null list.
     */
    private fun observeSpotlightPlayers(
      sql: String,
      value: String,
      dao: BellenorDao_Impl,
      connection: SQLiteConnection
    ): List<DbSpotlightPlayers> {
      val _stmt = connection.prepare(sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, value)
        val _columnIndexOfBellenorId = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPostId = getColumnIndexOrThrow(_stmt, "postId")
        val _columnIndexOfWinners = getColumnIndexOrThrow(_stmt, "winners")
        val _result = mutableListOf<DbSpotlightPlayers>()
        while (_stmt.step()) {
          val _item: DbSpotlightPlayers
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPostId: String?
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfWinners)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfWinners)
          }
          val _tmpWinners: List<SpotlightPlayers.Winner>
          // The winners converter may return null. That is checked on the next line instead of
          // being assumed away.
          val _tmp_1: List<SpotlightPlayers.Winner>? = dao.__bellenorConverters.stringToSpotlightPlayersWinners(_tmp)
          // A null winners list throws IllegalStateException, which drops the whole result, not
          // just this row. The statement is still closed by finally.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers.Winner>', but it was NULL.")
          } else {
            _tmpWinners = _tmp_1
          }
          _item = DbSpotlightPlayers(_tmpBellenorId,_tmpTitle,_tmpPostId,_tmpWinners)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds no arguments and reads the first column of the first row as the count. If the query
     * returns no row, the result is 0.
     */
    private fun observeUnansweredSpondsCount(sql: String, connection: SQLiteConnection): Int {
      val _stmt = connection.prepare(sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          // Narrowed from Long to Int like the other counts.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Entry points that run each query with its SQL on the given connection.
    @JvmStatic
    public fun runUpsertBellenorComment(
      dao: BellenorDao_Impl,
      comment: DbBellenorComment,
      connection: SQLiteConnection
    ): Unit = upsertBellenorComment(dao, comment, connection)

    /**
     * Both bellenorId and recipientId must match, so rows for other recipients of the same bellenor are
     * kept.
     */
    @JvmStatic
    public fun runDeleteSeenBy(
      bellenorId: String,
      recipientId: String,
      connection: SQLiteConnection
    ): Int = deleteSeenBy("DELETE FROM DbBellenorSeenBy WHERE bellenorId = ? AND recipientId = ?", bellenorId, recipientId,
        connection)

    /**
     * EXISTS yields a single 0 or 1 row however many payment rows match, so this avoids counting
     * them.
     */
    @JvmStatic
    public fun runExistsPaymentDetails(bellenorId: String, connection: SQLiteConnection): Boolean =
        existsPaymentDetails("SELECT EXISTS(SELECT 1 FROM DbBellenorPaymentDetails WHERE bellenorId = ?)", bellenorId,
            connection)

    @JvmStatic
    public fun runUpsertSeenBy(
      dao: BellenorDao_Impl,
      by: DbBellenorSeenBy,
      connection: SQLiteConnection
    ): Unit = upsertSeenBy(dao, by, connection)

    /**
     * updatedTimestamp can be NULL in DbBellenor. runExpireBellenor writes NULL into it.
     */
    @JvmStatic
    public fun runGetBellenorUpdatedTimestamp(id: String, connection: SQLiteConnection): Long? =
        getBellenorUpdatedTimestamp("SELECT updatedTimestamp FROM DbBellenor WHERE id = ?", id, connection)

    /**
     * SELECT * relies on column-name lookup when mapping, so the table's column order does not
     * matter.
     */
    @JvmStatic
    public fun runGetBellenorById(
      id: String,
      dao: BellenorDao_Impl,
      connection: SQLiteConnection
    ): DbBellenor? = getBellenorById("SELECT * FROM DbBellenor WHERE id = ?", id, dao, connection)

    /**
     * This deletes from DbUpcomingBellenor only. The DbBellenor row with the same id is left in place.
     */
    @JvmStatic
    public fun runDeleteUpcomingBellenor(id: String, connection: SQLiteConnection): Int =
        deleteUpcomingBellenor("DELETE FROM DbUpcomingBellenor WHERE id = ?", id, connection)

    @JvmStatic
    public fun runUpsertBellenorTasks(
      dao: BellenorDao_Impl,
      list: List<*>,
      connection: SQLiteConnection
    ): Unit = upsertBellenorTasks(dao, list, connection)

    /**
     * In one statement this sets expired, clears answerRequired and nulls updatedTimestamp, so no
     * reader sees only some of the three applied. An unknown id matches no row and changes
     * nothing.
     */
    @JvmStatic
    public fun runExpireBellenor(id: String, connection: SQLiteConnection): Int =
        expireBellenor("UPDATE DbBellenor SET expired = 1, answerRequired = 0, updatedTimestamp = NULL WHERE id = ?",
            id, connection)
  }
}
