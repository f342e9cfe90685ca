/*
 * Updates a DbPollOnBehalfOf row matched on both postId and membershipId. The WHERE values at 3
 * and 4 copy the SET values at 1 and 2, so the pair is written back unchanged, and no row changes
 * if the pair is absent.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf

public class PollOnBehalfOfUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPollOnBehalfOf>() {
  public override fun createQuery(): String =
      "UPDATE `DbPollOnBehalfOf` SET `postId` = ?,`membershipId` = ? WHERE `postId` = ? AND `membershipId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPollOnBehalfOf) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.membershipId)
    statement.bindText(3, entity.postId)
    statement.bindText(4, entity.membershipId)
  }
}
