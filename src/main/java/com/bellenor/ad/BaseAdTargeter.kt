/*
 * Builds ad targeting attributes from the local database, the current user's profile, ad consent
 * and the device locale, then hands them to a subclass to apply. The public configure() calls
 * loadTargeting(), which runs collect() on the IO dispatcher. collect() reads group types and
 * activities, calls getRoles() for the user's role names, and adds profile, country, consent and
 * locale values. Subclasses apply the result in configure(targeting).
 */
package com.bellenor.ad

import com.bellenor.db.schema.generated.tables.GroupRolesTable
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsTable
import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.datastore.AdConsentDataStore
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.session.Me
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

abstract class BaseAdTargeter : AdTargeter {

    /**
     * If the consent store emits nothing, this returns false, so missing consent means no
     * personalized data.
     */
    private suspend fun canAccessPersonalizedData(): Boolean {
        val currentAdConsent = AdConsentDataStore.data.firstOrNull() ?: return false
        return currentAdConsent.canAccessPersonalizedData
    }

    private suspend fun collect(): AdTargeting {
        val groupTypes = HashSet<String>()
        val groupActivities = HashSet<String>()
        // The sets drop duplicates. Null group types and null or empty activities are skipped.
        CoreDatabase.from(GroupsTable)
            .select(GroupsTable.type, GroupsTable.activity)
            .execute {
                for (groupTuple in it) {
                    val groupType = groupTuple[GroupsTable.type]
                    val groupActivity = groupTuple[GroupsTable.activity]
                    if (groupType != null) {
                        groupTypes.add(groupType.getAdName())
                    }
                    if (!groupActivity.isNullOrEmpty()) {
                        groupActivities.add(groupActivity)
                    }
                }
            }

        val roles = getRoles()
        val me = Me.myProfile
        val age = me.age
        // For example, age 30 gives "25 - 34", and age 0 or below gives null.
        val ageRange = getAgeBucket(age)
        val genderType = me.gender.getAdName()
        val locale = me.locale.orEmpty()
        val country = Me.iso3CountryCode.orEmpty()
        val lastAccess = AdPreferences.lastAccessedGroupActivity
        val tosVersion = me.tosVersion
        val eligible = canAccessPersonalizedData()
        val trackingId = me.trackingId.orEmpty()
        val regionCode = Locale.getDefault().country

        return AdTargeting(
            age,
            ageRange,
            genderType,
            locale,
            country,
            lastAccess,
            roles,
            groupActivities,
            groupTypes,
            tosVersion,
            eligible,
            trackingId,
            regionCode,
        )
    }

    /**
     * Each upper bound is exclusive: 24 is "18 - 24", 25 is "25 - 34", and 65 or more is "65
     * plus".
     */
    private fun getAgeBucket(age: Int): String? {
        return when {
            age <= 0 -> null
            age < 18 -> "Below 18"
            age < 25 -> "18 - 24"
            age < 35 -> "25 - 34"
            age < 45 -> "35 - 44"
            age < 55 -> "45 - 54"
            age < 65 -> "55 - 64"
            else -> "65 plus"
        }
    }

    private fun getRoles(): Set<String> {
        val roleTypes = HashSet<String>()
        // Table aliases name the columns in the two joins, which link each membership-role
        // relation to its role and its membership.
        val roles = GroupRolesTable.aliased("r")
        val members = MembershipsTable.aliased("m")
        val memberRoles = MembershipRoleRelationsTable.aliased("mr")
        CoreDatabase
            .from(memberRoles)
            .innerJoin(roles, roles.roleGid eq memberRoles.roleGid)
            .innerJoin(members, members.gid eq memberRoles.membershipGid)
            .select(
                roles.type,
                roles.permissionManageSettings,
            )
            .where(members.behalfByMe)
            .execute {
                for (roleTuple in it) {
                    // Rows with a null role type add nothing.
                    roleTuple[roles.type]?.let { type ->
                        val canManage = roleTuple[roles.permissionManageSettings]
                        // A custom admin that can manage settings is reported as a super admin
                        val adRole =
                            if (type == GroupRoleType.CUSTOM_ADMIN && (canManage ?: false)) {
                                GroupRoleType.SUPER_ADMIN
                            } else {
                                type
                            }
                        roleTypes.add(adRole.getAdName())
                    }
                }
            }
        return roleTypes
    }

    override suspend fun loadTargeting(): AdTargeting {
        // collect() runs blocking database queries, so it is moved off the caller's dispatcher.
        return withContext(Dispatchers.IO) { collect() }
    }

    override suspend fun configure() {
        // Targeting is rebuilt on every call. Nothing is cached between configure() calls.
        val targeting = loadTargeting()
        configure(targeting)
    }

    abstract suspend fun configure(targeting: AdTargeting)
}
