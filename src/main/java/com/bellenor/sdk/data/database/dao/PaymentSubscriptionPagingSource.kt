/*
 * Loads one page of subscriptions, selected by the status query built in
 * PaymentSubscriptionDao_Impl.getPagingSource, together with each subscription's instalments.
 * LimitOffsetPagingSource passes convertRows the page query and calls it once per page.
 * convertRows steps through that query twice on one connection: first to gather the page's ids,
 * then to build the rows. Between the two passes it hands the ids to the dao's
 * fetchInstalmentsRelationship, and it reuses the dao's database, converter and enum parsers, so
 * this path and the single-subscription flow decode rows the same way.
 */
package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.data.database.model.DbPaymentSubscription
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.domain.model.payment.PaymentAccount
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentSubscription.Contact
import com.bellenor.sdk.domain.model.payment.PaymentSubscription.Status
import com.bellenor.sdk.domain.model.payment.PaymentSubscription.Type

/**
 * The dao is held to reach its internal database, converter and relation helper; tables names the
 * tables whose changes invalidate this source.
 */
internal class PaymentSubscriptionPagingSource(
  sourceQuery: RoomRawQuery,
  private val dao: PaymentSubscriptionDao_Impl,
  db: RoomDatabase,
  tables: Array<String>,
) : LimitOffsetPagingSource<DbPaymentSubscriptionWithInstalments>(sourceQuery, db, *tables) {
  /**
   * Runs on a read-only connection inside a transaction, so the page query and the instalment
   * lookup see the same data.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbPaymentSubscriptionWithInstalments> =
      performSuspending(dao.__db, true, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // Applies the status bindings carried by the page query. This must happen before the first
    // step, and the reset later keeps these bindings for the second pass.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Indices are looked up by name on the page's SELECT *, and a missing column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
      val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
      val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
      val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
      val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
      val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "isCancelled")
      val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
      val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
      val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "paymentAccount_id")
      val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "paymentAccount_lastDigits")
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "paymentAccount_brand")
      val _columnIndexOfExpMonth: Int = getColumnIndexOrThrow(_stmt, "paymentAccount_expMonth")
      val _columnIndexOfExpYear: Int = getColumnIndexOrThrow(_stmt, "paymentAccount_expYear")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "contactPerson_name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "contactPerson_email")
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "contactPerson_phone")
      // First pass collects the subscription ids for the instalment relation.
      val _collectionInstalments: ArrayMap<String, MutableList<DbPaymentInstalment>> =
          ArrayMap<String, MutableList<DbPaymentInstalment>>()
      // First pass over the page only, so the instalment lookup covers just this page's distinct
      // ids, never the whole table.
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionInstalments.containsKey(_key)) {
          _collectionInstalments.put(_key, mutableListOf<DbPaymentInstalment>())
        }
      }
      // Rewinds the statement with its bindings kept, so the second loop reads the same page of
      // rows again; without it the result would be empty.
      _stmt.reset()
      // Fills every id's list before any row is built, inside the same read transaction as the
      // page query, so both reads see the same data.
      dao.fetchInstalmentsRelationship(_connection, _collectionInstalments)
      val _result: MutableList<DbPaymentSubscriptionWithInstalments> = mutableListOf()
      // Second pass: builds one result per row, in the order the page query returns rows.
      while (_stmt.step()) {
        val _item: DbPaymentSubscriptionWithInstalments
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpType: Type
        // An unknown type or status text throws IllegalStateException and fails loading the whole
        // page.
        _tmpType = dao.typeFromString(_stmt.getText(_columnIndexOfType))
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpGroupName: String
        _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
        val _tmpMemberName: String
        _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpStatus: Status
        _tmpStatus = dao.subscriptionStatusFromString(_stmt.getText(_columnIndexOfStatus))
        val _tmpCreatedAt: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        val _tmpLastChargeAt: Long?
        if (_stmt.isNull(_columnIndexOfLastChargeAt)) {
          _tmpLastChargeAt = null
        } else {
          _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
        }
        val _tmpNoticePeriod: Int
        _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
        val _tmpFailedCount: Int
        _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
        val _tmpCanUnsubscribe: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
        _tmpCanUnsubscribe = _tmp != 0
        val _tmpIsCancelled: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
        _tmpIsCancelled = _tmp_1 != 0
        val _tmpClientSecret: String?
        if (_stmt.isNull(_columnIndexOfClientSecret)) {
          _tmpClientSecret = null
        } else {
          _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
        }
        val _tmpItems: String?
        if (_stmt.isNull(_columnIndexOfItems)) {
          _tmpItems = null
        } else {
          _tmpItems = _stmt.getText(_columnIndexOfItems)
        }
        // A NULL items column reaches the converter as null.
        val _tmpItems_1: List<PaymentItem>? = dao.__paymentConverters.stringToPaymentItems(_tmpItems)
        // Same rule as the writer: the account is null only when all five account columns are
        // NULL.
        val _tmpPaymentAccount: PaymentAccount?
        if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfLastDigits) &&
            _stmt.isNull(_columnIndexOfBrand) && _stmt.isNull(_columnIndexOfExpMonth) &&
            _stmt.isNull(_columnIndexOfExpYear)) {
          _tmpPaymentAccount = null
        } else {
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          val _tmpLastDigits: String
          _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
          val _tmpBrand: String
          _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          val _tmpExpMonth: Int
          _tmpExpMonth = _stmt.getLong(_columnIndexOfExpMonth).toInt()
          val _tmpExpYear: Int
          _tmpExpYear = _stmt.getLong(_columnIndexOfExpYear).toInt()
          _tmpPaymentAccount = PaymentAccount(_tmpId_1, _tmpLastDigits, _tmpBrand, _tmpExpMonth,
              _tmpExpYear)
        }
        // The contact is null only when name, email and phone are all NULL; otherwise name is read
        // as present.
        val _tmpContactPerson: Contact?
        if (_stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfEmail) &&
            _stmt.isNull(_columnIndexOfPhone)) {
          _tmpContactPerson = null
        } else {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          _tmpContactPerson = Contact(_tmpName, _tmpEmail, _tmpPhone)
        }
        val _tmpSubscription: DbPaymentSubscription = DbPaymentSubscription(
          id = _tmpId,
          type = _tmpType,
          title = _tmpTitle,
          groupName = _tmpGroupName,
          memberName = _tmpMemberName,
          currency = _tmpCurrency,
          status = _tmpStatus,
          createdAt = _tmpCreatedAt,
          lastChargeAt = _tmpLastChargeAt,
          noticePeriod = _tmpNoticePeriod,
          failedCount = _tmpFailedCount,
          canUnsubscribe = _tmpCanUnsubscribe,
          isCancelled = _tmpIsCancelled,
          clientSecret = _tmpClientSecret,
          paymentAccount = _tmpPaymentAccount,
          contactPerson = _tmpContactPerson,
          items = _tmpItems_1,
        )
        // getValue finds each id because the first pass added every id on this page. A
        // subscription without instalments gets an empty list, and rows sharing an id would share
        // one list.
        val _tmpInstalmentsCollection: MutableList<DbPaymentInstalment> =
            _collectionInstalments.getValue(_stmt.getText(_columnIndexOfId))
        _item =
            DbPaymentSubscriptionWithInstalments(_tmpSubscription,
                _tmpInstalmentsCollection)
        _result.add(_item)
      }
      // May hold fewer rows than the page size when the query runs out of rows.
      _result
    } finally {
      // Closes the statement on every path, including when a parser throws in the middle of the
      // page.
      _stmt.close()
    }
  }
}
