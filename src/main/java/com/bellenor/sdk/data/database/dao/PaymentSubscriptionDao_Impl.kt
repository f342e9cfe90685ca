/*
 * Stores payment subscriptions and their instalments in two SQLite tables and reads them back as
 * subscriptions with their instalment lists attached. Writes go through two upsert adapters. Each
 * adapter's INSERT and UPDATE bind values in the same column order: enums as their names, booleans
 * as 1 or 0, and item lists and receipts as converter strings. The account and contact are
 * flattened into prefixed columns. The single-subscription flow and the paging source share one
 * two-pass read: collect the subscription ids, load all their instalments with
 * fetchInstalmentsRelationship, then rewind the statement and build each result.
 */
package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.converter.PaymentConverters
import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.data.database.model.DbPaymentSubscription
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.domain.model.payment.PaymentAccount
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentSubscription.Contact
import com.bellenor.sdk.domain.model.payment.PaymentSubscription.Status
import com.bellenor.sdk.domain.model.payment.PaymentSubscription.Type

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds one upsert adapter per table and one converter instance, all built once in init and reused
 * by every call on this object.
 */
@Suppress("ktlint")
public class PaymentSubscriptionDao_Impl(
  __db: RoomDatabase,
) : PaymentSubscriptionDao {
  /**
   * Internal so that PaymentSubscriptionPagingSource can open its own connections on the same
   * database through the dao it holds.
   */
  internal val __db: RoomDatabase

  /**
   * Writes DbPaymentSubscription rows: the upsert tries the INSERT first and runs the UPDATE,
   * matched on id, when the insert hits a uniqueness conflict.
   */
  private val __upsertAdapterOfDbPaymentSubscription: EntityUpsertAdapter<DbPaymentSubscription>

  /**
   * Same insert-then-update scheme for DbPaymentInstalment rows, but its UPDATE matches on both id
   * and subscriptionId.
   */
  private val __upsertAdapterOfDbPaymentInstalment: EntityUpsertAdapter<DbPaymentInstalment>

  /**
   * Shared by the write adapters, the flow read here and the paging source, which reaches it
   * through the dao. It turns item lists and receipts into strings and back.
   */
  internal val __paymentConverters: PaymentConverters = PaymentConverters()

  init {
    this.__db = __db
    this.__upsertAdapterOfDbPaymentSubscription = EntityUpsertAdapter<DbPaymentSubscription>(object : EntityInsertAdapter<DbPaymentSubscription>() {
      // The 23 columns appear in the order bind fills them: scalar fields 1 to 15,
      // paymentAccount_* 16 to 20, contactPerson_* 21 to 23. Changing one order without the other
      // stores values under the wrong column.
      protected override fun createQuery(): String = "INSERT INTO `DbPaymentSubscription` (`id`,`type`,`title`,`groupName`,`memberName`,`currency`,`status`,`createdAt`,`lastChargeAt`,`noticePeriod`,`failedCount`,`canUnsubscribe`,`isCancelled`,`clientSecret`,`items`,`paymentAccount_id`,`paymentAccount_lastDigits`,`paymentAccount_brand`,`paymentAccount_expMonth`,`paymentAccount_expYear`,`contactPerson_name`,`contactPerson_email`,`contactPerson_phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbPaymentSubscription) {
        statement.bindText(1, entity.id)
        // Enums are stored by constant name through the when-tables near the end of the class.
        // Renaming a constant changes the stored text, and older rows then fail in typeFromString
        // or subscriptionStatusFromString.
        statement.bindText(2, __typeToString(entity.type))
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.groupName)
        statement.bindText(5, entity.memberName)
        statement.bindText(6, entity.currency)
        statement.bindText(7, __statusToString(entity.status))
        // Nullable numbers bind SQL NULL rather than a default, so a missing createdAt stays
        // distinguishable from 0 and the readers turn it back into null.
        val _tmpCreatedAt: Long? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpCreatedAt)
        }
        val _tmpLastChargeAt: Long? = entity.lastChargeAt
        if (_tmpLastChargeAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpLastChargeAt)
        }
        statement.bindLong(10, entity.noticePeriod.toLong())
        statement.bindLong(11, entity.failedCount.toLong())
        // Booleans are written as 1 or 0; the readers treat any non-zero value as true.
        val _tmp: Int = if (entity.canUnsubscribe) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        val _tmp_1: Int = if (entity.isCancelled) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        val _tmpClientSecret: String? = entity.clientSecret
        if (_tmpClientSecret == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpClientSecret)
        }
        val _tmpItems: List<PaymentItem>? = entity.items
        // When the converter returns null for the items, the column is stored as NULL.
        val _tmp_2: String? = __paymentConverters.paymentItemsToString(_tmpItems)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_2)
        }
        // A null account clears all five account columns together. The readers depend on this:
        // they treat the account as absent only when all five columns are NULL.
        val _tmpPaymentAccount: PaymentAccount? = entity.paymentAccount
        if (_tmpPaymentAccount != null) {
          statement.bindText(16, _tmpPaymentAccount.id)
          statement.bindText(17, _tmpPaymentAccount.lastDigits)
          statement.bindText(18, _tmpPaymentAccount.brand)
          statement.bindLong(19, _tmpPaymentAccount.expMonth.toLong())
          statement.bindLong(20, _tmpPaymentAccount.expYear.toLong())
        } else {
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
        // When a contact exists, its name is always written, while email and phone can each be
        // NULL on their own. A contact is read back as null only when all three columns are NULL.
        val _tmpContactPerson: Contact? = entity.contactPerson
        if (_tmpContactPerson != null) {
          statement.bindText(21, _tmpContactPerson.name)
          val _tmpEmail: String? = _tmpContactPerson.email
          if (_tmpEmail == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpEmail)
          }
          val _tmpPhone: String? = _tmpContactPerson.phone
          if (_tmpPhone == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpPhone)
          }
        } else {
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbPaymentSubscription>() {
      // Sets every column, including id, from the entity. The same id is bound again as parameter
      // 24 for the WHERE clause.
      protected override fun createQuery(): String = "UPDATE `DbPaymentSubscription` SET `id` = ?,`type` = ?,`title` = ?,`groupName` = ?,`memberName` = ?,`currency` = ?,`status` = ?,`createdAt` = ?,`lastChargeAt` = ?,`noticePeriod` = ?,`failedCount` = ?,`canUnsubscribe` = ?,`isCancelled` = ?,`clientSecret` = ?,`items` = ?,`paymentAccount_id` = ?,`paymentAccount_lastDigits` = ?,`paymentAccount_brand` = ?,`paymentAccount_expMonth` = ?,`paymentAccount_expYear` = ?,`contactPerson_name` = ?,`contactPerson_email` = ?,`contactPerson_phone` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbPaymentSubscription) {
        statement.bindText(1, entity.id)
        statement.bindText(2, __typeToString(entity.type))
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.groupName)
        statement.bindText(5, entity.memberName)
        statement.bindText(6, entity.currency)
        statement.bindText(7, __statusToString(entity.status))
        val _tmpCreatedAt: Long? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpCreatedAt)
        }
        val _tmpLastChargeAt: Long? = entity.lastChargeAt
        if (_tmpLastChargeAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpLastChargeAt)
        }
        statement.bindLong(10, entity.noticePeriod.toLong())
        statement.bindLong(11, entity.failedCount.toLong())
        val _tmp: Int = if (entity.canUnsubscribe) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        val _tmp_1: Int = if (entity.isCancelled) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        val _tmpClientSecret: String? = entity.clientSecret
        if (_tmpClientSecret == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpClientSecret)
        }
        val _tmpItems: List<PaymentItem>? = entity.items
        val _tmp_2: String? = __paymentConverters.paymentItemsToString(_tmpItems)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_2)
        }
        val _tmpPaymentAccount: PaymentAccount? = entity.paymentAccount
        if (_tmpPaymentAccount != null) {
          statement.bindText(16, _tmpPaymentAccount.id)
          statement.bindText(17, _tmpPaymentAccount.lastDigits)
          statement.bindText(18, _tmpPaymentAccount.brand)
          statement.bindLong(19, _tmpPaymentAccount.expMonth.toLong())
          statement.bindLong(20, _tmpPaymentAccount.expYear.toLong())
        } else {
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
        val _tmpContactPerson: Contact? = entity.contactPerson
        if (_tmpContactPerson != null) {
          statement.bindText(21, _tmpContactPerson.name)
          val _tmpEmail: String? = _tmpContactPerson.email
          if (_tmpEmail == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpEmail)
          }
          val _tmpPhone: String? = _tmpContactPerson.phone
          if (_tmpPhone == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpPhone)
          }
        } else {
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
        // Parameter 24 matches the id already written at position 1, so the update rewrites the
        // row in place and never changes its key.
        statement.bindText(24, entity.id)
      }
    })
    this.__upsertAdapterOfDbPaymentInstalment = EntityUpsertAdapter<DbPaymentInstalment>(object : EntityInsertAdapter<DbPaymentInstalment>() {
      // Nine columns are bound 1 to 9 in this order. total, originalPrice and dueDate are always
      // bound as numbers; paidDate, receipt and items may be NULL.
      protected override fun createQuery(): String = "INSERT INTO `DbPaymentInstalment` (`id`,`subscriptionId`,`status`,`total`,`originalPrice`,`dueDate`,`paidDate`,`receipt`,`items`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbPaymentInstalment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.subscriptionId)
        // Instalment status uses its own name table, separate from the subscription status table.
        statement.bindText(3, __instalmentStatusToString(entity.status))
        statement.bindLong(4, entity.total)
        statement.bindLong(5, entity.originalPrice)
        statement.bindLong(6, entity.dueDate)
        val _tmpPaidDate: Long? = entity.paidDate
        if (_tmpPaidDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpPaidDate)
        }
        val _tmpReceipt: PaymentInstalment.Receipt? = entity.receipt
        // The receipt goes through the converter; a null result stores NULL in column 8.
        val _tmp: String? = __paymentConverters.instalmentReceiptToString(_tmpReceipt)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
        val _tmpItems: List<PaymentItem>? = entity.items
        val _tmp_1: String? = __paymentConverters.paymentItemsToString(_tmpItems)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_1)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbPaymentInstalment>() {
      // The WHERE clause uses id together with subscriptionId, so a row is updated only when both
      // match the entity.
      protected override fun createQuery(): String = "UPDATE `DbPaymentInstalment` SET `id` = ?,`subscriptionId` = ?,`status` = ?,`total` = ?,`originalPrice` = ?,`dueDate` = ?,`paidDate` = ?,`receipt` = ?,`items` = ? WHERE `id` = ? AND `subscriptionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbPaymentInstalment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.subscriptionId)
        statement.bindText(3, __instalmentStatusToString(entity.status))
        statement.bindLong(4, entity.total)
        statement.bindLong(5, entity.originalPrice)
        statement.bindLong(6, entity.dueDate)
        val _tmpPaidDate: Long? = entity.paidDate
        if (_tmpPaidDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpPaidDate)
        }
        val _tmpReceipt: PaymentInstalment.Receipt? = entity.receipt
        val _tmp: String? = __paymentConverters.instalmentReceiptToString(_tmpReceipt)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
        val _tmpItems: List<PaymentItem>? = entity.items
        val _tmp_1: String? = __paymentConverters.paymentItemsToString(_tmpItems)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_1)
        }
        // Parameters 10 and 11 repeat id and subscriptionId for the WHERE clause, after the nine
        // SET values.
        statement.bindText(10, entity.id)
        statement.bindText(11, entity.subscriptionId)
      }
    })
  }

  /**
   * Blocks the calling thread while the upsert runs on a writable connection inside a transaction.
   */
  public override fun upsertSubscription(subscription: DbPaymentSubscription): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbPaymentSubscription.upsert(_connection, subscription)
  }

  /**
   * The whole list runs in one transaction, so an exception on any element rolls back the rows
   * this call already wrote.
   */
  public override fun upsertSubscriptions(subscriptions: List<DbPaymentSubscription>): Unit
      = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbPaymentSubscription.upsert(_connection, subscriptions)
  }

  /**
   * Same all-or-nothing transaction as upsertSubscriptions, applied to instalment rows keyed by id
   * and subscriptionId.
   */
  public override fun upsertInstalments(instalments: List<DbPaymentInstalment>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbPaymentInstalment.upsert(_connection, instalments)
  }

  /**
   * Returns how many rows the DELETE removed, read from the connection's change count right after
   * the step; 0 when no row has that id.
   */
  public override fun deleteSubscription(subscriptionId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DbPaymentSubscription WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, subscriptionId)
      _stmt.step()
      // Must come right after this statement's step on the same connection, or it would report the
      // count of some other write.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every instalment whose subscriptionId matches and returns how many were removed, which
   * is 0 when there were none.
   */
  public override fun deleteInstalments(subscriptionId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DbPaymentInstalment WHERE subscriptionId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, subscriptionId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses a read-only connection without a transaction, since this is a single query.
   */
  public override fun existsSubscription(subscriptionId: String): Boolean =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM DbPaymentSubscription WHERE id = ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, subscriptionId)
      val _result: Boolean
      // SELECT EXISTS yields one row holding 0 or 1; the else branch covers a step that returns no
      // row.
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

  /**
   * Adds one IN placeholder per status. For [ACTIVE, DUE] the SQL ends with IN (?,?) ORDER BY
   * createdAt DESC, and the binder sets 1 = "ACTIVE" and 2 = "DUE". An empty collection adds no
   * placeholders.
   */
  public override fun getPagingSource(status: Collection<Status>):
      PagingSource<Int, DbPaymentSubscriptionWithInstalments> {
    val _sql: String = buildString {
      append("SELECT * FROM DbPaymentSubscription WHERE status IN (")
      val _inputSize: Int = status.size
      appendPlaceholders(this, _inputSize)
      append(") ORDER BY createdAt DESC")
    }
    // The binder is stored in the query and runs whenever a statement is prepared from it,
    // iterating status again each time, as convertRows does for every page.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      status.forEach { _item ->
        _stmt.bindText(_argIndex, __statusToString(_item))
        _argIndex++
      }
    }
    // Both table names are passed so the paging source is invalidated when either subscriptions or
    // instalments change.
    return PaymentSubscriptionPagingSource(_rawQuery, this, __db, arrayOf("DbPaymentInstalment",
        "DbPaymentSubscription"))
  }

  public override fun getSubscriptionFlow(subscriptionId: String): Flow<DbPaymentSubscriptionWithInstalments?> {
    val _sql: String = "SELECT * FROM DbPaymentSubscription WHERE id = ?"
    // createFlow runs the block in a read transaction and runs it again each time either listed
    // table changes, emitting the new result.
    return createFlow(__db, true, arrayOf("DbPaymentInstalment", "DbPaymentSubscription")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, subscriptionId)
        // Indices are looked up by name on SELECT *, so they follow the table's real column order;
        // a missing column throws.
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
        // First pass: each distinct id gets one empty list, and an id seen again keeps its
        // existing list.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionInstalments.containsKey(_key)) {
            _collectionInstalments.put(_key, mutableListOf<DbPaymentInstalment>())
          }
        }
        // Rewinds the statement while keeping its binding, so the second pass reads the same rows
        // again; without this, the next step would return no row.
        _stmt.reset()
        // Fills the lists in _collectionInstalments on the same connection and transaction before
        // any subscription is built.
        fetchInstalmentsRelationship(_connection, _collectionInstalments)
        val _result: DbPaymentSubscriptionWithInstalments?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: Type
          _tmpType = typeFromString(_stmt.getText(_columnIndexOfType))
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpStatus: Status
          // Throws IllegalStateException if the stored text is not one of the four known status
          // names.
          _tmpStatus = subscriptionStatusFromString(_stmt.getText(_columnIndexOfStatus))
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
          val _tmpItems_1: List<PaymentItem>? = __paymentConverters.stringToPaymentItems(_tmpItems)
          // Mirrors the writer: the account is null only when all five columns are NULL. Otherwise
          // each of the five columns is read as a present value.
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
          // A contact is null only when name, email and phone are all NULL. Otherwise name is read
          // as present, while email and phone stay optional.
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
          // getValue finds this id because the first pass added every id this statement returns. A
          // subscription without instalments gets an empty list.
          val _tmpInstalmentsCollection: MutableList<DbPaymentInstalment> =
              _collectionInstalments.getValue(_stmt.getText(_columnIndexOfId))
          _result =
              DbPaymentSubscriptionWithInstalments(_tmpSubscription,
                  _tmpInstalmentsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closes the statement on success and on exception alike, including when an enum parser
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Loads the instalments for every key of _map and appends each one to the list stored under its
   * subscriptionId. Callers must put the lists in first; they are filled in place, and nothing is
   * returned. Both callers pass the connection they already hold, so this lookup runs in their
   * transaction.
   */
  internal fun fetchInstalmentsRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DbPaymentInstalment>>) {
    val _mapKeySet: Set<String> = _map.keys
    // With no ids there is nothing to load, and no query with an empty IN list is built.
    if (_mapKeySet.isEmpty()) return
    // Above 999 keys the map is split into chunk maps that share the original lists, and each
    // chunk is fetched by a recursive call. For 2,500 ids that makes three queries, with 999, 999
    // and 502 parameters.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchInstalmentsRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes the column order, which is why the indices below are the
    // constants 0 to 8.
    _stringBuilder.append("SELECT `id`,`subscriptionId`,`status`,`total`,`originalPrice`,`dueDate`,`paidDate`,`receipt`,`items` FROM `DbPaymentInstalment` WHERE `subscriptionId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order, filling placeholders 1 to _inputSize.
    for (_item in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subscriptionId")
      // If the result has no subscriptionId column, the method returns with the lists unchanged;
      // the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfSubscriptionId: Int = 1
      val _columnIndexOfStatus: Int = 2
      val _columnIndexOfTotal: Int = 3
      val _columnIndexOfOriginalPrice: Int = 4
      val _columnIndexOfDueDate: Int = 5
      val _columnIndexOfPaidDate: Int = 6
      val _columnIndexOfReceipt: Int = 7
      val _columnIndexOfItems: Int = 8
      // The query has no ORDER BY, so instalments land in each list in whatever order SQLite
      // returns them.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DbPaymentInstalment>? = _map[_tmpKey]
        // Rows whose subscriptionId is not a key of _map are skipped.
        if (_tmpRelation != null) {
          val _item_1: DbPaymentInstalment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSubscriptionId: String
          _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
          val _tmpStatus: PaymentInstalment.Status
          // Unknown status text throws IllegalStateException here, which aborts the caller's whole
          // read.
          _tmpStatus = instalmentStatusFromString(_stmt.getText(_columnIndexOfStatus))
          val _tmpTotal: Long
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
          val _tmpOriginalPrice: Long
          _tmpOriginalPrice = _stmt.getLong(_columnIndexOfOriginalPrice)
          val _tmpDueDate: Long
          _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate)
          val _tmpPaidDate: Long?
          if (_stmt.isNull(_columnIndexOfPaidDate)) {
            _tmpPaidDate = null
          } else {
            _tmpPaidDate = _stmt.getLong(_columnIndexOfPaidDate)
          }
          val _tmpReceipt: String?
          if (_stmt.isNull(_columnIndexOfReceipt)) {
            _tmpReceipt = null
          } else {
            _tmpReceipt = _stmt.getText(_columnIndexOfReceipt)
          }
          // A NULL receipt column is passed to the converter as null.
          val _tmpReceipt_1: PaymentInstalment.Receipt? =
              __paymentConverters.stringToInstalmentReceipt(_tmpReceipt)
          val _tmpItems: String?
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmpItems = null
          } else {
            _tmpItems = _stmt.getText(_columnIndexOfItems)
          }
          val _tmpItems_1: List<PaymentItem>? = __paymentConverters.stringToPaymentItems(_tmpItems)
          _item_1 = DbPaymentInstalment(_tmpId, _tmpSubscriptionId, _tmpStatus, _tmpTotal,
              _tmpOriginalPrice, _tmpDueDate, _tmpPaidDate, _tmpReceipt_1, _tmpItems_1)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when is exhaustive, so a new Status constant will not compile until it is mapped here.
   * subscriptionStatusFromString compiles without the new mapping and would then throw when
   * reading it back.
   */
  private fun __statusToString(status: Status): String = when (status) {
    Status.ACTIVE -> "ACTIVE"
    Status.DONE -> "DONE"
    Status.DUE -> "DUE"
    Status.NOT_STARTED -> "NOT_STARTED"
  }

  /**
   * Inverse of __statusToString, and internal because the paging source uses it. Any other text,
   * such as "PAUSED", reaches error, which throws IllegalStateException.
   */
  internal fun subscriptionStatusFromString(value: String): Status {
    when (value) {
      "NOT_STARTED" -> return Status.NOT_STARTED
      "DUE" -> return Status.DUE
      "DONE" -> return Status.DONE
      "ACTIVE" -> return Status.ACTIVE
      else -> {}
    }
    error("Can't convert value to enum, unknown value: $value")
  }

  /**
   * Stores instalment statuses by name; keep it matched with instalmentStatusFromString.
   */
  private fun __instalmentStatusToString(status: PaymentInstalment.Status): String = when (status) {
    PaymentInstalment.Status.SCHEDULED -> "SCHEDULED"
    PaymentInstalment.Status.PAID -> "PAID"
    PaymentInstalment.Status.EXEMPT -> "EXEMPT"
    PaymentInstalment.Status.FAILED -> "FAILED"
    PaymentInstalment.Status.CANCELLED -> "CANCELLED"
  }

  /**
   * Private because only fetchInstalmentsRelationship reads instalment statuses.
   */
  private fun instalmentStatusFromString(value: String): PaymentInstalment.Status {
    when (value) {
      "SCHEDULED" -> return PaymentInstalment.Status.SCHEDULED
      "CANCELLED" -> return PaymentInstalment.Status.CANCELLED
      "PAID" -> return PaymentInstalment.Status.PAID
      "EXEMPT" -> return PaymentInstalment.Status.EXEMPT
      "FAILED" -> return PaymentInstalment.Status.FAILED
      else -> {}
    }
    error("Can't convert value to enum, unknown value: $value")
  }

  /**
   * Internal for the paging source. Text outside COURSE, INSTALMENT and RECURRING throws
   * IllegalStateException.
   */
  internal fun typeFromString(value: String): Type {
    when (value) {
      "COURSE" -> return Type.COURSE
      "INSTALMENT" -> return Type.INSTALMENT
      "RECURRING" -> return Type.RECURRING
      else -> {}
    }
    error("Can't convert value to enum, unknown value: $value")
  }

  /**
   * Inverse of typeFromString, and exhaustive over Type.
   */
  private fun __typeToString(value: Type): String = when (value) {
    Type.COURSE -> "COURSE"
    Type.INSTALMENT -> "INSTALMENT"
    Type.RECURRING -> "RECURRING"
  }

  public companion object {
    /**
     * Returns an empty list; the only converter this class uses is the PaymentConverters instance
     * it creates itself in __paymentConverters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
