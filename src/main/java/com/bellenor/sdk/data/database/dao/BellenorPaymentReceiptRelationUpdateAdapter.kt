/*
 * Binds a DbBellenorPaymentReceiptRelation into an UPDATE that sets both columns and finds the row
 * by those same two values, so bind fills four 1-based slots from two fields.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation

class BellenorPaymentReceiptRelationUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorPaymentReceiptRelation>() {
  protected override fun createQuery(): String =
      "UPDATE `DbBellenorPaymentReceiptRelation` SET `bellenorId` = ?,`receiptId` = ? WHERE `bellenorId` = ? AND `receiptId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DbBellenorPaymentReceiptRelation) {
    statement.bindText(1, entity.bellenorId)
    statement.bindText(2, entity.receiptId)
    // Slots 3 and 4 repeat the key values for the WHERE clause.
    statement.bindText(3, entity.bellenorId)
    statement.bindText(4, entity.receiptId)
  }
}
