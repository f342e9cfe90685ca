/*
 * Implements RoomSubscriptionDao over three tables: SubscriptionEntity,
 * SubscriptionInstalmentEntity and SubscriptionProductEntity. Writes go through adapters built
 * once in init, which flatten the nested payment account, contact person and receipt objects into
 * prefixed columns. Each read prepares its own statement and rebuilds those objects column by
 * column, converting enums to and from their names with private helpers. Reads that return
 * SubscriptionWrapper step through the subscription rows twice. The first pass collects gids, then
 * one IN query per child table fills instalment and product lists, and the second pass assembles
 * the wrappers. LiveData reads re-run when their listed tables change, other reads and writes
 * borrow a connection through performSuspending or performBlocking, and every prepared statement
 * is closed in a finally block.
 */
package com.bellenor.feature.subscription.model

import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.db.schema.type.PaymentType
import com.bellenor.db.schema.type.SubscriptionInstalmentStatus
import com.bellenor.db.schema.type.SubscriptionPaymentStatus
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionContactPerson
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionPaymentAccount
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionReceipt
import com.bellenor.feature.subscription.model.pojo.SubscriptionSummary
import com.bellenor.feature.subscription.model.pojo.SubscriptionWrapper
import kotlin.reflect.KClass

/**
 * Holds a single RoomDatabase reference plus four adapters, all assigned once in init and never
 * reassigned. Every public method borrows a connection from the database for the length of one
 * call and keeps no per-query state on the instance. The adapters' SQL strings and bind numbering
 * are therefore the only pieces shared between calls, and they must stay in step with the column
 * layout that the read methods expect.
 */
