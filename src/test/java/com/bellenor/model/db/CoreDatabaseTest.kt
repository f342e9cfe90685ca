/*
 * Robolectric tests of the ktsql query DSL over the legacy schema, with CoreDatabase opened in
 * memory before each test and closed after. insertRole writes group-role rows into group "g1". The
 * tests then check filtering, ordering and limits, a join between aliased tables, and the UNIQUE
 * conflict between a plain insert and insertOrReplace.
 */
package com.bellenor.model.db

import android.app.Application
import com.bellenor.db.schema.generated.tables.GroupRolesTable
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsTable
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.desc
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.map
import com.bellenor.ktsql.dsl.orderBy
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ktsql queries over the legacy schema, on the database CoreDatabase opens (in memory here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDatabaseTest {

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    /**
     * Returns whatever insert returns. The duplicate test relies on that being -1 when the row is
     * refused.
     */
    private fun insertRole(roleGid: String, order: Int, manageSettings: Boolean, name: String? = null) =
        CoreDatabase.insert(GroupRolesTable) {
            set(it.roleGid, roleGid)
            set(it.groupGid, "g1")
            set(it.name, name)
            set(it.type, GroupRoleType.CUSTOM_ADMIN)
            set(it.orderIndex, order)
            set(it.permissionManageSettings, manageSettings)
        }

    @Test
    fun selectsWithWhereOrderByAndLimit() {
        insertRole("r1", 0, true)
        insertRole("r2", 2, false)
        insertRole("r3", 1, true)
        val t = GroupRolesTable
        // Trace: the rows that allow managing settings are r1 (order 0) and r3 (order 1). Sorting
        // by order descending gives r3 then r1, and limit 1 keeps r3.
        val gids = (CoreDatabase from t).select(t.roleGid)
            .where((t.groupGid eq "g1") and t.permissionManageSettings)
            .orderBy(t.orderIndex.desc())
            .limit(1)
            .map { it[t.roleGid] }
        assertEquals(listOf("r3"), gids)
    }

    @Test
    fun joinsRolesOfOwnMemberships() {
        insertRole("r1", 0, true)
        insertRole("r2", 1, false)
        // m1 is my own membership holding r1, and m2 is someone else's holding r2.
        for ((membership, self) in listOf("m1" to true, "m2" to false)) {
            CoreDatabase.insert(MembershipRoleRelationsTable) {
                set(it.membershipGid, membership)
                set(it.roleGid, if (self) "r1" else "r2")
                set(it.groupGid, "g1")
                set(it.self, self)
                set(it.pending, false)
            }
        }
        // Aliases make every column reference name its table, so roleGid on either side of the
        // join is unambiguous.
        val roles = GroupRolesTable.aliased("r")
        val relations = MembershipRoleRelationsTable.aliased("mr")
        // Only the self relation m1 passes the filter, so only r1 is joined and r2 never appears.
        val types = (CoreDatabase from relations)
            .innerJoin(roles, roles.roleGid eq relations.roleGid)
            .select(roles.roleGid, roles.type)
            .where(relations.self)
            .map { it[roles.roleGid] to it[roles.type] }
        assertEquals(listOf("r1" to GroupRoleType.CUSTOM_ADMIN), types)
    }

    @Test
    fun duplicateInsertFailsWithMinusOneUnlessReplacing() {
        insertRole("r1", 0, true, name = "first")
        // UNIQUE(role_gid, group_gid): the plain insert is refused (logged, -1), the replacing one wins.
        assertEquals(-1L, insertRole("r1", 0, true, name = "second"))
        // Sets no type, order or permission. The replaced row must still satisfy the schema
        // without them.
        CoreDatabase.insertOrReplace(GroupRolesTable) {
            set(it.roleGid, "r1")
            set(it.groupGid, "g1")
            set(it.name, "third")
        }
        val t = GroupRolesTable
        // A single row shows the replace removed the conflicting row instead of adding a second
        // one.
        assertEquals(listOf("third"), (CoreDatabase from t).select(t.name).map { it[t.name] })
    }
}
