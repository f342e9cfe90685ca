/*
 * Runs the VideoCompress table's reads and writes through Room. init prepares statement adapters
 * that bind an entity's fields to the delete, update and upsert SQL. Each public method runs its
 * statement inside performBlocking on the database given here. Writes use a writable connection in
 * a transaction, and reads use a read-only connection. Rows map to VideoCompress by column name,
 * with failed stored as 0 or 1 and compressedFilePath as nullable text.
 */
package com.bellenor.feature.media.model.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.feature.media.model.entities.VideoCompress
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
public class VideoCompressDao_Impl(
  __db: RoomDatabase,
) : VideoCompressDao {
  /**
   * The database that every method below gets its connection from.
   */
  private val __db: RoomDatabase

  private val __deleteAdapterOfVideoCompress: EntityDeleteOrUpdateAdapter<VideoCompress>

  private val __updateAdapterOfVideoCompress: EntityDeleteOrUpdateAdapter<VideoCompress>

  private val __upsertAdapterOfVideoCompress: EntityUpsertAdapter<VideoCompress>
  init {
    this.__db = __db
    // Binds only the id, so the other fields of the entity passed in play no part, and an id with
    // no row deletes nothing.
    this.__deleteAdapterOfVideoCompress = object : EntityDeleteOrUpdateAdapter<VideoCompress>() {
      protected override fun createQuery(): String = "DELETE FROM `VideoCompress` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoCompress) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfVideoCompress = object : EntityDeleteOrUpdateAdapter<VideoCompress>() {
      // OR ABORT makes a constraint conflict abort the statement with an error. The row is found
      // by id (parameter 7) while id is also written (parameter 1), so it is rewritten with the
      // same value.
      protected override fun createQuery(): String = "UPDATE OR ABORT `VideoCompress` SET `id` = ?,`videoUri` = ?,`videoDateModified` = ?,`timestamp` = ?,`compressedFilePath` = ?,`failed` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoCompress) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.videoUri)
        statement.bindLong(3, entity.videoDateModified)
        statement.bindLong(4, entity.timestamp)
        // A null path is stored as SQL NULL, which keeps the row out of getAllCompressed.
        val _tmpCompressedFilePath: String? = entity.compressedFilePath
        if (_tmpCompressedFilePath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCompressedFilePath)
        }
        // The boolean is stored as an integer, true as 1 and false as 0; the reads treat any
        // non-zero value as true.
        val _tmp: Int = if (entity.failed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The seventh parameter is the WHERE key, the same id as parameter 1.
        statement.bindText(7, entity.id)
      }
    }
    // The upsert adapter first tries this plain INSERT. Because it has no conflict clause, a key
    // conflict raises an error, and the adapter then runs the UPDATE adapter below for that
    // entity.
    this.__upsertAdapterOfVideoCompress = EntityUpsertAdapter<VideoCompress>(object : EntityInsertAdapter<VideoCompress>() {
      protected override fun createQuery(): String = "INSERT INTO `VideoCompress` (`id`,`videoUri`,`videoDateModified`,`timestamp`,`compressedFilePath`,`failed`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VideoCompress) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.videoUri)
        statement.bindLong(3, entity.videoDateModified)
        statement.bindLong(4, entity.timestamp)
        val _tmpCompressedFilePath: String? = entity.compressedFilePath
        if (_tmpCompressedFilePath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCompressedFilePath)
        }
        val _tmp: Int = if (entity.failed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<VideoCompress>() {
      // The fallback update for upsert; it has the same bindings as the update adapter above, but
      // without OR ABORT.
      protected override fun createQuery(): String = "UPDATE `VideoCompress` SET `id` = ?,`videoUri` = ?,`videoDateModified` = ?,`timestamp` = ?,`compressedFilePath` = ?,`failed` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoCompress) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.videoUri)
        statement.bindLong(3, entity.videoDateModified)
        statement.bindLong(4, entity.timestamp)
        val _tmpCompressedFilePath: String? = entity.compressedFilePath
        if (_tmpCompressedFilePath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCompressedFilePath)
        }
        val _tmp: Int = if (entity.failed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.id)
      }
    })
  }

  /**
   * All entities are deleted in one transaction; an empty argument list deletes nothing.
   */
  public override fun delete(vararg entities: VideoCompress): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfVideoCompress.handleMultiple(_connection, entities)
  }

  /**
   * An entity whose id has no row matches nothing and changes nothing, without an error.
   */
  public override fun update(entity: VideoCompress): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfVideoCompress.handle(_connection, entity)
  }

  /**
   * All entities are inserted or updated in one transaction, one after another in argument order.
   */
  public override fun upsert(vararg entities: VideoCompress): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfVideoCompress.upsert(_connection, entities)
  }

  /**
   * Returns null when no row has the id.
   */
  public override fun `get`(id: String): VideoCompress? {
    val _sql: String = "select * from VideoCompress where id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are found by name, so their order in the select * result does not matter; a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVideoUri: Int = getColumnIndexOrThrow(_stmt, "videoUri")
        val _columnIndexOfVideoDateModified: Int = getColumnIndexOrThrow(_stmt, "videoDateModified")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
        val _columnIndexOfFailed: Int = getColumnIndexOrThrow(_stmt, "failed")
        val _result: VideoCompress?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVideoUri: String
          _tmpVideoUri = _stmt.getText(_columnIndexOfVideoUri)
          val _tmpVideoDateModified: Long
          _tmpVideoDateModified = _stmt.getLong(_columnIndexOfVideoDateModified)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpCompressedFilePath: String?
          if (_stmt.isNull(_columnIndexOfCompressedFilePath)) {
            _tmpCompressedFilePath = null
          } else {
            _tmpCompressedFilePath = _stmt.getText(_columnIndexOfCompressedFilePath)
          }
          val _tmpFailed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFailed).toInt()
          _tmpFailed = _tmp != 0
          _result = VideoCompress(_tmpId,_tmpVideoUri,_tmpVideoDateModified,_tmpTimestamp,_tmpCompressedFilePath,_tmpFailed)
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
   * Every row with a path is returned, including those whose failed flag is set; the list is empty
   * when there are none.
   */
  public override fun getAllCompressed(): List<VideoCompress> {
    val _sql: String = "select * from VideoCompress where compressedFilePath is not null"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVideoUri: Int = getColumnIndexOrThrow(_stmt, "videoUri")
        val _columnIndexOfVideoDateModified: Int = getColumnIndexOrThrow(_stmt, "videoDateModified")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
        val _columnIndexOfFailed: Int = getColumnIndexOrThrow(_stmt, "failed")
        val _result: MutableList<VideoCompress> = mutableListOf()
        // Each step moves to the next row, and the loop ends when the rows run out.
        while (_stmt.step()) {
          val _item: VideoCompress
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVideoUri: String
          _tmpVideoUri = _stmt.getText(_columnIndexOfVideoUri)
          val _tmpVideoDateModified: Long
          _tmpVideoDateModified = _stmt.getLong(_columnIndexOfVideoDateModified)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpCompressedFilePath: String?
          if (_stmt.isNull(_columnIndexOfCompressedFilePath)) {
            _tmpCompressedFilePath = null
          } else {
            _tmpCompressedFilePath = _stmt.getText(_columnIndexOfCompressedFilePath)
          }
          val _tmpFailed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFailed).toInt()
          _tmpFailed = _tmp != 0
          _item = VideoCompress(_tmpId,_tmpVideoUri,_tmpVideoDateModified,_tmpTimestamp,_tmpCompressedFilePath,_tmpFailed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of rows deleted: 0 when no row has the id.
   */
  public override fun delete(id: String): Int {
    val _sql: String = "delete from VideoCompress where id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        // Read on the same connection right after step, so the count reflects this delete.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters: every column maps directly to text, an integer or a boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
