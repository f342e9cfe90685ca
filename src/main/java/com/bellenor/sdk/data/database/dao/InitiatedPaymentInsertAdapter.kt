/*
 * Room insert adapter for DbInitiatedPayment: bind fills the three placeholders in the SQL's
 * column order, postId, respondentId, then paymentId.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbInitiatedPayment

internal class InitiatedPaymentInsertAdapter : EntityInsertAdapter<DbInitiatedPayment>() {
  /**
   * This is a plain INSERT, so a clash with a table constraint falls to SQLite's default ABORT.
   */
  protected override fun createQuery(): String = "INSERT INTO `DbInitiatedPayment` (`postId`,`respondentId`,`paymentId`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DbInitiatedPayment) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.respondentId)
    statement.bindText(3, entity.paymentId)
  }
}
