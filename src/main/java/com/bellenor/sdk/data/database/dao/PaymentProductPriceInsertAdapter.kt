/*
 * Inserts one DbPaymentProductPrice row tying a price to a productId within a postId. The two ids
 * go in as text and the price as a Long, in the column order createQuery lists.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentProductPrice

public class PaymentProductPriceInsertAdapter : EntityInsertAdapter<DbPaymentProductPrice>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPaymentProductPrice` (`productId`,`postId`,`price`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentProductPrice) {
    statement.bindText(1, entity.productId)
    statement.bindText(2, entity.postId)
    statement.bindLong(3, entity.price)
  }
}
