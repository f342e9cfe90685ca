/*
 * Inserts one DbPaymentProduct row of seven columns, bound in createQuery's order. The row carries
 * the product's own id plus the postId it belongs to.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentProduct

public class PaymentProductInsertAdapter : EntityInsertAdapter<DbPaymentProduct>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPaymentProduct` (`id`,`postId`,`name`,`total`,`maxQuantity`,`orderIndex`,`deleted`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentProduct) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.postId)
    statement.bindText(3, entity.name)
    // total, maxQuantity and orderIndex are Ints widened to Long for bindLong. For example, an
    // orderIndex of 2 is stored as 2.
    statement.bindLong(4, entity.total.toLong())
    statement.bindLong(5, entity.maxQuantity.toLong())
    statement.bindLong(6, entity.orderIndex.toLong())
    // deleted is stored as 1 or 0, so a product marked deleted still stays in the table as a row
    // with 1.
    val _tmp: Int = if (entity.deleted) 1 else 0
    statement.bindLong(7, _tmp.toLong())
  }
}
