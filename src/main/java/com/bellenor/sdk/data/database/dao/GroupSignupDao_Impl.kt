/*
 * Stores and reads DbGroupSignup rows through Room's connection API. upsert hands the list to an
 * upsert adapter built in init, which inserts each row and, when an insert hits a key conflict,
 * runs the matching update keyed on id instead. observeAll and getAll run the same SELECT and map
 * each row to DbGroupSignup the same way. observeAll wraps the query in a Flow that re-runs
 * whenever the DbGroupSignup table changes, while getAll blocks the caller for one read.
 * deleteById and deleteAll run write statements in a transaction on the same database.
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
import com.bellenor.sdk.data.database.model.DbGroupSignup
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

internal class GroupSignupDao_Impl(
  db: RoomDatabase,
) : GroupSignupDao {
  private val __db: RoomDatabase = db

  /**
   * Assigned once in init; pairs the insert and update halves that upsert relies on.
   */
  private val __upsertAdapterOfDbGroupSignup: EntityUpsertAdapter<DbGroupSignup>

  init {
    this.__upsertAdapterOfDbGroupSignup = EntityUpsertAdapter<DbGroupSignup>(
        object : EntityInsertAdapter<DbGroupSignup>() {
          // Seven placeholders in column order; bind below fills them by the same 1-based
          // positions, so adding a column means changing both places.
          protected override fun createQuery(): String = "INSERT INTO `DbGroupSignup` (`id`,`groupName`,`activity`,`signupCode`,`signupUrl`,`imageUrl`,`memberName`) VALUES (?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbGroupSignup) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.groupName)
            statement.bindText(3, entity.activity)
            statement.bindText(4, entity.signupCode)
            statement.bindText(5, entity.signupUrl)
            // imageUrl and memberName are nullable, so a null is written as SQL NULL rather than
            // passed to bindText, which takes a non-null String.
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpImageUrl)
            }
            val _tmpMemberName: String? = entity.memberName
            if (_tmpMemberName == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpMemberName)
            }
          }
        }
    ,
        object : EntityDeleteOrUpdateAdapter<DbGroupSignup>() {
          // Runs only for a row whose insert conflicted. id is bound both as the new value and, at
          // position 8, as the row to match, so the key stays the same; for id "a1" both positions
          // get "a1".
          protected override fun createQuery(): String = "UPDATE `DbGroupSignup` SET `id` = ?,`groupName` = ?,`activity` = ?,`signupCode` = ?,`signupUrl` = ?,`imageUrl` = ?,`memberName` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbGroupSignup) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.groupName)
            statement.bindText(3, entity.activity)
            statement.bindText(4, entity.signupCode)
            statement.bindText(5, entity.signupUrl)
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpImageUrl)
            }
            val _tmpMemberName: String? = entity.memberName
            if (_tmpMemberName == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpMemberName)
            }
            statement.bindText(8, entity.id)
          }
        }
    )
  }

  public override fun observeAll(): Flow<List<DbGroupSignup>> {
    val _sql: String = "SELECT * FROM DbGroupSignup"
    // The false argument runs the query outside a transaction; the table array is what the Flow
    // watches, so a write to DbGroupSignup from upsert or a delete makes it emit a fresh full
    // list.
    return createFlow(__db, false, arrayOf<String>("DbGroupSignup")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because the query uses SELECT *; a missing column throws
        // here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
        val _columnIndexOfSignupCode: Int = getColumnIndexOrThrow(_stmt, "signupCode")
        val _columnIndexOfSignupUrl: Int = getColumnIndexOrThrow(_stmt, "signupUrl")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
        val _result: MutableList<DbGroupSignup> = mutableListOf<DbGroupSignup>()
        // Each step moves to the next row until none is left; an empty table yields an empty list,
        // not null.
        while (_stmt.step()) {
          val _item: DbGroupSignup
          val _tmpId: String
          // The five non-null fields are read with getText without a null check, so these columns
          // are expected never to hold NULL.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpActivity: String
          _tmpActivity = _stmt.getText(_columnIndexOfActivity)
          val _tmpSignupCode: String
          _tmpSignupCode = _stmt.getText(_columnIndexOfSignupCode)
          val _tmpSignupUrl: String
          _tmpSignupUrl = _stmt.getText(_columnIndexOfSignupUrl)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpMemberName: String?
          if (_stmt.isNull(_columnIndexOfMemberName)) {
            _tmpMemberName = null
          } else {
            _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          }
          _item =
              DbGroupSignup(_tmpId,_tmpGroupName,_tmpActivity,_tmpSignupCode,_tmpSignupUrl,_tmpImageUrl,_tmpMemberName)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Writable (false) and inside a transaction (true), so a failure part-way through the list
   * leaves none of it applied.
   */
  public override fun upsert(invites: List<DbGroupSignup>): Unit = performBlocking(__db, false,
      true) { _connection ->
    __upsertAdapterOfDbGroupSignup.upsert(_connection, invites)
  }

  public override fun getAll(): List<DbGroupSignup> {
    val _sql: String = "SELECT * FROM DbGroupSignup"
    // Read-only and without a transaction; the row mapping matches observeAll, so a change to one
    // belongs in the other.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
        val _columnIndexOfSignupCode: Int = getColumnIndexOrThrow(_stmt, "signupCode")
        val _columnIndexOfSignupUrl: Int = getColumnIndexOrThrow(_stmt, "signupUrl")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
        val _result: MutableList<DbGroupSignup> = mutableListOf<DbGroupSignup>()
        while (_stmt.step()) {
          val _item: DbGroupSignup
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpActivity: String
          _tmpActivity = _stmt.getText(_columnIndexOfActivity)
          val _tmpSignupCode: String
          _tmpSignupCode = _stmt.getText(_columnIndexOfSignupCode)
          val _tmpSignupUrl: String
          _tmpSignupUrl = _stmt.getText(_columnIndexOfSignupUrl)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpMemberName: String?
          if (_stmt.isNull(_columnIndexOfMemberName)) {
            _tmpMemberName = null
          } else {
            _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          }
          _item =
              DbGroupSignup(_tmpId,_tmpGroupName,_tmpActivity,_tmpSignupCode,_tmpSignupUrl,_tmpImageUrl,_tmpMemberName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteById(id: String): Int = performBlocking(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM DbGroupSignup WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Bind positions are 1-based, matching the single placeholder.
      _stmt.bindText(_argIndex, id)
      _stmt.step()
      // Returns the number of rows changed by the DELETE just run, which is 0 when no row has this
      // id.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DbGroupSignup"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step runs the DELETE; nothing is counted or returned, unlike deleteById.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps straight to String, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
