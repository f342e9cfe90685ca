/*
 * Builds an AdTargeting from local database rows, the Self profile and privacy preferences, and
 * hands it to a callback. configure starts the work on the IO dispatcher. There, collect reads
 * group types and activities, and getRoles reads the user's role names. It then switches to the
 * main dispatcher to deliver the result. Each set is a HashSet, so repeated group types,
 * activities or roles collapse to one entry.
 */
package com.bellenor.ad

import com.bellenor.db.schema.generated.tables.GroupRolesTable
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsTable
import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.db.schema.type.GroupRoleType
import com.bellenor.db.schema.type.GroupType
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.Self
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.persist.ProfilePrivacyPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AdTargeterImpl : AdTargeter {

    private fun collect(): AdTargeting {
        val groupActivities = HashSet<String>()
        val groups = GroupsTable
        val groupAgeGroups = HashSet<String>()
        (CoreDatabase from groups).select(groups.type, groups.activity).execute {
            var type: GroupType?
            var activity: String?
            for (row in it) {
                type = row[groups.type]
                activity = row[groups.activity]
                // A null group type is skipped, and any other type is added as its ad name.
                type?.run { groupAgeGroups += getAdName(type) }
                // Null and empty activities are left out.
                activity?.takeIf { it.isNotEmpty() }?.also { groupActivities += it }
            }
        }
        val roles = getRoles()
        val preferences = ProfilePrivacyPreferences
        // Targeted ads count as allowed only when the disabled flag is false. A null locale or
        // tracking id is sent as an empty string.
        return AdTargeting(
            Self.calcAge(),
            getAdName(Self.getGender()),
            Self.locale ?: "",
            Self.countryCode,
            roles,
            groupActivities,
            groupAgeGroups,
            preferences.tosVersion,
            !preferences.isTargetedAdsDisabled,
            preferences.trackingId ?: "",
        )
    }

    /**
     * Joins role relations to their roles and memberships, keeps only rows where
     * memberships.behalfByMe holds, and returns the ad names of the role types found.
     */
    private fun getRoles(): Set<String> {
        val roles = HashSet<String>()
        val groupRoles = GroupRolesTable.aliased("r")
        val memberships = MembershipsTable.aliased("m")
        val membershipRoleRelations = MembershipRoleRelationsTable.aliased("mr")
        (CoreDatabase from membershipRoleRelations).innerJoin(
                groupRoles,
                groupRoles.roleGid eq membershipRoleRelations.roleGid
            ).innerJoin(memberships, memberships.gid eq membershipRoleRelations.membershipGid).select(
            groupRoles.type, groupRoles.permissionManageSettings
        ).where(memberships.behalfByMe).execute {
            var customAdmin: Boolean?
            var roleType: String
            for (row in it) {
                val type = row[groupRoles.type]
                type?.run {
                    // A null permission counts as false.
                    customAdmin = (row[groupRoles.permissionManageSettings] ?: false)
                    roleType = when {
                        // A CUSTOM_ADMIN whose role can manage settings is reported as
                        // SUPER_ADMIN. Any other role, including a custom admin without that
                        // permission, keeps its own ad name.
                        type == GroupRoleType.CUSTOM_ADMIN && customAdmin == true ->
                            getAdName(GroupRoleType.SUPER_ADMIN)
                        else -> getAdName(type)
                    }
                    roles += roleType
                }
            }
        }
        return roles
    }

    override fun configure(callback: AdTargeter.Callback) {
        // Query the database off the main thread, then report back on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            // collect blocks on database reads, so it must stay inside the IO coroutine.
            val targeting = collect()
            withContext(Dispatchers.Main) {
                callback.onConfigured(targeting)
            }
        }
    }
}
