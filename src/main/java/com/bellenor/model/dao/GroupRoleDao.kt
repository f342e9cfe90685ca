/*
 * Reads and changes group roles, which are identified by the pair of group gid and role gid. The
 * key-based delete, get and update wrap the two gids in GroupRole.Keys and delegate to the
 * multi-key base DAO. getByGroup filters with a raw selection string. getMine joins roles to
 * membership-role relations. isInUse counts relations that reference a role.
 */
package com.bellenor.model.dao

import android.content.ContentValues
import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.generated.tables.GroupRolesBaseTable
import com.bellenor.db.schema.generated.tables.GroupRolesTable
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsBaseTable
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.not
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.GroupRole
import com.bellenor.model.orm.BaseMultiKeyDao
import com.bellenor.sdk.domain.model.group.GroupRoleType

@AssertKeyColumns(table = "group_roles", keys = ["group_gid", "role_gid"])
class GroupRoleDao : BaseMultiKeyDao<GroupRole>(
    GroupRole::class.java,
    Tables.GroupRoles::class.java
) {
    /**
     * Returns the row count reported by the base delete for this key pair.
     */
    fun delete(groupGid: String, roleGid: String): Int {
        return delete(
            GroupRole.Keys(groupGid, roleGid)
        )
    }

    fun get(groupGid: String, roleGid: String, referencesMask: Int): GroupRole? {
        return get(
            GroupRole.Keys(groupGid, roleGid), referencesMask
        )
    }

    /**
     * An empty gid returns an empty list without querying. With adminRolesOnly, the two admin type
     * values are written into the SQL as quoted literals, while the gid is bound as an argument.
     */
    fun getByGroup(groupGid: String, adminRolesOnly: Boolean): List<GroupRole> {
        if (groupGid.length == 0) {
            return emptyList()
        }
        return query()
            .selection(
                if (adminRolesOnly)
                    "group_gid=? AND (type='" + GroupRoleType.SUPER_ADMIN.toString() + "' OR type='" + GroupRoleType.CUSTOM_ADMIN.toString() + "')"
                else
                    "group_gid=?"
            )
            .selectionArgs(arrayOf(groupGid))
            .executeAsList()
    }

    /**
     * Roles of this group linked by a relation flagged self that is not pending. The inner join
     * leaves out roles with no relation row.
     */
    fun getMine(groupGid: String): ArrayList<GroupRole> {
        val roles: GroupRolesBaseTable = GroupRolesTable.aliased("r")
        val relations: MembershipRoleRelationsBaseTable = MembershipRoleRelationsTable.aliased("mr")
        return query().from(roles).innerJoin(
            relations,
            roles.roleGid eq relations.roleGid
        ).where {
            (relations.self and relations.pending.not()) and (roles.groupGid eq groupGid)
        }
            .executeAsList()
    }

    /**
     * True when any membership-role relation, in any group, references the role gid; only the role
     * gid is matched.
     */
    fun isInUse(roleGid: String): Boolean {
        return CoreDatabase.count(
            "membership_role_relations",
            "role_gid=?",
            arrayOf(roleGid)
        ) > 0
    }

    /**
     * Applies the values to the row with this key pair and returns the count from the base update.
     */
    fun update(groupGid: String, roleGid: String, values: ContentValues): Int {
        return update(
            GroupRole.Keys(groupGid, roleGid),
            values
        )
    }
}
