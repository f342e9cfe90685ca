/*
 * Wraps a VideoBundleDao so that writes which set one bundle's state also push that state into the
 * manager's bundleStateRecorder, keeping the in-memory state map in step with the database. Each
 * write goes to the wrapped dao first and then to the recorder. Reads pass straight through. The
 * bulk update and bulk delete methods reach only the database and leave the recorder unchanged.
 */
package com.bellenor.sdk.data.video

import com.bellenor.sdk.data.database.dao.VideoBundleDao
import com.bellenor.sdk.data.database.model.DbVideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState

/**
 * 记录视频捆绑数据处理类型
 */
internal class RecordingVideoBundleDao(
    private val dao: VideoBundleDao,
    private val manager: VideoUploadManager,
) : VideoBundleDao {

    override fun upsert(entity: DbVideoBundle) {
        dao.upsert(entity)
        manager.bundleStateRecorder.setBundleState(entity.id, entity.state)
    }

    override fun get(id: String): DbVideoBundle? {
        return dao.get(id)
    }

    override fun getAll(): List<DbVideoBundle> {
        return dao.getAll()
    }

    /**
     * As with upsert, the recorder receives entity.state whatever row count the dao update
     * affected.
     */
    override fun update(entity: DbVideoBundle) {
        dao.update(entity)
        manager.bundleStateRecorder.setBundleState(entity.id, entity.state)
    }

    override fun updateState(id: String, state: VideoBundleState) {
        dao.updateState(id, state)
        manager.bundleStateRecorder.setBundleState(id, state)
    }

    override fun updateAllStateInState(targetState: VideoBundleState, sourceState: VideoBundleState): Int {
        return dao.updateAllStateInState(targetState, sourceState)
    }

    /**
     * The recorder entry is removed only when the dao reports at least one deleted row; a delete
     * that returns 0 leaves the recorder as it was.
     */
    override fun delete(id: String): Int {
        return dao.delete(id).also { changes ->
            if (changes > 0) {
                manager.bundleStateRecorder.setBundleState(id, null)
            }
        }
    }

    override fun deleteAll(): Int {
        return dao.deleteAll()
    }

    override fun deleteAllBefore(timestamp: Long): Int {
        return dao.deleteAllBefore(timestamp)
    }
}
