/*
 * Declares the queries for task templates stored per group: upserting them, observing a group's
 * list, and deleting one template or all of a group's templates.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbTaskTemplate

import kotlinx.coroutines.flow.Flow

@Dao
internal interface TaskTemplateDao {

    @Upsert
    fun upsert(template: DbTaskTemplate)

    @Upsert
    fun upsert(templates: List<DbTaskTemplate>)

    @Query("SELECT * FROM DbTaskTemplate WHERE groupId = :groupId")
    fun observeForGroup(groupId: String): Flow<List<DbTaskTemplate>>

    /**
     * Returns how many rows were deleted, which is 0 when nothing matched.
     */
    @Query("DELETE FROM DbTaskTemplate WHERE groupId = :groupId AND id = :id")
    fun deleteById(groupId: String, id: String): Int

    @Query("DELETE FROM DbTaskTemplate WHERE groupId = :groupId")
    fun deleteForGroup(groupId: String)
}
