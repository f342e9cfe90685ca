/*
 * Room insert adapter for DbClubPaymentSubscriptionRelation: bind fills the INSERT's two
 * placeholders in the SQL's column order, postId then subscriptionId.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation

internal class ClubPaymentSubscriptionRelationInsertAdapter : EntityInsertAdapter<DbClubPaymentSubscriptionRelation>() {
  /**
   * There is no conflict clause, so SQLite's default ABORT applies if a row breaks a table
   * constraint.
   */
  protected override fun createQuery(): String = "INSERT INTO `DbClubPaymentSubscriptionRelation` (`postId`,`subscriptionId`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DbClubPaymentSubscriptionRelation) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.subscriptionId)
  }
}
