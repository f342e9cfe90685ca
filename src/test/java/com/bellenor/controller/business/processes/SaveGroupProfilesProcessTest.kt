/*
 * Builds a group entity from JSON with JsonGroup.toEntity and stores its member profiles three
 * times with saveMemberProfiles. That call returns how many profiles it wrote and adds their ids
 * to an optional list.
 */
package com.bellenor.controller.business.processes

import android.app.Application
import com.bellenor.controller.business.json.JsonGroup
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The member profiles of a group payload are stored; a later payload writes only the profiles that changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveGroupProfilesProcessTest {

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    /**
     * Only p1's lastName varies between calls; p2 is always Bo Lee.
     */
    private fun group(lastName: String) = JsonGroup.toEntity(JsonParser.parseString(
        """{"id":"g1","name":"Ski club","members":[
             {"id":"m1","firstName":"Ada","profile":{"id":"p1","firstName":"Ada","lastName":"$lastName"}},
             {"id":"m2","firstName":"Bo","profile":{"id":"p2","firstName":"Bo","lastName":"Lee"}}]}"""))

    @Test
    fun onlyNewOrChangedProfilesAreWritten() {
        val written = ArrayList<String>()
        // First save: both profiles are new, so the count is 2 and p1 and p2 are added.
        assertEquals(2, SaveGroupProfilesProcess.saveMemberProfiles(group("Berg"), written))
        // Same data again: nothing changed, so the count is 0, and a null list is accepted.
        assertEquals(0, SaveGroupProfilesProcess.saveMemberProfiles(group("Berg"), null))
        // Only p1 changed, so the count is 1 and p1 is added a second time.
        assertEquals(1, SaveGroupProfilesProcess.saveMemberProfiles(group("Lund"), written))

        // Sorted, the list holds p1 twice and p2 once, from the first and third calls.
        assertEquals(listOf("p1", "p1", "p2"), written.sorted())
        assertEquals("Lund", DaoManager.profileDao.get("p1")!!.lastName)
    }
}
