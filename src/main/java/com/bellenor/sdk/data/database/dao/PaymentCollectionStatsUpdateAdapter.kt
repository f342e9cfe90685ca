/*
 * Updates a DbPaymentCollectionStats row matched by postId. It rewrites all ten columns in the
 * order the insert adapter uses, then binds the key last for the WHERE clause.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats

public class PaymentCollectionStatsUpdateAdapter :
    EntityDeleteOrUpdateAdapter<DbPaymentCollectionStats>() {
  public override fun createQuery(): String =
      "UPDATE `DbPaymentCollectionStats` SET `postId` = ?,`paidCount` = ?,`paidAmount` = ?,`paidAmountFormatted` = ?,`unpaidCount` = ?,`unpaidAmount` = ?,`unpaidAmountFormatted` = ?,`declinedCount` = ?,`declinedAmount` = ?,`declinedAmountFormatted` = ? WHERE `postId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentCollectionStats) {
    statement.bindText(1, entity.postId)
    // Example: a paidCount of 3 is bound as 3L, while paidAmount is already a Long and passes
    // straight through.
    statement.bindLong(2, entity.paidCount.toLong())
    statement.bindLong(3, entity.paidAmount)
    statement.bindText(4, entity.paidAmountFormatted)
    statement.bindLong(5, entity.unpaidCount.toLong())
    statement.bindLong(6, entity.unpaidAmount)
    statement.bindText(7, entity.unpaidAmountFormatted)
    statement.bindLong(8, entity.declinedCount.toLong())
    statement.bindLong(9, entity.declinedAmount)
    statement.bindText(10, entity.declinedAmountFormatted)
    // Placeholder 11 feeds WHERE postId and equals the value bound at position 1, so the key is
    // written back with itself. If no row has this postId, zero rows change.
    statement.bindText(11, entity.postId)
  }
}
