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
import com.bellenor.sdk.data.database.model.DbCampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
)
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
internal class CampaignTemplateDao_Impl(
    __db: RoomDatabase,
) : CampaignTemplateDao {
  private val __db: RoomDatabase

  private val __frcConverters: FrcConverters = FrcConverters()

  private val __upsertAdapterOfDbCampaignTemplate:
      EntityUpsertAdapter<DbCampaignTemplate>

  init {
    this.__db = __db
    this.__upsertAdapterOfDbCampaignTemplate = EntityUpsertAdapter<DbCampaignTemplate>(object :
        EntityInsertAdapter<DbCampaignTemplate>() {
      public override fun createQuery(): String =
          "INSERT INTO `DbCampaignTemplate` (`id`,`countryCode`,`detail`) VALUES (?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: DbCampaignTemplate) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.countryCode)
        val _tmp: String = __frcConverters.campaignTemplateToString(entity.detail)
        statement.bindText(3, _tmp)
      }
    }, object : EntityDeleteOrUpdateAdapter<DbCampaignTemplate>() {
      public override fun createQuery(): String =
          "UPDATE `DbCampaignTemplate` SET `id` = ?,`countryCode` = ?,`detail` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DbCampaignTemplate) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.countryCode)
        val _tmp: String = __frcConverters.campaignTemplateToString(entity.detail)
        statement.bindText(3, _tmp)
        statement.bindText(4, entity.id)
      }
    })
  }

  public override fun upsert(entity: DbCampaignTemplate): Unit = performBlocking(__db, false, true) {
      _connection ->
    __upsertAdapterOfDbCampaignTemplate.upsert(_connection, entity)
  }

  public override fun clear(): Int {
    val _sql: String = "delete from DbCampaignTemplate"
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

  public override fun clearByCountry(countryCode: String): Int {
    val _sql: String = "delete from DbCampaignTemplate where countryCode = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, countryCode)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteById(id: String): Int {
    val _sql: String = "delete from DbCampaignTemplate where id = ?"
    return performBlocking(__db, false, true) { _connection ->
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

  public override fun getAllByCountry(countryCode: String): Flow<List<DbCampaignTemplate>> {
    val _sql: String = "select * from DbCampaignTemplate WHERE countryCode = ?"
    return createFlow(__db, false, arrayOf("DbCampaignTemplate")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, countryCode)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbCampaignTemplate> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbCampaignTemplate
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpDetail: CampaignTemplate
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDetail)
          _tmpDetail = __frcConverters.stringToCampaignTemplate(_tmp)
          _item = DbCampaignTemplate(_tmpId,_tmpCountryCode,_tmpDetail)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByIdAsFlow(id: String): Flow<DbCampaignTemplate?> {
    val _sql: String = "select * from DbCampaignTemplate WHERE id = ?"
    return createFlow(__db, false, arrayOf("DbCampaignTemplate")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: DbCampaignTemplate?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpDetail: CampaignTemplate
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDetail)
          _tmpDetail = __frcConverters.stringToCampaignTemplate(_tmp)
          _result = DbCampaignTemplate(_tmpId,_tmpCountryCode,_tmpDetail)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
