/*
 * Builds the Room UPDATE for DbInitiatedPayment, finding the row by postId and respondentId; bind
 * fills five placeholders from one entity.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbInitiatedPayment

internal class InitiatedPaymentUpdateAdapter : EntityDeleteOrUpdateAdapter<DbInitiatedPayment>() {
  /**
   * paymentId is absent from the WHERE, so it is the value that changes; e.g. entity (p1, r1,
   * pay2) sets paymentId to pay2 on the row keyed (p1, r1).
   */
  protected override fun createQuery(): String = "UPDATE `DbInitiatedPayment` SET `postId` = ?,`respondentId` = ?,`paymentId` = ? WHERE `postId` = ? AND `respondentId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DbInitiatedPayment) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.respondentId)
    statement.bindText(3, entity.paymentId)
    statement.bindText(4, entity.postId)
    statement.bindText(5, entity.respondentId)
  }
}
