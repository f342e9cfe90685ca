/*
 * Records a postId in DbDirtyPostId. OR IGNORE turns an insert that breaks a uniqueness constraint
 * into a silent no-op instead of an error, so marking the same post twice is harmless.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbDirtyPostId

public class DirtyPostIdInsertAdapter : EntityInsertAdapter<DbDirtyPostId>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DbDirtyPostId` (`postId`) VALUES (?)"

  public override fun bind(statement: SQLiteStatement, entity: DbDirtyPostId) {
    statement.bindText(1, entity.postId)
  }
}
