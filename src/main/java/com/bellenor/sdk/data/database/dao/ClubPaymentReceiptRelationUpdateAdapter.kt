/*
 * Builds the Room UPDATE for DbClubPaymentReceiptRelation rows. The row is matched on receiptId
 * plus postId, and bind fills all four placeholders from one entity.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation

internal class ClubPaymentReceiptRelationUpdateAdapter : EntityDeleteOrUpdateAdapter<DbClubPaymentReceiptRelation>() {
  protected override fun createQuery(): String = "UPDATE `DbClubPaymentReceiptRelation` SET `receiptId` = ?,`postId` = ? WHERE `receiptId` = ? AND `postId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DbClubPaymentReceiptRelation) {
    statement.bindText(1, entity.receiptId)
    statement.bindText(2, entity.postId)
    // The WHERE pair repeats the SET values, so a matching row is rewritten unchanged and a pair
    // with no row updates nothing.
    statement.bindText(3, entity.receiptId)
    statement.bindText(4, entity.postId)
  }
}
