package com.bellenor.sdk.data.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.BellenorConverters
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

/**
 * Implements BellenorDao over a raw SQLiteConnection. Each read prepares its statement, binds
 * arguments by 1-based position, steps through the rows and closes the statement through use, so a
 * thrown error still releases it.
 */
@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
public class BellenorDao_Impl : BellenorDao {
  /**
   * A single converter instance serves every read in this DAO, so the converter must not keep
   * per-row state between calls.
   */
  internal val __bellenorConverters: BellenorConverters = BellenorConverters()

  internal val __commonConverters: CommonConverters = CommonConverters()

  private val __attachmentConverters: AttachmentConverters = AttachmentConverters()

  /**
   * Binds the Int as a Long at position 1 and collects the first column of every row as non-null
   * text.
   */
  private fun readDirtyBellenorIds(
    _sql: String,
    question: Int,
    _connection: SQLiteConnection,
  ): List<String> {
    val _result: MutableList<String> = mutableListOf()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, question.toLong())
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
    }
    return _result
  }

  /**
   * Collects the first column of every row for the given host profile id. An empty result gives an
   * empty list, not null.
   */
  private fun readHostProfileIds(
    _sql: String,
    hostProfileId: String,
    _connection: SQLiteConnection,
  ): List<String> {
    val _result: MutableList<String> = mutableListOf()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, hostProfileId)
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
    }
    return _result
  }

  /**
   * Binds only; the caller owns the statement and steps it. The positions 1 to 5 must line up with
   * the placeholder order in the paging query.
   */
  private fun bindPastPagingSource(
    profileId: String,
    groupId: String,
    showExpired: Boolean,
    showUpcoming: Boolean,
    showMatches: Boolean,
    _stmt: SQLiteStatement,
  ) {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, profileId)
    _argIndex = 2
    _stmt.bindText(_argIndex, groupId)
    _argIndex = 3
    // SQLite has no boolean type, so flags are bound as 1 or 0. For example showExpired = true,
    // showUpcoming = false and showMatches = true bind 1, 0 and 1 at positions 3, 4 and 5.
    val _tmp: Int = if (showExpired) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 4
    val _tmp_1: Int = if (showUpcoming) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 5
    val _tmp_2: Int = if (showMatches) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_2.toLong())
  }

  /**
   * Only the first row is read. If the query returns no row the count is 0, not an error.
   */
  private fun readSeenByCount(
    _sql: String,
    bellenorId: String,
    _connection: SQLiteConnection,
  ): Int {
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, bellenorId)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        // Long.toInt keeps the low 32 bits, so the count is exact only within Int range. For
        // example 4294967297 would read as 1.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    }
  }

  /**
   * Binds one placeholder per id, so the SQL text must hold exactly bellenorIds.size placeholders, in
   * the order the collection iterates.
   */
  private fun readSeenBellenorIds(
    _sql: String,
    bellenorIds: Collection<String>,
    _connection: SQLiteConnection,
  ): List<String> {
    val _result: MutableList<String> = mutableListOf()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Binding starts at position 1 and advances once per element. For ids a, b, c the positions
      // are 1, 2, 3. An empty collection binds nothing. Duplicate ids are bound again, each at its
      // own position.
      bellenorIds.forEach { _item ->
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // Rows come back in whatever order the SQL produces. No dedup or sorting happens here.
      while (_stmt.step()) {
        val _item_1: String
        _item_1 = _stmt.getText(0)
        _result.add(_item_1)
      }
    }
    return _result
  }

  /**
   * Same shape as readSeenByCount: the first row only, and 0 when the query yields no row.
   */
  private fun readSeriesBellenorCount(
    _sql: String,
    seriesId: String,
    _connection: SQLiteConnection,
  ): Int {
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    }
  }

  /**
   * Returns null in two cases that the caller cannot tell apart: no row matched, or the matching
   * row holds NULL in the first column. Only the first row is read.
   */
  private fun readSeriesBellenorIdAtOrdinal(
    _sql: String,
    seriesId: String,
    ordinal: Int,
    _connection: SQLiteConnection,
  ): String? {
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _argIndex = 2
      // The ordinal is widened to Long because SQLite binds integers as 64-bit.
      _stmt.bindLong(_argIndex, ordinal.toLong())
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
        _result = null
      }
      return _result
    }
  }

  /**
   * Returns every id in the series in the order the SQL yields them. The list is empty when the
   * series has no rows.
   */
  private fun readSeriesBellenorIds(
    _sql: String,
    seriesId: String,
    _connection: SQLiteConnection,
  ): List<String> {
    val _result: MutableList<String> = mutableListOf()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
    }
    return _result
  }

  /**
   * The ordinal is bound at position 2 after the series id at position 1. The SQL must use the
   * placeholders in that order.
   */
  private fun readSeriesBellenorIdsFromOrdinal(
    _sql: String,
    seriesId: String,
    ordinal: Int,
    _connection: SQLiteConnection,
  ): List<String> {
    val _result: MutableList<String> = mutableListOf()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, ordinal.toLong())
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
    }
    return _result
  }

  /**
   * Same binding and collection as readSeriesBellenorIds. Which rows count as uninvited and active is
   * decided by the SQL passed in.
   */
  private fun readSeriesUninvitedActiveBellenorIds(
    _sql: String,
    seriesId: String,
    _connection: SQLiteConnection,
  ): List<String> {
    val _result: MutableList<String> = mutableListOf()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
    }
    return _result
  }

  /**
   * Column positions are looked up by name once, before stepping, so the SELECT may list the
   * columns in any order. A missing column makes getColumnIndexOrThrow throw before any row is
   * read.
   */
  private fun readBellenorBehalfOfs(
    _sql: String,
    id: String,
    _connection: SQLiteConnection,
  ): List<DbBellenorBehalfOf> {
    val _result: MutableList<DbBellenorBehalfOf> = mutableListOf()
    // The result list is filled only while step() returns true, so it is always non-null and is
    // empty when nothing matches.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
      val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
      val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
      while (_stmt.step()) {
        val _item: DbBellenorBehalfOf
        val _tmpBellenorId: String
        _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
        val _tmpRecipientId: String
        _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
        val _tmpRecipientType: BellenorRecipientType
        // recipientType is stored as text and mapped back to BellenorRecipientType.
        _tmpRecipientType = __BellenorRecipientType_stringToEnum(_stmt.getText(_columnIndexOfRecipientType))
        _item = DbBellenorBehalfOf(_tmpBellenorId,_tmpRecipientId,_tmpRecipientType)
        _result.add(_item)
      }
    }
    return _result
  }

  /**
   * Returns the first matching row as DbBellenor, or null when no row matches. Extra rows are
   * ignored.
   */
  private fun readBellenorById(
    _sql: String,
    id: String,
    _connection: SQLiteConnection,
  ): DbBellenor? {
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // All column positions are resolved by name before the first step. A renamed or missing
      // column fails here rather than partway through building the row.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBellenorType: Int = getColumnIndexOrThrow(_stmt, "bellenorType")
      val _columnIndexOfCreatorProfileId: Int = getColumnIndexOrThrow(_stmt, "creatorProfileId")
      val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
      val _columnIndexOfEmbeddedGroup: Int = getColumnIndexOrThrow(_stmt, "embeddedGroup")
      val _columnIndexOfAvailabilityRequestId: Int = getColumnIndexOrThrow(_stmt, "availabilityRequestId")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfCancelReason: Int = getColumnIndexOrThrow(_stmt, "cancelReason")
      val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
      val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
      val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
      val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
      val _columnIndexOfOpenEnded: Int = getColumnIndexOrThrow(_stmt, "openEnded")
      val _columnIndexOfAnswerRequired: Int = getColumnIndexOrThrow(_stmt, "answerRequired")
      val _columnIndexOfDeclined: Int = getColumnIndexOrThrow(_stmt, "declined")
      val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
      val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
      val _columnIndexOfUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
      val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
      val _columnIndexOfTasksResponseType: Int = getColumnIndexOrThrow(_stmt, "tasksResponseType")
      val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
      val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesOrdinal: Int = getColumnIndexOrThrow(_stmt, "seriesOrdinal")
      val _columnIndexOfModifiedFromSeries: Int = getColumnIndexOrThrow(_stmt, "modifiedFromSeries")
      val _columnIndexOfInviteTime: Int = getColumnIndexOrThrow(_stmt, "inviteTime")
      val _columnIndexOfMeetPriorMinutes: Int = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
      val _columnIndexOfMaxJoin: Int = getColumnIndexOrThrow(_stmt, "maxJoin")
      val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
      val _columnIndexOfPaymentTotal: Int = getColumnIndexOrThrow(_stmt, "paymentTotal")
      val _columnIndexOfPaymentCurrency: Int = getColumnIndexOrThrow(_stmt, "paymentCurrency")
      val _columnIndexOfAutoAccept: Int = getColumnIndexOrThrow(_stmt, "autoAccept")
      val _columnIndexOfAnswerAsHost: Int = getColumnIndexOrThrow(_stmt, "answerAsHost")
      val _columnIndexOfParticipantsHidden: Int = getColumnIndexOrThrow(_stmt, "participantsHidden")
      val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
      val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
      val _columnIndexOfAutoReminderType: Int = getColumnIndexOrThrow(_stmt, "autoReminderType")
      val _columnIndexOfAutoReminderTime: Int = getColumnIndexOrThrow(_stmt, "autoReminderTime")
      val _columnIndexOfUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "unansweredCount")
      val _columnIndexOfUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "unconfirmedCount")
      val _columnIndexOfAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "acceptedCount")
      val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
      val _columnIndexOfWaitingCount: Int = getColumnIndexOrThrow(_stmt, "waitingCount")
      val _columnIndexOfHiddenUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnansweredCount")
      val _columnIndexOfHiddenAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenAcceptedCount")
      val _columnIndexOfHiddenUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnconfirmedCount")
      val _columnIndexOfHiddenWaitingCount: Int = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
      val _columnIndexOfHiddenDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenDeclinedCount")
      val _columnIndexOfRegistered: Int = getColumnIndexOrThrow(_stmt, "registered")
      val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
      val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
      val _columnIndexOfReplyToEmail: Int = getColumnIndexOrThrow(_stmt, "replyToEmail")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfMatchInfo: Int = getColumnIndexOrThrow(_stmt, "matchInfo")
      val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
      val _result: DbBellenor?
      if (_stmt.step()) {
        // Columns read without an isNull check are the non-null fields of DbBellenor. Every column
        // that may be NULL is checked first, because getText and getLong are not used to carry SQL
        // NULL.
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpBellenorType: BellenorType
        _tmpBellenorType = __BellenorType_stringToEnum(_stmt.getText(_columnIndexOfBellenorType))
        val _tmpCreatorProfileId: String
        _tmpCreatorProfileId = _stmt.getText(_columnIndexOfCreatorProfileId)
        val _tmpHeading: String
        _tmpHeading = _stmt.getText(_columnIndexOfHeading)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpGroupId: String?
        if (_stmt.isNull(_columnIndexOfGroupId)) {
          _tmpGroupId = null
        } else {
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        }
        // SQL NULL is passed to the converter as a Kotlin null. The converter alone decides what
        // list that becomes, since the field itself is non-null.
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
        }
        val _tmpSubgroupIds: List<String>
        _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp)
        // embeddedGroup, matchInfo and attachments are stored as text and rebuilt by the
        // converters. A NULL column reaches the converter as null.
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfEmbeddedGroup)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfEmbeddedGroup)
        }
        val _tmpEmbeddedGroup: EmbeddedGroup?
        _tmpEmbeddedGroup = __bellenorConverters.stringToEmbeddedGroup(_tmp_1)
        val _tmpAvailabilityRequestId: String?
        if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) {
          _tmpAvailabilityRequestId = null
        } else {
          _tmpAvailabilityRequestId = _stmt.getText(_columnIndexOfAvailabilityRequestId)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpCancelReason: String?
        if (_stmt.isNull(_columnIndexOfCancelReason)) {
          _tmpCancelReason = null
        } else {
          _tmpCancelReason = _stmt.getText(_columnIndexOfCancelReason)
        }
        val _tmpCreatedTimestamp: Long
        _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
        // Flags are stored as integers. Any non-zero value reads as true, so 1 and 2 both become
        // true and only 0 becomes false.
        val _tmpExpired: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfExpired).toInt()
        _tmpExpired = _tmp_2 != 0
        val _tmpCancelled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfCancelled).toInt()
        _tmpCancelled = _tmp_3 != 0
        val _tmpHidden: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfHidden).toInt()
        _tmpHidden = _tmp_4 != 0
        val _tmpOpenEnded: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfOpenEnded).toInt()
        _tmpOpenEnded = _tmp_5 != 0
        val _tmpAnswerRequired: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfAnswerRequired).toInt()
        _tmpAnswerRequired = _tmp_6 != 0
        val _tmpDeclined: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfDeclined).toInt()
        _tmpDeclined = _tmp_7 != 0
        val _tmpStartTimestamp: Long
        _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
        val _tmpEndTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfEndTimestamp)) {
          _tmpEndTimestamp = null
        } else {
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
        }
        val _tmpUpdatedTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedTimestamp)) {
          _tmpUpdatedTimestamp = null
        } else {
          _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
        }
        val _tmpResponseType: BellenorResponseType
        _tmpResponseType = __BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
        val _tmpTasksResponseType: BellenorTaskResponseType
        _tmpTasksResponseType = __BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfTasksResponseType))
        val _tmpMuted: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfMuted).toInt()
        _tmpMuted = _tmp_8 != 0
        val _tmpClientOutOfDate: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
        _tmpClientOutOfDate = _tmp_9 != 0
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
          // seriesOrdinal is narrowed from Long to Int. It stays null when the column is NULL.
          _tmpSeriesOrdinal = _stmt.getLong(_columnIndexOfSeriesOrdinal).toInt()
        }
        // modifiedFromSeries has three states. NULL stays null, 0 becomes false and any other
        // value becomes true, so absent is kept distinct from false.
        val _tmp_10: Int?
        if (_stmt.isNull(_columnIndexOfModifiedFromSeries)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _stmt.getLong(_columnIndexOfModifiedFromSeries).toInt()
        }
        val _tmpModifiedFromSeries: Boolean?
        _tmpModifiedFromSeries = _tmp_10?.let { it != 0 }
        val _tmpInviteTime: Long?
        if (_stmt.isNull(_columnIndexOfInviteTime)) {
          _tmpInviteTime = null
        } else {
          _tmpInviteTime = _stmt.getLong(_columnIndexOfInviteTime)
        }
        // meetPriorMinutes is read without a NULL check, so the column must always hold a value.
        val _tmpMeetPriorMinutes: Long
        _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes)
        val _tmpMaxJoin: Int?
        if (_stmt.isNull(_columnIndexOfMaxJoin)) {
          _tmpMaxJoin = null
        } else {
          _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
        }
        val _tmpDeadline: Long?
        if (_stmt.isNull(_columnIndexOfDeadline)) {
          _tmpDeadline = null
        } else {
          _tmpDeadline = _stmt.getLong(_columnIndexOfDeadline)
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
        val _tmpAutoAccept: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfAutoAccept).toInt()
        _tmpAutoAccept = _tmp_11 != 0
        // answerAsHost and autoReminderType are nullable enums. The text is mapped only when the
        // column is not NULL.
        val _tmpAnswerAsHost: BellenorHostAnswerType?
        if (_stmt.isNull(_columnIndexOfAnswerAsHost)) {
          _tmpAnswerAsHost = null
        } else {
          _tmpAnswerAsHost = __BellenorHostAnswerType_stringToEnum(_stmt.getText(_columnIndexOfAnswerAsHost))
        }
        val _tmpParticipantsHidden: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfParticipantsHidden).toInt()
        _tmpParticipantsHidden = _tmp_12 != 0
        val _tmpVisibility: EventVisibility
        // visibility is non-null and is always mapped from its text form.
        _tmpVisibility = __EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
        val _tmpCommentsDisabled: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
        _tmpCommentsDisabled = _tmp_13 != 0
        val _tmpAutoReminderType: AutoReminderType?
        if (_stmt.isNull(_columnIndexOfAutoReminderType)) {
          _tmpAutoReminderType = null
        } else {
          _tmpAutoReminderType = __AutoReminderType_stringToEnum(_stmt.getText(_columnIndexOfAutoReminderType))
        }
        val _tmpAutoReminderTime: Long?
        if (_stmt.isNull(_columnIndexOfAutoReminderTime)) {
          _tmpAutoReminderTime = null
        } else {
          _tmpAutoReminderTime = _stmt.getLong(_columnIndexOfAutoReminderTime)
        }
        // Counts are narrowed from Long with toInt and have no NULL check, so each of these
        // columns must hold a value.
        val _tmpUnansweredCount: Int
        _tmpUnansweredCount = _stmt.getLong(_columnIndexOfUnansweredCount).toInt()
        val _tmpUnconfirmedCount: Int
        _tmpUnconfirmedCount = _stmt.getLong(_columnIndexOfUnconfirmedCount).toInt()
        val _tmpAcceptedCount: Int
        _tmpAcceptedCount = _stmt.getLong(_columnIndexOfAcceptedCount).toInt()
        val _tmpDeclinedCount: Int
        _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
        val _tmpWaitingCount: Int
        _tmpWaitingCount = _stmt.getLong(_columnIndexOfWaitingCount).toInt()
        val _tmpHiddenUnansweredCount: Int
        _tmpHiddenUnansweredCount = _stmt.getLong(_columnIndexOfHiddenUnansweredCount).toInt()
        val _tmpHiddenAcceptedCount: Int
        _tmpHiddenAcceptedCount = _stmt.getLong(_columnIndexOfHiddenAcceptedCount).toInt()
        val _tmpHiddenUnconfirmedCount: Int
        _tmpHiddenUnconfirmedCount = _stmt.getLong(_columnIndexOfHiddenUnconfirmedCount).toInt()
        val _tmpHiddenWaitingCount: Int
        _tmpHiddenWaitingCount = _stmt.getLong(_columnIndexOfHiddenWaitingCount).toInt()
        val _tmpHiddenDeclinedCount: Int
        _tmpHiddenDeclinedCount = _stmt.getLong(_columnIndexOfHiddenDeclinedCount).toInt()
        val _tmpRegistered: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfRegistered).toInt()
        _tmpRegistered = _tmp_14 != 0
        val _tmpClubId: String?
        if (_stmt.isNull(_columnIndexOfClubId)) {
          _tmpClubId = null
        } else {
          _tmpClubId = _stmt.getText(_columnIndexOfClubId)
        }
        val _tmpClubName: String?
        if (_stmt.isNull(_columnIndexOfClubName)) {
          _tmpClubName = null
        } else {
          _tmpClubName = _stmt.getText(_columnIndexOfClubName)
        }
        val _tmpReplyToEmail: String?
        if (_stmt.isNull(_columnIndexOfReplyToEmail)) {
          _tmpReplyToEmail = null
        } else {
          _tmpReplyToEmail = _stmt.getText(_columnIndexOfReplyToEmail)
        }
        val _tmpDeleted: Boolean
        val _tmp_15: Int
        _tmp_15 = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp_15 != 0
        val _tmp_16: String?
        if (_stmt.isNull(_columnIndexOfMatchInfo)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfMatchInfo)
        }
        val _tmpMatchInfo: MatchInfo?
        _tmpMatchInfo = __bellenorConverters.stringToMatchInfo(_tmp_16)
        // A NULL attachments column still ends in a non-null List<Attachment>, whatever the
        // converter returns for null.
        val _tmp_17: String?
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfAttachments)
        }
        val _tmpAttachments: List<Attachment>
        _tmpAttachments = __attachmentConverters.stringToAttachments(_tmp_17)
        // Arguments are positional. Their order must match the DbBellenor constructor parameter by
        // parameter, because adjacent fields share types such as Boolean, Long? and Int, and a
        // swap would still compile.
        _result = DbBellenor(_tmpId,_tmpBellenorType,_tmpCreatorProfileId,_tmpHeading,_tmpDescription,_tmpGroupId,_tmpSubgroupIds,_tmpEmbeddedGroup,_tmpAvailabilityRequestId,_tmpImageUrl,_tmpCancelReason,_tmpCreatedTimestamp,_tmpExpired,_tmpCancelled,_tmpHidden,_tmpOpenEnded,_tmpAnswerRequired,_tmpDeclined,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpResponseType,_tmpTasksResponseType,_tmpMuted,_tmpClientOutOfDate,_tmpSeriesId,_tmpSeriesOrdinal,_tmpModifiedFromSeries,_tmpInviteTime,_tmpMeetPriorMinutes,_tmpMaxJoin,_tmpDeadline,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpAutoAccept,_tmpAnswerAsHost,_tmpParticipantsHidden,_tmpVisibility,_tmpCommentsDisabled,_tmpAutoReminderType,_tmpAutoReminderTime,_tmpUnansweredCount,_tmpUnconfirmedCount,_tmpAcceptedCount,_tmpDeclinedCount,_tmpWaitingCount,_tmpHiddenUnansweredCount,_tmpHiddenAcceptedCount,_tmpHiddenUnconfirmedCount,_tmpHiddenWaitingCount,_tmpHiddenDeclinedCount,_tmpRegistered,_tmpClubId,_tmpClubName,_tmpReplyToEmail,_tmpDeleted,_tmpMatchInfo,_tmpAttachments)
      } else {
        _result = null
      }
      return _result
    }
  }
}
