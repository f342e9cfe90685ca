/*
 * Rewrites a DbPaymentProduct row found by its id together with its postId. It binds the seven
 * columns in the insert order, then both parts of the key.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentProduct

public class PaymentProductUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPaymentProduct>() {
  public override fun createQuery(): String =
      "UPDATE `DbPaymentProduct` SET `id` = ?,`postId` = ?,`name` = ?,`total` = ?,`maxQuantity` = ?,`orderIndex` = ?,`deleted` = ? WHERE `id` = ? AND `postId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentProduct) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.postId)
    statement.bindText(3, entity.name)
    statement.bindLong(4, entity.total.toLong())
    statement.bindLong(5, entity.maxQuantity.toLong())
    statement.bindLong(6, entity.orderIndex.toLong())
    // deleted is written as 1 or 0, the same encoding the insert adapter uses.
    val _tmp: Int = if (entity.deleted) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    // Positions 8 and 9 reuse id and postId from positions 1 and 2, so the key stays as it was. A
    // row with the same id under a different postId is not matched.
    statement.bindText(8, entity.id)
    statement.bindText(9, entity.postId)
  }
}
