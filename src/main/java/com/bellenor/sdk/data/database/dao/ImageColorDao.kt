/*
 * Caches one color per image URL for Room; getColor returns null when the URL has no row, and both
 * calls suspend.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbImageColor

@Dao
public interface ImageColorDao {
  @Query("SELECT colorRgb FROM DbImageColor WHERE imageUrl = :url")
  public suspend fun getColor(url: String): Int?

  @Upsert
  public suspend fun upsert(entity: DbImageColor)
}
