/*
 * Wraps a VideoUploadDao so that calls which write one upload's state also mirror that state into
 * the manager's uploadStateRecorder, keyed by uploadId. The database write always comes first, so
 * the recorder is updated only after the dao call returns without throwing. Queries such as
 * getAllStandalone and getBundle pass straight through. The bulk updates and the bundle, all and
 * time-based deletes only touch the database and return its row count without changing the
 * recorder.
 */
package com.bellenor.sdk.data.video

import com.bellenor.sdk.data.database.dao.VideoUploadDao
import com.bellenor.sdk.data.database.model.DbVideoUpload
import com.bellenor.sdk.domain.model.video.VideoUploadState

/**
 * 记录视频上传数据的操作类型
 */
internal class RecordingVideoUploadDao(
    private val dao: VideoUploadDao,
    private val manager: VideoUploadManager,
) : VideoUploadDao {

    override fun upsert(entity: DbVideoUpload) {
        dao.upsert(entity)
        manager.uploadStateRecorder.setUploadState(entity.uploadId, entity.state)
    }

    override fun get(uploadId: String): DbVideoUpload? {
        return dao.get(uploadId)
    }

    override fun getAll(): List<DbVideoUpload> {
        return dao.getAll()
    }

    override fun getAllStandalone(): List<DbVideoUpload> {
        return dao.getAllStandalone()
    }

    override fun getBundle(bundleId: String): List<DbVideoUpload> {
        return dao.getBundle(bundleId)
    }

    override fun update(entity: DbVideoUpload) {
        dao.update(entity)
        manager.uploadStateRecorder.setUploadState(entity.uploadId, entity.state)
    }

    /**
     * The state is recorded for uploadId even if no row with that id exists, because the dao
     * result is not checked here.
     */
    override fun updateState(uploadId: String, state: VideoUploadState) {
        dao.updateState(uploadId, state)
        manager.uploadStateRecorder.setUploadState(uploadId, state)
    }

    override fun updateAllStandaloneStateInStates(targetState: VideoUploadState, sourceStates: List<VideoUploadState>): Int {
        return dao.updateAllStandaloneStateInStates(targetState, sourceStates)
    }

    /**
     * A delete of 0 rows keeps any recorder entry; a positive count removes it by passing null to
     * setUploadState.
     */
    override fun delete(uploadId: String): Int {
        return dao.delete(uploadId).also { changes ->
            if (changes > 0) {
                manager.uploadStateRecorder.setUploadState(uploadId, null)
            }
        }
    }

    override fun deleteBundle(bundleId: String): Int {
        return dao.deleteBundle(bundleId)
    }

    override fun deleteAll(): Int {
        return dao.deleteAll()
    }

    override fun deleteAllBefore(timestamp: Long): Int {
        return dao.deleteAllBefore(timestamp)
    }
}
