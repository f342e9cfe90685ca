/*
 * Checks that LocalGroupGuardianForFetcher, keyed by a GroupProfileKey, returns a comma-separated
 * string of the full names of one group's children whose guardian matches the key. Children are
 * saved through SaveMemberProcess with one guardian each. Each guardian is identified either by a
 * profile id or by a phone number.
 */
package com.bellenor.controller.loaders.fetcher

import android.app.Application
import com.bellenor.controller.business.processes.SaveMemberProcess
import com.bellenor.controller.loaders.key.GroupProfileKey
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

/** "Guardian for": the names of the group's members whose guardian is the profile, or has its phone number, in alphabetical order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalGroupGuardianForFetcherTest {

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    /**
     * The guardian argument is spliced in as a raw JSON fragment, so it must be a complete
     * key-value pair; every child's lastName is Ek.
     */
    private fun child(group: String, id: String, name: String, guardian: String) = SaveMemberProcess.saveMember(group, JsonParser.parseString(
        """{"id":"$id","firstName":"$name","lastName":"Ek","guardians":[{"id":"gu$id","firstName":"Ada",$guardian}]}"""))

    @Test
    fun listsTheChildrenOfAGuardianInTheGroup() {
        child("g1", "m1", "Cy", """"profile":{"id":"p1"}""")
        child("g1", "m2", "Ann", """"profile":{"id":"p1"}""")
        child("g2", "m3", "Bo", """"profile":{"id":"p1"}""")
        child("g1", "m4", "Di", "\"phoneNumber\":\"+4711\"")

        // m3 is in g2 and m4's guardian has no profile, so only Ann and Cy match; Ann comes first
        // although she was saved second.
        assertEquals("Ann Ek, Cy Ek", LocalGroupGuardianForFetcher(GroupProfileKey("g1", "p1")).loadData())
        // This key carries a phone number and no profile id, and it matches the guardian saved
        // with +4711.
        assertEquals("Di Ek", LocalGroupGuardianForFetcher(GroupProfileKey("g1", null, "+4711", null)).loadData())
    }
}
