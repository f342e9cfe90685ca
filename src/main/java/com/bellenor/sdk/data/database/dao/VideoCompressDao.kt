/*
 * Room interface for DbVideoCompress rows: lookup by id, a listing of rows that have a compressed
 * file path, and entity- or id-based writes.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbVideoCompress

@Dao
public interface VideoCompressDao {
  @Query("select * from DbVideoCompress where id = :id")
  public fun get(id: String): DbVideoCompress?

  @Query("select * from DbVideoCompress where compressedFilePath is not null")
  public fun getAllCompressed(): List<DbVideoCompress>

  @Upsert
  public fun upsert(vararg entities: DbVideoCompress)

  @Update
  public fun update(entity: DbVideoCompress)

  @Delete
  public fun delete(vararg entities: DbVideoCompress)

  /**
   * Returns the number of rows deleted, 0 when no row has that id.
   */
  @Query("delete from DbVideoCompress where id = :id")
  public fun delete(id: String): Int
}
