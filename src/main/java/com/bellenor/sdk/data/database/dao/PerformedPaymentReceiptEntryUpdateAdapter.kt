/*
 * Builds the UPDATE for DbPerformedPaymentReceiptEntry and matches the row by receiptId; because
 * slot 3 reuses the entity's receiptId, a call can change timestamp but cannot move a row to
 * another receiptId.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPerformedPaymentReceiptEntry

class PerformedPaymentReceiptEntryUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPerformedPaymentReceiptEntry>() {
  protected override fun createQuery(): String = "UPDATE `DbPerformedPaymentReceiptEntry` SET `receiptId` = ?,`timestamp` = ? WHERE `receiptId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DbPerformedPaymentReceiptEntry) {
    statement.bindText(1, entity.receiptId)
    statement.bindLong(2, entity.timestamp)
    statement.bindText(3, entity.receiptId)
  }
}
