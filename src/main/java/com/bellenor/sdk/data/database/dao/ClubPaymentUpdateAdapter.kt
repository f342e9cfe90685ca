/*
 * Rewrites an existing DbClubPayment row located by its postId. bind fills the seven SET values in
 * column order, then the WHERE value at position 8.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbClubPayment

public class ClubPaymentUpdateAdapter : EntityDeleteOrUpdateAdapter<DbClubPayment>() {
  public override fun createQuery(): String =
      "UPDATE `DbClubPayment` SET `postId` = ?,`title` = ?,`clubName` = ?,`currency` = ?,`unanswered` = ?,`expired` = ?,`dueBy` = ? WHERE `postId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbClubPayment) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.clubName)
    statement.bindText(4, entity.currency)
    // unanswered and expired are stored as 1 or 0, the same encoding the insert adapter uses, so
    // both adapters read back alike.
    val _tmp: Int = if (entity.unanswered) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    val _tmp_1: Int = if (entity.expired) 1 else 0
    statement.bindLong(6, _tmp_1.toLong())
    val _tmpDueBy: Long? = entity.dueBy
    if (_tmpDueBy == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpDueBy)
    }
    // Placeholder 8 is the WHERE key and gets the same postId as placeholder 1, so the key column
    // keeps its value. If no row has that postId, the update changes nothing.
    statement.bindText(8, entity.postId)
  }
}
