/*
 * Updates a DbPaymentProductPrice row located by the productId and postId pair.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentProductPrice

public class PaymentProductPriceUpdateAdapter :
    EntityDeleteOrUpdateAdapter<DbPaymentProductPrice>() {
  public override fun createQuery(): String =
      "UPDATE `DbPaymentProductPrice` SET `productId` = ?,`postId` = ?,`price` = ? WHERE `productId` = ? AND `postId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentProductPrice) {
    statement.bindText(1, entity.productId)
    statement.bindText(2, entity.postId)
    statement.bindLong(3, entity.price)
    // Positions 4 and 5 repeat productId and postId for the WHERE clause, so only price can differ
    // from what is stored. A pair with no matching row updates nothing.
    statement.bindText(4, entity.productId)
    statement.bindText(5, entity.postId)
  }
}
