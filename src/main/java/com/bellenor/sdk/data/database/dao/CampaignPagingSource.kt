/*
 * Serves pages of closed campaigns to Android Paging by extending Room's LimitOffsetPagingSource.
 * The base class chooses limit and offset and passes a query for one page; convertRows runs it on
 * a read-only connection and turns each row into a DbCampaign with the DAO's status mapping and
 * FrcConverters. Rows read here therefore match what the DAO's own queries return. The DAO is held
 * for its database and those conversions.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus

/**
 * Constructed by CampaignDao_Impl.getPastPagingSource with a query that has no parameters;
 * DbCampaign is the table whose changes invalidate it.
 */
@Suppress("UNCHECKED_CAST")
internal class CampaignPagingSource(
  query: RoomRawQuery,
  private val _dao: CampaignDao_Impl,
  database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<DbCampaign>(query, database, *tables) {
  /**
   * Suspends while reading one page on a read-only connection without a transaction.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<DbCampaign> = performSuspending(_dao.__db, true, false) { _connection ->
        convertRowsFromQuery(limitOffsetQuery, _dao, _connection)
      }

  public companion object {
    @JvmStatic
    private fun convertRowsFromQuery(
      limitOffsetQuery: RoomRawQuery,
      _dao: CampaignDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbCampaign> {
      // The page query is prepared and its binding function applied before the first step; the
      // DAO's closed-campaign query has no placeholders of its own.
      val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
      limitOffsetQuery.getBindingFunction().invoke(_stmt)
      try {
        // Columns are found by name, so the column order of the page query does not matter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _items: MutableList<DbCampaign> = mutableListOf()
        // Rows keep the query's order; an unknown status text throws and fails the whole page
        // load.
        while (_stmt.step()) {
          val _item: DbCampaign
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          _tmpStatus = _dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          _tmpDetail = _dao.__frcConverters.stringToCampaign(_tmp)
          _item = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
          _items.add(_item)
        }
        return _items
      } finally {
        _stmt.close()
      }
    }
  }
}
