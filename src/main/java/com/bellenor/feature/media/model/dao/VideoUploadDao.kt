/*
 * Declares Room access to VideoUpload rows matched by uploadId. A row with a null bundleId stands
 * alone, while rows sharing a bundleId form one bundle that is read and deleted together. Bulk
 * writes return how many rows they changed.
 */
package com.bellenor.feature.media.model.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.bellenor.feature.media.model.VideoUploadState
import com.bellenor.feature.media.model.entities.VideoUpload

@Dao
interface VideoUploadDao {

    @Upsert
    fun upsert(entity: VideoUpload)

    @Update
    fun update(entity: VideoUpload)

    @Query("select * from VideoUpload where uploadId = :uploadId")
    fun get(uploadId: String): VideoUpload?

    @Query("select * from VideoUpload")
    fun getAll(): List<VideoUpload>

    /**
     * Standalone uploads are exactly the rows with no bundleId.
     */
    @Query("select * from VideoUpload where bundleId is null")
    fun getAllStandalone(): List<VideoUpload>

    @Query("select * from VideoUpload where bundleId = :bundleId")
    fun getBundle(bundleId: String): List<VideoUpload>

    @Query("update VideoUpload set state = :state where uploadId = :uploadId")
    fun updateState(uploadId: String, state: VideoUploadState)

    /**
     * Only standalone rows whose state is in sourceStates change; an empty list matches nothing
     * and returns 0.
     */
    @Query("update VideoUpload set state = :targetState where bundleId is null and state in (:sourceStates)")
    fun updateAllStandaloneStateInStates(targetState: VideoUploadState, sourceStates: List<VideoUploadState>):Int

    @Query("delete from VideoUpload where uploadId = :uploadId")
    fun delete(uploadId: String): Int

    /**
     * Removes every upload of one bundle and returns how many were removed.
     */
    @Query("delete from VideoUpload where bundleId = :bundleId")
    fun deleteBundle(bundleId: String): Int

    @Query("delete from VideoUpload")
    fun deleteAll(): Int

    /**
     * Filters on createTimestamp, strictly below the cutoff, so a row equal to it stays.
     */
    @Query("delete from VideoUpload where createTimestamp < :timestamp")
    fun deleteAllBefore(timestamp: Long): Int
}
