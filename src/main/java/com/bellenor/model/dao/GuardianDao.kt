/*
 * Looks up guardians inside one group by joining guardians to their memberships. The group filter
 * applies to the membership's group_gid, while the profile, phone or email filter applies to the
 * guardian side. Each lookup passes its referencesMask through to the query; the three single
 * lookups return one guardian or null, and the group-wide lookup returns a list.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.join.GuardianMembershipJoin
import com.bellenor.model.entities.Guardian
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["membership_gid", "gid"], table = "guardians")
class GuardianDao : BaseMultiKeyDao<Guardian>(
    Guardian::class.java, Tables.Guardians::class.java
) {
    /**
     * Must be declared before the selection strings below, since Kotlin runs property initializers
     * in order and those strings call into this join.
     */
    private val join = GuardianMembershipJoin()

    /**
     * Placeholder order is group gid first, then the guardian-side value, so every caller's
     * selectionArgs array lists them in that order.
     */
    private val GROUP_PROFILE_SELECTION = "${join.m("group_gid")}=? AND ${join.g("profile_gid")}=?"

    private val GROUP_PHONE_SELECTION = "${join.m("group_gid")}=? AND ${join.g("phone_number")}=?"

    private val GROUP_EMAIL_SELECTION = "${join.m("group_gid")}=? AND ${join.g("email")}=?"

    fun getByGroupEmail(groupGid: String, email: String, referencesMask: Int): Guardian? {
        return query()
            .join(join)
            .selection(GROUP_EMAIL_SELECTION)
            .selectionArgs(arrayOf(groupGid, email))
            .referencesMask(referencesMask)
            .executeAsOne()
    }

    fun getByGroupPhoneNumber(groupGid: String, phoneNumber: String, referencesMask: Int): Guardian? {
        return query()
            .join(join)
            .selection(GROUP_PHONE_SELECTION)
            .selectionArgs(arrayOf(groupGid, phoneNumber))
            .referencesMask(referencesMask)
            .executeAsOne()
    }

    fun getByGroupProfile(groupGid: String, profileGid: String, referencesMask: Int): Guardian? {
        return query()
            .join(join)
            .selection(GROUP_PROFILE_SELECTION)
            .selectionArgs(arrayOf(groupGid, profileGid))
            .referencesMask(referencesMask)
            .executeAsOne()
    }

    /**
     * Filters on the group alone, building its selection inline from the same membership-side
     * column as the other lookups.
     */
    fun getAllInGroup(groupGid: String, referencesMask: Int): ArrayList<Guardian> {
        return query()
            .join(join)
            .selection(join.m("group_gid") + "=?")
            .selectionArgs(arrayOf(groupGid))
            .referencesMask(referencesMask)
            .executeAsList()
    }
}
