/*
 * Room DAO for DbGroupFavorite rows, queried by the pair of groupId and subgroupId, with one-shot
 * reads, Flow-based observation, deletes and upserts.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbGroupFavorite

import kotlinx.coroutines.flow.Flow

@Dao
interface GroupFavoriteDao {
    @Query("SELECT * FROM DbGroupFavorite")
    fun getAll() : List<DbGroupFavorite>

    /**
     * The Flow emits the full list again whenever Room sees the DbGroupFavorite table change.
     */
    @Query("SELECT * FROM DbGroupFavorite")
    fun observeAll() : Flow<List<DbGroupFavorite>>

    /**
     * Returns null when no row matches the pair; the one-shot functions are not suspend, so Room
     * expects them to be called off the main thread.
     */
    @Query("SELECT * FROM DbGroupFavorite WHERE groupId = :groupId AND subgroupId = :subgroupId")
    fun getForGroup(groupId: String, subgroupId: String) : DbGroupFavorite?

    @Query("SELECT * FROM DbGroupFavorite WHERE groupId = :groupId AND subgroupId = :subgroupId")
    fun observeGroup(groupId: String, subgroupId: String) : Flow<DbGroupFavorite?>

    @Query("DELETE FROM DbGroupFavorite")
    fun deleteAll()

    @Query("DELETE FROM DbGroupFavorite WHERE groupId = :groupId AND subgroupId = :subgroupId")
    fun delete(groupId: String, subgroupId: String)

    /**
     * Upsert inserts the favorite or, on a primary key conflict, updates the existing row.
     */
    @Upsert
    fun upsert(favorite: DbGroupFavorite)

    @Upsert
    fun upsert(favorites: List<DbGroupFavorite>)
}
