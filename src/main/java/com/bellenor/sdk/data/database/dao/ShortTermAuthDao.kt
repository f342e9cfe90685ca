/*
 * Room data access for cached short-term auth rows keyed by id; every call suspends, and the
 * delete queries return the number of rows removed.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellenor.sdk.data.database.model.DbShortTermAuth

@Dao
internal interface ShortTermAuthDao {

    /**
     * Saving an existing id overwrites its token and timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entity: DbShortTermAuth)

    @Query("SELECT * FROM DbShortTermAuth WHERE id = :id")
    suspend fun getById(id: String): DbShortTermAuth?

    @Query("""select * from DbShortTermAuth""")
    suspend fun getAll(): List<DbShortTermAuth>

    @Query("""delete from DbShortTermAuth""")
    suspend fun clear(): Int

    @Query("""delete from DbShortTermAuth where id = :id""")
    suspend fun deleteById(id: String): Int
}
