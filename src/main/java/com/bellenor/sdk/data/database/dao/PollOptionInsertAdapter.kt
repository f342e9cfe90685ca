/*
 * Inserts one DbPollOption row of five columns bound in createQuery's order. The option id and its
 * postId come first, followed by the text, an optional entityId and its position.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPollOption

public class PollOptionInsertAdapter : EntityInsertAdapter<DbPollOption>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPollOption` (`id`,`postId`,`text`,`entityId`,`orderIndex`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPollOption) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.postId)
    statement.bindText(3, entity.text)
    // entityId is nullable and is stored as SQL NULL when absent. id, postId and text are bound
    // directly as text.
    val _tmpEntityId: String? = entity.entityId
    if (_tmpEntityId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpEntityId)
    }
    // orderIndex is widened to Long, so an index of 0 is stored as 0.
    statement.bindLong(5, entity.orderIndex.toLong())
  }
}
