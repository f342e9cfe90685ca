/*
 * Updates a DbPollBlankVote row matched on postId and membershipId. Positions 3 and 4 repeat the
 * values at 1 and 2, so a matched row is written back with the same pair and an unmatched pair
 * changes no rows.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPollBlankVote

public class PollBlankVoteUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPollBlankVote>() {
  public override fun createQuery(): String =
      "UPDATE `DbPollBlankVote` SET `postId` = ?,`membershipId` = ? WHERE `postId` = ? AND `membershipId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPollBlankVote) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.membershipId)
    statement.bindText(3, entity.postId)
    statement.bindText(4, entity.membershipId)
  }
}
