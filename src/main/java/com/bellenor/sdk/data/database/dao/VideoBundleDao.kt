/*
 * Room DAO for DbVideoBundle rows, with blocking calls to read every row or one row by id, upsert
 * or update a row, change bundle states, and delete by id, all at once, or by age.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbVideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState

@Dao
interface VideoBundleDao {
    @Query("select * from DbVideoBundle")
    fun getAll(): List<DbVideoBundle>

    @Query("select * from DbVideoBundle where id = :id")
    fun get(id: String): DbVideoBundle?

    @Upsert
    fun upsert(entity: DbVideoBundle)

    @Query("update DbVideoBundle set state = :state where id = :id")
    fun updateState(id: String, state: VideoBundleState)

    /**
     * Rewrites every row currently in sourceState to targetState in one statement and returns how
     * many rows changed.
     */
    @Query("update DbVideoBundle set state = :targetState where state = :sourceState")
    fun updateAllStateInState(targetState: VideoBundleState, sourceState: VideoBundleState): Int

    @Update
    fun update(entity: DbVideoBundle)

    @Query("delete from DbVideoBundle where id = :id")
    fun delete(id: String): Int

    @Query("delete from DbVideoBundle")
    fun deleteAll(): Int

    /**
     * The comparison is strict, so a row whose timestamp equals the argument is kept; the return
     * value is the number of rows deleted.
     */
    @Query("delete from DbVideoBundle where timestamp < :timestamp")
    fun deleteAllBefore(timestamp: Long): Int
}
