/*
 * Builds the UPDATE for DbGroupPaymentReceiptEntry; the row is found by groupId and receiptId
 * taken from the same entity, so in effect only timestamp can change.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbGroupPaymentReceiptEntry

class GroupPaymentReceiptEntryUpdateAdapter : EntityDeleteOrUpdateAdapter<DbGroupPaymentReceiptEntry>() {
  protected override fun createQuery(): String =
      "UPDATE `DbGroupPaymentReceiptEntry` SET `groupId` = ?,`receiptId` = ?,`timestamp` = ? WHERE `groupId` = ? AND `receiptId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DbGroupPaymentReceiptEntry) {
    statement.bindText(1, entity.groupId)
    statement.bindText(2, entity.receiptId)
    statement.bindLong(3, entity.timestamp)
    // Slots 4 and 5 bind the WHERE values.
    statement.bindText(4, entity.groupId)
    statement.bindText(5, entity.receiptId)
  }
}
