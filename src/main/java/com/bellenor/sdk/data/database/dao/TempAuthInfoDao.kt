/*
 * Room queries over the DbTempAuthInfo table, all suspending: clear it, delete or fetch one row by
 * id, list every row, and insert-or-update a row.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbTempAuthInfo

@Dao
interface TempAuthInfoDao {
    @Query("delete from DbTempAuthInfo")
    suspend fun clear(): Int

    /**
     * Returns how many rows were removed, so zero means no row had that id.
     */
    @Query("delete from DbTempAuthInfo where id = :id")
    suspend fun deleteById(id: String): Int

    @Query("select * from DbTempAuthInfo")
    suspend fun getAll(): List<DbTempAuthInfo>

    @Query("SELECT * FROM DbTempAuthInfo WHERE id = :id")
    suspend fun getById(id: String): DbTempAuthInfo?

    @Upsert
    suspend fun upsert(entity: DbTempAuthInfo)
}
