/*
 * Rewrites a DbPollOption row located by id and postId together. It binds the five columns as the
 * insert adapter does, then the key pair for the WHERE clause.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPollOption

public class PollOptionUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPollOption>() {
  public override fun createQuery(): String =
      "UPDATE `DbPollOption` SET `id` = ?,`postId` = ?,`text` = ?,`entityId` = ?,`orderIndex` = ? WHERE `id` = ? AND `postId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPollOption) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.postId)
    statement.bindText(3, entity.text)
    // A null entityId sets that column to NULL on update rather than keeping the value stored
    // before.
    val _tmpEntityId: String? = entity.entityId
    if (_tmpEntityId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpEntityId)
    }
    statement.bindLong(5, entity.orderIndex.toLong())
    // Positions 6 and 7 repeat id and postId, so the key stays the same and only text, entityId
    // and orderIndex can change.
    statement.bindText(6, entity.id)
    statement.bindText(7, entity.postId)
  }
}
