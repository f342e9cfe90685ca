/*
 * Builds a sorted list of the memberships picked by the "behalf_by_me" selection, each paired with
 * its group's name and a text of roles, and exposes it as LiveData. ownedMemberships is created
 * lazily on first read through the tracker's createLiveData, with the "groups" key and
 * loadOwnedMemberships as its loader. Each load reads the group names and admin roles once, builds
 * a role text for every membership with getRolesString, and sorts the results with comparator.
 */
package com.bellenor.vm

import android.database.Cursor
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.GroupRole
import com.bellenor.model.entities.Membership
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils
import com.bellenor.utils.appContext
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap

class OwnedMembershipsViewModel : ViewModel() {
    private val comparator =
        Comparator { security: OwnedMembership, another: OwnedMembership -> compareByTitleThenDescription(security, another) }
    val ownedMemberships: LiveData<List<OwnedMembership>> by lazy { ownedMembershipsLiveData(viewModelScope) }

    /**
     * Membership rows where isSelf is false get only the guardian text with the display name, and
     * their role list is never read. Self rows get the member label when isMember is true,
     * followed by each matched role name, all separated by ", ". For example, a member holding
     * roles named Admin and Owner yields "<member label>, Admin, Owner".
     */
    private fun getRolesString(membership: Membership, roleMap: Map<String, GroupRole>): String {
        val builder = StringBuilder()
        if (!membership.isSelf) {
            builder.append(
                getString(
                    R.string.general_guardian_for,
                    StringUtils.notNull(membership.displayName)
                )
            )
        } else {
            if (membership.isMember) {
                if (builder.isNotEmpty()) builder.append(", ")
                builder.append(getString(R.string.general_member))
            }
            val roleGids = DaoManager.membershipRoleRelationDao.getMembershipRoles(membership.gid)
            val roles: MutableList<GroupRole> = ArrayList()
            for (roleGid in roleGids) {
                // Keys are the group gid and role gid joined with no separator, so group "g1" and
                // role "r2" look up "g1r2". Roles missing from roleMap are skipped, including any
                // role whose type is not one of the two admin types loaded in roles.
                val role = roleMap[membership.groupGid + roleGid]
                if (role != null) roles.add(role)
            }
            for (role in roles) {
                if (builder.isNotEmpty()) builder.append(", ")
                builder.append(role.name)
            }
        }
        return builder.toString()
    }

    private val groupNameMap: Map<String, String>
        get() {
            val map = HashMap<String, String>()
            val cursor: Cursor? = CoreDatabase.query("groups", arrayOf("gid", "name"), null)
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        val gid = cursor.getString(0)
                        val name = cursor.getString(1)
                        map[gid] = name
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even when a read inside
                    // the loop throws.
                    cursor.close()
                }
            }
            return map
        }

    private fun queryMemberships(): ArrayList<Membership> {
        return DaoManager.membershipDao.query()
            .selection("behalf_by_me")
            .executeAsList()
    }

    /**
     * Only roles of type SUPER_ADMIN or CUSTOM_ADMIN are loaded. The selection is built by joining
     * those type values into the string.
     */
    private val roles: List<GroupRole>
        get() = DaoManager.groupRoleDao.query()
            .selection(
                "type='" + GroupRoleType.SUPER_ADMIN + "' OR type='" + GroupRoleType.CUSTOM_ADMIN + "'"
            )
            .executeAsList()

    private fun getString(@StringRes resId: Int, vararg args: Any): String {
        return appContext().getString(resId, *args)
    }

    private fun ownedMembershipsLiveData(scope: CoroutineScope): LiveData<List<OwnedMembership>> {
        return DataInvalidationTracker.createLiveData(scope, "groups") { loadOwnedMemberships() }
    }

    private fun loadOwnedMemberships(): List<OwnedMembership> {
        // Both getters run a query, so each is read once per load into a local, not once per
        // membership.
        val groupNameMap = groupNameMap
        val roles = roles
        val roleMap = roles.associateBy { it.groupGid + it.roleGid }
        return queryMemberships().map { membership ->
            OwnedMembership(
                groupNameMap[membership.groupGid] ?: "",
                getRolesString(membership, roleMap),
                membership.gid,
                membership.groupGid
            )
        }.sortedWith(comparator)
    }

    companion object {
        /**
         * Titles are compared first, and descriptions only decide between equal titles. For
         * example, ("A","z") sorts before ("B","a"), and ("A","a") sorts before ("A","b").
         */
        private fun compareByTitleThenDescription(security: OwnedMembership, another: OwnedMembership): Int {
            return if (security.title == another.title) {
                security.description.compareTo(another.description)
            } else {
                security.title.compareTo(another.title)
            }
        }
    }
}
