package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorSyncCandidate
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType

@Suppress("UNCHECKED_CAST")
internal class BellenorDao_Impl : BellenorDao {
  /**
   * Used by insertListEntry. Like the other lateinit adapters, it must be set before the first
   * insert.
   */
  private lateinit var __insertAdapterOfDbBellenorListEntry: EntityInsertAdapter<DbBellenorListEntry>

  /**
   * This must be assigned before any query that converts mentions runs. Reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var __commonConverters: CommonConverters

  private lateinit var __insertAdapterOfDbSeenBellenor: EntityInsertAdapter<DbSeenBellenor>

  private lateinit var __insertAdapterOfDbDirtyBellenorEntry:
      EntityInsertAdapter<DbDirtyBellenorEntry>

  companion object {
    private fun getBellenorTasks(
      sql: String,
      _bellenorId: String,
      _dao: BellenorDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbBellenorTask> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _bellenorId)
        // Columns are found by name, so the SQL may select them in any order. It must still return
        // every one of these names, or getColumnIndexOrThrow throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfTaskType: Int = getColumnIndexOrThrow(_stmt, "taskType")
        val _columnIndexOfAdultsOnly: Int = getColumnIndexOrThrow(_stmt, "adultsOnly")
        val _columnIndexOfLimitCount: Int = getColumnIndexOrThrow(_stmt, "limitCount")
        val _columnIndexOfRemainingCount: Int = getColumnIndexOrThrow(_stmt, "remainingCount")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _result: MutableList<DbBellenorTask> = mutableListOf()
        // Empty results give an empty list. The statement is closed in the finally block even when
        // getColumnIndexOrThrow or an enum conversion throws.
        while (_stmt.step()) {
          val _item: DbBellenorTask
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpTaskType: BellenorTaskType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTaskType)
          _tmpTaskType = _dao.__BellenorTaskType_stringToEnum(_tmp)
          val _tmpAdultsOnly: Boolean
          val _tmp_1: Int
          // Stored as an integer. Any nonzero value reads as true.
          _tmp_1 = _stmt.getLong(_columnIndexOfAdultsOnly).toInt()
          _tmpAdultsOnly = _tmp_1 != 0
          val _tmpLimitCount: Int
          // The stored value is a 64-bit integer truncated with toInt(). A value above
          // Int.MAX_VALUE wraps, so 2147483648 becomes -2147483648.
          _tmpLimitCount = _stmt.getLong(_columnIndexOfLimitCount).toInt()
          val _tmpRemainingCount: Int
          _tmpRemainingCount = _stmt.getLong(_columnIndexOfRemainingCount).toInt()
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          _item = DbBellenorTask(_tmpId,_tmpBellenorId,_tmpName,_tmpDescription,_tmpTaskType,_tmpAdultsOnly,_tmpLimitCount,_tmpRemainingCount,_tmpOrderIndex)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getBellenorUpdatedTimestamp(
      sql: String,
      _bellenorId: String,
      _connection: SQLiteConnection,
    ): Long? {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _bellenorId)
        // Null comes back both when no row matches and when the row's column is NULL. Callers
        // cannot tell these two cases apart.
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getSyncCandidates(
      sql: String,
      _afterTimestamp: Long,
      _dao: BellenorDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbBellenorSyncCandidate> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, _afterTimestamp)
        // Columns are read by position 0 to 13, not by name. The SELECT list must keep this exact
        // order, because reordering it silently shifts every field.
        val _result: MutableList<DbBellenorSyncCandidate> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbBellenorSyncCandidate
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpType: BellenorType
          val _tmp: String
          _tmp = _stmt.getText(1)
          _tmpType = _dao.__BellenorType_stringToEnum(_tmp)
          val _tmpSubgroupId: String?
          if (_stmt.isNull(2)) {
            _tmpSubgroupId = null
          } else {
            _tmpSubgroupId = _stmt.getText(2)
          }
          val _tmpMentions: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(3)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(3)
          }
          // The converter receives null for a NULL mentions column, so its null handling decides
          // whether the list is null or empty.
          _tmpMentions = _dao.__commonConverters.fromStringToListString(_tmp_1)
          val _tmpHeading: String
          _tmpHeading = _stmt.getText(4)
          val _tmpMessage: String?
          if (_stmt.isNull(5)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(5)
          }
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(6)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(7)
          val _tmpCreatedTimestamp: Long?
          if (_stmt.isNull(8)) {
            _tmpCreatedTimestamp = null
          } else {
            _tmpCreatedTimestamp = _stmt.getLong(8)
          }
          val _tmpUpdatedTimestamp: Long?
          if (_stmt.isNull(9)) {
            _tmpUpdatedTimestamp = null
          } else {
            _tmpUpdatedTimestamp = _stmt.getLong(9)
          }
          val _tmpCancelled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(10).toInt()
          _tmpCancelled = _tmp_2 != 0
          val _tmpResponseType: BellenorResponseType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(11)
          _tmpResponseType = _dao.__BellenorResponseType_stringToEnum(_tmp_3)
          val _tmpTaskResponseType: BellenorTaskResponseType
          val _tmp_4: String
          _tmp_4 = _stmt.getText(12)
          _tmpTaskResponseType = _dao.__BellenorTaskResponseType_stringToEnum(_tmp_4)
          val _tmpHostAnswerType: BellenorHostAnswerType?
          val _tmp_5: String?
          if (_stmt.isNull(13)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(13)
          }
          // The enum converter runs only for non-null text. NULL stays null here, while the other
          // enum columns are read as non-null.
          _tmpHostAnswerType = _tmp_5?.let { _dao.__BellenorHostAnswerType_stringToEnum(it) }
          _item =
              DbBellenorSyncCandidate(_tmpId,_tmpType,_tmpSubgroupId,_tmpMentions,_tmpHeading,_tmpMessage,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCancelled,_tmpResponseType,_tmpTaskResponseType,_tmpHostAnswerType)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getSyncPosition(
      sql: String,
      _past: Boolean,
      _groupId: String,
      _subgroupId: String,
      _connection: SQLiteConnection,
    ): DbBellenorSyncPosition? {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // SQLite has no boolean type, so flags are bound as 1 or 0 to match how they are read back
        // (nonzero means true).
        val _tmpPast: Int = if (_past) 1 else 0
        _stmt.bindLong(_argIndex, _tmpPast.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, _groupId)
        _argIndex = 3
        _stmt.bindText(_argIndex, _subgroupId)
        val _columnIndexOfPast: Int = getColumnIndexOrThrow(_stmt, "past")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupId: Int = getColumnIndexOrThrow(_stmt, "subgroupId")
        val _columnIndexOfCursorTimestamp: Int = getColumnIndexOrThrow(_stmt, "cursorTimestamp")
        val _columnIndexOfPrevId: Int = getColumnIndexOrThrow(_stmt, "prevId")
        val _result: DbBellenorSyncPosition?
        if (_stmt.step()) {
          val _tmpPast_1: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPast).toInt()
          _tmpPast_1 = _tmp != 0
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpSubgroupId: String
          _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
          val _tmpCursorTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfCursorTimestamp)) {
            _tmpCursorTimestamp = null
          } else {
            _tmpCursorTimestamp = _stmt.getLong(_columnIndexOfCursorTimestamp)
          }
          val _tmpPrevId: String?
          if (_stmt.isNull(_columnIndexOfPrevId)) {
            _tmpPrevId = null
          } else {
            _tmpPrevId = _stmt.getText(_columnIndexOfPrevId)
          }
          _result = DbBellenorSyncPosition(_tmpPast_1,_tmpGroupId,_tmpSubgroupId,_tmpCursorTimestamp,_tmpPrevId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getUninvitedSeriesBellenorIdsAfterOrdinal(
      sql: String,
      _seriesId: String,
      _ordinal: Int,
      _connection: SQLiteConnection,
    ): List<String> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // The SQL must list the series placeholder before the ordinal one.
        _stmt.bindText(_argIndex, _seriesId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, _ordinal.toLong())
        val _result: MutableList<String> = mutableListOf()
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

    // This only binds parameters and does not run the statement. It fills placeholders 1 to 3 with
    // past, cancelled and hidden in that order, so the SQL must have exactly those flags first.
    private fun bindUpcomingPagingFlags(
      _past: Boolean,
      _cancelled: Boolean,
      _hidden: Boolean,
      _stmt: SQLiteStatement,
    ) {
      var _argIndex: Int = 1
      val _tmpPast: Int = if (_past) 1 else 0
      _stmt.bindLong(_argIndex, _tmpPast.toLong())
      _argIndex = 2
      val _tmpCancelled: Int = if (_cancelled) 1 else 0
      _stmt.bindLong(_argIndex, _tmpCancelled.toLong())
      _argIndex = 3
      val _tmpHidden: Int = if (_hidden) 1 else 0
      _stmt.bindLong(_argIndex, _tmpHidden.toLong())
    }

    // Same flags as bindUpcomingPagingFlags, shifted to placeholders 3 to 5 because group and
    // subgroup take 1 and 2. The two helpers therefore fit different SQL shapes and cannot be
    // swapped.
    private fun bindUpcomingPagingFilter(
      _groupId: String,
      _subgroupId: String,
      _past: Boolean,
      _cancelled: Boolean,
      _hidden: Boolean,
      _stmt: SQLiteStatement,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, _groupId)
      _argIndex = 2
      _stmt.bindText(_argIndex, _subgroupId)
      _argIndex = 3
      val _tmpPast: Int = if (_past) 1 else 0
      _stmt.bindLong(_argIndex, _tmpPast.toLong())
      _argIndex = 4
      val _tmpCancelled: Int = if (_cancelled) 1 else 0
      _stmt.bindLong(_argIndex, _tmpCancelled.toLong())
      _argIndex = 5
      val _tmpHidden: Int = if (_hidden) 1 else 0
      _stmt.bindLong(_argIndex, _tmpHidden.toLong())
    }

    private fun getUpcomingSponds(sql: String, _connection: SQLiteConnection):
        List<DbUpcomingBellenor> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<DbUpcomingBellenor> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbUpcomingBellenor
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = DbUpcomingBellenor(_tmpId,_tmpUpdatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Connection blocks that run the queries above and in the rest of the class with their SQL.
    @JvmStatic
    fun upsertUpcomingSpondsBlock(
      dao: BellenorDao_Impl,
      items: List<DbUpcomingBellenor>,
      _connection: SQLiteConnection,
    ) = upsertUpcomingSponds(dao, items, _connection)

    @JvmStatic
    fun observeBellenorChildHostSelectionsBlock(_parentBellenorId: String, _connection: SQLiteConnection) =
        observeBellenorChildHostSelections("SELECT * FROM DbBellenorChildHostSelection WHERE parentBellenorId = ?",
            _parentBellenorId, _connection)

    // Three placeholders are filled from two values: the comment id matches both id and parentId.
    // This removes the comment and its direct replies within the bellenor, but not replies to those
    // replies.
    @JvmStatic
    fun deleteBellenorCommentBlock(
      _bellenorId: String,
      _commentId: String,
      _connection: SQLiteConnection,
    ) = deleteBellenorComment("DELETE FROM DbBellenorComment WHERE bellenorId = ? AND (id = ? OR parentId = ?)",
        _bellenorId, _commentId, _connection)

    private fun hasAnyUpcomingBellenorWithFullData(sql: String, _connection: SQLiteConnection):
        Boolean {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        val _result: Boolean
        // The first column of the first row is read as a flag (nonzero means true). No row gives
        // false, so an empty table answers false.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun hideCancelledBellenor(
      sql: String,
      _bellenorId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _bellenorId)
        // A single step runs the UPDATE. getTotalChangedRows then reports the rows changed by this
        // last statement on the connection, so the result is 0 when no bellenor matches.
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    fun deleteBellenorRespondentBlock(
      _bellenorId: String,
      _recipientId: String,
      _connection: SQLiteConnection,
    ) = deleteBellenorRespondent("DELETE FROM DbBellenorRespondent WHERE bellenorId = ? AND recipientId = ?",
        _bellenorId, _recipientId, _connection)

    // Deleted sponds in the series are left out.
    @JvmStatic
    fun getSeriesBellenorIdsBlock(_seriesId: String, _connection: SQLiteConnection) =
        getSeriesBellenorIds("SELECT id FROM DbBellenor WHERE seriesId = ? AND NOT deleted", _seriesId,
            _connection)

    @JvmStatic
    fun observeBellenorChildRecipientSelectionsBlock(_parentBellenorId: String, _connection: SQLiteConnection) =
        observeBellenorChildRecipientSelections("SELECT * FROM DbBellenorChildRecipientSelection WHERE parentBellenorId = ?",
            _parentBellenorId, _connection)

    // Single and list variants share one adapter, so both follow the same conflict handling for
    // DbDirtyBellenorEntry.
    private fun insertDirtyBellenorId(
      dao: BellenorDao_Impl,
      item: DbDirtyBellenorEntry,
      _connection: SQLiteConnection,
    ): Unit = dao.__insertAdapterOfDbDirtyBellenorEntry.insert(_connection, item)

    private fun insertDirtyBellenorIds(
      dao: BellenorDao_Impl,
      items: List<DbDirtyBellenorEntry>,
      _connection: SQLiteConnection,
    ): Unit = dao.__insertAdapterOfDbDirtyBellenorEntry.insert(_connection, items)

    private fun insertListEntry(
      dao: BellenorDao_Impl,
      item: DbBellenorListEntry,
      _connection: SQLiteConnection,
    ): Unit = dao.__insertAdapterOfDbBellenorListEntry.insert(_connection, item)

    private fun insertSeenBellenor(
      dao: BellenorDao_Impl,
      item: DbSeenBellenor,
      _connection: SQLiteConnection,
    ): Unit = dao.__insertAdapterOfDbSeenBellenor.insert(_connection, item)

    // The list is handed to the adapter in one call on the caller's connection.
    private fun insertSeenSponds(
      dao: BellenorDao_Impl,
      items: List<DbSeenBellenor>,
      _connection: SQLiteConnection,
    ): Unit = dao.__insertAdapterOfDbSeenBellenor.insert(_connection, items)

    private fun isSeenBy(
      sql: String,
      _bellenorId: String,
      _profileId: String,
      _connection: SQLiteConnection,
    ): Boolean {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _bellenorId)
        _argIndex = 2
        _stmt.bindText(_argIndex, _profileId)
        val _result: Boolean
        // No row counts as not seen, so the result is false rather than an error.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun isSeenByAny(
      sql: String,
      _bellenorId: String,
      _profileIds: Collection<String>,
      _connection: SQLiteConnection,
    ): Boolean {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _bellenorId)
        // The bellenor id takes placeholder 1, and each profile id takes the next index. For three
        // ids the indexes are 2, 3 and 4, so the SQL must carry exactly _profileIds.size
        // placeholders after the first. An empty collection binds nothing.
        _argIndex = 2
        for (_item: String in _profileIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun isBellenorSeen(
      sql: String,
      _bellenorId: String,
      _connection: SQLiteConnection,
    ): Boolean {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _bellenorId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // edited is always set to 1 here. The dao is passed so mentions can be converted with the same
    // converters used when reading.
    @JvmStatic
    fun updateBellenorCommentTextBlock(
      _text: String,
      dao: BellenorDao_Impl,
      _mentions: List<String>,
      _commentId: String,
      _connection: SQLiteConnection,
    ) = updateBellenorCommentText("UPDATE DbBellenorComment SET text = ?, mentions = ?, edited = 1 WHERE id = ?",
        _text, dao, _mentions, _commentId, _connection)

    @JvmStatic
    fun deleteBellenorHostsBlock(_bellenorId: String, _connection: SQLiteConnection) =
        deleteBellenorHosts("DELETE FROM DbBellenorHost WHERE bellenorId = ?", _bellenorId, _connection)

    @JvmStatic
    fun deleteSpondsInGroupBlock(_groupId: String, _connection: SQLiteConnection) =
        deleteSpondsInGroup("DELETE FROM DbBellenor WHERE groupId = ?", _groupId, _connection)

    // DISTINCT is needed because a bellenor with several behalf-of recipients joins once per
    // recipient. COALESCE falls back to the start time when there is no end time, and only sponds
    // in DbUpcomingBellenor are considered.
    @JvmStatic
    fun getAnyAcceptedBellenorIdsBlock(_afterTimestamp: Long, _connection: SQLiteConnection) =
        getAnyAcceptedBellenorIds("\n        SELECT DISTINCT s.id\n        FROM DbBellenor AS s\n        JOIN DbUpcomingBellenor AS u ON s.id = u.id\n        JOIN DbBellenorBehalfOf AS b ON b.bellenorId = s.id\n        JOIN DbBellenorRespondent AS r ON r.bellenorId = b.bellenorId AND r.recipientId = b.recipientId\n        WHERE NOT deleted AND NOT cancelled\n          AND COALESCE(endTimestamp, startTimestamp) > ?\n          AND r.responseType IN ('ACCEPTED_CONFIRMED', 'ACCEPTED_UNCONFIRMED', 'ACCEPTED_WAITING')\n        ",
            _afterTimestamp, _connection)

    @JvmStatic
    fun deleteSeriesBellenorAtOrdinalBlock(
      _seriesId: String,
      _ordinal: Int,
      _connection: SQLiteConnection,
    ) = deleteSeriesBellenorAtOrdinal("DELETE FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal = ?",
        _seriesId, _ordinal, _connection)

    @JvmStatic
    fun deleteSeenByBlock(_bellenorId: String, _connection: SQLiteConnection) =
        deleteSeenBy("DELETE FROM DbBellenorSeenBy WHERE bellenorId = ?", _bellenorId, _connection)

    // Unlike getSeriesBellenorIdsBlock, this query does not exclude deleted rows.
    @JvmStatic
    fun getSeriesBellenorIdAtOrdinalBlock(
      _seriesId: String,
      _ordinal: Int,
      _connection: SQLiteConnection,
    ) = getSeriesBellenorIdAtOrdinal("SELECT id FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal = ?",
        _seriesId, _ordinal, _connection)

    // Comments come oldest first by epochMillis.
    @JvmStatic
    fun getBellenorCommentsBlock(
      _bellenorId: String,
      dao: BellenorDao_Impl,
      _connection: SQLiteConnection,
    ) = getBellenorComments("SELECT * FROM DbBellenorComment WHERE bellenorId = ? ORDER BY epochMillis ASC",
        _bellenorId, dao, _connection)

    // Hosts come in orderIndex order.
    @JvmStatic
    fun getBellenorHostsBlock(
      _bellenorId: String,
      dao: BellenorDao_Impl,
      _connection: SQLiteConnection,
    ) = getBellenorHosts("SELECT * FROM DbBellenorHost WHERE bellenorId = ? ORDER BY orderIndex ASC", _bellenorId,
        dao, _connection)

    @JvmStatic
    fun upsertUpcomingBellenorBlock(
      dao: BellenorDao_Impl,
      item: DbUpcomingBellenor,
      _connection: SQLiteConnection,
    ) = upsertUpcomingBellenor(dao, item, _connection)

    @JvmStatic
    fun updateHostAnswerTypeBlock(
      _bellenorId: String,
      dao: BellenorDao_Impl,
      _answerType: BellenorHostAnswerType,
      _profileId: String,
      _connection: SQLiteConnection,
    ) = updateHostAnswerType("UPDATE DbBellenorHost SET answerType = ? WHERE bellenorId = ? AND profileId = ?",
        dao, _answerType, _bellenorId, _profileId, _connection)

    @JvmStatic
    fun getBellenorLocationBlock(_bellenorId: String, _connection: SQLiteConnection) =
        getBellenorLocation("SELECT * FROM DbBellenorLocation WHERE bellenorId = ?", _bellenorId, _connection)

    @JvmStatic
    fun insertDirtyBellenorIdBlock(
      dao: BellenorDao_Impl,
      item: DbDirtyBellenorEntry,
      _connection: SQLiteConnection,
    ) = insertDirtyBellenorId(dao, item, _connection)

    // Counts only sponds that need an answer and also have a DbUpcomingBellenor row. The inner join
    // drops overview rows without one.
    @JvmStatic
    fun observeUnansweredSpondsCountBlock(_connection: SQLiteConnection) =
        observeUnansweredSpondsCount("\n        SELECT COUNT(*) FROM DbBellenorOverview AS s\n        JOIN DbUpcomingBellenor AS u ON s.id = u.id\n        WHERE s.answerRequired\n    ",
            _connection)

    @JvmStatic
    fun getBellenorGroupIdBlock(_bellenorId: String, _connection: SQLiteConnection) =
        getBellenorGroupId("SELECT groupId FROM DbBellenor WHERE id = ?", _bellenorId, _connection)
  }
}
