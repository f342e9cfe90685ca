package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.BellenorConverters
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

// Maps database query rows into the database model objects.
@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "RedundantVisibilityModifier",
)
/**
 * The database is kept for the life of this DAO. The bellenor converters can be swapped in through
 * the constructor, but the common converters are always created here.
 */
class BellenorDao_Impl(
  private val __db: RoomDatabase,
  bellenorConverters: BellenorConverters = BellenorConverters(),
) : BellenorDao {
  private val __bellenorConverters: BellenorConverters = bellenorConverters

  private val __commonConverters: CommonConverters = CommonConverters()

  /**
   * Loads one overview row for bellenorId and returns null when the query yields no row. If the query
   * yields more rows, only the first is mapped and the rest are ignored.
   */
  private fun getBellenorOverview(
    _query: String,
    bellenorId: String,
  ): DbBellenorOverview?  {
    // Runs on a read-only connection, outside a transaction, and blocks the calling thread until
    // the row has been mapped.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_query)
      // The statement is closed in finally, so it is released even when a column lookup or a
      // conversion throws.
      try {
        var _argIndex = 1
        // SQLite bind indexes start at 1, so bellenorId fills the first placeholder in the query.
        _stmt.bindText(_argIndex, bellenorId)
        // All column indexes are resolved once, before stepping. If the query does not select one
        // of these names, for example "heading", this throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBellenorType: Int = getColumnIndexOrThrow(_stmt, "bellenorType")
        val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMeetPriorMinutes: Int = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfAnswerRequired: Int = getColumnIndexOrThrow(_stmt, "answerRequired")
        val _columnIndexOfDeclined: Int = getColumnIndexOrThrow(_stmt, "declined")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfTasksResponseType: Int = getColumnIndexOrThrow(_stmt, "tasksResponseType")
        val _columnIndexOfAnswerAsHost: Int = getColumnIndexOrThrow(_stmt, "answerAsHost")
        val _columnIndexOfInviteTime: Int = getColumnIndexOrThrow(_stmt, "inviteTime")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfMaxJoin: Int = getColumnIndexOrThrow(_stmt, "maxJoin")
        val _columnIndexOfMatchInfo: Int = getColumnIndexOrThrow(_stmt, "matchInfo")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
        val _columnIndexOfEmbeddedGroup: Int = getColumnIndexOrThrow(_stmt, "embeddedGroup")
        val _columnIndexOfAvailabilityRequestId: Int = getColumnIndexOrThrow(_stmt, "availabilityRequestId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesOrdinal: Int = getColumnIndexOrThrow(_stmt, "seriesOrdinal")
        val _columnIndexOfPaymentTotal: Int = getColumnIndexOrThrow(_stmt, "paymentTotal")
        val _columnIndexOfPaymentCurrency: Int = getColumnIndexOrThrow(_stmt, "paymentCurrency")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfRegistered: Int = getColumnIndexOrThrow(_stmt, "registered")
        val _columnIndexOfAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "acceptedCount")
        val _columnIndexOfUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "unconfirmedCount")
        val _columnIndexOfWaitingCount: Int = getColumnIndexOrThrow(_stmt, "waitingCount")
        val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
        val _columnIndexOfUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "unansweredCount")
        val _columnIndexOfHiddenAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenAcceptedCount")
        val _columnIndexOfHiddenUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnconfirmedCount")
        val _columnIndexOfHiddenWaitingCount: Int = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
        val _columnIndexOfHiddenDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenDeclinedCount")
        val _columnIndexOfHiddenUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnansweredCount")
        val _columnIndexOfUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
        val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        // With no matching row the result stays null rather than throwing.
        val _result: DbBellenorOverview?
        if (_stmt.step()) {
          val _tmpId: String
          // Non-nullable fields such as id, heading and the enum columns are read without an
          // isNull check, so the query must never return NULL in those columns.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBellenorType: BellenorType
          _tmpBellenorType = __BellenorType_stringToEnum(_stmt.getText(_columnIndexOfBellenorType))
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
          // Unlike startTimestamp, endTimestamp is optional and maps NULL to null.
          val _tmpEndTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfEndTimestamp)) {
            _tmpEndTimestamp = null
          } else {
            _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          }
          val _tmpAnswerRequired: Boolean
          val _tmp: Int
          // Flags are stored as integers. Any non-zero value is true, so 1 and 2 both map to true
          // and only 0 maps to false.
          _tmp = _stmt.getLong(_columnIndexOfAnswerRequired).toInt()
          _tmpAnswerRequired = _tmp != 0
          val _tmpDeclined: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeclined).toInt()
          _tmpDeclined = _tmp_1 != 0
          val _tmpCancelled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          _tmpCancelled = _tmp_2 != 0
          val _tmpExpired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfExpired).toInt()
          _tmpExpired = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          val _tmpClientOutOfDate: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
          _tmpClientOutOfDate = _tmp_5 != 0
          val _tmpResponseType: BellenorResponseType
          // Here responseType is read as BellenorResponseType. The task query reads a column with the
          // same name as BellenorTaskResponseType.
          _tmpResponseType = __BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
          val _tmpTasksResponseType: BellenorTaskResponseType
          _tmpTasksResponseType = __BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfTasksResponseType))
          val _tmpAnswerAsHost: BellenorHostAnswerType?
          if (_stmt.isNull(_columnIndexOfAnswerAsHost)) {
            _tmpAnswerAsHost = null
          } else {
            _tmpAnswerAsHost = __BellenorHostAnswerType_stringToEnum(_stmt.getText(_columnIndexOfAnswerAsHost))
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
            // toInt keeps the low 32 bits, so a stored value outside the Int range wraps instead
            // of failing.
            _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
          }
          val _tmpMatchInfo: MatchInfo?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMatchInfo)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMatchInfo)
          }
          // The converter receives null when the column is NULL. It does not receive an empty
          // string.
          _tmpMatchInfo = __bellenorConverters.stringToMatchInfo(_tmp_6)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpSubgroupIds: List<String>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          // The subgroup ids are stored as one text value and turned back into a list by the
          // common converters.
          _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp_7)
          val _tmpEmbeddedGroup: EmbeddedGroup?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfEmbeddedGroup)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfEmbeddedGroup)
          }
          // Like matchInfo, embeddedGroup is stored as text and converted, and a NULL column
          // reaches the converter as null.
          _tmpEmbeddedGroup = __bellenorConverters.stringToEmbeddedGroup(_tmp_8)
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp_9 != 0
          val _tmpRegistered: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfRegistered).toInt()
          _tmpRegistered = _tmp_10 != 0
          val _tmpAcceptedCount: Int
          // Counts are narrowed from Long with toInt, so 3_000_000_000 would become
          // -1_294_967_296.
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
          // The arguments are positional and must follow the constructor's parameter order.
          // Swapping two neighbouring Long, Int or Boolean values would still compile but would
          // put data in the wrong fields.
          _result = DbBellenorOverview(_tmpId,_tmpBellenorType,_tmpHeading,_tmpDescription,_tmpImageUrl,_tmpMeetPriorMinutes,_tmpStartTimestamp,_tmpEndTimestamp,_tmpAnswerRequired,_tmpDeclined,_tmpCancelled,_tmpExpired,_tmpDeleted,_tmpClientOutOfDate,_tmpResponseType,_tmpTasksResponseType,_tmpAnswerAsHost,_tmpInviteTime,_tmpDeadline,_tmpMaxJoin,_tmpMatchInfo,_tmpGroupId,_tmpSubgroupIds,_tmpEmbeddedGroup,_tmpAvailabilityRequestId,_tmpSeriesId,_tmpSeriesOrdinal,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpMuted,_tmpRegistered,_tmpAcceptedCount,_tmpUnconfirmedCount,_tmpWaitingCount,_tmpDeclinedCount,_tmpUnansweredCount,_tmpHiddenAcceptedCount,_tmpHiddenUnconfirmedCount,_tmpHiddenWaitingCount,_tmpHiddenDeclinedCount,_tmpHiddenUnansweredCount,_tmpUpdatedTimestamp,_tmpCreatedTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads every respondent row for bellenorId, one item per row, in the order the query returns them.
   * Nothing is sorted here.
   */
  private fun getBellenorRespondents(_query: String, bellenorId: String): List<DbBellenorRespondent>  {
    // This uses the same read-only, non-transactional blocking access as the overview query.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_query)
      try {
        var _argIndex = 1
        // bellenorId fills the first placeholder, at index 1.
        _stmt.bindText(_argIndex, bellenorId)
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
        val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfAttendanceStatus: Int = getColumnIndexOrThrow(_stmt, "attendanceStatus")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfDeclineMessage: Int = getColumnIndexOrThrow(_stmt, "declineMessage")
        val _columnIndexOfDeclineProfileId: Int = getColumnIndexOrThrow(_stmt, "declineProfileId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        // When no rows match, the result is an empty list, never null.
        val _result: MutableList<DbBellenorRespondent> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbBellenorRespondent
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpRecipientId: String
          _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
          val _tmpRecipientType: BellenorRecipientType
          // recipientType and responseType are read without a null check, so the query must supply
          // both on every row.
          _tmpRecipientType = __BellenorRecipientType_stringToEnum(_stmt.getText(_columnIndexOfRecipientType))
          val _tmpResponseType: BellenorResponseType
          _tmpResponseType = __BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
          val _tmpAttendanceStatus: AttendanceStatus?
          if (_stmt.isNull(_columnIndexOfAttendanceStatus)) {
            _tmpAttendanceStatus = null
          } else {
            _tmpAttendanceStatus = __AttendanceStatus_stringToEnum(_stmt.getText(_columnIndexOfAttendanceStatus))
          }
          val _tmpOrderIndex: Int
          // orderIndex is only copied into the item. The list keeps the query's row order whatever
          // these values are.
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpDeclineMessage: String?
          if (_stmt.isNull(_columnIndexOfDeclineMessage)) {
            _tmpDeclineMessage = null
          } else {
            _tmpDeclineMessage = _stmt.getText(_columnIndexOfDeclineMessage)
          }
          val _tmpDeclineProfileId: String?
          if (_stmt.isNull(_columnIndexOfDeclineProfileId)) {
            _tmpDeclineProfileId = null
          } else {
            _tmpDeclineProfileId = _stmt.getText(_columnIndexOfDeclineProfileId)
          }
          val _tmpProfileId: String?
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          // The arguments are positional and must match the order of DbBellenorRespondent's
          // parameters. All the trailing String? values have the same type, so a swap among them
          // would not be caught at compile time.
          _item = DbBellenorRespondent(_tmpBellenorId,_tmpRecipientId,_tmpRecipientType,_tmpResponseType,_tmpAttendanceStatus,_tmpOrderIndex,_tmpDeclineMessage,_tmpDeclineProfileId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpPhoneNumber,_tmpEmail)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if building an item throws partway through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Loads every respondent row for taskId, in the order the query returns them. It returns an
   * empty list when nothing matches.
   */
  private fun getBellenorTaskRespondents(_query: String, taskId: String): List<DbBellenorTaskRespondent>  {
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_query)
      try {
        var _argIndex = 1
        // taskId fills the first placeholder, at index 1.
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
        val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfAnswerMessage: Int = getColumnIndexOrThrow(_stmt, "answerMessage")
        val _columnIndexOfAnswerProfileId: Int = getColumnIndexOrThrow(_stmt, "answerProfileId")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _result: MutableList<DbBellenorTaskRespondent> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbBellenorTaskRespondent
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpRecipientId: String
          _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
          val _tmpRecipientType: BellenorRecipientType
          _tmpRecipientType = __BellenorRecipientType_stringToEnum(_stmt.getText(_columnIndexOfRecipientType))
          val _tmpResponseType: BellenorTaskResponseType
          // The same column name as in the bellenor respondent query is read here as
          // BellenorTaskResponseType, so the stored text must be a valid value of that type.
          _tmpResponseType = __BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
          val _tmpAnswerMessage: String?
          if (_stmt.isNull(_columnIndexOfAnswerMessage)) {
            _tmpAnswerMessage = null
          } else {
            _tmpAnswerMessage = _stmt.getText(_columnIndexOfAnswerMessage)
          }
          val _tmpAnswerProfileId: String?
          if (_stmt.isNull(_columnIndexOfAnswerProfileId)) {
            _tmpAnswerProfileId = null
          } else {
            _tmpAnswerProfileId = _stmt.getText(_columnIndexOfAnswerProfileId)
          }
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpProfileId: String?
          if (_stmt.isNull(_columnIndexOfProfileId)) {
            _tmpProfileId = null
          } else {
            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          // The arguments are positional and must match the order of DbBellenorTaskRespondent's
          // parameters. taskId, bellenorId and recipientId are all Strings, so swapping them would
          // compile without error.
          _item = DbBellenorTaskRespondent(_tmpTaskId,_tmpBellenorId,_tmpRecipientId,_tmpRecipientType,_tmpResponseType,_tmpAnswerMessage,_tmpAnswerProfileId,_tmpOrderIndex,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpPhoneNumber,_tmpEmail)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed whether the loop finishes or throws.
        _stmt.close()
      }
    }
  }

}
