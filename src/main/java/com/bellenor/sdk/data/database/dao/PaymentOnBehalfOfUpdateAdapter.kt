/*
 * Updates a DbPaymentOnBehalfOf row matched on both postId and membershipId.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf

public class PaymentOnBehalfOfUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPaymentOnBehalfOf>() {
  public override fun createQuery(): String =
      "UPDATE `DbPaymentOnBehalfOf` SET `postId` = ?,`membershipId` = ? WHERE `postId` = ? AND `membershipId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentOnBehalfOf) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.membershipId)
    // Placeholders 3 and 4 repeat the values bound at 1 and 2 for the WHERE clause. A matched row
    // is therefore written back with the same pair, and an unmatched pair changes no rows.
    statement.bindText(3, entity.postId)
    statement.bindText(4, entity.membershipId)
  }
}
