/*
 * Stores and reads DbCampaignTheme rows in a Room database through SQLite statements. The detail
 * field is turned into text by FrcConverters on every write and turned back into a CampaignTheme
 * on every read. Writes (upsert and the three deletes) run blocking inside a write transaction.
 * The two queries return Flows that re-run their select whenever the DbCampaignTheme table
 * changes. Each method prepares its own statement and closes it in a finally block, so no
 * statement outlives the call that made it.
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

import com.bellenor.sdk.data.database.converter.FrcConverters
import com.bellenor.sdk.data.database.model.DbCampaignTheme
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements CampaignThemeDao against the RoomDatabase passed in. Besides that database, the only
 * shared state is the converter and the upsert adapter, both built once in init and reused by
 * every call.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class CampaignThemeDao_Impl(
  db: RoomDatabase,
) : CampaignThemeDao {
  private val db: RoomDatabase

  /**
   * Used by both binders and both queries, so a CampaignTheme has to round-trip through
   * campaignThemeToString and stringToCampaignTheme for a read to return what was written.
   */
  private val frcConverters: FrcConverters

  /**
   * Pairs an INSERT with an UPDATE keyed on id: upsert first tries the insert and, when it fails
   * on a unique conflict, runs the update for the same entity instead.
   */
  private val upsertAdapter: EntityUpsertAdapter<DbCampaignTheme>

  init {
    this.db = db
    this.frcConverters = FrcConverters()
    this.upsertAdapter = EntityUpsertAdapter<DbCampaignTheme>(object : EntityInsertAdapter<DbCampaignTheme>() {
      public override fun createQuery(): String =
          "INSERT INTO `DbCampaignTheme` (`id`,`preview`,`previewUrl`,`themeImage`,`templateId`,`detail`) VALUES (?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column order in the INSERT text, so reordering
      // either side must be mirrored in the other.
      public override fun bind(statement: SQLiteStatement, entity: DbCampaignTheme) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.preview)
        statement.bindText(3, entity.previewUrl)
        statement.bindText(4, entity.themeImage)
        statement.bindText(5, entity.templateId)
        val _tmpDetail: String = frcConverters.campaignThemeToString(entity.detail)
        statement.bindText(6, _tmpDetail)
      }
    }, object : EntityDeleteOrUpdateAdapter<DbCampaignTheme>() {
      public override fun createQuery(): String =
          "UPDATE `DbCampaignTheme` SET `id` = ?,`preview` = ?,`previewUrl` = ?,`themeImage` = ?,`templateId` = ?,`detail` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DbCampaignTheme) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.preview)
        statement.bindText(3, entity.previewUrl)
        statement.bindText(4, entity.themeImage)
        statement.bindText(5, entity.templateId)
        val _tmpDetail: String = frcConverters.campaignThemeToString(entity.detail)
        statement.bindText(6, _tmpDetail)
        // The seventh placeholder is the WHERE id, bound to the same value as the SET id, so an
        // upsert never moves a row to another id; it only rewrites the other five columns.
        statement.bindText(7, entity.id)
      }
    })
  }

  public override fun upsert(entity: DbCampaignTheme) {
    // The flags ask for a writable connection inside a transaction, so the insert attempt and the
    // fallback update are applied together.
    performBlocking(db, false, true) { _connection ->
      upsertAdapter.upsert(_connection, entity)
    }
  }

  public override fun getAllByTemplateId(templateId: String): Flow<List<DbCampaignTheme>> {
    val _sql: String = "select * from DbCampaignTheme WHERE templateId = ?"
    // Re-runs the select on each change to DbCampaignTheme and emits a fresh list; with no
    // matching rows the list is empty rather than null.
    return createFlow(db, false, arrayOf("DbCampaignTheme")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, templateId)
        // Column positions are looked up by name once per run, before stepping, and the lookup
        // throws if the result lacks any of the six columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "previewUrl")
        val _columnIndexOfThemeImage: Int = getColumnIndexOrThrow(_stmt, "themeImage")
        val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbCampaignTheme> = mutableListOf()
        // step returns true once per row, so the loop builds one DbCampaignTheme per match; for
        // example, three rows with templateId "t1" yield a list of three.
        while (_stmt.step()) {
          val _item: DbCampaignTheme
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPreview: String
          _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          val _tmpPreviewUrl: String
          _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
          val _tmpThemeImage: String
          _tmpThemeImage = _stmt.getText(_columnIndexOfThemeImage)
          val _tmpTemplateId: String
          _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
          val _tmpDetail: CampaignTheme
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDetail)
          // The detail column holds the text the binders produced, so this step restores the
          // CampaignTheme object from it.
          _tmpDetail = frcConverters.stringToCampaignTheme(_tmp)
          _item = DbCampaignTheme(
            id = _tmpId,
            preview = _tmpPreview,
            previewUrl = _tmpPreviewUrl,
            themeImage = _tmpThemeImage,
            templateId = _tmpTemplateId,
            detail = _tmpDetail,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByIdAsFlow(id: String): Flow<DbCampaignTheme?> {
    val _sql: String = "select * from DbCampaignTheme WHERE id = ?"
    // Only the first row is read, and the flow emits null when no row has this id. It emits again
    // on any change to the table, even when this row did not change.
    return createFlow(db, false, arrayOf("DbCampaignTheme")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "previewUrl")
        val _columnIndexOfThemeImage: Int = getColumnIndexOrThrow(_stmt, "themeImage")
        val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: DbCampaignTheme?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPreview: String
          _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          val _tmpPreviewUrl: String
          _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
          val _tmpThemeImage: String
          _tmpThemeImage = _stmt.getText(_columnIndexOfThemeImage)
          val _tmpTemplateId: String
          _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
          val _tmpDetail: CampaignTheme
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDetail)
          _tmpDetail = frcConverters.stringToCampaignTheme(_tmp)
          _result = DbCampaignTheme(
            id = _tmpId,
            preview = _tmpPreview,
            previewUrl = _tmpPreviewUrl,
            themeImage = _tmpThemeImage,
            templateId = _tmpTemplateId,
            detail = _tmpDetail,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearByTemplateId(templateId: String): Int {
    val _sql: String = "delete from DbCampaignTheme where templateId = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, templateId)
        _stmt.step()
        // Counts the rows this delete removed, read on the same connection right after step; 0
        // when no theme had this templateId.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clear(): Int {
    val _sql: String = "delete from DbCampaignTheme"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The delete has no WHERE clause, so theme rows for every template are removed and their
        // total count is returned.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns how many rows matched and were removed, so 0 tells the caller nothing was stored under
   * that id.
   */
  public override fun deleteById(id: String): Int {
    val _sql: String = "delete from DbCampaignTheme where id = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Lists no converter classes; FrcConverters is instead created directly in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
