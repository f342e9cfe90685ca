/*
 * Updates a DbUpcomingBellenor row matched by its id, rewriting both columns.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbUpcomingBellenor

public class UpcomingBellenorUpdateAdapter : EntityDeleteOrUpdateAdapter<DbUpcomingBellenor>() {
  public override fun createQuery(): String = "UPDATE `DbUpcomingBellenor` SET `id` = ?,`updatedAt` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbUpcomingBellenor) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.updatedAt)
    // The third placeholder is the WHERE key; reusing entity.id sets the id to itself, so in
    // effect only updatedAt changes.
    statement.bindText(3, entity.id)
  }
}
