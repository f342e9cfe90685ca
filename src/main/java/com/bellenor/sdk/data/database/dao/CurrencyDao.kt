/*
 * Declares Room queries on the DbCurrency table, keyed by code. Lookups return null when no row
 * has the code, and observeByCode emits again after changes to the table.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbCurrency
import kotlinx.coroutines.flow.Flow

@Dao
interface CurrencyDao {
    /**
     * Returns the number of rows, not the rows themselves.
     */
    @Query("SELECT COUNT(*) FROM dbCurrency")
    fun getAll(): Int

    @Query("select * from DbCurrency WHERE code = :code")
    fun getByCode(code: String): DbCurrency?

    @Upsert
    fun upsert(entity: DbCurrency)

    @Query("delete from DbCurrency")
    fun clear(): Int

    @Query("delete from DbCurrency where code = :code")
    fun deleteByCode(code: String): Int

    @Query("select * from DbCurrency WHERE code = :code")
    fun observeByCode(code: String): Flow<DbCurrency?>

}