@StabilityInferred(parameters = 0)
public class RoomSubscriptionDao_Impl(
  __db: RoomDatabase,
) : RoomSubscriptionDao {
  /**
   * The only source of connections for this class. Methods reach it through performSuspending,
   * performBlocking, the invalidation tracker's createLiveData or the paging source; no connection
   * is ever held in a field between calls.
   */
  private val __db: RoomDatabase

  /**
   * Used by insertSubscription. Its statement is INSERT OR REPLACE, so a subscription that
   * conflicts with an existing row on a unique key overwrites all 22 columns of that row rather
   * than raising an error.
   */
  private val __insertAdapterOfSubscriptionEntity: EntityInsertAdapter<SubscriptionEntity>

  /**
   * Used by insertInstalment. It writes 23 columns: eight for the instalment itself and fifteen
   * prefixed payment_ columns that hold the embedded receipt. Like the other insert adapters it
   * replaces conflicting rows.
   */
  private val __insertAdapterOfSubscriptionInstalmentEntity:
      EntityInsertAdapter<SubscriptionInstalmentEntity>

  /**
   * Used by insertProduct. It writes six columns, and its statement treats an _id of 0 as absent
   * rather than as a real key.
   */
  private val __insertAdapterOfSubscriptionProductEntity:
      EntityInsertAdapter<SubscriptionProductEntity>

  /**
   * Used by updateSubscription. It issues an UPDATE OR ABORT keyed on gid, so a constraint
   * violation aborts that statement, and an entity whose gid matches no row changes nothing and
   * counts zero.
   */
  private val __updateAdapterOfSubscriptionEntity: EntityDeleteOrUpdateAdapter<SubscriptionEntity>

  init {
    this.__db = __db
    // The insert adapter's column list fixes the parameter numbers that bind uses. Position 1 is
    // gid, 6 is status, 14 is type, 15 to 19 hold the payment account and 20 to 22 the contact
    // person. Adding or moving a column means changing the list and the bind numbering together.
    this.__insertAdapterOfSubscriptionEntity = object : EntityInsertAdapter<SubscriptionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SubscriptionEntity` (`gid`,`title`,`groupName`,`memberName`,`currency`,`status`,`noticePeriod`,`failedCount`,`lastChargeAt`,`createdAt`,`canUnsubscribe`,`cancelled`,`clientSecret`,`type`,`paymentAccount_gid`,`paymentAccount_lastDigits`,`paymentAccount_brand`,`paymentAccount_expMonth`,`paymentAccount_expYear`,`contactPerson_name`,`contactPerson_email`,`contactPerson_phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity in the order of the column list above. Non-null Kotlin fields are bound
      // directly. Nullable ones are checked first and given bindNull when absent, so a null never
      // reaches bindText or bindLong.
      protected override fun bind(statement: SQLiteStatement, entity: SubscriptionEntity) {
        statement.bindText(1, entity.gid)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.groupName)
        statement.bindText(4, entity.memberName)
        statement.bindText(5, entity.currency)
        // A null status is stored as SQL NULL rather than as text, and the readers check isNull
        // before decoding. Any non-null status is stored as its constant name through
        // __SubscriptionStatus_enumToString.
        val _tmp: SubscriptionStatus? = entity.status
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __SubscriptionStatus_enumToString(_tmp))
        }
        // The Int fields are widened to Long because SQLiteStatement only binds 64-bit integers;
        // the read side narrows them back with toInt.
        statement.bindLong(7, entity.noticePeriod.toLong())
        statement.bindLong(8, entity.failedCount.toLong())
        statement.bindLong(9, entity.lastChargeAt)
        statement.bindLong(10, entity.createdAt)
        // Booleans are stored as 1 or 0. The read methods test the stored value for being
        // non-zero, so a row edited to hold 2 would still read back as true.
        val _tmp_1: Int = if (entity.canUnsubscribe) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.cancelled) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        val _tmp_3: String? = entity.clientSecret
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_3)
        }
        // type is non-nullable, so it is always written as a name. An unknown name found later
        // makes __PaymentType_stringToEnum throw during the read.
        statement.bindText(14, __PaymentType_enumToString(entity.type))
        // The embedded payment account is written all-or-nothing: either all five paymentAccount_
        // columns receive values or all five become NULL. The readers rebuild the account only
        // when at least one of the five is non-NULL, so this keeps a null account round-tripping
        // as null.
        val _tmp_4: SubscriptionPaymentAccount? = entity.paymentAccount
        if (_tmp_4 != null) {
          statement.bindText(15, _tmp_4.gid)
          statement.bindText(16, _tmp_4.lastDigits)
          statement.bindText(17, _tmp_4.brand)
          statement.bindLong(18, _tmp_4.expMonth.toLong())
          statement.bindLong(19, _tmp_4.expYear.toLong())
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // The contact person's three fields are each nullable. SubscriptionContactPerson(null,
        // null, null) therefore stores the same three NULLs as a missing contact person, and the
        // readers return null for both cases rather than an empty object.
        val _tmp_5: SubscriptionContactPerson? = entity.contactPerson
        if (_tmp_5 != null) {
          val _tmpName: String? = _tmp_5.name
          if (_tmpName == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpName)
          }
          val _tmpEmail: String? = _tmp_5.email
          if (_tmpEmail == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpEmail)
          }
          val _tmpPhoneNumber: String? = _tmp_5.phoneNumber
          if (_tmpPhoneNumber == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpPhoneNumber)
          }
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
        }
      }
    }
    // Built like the subscription adapter. Columns 1 to 8 belong to the instalment, and columns 9
    // to 23 hold the receipt under the payment_ prefix, in the same order the readers resolve
    // them.
    this.__insertAdapterOfSubscriptionInstalmentEntity =
        object : EntityInsertAdapter<SubscriptionInstalmentEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SubscriptionInstalmentEntity` (`gid`,`subscriptionGid`,`total`,`originalPrice`,`dueDate`,`paidDate`,`status`,`itemsByteArray`,`payment_gid`,`payment_simpleGid`,`payment_provider`,`payment_currency`,`payment_countryCode`,`payment_total`,`payment_payerName`,`payment_behalfOfName`,`payment_behalfOfProfileId`,`payment_timestamp`,`payment_statementDescription`,`payment_paymentSource`,`payment_instalmentNumber`,`payment_numInstalments`,`payment_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the instalment by the positions in the column list. Every nullable scalar gets an
      // explicit null check so that absent values land as SQL NULL.
      protected override fun bind(statement: SQLiteStatement,
          entity: SubscriptionInstalmentEntity) {
        statement.bindText(1, entity.gid)
        statement.bindText(2, entity.subscriptionGid)
        statement.bindLong(3, entity.total)
        statement.bindLong(4, entity.originalPrice)
        statement.bindLong(5, entity.dueDate)
        // paidDate stays NULL until a value is set. The readers map NULL back to a null Long
        // instead of 0, so an unpaid instalment is not confused with one paid at time 0.
        val _tmp: Long? = entity.paidDate
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmp_1: SubscriptionInstalmentStatus? = entity.status
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, __SubscriptionInstalmentStatus_enumToString(_tmp_1))
        }
        // The item list is stored as an opaque blob. It is bound only when present, and the
        // readers assign it after construction because it is not a constructor argument.
        val _tmp_2: ByteArray? = entity.itemsByteArray
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindBlob(8, _tmp_2)
        }
        // When a receipt exists, each of its nullable fields is checked one by one. When it is
        // absent, all fifteen payment_ columns are set to NULL together.
        val _tmp_3: SubscriptionReceipt? = entity.receipt
        if (_tmp_3 != null) {
          val _tmpGid: String? = _tmp_3.gid
          if (_tmpGid == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpGid)
          }
          val _tmpSimpleGid: String? = _tmp_3.simpleGid
          if (_tmpSimpleGid == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpSimpleGid)
          }
          val _tmpProvider: String? = _tmp_3.provider
          if (_tmpProvider == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpProvider)
          }
          val _tmpCurrency: String? = _tmp_3.currency
          if (_tmpCurrency == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpCurrency)
          }
          val _tmpCountryCode: String? = _tmp_3.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpCountryCode)
          }
          val _tmpTotal: Long? = _tmp_3.total
          if (_tmpTotal == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpTotal)
          }
          val _tmpPayerName: String? = _tmp_3.payerName
          if (_tmpPayerName == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPayerName)
          }
          val _tmpBehalfOfName: String? = _tmp_3.behalfOfName
          if (_tmpBehalfOfName == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpBehalfOfName)
          }
          val _tmpBehalfOfProfileId: String? = _tmp_3.behalfOfProfileId
          if (_tmpBehalfOfProfileId == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpBehalfOfProfileId)
          }
          // timestamp is non-null inside a receipt. Any stored receipt therefore has text in
          // payment_timestamp, which keeps the readers' all-NULL test false and makes them rebuild
          // the receipt even when the other fourteen fields are NULL.
          statement.bindText(18, _tmp_3.timestamp)
          val _tmpStatementDescription: String? = _tmp_3.statementDescription
          if (_tmpStatementDescription == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpStatementDescription)
          }
          val _tmpPaymentSource: String? = _tmp_3.paymentSource
          if (_tmpPaymentSource == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpPaymentSource)
          }
          // The instalment count fields are plain Ints, widened to Long for binding like the other
          // integer columns.
          statement.bindLong(21, _tmp_3.instalmentNumber.toLong())
          statement.bindLong(22, _tmp_3.numInstalments.toLong())
          val _tmpStatus: SubscriptionPaymentStatus? = _tmp_3.status
          if (_tmpStatus == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, __SubscriptionPaymentStatus_enumToString(_tmpStatus))
          }
        } else {
          // No receipt means all fifteen receipt columns are NULL, which is the exact pattern the
          // readers map back to a null receipt.
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
      }
    }
    this.__insertAdapterOfSubscriptionProductEntity =
        object : EntityInsertAdapter<SubscriptionProductEntity>() {
      // nullif turns a bound 0 into NULL, so _id = 0 is written as NULL instead of as key 0. If
      // _id is the table's auto-assigned integer key, SQLite then picks a new one. An _id of 7 is
      // written as 7 and replaces any existing row that conflicts on that key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SubscriptionProductEntity` (`subscriptionGid`,`description`,`options`,`quantity`,`amount`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))"

      // Binds the product in column order, with _id last so that it meets the nullif in the VALUES
      // list.
      protected override fun bind(statement: SQLiteStatement, entity: SubscriptionProductEntity) {
        statement.bindText(1, entity.subscriptionGid)
        statement.bindText(2, entity.description)
        val _tmp: String? = entity.options
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        statement.bindLong(4, entity.quantity.toLong())
        statement.bindLong(5, entity.amount)
        // _id is a mutable property rather than a constructor argument; the readers set it after
        // construction in the same way.
        statement.bindLong(6, entity._id)
      }
    }
    this.__updateAdapterOfSubscriptionEntity = object : EntityDeleteOrUpdateAdapter<SubscriptionEntity>() {
      // SET rewrites every column, including gid, and WHERE matches the same entity's gid. Both
      // come from one object, so the key is written back unchanged and only the other columns can
      // differ.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `SubscriptionEntity` SET `gid` = ?,`title` = ?,`groupName` = ?,`memberName` = ?,`currency` = ?,`status` = ?,`noticePeriod` = ?,`failedCount` = ?,`lastChargeAt` = ?,`createdAt` = ?,`canUnsubscribe` = ?,`cancelled` = ?,`clientSecret` = ?,`type` = ?,`paymentAccount_gid` = ?,`paymentAccount_lastDigits` = ?,`paymentAccount_brand` = ?,`paymentAccount_expMonth` = ?,`paymentAccount_expYear` = ?,`contactPerson_name` = ?,`contactPerson_email` = ?,`contactPerson_phoneNumber` = ? WHERE `gid` = ?"

      // Positions 1 to 22 repeat the insert adapter's numbering exactly. Only the extra WHERE
      // parameter at the end is new.
      protected override fun bind(statement: SQLiteStatement, entity: SubscriptionEntity) {
        statement.bindText(1, entity.gid)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.groupName)
        statement.bindText(4, entity.memberName)
        statement.bindText(5, entity.currency)
        val _tmp: SubscriptionStatus? = entity.status
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __SubscriptionStatus_enumToString(_tmp))
        }
        statement.bindLong(7, entity.noticePeriod.toLong())
        statement.bindLong(8, entity.failedCount.toLong())
        statement.bindLong(9, entity.lastChargeAt)
        statement.bindLong(10, entity.createdAt)
        val _tmp_1: Int = if (entity.canUnsubscribe) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.cancelled) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        val _tmp_3: String? = entity.clientSecret
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_3)
        }
        statement.bindText(14, __PaymentType_enumToString(entity.type))
        val _tmp_4: SubscriptionPaymentAccount? = entity.paymentAccount
        if (_tmp_4 != null) {
          statement.bindText(15, _tmp_4.gid)
          statement.bindText(16, _tmp_4.lastDigits)
          statement.bindText(17, _tmp_4.brand)
          statement.bindLong(18, _tmp_4.expMonth.toLong())
          statement.bindLong(19, _tmp_4.expYear.toLong())
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        val _tmp_5: SubscriptionContactPerson? = entity.contactPerson
        if (_tmp_5 != null) {
          val _tmpName: String? = _tmp_5.name
          if (_tmpName == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpName)
          }
          val _tmpEmail: String? = _tmp_5.email
          if (_tmpEmail == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpEmail)
          }
          val _tmpPhoneNumber: String? = _tmp_5.phoneNumber
          if (_tmpPhoneNumber == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpPhoneNumber)
          }
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
        }
        // The 23rd parameter fills the WHERE clause. Binding gid here selects the row that the 22
        // SET values overwrite.
        statement.bindText(23, entity.gid)
      }
    }
  }

  /**
   * Writes each constant's name as fixed text. Because the when is exhaustive without else, adding
   * a constant to PaymentType stops compilation here until it gets a stored name.
   */
  private fun __PaymentType_enumToString(_value: PaymentType): String = when (_value) {
    PaymentType.SUBSCRIPTION -> "SUBSCRIPTION"
    PaymentType.INSTALMENT -> "INSTALMENT"
    PaymentType.SUBSCRIPTION_PAYMENT -> "SUBSCRIPTION_PAYMENT"
  }

  /**
   * The reverse mapping accepts only the three names written above. Any other text, including
   * different letter case, throws IllegalArgumentException and fails the whole read that hit the
   * row.
   */
  private fun __PaymentType_stringToEnum(_value: String): PaymentType = when (_value) {
    "SUBSCRIPTION" -> PaymentType.SUBSCRIPTION
    "INSTALMENT" -> PaymentType.INSTALMENT
    "SUBSCRIPTION_PAYMENT" -> PaymentType.SUBSCRIPTION_PAYMENT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Maps each of the five instalment statuses to its stored name. It has to stay exhaustive, in
   * the same way as the payment type mapping.
   */
  private fun __SubscriptionInstalmentStatus_enumToString(_value: SubscriptionInstalmentStatus): String = when (_value) {
    SubscriptionInstalmentStatus.SCHEDULED -> "SCHEDULED"
    SubscriptionInstalmentStatus.PAID -> "PAID"
    SubscriptionInstalmentStatus.EXEMPT -> "EXEMPT"
    SubscriptionInstalmentStatus.FAILED -> "FAILED"
    SubscriptionInstalmentStatus.CANCELLED -> "CANCELLED"
  }

  /**
   * Decodes an instalment status and throws on any unrecognised name. Callers check isNull before
   * calling it, so a NULL status becomes null instead of an exception.
   */
  private fun __SubscriptionInstalmentStatus_stringToEnum(_value: String): SubscriptionInstalmentStatus = when (_value) {
    "SCHEDULED" -> SubscriptionInstalmentStatus.SCHEDULED
    "PAID" -> SubscriptionInstalmentStatus.PAID
    "EXEMPT" -> SubscriptionInstalmentStatus.EXEMPT
    "FAILED" -> SubscriptionInstalmentStatus.FAILED
    "CANCELLED" -> SubscriptionInstalmentStatus.CANCELLED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * SubscriptionPaymentStatus has one constant, so every stored receipt status is the same text.
   */
  private fun __SubscriptionPaymentStatus_enumToString(_value: SubscriptionPaymentStatus): String = when (_value) {
    SubscriptionPaymentStatus.FULFILLED -> "FULFILLED"
  }

  /**
   * Any value other than FULFILLED throws, which fails the read of the instalment that carries it.
   */
  private fun __SubscriptionPaymentStatus_stringToEnum(_value: String): SubscriptionPaymentStatus = when (_value) {
    "FULFILLED" -> SubscriptionPaymentStatus.FULFILLED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Stores the three subscription statuses by name. The status filters in getSubscriptions,
   * getSubscriptionCountByStatus and the paging source bind these same strings.
   */
  private fun __SubscriptionStatus_enumToString(_value: SubscriptionStatus): String = when (_value) {
    SubscriptionStatus.ACTIVE -> "ACTIVE"
    SubscriptionStatus.DONE -> "DONE"
    SubscriptionStatus.DUE -> "DUE"
  }

  /**
   * Decodes a subscription status and throws IllegalArgumentException on an unknown name. Entity
   * readers guard it with isNull; the summary readers call it directly.
   */
  private fun __SubscriptionStatus_stringToEnum(_value: String): SubscriptionStatus = when (_value) {
    "ACTIVE" -> SubscriptionStatus.ACTIVE
    "DONE" -> SubscriptionStatus.DONE
    "DUE" -> SubscriptionStatus.DUE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * performSuspending with read-only false and transaction true runs the whole array in one write
   * transaction, so either every element is stored or none is. An empty array writes nothing.
   */
  public override suspend fun insertInstalment(i: Array<SubscriptionInstalmentEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSubscriptionInstalmentEntity.insert(_connection, i)
  }

  /**
   * Same transaction handling as insertInstalment. Each product with _id 0 gets a fresh key, and
   * others replace rows that conflict on _id.
   */
  public override suspend fun insertProduct(p: Array<SubscriptionProductEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSubscriptionProductEntity.insert(_connection, p)
  }

  /**
   * Inserts or replaces whole subscription rows. Instalments and products for these subscriptions
   * are not touched by this call and must be inserted through their own methods.
   */
  public override suspend fun insertSubscription(s: Array<SubscriptionEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSubscriptionEntity.insert(_connection, s)
  }

  /**
   * COUNT(*) with no GROUP BY always yields exactly one row, so on an empty table the LiveData
   * emits 0. The null branches are reached only if no row or a NULL value came back.
   */
  public override fun getSubscriptionCount(): LiveData<Int?> {
    val _sql: String = "SELECT COUNT(*) FROM SubscriptionEntity"
    // Observes only SubscriptionEntity, so the count is recomputed after any write to that table
    // and not after instalment or product changes.
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionEntity"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared inside the compute lambda, so each re-run after an invalidation
      // starts from a fresh statement, and the finally block closes it whether reading succeeds or
      // throws.
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // toInt keeps only the low 32 bits of the count; counts up to Int.MAX_VALUE convert
            // exactly.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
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
   * Emits every subscription with its instalments and products. The LiveData watches all three
   * tables, so a change to any child table also re-runs the query. inTransaction true makes the
   * parent query and both child queries read one consistent snapshot.
   */
  public override fun getAllSubscriptions(): LiveData<List<SubscriptionWrapper>> {
    val _sql: String = "SELECT * FROM SubscriptionEntity"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionInstalmentEntity", "SubscriptionProductEntity",
          "SubscriptionEntity"),
      inTransaction = true
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name because SELECT * returns them in table order. A column missing
        // from the result makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
        val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
        val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPaymentAccountGid: Int = getColumnIndexOrThrow(_stmt,
            "paymentAccount_gid")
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
        val _columnIndexOfContactPersonPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "contactPerson_phoneNumber")
        // Both maps are keyed by subscription gid and start with empty lists. The relationship
        // fetchers fill those same list objects, which are later handed to the wrappers.
        val _collectionListInstalments: ArrayMap<String, MutableList<SubscriptionInstalmentEntity>> = ArrayMap()
        val _collectionListProducts: ArrayMap<String, MutableList<SubscriptionProductEntity>> = ArrayMap()
        // First pass collects the keys so related rows can be loaded before the wrappers are built.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfGid)
          // containsKey prevents a repeated gid from replacing a list that is already in the map.
          // Each gid therefore owns one list per map, however many rows carry it.
          if (!_collectionListInstalments.containsKey(_tmpKey)) {
            _collectionListInstalments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfGid)
          if (!_collectionListProducts.containsKey(_tmpKey_1)) {
            _collectionListProducts.put(_tmpKey_1, mutableListOf())
          }
        }
        // reset rewinds the statement so that the second loop steps through the same rows from the
        // start. It must come before the second loop, because a statement that has reached its end
        // yields no rows.
        _stmt.reset()
        // Runs one query per child table for all gids collected above and appends the matching
        // rows to their lists. A subscription with no instalments keeps its empty list, so
        // wrappers never receive null collections.
        __fetchRelationshipSubscriptionInstalmentEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionInstalmentEntity(_connection,
            _collectionListInstalments)
        __fetchRelationshipSubscriptionProductEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionProductEntity(_connection,
            _collectionListProducts)
        // Built in the second pass, with one wrapper per subscription row in the order SQLite
        // returns them; no ORDER BY is given here.
        val _result: MutableList<SubscriptionWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubscriptionWrapper
          val _tmpSubscription: SubscriptionEntity
          val _tmpGid: String
          _tmpGid = _stmt.getText(_columnIndexOfGid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          // A NULL status becomes null; otherwise the stored text must be one of the three known
          // names or decoding throws.
          val _tmpStatus: SubscriptionStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpNoticePeriod: Int
          _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
          val _tmpFailedCount: Int
          _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
          val _tmpLastChargeAt: Long
          _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCanUnsubscribe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
          // Any non-zero stored value counts as true, matching the 1 or 0 that the adapters write.
          _tmpCanUnsubscribe = _tmp != 0
          val _tmpCancelled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          _tmpCancelled = _tmp_1 != 0
          val _tmpClientSecret: String?
          if (_stmt.isNull(_columnIndexOfClientSecret)) {
            _tmpClientSecret = null
          } else {
            _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
          }
          val _tmpType: PaymentType
          // type is read without a null check because the adapters always write a name for it.
          _tmpType = __PaymentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          // The account is rebuilt only if at least one of its five columns is non-NULL, and then
          // each field is read as non-null. The all-or-nothing write in the adapters makes the
          // mixed case unusual.
          val _tmpPaymentAccount: SubscriptionPaymentAccount?
          if (
              _stmt.isNull(_columnIndexOfPaymentAccountGid) &&
              _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
              _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpYear)
          ) {
            _tmpPaymentAccount = null
          } else {
            val _tmpGid_1: String
            _tmpGid_1 = _stmt.getText(_columnIndexOfPaymentAccountGid)
            val _tmpLastDigits: String
            _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
            val _tmpBrand: String
            _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
            val _tmpExpMonth: Int
            _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
            val _tmpExpYear: Int
            _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
            _tmpPaymentAccount =
                SubscriptionPaymentAccount(_tmpGid_1,_tmpLastDigits,_tmpBrand,_tmpExpMonth,_tmpExpYear)
          }
          // Null only when all three columns are NULL. With only an email stored, the result is
          // SubscriptionContactPerson(null, email, null).
          val _tmpContactPerson: SubscriptionContactPerson?
          if (
              _stmt.isNull(_columnIndexOfContactPersonName) &&
              _stmt.isNull(_columnIndexOfContactPersonEmail) &&
              _stmt.isNull(_columnIndexOfContactPersonPhoneNumber)
          ) {
            _tmpContactPerson = null
          } else {
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfContactPersonName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfContactPersonPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfContactPersonPhoneNumber)
            }
            _tmpContactPerson = SubscriptionContactPerson(_tmpName,_tmpEmail,_tmpPhoneNumber)
          }
          // The constructor takes payment account and contact person before type, which differs
          // from the column order. When changing SubscriptionEntity, keep every constructor call's
          // argument order in step.
          _tmpSubscription =
              SubscriptionEntity(_tmpGid,_tmpTitle,_tmpGroupName,_tmpMemberName,_tmpCurrency,_tmpStatus,_tmpNoticePeriod,_tmpFailedCount,_tmpLastChargeAt,_tmpCreatedAt,_tmpCanUnsubscribe,_tmpCancelled,_tmpClientSecret,_tmpPaymentAccount,_tmpContactPerson,_tmpType)
          val _tmpListInstalmentsCollection: MutableList<SubscriptionInstalmentEntity>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfGid)
          // getValue throws if the key is absent. Every gid seen here was added during the first
          // pass over the same rows, so the lookup always finds a list.
          _tmpListInstalmentsCollection = _collectionListInstalments.getValue(_tmpKey_2)
          val _tmpListProductsCollection: MutableList<SubscriptionProductEntity>
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfGid)
          _tmpListProductsCollection = _collectionListProducts.getValue(_tmpKey_3)
          // The wrapper receives the same list objects that the relationship fetchers filled.
          // Nothing copies them, and nothing else holds them once the query returns.
          _item = SubscriptionWrapper(_tmpSubscription,_tmpListInstalmentsCollection,_tmpListProductsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The outer SELECT names six columns, so values are read by position 0 to 5 in that order
   * instead of by looking up names.
   */
  public override fun getAllSubscriptionSummary(): LiveData<List<SubscriptionSummary>> {
    val _sql: String =
        "SELECT `gid`, `title`, `memberName`, `status`, `failedCount`, `createdAt` FROM (SELECT * FROM SubscriptionEntity)"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionEntity"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SubscriptionSummary> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubscriptionSummary
          val _tmpGid: String
          _tmpGid = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(2)
          val _tmpStatus: SubscriptionStatus
          // Here the status text is decoded without an isNull check, unlike the entity readers,
          // and SubscriptionSummary takes a non-null status.
          _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(3))
          val _tmpFailedCount: Int
          _tmpFailedCount = _stmt.getLong(4).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(5)
          // SubscriptionSummary takes failedCount before status, while the columns place status at
          // 3 and failedCount at 4.
          _item =
              SubscriptionSummary(_tmpGid,_tmpTitle,_tmpMemberName,_tmpFailedCount,_tmpStatus,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Yields the summary of one subscription, or null when no row has the gid. Binding happens
   * inside the lambda, so each recomputation binds gid on a newly prepared statement.
   */
  public override fun getSubscriptionSummary(gid: String): LiveData<SubscriptionSummary?> {
    val _sql: String =
        "SELECT `gid`, `title`, `memberName`, `status`, `failedCount`, `createdAt` FROM (SELECT * FROM SubscriptionEntity WHERE gid = ?)"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionEntity"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // gid is the only parameter. Parameter numbering starts at 1, so _argIndex begins there.
        _stmt.bindText(_argIndex, gid)
        val _result: SubscriptionSummary?
        if (_stmt.step()) {
          val _tmp: SubscriptionSummary
          val _tmpGid: String
          _tmpGid = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(2)
          val _tmpStatus: SubscriptionStatus
          _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(3))
          val _tmpFailedCount: Int
          _tmpFailedCount = _stmt.getLong(4).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(5)
          _tmp =
              SubscriptionSummary(_tmpGid,_tmpTitle,_tmpMemberName,_tmpFailedCount,_tmpStatus,_tmpCreatedAt)
          _result = _tmp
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
   * Returns one page of wrappers for the given statuses, newest createdAt first. The SQL has one
   * placeholder per status, then LIMIT and OFFSET. With statuses [ACTIVE, DUE], pageSize 20 and
   * pageOffset 40, the binds are ACTIVE at 1, DUE at 2, 20 at 3 and 40 at 4, and the query returns
   * rows 41 to 60 of the ordered set.
   */
  public override suspend fun getSubscriptions(
    status: List<SubscriptionStatus>,
    pageSize: Int,
    pageOffset: Int,
  ): List<SubscriptionWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM SubscriptionEntity WHERE status IN (")
    val _inputSize: Int = status.size
    // appendPlaceholders writes one ? per status, separated by commas; three statuses give ?,?,?
    // inside the parentheses.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY createdAt DESC LIMIT ")
    _stringBuilder.append("?")
    _stringBuilder.append(" OFFSET ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // Read-only but in a transaction, so the page and its child rows come from one snapshot even
    // if a write lands between the queries.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item in status) {
          val _tmp: String = __SubscriptionStatus_enumToString(_item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        // The LIMIT and OFFSET positions are set from the list size rather than from the loop
        // counter, so they always follow the last status placeholder.
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, pageSize.toLong())
        _argIndex = 2 + _inputSize
        _stmt.bindLong(_argIndex, pageOffset.toLong())
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
        val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
        val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPaymentAccountGid: Int = getColumnIndexOrThrow(_stmt,
            "paymentAccount_gid")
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
        val _columnIndexOfContactPersonPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "contactPerson_phoneNumber")
        val _collectionListInstalments: ArrayMap<String, MutableList<SubscriptionInstalmentEntity>> = ArrayMap()
        val _collectionListProducts: ArrayMap<String, MutableList<SubscriptionProductEntity>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfGid)
          if (!_collectionListInstalments.containsKey(_tmpKey)) {
            _collectionListInstalments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfGid)
          if (!_collectionListProducts.containsKey(_tmpKey_1)) {
            _collectionListProducts.put(_tmpKey_1, mutableListOf())
          }
        }
        // SQLite's reset keeps the bound values, so the second pass runs with the same statuses,
        // limit and offset, and it sees the same page of rows as the first.
        _stmt.reset()
        // Children are loaded only for the gids on this page, so the IN list is at most pageSize
        // long.
        __fetchRelationshipSubscriptionInstalmentEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionInstalmentEntity(_connection,
            _collectionListInstalments)
        __fetchRelationshipSubscriptionProductEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionProductEntity(_connection,
            _collectionListProducts)
        val _result: MutableList<SubscriptionWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubscriptionWrapper
          val _tmpSubscription: SubscriptionEntity
          val _tmpGid: String
          _tmpGid = _stmt.getText(_columnIndexOfGid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpStatus: SubscriptionStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpNoticePeriod: Int
          _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
          val _tmpFailedCount: Int
          _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
          val _tmpLastChargeAt: Long
          _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCanUnsubscribe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
          _tmpCanUnsubscribe = _tmp != 0
          val _tmpCancelled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          _tmpCancelled = _tmp_1 != 0
          val _tmpClientSecret: String?
          if (_stmt.isNull(_columnIndexOfClientSecret)) {
            _tmpClientSecret = null
          } else {
            _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
          }
          val _tmpType: PaymentType
          _tmpType = __PaymentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPaymentAccount: SubscriptionPaymentAccount?
          if (
              _stmt.isNull(_columnIndexOfPaymentAccountGid) &&
              _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
              _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpYear)
          ) {
            _tmpPaymentAccount = null
          } else {
            val _tmpGid_1: String
            _tmpGid_1 = _stmt.getText(_columnIndexOfPaymentAccountGid)
            val _tmpLastDigits: String
            _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
            val _tmpBrand: String
            _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
            val _tmpExpMonth: Int
            _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
            val _tmpExpYear: Int
            _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
            _tmpPaymentAccount =
                SubscriptionPaymentAccount(_tmpGid_1,_tmpLastDigits,_tmpBrand,_tmpExpMonth,_tmpExpYear)
          }
          val _tmpContactPerson: SubscriptionContactPerson?
          if (
              _stmt.isNull(_columnIndexOfContactPersonName) &&
              _stmt.isNull(_columnIndexOfContactPersonEmail) &&
              _stmt.isNull(_columnIndexOfContactPersonPhoneNumber)
          ) {
            _tmpContactPerson = null
          } else {
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfContactPersonName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfContactPersonPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfContactPersonPhoneNumber)
            }
            _tmpContactPerson = SubscriptionContactPerson(_tmpName,_tmpEmail,_tmpPhoneNumber)
          }
          _tmpSubscription =
              SubscriptionEntity(_tmpGid,_tmpTitle,_tmpGroupName,_tmpMemberName,_tmpCurrency,_tmpStatus,_tmpNoticePeriod,_tmpFailedCount,_tmpLastChargeAt,_tmpCreatedAt,_tmpCanUnsubscribe,_tmpCancelled,_tmpClientSecret,_tmpPaymentAccount,_tmpContactPerson,_tmpType)
          val _tmpListInstalmentsCollection: MutableList<SubscriptionInstalmentEntity>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfGid)
          _tmpListInstalmentsCollection = _collectionListInstalments.getValue(_tmpKey_2)
          val _tmpListProductsCollection: MutableList<SubscriptionProductEntity>
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfGid)
          _tmpListProductsCollection = _collectionListProducts.getValue(_tmpKey_3)
          _item = SubscriptionWrapper(_tmpSubscription,_tmpListInstalmentsCollection,_tmpListProductsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts subscriptions whose status is any of the arguments; for example, passing ACTIVE and DUE
   * counts both together. Only SubscriptionEntity is observed.
   */
  public override fun getSubscriptionCountByStatus(vararg status: SubscriptionStatus): LiveData<Int?> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM SubscriptionEntity WHERE status IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionEntity"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The vararg statuses are bound in argument order to placeholders 1 through n, each
        // converted to its stored name.
        for (_item in status) {
          val _tmp: String = __SubscriptionStatus_enumToString(_item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        val _result: Int?
        if (_stmt.step()) {
          val _tmp_1: Int?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            // As in getSubscriptionCount, a single aggregate row is expected, and the Long count
            // is narrowed to Int.
            _tmp_1 = _stmt.getLong(0).toInt()
          }
          _result = _tmp_1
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
   * Lists one subscription's instalments without going through the wrapper path. Only the
   * instalment table is observed, so changes to the parent subscription do not re-run it.
   */
  public override fun getInstalmentsBySubscriptionId(subscriptionGid: String):
      LiveData<List<SubscriptionInstalmentEntity>> {
    val _sql: String = "SELECT * FROM SubscriptionInstalmentEntity WHERE subscriptionGid = ?"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionInstalmentEntity"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, subscriptionGid)
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _columnIndexOfSubscriptionGid: Int = getColumnIndexOrThrow(_stmt, "subscriptionGid")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfOriginalPrice: Int = getColumnIndexOrThrow(_stmt, "originalPrice")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfPaidDate: Int = getColumnIndexOrThrow(_stmt, "paidDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfItemsByteArray: Int = getColumnIndexOrThrow(_stmt, "itemsByteArray")
        // The receipt fields live under the payment_ column prefix. These lookups tie each receipt
        // field to its column by name rather than by position.
        val _columnIndexOfReceiptGid: Int = getColumnIndexOrThrow(_stmt, "payment_gid")
        val _columnIndexOfReceiptSimpleGid: Int = getColumnIndexOrThrow(_stmt, "payment_simpleGid")
        val _columnIndexOfReceiptProvider: Int = getColumnIndexOrThrow(_stmt, "payment_provider")
        val _columnIndexOfReceiptCurrency: Int = getColumnIndexOrThrow(_stmt, "payment_currency")
        val _columnIndexOfReceiptCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "payment_countryCode")
        val _columnIndexOfReceiptTotal: Int = getColumnIndexOrThrow(_stmt, "payment_total")
        val _columnIndexOfReceiptPayerName: Int = getColumnIndexOrThrow(_stmt, "payment_payerName")
        val _columnIndexOfReceiptBehalfOfName: Int = getColumnIndexOrThrow(_stmt,
            "payment_behalfOfName")
        val _columnIndexOfReceiptBehalfOfProfileId: Int = getColumnIndexOrThrow(_stmt,
            "payment_behalfOfProfileId")
        val _columnIndexOfReceiptTimestamp: Int = getColumnIndexOrThrow(_stmt, "payment_timestamp")
        val _columnIndexOfReceiptStatementDescription: Int = getColumnIndexOrThrow(_stmt,
            "payment_statementDescription")
        val _columnIndexOfReceiptPaymentSource: Int = getColumnIndexOrThrow(_stmt,
            "payment_paymentSource")
        val _columnIndexOfReceiptInstalmentNumber: Int = getColumnIndexOrThrow(_stmt,
            "payment_instalmentNumber")
        val _columnIndexOfReceiptNumInstalments: Int = getColumnIndexOrThrow(_stmt,
            "payment_numInstalments")
        val _columnIndexOfReceiptStatus: Int = getColumnIndexOrThrow(_stmt, "payment_status")
        val _result: MutableList<SubscriptionInstalmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubscriptionInstalmentEntity
          val _tmpGid: String
          _tmpGid = _stmt.getText(_columnIndexOfGid)
          val _tmpSubscriptionGid: String
          _tmpSubscriptionGid = _stmt.getText(_columnIndexOfSubscriptionGid)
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
          val _tmpStatus: SubscriptionInstalmentStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus =
                __SubscriptionInstalmentStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          // The receipt is null only when all fifteen payment_ columns are NULL; any single
          // non-NULL column makes the code build a receipt.
          val _tmpReceipt: SubscriptionReceipt?
          if (
              _stmt.isNull(_columnIndexOfReceiptGid) &&
              _stmt.isNull(_columnIndexOfReceiptSimpleGid) &&
              _stmt.isNull(_columnIndexOfReceiptProvider) &&
              _stmt.isNull(_columnIndexOfReceiptCurrency) &&
              _stmt.isNull(_columnIndexOfReceiptCountryCode) &&
              _stmt.isNull(_columnIndexOfReceiptTotal) &&
              _stmt.isNull(_columnIndexOfReceiptPayerName) &&
              _stmt.isNull(_columnIndexOfReceiptBehalfOfName) &&
              _stmt.isNull(_columnIndexOfReceiptBehalfOfProfileId) &&
              _stmt.isNull(_columnIndexOfReceiptTimestamp) &&
              _stmt.isNull(_columnIndexOfReceiptStatementDescription) &&
              _stmt.isNull(_columnIndexOfReceiptPaymentSource) &&
              _stmt.isNull(_columnIndexOfReceiptInstalmentNumber) &&
              _stmt.isNull(_columnIndexOfReceiptNumInstalments) &&
              _stmt.isNull(_columnIndexOfReceiptStatus)
          ) {
            _tmpReceipt = null
          } else {
            val _tmpGid_1: String?
            if (_stmt.isNull(_columnIndexOfReceiptGid)) {
              _tmpGid_1 = null
            } else {
              _tmpGid_1 = _stmt.getText(_columnIndexOfReceiptGid)
            }
            val _tmpSimpleGid: String?
            if (_stmt.isNull(_columnIndexOfReceiptSimpleGid)) {
              _tmpSimpleGid = null
            } else {
              _tmpSimpleGid = _stmt.getText(_columnIndexOfReceiptSimpleGid)
            }
            val _tmpProvider: String?
            if (_stmt.isNull(_columnIndexOfReceiptProvider)) {
              _tmpProvider = null
            } else {
              _tmpProvider = _stmt.getText(_columnIndexOfReceiptProvider)
            }
            val _tmpCurrency: String?
            if (_stmt.isNull(_columnIndexOfReceiptCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _stmt.getText(_columnIndexOfReceiptCurrency)
            }
            val _tmpCountryCode: String?
            if (_stmt.isNull(_columnIndexOfReceiptCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getText(_columnIndexOfReceiptCountryCode)
            }
            val _tmpTotal_1: Long?
            if (_stmt.isNull(_columnIndexOfReceiptTotal)) {
              _tmpTotal_1 = null
            } else {
              _tmpTotal_1 = _stmt.getLong(_columnIndexOfReceiptTotal)
            }
            val _tmpPayerName: String?
            if (_stmt.isNull(_columnIndexOfReceiptPayerName)) {
              _tmpPayerName = null
            } else {
              _tmpPayerName = _stmt.getText(_columnIndexOfReceiptPayerName)
            }
            val _tmpBehalfOfName: String?
            if (_stmt.isNull(_columnIndexOfReceiptBehalfOfName)) {
              _tmpBehalfOfName = null
            } else {
              _tmpBehalfOfName = _stmt.getText(_columnIndexOfReceiptBehalfOfName)
            }
            val _tmpBehalfOfProfileId: String?
            if (_stmt.isNull(_columnIndexOfReceiptBehalfOfProfileId)) {
              _tmpBehalfOfProfileId = null
            } else {
              _tmpBehalfOfProfileId = _stmt.getText(_columnIndexOfReceiptBehalfOfProfileId)
            }
            val _tmpTimestamp: String
            // timestamp is read without an isNull check because the receipt requires it. The
            // adapter always writes it whenever a receipt is present.
            _tmpTimestamp = _stmt.getText(_columnIndexOfReceiptTimestamp)
            val _tmpStatementDescription: String?
            if (_stmt.isNull(_columnIndexOfReceiptStatementDescription)) {
              _tmpStatementDescription = null
            } else {
              _tmpStatementDescription = _stmt.getText(_columnIndexOfReceiptStatementDescription)
            }
            val _tmpPaymentSource: String?
            if (_stmt.isNull(_columnIndexOfReceiptPaymentSource)) {
              _tmpPaymentSource = null
            } else {
              _tmpPaymentSource = _stmt.getText(_columnIndexOfReceiptPaymentSource)
            }
            val _tmpInstalmentNumber: Int
            // The two instalment counters are read as plain Ints, so they need the adapter's
            // non-null write to be meaningful.
            _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfReceiptInstalmentNumber).toInt()
            val _tmpNumInstalments: Int
            _tmpNumInstalments = _stmt.getLong(_columnIndexOfReceiptNumInstalments).toInt()
            val _tmpStatus_1: SubscriptionPaymentStatus?
            if (_stmt.isNull(_columnIndexOfReceiptStatus)) {
              _tmpStatus_1 = null
            } else {
              _tmpStatus_1 =
                  __SubscriptionPaymentStatus_stringToEnum(_stmt.getText(_columnIndexOfReceiptStatus))
            }
            _tmpReceipt =
                SubscriptionReceipt(_tmpGid_1,_tmpSimpleGid,_tmpProvider,_tmpCurrency,_tmpCountryCode,_tmpTotal_1,_tmpPayerName,_tmpBehalfOfName,_tmpBehalfOfProfileId,_tmpTimestamp,_tmpStatementDescription,_tmpPaymentSource,_tmpInstalmentNumber,_tmpNumInstalments,_tmpStatus_1)
          }
          // itemsByteArray is not a constructor argument, so it is assigned after construction,
          // with NULL mapped to null and any blob copied in as bytes.
          _item =
              SubscriptionInstalmentEntity(_tmpGid,_tmpSubscriptionGid,_tmpTotal,_tmpOriginalPrice,_tmpDueDate,_tmpPaidDate,_tmpStatus,_tmpReceipt)
          if (_stmt.isNull(_columnIndexOfItemsByteArray)) {
            _item.itemsByteArray = null
          } else {
            _item.itemsByteArray = _stmt.getBlob(_columnIndexOfItemsByteArray)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists one subscription's products. Only SubscriptionProductEntity is observed, and rows come
   * back in SQLite's order because no ORDER BY is given.
   */
  public override fun getProductsBySubscriptionId(subscriptionGid: String):
      LiveData<List<SubscriptionProductEntity>> {
    val _sql: String = "SELECT * FROM SubscriptionProductEntity WHERE subscriptionGid = ?"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionProductEntity"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, subscriptionGid)
        val _columnIndexOfSubscriptionGid: Int = getColumnIndexOrThrow(_stmt, "subscriptionGid")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndex_id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: MutableList<SubscriptionProductEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubscriptionProductEntity
          val _tmpSubscriptionGid: String
          _tmpSubscriptionGid = _stmt.getText(_columnIndexOfSubscriptionGid)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpOptions: String?
          if (_stmt.isNull(_columnIndexOfOptions)) {
            _tmpOptions = null
          } else {
            _tmpOptions = _stmt.getText(_columnIndexOfOptions)
          }
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          _item =
              SubscriptionProductEntity(_tmpSubscriptionGid,_tmpDescription,_tmpOptions,_tmpQuantity,_tmpAmount)
          // _id is set after construction because the constructor does not take it. This is the
          // key that insertProduct's nullif logic produced.
          _item._id = _stmt.getLong(_columnIndex_id)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Yields one instalment by its gid, or null when none matches. Only the first row is read.
   */
  public override fun getInstalmentById(gid: String): LiveData<SubscriptionInstalmentEntity?> {
    val _sql: String = "SELECT * FROM SubscriptionInstalmentEntity WHERE gid = ?"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionInstalmentEntity"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, gid)
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _columnIndexOfSubscriptionGid: Int = getColumnIndexOrThrow(_stmt, "subscriptionGid")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfOriginalPrice: Int = getColumnIndexOrThrow(_stmt, "originalPrice")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfPaidDate: Int = getColumnIndexOrThrow(_stmt, "paidDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfItemsByteArray: Int = getColumnIndexOrThrow(_stmt, "itemsByteArray")
        val _columnIndexOfReceiptGid: Int = getColumnIndexOrThrow(_stmt, "payment_gid")
        val _columnIndexOfReceiptSimpleGid: Int = getColumnIndexOrThrow(_stmt, "payment_simpleGid")
        val _columnIndexOfReceiptProvider: Int = getColumnIndexOrThrow(_stmt, "payment_provider")
        val _columnIndexOfReceiptCurrency: Int = getColumnIndexOrThrow(_stmt, "payment_currency")
        val _columnIndexOfReceiptCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "payment_countryCode")
        val _columnIndexOfReceiptTotal: Int = getColumnIndexOrThrow(_stmt, "payment_total")
        val _columnIndexOfReceiptPayerName: Int = getColumnIndexOrThrow(_stmt, "payment_payerName")
        val _columnIndexOfReceiptBehalfOfName: Int = getColumnIndexOrThrow(_stmt,
            "payment_behalfOfName")
        val _columnIndexOfReceiptBehalfOfProfileId: Int = getColumnIndexOrThrow(_stmt,
            "payment_behalfOfProfileId")
        val _columnIndexOfReceiptTimestamp: Int = getColumnIndexOrThrow(_stmt, "payment_timestamp")
        val _columnIndexOfReceiptStatementDescription: Int = getColumnIndexOrThrow(_stmt,
            "payment_statementDescription")
        val _columnIndexOfReceiptPaymentSource: Int = getColumnIndexOrThrow(_stmt,
            "payment_paymentSource")
        val _columnIndexOfReceiptInstalmentNumber: Int = getColumnIndexOrThrow(_stmt,
            "payment_instalmentNumber")
        val _columnIndexOfReceiptNumInstalments: Int = getColumnIndexOrThrow(_stmt,
            "payment_numInstalments")
        val _columnIndexOfReceiptStatus: Int = getColumnIndexOrThrow(_stmt, "payment_status")
        // A miss yields null rather than an exception, so observers see null until the instalment
        // is inserted.
        val _result: SubscriptionInstalmentEntity?
        if (_stmt.step()) {
          val _tmp: SubscriptionInstalmentEntity
          val _tmpGid_1: String
          _tmpGid_1 = _stmt.getText(_columnIndexOfGid)
          val _tmpSubscriptionGid: String
          _tmpSubscriptionGid = _stmt.getText(_columnIndexOfSubscriptionGid)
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
          val _tmpStatus: SubscriptionInstalmentStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus =
                __SubscriptionInstalmentStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpReceipt: SubscriptionReceipt?
          if (
              _stmt.isNull(_columnIndexOfReceiptGid) &&
              _stmt.isNull(_columnIndexOfReceiptSimpleGid) &&
              _stmt.isNull(_columnIndexOfReceiptProvider) &&
              _stmt.isNull(_columnIndexOfReceiptCurrency) &&
              _stmt.isNull(_columnIndexOfReceiptCountryCode) &&
              _stmt.isNull(_columnIndexOfReceiptTotal) &&
              _stmt.isNull(_columnIndexOfReceiptPayerName) &&
              _stmt.isNull(_columnIndexOfReceiptBehalfOfName) &&
              _stmt.isNull(_columnIndexOfReceiptBehalfOfProfileId) &&
              _stmt.isNull(_columnIndexOfReceiptTimestamp) &&
              _stmt.isNull(_columnIndexOfReceiptStatementDescription) &&
              _stmt.isNull(_columnIndexOfReceiptPaymentSource) &&
              _stmt.isNull(_columnIndexOfReceiptInstalmentNumber) &&
              _stmt.isNull(_columnIndexOfReceiptNumInstalments) &&
              _stmt.isNull(_columnIndexOfReceiptStatus)
          ) {
            _tmpReceipt = null
          } else {
            val _tmpGid_2: String?
            if (_stmt.isNull(_columnIndexOfReceiptGid)) {
              _tmpGid_2 = null
            } else {
              _tmpGid_2 = _stmt.getText(_columnIndexOfReceiptGid)
            }
            val _tmpSimpleGid: String?
            if (_stmt.isNull(_columnIndexOfReceiptSimpleGid)) {
              _tmpSimpleGid = null
            } else {
              _tmpSimpleGid = _stmt.getText(_columnIndexOfReceiptSimpleGid)
            }
            val _tmpProvider: String?
            if (_stmt.isNull(_columnIndexOfReceiptProvider)) {
              _tmpProvider = null
            } else {
              _tmpProvider = _stmt.getText(_columnIndexOfReceiptProvider)
            }
            val _tmpCurrency: String?
            if (_stmt.isNull(_columnIndexOfReceiptCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _stmt.getText(_columnIndexOfReceiptCurrency)
            }
            val _tmpCountryCode: String?
            if (_stmt.isNull(_columnIndexOfReceiptCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getText(_columnIndexOfReceiptCountryCode)
            }
            val _tmpTotal_1: Long?
            if (_stmt.isNull(_columnIndexOfReceiptTotal)) {
              _tmpTotal_1 = null
            } else {
              _tmpTotal_1 = _stmt.getLong(_columnIndexOfReceiptTotal)
            }
            val _tmpPayerName: String?
            if (_stmt.isNull(_columnIndexOfReceiptPayerName)) {
              _tmpPayerName = null
            } else {
              _tmpPayerName = _stmt.getText(_columnIndexOfReceiptPayerName)
            }
            val _tmpBehalfOfName: String?
            if (_stmt.isNull(_columnIndexOfReceiptBehalfOfName)) {
              _tmpBehalfOfName = null
            } else {
              _tmpBehalfOfName = _stmt.getText(_columnIndexOfReceiptBehalfOfName)
            }
            val _tmpBehalfOfProfileId: String?
            if (_stmt.isNull(_columnIndexOfReceiptBehalfOfProfileId)) {
              _tmpBehalfOfProfileId = null
            } else {
              _tmpBehalfOfProfileId = _stmt.getText(_columnIndexOfReceiptBehalfOfProfileId)
            }
            val _tmpTimestamp: String
            _tmpTimestamp = _stmt.getText(_columnIndexOfReceiptTimestamp)
            val _tmpStatementDescription: String?
            if (_stmt.isNull(_columnIndexOfReceiptStatementDescription)) {
              _tmpStatementDescription = null
            } else {
              _tmpStatementDescription = _stmt.getText(_columnIndexOfReceiptStatementDescription)
            }
            val _tmpPaymentSource: String?
            if (_stmt.isNull(_columnIndexOfReceiptPaymentSource)) {
              _tmpPaymentSource = null
            } else {
              _tmpPaymentSource = _stmt.getText(_columnIndexOfReceiptPaymentSource)
            }
            val _tmpInstalmentNumber: Int
            _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfReceiptInstalmentNumber).toInt()
            val _tmpNumInstalments: Int
            _tmpNumInstalments = _stmt.getLong(_columnIndexOfReceiptNumInstalments).toInt()
            val _tmpStatus_1: SubscriptionPaymentStatus?
            if (_stmt.isNull(_columnIndexOfReceiptStatus)) {
              _tmpStatus_1 = null
            } else {
              _tmpStatus_1 =
                  __SubscriptionPaymentStatus_stringToEnum(_stmt.getText(_columnIndexOfReceiptStatus))
            }
            _tmpReceipt =
                SubscriptionReceipt(_tmpGid_2,_tmpSimpleGid,_tmpProvider,_tmpCurrency,_tmpCountryCode,_tmpTotal_1,_tmpPayerName,_tmpBehalfOfName,_tmpBehalfOfProfileId,_tmpTimestamp,_tmpStatementDescription,_tmpPaymentSource,_tmpInstalmentNumber,_tmpNumInstalments,_tmpStatus_1)
          }
          _tmp =
              SubscriptionInstalmentEntity(_tmpGid_1,_tmpSubscriptionGid,_tmpTotal,_tmpOriginalPrice,_tmpDueDate,_tmpPaidDate,_tmpStatus,_tmpReceipt)
          if (_stmt.isNull(_columnIndexOfItemsByteArray)) {
            _tmp.itemsByteArray = null
          } else {
            _tmp.itemsByteArray = _stmt.getBlob(_columnIndexOfItemsByteArray)
          }
          _result = _tmp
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
   * Feeds Paging with wrappers for the given statuses, newest first. The query carries no LIMIT;
   * LimitOffsetPagingSource derives per-page queries from it and invalidates itself when any of
   * the three listed tables changes.
   */
  public override fun getSubscriptionPagingSource(status: List<SubscriptionStatus>):
      PagingSource<Int, SubscriptionWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM SubscriptionEntity WHERE status IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY createdAt DESC")
    val _sql: String = _stringBuilder.toString()
    // The binding lambda captures the status list and binds its names at positions 1 to n. It is
    // stored with the query so that every page query derived from it can apply the same values.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      for (_item in status) {
        _stmt.bindText(_argIndex, __SubscriptionStatus_enumToString(_item))
        _argIndex++
      }
    }
    // The subclass supplies only convertRows; running the queries and tracking invalidation stay
    // with the library base class.
    return object : LimitOffsetPagingSource<SubscriptionWrapper>(_rawQuery, __db, "SubscriptionInstalmentEntity", "SubscriptionProductEntity", "SubscriptionEntity") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<SubscriptionWrapper> = performSuspending(__db, true, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The status values captured in _rawQuery are applied to the page statement before any
        // column lookup or stepping.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
          val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
          val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
          val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
          val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
          val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
          val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
          val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfPaymentAccountGid: Int = getColumnIndexOrThrow(_stmt,
              "paymentAccount_gid")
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
          val _columnIndexOfContactPersonPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
              "contactPerson_phoneNumber")
          val _collectionListInstalments: ArrayMap<String, MutableList<SubscriptionInstalmentEntity>> = ArrayMap()
          val _collectionListProducts: ArrayMap<String, MutableList<SubscriptionProductEntity>> = ArrayMap()
          // The same two-pass assembly as getAllSubscriptions, limited to the rows of the current
          // page.
          while (_stmt.step()) {
            val _tmpKey: String = _stmt.getText(_columnIndexOfGid)
            if (!_collectionListInstalments.containsKey(_tmpKey)) {
              _collectionListInstalments.put(_tmpKey, mutableListOf())
            }
            val _tmpKey_1: String = _stmt.getText(_columnIndexOfGid)
            if (!_collectionListProducts.containsKey(_tmpKey_1)) {
              _collectionListProducts.put(_tmpKey_1, mutableListOf())
            }
          }
          _stmt.reset()
          __fetchRelationshipSubscriptionInstalmentEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionInstalmentEntity(_connection,
              _collectionListInstalments)
          __fetchRelationshipSubscriptionProductEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionProductEntity(_connection,
              _collectionListProducts)
          val _result: MutableList<SubscriptionWrapper> = mutableListOf()
          while (_stmt.step()) {
            val _item: SubscriptionWrapper
            val _tmpSubscription: SubscriptionEntity
            val _tmpGid: String
            _tmpGid = _stmt.getText(_columnIndexOfGid)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpGroupName: String
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
            val _tmpMemberName: String
            _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
            val _tmpCurrency: String
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
            val _tmpStatus: SubscriptionStatus?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
            }
            val _tmpNoticePeriod: Int
            _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
            val _tmpFailedCount: Int
            _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
            val _tmpLastChargeAt: Long
            _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpCanUnsubscribe: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
            _tmpCanUnsubscribe = _tmp != 0
            val _tmpCancelled: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfCancelled).toInt()
            _tmpCancelled = _tmp_1 != 0
            val _tmpClientSecret: String?
            if (_stmt.isNull(_columnIndexOfClientSecret)) {
              _tmpClientSecret = null
            } else {
              _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
            }
            val _tmpType: PaymentType
            _tmpType = __PaymentType_stringToEnum(_stmt.getText(_columnIndexOfType))
            val _tmpPaymentAccount: SubscriptionPaymentAccount?
            if (
                _stmt.isNull(_columnIndexOfPaymentAccountGid) &&
                _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
                _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
                _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
                _stmt.isNull(_columnIndexOfPaymentAccountExpYear)
            ) {
              _tmpPaymentAccount = null
            } else {
              val _tmpGid_1: String
              _tmpGid_1 = _stmt.getText(_columnIndexOfPaymentAccountGid)
              val _tmpLastDigits: String
              _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
              val _tmpBrand: String
              _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
              val _tmpExpMonth: Int
              _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
              val _tmpExpYear: Int
              _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
              _tmpPaymentAccount =
                  SubscriptionPaymentAccount(_tmpGid_1,_tmpLastDigits,_tmpBrand,_tmpExpMonth,_tmpExpYear)
            }
            val _tmpContactPerson: SubscriptionContactPerson?
            if (
                _stmt.isNull(_columnIndexOfContactPersonName) &&
                _stmt.isNull(_columnIndexOfContactPersonEmail) &&
                _stmt.isNull(_columnIndexOfContactPersonPhoneNumber)
            ) {
              _tmpContactPerson = null
            } else {
              val _tmpName: String?
              if (_stmt.isNull(_columnIndexOfContactPersonName)) {
                _tmpName = null
              } else {
                _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
              }
              val _tmpEmail: String?
              if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
                _tmpEmail = null
              } else {
                _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
              }
              val _tmpPhoneNumber: String?
              if (_stmt.isNull(_columnIndexOfContactPersonPhoneNumber)) {
                _tmpPhoneNumber = null
              } else {
                _tmpPhoneNumber = _stmt.getText(_columnIndexOfContactPersonPhoneNumber)
              }
              _tmpContactPerson = SubscriptionContactPerson(_tmpName,_tmpEmail,_tmpPhoneNumber)
            }
            _tmpSubscription =
                SubscriptionEntity(_tmpGid,_tmpTitle,_tmpGroupName,_tmpMemberName,_tmpCurrency,_tmpStatus,_tmpNoticePeriod,_tmpFailedCount,_tmpLastChargeAt,_tmpCreatedAt,_tmpCanUnsubscribe,_tmpCancelled,_tmpClientSecret,_tmpPaymentAccount,_tmpContactPerson,_tmpType)
            val _tmpListInstalmentsCollection: MutableList<SubscriptionInstalmentEntity>
            val _tmpKey_2: String = _stmt.getText(_columnIndexOfGid)
            _tmpListInstalmentsCollection = _collectionListInstalments.getValue(_tmpKey_2)
            val _tmpListProductsCollection: MutableList<SubscriptionProductEntity>
            val _tmpKey_3: String = _stmt.getText(_columnIndexOfGid)
            _tmpListProductsCollection = _collectionListProducts.getValue(_tmpKey_3)
            _item = SubscriptionWrapper(_tmpSubscription,_tmpListInstalmentsCollection,_tmpListProductsCollection)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Counts instalments whose embedded receipt carries the given gid in payment_gid. It runs
   * read-only with no transaction, and the else branch gives 0 if no row comes back.
   */
  public override suspend fun getSubscriptionPaymentCount(gid: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM SubscriptionInstalmentEntity WHERE payment_gid = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, gid)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads only the subscription row, without instalments or products. Because only
   * SubscriptionEntity is observed, child-table writes do not re-run it.
   */
  public override fun getSimpleSubscriptionById(gid: String): LiveData<SubscriptionEntity?> {
    val _sql: String = "SELECT * FROM SubscriptionEntity WHERE gid = ?"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionEntity"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, gid)
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
        val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
        val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPaymentAccountGid: Int = getColumnIndexOrThrow(_stmt,
            "paymentAccount_gid")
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
        val _columnIndexOfContactPersonPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "contactPerson_phoneNumber")
        // Only the first row is read; a gid with no row yields null.
        val _result: SubscriptionEntity?
        if (_stmt.step()) {
          val _tmp: SubscriptionEntity
          val _tmpGid_1: String
          _tmpGid_1 = _stmt.getText(_columnIndexOfGid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpStatus: SubscriptionStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpNoticePeriod: Int
          _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
          val _tmpFailedCount: Int
          _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
          val _tmpLastChargeAt: Long
          _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCanUnsubscribe: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
          _tmpCanUnsubscribe = _tmp_1 != 0
          val _tmpCancelled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          _tmpCancelled = _tmp_2 != 0
          val _tmpClientSecret: String?
          if (_stmt.isNull(_columnIndexOfClientSecret)) {
            _tmpClientSecret = null
          } else {
            _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
          }
          val _tmpType: PaymentType
          _tmpType = __PaymentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPaymentAccount: SubscriptionPaymentAccount?
          if (
              _stmt.isNull(_columnIndexOfPaymentAccountGid) &&
              _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
              _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpYear)
          ) {
            _tmpPaymentAccount = null
          } else {
            val _tmpGid_2: String
            _tmpGid_2 = _stmt.getText(_columnIndexOfPaymentAccountGid)
            val _tmpLastDigits: String
            _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
            val _tmpBrand: String
            _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
            val _tmpExpMonth: Int
            _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
            val _tmpExpYear: Int
            _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
            _tmpPaymentAccount =
                SubscriptionPaymentAccount(_tmpGid_2,_tmpLastDigits,_tmpBrand,_tmpExpMonth,_tmpExpYear)
          }
          val _tmpContactPerson: SubscriptionContactPerson?
          if (
              _stmt.isNull(_columnIndexOfContactPersonName) &&
              _stmt.isNull(_columnIndexOfContactPersonEmail) &&
              _stmt.isNull(_columnIndexOfContactPersonPhoneNumber)
          ) {
            _tmpContactPerson = null
          } else {
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfContactPersonName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfContactPersonPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfContactPersonPhoneNumber)
            }
            _tmpContactPerson = SubscriptionContactPerson(_tmpName,_tmpEmail,_tmpPhoneNumber)
          }
          _tmp =
              SubscriptionEntity(_tmpGid_1,_tmpTitle,_tmpGroupName,_tmpMemberName,_tmpCurrency,_tmpStatus,_tmpNoticePeriod,_tmpFailedCount,_tmpLastChargeAt,_tmpCreatedAt,_tmpCanUnsubscribe,_tmpCancelled,_tmpClientSecret,_tmpPaymentAccount,_tmpContactPerson,_tmpType)
          _result = _tmp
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
   * A one-shot suspend read of the same row as getSimpleSubscriptionById. It runs read-only
   * without a transaction and returns null when the gid is absent.
   */
  public override suspend fun getSimpleSubscriptionSync(gid: String): SubscriptionEntity? {
    val _sql: String = "SELECT * FROM SubscriptionEntity WHERE gid = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, gid)
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
        val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
        val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPaymentAccountGid: Int = getColumnIndexOrThrow(_stmt,
            "paymentAccount_gid")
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
        val _columnIndexOfContactPersonPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "contactPerson_phoneNumber")
        val _result: SubscriptionEntity?
        if (_stmt.step()) {
          val _tmp: SubscriptionEntity
          val _tmpGid_1: String
          _tmpGid_1 = _stmt.getText(_columnIndexOfGid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpStatus: SubscriptionStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpNoticePeriod: Int
          _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
          val _tmpFailedCount: Int
          _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
          val _tmpLastChargeAt: Long
          _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCanUnsubscribe: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
          _tmpCanUnsubscribe = _tmp_1 != 0
          val _tmpCancelled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          _tmpCancelled = _tmp_2 != 0
          val _tmpClientSecret: String?
          if (_stmt.isNull(_columnIndexOfClientSecret)) {
            _tmpClientSecret = null
          } else {
            _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
          }
          val _tmpType: PaymentType
          _tmpType = __PaymentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPaymentAccount: SubscriptionPaymentAccount?
          if (
              _stmt.isNull(_columnIndexOfPaymentAccountGid) &&
              _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
              _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpYear)
          ) {
            _tmpPaymentAccount = null
          } else {
            val _tmpGid_2: String
            _tmpGid_2 = _stmt.getText(_columnIndexOfPaymentAccountGid)
            val _tmpLastDigits: String
            _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
            val _tmpBrand: String
            _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
            val _tmpExpMonth: Int
            _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
            val _tmpExpYear: Int
            _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
            _tmpPaymentAccount =
                SubscriptionPaymentAccount(_tmpGid_2,_tmpLastDigits,_tmpBrand,_tmpExpMonth,_tmpExpYear)
          }
          val _tmpContactPerson: SubscriptionContactPerson?
          if (
              _stmt.isNull(_columnIndexOfContactPersonName) &&
              _stmt.isNull(_columnIndexOfContactPersonEmail) &&
              _stmt.isNull(_columnIndexOfContactPersonPhoneNumber)
          ) {
            _tmpContactPerson = null
          } else {
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfContactPersonName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfContactPersonPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfContactPersonPhoneNumber)
            }
            _tmpContactPerson = SubscriptionContactPerson(_tmpName,_tmpEmail,_tmpPhoneNumber)
          }
          _tmp =
              SubscriptionEntity(_tmpGid_1,_tmpTitle,_tmpGroupName,_tmpMemberName,_tmpCurrency,_tmpStatus,_tmpNoticePeriod,_tmpFailedCount,_tmpLastChargeAt,_tmpCreatedAt,_tmpCanUnsubscribe,_tmpCancelled,_tmpClientSecret,_tmpPaymentAccount,_tmpContactPerson,_tmpType)
          _result = _tmp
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
   * Builds one wrapper by the same two-pass path as the list readers, even though at most one gid
   * is collected. Observing all three tables makes child changes refresh it, and a missing gid
   * yields null.
   */
  public override fun getSubscriptionById(gid: String): LiveData<SubscriptionWrapper?> {
    val _sql: String = "SELECT * FROM SubscriptionEntity WHERE gid = ?"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("SubscriptionInstalmentEntity", "SubscriptionProductEntity",
          "SubscriptionEntity"),
      inTransaction = true
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, gid)
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
        val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
        val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPaymentAccountGid: Int = getColumnIndexOrThrow(_stmt,
            "paymentAccount_gid")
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
        val _columnIndexOfContactPersonPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "contactPerson_phoneNumber")
        val _collectionListInstalments: ArrayMap<String, MutableList<SubscriptionInstalmentEntity>> = ArrayMap()
        val _collectionListProducts: ArrayMap<String, MutableList<SubscriptionProductEntity>> = ArrayMap()
        // The first pass records the single gid, if present, so that its instalments and products
        // load before the wrapper is built.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfGid)
          if (!_collectionListInstalments.containsKey(_tmpKey)) {
            _collectionListInstalments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfGid)
          if (!_collectionListProducts.containsKey(_tmpKey_1)) {
            _collectionListProducts.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipSubscriptionInstalmentEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionInstalmentEntity(_connection,
            _collectionListInstalments)
        __fetchRelationshipSubscriptionProductEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionProductEntity(_connection,
            _collectionListProducts)
        val _result: SubscriptionWrapper?
        if (_stmt.step()) {
          val _tmp: SubscriptionWrapper
          val _tmpSubscription: SubscriptionEntity
          val _tmpGid_1: String
          _tmpGid_1 = _stmt.getText(_columnIndexOfGid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpStatus: SubscriptionStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpNoticePeriod: Int
          _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
          val _tmpFailedCount: Int
          _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
          val _tmpLastChargeAt: Long
          _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCanUnsubscribe: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
          _tmpCanUnsubscribe = _tmp_1 != 0
          val _tmpCancelled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          _tmpCancelled = _tmp_2 != 0
          val _tmpClientSecret: String?
          if (_stmt.isNull(_columnIndexOfClientSecret)) {
            _tmpClientSecret = null
          } else {
            _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
          }
          val _tmpType: PaymentType
          _tmpType = __PaymentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPaymentAccount: SubscriptionPaymentAccount?
          if (
              _stmt.isNull(_columnIndexOfPaymentAccountGid) &&
              _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
              _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpYear)
          ) {
            _tmpPaymentAccount = null
          } else {
            val _tmpGid_2: String
            _tmpGid_2 = _stmt.getText(_columnIndexOfPaymentAccountGid)
            val _tmpLastDigits: String
            _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
            val _tmpBrand: String
            _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
            val _tmpExpMonth: Int
            _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
            val _tmpExpYear: Int
            _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
            _tmpPaymentAccount =
                SubscriptionPaymentAccount(_tmpGid_2,_tmpLastDigits,_tmpBrand,_tmpExpMonth,_tmpExpYear)
          }
          val _tmpContactPerson: SubscriptionContactPerson?
          if (
              _stmt.isNull(_columnIndexOfContactPersonName) &&
              _stmt.isNull(_columnIndexOfContactPersonEmail) &&
              _stmt.isNull(_columnIndexOfContactPersonPhoneNumber)
          ) {
            _tmpContactPerson = null
          } else {
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfContactPersonName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfContactPersonPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfContactPersonPhoneNumber)
            }
            _tmpContactPerson = SubscriptionContactPerson(_tmpName,_tmpEmail,_tmpPhoneNumber)
          }
          _tmpSubscription =
              SubscriptionEntity(_tmpGid_1,_tmpTitle,_tmpGroupName,_tmpMemberName,_tmpCurrency,_tmpStatus,_tmpNoticePeriod,_tmpFailedCount,_tmpLastChargeAt,_tmpCreatedAt,_tmpCanUnsubscribe,_tmpCancelled,_tmpClientSecret,_tmpPaymentAccount,_tmpContactPerson,_tmpType)
          val _tmpListInstalmentsCollection: MutableList<SubscriptionInstalmentEntity>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfGid)
          _tmpListInstalmentsCollection = _collectionListInstalments.getValue(_tmpKey_2)
          val _tmpListProductsCollection: MutableList<SubscriptionProductEntity>
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfGid)
          _tmpListProductsCollection = _collectionListProducts.getValue(_tmpKey_3)
          _tmp =
              SubscriptionWrapper(_tmpSubscription,_tmpListInstalmentsCollection,_tmpListProductsCollection)
          _result = _tmp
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
   * EXISTS yields exactly one row holding 1 or 0, so the result is true only when a subscription
   * with this gid is stored.
   */
  public override suspend fun exists(gid: String): Boolean {
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM SubscriptionEntity WHERE gid = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, gid)
        val _result: Boolean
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
  }

  /**
   * Blocks the calling thread until the wrappers are built. Results follow SQLite's row order, not
   * the order of gids; unknown gids yield nothing, and a gid listed twice still yields one
   * wrapper.
   */
  public override fun syncGetSubscriptions(gids: List<String>): List<SubscriptionWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM SubscriptionEntity WHERE gid IN (")
    val _inputSize: Int = gids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // performBlocking with read-only and transaction both true gives the blocking path the same
    // consistent snapshot as the suspend readers.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each gid is bound as text to its own placeholder, 1 through n, in list order.
        for (_item in gids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
        val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
        val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPaymentAccountGid: Int = getColumnIndexOrThrow(_stmt,
            "paymentAccount_gid")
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
        val _columnIndexOfContactPersonPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "contactPerson_phoneNumber")
        val _collectionListInstalments: ArrayMap<String, MutableList<SubscriptionInstalmentEntity>> = ArrayMap()
        val _collectionListProducts: ArrayMap<String, MutableList<SubscriptionProductEntity>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfGid)
          if (!_collectionListInstalments.containsKey(_tmpKey)) {
            _collectionListInstalments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfGid)
          if (!_collectionListProducts.containsKey(_tmpKey_1)) {
            _collectionListProducts.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipSubscriptionInstalmentEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionInstalmentEntity(_connection,
            _collectionListInstalments)
        __fetchRelationshipSubscriptionProductEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionProductEntity(_connection,
            _collectionListProducts)
        val _result: MutableList<SubscriptionWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubscriptionWrapper
          val _tmpSubscription: SubscriptionEntity
          val _tmpGid: String
          _tmpGid = _stmt.getText(_columnIndexOfGid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpMemberName: String
          _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpStatus: SubscriptionStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __SubscriptionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpNoticePeriod: Int
          _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
          val _tmpFailedCount: Int
          _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
          val _tmpLastChargeAt: Long
          _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCanUnsubscribe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
          _tmpCanUnsubscribe = _tmp != 0
          val _tmpCancelled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          _tmpCancelled = _tmp_1 != 0
          val _tmpClientSecret: String?
          if (_stmt.isNull(_columnIndexOfClientSecret)) {
            _tmpClientSecret = null
          } else {
            _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
          }
          val _tmpType: PaymentType
          _tmpType = __PaymentType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPaymentAccount: SubscriptionPaymentAccount?
          if (
              _stmt.isNull(_columnIndexOfPaymentAccountGid) &&
              _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
              _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
              _stmt.isNull(_columnIndexOfPaymentAccountExpYear)
          ) {
            _tmpPaymentAccount = null
          } else {
            val _tmpGid_1: String
            _tmpGid_1 = _stmt.getText(_columnIndexOfPaymentAccountGid)
            val _tmpLastDigits: String
            _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
            val _tmpBrand: String
            _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
            val _tmpExpMonth: Int
            _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
            val _tmpExpYear: Int
            _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
            _tmpPaymentAccount =
                SubscriptionPaymentAccount(_tmpGid_1,_tmpLastDigits,_tmpBrand,_tmpExpMonth,_tmpExpYear)
          }
          val _tmpContactPerson: SubscriptionContactPerson?
          if (
              _stmt.isNull(_columnIndexOfContactPersonName) &&
              _stmt.isNull(_columnIndexOfContactPersonEmail) &&
              _stmt.isNull(_columnIndexOfContactPersonPhoneNumber)
          ) {
            _tmpContactPerson = null
          } else {
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfContactPersonName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
            }
            val _tmpPhoneNumber: String?
            if (_stmt.isNull(_columnIndexOfContactPersonPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfContactPersonPhoneNumber)
            }
            _tmpContactPerson = SubscriptionContactPerson(_tmpName,_tmpEmail,_tmpPhoneNumber)
          }
          _tmpSubscription =
              SubscriptionEntity(_tmpGid,_tmpTitle,_tmpGroupName,_tmpMemberName,_tmpCurrency,_tmpStatus,_tmpNoticePeriod,_tmpFailedCount,_tmpLastChargeAt,_tmpCreatedAt,_tmpCanUnsubscribe,_tmpCancelled,_tmpClientSecret,_tmpPaymentAccount,_tmpContactPerson,_tmpType)
          val _tmpListInstalmentsCollection: MutableList<SubscriptionInstalmentEntity>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfGid)
          _tmpListInstalmentsCollection = _collectionListInstalments.getValue(_tmpKey_2)
          val _tmpListProductsCollection: MutableList<SubscriptionProductEntity>
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfGid)
          _tmpListProductsCollection = _collectionListProducts.getValue(_tmpKey_3)
          _item = SubscriptionWrapper(_tmpSubscription,_tmpListInstalmentsCollection,_tmpListProductsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the subscription row only. This statement issues no delete against the instalment or
   * product tables, which have their own delete methods.
   */
  public override suspend fun deleteSubscriptionById(gid: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SubscriptionEntity WHERE gid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, gid)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The blocking counterpart of suspendDeleteAllSubscriptions. It empties SubscriptionEntity in
   * one write transaction on the caller's thread.
   */
  public override fun deleteAllSubscriptions() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM SubscriptionEntity"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspending version of deleteAllSubscriptions, with the same single statement and transaction.
   */
  public override suspend fun suspendDeleteAllSubscriptions(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SubscriptionEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the instalment table regardless of which subscription each row belongs to.
   */
  public override suspend fun deleteAllInstalment(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SubscriptionInstalmentEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the product table in one write transaction.
   */
  public override suspend fun deleteAllProducts(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SubscriptionProductEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every instalment belonging to any of the given subscription gids. One placeholder is
   * written per gid; for example, two gids give IN (?,?) with the gids bound at 1 and 2.
   */
  public override suspend fun deleteAllInstalmentBySubscriptionGid(gid: Array<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM SubscriptionInstalmentEntity WHERE subscriptionGid IN (")
    val _inputSize: Int = gid.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item in gid) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE; it returns no rows, so the result of step is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as deleteAllInstalmentBySubscriptionGid, aimed at the product table.
   */
  public override suspend fun deleteAllProductsBySubscriptionGid(gid: Array<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM SubscriptionProductEntity WHERE subscriptionGid IN (")
    val _inputSize: Int = gid.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item in gid) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns how many rows the update changed. Entities whose gid matches no row add nothing, so
   * updating three entities of which one is unknown returns 2.
   */
  public override suspend fun updateSubscription(s: Array<SubscriptionEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple runs the update adapter once per entity inside this transaction and returns
    // the total of the rows each run changed.
    _result += __updateAdapterOfSubscriptionEntity.handleMultiple(_connection, s)
    _result
  }

  /**
   * Runs the interface's own saveSubscription body inside one transaction, so the database work it
   * does on this database is committed or rolled back as a whole.
   */
  public override suspend fun saveSubscription(vararg s: SubscriptionEntity): Unit = performInTransactionSuspending(__db) {
    super@RoomSubscriptionDao_Impl.saveSubscription(*s)
  }

  /**
   * Fills each list in the map with the instalments whose subscriptionGid equals that list's key.
   * Callers pass the maps built in their first pass and read the lists afterwards.
   */
  private
      fun __fetchRelationshipSubscriptionInstalmentEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionInstalmentEntity(_connection:
      SQLiteConnection,
      _map: ArrayMap<String, MutableList<SubscriptionInstalmentEntity>>) {
    val _keySet: Set<String> = _map.keys
    // An empty map means the parent query returned no rows. Returning here avoids preparing a
    // statement with an empty IN list.
    if (_keySet.isEmpty()) {
      return
    }
    // Stay under SQLite's bound-variable limit by fetching in chunks.
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps and calls this method on each one,
      // so every recursive call stays at or below the threshold checked above.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipSubscriptionInstalmentEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionInstalmentEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column list is spelled out instead of using SELECT *, so column positions are fixed and
    // the indices below can be constants.
    _stringBuilder.append("SELECT `gid`,`subscriptionGid`,`total`,`originalPrice`,`dueDate`,`paidDate`,`status`,`itemsByteArray`,`payment_gid`,`payment_simpleGid`,`payment_provider`,`payment_currency`,`payment_countryCode`,`payment_total`,`payment_payerName`,`payment_behalfOfName`,`payment_behalfOfProfileId`,`payment_timestamp`,`payment_statementDescription`,`payment_paymentSource`,`payment_instalmentNumber`,`payment_numInstalments`,`payment_status` FROM `SubscriptionInstalmentEntity` WHERE `subscriptionGid` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Every key is bound as text in the map's iteration order; the number of placeholders equals
    // the key count.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subscriptionGid")
      // getColumnIndex returns -1 when the column is absent from the result. Returning then leaves
      // every list as it is, and the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions mirror the SELECT list above, counted from 0: gid is 0, itemsByteArray 7,
      // and payment_status 22. Reordering that list requires updating every index here.
      val _columnIndexOfItemsByteArray: Int = 7
      val _columnIndexOfSubscriptionGid: Int = 1
      val _columnIndexOfGid: Int = 0
      val _columnIndexOfTotal: Int = 2
      val _columnIndexOfOriginalPrice: Int = 3
      val _columnIndexOfDueDate: Int = 4
      val _columnIndexOfPaidDate: Int = 5
      val _columnIndexOfStatus: Int = 6
      val _columnIndexOfReceiptGid: Int = 8
      val _columnIndexOfReceiptSimpleGid: Int = 9
      val _columnIndexOfReceiptProvider: Int = 10
      val _columnIndexOfReceiptCurrency: Int = 11
      val _columnIndexOfReceiptCountryCode: Int = 12
      val _columnIndexOfReceiptTotal: Int = 13
      val _columnIndexOfReceiptPayerName: Int = 14
      val _columnIndexOfReceiptBehalfOfName: Int = 15
      val _columnIndexOfReceiptBehalfOfProfileId: Int = 16
      val _columnIndexOfReceiptTimestamp: Int = 17
      val _columnIndexOfReceiptStatementDescription: Int = 18
      val _columnIndexOfReceiptPaymentSource: Int = 19
      val _columnIndexOfReceiptInstalmentNumber: Int = 20
      val _columnIndexOfReceiptNumInstalments: Int = 21
      val _columnIndexOfReceiptStatus: Int = 22
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row is added only if its key has a list. Keys come from the bound gids, so in practice
        // every returned row finds one.
        val _tmpRelation: MutableList<SubscriptionInstalmentEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: SubscriptionInstalmentEntity
          val _tmpGid: String
          _tmpGid = _stmt.getText(_columnIndexOfGid)
          val _tmpSubscriptionGid: String
          _tmpSubscriptionGid = _stmt.getText(_columnIndexOfSubscriptionGid)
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
          val _tmpStatus: SubscriptionInstalmentStatus?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus =
                __SubscriptionInstalmentStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          // Uses the same fifteen-column all-NULL test as the other instalment readers to decide
          // whether the receipt is null.
          val _tmpReceipt: SubscriptionReceipt?
          if (
              _stmt.isNull(_columnIndexOfReceiptGid) &&
              _stmt.isNull(_columnIndexOfReceiptSimpleGid) &&
              _stmt.isNull(_columnIndexOfReceiptProvider) &&
              _stmt.isNull(_columnIndexOfReceiptCurrency) &&
              _stmt.isNull(_columnIndexOfReceiptCountryCode) &&
              _stmt.isNull(_columnIndexOfReceiptTotal) &&
              _stmt.isNull(_columnIndexOfReceiptPayerName) &&
              _stmt.isNull(_columnIndexOfReceiptBehalfOfName) &&
              _stmt.isNull(_columnIndexOfReceiptBehalfOfProfileId) &&
              _stmt.isNull(_columnIndexOfReceiptTimestamp) &&
              _stmt.isNull(_columnIndexOfReceiptStatementDescription) &&
              _stmt.isNull(_columnIndexOfReceiptPaymentSource) &&
              _stmt.isNull(_columnIndexOfReceiptInstalmentNumber) &&
              _stmt.isNull(_columnIndexOfReceiptNumInstalments) &&
              _stmt.isNull(_columnIndexOfReceiptStatus)
          ) {
            _tmpReceipt = null
          } else {
            val _tmpGid_1: String?
            if (_stmt.isNull(_columnIndexOfReceiptGid)) {
              _tmpGid_1 = null
            } else {
              _tmpGid_1 = _stmt.getText(_columnIndexOfReceiptGid)
            }
            val _tmpSimpleGid: String?
            if (_stmt.isNull(_columnIndexOfReceiptSimpleGid)) {
              _tmpSimpleGid = null
            } else {
              _tmpSimpleGid = _stmt.getText(_columnIndexOfReceiptSimpleGid)
            }
            val _tmpProvider: String?
            if (_stmt.isNull(_columnIndexOfReceiptProvider)) {
              _tmpProvider = null
            } else {
              _tmpProvider = _stmt.getText(_columnIndexOfReceiptProvider)
            }
            val _tmpCurrency: String?
            if (_stmt.isNull(_columnIndexOfReceiptCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _stmt.getText(_columnIndexOfReceiptCurrency)
            }
            val _tmpCountryCode: String?
            if (_stmt.isNull(_columnIndexOfReceiptCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getText(_columnIndexOfReceiptCountryCode)
            }
            val _tmpTotal_1: Long?
            if (_stmt.isNull(_columnIndexOfReceiptTotal)) {
              _tmpTotal_1 = null
            } else {
              _tmpTotal_1 = _stmt.getLong(_columnIndexOfReceiptTotal)
            }
            val _tmpPayerName: String?
            if (_stmt.isNull(_columnIndexOfReceiptPayerName)) {
              _tmpPayerName = null
            } else {
              _tmpPayerName = _stmt.getText(_columnIndexOfReceiptPayerName)
            }
            val _tmpBehalfOfName: String?
            if (_stmt.isNull(_columnIndexOfReceiptBehalfOfName)) {
              _tmpBehalfOfName = null
            } else {
              _tmpBehalfOfName = _stmt.getText(_columnIndexOfReceiptBehalfOfName)
            }
            val _tmpBehalfOfProfileId: String?
            if (_stmt.isNull(_columnIndexOfReceiptBehalfOfProfileId)) {
              _tmpBehalfOfProfileId = null
            } else {
              _tmpBehalfOfProfileId = _stmt.getText(_columnIndexOfReceiptBehalfOfProfileId)
            }
            val _tmpTimestamp: String
            _tmpTimestamp = _stmt.getText(_columnIndexOfReceiptTimestamp)
            val _tmpStatementDescription: String?
            if (_stmt.isNull(_columnIndexOfReceiptStatementDescription)) {
              _tmpStatementDescription = null
            } else {
              _tmpStatementDescription = _stmt.getText(_columnIndexOfReceiptStatementDescription)
            }
            val _tmpPaymentSource: String?
            if (_stmt.isNull(_columnIndexOfReceiptPaymentSource)) {
              _tmpPaymentSource = null
            } else {
              _tmpPaymentSource = _stmt.getText(_columnIndexOfReceiptPaymentSource)
            }
            val _tmpInstalmentNumber: Int
            _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfReceiptInstalmentNumber).toInt()
            val _tmpNumInstalments: Int
            _tmpNumInstalments = _stmt.getLong(_columnIndexOfReceiptNumInstalments).toInt()
            val _tmpStatus_1: SubscriptionPaymentStatus?
            if (_stmt.isNull(_columnIndexOfReceiptStatus)) {
              _tmpStatus_1 = null
            } else {
              _tmpStatus_1 =
                  __SubscriptionPaymentStatus_stringToEnum(_stmt.getText(_columnIndexOfReceiptStatus))
            }
            _tmpReceipt =
                SubscriptionReceipt(_tmpGid_1,_tmpSimpleGid,_tmpProvider,_tmpCurrency,_tmpCountryCode,_tmpTotal_1,_tmpPayerName,_tmpBehalfOfName,_tmpBehalfOfProfileId,_tmpTimestamp,_tmpStatementDescription,_tmpPaymentSource,_tmpInstalmentNumber,_tmpNumInstalments,_tmpStatus_1)
          }
          _item_1 =
              SubscriptionInstalmentEntity(_tmpGid,_tmpSubscriptionGid,_tmpTotal,_tmpOriginalPrice,_tmpDueDate,_tmpPaidDate,_tmpStatus,_tmpReceipt)
          // The blob is assigned after construction, just as in getInstalmentsBySubscriptionId.
          if (_stmt.isNull(_columnIndexOfItemsByteArray)) {
            _item_1.itemsByteArray = null
          } else {
            _item_1.itemsByteArray = _stmt.getBlob(_columnIndexOfItemsByteArray)
          }
          // Instalments are appended in SQLite's row order; no ORDER BY is given, so callers
          // cannot rely on due-date order.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The product counterpart of the instalment fetcher, with the same empty-map return, chunking
   * threshold and key binding.
   */
  private
      fun __fetchRelationshipSubscriptionProductEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionProductEntity(_connection:
      SQLiteConnection,
      _map: ArrayMap<String, MutableList<SubscriptionProductEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Stay under SQLite's bound-variable limit by fetching in chunks.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipSubscriptionProductEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionProductEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The six selected columns fix the positions assigned below: subscriptionGid at 0 through _id
    // at 5.
    _stringBuilder.append("SELECT `subscriptionGid`,`description`,`options`,`quantity`,`amount`,`_id` FROM `SubscriptionProductEntity` WHERE `subscriptionGid` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subscriptionGid")
      // A missing subscriptionGid column returns early and leaves the lists empty, just as in the
      // instalment fetcher.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfSubscriptionGid: Int = 0
      val _columnIndexOfDescription: Int = 1
      val _columnIndexOfOptions: Int = 2
      val _columnIndexOfQuantity: Int = 3
      val _columnIndexOfAmount: Int = 4
      // _id is the last selected column, so its index is 5.
      val _columnIndex_id: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose key has no list in the map are skipped; the others are appended to the list
        // owned by their subscription.
        val _tmpRelation: MutableList<SubscriptionProductEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: SubscriptionProductEntity
          val _tmpSubscriptionGid: String
          _tmpSubscriptionGid = _stmt.getText(_columnIndexOfSubscriptionGid)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpOptions: String?
          if (_stmt.isNull(_columnIndexOfOptions)) {
            _tmpOptions = null
          } else {
            _tmpOptions = _stmt.getText(_columnIndexOfOptions)
          }
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          _item_1 =
              SubscriptionProductEntity(_tmpSubscriptionGid,_tmpDescription,_tmpOptions,_tmpQuantity,_tmpAmount)
          // _id is assigned after construction, as in getProductsBySubscriptionId.
          _item_1._id = _stmt.getLong(_columnIndex_id)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The list is empty because the enum columns are handled by this class's private name mappings
   * and no external type converter is needed.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
