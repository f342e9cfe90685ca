/*
 * Checks that SubmitUnsolvedChangesProcess.submit writes a list of UnsolvedChange values to the
 * database. It also checks that the unsolved change DAO can query them, cast them back to
 * GroupChanged and delete one. CoreDatabase is opened before each test and closed after it.
 */
package com.bellenor.controller.business.processes

import android.app.Application
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.UnsolvedChange
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Submitted unsolved changes land in the legacy schema's unsolved_changes table and read back as their subclass. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmitUnsolvedChangesProcessTest {

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    @Test
    fun submittedChangesAreStoredAndReadBackByType() {
        // Two changes of the same subclass, told apart only by their group gid.
        SubmitUnsolvedChangesProcess.submit(listOf(UnsolvedChange.GroupChanged("g1"), UnsolvedChange.GroupChanged("g2")))

        // HandleUnsolvedChangesTask reads them this way
        val changes = DaoManager.unsolvedChangeDao.query().order("type").executeAsList()
        // Both rows share one type, so ordering by type leaves their relative order open; sorting
        // the gids makes the check independent of it.
        assertEquals(listOf("g1", "g2"), changes.map { (it as UnsolvedChange.GroupChanged).groupGid }.sorted())
        // delete returns true for a stored row, and the count below confirms that exactly one of
        // the two was removed.
        assertEquals(true, DaoManager.unsolvedChangeDao.delete(changes[0]))
        assertEquals(1, DaoManager.unsolvedChangeDao.query().executeAsList().size)
    }
}
