/*
 * Inserts one link row between a receiptId and a postId. bind puts receiptId at placeholder 1 and
 * postId at placeholder 2, the order the columns appear in createQuery.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation

public class ClubPaymentReceiptRelationInsertAdapter :
    EntityInsertAdapter<DbClubPaymentReceiptRelation>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbClubPaymentReceiptRelation` (`receiptId`,`postId`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbClubPaymentReceiptRelation) {
    statement.bindText(1, entity.receiptId)
    statement.bindText(2, entity.postId)
  }
}
