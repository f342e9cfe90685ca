/*
 * Declares the Room queries for DbCampaignsOverview rows: a watched lookup and a one-shot lookup
 * by id, an upsert, and deletes by id or of the whole table.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbCampaignsOverview

import kotlinx.coroutines.flow.Flow

@Dao
interface CampaignsOverviewDao {

    /**
     * Emits null while no row has this id.
     */
    @Query("select * from DbCampaignsOverview WHERE id = :id")
    fun getByIdAsFlow(id: String): Flow<DbCampaignsOverview?>

    @Query("select * from DbCampaignsOverview WHERE id = :id")
    fun getById(id: String): DbCampaignsOverview?

    @Upsert
    fun upsert(entity: DbCampaignsOverview)

    @Query("delete from DbCampaignsOverview where id = :id")
    fun deleteById(id: String): Int

    @Query("delete from DbCampaignsOverview")
    fun clear(): Int

}
