/*
 * Pages DbPaymentReceipt rows for a Room query. The LimitOffsetPagingSource base wraps the given
 * query with LIMIT and OFFSET for each page and passes that page query to convertRows, which runs
 * it on a read-only connection and turns every result row into a receipt. The DAO passed in
 * supplies the database and the converter that turns the stored items text into PaymentItem
 * objects. The tables array tells the base class which tables to watch, so the source is
 * invalidated when any of them changes.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.domain.model.payment.PaymentItem

/**
 * The query must return every column looked up below, under those exact names, or convertRows
 * throws before reading a row. Counting and limit/offset handling stay in the base class, so this
 * class only maps rows.
 */
class GroupPagingSource(
  query: RoomRawQuery,
  private val _dao: PaymentReceiptDao_Impl,
  db: RoomDatabase,
  tables: Array<String>,
) : LimitOffsetPagingSource<DbPaymentReceipt>(query, db, *tables) {
  /**
   * The second argument asks for a read-only connection and the third runs the block outside a
   * transaction.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbPaymentReceipt> = performSuspending(
        _dao.__db,
        true,
        false,
        { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // Binding has to happen before the first step(); the binding function fills the query's
          // placeholders from the values the base class attached to limitOffsetQuery.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // The finally closes the statement both on a normal return and when a column lookup, a
          // read or the items conversion throws.
          try {
            // Each index is resolved once by name before the loop, so the order of columns in the
            // SELECT does not matter, and a missing column throws here before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSimpleId: Int = getColumnIndexOrThrow(_stmt, "simpleId")
            val _columnIndexOfPayoutProvider: Int = getColumnIndexOrThrow(_stmt, "payoutProvider")
            val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
            val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfStatement: Int = getColumnIndexOrThrow(_stmt, "statement")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
            val _columnIndexOfPayerName: Int = getColumnIndexOrThrow(_stmt, "payerName")
            val _columnIndexOfPayerEmail: Int = getColumnIndexOrThrow(_stmt, "payerEmail")
            val _columnIndexOfPayerPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "payerPhoneNumber")
            val _columnIndexOfRecipientName: Int = getColumnIndexOrThrow(_stmt, "recipientName")
            val _columnIndexOfRecipientEmail: Int = getColumnIndexOrThrow(_stmt, "recipientEmail")
            val _columnIndexOfRecipientPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "recipientPhoneNumber")
            val _columnIndexOfRecipientClubName: Int = getColumnIndexOrThrow(_stmt, "recipientClubName")
            val _columnIndexOfBehalfOfName: Int = getColumnIndexOrThrow(_stmt, "behalfOfName")
            val _columnIndexOfBehalfOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "behalfOfMembershipId")
            val _columnIndexOfBehalfOfProfileId: Int = getColumnIndexOrThrow(_stmt, "behalfOfProfileId")
            val _columnIndexOfPayoutMethodId: Int = getColumnIndexOrThrow(_stmt, "payoutMethodId")
            val _columnIndexOfPayoutMethodName: Int = getColumnIndexOrThrow(_stmt, "payoutMethodName")
            val _columnIndexOfPaymentSource: Int = getColumnIndexOrThrow(_stmt, "paymentSource")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
            val _columnIndexOfFee: Int = getColumnIndexOrThrow(_stmt, "fee")
            val _columnIndexOfNumInstalments: Int = getColumnIndexOrThrow(_stmt, "numInstalments")
            val _columnIndexOfInstalmentNumber: Int = getColumnIndexOrThrow(_stmt, "instalmentNumber")
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
            // If the page has no rows, this list stays empty and an empty page is returned.
            val _result: MutableList<DbPaymentReceipt> = mutableListOf()
            // step() moves to the next row and returns false after the last one, which ends the
            // loop.
            while (_stmt.step()) {
              val _item: DbPaymentReceipt
              val _tmpId: String
              // Columns read with no isNull check feed non-null fields of DbPaymentReceipt.
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpSimpleId: String
              _tmpSimpleId = _stmt.getText(_columnIndexOfSimpleId)
              val _tmpPayoutProvider: String
              _tmpPayoutProvider = _stmt.getText(_columnIndexOfPayoutProvider)
              val _tmpCurrency: String
              _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
              val _tmpCountryCode: String
              _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
              val _tmpStatus: String
              _tmpStatus = _stmt.getText(_columnIndexOfStatus)
              val _tmpStatement: String
              _tmpStatement = _stmt.getText(_columnIndexOfStatement)
              val _tmpName: String
              _tmpName = _stmt.getText(_columnIndexOfName)
              val _tmpGroupName: String
              _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
              val _tmpPayerName: String
              _tmpPayerName = _stmt.getText(_columnIndexOfPayerName)
              val _tmpPayerEmail: String
              _tmpPayerEmail = _stmt.getText(_columnIndexOfPayerEmail)
              val _tmpPayerPhoneNumber: String
              _tmpPayerPhoneNumber = _stmt.getText(_columnIndexOfPayerPhoneNumber)
              val _tmpRecipientName: String
              _tmpRecipientName = _stmt.getText(_columnIndexOfRecipientName)
              val _tmpRecipientEmail: String
              _tmpRecipientEmail = _stmt.getText(_columnIndexOfRecipientEmail)
              val _tmpRecipientPhoneNumber: String
              _tmpRecipientPhoneNumber = _stmt.getText(_columnIndexOfRecipientPhoneNumber)
              val _tmpRecipientClubName: String
              _tmpRecipientClubName = _stmt.getText(_columnIndexOfRecipientClubName)
              val _tmpBehalfOfName: String
              _tmpBehalfOfName = _stmt.getText(_columnIndexOfBehalfOfName)
              // Nullable fields test isNull first, so an SQL NULL becomes a Kotlin null instead of
              // being read as text or a number.
              val _tmpBehalfOfMembershipId: String?
              if (_stmt.isNull(_columnIndexOfBehalfOfMembershipId)) {
                _tmpBehalfOfMembershipId = null
              } else {
                _tmpBehalfOfMembershipId = _stmt.getText(_columnIndexOfBehalfOfMembershipId)
              }
              val _tmpBehalfOfProfileId: String?
              if (_stmt.isNull(_columnIndexOfBehalfOfProfileId)) {
                _tmpBehalfOfProfileId = null
              } else {
                _tmpBehalfOfProfileId = _stmt.getText(_columnIndexOfBehalfOfProfileId)
              }
              val _tmpPayoutMethodId: String?
              if (_stmt.isNull(_columnIndexOfPayoutMethodId)) {
                _tmpPayoutMethodId = null
              } else {
                _tmpPayoutMethodId = _stmt.getText(_columnIndexOfPayoutMethodId)
              }
              val _tmpPayoutMethodName: String
              _tmpPayoutMethodName = _stmt.getText(_columnIndexOfPayoutMethodName)
              val _tmpPaymentSource: String
              _tmpPaymentSource = _stmt.getText(_columnIndexOfPaymentSource)
              val _tmpTimestamp: Long
              // timestamp and total are read as 64-bit integers with no null check.
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
              val _tmpTotal: Long
              _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
              val _tmpFee: Long?
              if (_stmt.isNull(_columnIndexOfFee)) {
                _tmpFee = null
              } else {
                _tmpFee = _stmt.getLong(_columnIndexOfFee)
              }
              val _tmpNumInstalments: Int
              // Integer columns are read as Long and narrowed with toInt(), which keeps the low 32
              // bits: 5 stays 5, but 2147483648 would become -2147483648.
              _tmpNumInstalments = _stmt.getLong(_columnIndexOfNumInstalments).toInt()
              val _tmpInstalmentNumber: Int?
              if (_stmt.isNull(_columnIndexOfInstalmentNumber)) {
                _tmpInstalmentNumber = null
              } else {
                _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfInstalmentNumber).toInt()
              }
              val _tmpItems: List<PaymentItem>
              // The items column holds text; it is read as nullable, and both the null and the
              // non-null value go through stringToPaymentItems to produce the List<PaymentItem>.
              val _tmp: String?
              if (_stmt.isNull(_columnIndexOfItems)) {
                _tmp = null
              } else {
                _tmp = _stmt.getText(_columnIndexOfItems)
              }
              _tmpItems = _dao.__paymentConverters.stringToPaymentItems(_tmp)
              // Arguments are positional, so their order must match the DbPaymentReceipt
              // constructor; adding or moving a column means changing the index lookup, the read
              // and this call together.
              _item =
                  DbPaymentReceipt(_tmpId, _tmpSimpleId, _tmpPayoutProvider, _tmpCurrency, _tmpCountryCode,
              _tmpStatus, _tmpStatement, _tmpName, _tmpGroupName, _tmpPayerName, _tmpPayerEmail, _tmpPayerPhoneNumber,
              _tmpRecipientName, _tmpRecipientEmail, _tmpRecipientPhoneNumber, _tmpRecipientClubName, _tmpBehalfOfName,
              _tmpBehalfOfMembershipId, _tmpBehalfOfProfileId, _tmpPayoutMethodId, _tmpPayoutMethodName, _tmpPaymentSource,
              _tmpTimestamp, _tmpTotal, _tmpFee, _tmpNumInstalments, _tmpInstalmentNumber, _tmpItems)
              _result.add(_item)
            }
            // Returns the finished page from the performSuspending block; the finally still closes
            // the statement afterwards.
            return@performSuspending _result
          } finally {
            _stmt.close()
          }
        })
}
