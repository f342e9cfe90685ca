package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation

class BellenorPaymentReceiptRelationInsertAdapter : EntityInsertAdapter<DbBellenorPaymentReceiptRelation>() {
  protected override fun createQuery(): String =
      "INSERT INTO `DbBellenorPaymentReceiptRelation` (`bellenorId`,`receiptId`) VALUES (?,?)"

  /**
   * Both columns are text; bellenorId goes to index 1 and receiptId to index 2, matching the column
   * list.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DbBellenorPaymentReceiptRelation) {
    statement.bindText(1, entity.bellenorId)
    statement.bindText(2, entity.receiptId)
  }
}
