/*
 * Declares the Room data-access contract for the DbCoachesCorner table: upserts of one or many
 * rows, a full delete, a blocking lookup by id, and Flow queries that emit again whenever the
 * table changes.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbCcIdAndName
import com.bellenor.sdk.data.database.model.DbCoachesCorner
import kotlinx.coroutines.flow.Flow

@Dao
interface CoachesCornerDao {
    @Upsert
    fun upsert(entities: List<DbCoachesCorner>)

    @Upsert
    fun upsert(entity: DbCoachesCorner)

    @Query("DELETE FROM DbCoachesCorner")
    fun deleteAll()

    @Query("SELECT * FROM DbCoachesCorner")
    fun observeAll(): Flow<List<DbCoachesCorner>>

    /**
     * Reads only two columns into DbCcIdAndName, so the JSON group columns are never decoded here.
     */
    @Query("SELECT id, name FROM DbCoachesCorner")
    fun observeAllIdAndNames(): Flow<List<DbCcIdAndName>>

    @Query("SELECT * FROM DbCoachesCorner WHERE id = :id")
    fun observeById(id: String): Flow<DbCoachesCorner?>

    @Query("SELECT * FROM DbCoachesCorner WHERE id = :id")
    fun getById(id: String): DbCoachesCorner?
}
