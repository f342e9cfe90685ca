/*
 * Declares the queries on the DbLocation table of searched places: whole-entity upsert,
 * case-insensitive substring search on name or address, newest-first listing, and lookup or
 * deletion by placeId.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbLocation

@Dao
interface SearchedLocationDao {
    @Upsert
    fun upsert(entity: DbLocation)

    /**
     * A keyword such as park matches rows whose featureName or addressLine contains it. A % or _
     * typed inside the keyword also acts as a wildcard. Results come newest lastUsed first.
     */
    @Query(
        "SELECT * FROM DbLocation WHERE " +
            "featureName LIKE '%' || :keyword || '%' COLLATE NOCASE " +
            "OR addressLine LIKE '%' || :keyword || '%' COLLATE NOCASE " +
            "ORDER BY lastUsed DESC"
    )
    fun find(keyword: String): List<DbLocation>

    @Query("SELECT * FROM DbLocation ORDER BY lastUsed DESC LIMIT :limit")
    fun getAll(limit: Int): List<DbLocation>

    @Query("SELECT * FROM DbLocation WHERE placeId = :placeId")
    fun getByPlaceId(placeId: String): DbLocation?

    @Query("delete from DbLocation")
    fun clear(): Int

    @Query("delete from DbLocation where placeId = :placeId")
    fun deleteByPlaceId(placeId: String): Int
}
