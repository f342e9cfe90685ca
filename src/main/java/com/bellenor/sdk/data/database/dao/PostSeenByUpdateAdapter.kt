/*
 * Builds the Room UPDATE for DbPostSeenBy, keyed on postId plus profileId; bind writes the
 * entity's pair into both the SET and the WHERE placeholders.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPostSeenBy

internal class PostSeenByUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPostSeenBy>() {
  protected override fun createQuery(): String = "UPDATE `DbPostSeenBy` SET `postId` = ?,`profileId` = ? WHERE `postId` = ? AND `profileId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DbPostSeenBy) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.profileId)
    // Because the match uses the same pair it sets, a found row keeps its values and a missing
    // pair changes zero rows.
    statement.bindText(3, entity.postId)
    statement.bindText(4, entity.profileId)
  }
}
