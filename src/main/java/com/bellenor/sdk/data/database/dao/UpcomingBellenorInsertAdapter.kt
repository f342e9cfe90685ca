/*
 * Writes a DbUpcomingBellenor row through Room, binding id and updatedAt into the two INSERT
 * placeholders.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbUpcomingBellenor

public class UpcomingBellenorInsertAdapter : EntityInsertAdapter<DbUpcomingBellenor>() {
  public override fun createQuery(): String = "INSERT INTO `DbUpcomingBellenor` (`id`,`updatedAt`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbUpcomingBellenor) {
    // Positions are 1-based and match the column order listed in createQuery.
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.updatedAt)
  }
}
