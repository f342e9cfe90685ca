/*
 * Room insert adapter for DbPostSeenBy: bind fills the INSERT's two placeholders in the SQL's
 * column order, postId then profileId.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPostSeenBy

internal class PostSeenByInsertAdapter : EntityInsertAdapter<DbPostSeenBy>() {
  /**
   * With no conflict clause, SQLite's default ABORT applies to a row that breaks a table
   * constraint.
   */
  protected override fun createQuery(): String = "INSERT INTO `DbPostSeenBy` (`postId`,`profileId`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DbPostSeenBy) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.profileId)
  }
}
