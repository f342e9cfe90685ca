/*
 * Inserts a DbPollOnBehalfOf row holding a postId and a membershipId. Each is bound as text at the
 * index matching its place in the createQuery column list.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf

public class PollOnBehalfOfInsertAdapter : EntityInsertAdapter<DbPollOnBehalfOf>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPollOnBehalfOf` (`postId`,`membershipId`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPollOnBehalfOf) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.membershipId)
  }
}
