/*
 * Checks that SaveMemberProcess.saveMember stores a member parsed from server JSON in
 * CoreDatabase. It also checks that saving the same member again replaces its subgroup and role
 * links instead of adding to them. The database is opened before each test and closed after it, so
 * no rows carry over between tests. The private save helper builds the same member JSON each time
 * and varies only the subgroup and role arrays.
 */
package com.bellenor.controller.business.processes

import android.app.Application
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsTable
import com.bellenor.db.schema.generated.tables.SubgroupMembershipRelationsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.map
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A member from the server lands in the legacy db with its subgroups and roles; a second save replaces them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveMemberProcessTest {

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    /**
     * Group gid g1 and member id m1 are fixed, so every call targets the same row; respondent true
     * and one guardian are always present.
     */
    private fun save(subgroups: String, roles: String) = SaveMemberProcess.saveMember("g1", JsonParser.parseString(
        """{"id":"m1","firstName":"Ada","lastName":"Berg","respondent":true,"subGroups":$subgroups,"roles":$roles,
           "guardians":[{"id":"gu1","firstName":"Bo","lastName":"Berg"}]}"""))

    @Test
    fun savedMemberKeepsItsSubgroupsAndRoles() {
        save("""["s1","s2"]""", """["r1"]""")
        // The second save lists only s2 and r2, so any s1 or r1 row left from the first save would
        // show up in the queries below.
        val saved = save("""["s2"]""", """["r2"]""")!!

        val member = DaoManager.membershipDao.get("m1")!!
        assertEquals("Ada" to "Berg", member.firstName to member.lastName)
        // The returned entity reports a child, here one saved with a guardian, and isAdmin(false)
        // must return true for the stored member.
        assertTrue(saved.isChild && member.isAdmin(false))
        val s = SubgroupMembershipRelationsTable
        // Reads the link table directly through the ktsql DSL rather than a DAO, so the assertion
        // sees exactly the rows stored for m1.
        assertEquals(listOf("s2"), (CoreDatabase from s).select(s.subgroupGid).where(s.membershipGid eq "m1").map { it[s.subgroupGid] })
        val r = MembershipRoleRelationsTable
        assertEquals(listOf("r2"), (CoreDatabase from r).select(r.roleGid).where(r.membershipGid eq "m1").map { it[r.roleGid] })
    }
}
