package com.bellenor.sdk.data.database

import android.app.Application
import androidx.room.Room
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Room opens the SDK's main database through RoomMainDatabase_Impl; BellenorDao_Impl writes and reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomMainDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomMainDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    private val bellenor = DbBellenor(id = "s1", bellenorType = BellenorType.EVENT, creatorProfileId = "p1", heading = "Training", startTimestamp = 1000L)

    @After
    fun close() = db.close()

    @Test
    fun bellenorRoundTrip() {
        db.bellenorDao().upsertBellenor(bellenor)
        assertEquals(bellenor, db.bellenorDao().getBellenorById("s1"))
    }

    @Test
    fun commentThreadHoldsRootAndDirectRepliesOnly() {
        val dao = db.bellenorDao()
        dao.upsertBellenor(bellenor)
        fun comment(id: String, parentId: String?, at: Long) = DbBellenorComment(id, "s1", parentId, "p1", at, "text $id")
        dao.upsertBellenorComments(listOf(comment("root", null, 1L), comment("reply", "root", 2L), comment("nested", "reply", 3L), comment("other", null, 4L)))
        assertEquals(listOf("root", "reply"), dao.getBellenorCommentThread("s1", "root").map { it.id })
    }
}
