/*
 * Room interface for DbVideoUpload rows, where a null bundleId marks an upload outside any bundle;
 * queries split uploads into standalone ones and those grouped under one bundle id, and the bulk
 * state change touches only standalone rows.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbVideoUpload
import com.bellenor.sdk.domain.model.video.VideoUploadState

@Dao
interface VideoUploadDao {
  @Query("select * from DbVideoUpload where uploadId = :uploadId")
  public fun get(uploadId: String): DbVideoUpload?

  @Query("select * from DbVideoUpload")
  public fun getAll(): List<DbVideoUpload>

  /**
   * Uses is null because comparing with = null in SQL matches no row.
   */
  @Query("select * from DbVideoUpload where bundleId is null")
  public fun getAllStandalone(): List<DbVideoUpload>

  @Query("select * from DbVideoUpload where bundleId = :bundleId")
  public fun getBundle(bundleId: String): List<DbVideoUpload>

  @Query("delete from DbVideoUpload where uploadId = :uploadId")
  public fun delete(uploadId: String): Int

  @Query("delete from DbVideoUpload where bundleId = :bundleId")
  public fun deleteBundle(bundleId: String): Int

  @Update
  public fun update(entity: DbVideoUpload)

  @Upsert
  public fun upsert(entity: DbVideoUpload)

  @Query("delete from DbVideoUpload")
  public fun deleteAll(): Int

  /**
   * Strict comparison: rows whose createTimestamp equals the argument are kept.
   */
  @Query("delete from DbVideoUpload where createTimestamp < :timestamp")
  public fun deleteAllBefore(timestamp: Long): Int

  @Query("update DbVideoUpload set state = :state where uploadId = :uploadId")
  public fun updateState(uploadId: String, state: VideoUploadState)

  /**
   * Rows inside a bundle keep their state even when it is listed; returns the number of rows
   * changed.
   */
  @Query("update DbVideoUpload set state = :targetState where bundleId is null and state in (:sourceStates)")
  public fun updateAllStandaloneStateInStates(targetState: VideoUploadState, sourceStates: List<VideoUploadState>): Int
}
