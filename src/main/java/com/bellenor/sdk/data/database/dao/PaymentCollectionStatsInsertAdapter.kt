/*
 * Inserts one DbPaymentCollectionStats row keyed by postId. For each of paid, unpaid and declined
 * it stores a count, an amount and an amount text, ten values bound in the column order of
 * createQuery.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats

public class PaymentCollectionStatsInsertAdapter :
    EntityInsertAdapter<DbPaymentCollectionStats>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPaymentCollectionStats` (`postId`,`paidCount`,`paidAmount`,`paidAmountFormatted`,`unpaidCount`,`unpaidAmount`,`unpaidAmountFormatted`,`declinedCount`,`declinedAmount`,`declinedAmountFormatted`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentCollectionStats) {
    statement.bindText(1, entity.postId)
    // Counts are widened with toLong because SQLite binding takes a Long. Amounts are already Long
    // and go in unchanged. The formatted strings are stored exactly as given and are not computed
    // from the amounts here.
    statement.bindLong(2, entity.paidCount.toLong())
    statement.bindLong(3, entity.paidAmount)
    statement.bindText(4, entity.paidAmountFormatted)
    statement.bindLong(5, entity.unpaidCount.toLong())
    statement.bindLong(6, entity.unpaidAmount)
    statement.bindText(7, entity.unpaidAmountFormatted)
    statement.bindLong(8, entity.declinedCount.toLong())
    statement.bindLong(9, entity.declinedAmount)
    statement.bindText(10, entity.declinedAmountFormatted)
  }
}
