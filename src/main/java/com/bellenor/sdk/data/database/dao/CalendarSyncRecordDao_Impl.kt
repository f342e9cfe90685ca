/*
 * Keeps one row per calendar sync record in the DbCalendarSyncRecord table and reads it back. Each
 * row is keyed by bellenorId and holds an event's begin and end timestamps, an optional name and
 * address, optional calendar, event and reminder ids, reminder minutes, a failure count and an
 * optional synced-update timestamp. The single write path is the upsert adapter built in init. It
 * first runs the INSERT and, if that hits the key constraint, runs the UPDATE for the same entity.
 * Every read and delete prepares a statement inside performBlocking, binds its argument, steps it
 * and closes the statement in a finally block. getUnexpiredSyncedSystemEventIds also reads the
 * DbBellenor table, so its result depends on that table's expired flags.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbCalendarSyncRecord
import kotlin.reflect.KClass

/**
 * Implements CalendarSyncRecordDao over the RoomDatabase passed to the constructor, which must be
 * the database that owns the DbCalendarSyncRecord table and the DbBellenor table that one query
 * joins. The constructor only stores that database and builds the adapter; it runs no SQL.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:function-naming", "ktlint:standard:property-naming", "KotlinRedundantDiagnosticSuppress", "KDocUnresolvedReference", "LocalVariableName", "RedundantSuppression", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses", "RemoveToStringInStringTemplate", "UNCHECKED_CAST", "UnnecessarySafeCall", "UnnecessarySemicolon", "UnnecessaryVariable", "UselessCallOnNotNull", "UnusedImport", "UnusedLambdaExpressionBody", "UnusedVariable")
public class CalendarSyncRecordDao_Impl(
  __db: RoomDatabase,
) : CalendarSyncRecordDao {
  /**
   * Every method hands its work to performBlocking with this database, which supplies the
   * connection and, for writes, the transaction.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call, so its SQL text and its binding order stay
   * fixed for the life of this object.
   */
  private val __upsertAdapterOfDbCalendarSyncRecord: EntityUpsertAdapter<DbCalendarSyncRecord>

  init {
    this.__db = __db
    // Room's EntityUpsertAdapter takes an insert adapter and an update adapter. It tries the
    // insert first and falls back to the update when the insert fails on a unique or primary key
    // conflict, so an existing bellenorId is overwritten rather than duplicated.
    this.__upsertAdapterOfDbCalendarSyncRecord = EntityUpsertAdapter<DbCalendarSyncRecord>(object : EntityInsertAdapter<DbCalendarSyncRecord>() {
      // The eleven placeholders follow this column list in order, and bind below fills them by
      // position. Adding or reordering a column means changing this query and both bind methods
      // together, or values land in the wrong columns.
      protected override fun createQuery(): String = "INSERT INTO `DbCalendarSyncRecord` (`bellenorId`,`name`,`beginTimestamp`,`endTimestamp`,`address`,`calendarId`,`eventId`,`reminderId`,`reminderMinutes`,`systemEventFailureCount`,`syncedUpdatedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Non-null fields are bound directly. Each nullable field is bound with bindNull when it is
      // null, so SQL NULL is stored rather than a default value such as 0 or an empty string.
      protected override fun bind(statement: SQLiteStatement, entity: DbCalendarSyncRecord) {
        statement.bindText(1, entity.bellenorId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        statement.bindLong(3, entity.beginTimestamp)
        statement.bindLong(4, entity.endTimestamp)
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAddress)
        }
        val _tmpCalendarId: Long? = entity.calendarId
        if (_tmpCalendarId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCalendarId)
        }
        val _tmpEventId: Long? = entity.eventId
        if (_tmpEventId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpEventId)
        }
        val _tmpReminderId: Long? = entity.reminderId
        if (_tmpReminderId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpReminderId)
        }
        val _tmpReminderMinutes: Int? = entity.reminderMinutes
        if (_tmpReminderMinutes == null) {
          statement.bindNull(9)
        } else {
          // SQLite has a single integer binding, so the Int is widened to Long here, and the
          // readers narrow it back with toInt.
          statement.bindLong(9, _tmpReminderMinutes.toLong())
        }
        // The failure count is non-null and is always written, so a new record starts with
        // whatever count the entity carries, for example 0.
        statement.bindLong(10, entity.systemEventFailureCount.toLong())
        val _tmpSyncedUpdatedTimestamp: Long? = entity.syncedUpdatedTimestamp
        if (_tmpSyncedUpdatedTimestamp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSyncedUpdatedTimestamp)
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DbCalendarSyncRecord>() {
      // bellenorId appears twice: in SET it rewrites the key with its own value, and in WHERE it
      // picks the row. The update therefore changes at most the rows whose bellenorId matches the
      // entity's.
      protected override fun createQuery(): String = "UPDATE `DbCalendarSyncRecord` SET `bellenorId` = ?,`name` = ?,`beginTimestamp` = ?,`endTimestamp` = ?,`address` = ?,`calendarId` = ?,`eventId` = ?,`reminderId` = ?,`reminderMinutes` = ?,`systemEventFailureCount` = ?,`syncedUpdatedTimestamp` = ? WHERE `bellenorId` = ?"

      // Parameters 1 to 11 are bound exactly as in the insert adapter, so both statements write
      // the same values. Parameter 12 feeds the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: DbCalendarSyncRecord) {
        statement.bindText(1, entity.bellenorId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        statement.bindLong(3, entity.beginTimestamp)
        statement.bindLong(4, entity.endTimestamp)
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAddress)
        }
        val _tmpCalendarId: Long? = entity.calendarId
        if (_tmpCalendarId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCalendarId)
        }
        val _tmpEventId: Long? = entity.eventId
        if (_tmpEventId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpEventId)
        }
        val _tmpReminderId: Long? = entity.reminderId
        if (_tmpReminderId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpReminderId)
        }
        val _tmpReminderMinutes: Int? = entity.reminderMinutes
        if (_tmpReminderMinutes == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpReminderMinutes.toLong())
        }
        statement.bindLong(10, entity.systemEventFailureCount.toLong())
        val _tmpSyncedUpdatedTimestamp: Long? = entity.syncedUpdatedTimestamp
        if (_tmpSyncedUpdatedTimestamp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSyncedUpdatedTimestamp)
        }
        // In SQLite an unbound parameter is NULL, and bellenorId = NULL matches no row. Without
        // this binding the fallback update would silently change nothing.
        statement.bindText(12, entity.bellenorId)
      }
    }
    )
  }

  /**
   * isReadOnly is false and inTransaction is true, so the failed insert and the fallback update
   * run inside one transaction on a writable connection.
   */
  public override fun upsert(record: DbCalendarSyncRecord): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbCalendarSyncRecord.upsert(_connection, record)
  }

  /**
   * Returns null when no row matches. Only the first row is stepped, so any later rows with the
   * same bellenorId are ignored.
   */
  public override fun getByBellenorId(bellenorId: String): DbCalendarSyncRecord? {
    val _sql: String = "SELECT * FROM DbCalendarSyncRecord WHERE bellenorId = ?"
    // This runs read-only and without a transaction, since it only selects.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        // The indexes are looked up by name against SELECT *, so the physical column order of the
        // table does not matter. A column missing from the result makes this throw before any row
        // is read.
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBeginTimestamp: Int = getColumnIndexOrThrow(_stmt, "beginTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendarId")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminderId")
        val _columnIndexOfReminderMinutes: Int = getColumnIndexOrThrow(_stmt, "reminderMinutes")
        val _columnIndexOfSystemEventFailureCount: Int = getColumnIndexOrThrow(_stmt, "systemEventFailureCount")
        val _columnIndexOfSyncedUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "syncedUpdatedTimestamp")
        val _result: DbCalendarSyncRecord?
        if (_stmt.step()) {
          val _tmpBellenorId: String
          // bellenorId, both timestamps and the failure count are read without a null check
          // because the entity declares them non-null. Every other column goes through isNull
          // first.
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpBeginTimestamp: Long
          _tmpBeginTimestamp = _stmt.getLong(_columnIndexOfBeginTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCalendarId: Long?
          if (_stmt.isNull(_columnIndexOfCalendarId)) {
            _tmpCalendarId = null
          } else {
            _tmpCalendarId = _stmt.getLong(_columnIndexOfCalendarId)
          }
          val _tmpEventId: Long?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getLong(_columnIndexOfEventId)
          }
          val _tmpReminderId: Long?
          if (_stmt.isNull(_columnIndexOfReminderId)) {
            _tmpReminderId = null
          } else {
            _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
          }
          val _tmpReminderMinutes: Int?
          if (_stmt.isNull(_columnIndexOfReminderMinutes)) {
            _tmpReminderMinutes = null
          } else {
            // The stored long is narrowed with toInt, which keeps only the low 32 bits. Values
            // written through upsert come from an Int, so they round-trip unchanged.
            _tmpReminderMinutes = _stmt.getLong(_columnIndexOfReminderMinutes).toInt()
          }
          val _tmpSystemEventFailureCount: Int
          _tmpSystemEventFailureCount = _stmt.getLong(_columnIndexOfSystemEventFailureCount).toInt()
          val _tmpSyncedUpdatedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfSyncedUpdatedTimestamp)) {
            _tmpSyncedUpdatedTimestamp = null
          } else {
            _tmpSyncedUpdatedTimestamp = _stmt.getLong(_columnIndexOfSyncedUpdatedTimestamp)
          }
          _result = DbCalendarSyncRecord(_tmpBellenorId,_tmpName,_tmpBeginTimestamp,_tmpEndTimestamp,_tmpAddress,_tmpCalendarId,_tmpEventId,_tmpReminderId,_tmpReminderMinutes,_tmpSystemEventFailureCount,_tmpSyncedUpdatedTimestamp)
        } else {
          _result = null
        }
        // The label returns the value from the performBlocking lambda, and performBlocking then
        // hands it back as the method's result.
        return@performBlocking _result
      } finally {
        // Closing here runs on every exit path, including a throw from getColumnIndexOrThrow, so
        // the prepared statement is always released.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of rows deleted, which is 0 when no record has this bellenorId.
   */
  public override fun deleteByBellenorId(bellenorId: String): Int {
    val _sql: String = "DELETE FROM DbCalendarSyncRecord WHERE bellenorId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        // A DELETE yields no result rows, so one step runs it to completion.
        _stmt.step()
        // getTotalChangedRows asks SQLite how many rows the most recent statement on this
        // connection changed. It must run on the same connection straight after the step, before
        // any other write.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one transaction and returns how many were deleted. An empty table gives
   * 0.
   */
  public override fun clear(): Int {
    val _sql: String = "DELETE FROM DbCalendarSyncRecord"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns true when at least one record holds this eventId. For example, if two records both
   * hold event 42, EXISTS still yields 1, and the method returns true.
   */
  public override fun existsSystemEvent(eventId: Long): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM DbCalendarSyncRecord WHERE eventId = ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        val _result: Boolean
        // EXISTS produces exactly one row whose value is 0 or 1. The else branch covers a step
        // that returns no row and answers false.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the eventId of every record that has one, in no particular order since there is no
   * ORDER BY. If several records share an eventId, it appears once for each of them.
   */
  public override fun getAllSyncedSystemEventIds(): List<Long> {
    val _sql: String = "SELECT eventId FROM DbCalendarSyncRecord WHERE eventId IS NOT NULL"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // The WHERE clause excludes NULL eventIds, so column 0 always holds a value and getLong
          // needs no isNull check.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * SQLite treats a stored expired value of 0 as false, so NOT 0 is 1 and the row is kept. Any
   * nonzero value such as 1 gives NOT 1 = 0, which drops the row.
   */
  public override fun getUnexpiredSyncedSystemEventIds(): List<Long> {
    // The inner join drops records whose bellenorId has no DbBellenor row. When s.expired is NULL, NOT
    // NULL is NULL, so that row is excluded as well. trimMargin only strips the margin; the
    // leftover whitespace is harmless to SQL.
    val _sql: String = """
        |
        |        SELECT r.eventId FROM DbCalendarSyncRecord AS r JOIN DbBellenor AS s ON r.bellenorId = s.id
        |        WHERE NOT s.expired AND r.eventId IS NOT NULL
        |    
        """.trimMargin()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Long> = mutableListOf()
        // Collects one eventId per surviving joined row. A record whose bellenorId matches several
        // DbBellenor rows contributes its eventId once for each match.
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list when no record ends at or after sinceTs. Each matching row is mapped
   * into a record column by column, with the same null handling as getByBellenorId.
   */
  public override fun getRecordsAfter(sinceTs: Long): List<DbCalendarSyncRecord> {
    // The bound is inclusive. With sinceTs = 1000, a record ending at 1000 is returned and one
    // ending at 999 is not. Sorting by bellenorId gives callers a stable order between calls.
    val _sql: String = "SELECT * FROM DbCalendarSyncRecord WHERE endTimestamp >= ? ORDER BY bellenorId ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sinceTs)
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBeginTimestamp: Int = getColumnIndexOrThrow(_stmt, "beginTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendarId")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminderId")
        val _columnIndexOfReminderMinutes: Int = getColumnIndexOrThrow(_stmt, "reminderMinutes")
        val _columnIndexOfSystemEventFailureCount: Int = getColumnIndexOrThrow(_stmt, "systemEventFailureCount")
        val _columnIndexOfSyncedUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "syncedUpdatedTimestamp")
        val _result: MutableList<DbCalendarSyncRecord> = mutableListOf()
        // The loop ends when step returns false, after the last row. Each pass builds a fresh
        // DbCalendarSyncRecord from the current row and adds it to the list.
        while (_stmt.step()) {
          val _item: DbCalendarSyncRecord
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpBeginTimestamp: Long
          _tmpBeginTimestamp = _stmt.getLong(_columnIndexOfBeginTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCalendarId: Long?
          if (_stmt.isNull(_columnIndexOfCalendarId)) {
            _tmpCalendarId = null
          } else {
            _tmpCalendarId = _stmt.getLong(_columnIndexOfCalendarId)
          }
          val _tmpEventId: Long?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getLong(_columnIndexOfEventId)
          }
          val _tmpReminderId: Long?
          if (_stmt.isNull(_columnIndexOfReminderId)) {
            _tmpReminderId = null
          } else {
            _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
          }
          val _tmpReminderMinutes: Int?
          if (_stmt.isNull(_columnIndexOfReminderMinutes)) {
            _tmpReminderMinutes = null
          } else {
            _tmpReminderMinutes = _stmt.getLong(_columnIndexOfReminderMinutes).toInt()
          }
          val _tmpSystemEventFailureCount: Int
          // The failure count is narrowed from Long with toInt, in the same way as in
          // getByBellenorId.
          _tmpSystemEventFailureCount = _stmt.getLong(_columnIndexOfSystemEventFailureCount).toInt()
          val _tmpSyncedUpdatedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfSyncedUpdatedTimestamp)) {
            _tmpSyncedUpdatedTimestamp = null
          } else {
            _tmpSyncedUpdatedTimestamp = _stmt.getLong(_columnIndexOfSyncedUpdatedTimestamp)
          }
          _item = DbCalendarSyncRecord(_tmpBellenorId,_tmpName,_tmpBeginTimestamp,_tmpEndTimestamp,_tmpAddress,_tmpCalendarId,_tmpEventId,_tmpReminderId,_tmpReminderMinutes,_tmpSystemEventFailureCount,_tmpSyncedUpdatedTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column binds and reads as plain text or integer, so Room
     * needs no type converters for this entity.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
