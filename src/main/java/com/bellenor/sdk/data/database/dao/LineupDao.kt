/*
 * Room contract for lineups and formations. The Flow queries re-emit when their table changes,
 * while upserts, updates and deletes run synchronously, with the updates and deletes returning the
 * number of rows affected.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbLineup
import com.bellenor.sdk.data.database.model.DbLineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import kotlinx.coroutines.flow.Flow

@Dao
public interface LineupDao {
  @Query("SELECT * FROM DbLineup WHERE bellenorId = :bellenorId")
  public fun queryLineupByBellenorId(bellenorId: String): Flow<List<DbLineup>>

  @Query("SELECT * FROM DbLineup WHERE id = :id")
  public fun queryLineupById(id: String): Flow<DbLineup?>

  @Upsert
  public fun upsertLineup(vararg entity: DbLineup)

  /**
   * Update only changes rows that already exist by primary key; REPLACE decides what happens if
   * the new values clash with another unique constraint, and the Int is the number of rows
   * updated.
   */
  @Update(onConflict = OnConflictStrategy.Companion.REPLACE)
  public fun updateLineup(vararg entity: DbLineup): Int

  @Query("delete from DbLineup where id = :id")
  public fun deleteLineupById(id: String): Int

  @Query("delete from DbLineup where bellenorId = :id")
  public fun deleteLineupByBellenorId(id: String): Int

  /**
   * Room expands the vararg into one placeholder per visibility; with no visibilities the IN list
   * is empty and the count is 0.
   */
  @Query("select count(*) from DbLineup where bellenorId = :bellenorId and visibility in (:visibilities)")
  public fun queryLineupCountByBellenorId(bellenorId: String, vararg visibilities: LineupVisibility):
      Flow<Int>

  @Query("delete from DbLineup")
  public fun clearLineup(): Int

  @Upsert
  public fun upsertFormation(vararg entity: DbLineupFormation)

  @Query("SELECT * FROM DbLineupFormation WHERE id = :id")
  public fun queryFormationById(id: String): Flow<DbLineupFormation?>

  @Query("SELECT * FROM DbLineupFormation WHERE teamSize = :teamSize")
  public fun queryFormationByTeamSize(teamSize: Int): Flow<List<DbLineupFormation>>

  /**
   * Each size appears once, largest first.
   */
  @Query("SELECT DISTINCT teamSize FROM DbLineupFormation ORDER BY teamSize DESC")
  public fun queryTeamSizes(): Flow<List<Int>>

  @Query("delete from DbLineupFormation")
  public fun clearFormation(): Int

  @Query("delete from DbLineupFormation where id = :id")
  public fun deleteFormationById(id: String): Int
}
