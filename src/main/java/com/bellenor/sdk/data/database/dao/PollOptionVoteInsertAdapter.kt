/*
 * Inserts a DbPollOptionVote row recording a membershipId against an optionId within a postId. The
 * three text values are bound in the order postId, optionId, membershipId, matching the column
 * list in createQuery.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPollOptionVote

public class PollOptionVoteInsertAdapter : EntityInsertAdapter<DbPollOptionVote>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPollOptionVote` (`postId`,`optionId`,`membershipId`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPollOptionVote) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.optionId)
    statement.bindText(3, entity.membershipId)
  }
}
