/*
 * Declares the data-access operations for DbFrcHomeSection rows. It offers one upsert, two Flow
 * lookups (one by countryCode, one by id) that re-emit when the table changes, and three deletes
 * that each return how many rows they removed.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbFrcHomeSection
import kotlinx.coroutines.flow.Flow

@Dao
public interface FrcHomeSectionDao {

    @Upsert
    fun upsert(entity: DbFrcHomeSection)

    @Query("select * from DbFrcHomeSection WHERE countryCode = :countryCode")
    fun getAllByCountry(countryCode: String): Flow<List<DbFrcHomeSection>>

    @Query("select * from DbFrcHomeSection WHERE id = :id")
    fun getByIdAsFlow(id: String): Flow<DbFrcHomeSection?>

    @Query("delete from DbFrcHomeSection where id = :id")
    fun deleteById(id: String): Int

    @Query("delete from DbFrcHomeSection where countryCode = :countryCode")
    fun clearByCountry(countryCode: String): Int

    @Query("delete from DbFrcHomeSection")
    fun clear(): Int
}
