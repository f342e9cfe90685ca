/*
 * Checks two GroupMapper conversions: a legacy Membership plus its subgroups into an editable
 * membership, and custom member fields into a Gson JsonObject whose treatment of null fields
 * depends on the boolean flag.
 */
package com.bellenor.sdk.mapper

import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.Subgroup
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.StringMemberField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The legacy member the edit-member screens open becomes an EditableMembership; its custom fields go out as JSON. */
class GroupMapperTest {

    private fun subgroup(gid: String) = Subgroup().also { it.gid = gid }

    @Test
    fun membershipWithoutGidIsNewAndSubgroupIdsCollapse() {
        val membership = Membership().also { it.setFirstName("Ada"); it.setLastName("Lovelace") }
        // No gid is set on the membership, which the first assertion reads as new; subgroups a, a
        // and b collapse to the set {a, b}, and null as the third argument leaves guardians empty.
        val editable = GroupMapper.toEditableMembership(membership, listOf(subgroup("a"), subgroup("a"), subgroup("b")), null)
        assertTrue(editable.isNewEntity)
        assertEquals("Ada", editable.firstName)
        assertEquals(setOf("a", "b"), editable.subgroupIds)
        assertTrue(editable.guardians.isEmpty())
    }

    @Test
    fun nullFieldIsWrittenOnlyWithExplicitNulls() {
        val fields = CustomMemberFields(mapOf("shirt" to StringMemberField("L"), "cleared" to null))
        // The same fields with true write "cleared" as JSON null, while false leaves that key out;
        // "shirt" is written as the string L either way.
        val update = GroupMapper.toJsonObject(fields, true)
        val add = GroupMapper.toJsonObject(fields, false)
        assertTrue(update.get("cleared").isJsonNull)
        assertFalse(add.has("cleared"))
        assertEquals("L", add.get("shirt").asString)
    }
}
