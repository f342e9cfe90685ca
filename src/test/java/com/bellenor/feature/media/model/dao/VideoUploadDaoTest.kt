/*
 * Runs the VideoUploadDao calls made on restart against an in-memory RoomMediaDatabase, in the
 * same order. First, uploads created before a cutoff are deleted. Then standalone uploads in
 * unfinished states are moved to a failed state. Four uploads cover the cases: a pending and an
 * uploaded standalone one, a pending one with bundle id b1, and a pending one created before the
 * cutoff.
 */
package com.bellenor.feature.media.model.dao

import android.app.Application
import androidx.room.Room
import com.bellenor.feature.media.model.RoomMediaDatabase
import com.bellenor.feature.media.model.VideoUploadState
import com.bellenor.feature.media.model.entities.VideoUpload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** After a restart (VideoUploadManager.initData) week-old uploads go, and standalone uploads left unfinished are marked failed; bundled ones keep their state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoUploadDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomMediaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Standalone means bundleId null; created defaults to 5000, above the 1000 cutoff used below,
     * so an upload is old only when given a lower value.
     */
    private fun upload(id: String, bundleId: String?, state: VideoUploadState, created: Long = 5000L) =
        VideoUpload(id, "https://upload/$id", "content://video/$id", "$id.mp4", null, null, bundleId, 1000L, createTimestamp = created, state = state)

    @Test
    fun interruptedStandaloneUploadsFailAndOldOnesAreDeleted() {
        val dao = db.videoUploadDao()
        listOf(
            upload("pending", null, VideoUploadState.PENDING), upload("uploaded", null, VideoUploadState.UPLOADED),
            upload("bundled", "b1", VideoUploadState.PENDING), upload("old", null, VideoUploadState.PENDING, created = 100L),
        ).forEach(dao::upsert)

        // Only old, created at 100, is before 1000, so one row goes; deleting first keeps it out
        // of the updates below.
        assertEquals(1, dao.deleteAllBefore(1000L))
        // Of the remaining rows only pending is both standalone and PENDING; bundled is PENDING
        // but has a bundle id, so the count is 1.
        assertEquals(1, dao.updateAllStandaloneStateInStates(VideoUploadState.UPLOAD_FAILED, listOf(VideoUploadState.PENDING, VideoUploadState.COMPRESS_IGNORED)))
        // uploaded is the only UPLOADED row and becomes PROCESS_FAILED.
        assertEquals(1, dao.updateAllStandaloneStateInStates(VideoUploadState.PROCESS_FAILED, listOf(VideoUploadState.UPLOADED)))

        assertEquals(
            mapOf("pending" to VideoUploadState.UPLOAD_FAILED, "uploaded" to VideoUploadState.PROCESS_FAILED, "bundled" to VideoUploadState.PENDING),
            dao.getAll().associate { it.uploadId to it.state },
        )
    }
}
