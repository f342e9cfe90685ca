/*
 * Inserts a DbPollBlankVote row pairing a postId with a membershipId. Both are bound as text in
 * the same order as the column list in createQuery.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPollBlankVote

public class PollBlankVoteInsertAdapter : EntityInsertAdapter<DbPollBlankVote>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPollBlankVote` (`postId`,`membershipId`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPollBlankVote) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.membershipId)
  }
}
