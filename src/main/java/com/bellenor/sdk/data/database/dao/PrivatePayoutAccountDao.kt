/*
 * Declares Room access to DbPrivatePayoutAccount rows. It offers one-shot reads and writes, and
 * Flow versions that emit again when the table changes. Both list queries order rows by
 * createdEpochMillis, oldest first.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbPrivatePayoutAccount
import kotlinx.coroutines.flow.Flow

@Dao
public interface PrivatePayoutAccountDao {
    @Query("SELECT * FROM DbPrivatePayoutAccount ORDER BY createdEpochMillis")
    public fun getAll(): List<DbPrivatePayoutAccount>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM DbPrivatePayoutAccount WHERE id = :id")
    public fun getById(id: String): DbPrivatePayoutAccount?

    @Upsert
    public fun upsert(payoutAccount: DbPrivatePayoutAccount)

    /**
     * Inserts rows whose key is new and updates rows whose key already exists.
     */
    @Upsert
    public fun upsert(payoutAccounts: List<DbPrivatePayoutAccount>)

    /**
     * Returns the number of rows deleted, which is 0 when the id is absent.
     */
    @Query("DELETE FROM DbPrivatePayoutAccount WHERE id = :id")
    public fun deleteById(id: String): Int

    /**
     * Emits null while no row with this id exists.
     */
    @Query("SELECT * FROM DbPrivatePayoutAccount WHERE id = :id")
    public fun observeById(id: String): Flow<DbPrivatePayoutAccount?>

    @Query("SELECT * FROM DbPrivatePayoutAccount ORDER BY createdEpochMillis")
    public fun observeAll(): Flow<List<DbPrivatePayoutAccount>>

    @Query("DELETE FROM DbPrivatePayoutAccount")
    public fun deleteAll()
}
