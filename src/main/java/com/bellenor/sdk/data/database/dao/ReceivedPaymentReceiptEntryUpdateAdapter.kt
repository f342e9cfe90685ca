/*
 * Builds the UPDATE for DbReceivedPaymentReceiptEntry; WHERE slot 3 takes the same receiptId as
 * slot 1, so an update finds the existing row by receiptId and in effect rewrites only its
 * timestamp.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbReceivedPaymentReceiptEntry

class ReceivedPaymentReceiptEntryUpdateAdapter : EntityDeleteOrUpdateAdapter<DbReceivedPaymentReceiptEntry>() {
  protected override fun createQuery(): String = "UPDATE `DbReceivedPaymentReceiptEntry` SET `receiptId` = ?,`timestamp` = ? WHERE `receiptId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DbReceivedPaymentReceiptEntry) {
    statement.bindText(1, entity.receiptId)
    statement.bindLong(2, entity.timestamp)
    statement.bindText(3, entity.receiptId)
  }
}
