/*
 * Maps rows of the DbPrivatePayoutAccount table to and from SQLite statements, implementing
 * PrivatePayoutAccountDao over the RoomDatabase passed in. Writes (both upserts, deleteById,
 * deleteAll) run through performBlocking on a writable connection inside a transaction, while
 * getAll and getById run read-only without one. observeAll and observeById wrap the same SELECTs
 * in createFlow, which re-runs them whenever the DbPrivatePayoutAccount table changes. Every read
 * looks columns up by name and passes them to the eleven-argument constructor. The payoutSchedule
 * column is turned to and from the PayoutSchedule enum by the two private converters at the end,
 * which the write and read paths share.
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
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPrivatePayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutSchedule

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements PrivatePayoutAccountDao against the given RoomDatabase; its only fields are the
 * database and the upsert adapter, so every call reads or writes the database directly.
 */
@Suppress(names = ["LocalVariableName", "CanBeVal", "REDUNDANT_PROJECTION"])
public class PrivatePayoutAccountDao_Impl(
  __db: RoomDatabase,
) : PrivatePayoutAccountDao {
  /**
   * Shared by every method; each call gets its connection through performBlocking or createFlow
   * instead of keeping one open.
   */
  private val db: RoomDatabase

  /**
   * Built once in init and reused by both upsert overloads; it pairs an INSERT with an UPDATE
   * keyed on id, so a row whose insert conflicts with an existing key is updated in place instead.
   */
  private val upsertAdapter: EntityUpsertAdapter<DbPrivatePayoutAccount>
  init {
    this.db = __db
    // This is the insert half of the adapter. The column order in the SQL must match bind indexes
    // 1 to 11 below, so adding a column means changing both together.
    this.upsertAdapter = EntityUpsertAdapter<DbPrivatePayoutAccount>(object : EntityInsertAdapter<DbPrivatePayoutAccount>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbPrivatePayoutAccount` (`id`,`status`,`account`,`verification`,`name`,`countryCode`,`currency`,`payoutSchedule`,`lastDigits`,`createdEpochMillis`,`isBusiness`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbPrivatePayoutAccount) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.status)
        statement.bindText(3, entity.account)
        statement.bindText(4, entity.verification)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.countryCode)
        statement.bindText(7, entity.currency)
        // The enum is stored as its exact name text, e.g. PayoutSchedule.WEEKLY becomes "WEEKLY",
        // and payoutScheduleFromString must be able to read that text back.
        statement.bindText(8, payoutScheduleToString(entity.payoutSchedule))
        statement.bindText(9, entity.lastDigits)
        statement.bindLong(10, entity.createdEpochMillis)
        // SQLite has no boolean type, so isBusiness is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.isBusiness) 1 else 0
        statement.bindLong(11, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DbPrivatePayoutAccount>() {
      // The update half sets every column, including id itself, and finds the target row by the id
      // bound at index 12.
      protected override fun createQuery(): String =
          "UPDATE `DbPrivatePayoutAccount` SET `id` = ?,`status` = ?,`account` = ?,`verification` = ?,`name` = ?,`countryCode` = ?,`currency` = ?,`payoutSchedule` = ?,`lastDigits` = ?,`createdEpochMillis` = ?,`isBusiness` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbPrivatePayoutAccount) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.status)
        statement.bindText(3, entity.account)
        statement.bindText(4, entity.verification)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.countryCode)
        statement.bindText(7, entity.currency)
        statement.bindText(8, payoutScheduleToString(entity.payoutSchedule))
        statement.bindText(9, entity.lastDigits)
        statement.bindLong(10, entity.createdEpochMillis)
        val _tmp: Int = if (entity.isBusiness) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        // Index 12 fills the WHERE clause; because it is the same id as index 1, the row keeps its
        // key while all other columns are overwritten.
        statement.bindText(12, entity.id)
      }
    })
  }

  /**
   * Writes the whole list inside one transaction, so an exception partway rolls back the rows
   * already written by this call; an empty list writes nothing.
   */
  public override fun upsert(payoutAccounts: List<DbPrivatePayoutAccount>): Unit = performBlocking(db, false, true) { _connection ->
  upsertAdapter.upsert(_connection, payoutAccounts)
}

  /**
   * Single-entity form of the same insert-or-update path, also run in its own transaction.
   */
  public override fun upsert(payoutAccount: DbPrivatePayoutAccount): Unit = performBlocking(db, false, true) { _connection ->
  upsertAdapter.upsert(_connection, payoutAccount)
}

  /**
   * Returns how many rows the DELETE removed, read with getTotalChangedRows on the same connection
   * right after step; 0 means no row had that id.
   */
  public override fun deleteById(id: String): Int {
  val _sql: String = "DELETE FROM DbPrivatePayoutAccount WHERE id = ?"
  return performBlocking(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // step executes the DELETE; a DELETE yields no result rows, so its return value is not
      // needed.
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }
}

  /**
   * Clears the whole table in one statement within a transaction and, unlike deleteById, reports
   * no row count.
   */
  public override fun deleteAll() {
  val _sql: String = "DELETE FROM DbPrivatePayoutAccount"
  performBlocking(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}

  /**
   * Emits the full list in ascending createdEpochMillis order, then queries again after each write
   * to the table; an empty table emits an empty list.
   */
  public override fun observeAll(): Flow<List<DbPrivatePayoutAccount>> {
  val _rawQuery: String = "SELECT * FROM DbPrivatePayoutAccount ORDER BY createdEpochMillis"
  // The table-name array tells createFlow which writes trigger a fresh query, and false means the
  // query itself runs outside a transaction.
  return createFlow(db, false, arrayOf("DbPrivatePayoutAccount")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_rawQuery)
    try {
      // Indexes are looked up by name once before the loop rather than for each row; a missing
      // column throws here, before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfVerification: Int = getColumnIndexOrThrow(_stmt, "verification")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfPayoutSchedule: Int = getColumnIndexOrThrow(_stmt, "payoutSchedule")
      val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "lastDigits")
      val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
      val _columnIndexOfIsBusiness: Int = getColumnIndexOrThrow(_stmt, "isBusiness")
      val _result: MutableList<DbPrivatePayoutAccount> = mutableListOf()
      // Each step moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        val _item: DbPrivatePayoutAccount
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpAccount: String
        _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        val _tmpVerification: String
        _tmpVerification = _stmt.getText(_columnIndexOfVerification)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCountryCode: String
        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpPayoutSchedule: PayoutSchedule
        // If the stored text is not one of the three known names, payoutScheduleFromString throws
        // IllegalStateException, and that aborts the whole read, not just this row.
        _tmpPayoutSchedule = payoutScheduleFromString(_stmt.getText(_columnIndexOfPayoutSchedule))
        val _tmpLastDigits: String
        _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
        val _tmpCreatedEpochMillis: Long
        _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
        val _tmpIsBusiness: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsBusiness).toInt()
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        _tmpIsBusiness = _tmp != 0
        _item = DbPrivatePayoutAccount(_tmpId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness)
        _result.add(_item)
      }
      _result
    } finally {
      // Closing in finally releases the prepared statement even when a column lookup or enum
      // conversion throws.
      _stmt.close()
    }
  }
}

  /**
   * Runs the same query and decoding as observeAll, but once, on a read-only connection, returning
   * a snapshot; rows with equal createdEpochMillis come back in no guaranteed order.
   */
  public override fun getAll(): List<DbPrivatePayoutAccount> {
    val _sql: String = "SELECT * FROM DbPrivatePayoutAccount ORDER BY createdEpochMillis"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfVerification: Int = getColumnIndexOrThrow(_stmt, "verification")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfPayoutSchedule: Int = getColumnIndexOrThrow(_stmt, "payoutSchedule")
        val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "lastDigits")
        val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
        val _columnIndexOfIsBusiness: Int = getColumnIndexOrThrow(_stmt, "isBusiness")
        val _result: MutableList<DbPrivatePayoutAccount> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbPrivatePayoutAccount
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpVerification: String
          _tmpVerification = _stmt.getText(_columnIndexOfVerification)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpPayoutSchedule: PayoutSchedule
          _tmpPayoutSchedule = payoutScheduleFromString(_stmt.getText(_columnIndexOfPayoutSchedule))
          val _tmpLastDigits: String
          _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
          val _tmpCreatedEpochMillis: Long
          _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
          val _tmpIsBusiness: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBusiness).toInt()
          _tmpIsBusiness = _tmp != 0
          _item = DbPrivatePayoutAccount(_tmpId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the matching account, or null when no row has that id.
   */
  public override fun getById(id: String): DbPrivatePayoutAccount? {
    val _sql: String = "SELECT * FROM DbPrivatePayoutAccount WHERE id = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id must be bound before the first step so that the query filters on it.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfVerification: Int = getColumnIndexOrThrow(_stmt, "verification")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfPayoutSchedule: Int = getColumnIndexOrThrow(_stmt, "payoutSchedule")
        val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "lastDigits")
        val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
        val _columnIndexOfIsBusiness: Int = getColumnIndexOrThrow(_stmt, "isBusiness")
        val _result: DbPrivatePayoutAccount?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpVerification: String
          _tmpVerification = _stmt.getText(_columnIndexOfVerification)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpPayoutSchedule: PayoutSchedule
          _tmpPayoutSchedule = payoutScheduleFromString(_stmt.getText(_columnIndexOfPayoutSchedule))
          val _tmpLastDigits: String
          _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
          val _tmpCreatedEpochMillis: Long
          _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
          val _tmpIsBusiness: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBusiness).toInt()
          _tmpIsBusiness = _tmp != 0
          _result = DbPrivatePayoutAccount(_tmpId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the current row or null, and queries again after each write to the table, so the value
   * becomes null once that account is deleted.
   */
  public override fun observeById(id: String): Flow<DbPrivatePayoutAccount?> {
    val _sql: String = "SELECT * FROM DbPrivatePayoutAccount WHERE id = ?"
    return createFlow(db, false, arrayOf("DbPrivatePayoutAccount")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfVerification: Int = getColumnIndexOrThrow(_stmt, "verification")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfPayoutSchedule: Int = getColumnIndexOrThrow(_stmt, "payoutSchedule")
        val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "lastDigits")
        val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
        val _columnIndexOfIsBusiness: Int = getColumnIndexOrThrow(_stmt, "isBusiness")
        val _result: DbPrivatePayoutAccount?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpVerification: String
          _tmpVerification = _stmt.getText(_columnIndexOfVerification)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpPayoutSchedule: PayoutSchedule
          _tmpPayoutSchedule = payoutScheduleFromString(_stmt.getText(_columnIndexOfPayoutSchedule))
          val _tmpLastDigits: String
          _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
          val _tmpCreatedEpochMillis: Long
          _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
          val _tmpIsBusiness: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBusiness).toInt()
          _tmpIsBusiness = _tmp != 0
          _result = DbPrivatePayoutAccount(_tmpId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness)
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
   * The when covers all three enum values without an else branch, so a new PayoutSchedule constant
   * does not compile here until it is mapped.
   */
  private fun payoutScheduleToString(_value: PayoutSchedule): String {
    return when (_value) {
      PayoutSchedule.DAILY -> "DAILY"
      PayoutSchedule.WEEKLY -> "WEEKLY"
      PayoutSchedule.MONTHLY -> "MONTHLY"
    }
  }

  /**
   * Matching is exact and case-sensitive. "WEEKLY" maps back, but "weekly" or any other text falls
   * to the else branch and throws, so stored text must match payoutScheduleToString.
   */
  private fun payoutScheduleFromString(_value: String): PayoutSchedule {
    return when (_value) {
      "DAILY" -> PayoutSchedule.DAILY
      "WEEKLY" -> PayoutSchedule.WEEKLY
      "MONTHLY" -> PayoutSchedule.MONTHLY
      else -> error("Can't convert value to enum, unknown value: " + _value)
    }
  }

  public companion object {
    /**
     * Returns an empty list because the enum conversion is done by the private functions above,
     * not by a separate type converter class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
