/*
 * Updates a DbPollOptionVote row matched on all three of its columns.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPollOptionVote

public class PollOptionVoteUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPollOptionVote>() {
  public override fun createQuery(): String =
      "UPDATE `DbPollOptionVote` SET `postId` = ?,`optionId` = ?,`membershipId` = ? WHERE `postId` = ? AND `optionId` = ? AND `membershipId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPollOptionVote) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.optionId)
    statement.bindText(3, entity.membershipId)
    // Positions 4 to 6 repeat the values bound at 1 to 3, so every SET column receives the value
    // it already holds. The statement either rewrites an existing identical row or touches none.
    statement.bindText(4, entity.postId)
    statement.bindText(5, entity.optionId)
    statement.bindText(6, entity.membershipId)
  }
}
