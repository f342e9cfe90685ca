/*
 * Checks SessionDataCleaner.maintain against a real CoreDatabase. A row is planted in
 * dirty_entities and a self_profile_gid value in singletonDao. CREATION and then DESTRUCTION run
 * in that order on the same data. Each test opens a fresh database before it and closes it
 * afterwards.
 */
package com.bellenor.controller

import android.app.Application
import android.content.ContentValues
import com.bellenor.Runtime
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.session.SessionPhase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A new session wipes the session's legacy data but keeps the signed-in profile; logout drops that too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionDataCleanerTest {

    @Before
    fun open() {
        // Runtime is initialized first, and the database is then opened on the same Robolectric
        // application.
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
    }

    @After
    fun close() = CoreDatabase.close()

    @Test
    fun creationKeepsTheSelfProfileAndLogoutDropsIt() = runBlocking {
        DaoManager.singletonDao.save("self_profile_gid", "p1")
        CoreDatabase.insert("dirty_entities", ContentValues().apply { put("gid", "p2") })
        // This count of 1 proves the insert landed, so the 0 after CREATION shows that rows were
        // deleted rather than that the table was empty.
        assertEquals(1, CoreDatabase.count("dirty_entities", null))

        SessionDataCleaner.maintain(SessionPhase.CREATION)
        assertEquals(0, CoreDatabase.count("dirty_entities", null))
        assertEquals("p1", DaoManager.singletonDao.getValue("self_profile_gid"))

        // DESTRUCTION runs on the data CREATION left behind, so the null shows that only logout
        // removes the profile value.
        SessionDataCleaner.maintain(SessionPhase.DESTRUCTION)
        assertNull(DaoManager.singletonDao.getValue("self_profile_gid"))
    }
}
