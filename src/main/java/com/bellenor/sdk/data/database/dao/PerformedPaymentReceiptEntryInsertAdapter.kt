/*
 * Supplies the INSERT for DbPerformedPaymentReceiptEntry; bind puts receiptId as text into slot 1
 * and timestamp as an integer into slot 2, in the order the column list names them.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPerformedPaymentReceiptEntry

class PerformedPaymentReceiptEntryInsertAdapter : EntityInsertAdapter<DbPerformedPaymentReceiptEntry>() {
  protected override fun createQuery(): String = "INSERT INTO `DbPerformedPaymentReceiptEntry` (`receiptId`,`timestamp`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DbPerformedPaymentReceiptEntry) {
    statement.bindText(1, entity.receiptId)
    statement.bindLong(2, entity.timestamp)
  }
}
