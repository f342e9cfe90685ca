/*
 * Room access to campaign themes, each linked to a template through templateId, which scopes the
 * bulk delete and the list query; reads are Flows refreshed when DbCampaignTheme changes.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbCampaignTheme
import kotlinx.coroutines.flow.Flow

@Dao
internal interface CampaignThemeDao {
    @Upsert
    fun upsert(entity: DbCampaignTheme)

    @Query("delete from DbCampaignTheme")
    fun clear(): Int

    /**
     * Removes every theme of one template and returns how many rows went.
     */
    @Query("delete from DbCampaignTheme where templateId = :templateId")
    fun clearByTemplateId(templateId: String): Int

    @Query("delete from DbCampaignTheme where id = :id")
    fun deleteById(id: String): Int

    @Query("select * from DbCampaignTheme WHERE id = :id")
    fun getByIdAsFlow(id: String): Flow<DbCampaignTheme?>

    @Query("select * from DbCampaignTheme WHERE templateId = :templateId")
    fun getAllByTemplateId(templateId: String): Flow<List<DbCampaignTheme>>
}
