/*
 * Exercises the media Room database in memory. A VideoCompress request is upserted, read, updated
 * inside db.transaction and deleted. The compressed query returns only rows with a finished file
 * path, and an exception inside transaction undoes that transaction's writes. Each test instance
 * builds its own database, with main thread queries allowed for the direct DAO calls, and closes
 * it afterwards.
 */
package com.bellenor.feature.media.model

import android.app.Application
import android.net.Uri
import androidx.room.Room
import com.bellenor.feature.media.model.entities.VideoCompress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The media database's compress requests go through Room's generated RoomMediaDatabase_Impl and VideoCompressDao_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomMediaDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomMediaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun compressRequestRoundTrip() {
        val dao = db.videoCompressDao()
        val uri = Uri.parse("content://media/external/video/media/7")
        // The key is derived from the uri by VideoCompress.id, and the same call finds the row
        // again.
        val request = VideoCompress(VideoCompress.id(uri), uri.toString(), 1234L)
        dao.upsert(request)
        assertEquals(request, dao.get(VideoCompress.id(uri)))

        // The compressedFilePath set on the copy is read back through compressedFile, whose path
        // equals the stored string.
        db.transaction { dao.update(request.copy(compressedFilePath = "/cache/7.mp4")) }
        assertEquals("/cache/7.mp4", dao.get(request.id)?.compressedFile?.path)

        // delete returns the number of rows removed, 1 for this id.
        assertEquals(1, dao.delete(request.id))
        assertNull(dao.get(request.id))
    }

    @Test
    fun onlyFinishedCompressionsCountAsCompressed() {
        val dao = db.videoCompressDao()
        // Only b has a compressedFilePath, so getAllCompressed returns just b.
        dao.upsert(VideoCompress("a", "content://a", 1L), VideoCompress("b", "content://b", 2L, compressedFilePath = "/cache/b.mp4"))
        assertEquals(listOf("b"), dao.getAllCompressed().map { it.id })
    }

    @Test
    fun failedTransactionRollsBack() {
        val dao = db.videoCompressDao()
        try {
            db.transaction {
                dao.upsert(VideoCompress("a", "content://a", 1L))
                // Throwing inside the block ends the transaction without a commit, so a's upsert
                // must not persist; the catch swallows only this exception type.
                throw IllegalStateException("compress failed")
            }
        } catch (expected: IllegalStateException) {
        }
        assertNull(dao.get("a"))
    }
}
