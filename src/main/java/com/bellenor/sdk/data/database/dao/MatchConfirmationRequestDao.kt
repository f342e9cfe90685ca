package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbMatchConfirmationRequest
import kotlinx.coroutines.flow.Flow

@Dao
public interface MatchConfirmationRequestDao {
  /**
   * Removes every request row for the bellenor.
   */
  @Query("DELETE FROM DbMatchConfirmationRequest WHERE bellenorId = :bellenorId")
  public fun deleteByBellenorId(bellenorId: String)

  /**
   * Emits the first matching row, or null when the bellenor has none.
   */
  @Query("SELECT * FROM DbMatchConfirmationRequest WHERE bellenorId = :bellenorId")
  public fun getFlowByBellenorId(bellenorId: String): Flow<DbMatchConfirmationRequest?>

  @Upsert
  public fun upsert(entity: DbMatchConfirmationRequest)

  @Query("SELECT * FROM DbMatchConfirmationRequest WHERE bellenorId = :bellenorId")
  public fun getByBellenorId(bellenorId: String): DbMatchConfirmationRequest?
}
