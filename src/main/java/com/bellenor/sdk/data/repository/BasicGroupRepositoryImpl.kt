/*
 * Reads groups, subgroups, memberships, guardians and profiles from the database stores and turns
 * them into domain models for group screens. getDbGroupWithRelations gathers the raw rows inside
 * one transactionManager.transaction call and works out which subgroup colors each membership
 * shows. getGroupWithRelations then indexes those rows by membership id into a
 * GroupWithMembershipRelations. getGroupSummary and getGroupProfile(s) read the stores directly
 * and map the rows through the shared mapper functions. Which subgroups count as visible depends
 * on the group's canViewAllContent flag and each subgroup's isJoined flag.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.mapper.toMembershipProfile
import com.bellenor.sdk.data.mapper.toProfileContext
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.model.MembershipProfileWithRelations
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupNameComparator
import com.bellenor.sdk.domain.model.profile.ProfileContext

/**
 * Abstract base that holds the two database stores and the transaction manager used by the shared
 * queries below.
 */
internal abstract class BasicGroupRepositoryImpl(
    val groupDbStore: GroupDbStore,
    val profileDbStore: ProfileDbStore,
    val transactionManager: TransactionManager,
) {

    /**
     * Orders subgroups by the comparator's rule in combineToMainGroupSummary before any visibility
     * filtering.
     */
    val subgroupComparator = SubgroupNameComparator()

    /**
     * Raw database rows of a group together with its subgroups, memberships and guardians.
     */
    data class DbGroupWithRelations(
        val group: DbGroupOverview,
        val subgroups: List<DbSubgroupOverview>,
        val subgroupMembershipRelations: List<DbSubgroupMembershipRelation>,
        val membershipsColors: Map<String, List<Int>>,
        val membershipsJoinedProfiles: List<DbMembershipJoinedProfile>,
        val guardiansJoinedProfiles: List<DbGuardianJoinedProfile>
    )

    /**
     * Runs every query inside a single transaction call. A null membershipIds loads all
     * memberships of the group; a set limits relations, memberships and guardians to those ids.
     * Returns null when the group row is missing.
     */
    private fun getDbGroupWithRelations(groupId: String, membershipIds: Set<String>?): DbGroupWithRelations? {
        return transactionManager.transaction(true) {
            // Returning from the lambda with null skips all later queries and makes the whole
            // method return null.
            val group = groupDbStore.getGroupOverview(groupId) ?: return@transaction null
            val subgroups = groupDbStore.getSubgroupOverviews(groupId)
            val relations = if (membershipIds == null) {
                groupDbStore.getSubgroupMembershipRelations(groupId)
            } else {
                groupDbStore.getSubgroupMembershipRelations(membershipIds)
            }
            // Maps subgroup id to its color. When the group allows viewing all content every
            // subgroup counts; otherwise only subgroups with isJoined set count.
            val visibleSubgroups = HashMap<String, Int>()
            if (subgroups.isNotEmpty()) {
                if (group.canViewAllContent) {
                    subgroups.forEach {
                        visibleSubgroups[it.id] = it.color
                    }
                } else {
                    subgroups.forEach {
                        if (it.isJoined) visibleSubgroups[it.id] = it.color
                    }
                }
            }
            val relationsWithColors = HashMap<String, MutableList<Int>>()
            if (visibleSubgroups.isNotEmpty()) {
                relations.forEach { relation ->
                    val color = visibleSubgroups[relation.subgroupId] ?: return@forEach
                    // A membership in no visible subgroup gets no entry at all, so its lookup
                    // later yields null, not an empty list.
                    relationsWithColors.getOrPut(relation.membershipId) {
                        arrayListOf()
                    }.add(color)
                }
            }

            val membershipsJoinedProfiles = if (membershipIds == null) {
                groupDbStore.getMembershipsJoinedProfiles(groupId)
            } else {
                // The by-id query returns a map, and only its values are kept, in that map's
                // iteration order.
                groupDbStore.getMembershipsJoinedProfiles(membershipIds).values.toList()
            }

            DbGroupWithRelations(
                group = group,
                subgroups = subgroups,
                subgroupMembershipRelations = relations,
                membershipsColors = relationsWithColors,
                membershipsJoinedProfiles = membershipsJoinedProfiles,
                guardiansJoinedProfiles = if (membershipIds == null) {
                    groupDbStore.getGuardiansJoinedProfiles(groupId)
                } else {
                    groupDbStore.getGuardiansJoinedProfiles(membershipIds)
                }
            )
        }
    }

    /**
     * Uses the same visibility rule as getDbGroupWithRelations; a null or empty input yields an
     * empty list.
     */
    fun Group.getVisibleSubgroups(subgroups: List<Subgroup>?): List<Subgroup> {
        if (subgroups.isNullOrEmpty()) return emptyList()
        return if (canViewAllContent) subgroups else subgroups.filter { it.isJoined }
    }

    /**
     * Queries the stores directly, without transactionManager, and returns null if the group row
     * is missing.
     */
    fun getGroupSummary(groupId: String, onlyVisibleSubgroups: Boolean): MainGroupSummary? {
        val dbGroup = groupDbStore.getGroupOverview(groupId) ?: return null
        val dbSubgroups = groupDbStore.getSubgroupOverviews(groupId)
        return combineToMainGroupSummary(
            dbGroup = dbGroup,
            dbSubgroups = dbSubgroups,
            onlyVisibleSubgroups = onlyVisibleSubgroups
        )
    }

    fun getGroupProfile(groupId: String?, ownerId: String?): ProfileContext? {
        // A null or empty owner id short-circuits before any query runs.
        if (ownerId.isNullOrEmpty()) return null
        val dbProfile = profileDbStore.getProfile(ownerId)
        // With no groupId there is no membership lookup, so both membership and colors stay null.
        val dbMembership = if (groupId == null) null else groupDbStore.getMembershipByProfileId(
            groupId = groupId,
            profileId = ownerId
        )

        val colors = if (dbMembership == null) null else groupDbStore.getMembershipsColors(
            listOf(dbMembership.id)
        )

        return toProfileContext(
            dbProfile = dbProfile,
            dbMembership = dbMembership,
            membershipColors = colors
        )
    }

    /**
     * The result is keyed by profile id and keeps the iteration order of profileIds. Ids for which
     * toProfileContext returns null are left out.
     */
    fun getGroupProfiles(groupId: String?, profileIds: Set<String>?): Map<String, ProfileContext> {
        if (profileIds.isNullOrEmpty()) return emptyMap()

        val dbProfiles = profileDbStore.getProfiles(profileIds = profileIds)
            .associateBy { it.id }

        val dbMemberships = if (groupId == null) null else groupDbStore.getMembershipsByProfileIds(
            groupId = groupId,
            profileIds = profileIds
        )

        // Colors for all found memberships are fetched in one query and the whole result is passed
        // to every toProfileContext call.
        val colors = if (dbMemberships.isNullOrEmpty()) null else groupDbStore.getMembershipsColors(
            dbMemberships.values.map { it.id }.toSet()
        )

        val result = LinkedHashMap<String, ProfileContext>()
        profileIds.forEach { profileId ->
            val profile = toProfileContext(
                dbProfile = dbProfiles[profileId],
                dbMembership = dbMemberships?.get(profileId),
                membershipColors = colors
            )

            if (profile != null) {
                result[profileId] = profile
            }
        }

        return result
    }

    fun getGroupWithRelations(
        groupId: String,
        membershipIds: Set<String>? = null
    ): GroupWithMembershipRelations? {
        val dbRelations = getDbGroupWithRelations(groupId, membershipIds) ?: return null

        val group = dbRelations.group.toDomain()
        val subgroups = dbRelations.subgroups.map { it.toDomain() }.associateBy { it.id }

        // Inverts the relations into membership id to subgroup ids. These ids come from all
        // relations, including hidden subgroups, while the colors only cover visible ones. The set
        // collapses duplicate relations.
        val subgroupMemberships = HashMap<String, HashSet<String>>()
        dbRelations.subgroupMembershipRelations.forEach { relation ->
            subgroupMemberships.getOrPut(relation.membershipId) {
                HashSet()
            }.add(relation.subgroupId)
        }

        val colors = dbRelations.membershipsColors
        val dbGuardiansJoinedProfiles = dbRelations.guardiansJoinedProfiles
            .map { it.toDomain() }
        // Groups guardians by the membership they belong to, keeping row order within each list.
        val guardiansById = HashMap<String, MutableList<Guardian>>()
        dbGuardiansJoinedProfiles.forEach { guardian ->
            guardiansById.getOrPut(guardian.membershipId) { arrayListOf() }.add(guardian)
        }

        val dbMembershipsJoinedProfiles = dbRelations.membershipsJoinedProfiles
        val membershipsJoins = HashMap<String, MembershipProfileWithRelations>()


        // One entry per membership row; a repeated membershipId would replace the earlier entry.
        for (dbJoinedProfile in dbMembershipsJoinedProfiles) {
            val membershipId = dbJoinedProfile.membershipId
            // colors[membershipId] is null for memberships without a visible subgroup.
            val membership = dbJoinedProfile.toMembershipProfile(colors = colors[membershipId])

            membershipsJoins[membershipId] = MembershipProfileWithRelations(
                membershipProfile = membership,
                guardians = guardiansById[membershipId] ?: emptyList(),
                subgroupIds = subgroupMemberships[membershipId] ?: emptySet()
            )
        }

        return GroupWithMembershipRelations(
            group = group,
            subgroupMap = subgroups,
            membershipMap = membershipsJoins
        )
    }

    /**
     * Combines group and subgroups into a single [MainGroupSummary].
     */
    private fun combineToMainGroupSummary(
        dbGroup: DbGroupOverview,
        dbSubgroups: List<DbSubgroupOverview>,
        onlyVisibleSubgroups: Boolean
    ): MainGroupSummary {
        val group = dbGroup.toDomain()
        // The list is sorted first; filter in getVisibleSubgroups keeps that order.
        val subgroups = dbSubgroups.map { it.toDomain() }.sortedWith(subgroupComparator)
        return MainGroupSummary(
            group = group,
            subgroups = if (onlyVisibleSubgroups) group.getVisibleSubgroups(subgroups) else subgroups
        )
    }

}
