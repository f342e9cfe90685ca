/*
 * Declares Room queries for VideoBundle rows matched by id: upsert, update, lookup, state changes
 * and deletes. VideoBundleDao_Impl implements it. Bulk writes return how many rows they changed.
 */
package com.bellenor.feature.media.model.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.bellenor.feature.media.model.VideoBundleState
import com.bellenor.feature.media.model.entities.VideoBundle

@Dao
interface VideoBundleDao {

    @Upsert
    fun upsert(entity: VideoBundle)

    @Update
    fun update(entity: VideoBundle)

    @Query("select * from VideoBundle where id = :id")
    fun get(id: String): VideoBundle?

    @Query("select * from VideoBundle")
    fun getAll(): List<VideoBundle>

    @Query("update VideoBundle set state = :state where id = :id")
    fun updateState(id: String, state: VideoBundleState)

    /**
     * Moves every row currently in sourceState to targetState and returns the number of rows
     * changed, 0 when none were in sourceState.
     */
    @Query("update VideoBundle set state = :targetState where state = :sourceState")
    fun updateAllStateInState(targetState: VideoBundleState, sourceState: VideoBundleState): Int

    @Query("delete from VideoBundle where id = :id")
    fun delete(id: String): Int

    @Query("delete from VideoBundle")
    fun deleteAll(): Int

    /**
     * The comparison is strict, so a row whose timestamp equals the cutoff is kept.
     */
    @Query("delete from VideoBundle where timestamp < :timestamp")
    fun deleteAllBefore(timestamp: Long): Int
}
