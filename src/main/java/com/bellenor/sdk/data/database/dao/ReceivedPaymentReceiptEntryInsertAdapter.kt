/*
 * Supplies the INSERT for DbReceivedPaymentReceiptEntry and binds receiptId as text to slot 1 and
 * timestamp as an integer to slot 2, matching the column list.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbReceivedPaymentReceiptEntry

class ReceivedPaymentReceiptEntryInsertAdapter : EntityInsertAdapter<DbReceivedPaymentReceiptEntry>() {
  protected override fun createQuery(): String = "INSERT INTO `DbReceivedPaymentReceiptEntry` (`receiptId`,`timestamp`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DbReceivedPaymentReceiptEntry) {
    statement.bindText(1, entity.receiptId)
    statement.bindLong(2, entity.timestamp)
  }
}
