/*
 * Stores payment receipts in a local SQLite database through Room and reads them back as single
 * rows, observable flows and paged lists. Full receipt rows live in DbPaymentReceipt, while four
 * smaller index tables (performed, received, group and per-bellenor) hold only a receipt id plus a
 * timestamp or owner id. Those index rows decide which receipts each list shows and, for the paged
 * lists, in which order. Writes go through upsert adapters built once in init, each pairing an
 * INSERT with an UPDATE matched on that table's key columns. Reads join an index table to the
 * receipt table and map each row column by column into DbPaymentReceipt, with the items column
 * passed through PaymentConverters in both directions. Flows and paging sources name the tables
 * they read, so a write to either side of a join makes them load again, and an index table can be
 * emptied and refilled without touching any receipt row.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.converter.PaymentConverters
import com.bellenor.sdk.data.database.model.DbGroupPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbPerformedPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbReceivedPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation
import com.bellenor.sdk.domain.model.payment.PaymentItem

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PaymentReceiptDao_Impl(
  __db: RoomDatabase,
) : PaymentReceiptDao {
  /**
   * Database passed in through the constructor. Blocking reads and writes borrow connections from
   * it through performBlocking, the two flows hand it to createFlow, and the three paging sources
   * hand it to LimitOffsetPagingSource. LimitOffsetPagingSource uses it both to run page queries
   * and to learn when the tables it names are written.
   */
  internal val __db: RoomDatabase

  /**
   * One PaymentConverters instance serves every place that handles the items column. The receipt
   * adapter's two bind methods use it to turn the list into text, and each of the six receipt
   * readers uses it to turn the text back into a list. It is assigned first in init, but the
   * adapters only reach it later, when bind runs during an upsert.
   */
  private val paymentConverters: PaymentConverters

  /**
   * Upsert for full receipts. For each receipt it runs the INSERT half, and when that insert fails
   * on a uniqueness conflict it runs the UPDATE half, matched on id, instead. A receipt fetched
   * again therefore replaces its old row rather than adding a second one.
   */
  private val __upsertAdapterOfDbPaymentReceipt: EntityUpsertAdapter<DbPaymentReceipt>

  /**
   * Upsert for the performed index table. Its rows carry only a receipt id and the timestamp that
   * orders getPerformedPagingSource, and a conflicting insert turns into an update matched on
   * receiptId.
   */
  private val __upsertAdapterOfDbPerformedPaymentReceiptEntry: EntityUpsertAdapter<DbPerformedPaymentReceiptEntry>

  /**
   * Same shape as the performed adapter, but it writes the received index table that feeds
   * getReceivedPagingSource and getReceivedMinEntry.
   */
  private val __upsertAdapterOfDbReceivedPaymentReceiptEntry: EntityUpsertAdapter<DbReceivedPaymentReceiptEntry>

  /**
   * Upsert for group index rows. Its update matches on groupId and receiptId together, so one
   * receipt can be listed under several groups, each entry with its own timestamp.
   */
  private val __upsertAdapterOfDbGroupPaymentReceiptEntry: EntityUpsertAdapter<DbGroupPaymentReceiptEntry>

  /**
   * Upsert for links between a bellenor id and a receipt id, the rows that
   * observeBellenorPaymentReceipts joins on.
   */
  private val __upsertAdapterOfDbBellenorPaymentReceiptRelation: EntityUpsertAdapter<DbBellenorPaymentReceiptRelation>
  /**
   * Builds all five adapters once. Each adapter holds only its SQL text and bind code and takes
   * the connection as an argument on every upsert call, so the same instances serve every method
   * of this class.
   */
  init {
    this.paymentConverters = PaymentConverters()
    this.__db = __db
    // The first object passed here is the insert half and the second is the update half.
    // EntityUpsertAdapter picks between them for each entity it is given.
    this.__upsertAdapterOfDbPaymentReceipt = EntityUpsertAdapter<DbPaymentReceipt>(object : EntityInsertAdapter<DbPaymentReceipt>() {
      // The 28 columns are listed in the same order as the bind indexes below: placeholder 1 is
      // id, 17 is behalfOfName, 23 is timestamp and 28 is items. A new column has to be added
      // here, in the VALUES count and in both bind methods with matching numbers. If the numbers
      // drift apart, values are written into the wrong columns.
      protected override fun createQuery(): String = "INSERT INTO `DbPaymentReceipt` (`id`,`simpleId`,`payoutProvider`,`currency`,`countryCode`,`status`,`statement`,`name`,`groupName`,`payerName`,`payerEmail`,`payerPhoneNumber`,`recipientName`,`recipientEmail`,`recipientPhoneNumber`,`recipientClubName`,`behalfOfName`,`behalfOfMembershipId`,`behalfOfProfileId`,`payoutMethodId`,`payoutMethodName`,`paymentSource`,`timestamp`,`total`,`fee`,`numInstalments`,`instalmentNumber`,`items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by position, starting at 1. Nineteen text columns and three integer columns are
      // bound without a null check because their entity fields are non-null types. The six
      // nullable fields are checked one by one below.
      protected override fun bind(statement: SQLiteStatement, entity: DbPaymentReceipt) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.simpleId)
        statement.bindText(3, entity.payoutProvider)
        statement.bindText(4, entity.currency)
        statement.bindText(5, entity.countryCode)
        statement.bindText(6, entity.status)
        statement.bindText(7, entity.statement)
        statement.bindText(8, entity.name)
        statement.bindText(9, entity.groupName)
        statement.bindText(10, entity.payerName)
        statement.bindText(11, entity.payerEmail)
        statement.bindText(12, entity.payerPhoneNumber)
        statement.bindText(13, entity.recipientName)
        statement.bindText(14, entity.recipientEmail)
        statement.bindText(15, entity.recipientPhoneNumber)
        statement.bindText(16, entity.recipientClubName)
        statement.bindText(17, entity.behalfOfName)
        // A nullable field is copied to a local once, so the null check and the bind see the same
        // value. Null writes SQL NULL and any other value writes its text. Placeholders 19 and 20
        // follow the same pattern.
        val _tmpBehalfOfMembershipId: String? = entity.behalfOfMembershipId
        if (_tmpBehalfOfMembershipId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpBehalfOfMembershipId)
        }
        val _tmpBehalfOfProfileId: String? = entity.behalfOfProfileId
        if (_tmpBehalfOfProfileId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBehalfOfProfileId)
        }
        val _tmpPayoutMethodId: String? = entity.payoutMethodId
        if (_tmpPayoutMethodId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpPayoutMethodId)
        }
        statement.bindText(21, entity.payoutMethodName)
        statement.bindText(22, entity.paymentSource)
        // timestamp and total are bound as 64-bit integers with no conversion, so a total of 1250
        // is stored as the integer 1250.
        statement.bindLong(23, entity.timestamp)
        statement.bindLong(24, entity.total)
        // fee stays nullable all the way through. A null fee is stored as NULL, and the readers
        // turn NULL back into null rather than 0.
        val _tmpFee: Long? = entity.fee
        if (_tmpFee == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpFee)
        }
        // numInstalments is an Int widened to Long for binding: 3 becomes 3L. The readers narrow
        // it back with toInt.
        statement.bindLong(26, entity.numInstalments.toLong())
        // instalmentNumber is nullable, so this column can hold NULL while numInstalments, bound
        // just above, always holds a number.
        val _tmpInstalmentNumber: Int? = entity.instalmentNumber
        if (_tmpInstalmentNumber == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpInstalmentNumber.toLong())
        }
        // The item list is turned into text by the shared converter, and the column is written
        // from whatever the converter returns: NULL when it returns null, and its text otherwise.
        val _tmpItems: String? = paymentConverters.paymentItemsToString(entity.items)
        if (_tmpItems == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpItems)
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DbPaymentReceipt>() {
      // Sets all 28 columns, including id itself, then matches the row on id through a 29th
      // placeholder. Because SET id and WHERE id receive the same value, the row keeps its key
      // while every other column is overwritten with the incoming receipt.
      protected override fun createQuery(): String = "UPDATE `DbPaymentReceipt` SET `id` = ?,`simpleId` = ?,`payoutProvider` = ?,`currency` = ?,`countryCode` = ?,`status` = ?,`statement` = ?,`name` = ?,`groupName` = ?,`payerName` = ?,`payerEmail` = ?,`payerPhoneNumber` = ?,`recipientName` = ?,`recipientEmail` = ?,`recipientPhoneNumber` = ?,`recipientClubName` = ?,`behalfOfName` = ?,`behalfOfMembershipId` = ?,`behalfOfProfileId` = ?,`payoutMethodId` = ?,`payoutMethodName` = ?,`paymentSource` = ?,`timestamp` = ?,`total` = ?,`fee` = ?,`numInstalments` = ?,`instalmentNumber` = ?,`items` = ? WHERE `id` = ?"

      // Placeholders 1 to 28 are bound exactly as in the insert half above. A change to one bind
      // method has to be copied to the other, or the insert and update paths of an upsert will
      // store different data for the same receipt.
      protected override fun bind(statement: SQLiteStatement, entity: DbPaymentReceipt) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.simpleId)
        statement.bindText(3, entity.payoutProvider)
        statement.bindText(4, entity.currency)
        statement.bindText(5, entity.countryCode)
        statement.bindText(6, entity.status)
        statement.bindText(7, entity.statement)
        statement.bindText(8, entity.name)
        statement.bindText(9, entity.groupName)
        statement.bindText(10, entity.payerName)
        statement.bindText(11, entity.payerEmail)
        statement.bindText(12, entity.payerPhoneNumber)
        statement.bindText(13, entity.recipientName)
        statement.bindText(14, entity.recipientEmail)
        statement.bindText(15, entity.recipientPhoneNumber)
        statement.bindText(16, entity.recipientClubName)
        statement.bindText(17, entity.behalfOfName)
        val _tmpBehalfOfMembershipId: String? = entity.behalfOfMembershipId
        if (_tmpBehalfOfMembershipId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpBehalfOfMembershipId)
        }
        val _tmpBehalfOfProfileId: String? = entity.behalfOfProfileId
        if (_tmpBehalfOfProfileId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBehalfOfProfileId)
        }
        val _tmpPayoutMethodId: String? = entity.payoutMethodId
        if (_tmpPayoutMethodId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpPayoutMethodId)
        }
        statement.bindText(21, entity.payoutMethodName)
        statement.bindText(22, entity.paymentSource)
        statement.bindLong(23, entity.timestamp)
        statement.bindLong(24, entity.total)
        val _tmpFee: Long? = entity.fee
        if (_tmpFee == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpFee)
        }
        statement.bindLong(26, entity.numInstalments.toLong())
        val _tmpInstalmentNumber: Int? = entity.instalmentNumber
        if (_tmpInstalmentNumber == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpInstalmentNumber.toLong())
        }
        val _tmpItems: String? = paymentConverters.paymentItemsToString(entity.items)
        if (_tmpItems == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpItems)
        }
        // Placeholder 29 feeds the WHERE clause. For a receipt with id r-7, the statement sets id
        // to r-7 and updates the row whose id is r-7.
        statement.bindText(29, entity.id)
      }
    }
    )
    this.__upsertAdapterOfDbPerformedPaymentReceiptEntry = EntityUpsertAdapter<DbPerformedPaymentReceiptEntry>(object : EntityInsertAdapter<DbPerformedPaymentReceiptEntry>() {
      // Two columns only: the receipt content itself lives in DbPaymentReceipt and is joined in by
      // the readers.
      protected override fun createQuery(): String = "INSERT INTO `DbPerformedPaymentReceiptEntry` (`receiptId`,`timestamp`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbPerformedPaymentReceiptEntry) {
        statement.bindText(1, entity.receiptId)
        statement.bindLong(2, entity.timestamp)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DbPerformedPaymentReceiptEntry>() {
      // On a conflict, the row matched by receiptId gets the new timestamp. That moves the receipt
      // within getPerformedPagingSource, which orders by this timestamp, newest first.
      protected override fun createQuery(): String = "UPDATE `DbPerformedPaymentReceiptEntry` SET `receiptId` = ?,`timestamp` = ? WHERE `receiptId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbPerformedPaymentReceiptEntry) {
        statement.bindText(1, entity.receiptId)
        statement.bindLong(2, entity.timestamp)
        // The third placeholder is the match key, bound to the same receiptId as the SET value, so
        // the key never changes through this update.
        statement.bindText(3, entity.receiptId)
      }
    }
    )
    this.__upsertAdapterOfDbReceivedPaymentReceiptEntry = EntityUpsertAdapter<DbReceivedPaymentReceiptEntry>(object : EntityInsertAdapter<DbReceivedPaymentReceiptEntry>() {
      // Mirror of the performed insert, targeting the received table instead.
      protected override fun createQuery(): String = "INSERT INTO `DbReceivedPaymentReceiptEntry` (`receiptId`,`timestamp`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbReceivedPaymentReceiptEntry) {
        statement.bindText(1, entity.receiptId)
        statement.bindLong(2, entity.timestamp)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DbReceivedPaymentReceiptEntry>() {
      // As with performed entries, an update changes only the timestamp of the row with this
      // receiptId, which reorders that receipt in getReceivedPagingSource.
      protected override fun createQuery(): String = "UPDATE `DbReceivedPaymentReceiptEntry` SET `receiptId` = ?,`timestamp` = ? WHERE `receiptId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbReceivedPaymentReceiptEntry) {
        statement.bindText(1, entity.receiptId)
        statement.bindLong(2, entity.timestamp)
        statement.bindText(3, entity.receiptId)
      }
    }
    )
    this.__upsertAdapterOfDbGroupPaymentReceiptEntry = EntityUpsertAdapter<DbGroupPaymentReceiptEntry>(object : EntityInsertAdapter<DbGroupPaymentReceiptEntry>() {
      // The group id and receipt id name the entry, and the timestamp sets where that receipt
      // appears in this group's paged list.
      protected override fun createQuery(): String = "INSERT INTO `DbGroupPaymentReceiptEntry` (`groupId`,`receiptId`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbGroupPaymentReceiptEntry) {
        statement.bindText(1, entity.groupId)
        statement.bindText(2, entity.receiptId)
        statement.bindLong(3, entity.timestamp)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DbGroupPaymentReceiptEntry>() {
      // Both key columns appear in the WHERE clause. Upserting (g1, r1, 500) over an existing (g1,
      // r1, 100) changes only the timestamp to 500, and an update for (g2, r1) never touches the
      // row for g1.
      protected override fun createQuery(): String = "UPDATE `DbGroupPaymentReceiptEntry` SET `groupId` = ?,`receiptId` = ?,`timestamp` = ? WHERE `groupId` = ? AND `receiptId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbGroupPaymentReceiptEntry) {
        statement.bindText(1, entity.groupId)
        statement.bindText(2, entity.receiptId)
        statement.bindLong(3, entity.timestamp)
        // Placeholders 4 and 5 repeat the key values from placeholders 1 and 2 for the WHERE
        // clause, in the same order: groupId, then receiptId.
        statement.bindText(4, entity.groupId)
        statement.bindText(5, entity.receiptId)
      }
    }
    )
    this.__upsertAdapterOfDbBellenorPaymentReceiptRelation = EntityUpsertAdapter<DbBellenorPaymentReceiptRelation>(object : EntityInsertAdapter<DbBellenorPaymentReceiptRelation>() {
      // A relation row holds no timestamp, so observeBellenorPaymentReceipts orders linked
      // receipts by the receipt's own timestamp instead.
      protected override fun createQuery(): String = "INSERT INTO `DbBellenorPaymentReceiptRelation` (`bellenorId`,`receiptId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbBellenorPaymentReceiptRelation) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.receiptId)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DbBellenorPaymentReceiptRelation>() {
      // Both columns form the match key, and the SET writes back the same two values it matched
      // on. Upserting a relation that already exists therefore leaves the row as it was, and only
      // new bellenorId and receiptId pairs add rows.
      protected override fun createQuery(): String = "UPDATE `DbBellenorPaymentReceiptRelation` SET `bellenorId` = ?,`receiptId` = ? WHERE `bellenorId` = ? AND `receiptId` = ?"

      // Placeholders 3 and 4 carry the same two values as 1 and 2, feeding the WHERE match.
      protected override fun bind(statement: SQLiteStatement, entity: DbBellenorPaymentReceiptRelation) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.receiptId)
        statement.bindText(3, entity.bellenorId)
        statement.bindText(4, entity.receiptId)
      }
    }
    )
  }

  /**
   * Upserts one receipt on a writer connection inside a transaction and blocks the caller until
   * the write finishes. A new id inserts a row, and an existing id has all 28 columns overwritten
   * through the update half.
   */
  public override fun upsertReceipt(receipt: DbPaymentReceipt): Unit = performBlocking(__db, false,
      true) { _connection ->
    __upsertAdapterOfDbPaymentReceipt.upsert(_connection, receipt)
  }

  /**
   * Like upsertReceipt, but the whole list is handled in one transaction. If any receipt fails,
   * the exception leaves the block and the transaction is rolled back instead of committing part
   * of the list. An empty list writes nothing.
   */
  public override fun upsertReceipts(receipts: List<DbPaymentReceipt>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __upsertAdapterOfDbPaymentReceipt.upsert(_connection, receipts)
  }

  /**
   * Looks up a receipt by id on a read-only connection, without a transaction, and returns null
   * when no row matches. Unlike observePaymentReceipt, it reads once and does not follow later
   * changes.
   */
  public override fun getPaymentReceiptById(receiptId: String): DbPaymentReceipt?  {
    // The id is bound as a parameter, so it is compared as a value and never spliced into the SQL
    // text.
    val _sql: String = "SELECT * FROM DbPaymentReceipt WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so it is still released when a column lookup or the
      // converter throws.
      try {
        var _argIndex: Int = 1
        // Binds the id to the single placeholder. _argIndex stays at 1 because there is nothing
        // else to bind.
        _stmt.bindText(_argIndex, receiptId)
        // Column positions are looked up by name once, before stepping. getColumnIndexOrThrow
        // throws when a name is missing from the result, so a table without one of these 28
        // columns fails here instead of reading a wrong value.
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
        val _result: DbPaymentReceipt?
        if (_stmt.step()) {
          val _tmpId: String
          // Columns whose entity fields are non-null are read with getText or getLong directly,
          // without an isNull check. The nullable ones further down are checked first.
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
          // For a nullable column, isNull decides between null and the stored text, so a NULL
          // membership id reaches the entity as null. The profile id and payout method id below
          // use the same pattern.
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
          // Both timestamp and total come back as Long with no conversion, matching how they were
          // bound.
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
          // The stored integer is read as a Long and narrowed with toInt, which keeps the low 32
          // bits. A stored 3 reads back as 3, while a value outside the Int range would wrap.
          _tmpNumInstalments = _stmt.getLong(_columnIndexOfNumInstalments).toInt()
          val _tmpInstalmentNumber: Int?
          if (_stmt.isNull(_columnIndexOfInstalmentNumber)) {
            _tmpInstalmentNumber = null
          } else {
            _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfInstalmentNumber).toInt()
          }
          // The raw items text, or null for a NULL column, is handed to the converter. The
          // converter alone decides the resulting list, including what null or empty text becomes.
          val _tmpItems: List<PaymentItem>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfItems)
          }
          _tmpItems = paymentConverters.stringToPaymentItems(_tmp)
          // Named arguments tie each local to its constructor parameter, so the order of the
          // columns in the result does not matter at this step.
          _result = DbPaymentReceipt(id = _tmpId,simpleId = _tmpSimpleId,payoutProvider =
              _tmpPayoutProvider,currency = _tmpCurrency,countryCode = _tmpCountryCode,status =
              _tmpStatus,statement = _tmpStatement,name = _tmpName,groupName = _tmpGroupName,payerName
              = _tmpPayerName,payerEmail = _tmpPayerEmail,payerPhoneNumber = _tmpPayerPhoneNumber,
              recipientName = _tmpRecipientName,recipientEmail = _tmpRecipientEmail,recipientPhoneNumber
              = _tmpRecipientPhoneNumber,recipientClubName = _tmpRecipientClubName,behalfOfName =
              _tmpBehalfOfName,behalfOfMembershipId = _tmpBehalfOfMembershipId,behalfOfProfileId =
              _tmpBehalfOfProfileId,payoutMethodId = _tmpPayoutMethodId,payoutMethodName =
              _tmpPayoutMethodName,paymentSource = _tmpPaymentSource,timestamp = _tmpTimestamp,total =
              _tmpTotal,fee = _tmpFee,numInstalments = _tmpNumInstalments,instalmentNumber =
              _tmpInstalmentNumber,items = _tmpItems)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        // return@performBlocking leaves only the lambda, passing the value out through
        // performBlocking. The finally block still closes the statement first.
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Turns the same id lookup into a Flow. createFlow runs the query when the flow is collected and
   * again each time DbPaymentReceipt is written. It emits null while the receipt is absent and the
   * mapped row once an upsert adds it. Writes to the index tables alone do not make it query
   * again.
   */
  public override fun observePaymentReceipt(receiptId: String): Flow<DbPaymentReceipt?> {
    val _sql: String = "SELECT * FROM DbPaymentReceipt WHERE id = ?"
    // The false asks for no transaction around each run, and the array names the single table
    // whose writes trigger a new query.
    return createFlow(__db, false, arrayOf("DbPaymentReceipt")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        // Same column lookup and mapping as getPaymentReceiptById. The mapping appears six times
        // in this class, and a change to the receipt columns has to be made in every copy.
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
        val _result: DbPaymentReceipt?
        if (_stmt.step()) {
          val _tmpId: String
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
          _tmpNumInstalments = _stmt.getLong(_columnIndexOfNumInstalments).toInt()
          val _tmpInstalmentNumber: Int?
          if (_stmt.isNull(_columnIndexOfInstalmentNumber)) {
            _tmpInstalmentNumber = null
          } else {
            _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfInstalmentNumber).toInt()
          }
          val _tmpItems: List<PaymentItem>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfItems)
          }
          // Items go through the same converter as in getPaymentReceiptById, so the one-shot read
          // and the observed read produce the same list for a receipt.
          _tmpItems = paymentConverters.stringToPaymentItems(_tmp)
          _result = DbPaymentReceipt(id = _tmpId,simpleId = _tmpSimpleId,payoutProvider =
              _tmpPayoutProvider,currency = _tmpCurrency,countryCode = _tmpCountryCode,status =
              _tmpStatus,statement = _tmpStatement,name = _tmpName,groupName = _tmpGroupName,payerName
              = _tmpPayerName,payerEmail = _tmpPayerEmail,payerPhoneNumber = _tmpPayerPhoneNumber,
              recipientName = _tmpRecipientName,recipientEmail = _tmpRecipientEmail,recipientPhoneNumber
              = _tmpRecipientPhoneNumber,recipientClubName = _tmpRecipientClubName,behalfOfName =
              _tmpBehalfOfName,behalfOfMembershipId = _tmpBehalfOfMembershipId,behalfOfProfileId =
              _tmpBehalfOfProfileId,payoutMethodId = _tmpPayoutMethodId,payoutMethodName =
              _tmpPayoutMethodName,paymentSource = _tmpPaymentSource,timestamp = _tmpTimestamp,total =
              _tmpTotal,fee = _tmpFee,numInstalments = _tmpNumInstalments,instalmentNumber =
              _tmpInstalmentNumber,items = _tmpItems)
        } else {
          _result = null
        }
        // Each value returned here becomes one emission of the flow.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts a batch of group entries in one transaction. An existing groupId and receiptId pair
   * only has its timestamp replaced.
   */
  public override fun upsertGroupEntries(entries: List<DbGroupPaymentReceiptEntry>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbGroupPaymentReceiptEntry.upsert(_connection, entries)
  }

  /**
   * Removes every index row of one group and returns how many were removed. The receipts in
   * DbPaymentReceipt stay, so upsertGroupEntries can link the same receipts to the group again.
   */
  public override fun deleteGroupEntriesForGroup(groupId: String): Int {
    // Only the group index table is named here, so no other table is changed by this delete.
    val _sql: String = "DELETE FROM DbGroupPaymentReceiptEntry WHERE groupId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        // A DELETE yields no result rows, so a single step runs it to completion.
        _stmt.step()
        // Reads how many rows the last statement on this connection changed. A group with three
        // entries returns 3, and an unknown group id returns 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages one group's receipts, newest entry first. LimitOffsetPagingSource runs the query with a
   * LIMIT and OFFSET for each page and starts over when either joined table is written.
   */
  public override fun getGroupPagingSource(groupId: String): PagingSource<Int, DbPaymentReceipt> {
    // The inner join keeps only receipts that have an entry for this group and drops entries whose
    // receipt row is absent. Ordering uses the entry timestamp, not the receipt's, so re-upserting
    // an entry with a newer timestamp moves that receipt to the top. trimMargin removes the
    // indentation and the | margins, and the leftover blank lines do not affect the SQL.
    val _sql: String = """
            |
            |        SELECT r.* FROM DbPaymentReceipt AS r
            |        JOIN DbGroupPaymentReceiptEntry AS e ON r.id = e.receiptId
            |        WHERE e.groupId = ?
            |        ORDER BY e.timestamp DESC
            |    
            """.trimMargin()
    // The binding lambda puts groupId into placeholder 1. The paging source calls it for each
    // statement it prepares from this query, so every page is filtered to the same group.
    val _rawStatement: RoomRawQuery = RoomRawQuery(_sql) {
        statement ->
      var _argIndex: Int = 1
      statement.bindText(_argIndex, groupId)
    }
    // Both table names are watched: a write to DbPaymentReceipt or DbGroupPaymentReceiptEntry
    // invalidates this source, and the pager then loads from a fresh one.
    return object : LimitOffsetPagingSource<DbPaymentReceipt>(_rawStatement, __db,
        "DbPaymentReceipt", "DbGroupPaymentReceiptEntry") {
      /**
       * Maps one page of rows on a read-only connection. limitOffsetQuery already carries the
       * LIMIT and OFFSET for the page, and itemCount is not used here.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<DbPaymentReceipt> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The group id has to be bound before the first step. An unbound placeholder is compared
        // as NULL, which matches no group and would leave the page empty.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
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
          // Rows are added in query order, so the page keeps the newest-entry-first order. A page
          // that starts past the last row stays empty.
          val _result: MutableList<DbPaymentReceipt> = mutableListOf()
          while (_stmt.step()) {
            val _item: DbPaymentReceipt
            val _tmpId: String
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
            _tmpNumInstalments = _stmt.getLong(_columnIndexOfNumInstalments).toInt()
            val _tmpInstalmentNumber: Int?
            if (_stmt.isNull(_columnIndexOfInstalmentNumber)) {
              _tmpInstalmentNumber = null
            } else {
              _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfInstalmentNumber).toInt()
            }
            val _tmpItems: List<PaymentItem>?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfItems)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfItems)
            }
            _tmpItems = paymentConverters.stringToPaymentItems(_tmp)
            // Each row becomes a DbPaymentReceipt by the same mapping as the single-receipt
            // readers.
            _item = DbPaymentReceipt(id = _tmpId,simpleId = _tmpSimpleId,payoutProvider =
                _tmpPayoutProvider,currency = _tmpCurrency,countryCode = _tmpCountryCode,status =
                _tmpStatus,statement = _tmpStatement,name = _tmpName,groupName = _tmpGroupName,payerName
                = _tmpPayerName,payerEmail = _tmpPayerEmail,payerPhoneNumber = _tmpPayerPhoneNumber,
                recipientName = _tmpRecipientName,recipientEmail = _tmpRecipientEmail,recipientPhoneNumber
                = _tmpRecipientPhoneNumber,recipientClubName = _tmpRecipientClubName,behalfOfName =
                _tmpBehalfOfName,behalfOfMembershipId = _tmpBehalfOfMembershipId,behalfOfProfileId =
                _tmpBehalfOfProfileId,payoutMethodId = _tmpPayoutMethodId,payoutMethodName =
                _tmpPayoutMethodName,paymentSource = _tmpPaymentSource,timestamp = _tmpTimestamp,total =
                _tmpTotal,fee = _tmpFee,numInstalments = _tmpNumInstalments,instalmentNumber =
                _tmpInstalmentNumber,items = _tmpItems)
            _result.add(_item)
          }
          // The page list is the value of the performSuspending block, and the statement is closed
          // before it reaches the pager.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Returns the group entry with the smallest timestamp, that is the oldest one, or null when the
   * group has no entries. With entries at 300, 100 and 200, it returns the one at 100. Only the
   * index row is read, so the receipt itself needs getPaymentReceiptById.
   */
  public override fun getGroupMinEntry(groupId: String): DbGroupPaymentReceiptEntry?  {
    // ORDER BY timestamp ASC with LIMIT 1 makes SQLite return at most one row, so a single step
    // below is enough.
    val _sql: String = "SELECT * FROM DbGroupPaymentReceiptEntry WHERE groupId = ? ORDER BY timestamp ASC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        // The three entry columns are resolved by name, as in the receipt readers, and a missing
        // column throws here.
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receiptId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: DbGroupPaymentReceiptEntry?
        if (_stmt.step()) {
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          // Builds the entry from its three columns, none of which is nullable in the entity.
          _result = DbGroupPaymentReceiptEntry(groupId = _tmpGroupId,receiptId = _tmpReceiptId,timestamp
              = _tmpTimestamp)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flow always emits a list, empty when the bellenor has no relations, and never null.
   */
  public override fun observeBellenorPaymentReceipts(bellenorId: String): Flow<List<DbPaymentReceipt>> {
    // Unlike the paging queries, this orders by the receipt's own timestamp, because relation rows
    // carry none. The inner join drops relations whose receipt row is missing.
    val _sql: String = """
            |
            |        SELECT r.* FROM DbPaymentReceipt AS r
            |        JOIN DbBellenorPaymentReceiptRelation AS e ON r.id = e.receiptId
            |        WHERE e.bellenorId = ?
            |        ORDER BY r.timestamp DESC
            |        
            """.trimMargin()
    // Watches both joined tables, so adding or removing a relation, or upserting any receipt, runs
    // the query again and emits the whole list.
    return createFlow(__db, false, arrayOf("DbPaymentReceipt", "DbBellenorPaymentReceiptRelation")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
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
        // All matching rows are collected into one list per emission. There is no paging, so every
        // linked receipt is loaded again each time the flow emits.
        val _result: MutableList<DbPaymentReceipt> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbPaymentReceipt
          val _tmpId: String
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
          _tmpNumInstalments = _stmt.getLong(_columnIndexOfNumInstalments).toInt()
          val _tmpInstalmentNumber: Int?
          if (_stmt.isNull(_columnIndexOfInstalmentNumber)) {
            _tmpInstalmentNumber = null
          } else {
            _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfInstalmentNumber).toInt()
          }
          val _tmpItems: List<PaymentItem>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfItems)
          }
          _tmpItems = paymentConverters.stringToPaymentItems(_tmp)
          // Mapping is the same as in the other receipt readers, so observed and paged receipts
          // carry identical values.
          _item = DbPaymentReceipt(id = _tmpId,simpleId = _tmpSimpleId,payoutProvider =
              _tmpPayoutProvider,currency = _tmpCurrency,countryCode = _tmpCountryCode,status =
              _tmpStatus,statement = _tmpStatement,name = _tmpName,groupName = _tmpGroupName,payerName
              = _tmpPayerName,payerEmail = _tmpPayerEmail,payerPhoneNumber = _tmpPayerPhoneNumber,
              recipientName = _tmpRecipientName,recipientEmail = _tmpRecipientEmail,recipientPhoneNumber
              = _tmpRecipientPhoneNumber,recipientClubName = _tmpRecipientClubName,behalfOfName =
              _tmpBehalfOfName,behalfOfMembershipId = _tmpBehalfOfMembershipId,behalfOfProfileId =
              _tmpBehalfOfProfileId,payoutMethodId = _tmpPayoutMethodId,payoutMethodName =
              _tmpPayoutMethodName,paymentSource = _tmpPaymentSource,timestamp = _tmpTimestamp,total =
              _tmpTotal,fee = _tmpFee,numInstalments = _tmpNumInstalments,instalmentNumber =
              _tmpInstalmentNumber,items = _tmpItems)
          _result.add(_item)
        }
        // The full list, possibly empty, is one emission.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes a batch of relations in one transaction, with each pair going through the
   * insert-or-update choice of the relation adapter.
   */
  public override fun upsertBellenorEntries(entries: List<DbBellenorPaymentReceiptRelation>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbBellenorPaymentReceiptRelation.upsert(_connection, entries)
  }

  /**
   * This removes only the relations for bellenorId and leaves the receipts in place. It returns how
   * many relation rows were deleted.
   */
  public override fun deleteBellenorEntriesForBellenor(bellenorId: String): Int {
    val _sql: String = "DELETE FROM DbBellenorPaymentReceiptRelation WHERE bellenorId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        // Runs the DELETE with a single step, then reads the count with getTotalChangedRows on the
        // same connection.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts performed entries in one transaction. An existing receiptId only has its timestamp
   * replaced.
   */
  public override fun upsertPerformedEntries(entries: List<DbPerformedPaymentReceiptEntry>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbPerformedPaymentReceiptEntry.upsert(_connection, entries)
  }

  /**
   * Upserts received entries in one transaction, with the same insert-or-update choice per
   * receiptId as the performed entries.
   */
  public override fun upsertReceivedEntries(entries: List<DbReceivedPaymentReceiptEntry>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbReceivedPaymentReceiptEntry.upsert(_connection, entries)
  }

  /**
   * Pages every receipt that has a performed entry, newest entry first, and starts over when
   * either joined table is written.
   */
  public override fun getPerformedPagingSource(): PagingSource<Int,
      DbPaymentReceipt> {
    // There is no WHERE clause, so the performed table as a whole defines the list. Receipts
    // without a performed entry never appear, and order follows the entry timestamp.
    val _sql: String = """
            |
            |        SELECT r.* FROM DbPaymentReceipt AS r
            |        JOIN DbPerformedPaymentReceiptEntry AS e ON r.id = e.receiptId
            |        ORDER BY e.timestamp DESC
            |    
            """.trimMargin()
    // The query has no placeholders, so it is built without a binding lambda.
    val _rawStatement: RoomRawQuery = RoomRawQuery(_sql)
    // Watches the receipt table and the performed table, so a write to either one invalidates this
    // source.
    return object : LimitOffsetPagingSource<DbPaymentReceipt>(_rawStatement, __db,
        "DbPaymentReceipt", "DbPerformedPaymentReceiptEntry") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<DbPaymentReceipt> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // With no placeholders the binding function binds nothing, but the page statement is
        // prepared and bound in the same steps as the group source.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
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
          // One list per page, filled in query order and left empty when the page starts past the
          // last row.
          val _result: MutableList<DbPaymentReceipt> = mutableListOf()
          while (_stmt.step()) {
            val _item: DbPaymentReceipt
            val _tmpId: String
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
            _tmpNumInstalments = _stmt.getLong(_columnIndexOfNumInstalments).toInt()
            val _tmpInstalmentNumber: Int?
            if (_stmt.isNull(_columnIndexOfInstalmentNumber)) {
              _tmpInstalmentNumber = null
            } else {
              _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfInstalmentNumber).toInt()
            }
            val _tmpItems: List<PaymentItem>?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfItems)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfItems)
            }
            _tmpItems = paymentConverters.stringToPaymentItems(_tmp)
            _item = DbPaymentReceipt(id = _tmpId,simpleId = _tmpSimpleId,payoutProvider =
                _tmpPayoutProvider,currency = _tmpCurrency,countryCode = _tmpCountryCode,status =
                _tmpStatus,statement = _tmpStatement,name = _tmpName,groupName = _tmpGroupName,payerName
                = _tmpPayerName,payerEmail = _tmpPayerEmail,payerPhoneNumber = _tmpPayerPhoneNumber,
                recipientName = _tmpRecipientName,recipientEmail = _tmpRecipientEmail,recipientPhoneNumber
                = _tmpRecipientPhoneNumber,recipientClubName = _tmpRecipientClubName,behalfOfName =
                _tmpBehalfOfName,behalfOfMembershipId = _tmpBehalfOfMembershipId,behalfOfProfileId =
                _tmpBehalfOfProfileId,payoutMethodId = _tmpPayoutMethodId,payoutMethodName =
                _tmpPayoutMethodName,paymentSource = _tmpPaymentSource,timestamp = _tmpTimestamp,total =
                _tmpTotal,fee = _tmpFee,numInstalments = _tmpNumInstalments,instalmentNumber =
                _tmpInstalmentNumber,items = _tmpItems)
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
   * Same as getPerformedPagingSource, but driven by the received table. A receipt listed in both
   * index tables appears in both pagers.
   */
  public override fun getReceivedPagingSource(): PagingSource<Int,
      DbPaymentReceipt> {
    val _sql: String = """
            |
            |        SELECT r.* FROM DbPaymentReceipt AS r
            |        JOIN DbReceivedPaymentReceiptEntry AS e ON r.id = e.receiptId
            |        ORDER BY e.timestamp DESC
            |    
            """.trimMargin()
    // No placeholders here either, so no binding lambda is needed.
    val _rawStatement: RoomRawQuery = RoomRawQuery(_sql)
    // Watches the receipt table and the received table. A write to the performed table does not
    // invalidate this source.
    return object : LimitOffsetPagingSource<DbPaymentReceipt>(_rawStatement, __db,
        "DbPaymentReceipt", "DbReceivedPaymentReceiptEntry") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<DbPaymentReceipt> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Prepares and binds the page statement, mirroring the performed source.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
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
          val _result: MutableList<DbPaymentReceipt> = mutableListOf()
          while (_stmt.step()) {
            val _item: DbPaymentReceipt
            val _tmpId: String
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
            _tmpNumInstalments = _stmt.getLong(_columnIndexOfNumInstalments).toInt()
            val _tmpInstalmentNumber: Int?
            if (_stmt.isNull(_columnIndexOfInstalmentNumber)) {
              _tmpInstalmentNumber = null
            } else {
              _tmpInstalmentNumber = _stmt.getLong(_columnIndexOfInstalmentNumber).toInt()
            }
            val _tmpItems: List<PaymentItem>?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfItems)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfItems)
            }
            _tmpItems = paymentConverters.stringToPaymentItems(_tmp)
            _item = DbPaymentReceipt(id = _tmpId,simpleId = _tmpSimpleId,payoutProvider =
                _tmpPayoutProvider,currency = _tmpCurrency,countryCode = _tmpCountryCode,status =
                _tmpStatus,statement = _tmpStatement,name = _tmpName,groupName = _tmpGroupName,payerName
                = _tmpPayerName,payerEmail = _tmpPayerEmail,payerPhoneNumber = _tmpPayerPhoneNumber,
                recipientName = _tmpRecipientName,recipientEmail = _tmpRecipientEmail,recipientPhoneNumber
                = _tmpRecipientPhoneNumber,recipientClubName = _tmpRecipientClubName,behalfOfName =
                _tmpBehalfOfName,behalfOfMembershipId = _tmpBehalfOfMembershipId,behalfOfProfileId =
                _tmpBehalfOfProfileId,payoutMethodId = _tmpPayoutMethodId,payoutMethodName =
                _tmpPayoutMethodName,paymentSource = _tmpPaymentSource,timestamp = _tmpTimestamp,total =
                _tmpTotal,fee = _tmpFee,numInstalments = _tmpNumInstalments,instalmentNumber =
                _tmpInstalmentNumber,items = _tmpItems)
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
   * Returns the oldest performed entry by timestamp, or null when the performed table is empty.
   * Like getGroupMinEntry, it returns the index row, not the receipt.
   */
  public override fun getPerformedMinEntry(): DbPerformedPaymentReceiptEntry?  {
    // Scans the whole performed table, with no filter, and keeps the single earliest row.
    val _sql: String = "SELECT * FROM DbPerformedPaymentReceiptEntry ORDER BY timestamp ASC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There is no argument to bind, so the column lookups run straight after prepare.
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receiptId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: DbPerformedPaymentReceiptEntry?
        if (_stmt.step()) {
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _result = DbPerformedPaymentReceiptEntry(receiptId = _tmpReceiptId,timestamp = _tmpTimestamp)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the oldest received entry by timestamp, or null when the received table is empty.
   */
  public override fun getReceivedMinEntry(): DbReceivedPaymentReceiptEntry?  {
    val _sql: String = "SELECT * FROM DbReceivedPaymentReceiptEntry ORDER BY timestamp ASC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Both columns are resolved by name before the single step, as in getPerformedMinEntry.
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receiptId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: DbReceivedPaymentReceiptEntry?
        if (_stmt.step()) {
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _result = DbReceivedPaymentReceiptEntry(receiptId = _tmpReceiptId,timestamp = _tmpTimestamp)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the performed index table in a writer transaction. It returns nothing, unlike
   * deleteGroupEntriesForGroup, and leaves every receipt row in place.
   */
  public override fun deleteAllPerformedEntries(): Unit = performBlocking(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM DbPerformedPaymentReceiptEntry"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step runs the DELETE. No count is read afterwards.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the received index table in a writer transaction. It returns no count and leaves
   * receipts and the other index tables untouched.
   */
  public override fun deleteAllReceivedEntries(): Unit = performBlocking(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM DbReceivedPaymentReceiptEntry"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters lists the converters the database must supply to this class from
   * outside. The list is empty because PaymentConverters is created directly in init.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
