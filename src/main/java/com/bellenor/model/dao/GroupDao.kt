/*
 * Reads groups and their membership and guardian links from the core database. The overridden get,
 * getList and getSingle clear bit 0x1 of the references mask before calling the base DAO. When
 * that bit was set, they fill each group's memberships through getMemberships. getMemberships
 * loads a group's memberships and, when bit 4 is set, attaches the guardians of those memberships
 * in one extra query. The remaining methods are count checks and gid lookups that join memberships
 * with guardians on the guardian's membership gid and collect the selected column from each row.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.generated.tables.GroupsBaseTable
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.db.schema.generated.tables.GuardiansBaseTable
import com.bellenor.db.schema.generated.tables.GuardiansTable
import com.bellenor.db.schema.generated.tables.MembershipsBaseTable
import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.db.schema.join.GuardianMembershipJoin
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.isNotNull
import com.bellenor.ktsql.dsl.isNull
import com.bellenor.ktsql.dsl.leftJoin
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.IProfile
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.group.GroupType

@AssertKeyColumns(table = "groups", keys = ["gid"])
class GroupDao : RemoteEntityDao<Group>(Group::class.java, Tables.Groups::class.java) {
    /**
     * Collects the profile gids of guardians on any membership of the group. One profile guarding
     * several memberships appears once per membership, and getProfileGids removes the duplicates.
     */
    private fun getGuardianProfileGids(groupGid: String): List<String> {
        val guardians: GuardiansBaseTable = GuardiansTable.aliased("g")
        val memberships: MembershipsBaseTable = MembershipsTable.aliased("m")
        val query = CoreDatabase.from(guardians)
            .innerJoin(memberships, guardians.membershipGid eq memberships.gid)
            .select(guardians.profileGid)
            .where(guardians.profileGid.isNotNull() and (memberships.groupGid eq groupGid))
        val profileGids: ArrayList<String> = ArrayList<String>()
        query.execute { rowSet ->
            for (row in rowSet) {
                val profileGid = row.get(guardians.profileGid)
                if (profileGid != null) {
                    profileGids.add(profileGid)
                }
            }
        }
        return profileGids
    }

    /**
     * Profile gids of the group's memberships, read straight from the memberships table; rows with
     * a null profile gid are filtered out in SQL.
     */
    private fun getMembershipProfileGids(groupGid: String): List<String> {
        val table: MembershipsBaseTable = MembershipsTable
        val query = CoreDatabase.from(table).select(table.profileGid)
            .where(table.profileGid.isNotNull() and (table.groupGid eq groupGid))
        val profileGids: ArrayList<String> = ArrayList<String>()
        query.execute { rowSet ->
            for (row in rowSet) {
                val profileGid = row.get(MembershipsTable.profileGid)
                if (profileGid != null) {
                    profileGids.add(profileGid)
                }
            }
        }
        return profileGids
    }

    /**
     * A null group is skipped, so callers can pass the result of a base lookup that found nothing.
     */
    private fun loadMemberships(group: Group?, referencesMask: Int) {
        if (group != null) {
            group.memberships = getMemberships(group.gid, referencesMask)
        }
    }

    /**
     * The left join gives a null guardian gid for memberships with no guardian rows. The count is
     * therefore true only when the group has a membership flagged self that has no guardians.
     */
    fun amAdult(groupGid: String): Boolean {
        val guardians: GuardiansBaseTable = GuardiansTable.aliased("g")
        val memberships: MembershipsBaseTable = MembershipsTable.aliased("m")
        return CoreDatabase.from(memberships)
            .leftJoin(guardians, guardians.membershipGid eq memberships.gid)
            .count {
                (guardians.gid.isNull() and memberships.self) and (memberships.groupGid eq groupGid)
            } > 0
    }

    /**
     * The inner join drops memberships without guardians. The count is true only when the group's
     * self membership has at least one guardian.
     */
    fun amChild(groupGid: String): Boolean {
        val guardians: GuardiansBaseTable = GuardiansTable.aliased("g")
        val memberships: MembershipsBaseTable = MembershipsTable.aliased("m")
        return CoreDatabase.from(memberships)
            .innerJoin(guardians, guardians.membershipGid eq memberships.gid)
            .count { memberships.self and (memberships.groupGid eq groupGid) } > 0
    }

    /**
     * True when a guardian row flagged self belongs to any membership of this group.
     */
    fun amGuardian(groupGid: String): Boolean {
        val guardians: GuardiansBaseTable = GuardiansTable.aliased("g")
        val memberships: MembershipsBaseTable = MembershipsTable.aliased("m")
        return CoreDatabase.from(guardians)
            .innerJoin(memberships, guardians.membershipGid eq memberships.gid)
            .count { guardians.self and (memberships.groupGid eq groupGid) } > 0
    }

    /**
     * True when at least one membership of the group has at least one guardian, whoever the
     * profiles are.
     */
    fun containsGuardian(groupGid: String): Boolean {
        val guardians: GuardiansBaseTable = GuardiansTable.aliased("g")
        val memberships: MembershipsBaseTable = MembershipsTable.aliased("m")
        return CoreDatabase.from(guardians)
            .innerJoin(memberships, guardians.membershipGid eq memberships.gid)
            .count { memberships.groupGid eq groupGid } > 0
    }

    /**
     * Tries the membership for this group and profile first and falls back to a guardian row. It
     * returns null only when neither exists; both entity types are returned as IProfile.
     */
    fun findProfile(groupGid: String, profileGid: String): IProfile? {
        val byGroupProfile: Membership? = DaoManager.membershipDao.getByGroupProfile(groupGid, profileGid, 2)
        if (byGroupProfile != null) {
            return byGroupProfile
        }
        return DaoManager.guardianDao.getByGroupProfile(groupGid, profileGid, 1)
    }

    /**
     * The members bit is cleared before the base lookup and handled here. Memberships are loaded
     * with mask 6, which contains bit 4, so getMemberships also attaches their guardians.
     */
    override fun get(id: Long, referencesMask: Int): Group? {
        val group: Group? = super.get(id, removeMembersMask(referencesMask))
        if (containsMembersMask(referencesMask)) {
            loadMemberships(group, 6)
        }
        return group
    }

    override fun getDirtyEntityType(): DirtyEntityType {
        return DirtyEntityType.GROUP
    }

    fun getGroupGidsByGuardianProfileGid(profileGid: String): List<String> {
        val guardians: GuardiansBaseTable = GuardiansTable.aliased("g")
        val memberships: MembershipsBaseTable = MembershipsTable.aliased("m")
        val query = CoreDatabase.from(guardians)
            .innerJoin(memberships, guardians.membershipGid eq memberships.gid)
            .select(memberships.groupGid)
            .where(guardians.profileGid eq profileGid)
        val groupGids: ArrayList<String> = ArrayList<String>()
        query.execute { rowSet ->
            for (row in rowSet) {
                // Column 0 is the only selected column, the membership's group gid.
                val groupGid = row.getString(0)
                if (groupGid != null) {
                    groupGids.add(groupGid)
                }
            }
        }
        return groupGids
    }

    fun getGroupGidsByMembershipProfileGid(profileGid: String): List<String> {
        val table: MembershipsBaseTable = MembershipsTable
        val query = CoreDatabase.from(table).select(table.groupGid)
            .where(table.profileGid eq profileGid)
        val groupGids: ArrayList<String> = ArrayList<String>()
        query.execute { rowSet ->
            for (row in rowSet) {
                // Column 0 is the selected group gid; one entry is added per matching membership
                // row.
                val groupGid = row.getString(0)
                if (groupGid != null) {
                    groupGids.add(groupGid)
                }
            }
        }
        return groupGids
    }

    /**
     * Returns the type of the first row with this gid, or null when no group matches.
     */
    fun getGroupType(groupGid: String): GroupType? {
        val table: GroupsBaseTable = GroupsTable
        return CoreDatabase.from(table).select(table.type).where(table.gid eq groupGid)
            .execute { rowSet ->
                if (rowSet.moveToNext()) rowSet.row.get(GroupsTable.type) else null
            }
    }

    fun getGroupsByType(type: GroupType, referencesMask: Int): List<Group> {
        return query().referencesMask(referencesMask).where(GroupsTable.type eq type)
            .executeAsList()
    }

    /**
     * The base list is fetched with allowMemoryChanges forced to false. Memory changes are then
     * applied here, after memberships are loaded, so they act on fully populated groups.
     * Memberships use mask -1, which has every bit set, so guardians are attached as well.
     */
    override fun getList(
        alias: String?, customJoins: String?, selection: String?, selectionArgs: Array<Any?>?,
        order: String?, limit: Int, groupBy: String?, referencesMask: Int, allowMemoryChanges: Boolean
    ): ArrayList<Group> {
        val groups: ArrayList<Group> =
            super.getList(alias, customJoins, selection, selectionArgs, order, limit, groupBy, removeMembersMask(referencesMask), false)
        if (!groups.isEmpty()) {
            if (containsMembersMask(referencesMask)) {
                val iterator: MutableIterator<Group> = groups.iterator()
                while (iterator.hasNext()) {
                    loadMemberships(iterator.next(), -1)
                }
            }
            if (allowMemoryChanges) {
                val iterator: MutableIterator<Group> = groups.iterator()
                while (iterator.hasNext()) {
                    applyMemoryChanges(iterator.next())
                }
            }
        }
        return groups
    }

    /**
     * Loads the group's memberships with bit 4 removed from the mask. If bit 4 was set, it fetches
     * all guardians of those memberships in one joined query and attaches each to its membership
     * by gid. Example: a mask of 6 queries memberships with 2, then runs the guardian query with
     * mask 1.
     */
    fun getMemberships(groupGid: String, referencesMask: Int): ArrayList<Membership> {
        val selectionArgs = arrayOf(groupGid)
        // Guardians (mask bit 4) are loaded separately below and attached to their memberships
        val memberships: ArrayList<Membership> = DaoManager.membershipDao.query()
            .selection("group_gid=?")
            .selectionArgs(selectionArgs)
            .referencesMask(referencesMask and 4.inv())
            .executeAsList()
        if ((referencesMask and 4) != 0) {
            val guardianMembershipJoin = GuardianMembershipJoin()
            val guardianSelection: String = guardianMembershipJoin.m("group_gid") + "=?"
            val guardians: ArrayList<Guardian> = DaoManager.guardianDao.query()
                .join(guardianMembershipJoin)
                .selection(guardianSelection)
                .selectionArgs(selectionArgs)
                .referencesMask(1)
                .executeAsList()
            if (!guardians.isEmpty()) {
                // Indexing memberships by gid lets each guardian find its membership without
                // scanning the list.
                val membershipsByGid: MutableMap<String?, Membership?> = HashMap<String?, Membership?>()
                val iterator: MutableIterator<Membership> = memberships.iterator()
                while (iterator.hasNext()) {
                    val membership: Membership = iterator.next()
                    membershipsByGid.put(membership.gid, membership)
                }
                val guardianIterator: MutableIterator<Guardian> = guardians.iterator()
                while (guardianIterator.hasNext()) {
                    val guardian: Guardian = guardianIterator.next()
                    val membership: Membership? = membershipsByGid.get(guardian.membershipGid)
                    // A guardian whose membership gid is not among the loaded memberships is not
                    // attached.
                    if (membership != null) {
                        // The list is created only when the first guardian for that membership
                        // arrives.
                        if (membership.guardians == null) {
                            membership.guardians = ArrayList()
                        }
                        membership.guardians.add(guardian)
                    }
                }
            }
        }
        return memberships
    }

    /**
     * Unions membership and guardian profile gids. The set keeps a profile that is both a member
     * and a guardian only once.
     */
    fun getProfileGids(groupGid: String): Set<String> {
        val profileGids: HashSet<String> = HashSet<String>()
        profileGids.addAll(getMembershipProfileGids(groupGid))
        profileGids.addAll(getGuardianProfileGids(groupGid))
        return profileGids
    }

    /**
     * Unlike getList, this passes allowMemoryChanges through to the base call, so it runs before
     * memberships are loaded with mask -1.
     */
    override fun getSingle(
        alias: String?, customJoins: String?, selection: String?, selectionArgs: Array<Any?>?,
        order: String?, limit: Int, groupBy: String?, referencesMask: Int, allowMemoryChanges: Boolean
    ): Group? {
        val single: Group? =
            super.getSingle(alias, customJoins, selection, selectionArgs, order, limit, groupBy, removeMembersMask(referencesMask), allowMemoryChanges)
        if (containsMembersMask(referencesMask)) {
            loadMemberships(single, -1)
        }
        return single
    }

    /**
     * Forwards only the group list to the base sync overload, with null for the other three
     * arguments and -1 as the mask.
     */
    fun sync(groups: List<Group>?) {
        sync(null, null, groups, null, -1)
    }

    companion object {
        /**
         * Bit 0x1 of a references mask asks for memberships. For example, mask 7 contains it and
         * removeMembersMask(7) returns 6.
         */
        private fun containsMembersMask(referencesMask: Int): Boolean {
            return (referencesMask and 0x1) != 0
        }

        private fun removeMembersMask(referencesMask: Int): Int {
            return referencesMask and 0x1.inv()
        }
    }
}
