/*
 * Inserts a DbPaymentOnBehalfOf row linking a postId to a membershipId. Both are bound as text,
 * postId first and membershipId second, following the column list in createQuery.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf

public class PaymentOnBehalfOfInsertAdapter : EntityInsertAdapter<DbPaymentOnBehalfOf>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPaymentOnBehalfOf` (`postId`,`membershipId`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentOnBehalfOf) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.membershipId)
  }
}
