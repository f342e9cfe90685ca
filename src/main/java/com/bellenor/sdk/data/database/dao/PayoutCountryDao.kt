/*
 * Reads, replaces and clears stored payout countries; observeAll emits the whole table and emits
 * again after upsert or deleteAll changes it.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbPayoutCountry
import kotlinx.coroutines.flow.Flow

@Dao
interface PayoutCountryDao {
    @Query("SELECT * FROM DbPayoutCountry")
    fun observeAll(): Flow<List<DbPayoutCountry>>

    @Upsert
    fun upsert(countries: List<DbPayoutCountry>)

    @Upsert
    fun upsert(country: DbPayoutCountry)

    @Query("DELETE FROM DbPayoutCountry")
    fun deleteAll(): Int
}
