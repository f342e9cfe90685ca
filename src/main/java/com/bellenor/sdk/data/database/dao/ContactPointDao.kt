/*
 * Declares Room access to stored contact points: insert-or-replace, reads of all rows at once or
 * as a Flow that emits again after table changes, and deletes by address, by type or of the whole
 * table.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType
import kotlinx.coroutines.flow.Flow

@Dao
internal interface ContactPointDao {

  @Upsert
  fun upsert(contactPoint: DbContactPoint)

  /**
   * Unlike upsert, this changes only an existing row with the same primary key and adds nothing
   * when none exists.
   */
  @Update
  fun update(contactPoint: DbContactPoint)

  @Query("select * from DbContactPoint")
  fun getAll(): List<DbContactPoint>

  @Query("select * from DbContactPoint")
  fun getAllAsFlow(): Flow<List<DbContactPoint>>

  @Query("select * from DbContactPoint where type = :type")
  fun getAllByType(type: ContactPointType): List<DbContactPoint>

  @Query("delete from DbContactPoint")
  fun clear()

  /**
   * Returns the number of removed rows, which is 0 when no contact point has this address.
   */
  @Query("delete from DbContactPoint where address = :address")
  fun deleteByAddress(address: String): Int

  @Query("delete from DbContactPoint where type = :type")
  fun deleteByType(type: ContactPointType)
}
