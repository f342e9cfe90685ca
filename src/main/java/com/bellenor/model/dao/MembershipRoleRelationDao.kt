/*
 * Links memberships to role gids through membership_role_relations, whose key combines membership,
 * role and group gids. Reading collects the role gids of one membership into a set, and writing
 * hands a member's relations in one group to the base sync call.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.MembershipRoleRelation
import com.bellenor.model.orm.BaseDao

@AssertKeyColumns(keys = ["membership_gid", "role_gid", "group_gid"], table = "membership_role_relations")
class MembershipRoleRelationDao : BaseDao<MembershipRoleRelation>(
    MembershipRoleRelation::class.java, Tables.MembershipRoleRelations::class.java
) {
    /**
     * Names the same two columns the syncByMember selection filters on.
     */
    private val syncKeyColumns = arrayOf("group_gid", "membership_gid")

    /**
     * A null or empty gid returns a new empty set without querying. Role gids from every group the
     * membership appears in collapse into one set, and a null roleGid is kept as a null entry.
     */
    fun getMembershipRoles(membershipGid: String?): HashSet<String?> {
        if (membershipGid != null && membershipGid.isNotEmpty()) {
            val set = HashSet<String?>()
            for (relation in DaoManager.membershipRoleRelationDao.query()
                .selection("membership_gid=?")
                .selectionArgs(arrayOf(membershipGid))
                .executeAsList()) {
                set.add(relation.roleGid)
            }
            return set
        } else {
            return HashSet()
        }
    }

    fun syncByMember(groupGid: String?, memberGid: String?, relations: List<MembershipRoleRelation>?) {
        // Any null or empty gid makes this a no-op; otherwise the arguments follow the selection's
        // order, group first and member second.
        if (groupGid != null && groupGid.isNotEmpty() && memberGid != null && memberGid.isNotEmpty()) {
            sync("group_gid=? AND membership_gid=?", arrayOf(groupGid, memberGid), relations, syncKeyColumns, 0)
        }
    }
}
