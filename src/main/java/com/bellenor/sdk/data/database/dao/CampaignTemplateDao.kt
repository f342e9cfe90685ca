/*
 * Room access to campaign templates, stored one row per id with a countryCode that scopes the bulk
 * delete and the list query. Both reads return Flows that re-emit whenever the DbCampaignTemplate
 * table changes.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbCampaignTemplate
import kotlinx.coroutines.flow.Flow

@Dao
internal interface CampaignTemplateDao {
    @Upsert
    fun upsert(entity: DbCampaignTemplate)

    @Query("delete from DbCampaignTemplate")
    fun clear(): Int

    /**
     * Returns the number of templates removed for that country.
     */
    @Query("delete from DbCampaignTemplate where countryCode = :countryCode")
    fun clearByCountry(countryCode: String): Int

    @Query("delete from DbCampaignTemplate where id = :id")
    fun deleteById(id: String): Int

    @Query("select * from DbCampaignTemplate WHERE id = :id")
    fun getByIdAsFlow(id: String): Flow<DbCampaignTemplate?>

    @Query("select * from DbCampaignTemplate WHERE countryCode = :countryCode")
    fun getAllByCountry(countryCode: String): Flow<List<DbCampaignTemplate>>
}
