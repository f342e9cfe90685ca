/*
 * Writes one DbClubPayment row through a seven-column INSERT. createQuery supplies the SQL with
 * positional placeholders, and bind fills them in column order, so both methods must list the same
 * columns in the same sequence.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbClubPayment

public class ClubPaymentInsertAdapter : EntityInsertAdapter<DbClubPayment>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbClubPayment` (`postId`,`title`,`clubName`,`currency`,`unanswered`,`expired`,`dueBy`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbClubPayment) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.clubName)
    statement.bindText(4, entity.currency)
    // unanswered and expired become integers, 1 for true and 0 for false, because SQLite has no
    // boolean storage type.
    val _tmp: Int = if (entity.unanswered) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    val _tmp_1: Int = if (entity.expired) 1 else 0
    statement.bindLong(6, _tmp_1.toLong())
    val _tmpDueBy: Long? = entity.dueBy
    // A missing dueBy is stored as SQL NULL, not as a number such as 0.
    if (_tmpDueBy == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpDueBy)
    }
  }
}
