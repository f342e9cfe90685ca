package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.PaymentConverters
import com.bellenor.sdk.data.database.model.DbPayment
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentDetails
import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPaymentSubscription
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.domain.model.payment.PaymentAccount
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSelection
import com.bellenor.sdk.domain.model.payment.PaymentSubscription

/**
 * Implements PostDao over a raw SQLiteConnection. Each run* helper prepares its own statement,
 * binds its arguments from index 1 and closes the statement in a finally block, so nothing stays
 * open when a step or a converter throws.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PostDao_Impl : PostDao {
  /**
   * One converter instance serves every query in this class, for the items and selection
   * JSON-style text columns.
   */
  private val __paymentConverters: PaymentConverters = PaymentConverters()

  /**
   * Loads subscriptions that match the bound value, each with its instalments attached. The rows
   * are walked twice over the same statement: once to gather ids, once to build entities.
   */
  private fun runGetClubPaymentSubscriptionsWithRelations(
    sql: String,
    value: String,
    connection: SQLiteConnection,
  ): List<DbPaymentSubscriptionWithInstalments> {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The bound value stays in place after reset(), so the second pass sees the same result set
      // without binding again.
      _stmt.bindText(_argIndex, value)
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
      // The paymentAccount_ and contactPerson_ prefixes are the column names the embedded objects
      // are read from; a query alias that drops the prefix makes getColumnIndexOrThrow fail before
      // any row is read.
      val _columnIndexOfPaymentAccountId: Int = getColumnIndexOrThrow(_stmt, "paymentAccount_id")
      val _columnIndexOfPaymentAccountLastDigits: Int = getColumnIndexOrThrow(_stmt,
          "paymentAccount_lastDigits")
      val _columnIndexOfPaymentAccountBrand: Int = getColumnIndexOrThrow(_stmt,
          "paymentAccount_brand")
      val _columnIndexOfPaymentAccountExpMonth: Int = getColumnIndexOrThrow(_stmt,
          "paymentAccount_expMonth")
      val _columnIndexOfPaymentAccountExpYear: Int = getColumnIndexOrThrow(_stmt,
          "paymentAccount_expYear")
      val _columnIndexOfContactPersonName: Int = getColumnIndexOrThrow(_stmt,
          "contactPerson_name")
      val _columnIndexOfContactPersonEmail: Int = getColumnIndexOrThrow(_stmt,
          "contactPerson_email")
      val _columnIndexOfContactPersonPhone: Int = getColumnIndexOrThrow(_stmt,
          "contactPerson_phone")
      // First pass collects the subscription ids so their instalments can be loaded together.
      val _collectionInstalments: ArrayMap<String, MutableList<DbPaymentInstalment>> =
          ArrayMap<String, MutableList<DbPaymentInstalment>>()
      // A repeated id gets only one entry and one list, so every row with that id shares the same
      // instalment list.
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionInstalments.containsKey(_key)) {
          _collectionInstalments.put(_key, mutableListOf())
        }
      }
      // Rewinds the statement to before the first row; without it the second loop would find the
      // cursor exhausted and return an empty list.
      _stmt.reset()
      // Fills the lists in _collectionInstalments in place, using the same connection. It runs
      // before the second pass so each subscription gets a list that is already complete.
      __fetchRelationshipDbPaymentInstalmentAscomBellenorSdkDataDatabaseModelDbPaymentInstalment(connection,
          _collectionInstalments)
      val _result: MutableList<DbPaymentSubscriptionWithInstalments> = mutableListOf()
      // An empty result set leaves the map empty, skips the instalment fetch's work on rows, and
      // returns an empty list.
      while (_stmt.step()) {
        val _item_1: DbPaymentSubscriptionWithInstalments
        val _tmpEntity: DbPaymentSubscription
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpType: PaymentSubscription.Type
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfType)
        _tmpType = __Type_stringToEnum(_tmp)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpGroupName: String
        _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
        val _tmpMemberName: String
        _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpStatus: PaymentSubscription.Status
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfStatus)
        _tmpStatus = __Status_stringToEnum_1(_tmp_1)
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
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
        // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both give
        // true and only 0 gives false.
        _tmpCanUnsubscribe = _tmp_2 != 0
        val _tmpIsCancelled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
        _tmpIsCancelled = _tmp_3 != 0
        val _tmpClientSecret: String?
        if (_stmt.isNull(_columnIndexOfClientSecret)) {
          _tmpClientSecret = null
        } else {
          _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
        }
        val _tmpItems: List<PaymentItem>
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfItems)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfItems)
        }
        // A null column is passed to the converter as null. The converter alone decides the list
        // that null turns into.
        _tmpItems = __paymentConverters.stringToPaymentItems(_tmp_4)
        val _tmpPaymentAccount: PaymentAccount?
        if (_stmt.isNull(_columnIndexOfPaymentAccountId) &&
            _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
            _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
            _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
            _stmt.isNull(_columnIndexOfPaymentAccountExpYear)) {
          _tmpPaymentAccount = null
        } else {
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfPaymentAccountId)
          val _tmpLastDigits: String
          _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
          val _tmpBrand: String
          _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
          val _tmpExpMonth: Int
          _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
          val _tmpExpYear: Int
          _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
          _tmpPaymentAccount = PaymentAccount(
            id = _tmpId_1,
            lastDigits = _tmpLastDigits,
            brand = _tmpBrand,
            expMonth = _tmpExpMonth,
            expYear = _tmpExpYear,
          )
        }
        val _tmpContactPerson: PaymentSubscription.Contact?
        if (_stmt.isNull(_columnIndexOfContactPersonName) &&
            _stmt.isNull(_columnIndexOfContactPersonEmail) &&
            _stmt.isNull(_columnIndexOfContactPersonPhone)) {
          _tmpContactPerson = null
        } else {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfContactPersonPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfContactPersonPhone)
          }
          _tmpContactPerson = PaymentSubscription.Contact(
            name = _tmpName,
            email = _tmpEmail,
            phone = _tmpPhone,
          )
        }
        _tmpEntity = DbPaymentSubscription(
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
          items = _tmpItems,
        )
        val _tmpInstalmentsCollection: MutableList<DbPaymentInstalment>
        val _tmpKey: String
        // The key is read again from the current row. getValue cannot miss here because the first
        // pass put every id of this same result set into the map.
        _tmpKey = _stmt.getText(_columnIndexOfId)
        _tmpInstalmentsCollection = _collectionInstalments.getValue(_tmpKey)
        _item_1 = DbPaymentSubscriptionWithInstalments(_tmpEntity, _tmpInstalmentsCollection)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the first column of the first row as an Int, or 0 when the query yields no row.
   */
  private fun runGetDirtyPostCount(
    sql: String,
    value: String,
    connection: SQLiteConnection,
  ): Int {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, value)
      val _result: Int
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overload with no arguments. Every row contributes the text of its first column, in the order
   * the query returns them.
   */
  private fun runGetDirtyPostIds(sql: String, connection: SQLiteConnection): List<String> {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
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

  /**
   * Same as the overload above, but the Int argument is bound as an SQLite integer at index 1.
   */
  private fun runGetDirtyPostIds(
    sql: String,
    value: Int,
    connection: SQLiteConnection,
  ): List<String> {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, value.toLong())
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

  /**
   * The Long is bound unchanged at index 1, so no narrowing happens on the way in.
   */
  private fun runGetExpiredMatchPollPostIds(
    sql: String,
    value: Long,
    connection: SQLiteConnection,
  ): List<String> {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, value)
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

  private fun runGetMatchPollPostIds(
    sql: String,
    value: String,
    connection: SQLiteConnection,
  ): List<String> {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, value)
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

  /**
   * Reads at most one payment. Rows after the first are ignored, and null is returned when there
   * is none.
   */
  private fun runGetPayment(
    sql: String,
    value: String,
    connection: SQLiteConnection,
  ): DbPayment? {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, value)
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
      val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
      val _columnIndexOfMandatory: Int = getColumnIndexOrThrow(_stmt, "mandatory")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
      val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
      val _result: DbPayment?
      if (_stmt.step()) {
        val _tmpPostId: String
        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpDueBy: Long?
        if (_stmt.isNull(_columnIndexOfDueBy)) {
          _tmpDueBy = null
        } else {
          _tmpDueBy = _stmt.getLong(_columnIndexOfDueBy)
        }
        val _tmpExpired: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfExpired).toInt()
        _tmpExpired = _tmp != 0
        val _tmpMandatory: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfMandatory).toInt()
        _tmpMandatory = _tmp_1 != 0
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpTotal: Long
        _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
        // A null column gives a null response type. The enum converter is called only on a present
        // value.
        val _tmpResponseType: PaymentResponseType?
        if (_stmt.isNull(_columnIndexOfResponseType)) {
          _tmpResponseType = null
        } else {
          _tmpResponseType = __PaymentResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
        }
        _result = DbPayment(
          postId = _tmpPostId,
          title = _tmpTitle,
          description = _tmpDescription,
          dueBy = _tmpDueBy,
          expired = _tmpExpired,
          mandatory = _tmpMandatory,
          currency = _tmpCurrency,
          total = _tmpTotal,
          responseType = _tmpResponseType,
        )
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-row read. Each count is narrowed to Int, while amounts stay Long. Every formatted
   * amount column must be non-null for a row to load.
   */
  private fun runGetPaymentCollectionStats(
    sql: String,
    value: String,
    connection: SQLiteConnection,
  ): DbPaymentCollectionStats? {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, value)
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
      val _columnIndexOfPaidCount: Int = getColumnIndexOrThrow(_stmt, "paidCount")
      val _columnIndexOfPaidAmount: Int = getColumnIndexOrThrow(_stmt, "paidAmount")
      val _columnIndexOfPaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
          "paidAmountFormatted")
      val _columnIndexOfUnpaidCount: Int = getColumnIndexOrThrow(_stmt, "unpaidCount")
      val _columnIndexOfUnpaidAmount: Int = getColumnIndexOrThrow(_stmt, "unpaidAmount")
      val _columnIndexOfUnpaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
          "unpaidAmountFormatted")
      val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
      val _columnIndexOfDeclinedAmount: Int = getColumnIndexOrThrow(_stmt, "declinedAmount")
      val _columnIndexOfDeclinedAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
          "declinedAmountFormatted")
      val _result: DbPaymentCollectionStats?
      if (_stmt.step()) {
        val _tmpPostId: String
        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        val _tmpPaidCount: Int
        _tmpPaidCount = _stmt.getLong(_columnIndexOfPaidCount).toInt()
        val _tmpPaidAmount: Long
        _tmpPaidAmount = _stmt.getLong(_columnIndexOfPaidAmount)
        val _tmpPaidAmountFormatted: String
        _tmpPaidAmountFormatted = _stmt.getText(_columnIndexOfPaidAmountFormatted)
        val _tmpUnpaidCount: Int
        _tmpUnpaidCount = _stmt.getLong(_columnIndexOfUnpaidCount).toInt()
        val _tmpUnpaidAmount: Long
        _tmpUnpaidAmount = _stmt.getLong(_columnIndexOfUnpaidAmount)
        val _tmpUnpaidAmountFormatted: String
        _tmpUnpaidAmountFormatted = _stmt.getText(_columnIndexOfUnpaidAmountFormatted)
        val _tmpDeclinedCount: Int
        _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
        val _tmpDeclinedAmount: Long
        _tmpDeclinedAmount = _stmt.getLong(_columnIndexOfDeclinedAmount)
        val _tmpDeclinedAmountFormatted: String
        _tmpDeclinedAmountFormatted = _stmt.getText(_columnIndexOfDeclinedAmountFormatted)
        _result = DbPaymentCollectionStats(
          postId = _tmpPostId,
          paidCount = _tmpPaidCount,
          paidAmount = _tmpPaidAmount,
          paidAmountFormatted = _tmpPaidAmountFormatted,
          unpaidCount = _tmpUnpaidCount,
          unpaidAmount = _tmpUnpaidAmount,
          unpaidAmountFormatted = _tmpUnpaidAmountFormatted,
          declinedCount = _tmpDeclinedCount,
          declinedAmount = _tmpDeclinedAmount,
          declinedAmountFormatted = _tmpDeclinedAmountFormatted,
        )
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Account id, account name and provider may each be null on their own. Base price and the fee
   * flag are always read as values.
   */
  private fun runGetPaymentDetails(
    sql: String,
    value: String,
    connection: SQLiteConnection,
  ): DbPaymentDetails? {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, value)
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfAccountName: Int = getColumnIndexOrThrow(_stmt, "accountName")
      val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
      val _columnIndexOfBasePrice: Int = getColumnIndexOrThrow(_stmt, "basePrice")
      val _columnIndexOfPayerPaysFee: Int = getColumnIndexOrThrow(_stmt, "payerPaysFee")
      val _result: DbPaymentDetails?
      if (_stmt.step()) {
        val _tmpPostId: String
        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        val _tmpAccountId: String?
        if (_stmt.isNull(_columnIndexOfAccountId)) {
          _tmpAccountId = null
        } else {
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
        }
        val _tmpAccountName: String?
        if (_stmt.isNull(_columnIndexOfAccountName)) {
          _tmpAccountName = null
        } else {
          _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
        }
        val _tmpProvider: String?
        if (_stmt.isNull(_columnIndexOfProvider)) {
          _tmpProvider = null
        } else {
          _tmpProvider = _stmt.getText(_columnIndexOfProvider)
        }
        val _tmpBasePrice: Long
        _tmpBasePrice = _stmt.getLong(_columnIndexOfBasePrice)
        val _tmpPayerPaysFee: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfPayerPaysFee).toInt()
        _tmpPayerPaysFee = _tmp != 0
        _result = DbPaymentDetails(
          postId = _tmpPostId,
          accountId = _tmpAccountId,
          accountName = _tmpAccountName,
          provider = _tmpProvider,
          basePrice = _tmpBasePrice,
          payerPaysFee = _tmpPayerPaysFee,
        )
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unlike the payment's nullable responseType, response here is read as non-null and always goes
   * through the enum converter.
   */
  private fun runGetPaymentOnBehalfOfRespondents(
    sql: String,
    value: String,
    connection: SQLiteConnection,
  ): List<DbPaymentRespondent> {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, value)
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
      val _columnIndexOfTotalPaid: Int = getColumnIndexOrThrow(_stmt, "totalPaid")
      val _columnIndexOfSelection: Int = getColumnIndexOrThrow(_stmt, "selection")
      val _result: MutableList<DbPaymentRespondent> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbPaymentRespondent
        val _tmpPostId: String
        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        val _tmpMembershipId: String
        _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
        val _tmpResponse: PaymentResponseType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfResponse)
        _tmpResponse = __PaymentResponseType_stringToEnum(_tmp)
        val _tmpTotalPaid: Long
        _tmpTotalPaid = _stmt.getLong(_columnIndexOfTotalPaid)
        val _tmpSelection: PaymentSelection
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfSelection)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfSelection)
        }
        // A null selection column is passed on to the converter, which decides the
        // PaymentSelection that stands for it.
        _tmpSelection = __paymentConverters.stringToPaymentSelection(_tmp_1)
        _item = DbPaymentRespondent(
          postId = _tmpPostId,
          membershipId = _tmpMembershipId,
          response = _tmpResponse,
          totalPaid = _tmpTotalPaid,
          selection = _tmpSelection,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each row becomes a post id / membership id pair. Duplicates are kept as the query returns
   * them.
   */
  private fun runGetPaymentOnBehalfOfs(
    sql: String,
    value: String,
    connection: SQLiteConnection,
  ): List<DbPaymentOnBehalfOf> {
    val _sql: String = sql
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, value)
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _result: MutableList<DbPaymentOnBehalfOf> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbPaymentOnBehalfOf
        val _tmpPostId: String
        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        val _tmpMembershipId: String
        _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
        _item = DbPaymentOnBehalfOf(_tmpPostId, _tmpMembershipId)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only binds arguments. The caller owns the statement and steps, pages and closes it. Positions
   * 1, 2 and 3 must match the order of the placeholders in the query: search text, group id,
   * payment state.
   */
  private fun runGetPaymentPagingSourceDueAsc(
    searchQuery: String,
    groupId: String,
    paymentState: String,
    _stmt: SQLiteStatement,
  ) {
    _stmt.bindText(1, searchQuery)
    _stmt.bindText(2, groupId)
    _stmt.bindText(3, paymentState)
  }

  /**
   * Binds the same three arguments at the same positions as the ascending due-date variant. Only
   * the ordering in the query differs, so both must keep the same placeholder order.
   */
  private fun runGetPaymentPagingSourceDueDesc(
    searchQuery: String,
    groupId: String,
    paymentState: String,
    _stmt: SQLiteStatement,
  ) {
    _stmt.bindText(1, searchQuery)
    _stmt.bindText(2, groupId)
    _stmt.bindText(3, paymentState)
  }

  /**
   * Same binding contract: the caller steps and closes the statement, and positions 1 to 3 take
   * the search text, group id and payment state.
   */
  private fun runGetPaymentPagingSourceSentAsc(
    searchQuery: String,
    groupId: String,
    paymentState: String,
    _stmt: SQLiteStatement,
  ) {
    _stmt.bindText(1, searchQuery)
    _stmt.bindText(2, groupId)
    _stmt.bindText(3, paymentState)
  }

  /**
   * Same three bindings at the same positions as the other paging variants. Reordering the
   * placeholders in one query without changing it here would feed the wrong argument to each
   * filter.
   */
  private fun runGetPaymentPagingSourceSentDesc(
    searchQuery: String,
    groupId: String,
    paymentState: String,
    _stmt: SQLiteStatement,
  ) {
    _stmt.bindText(1, searchQuery)
    _stmt.bindText(2, groupId)
    _stmt.bindText(3, paymentState)
  }
}
