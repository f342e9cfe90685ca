/*
 * Supplies Room with the INSERT for DbGroupPaymentReceiptEntry and binds groupId and receiptId as
 * text to slots 1 and 2 and timestamp as an integer to slot 3, following the column list.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbGroupPaymentReceiptEntry

class GroupPaymentReceiptEntryInsertAdapter : EntityInsertAdapter<DbGroupPaymentReceiptEntry>() {
  protected override fun createQuery(): String =
      "INSERT INTO `DbGroupPaymentReceiptEntry` (`groupId`,`receiptId`,`timestamp`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DbGroupPaymentReceiptEntry) {
    statement.bindText(1, entity.groupId)
    statement.bindText(2, entity.receiptId)
    statement.bindLong(3, entity.timestamp)
  }
}
