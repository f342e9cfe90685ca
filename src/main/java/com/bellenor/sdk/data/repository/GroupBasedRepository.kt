/*
 * Builds group and profile views from the database for subclasses. getGroupWithRelations gets a
 * raw snapshot from getDbGroupWithRelations, which does all its reads and the per-membership color
 * pass inside one read-only transaction, and then maps that snapshot to domain models outside the
 * transaction. getGroupProfile and getGroupProfiles pair profile rows with optional group
 * memberships through toProfileContext. When the group id is null, no membership is looked up.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.mapper.toMembershipProfile
import com.bellenor.sdk.data.mapper.toProfileContext
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.model.MembershipProfileWithRelations
import com.bellenor.sdk.domain.model.profile.ProfileContext

abstract class GroupBasedRepository(
    protected val groupDbStore: GroupDbStore,
    protected val profileDbStore: ProfileDbStore,
    protected val transactionManager: TransactionManager,
) {
    /**
     * Returns null only for a null or empty owner id. Otherwise the profile and membership may
     * each be null, and toProfileContext decides how to combine them.
     */
    protected fun getGroupProfile(groupId: String?, ownerId: String?): ProfileContext? {
        if (ownerId.isNullOrEmpty()) return null
        val profile = profileDbStore.getProfile(ownerId)
        val membership = groupId?.let { groupDbStore.getMembershipByProfileId(it, ownerId) }
        return toProfileContext(ownerId, profile, membership)
    }

    /**
     * Batch form that makes one profile query and at most one membership query. Every requested id
     * gets an entry, even without a profile row: for ids {a, b} where only a has a row, b maps to
     * a context built with a null profile.
     */
    protected fun getGroupProfiles(groupId: String?, profileIds: Set<String>?): Map<String, ProfileContext> {
        if (profileIds.isNullOrEmpty()) {
            return emptyMap()
        }

        // If the store returns two rows with the same id, associateBy keeps the later one.
        val profilesById = profileDbStore.getProfiles(profileIds).associateBy { it.id }
        // This stays null when groupId is null, so every entry then gets a null membership.
        val membershipsById = groupId?.let { groupDbStore.getMembershipsByProfileIds(it, profileIds) }

        return profileIds.associateWith { profileId ->
            toProfileContext(
                ownerId = profileId,
                dbProfile = profilesById[profileId],
                groupMembership = membershipsById?.get(profileId),
            )
        }
    }

    /**
     * Returns null when no group overview exists for the id.
     */
    protected fun getGroupWithRelations(groupId: String): GroupWithMembershipRelations? {
        val dbGroupWithRelations = getDbGroupWithRelations(groupId) ?: return null

        val group = dbGroupWithRelations.group.toDomain()
        val subgroups = dbGroupWithRelations.subgroups.map { it.toDomain() }.associateBy { it.id }
        // Inverts the relation rows into membership id to subgroup ids, and toSet drops repeated
        // pairs: rows (m1,s1), (m1,s2), (m1,s1) give m1 -> {s1, s2}.
        val membershipToSubgroupsIdsMap = dbGroupWithRelations.subgroupMembershipRelations
            .groupBy(
                keySelector = { it.membershipId },
                valueTransform = { it.subgroupId },
            )
            .mapValues { (_, value) -> value.toSet() }
        val membershipColors = dbGroupWithRelations.membershipsColors
        val guardianRelations = dbGroupWithRelations.guardiansJoinedProfiles
            .map { it.toDomain() }
            .groupBy { it.membershipId }
        // If two rows share a membership id, the later row overwrites the earlier one.
        val membershipsWithProfiles = dbGroupWithRelations.membershipsJoinedProfiles
            .associate { dbMembershipJoinedProfile ->
                val membershipId = dbMembershipJoinedProfile.membershipId
                val profile = dbMembershipJoinedProfile.toMembershipProfile(
                    colors = membershipColors[membershipId],
                )
                // Memberships without guardians or subgroups get empty collections rather than
                // null.
                val guardians = guardianRelations[membershipId].orEmpty()
                val subgroupIds = membershipToSubgroupsIdsMap[membershipId].orEmpty()
                membershipId to MembershipProfileWithRelations(
                    profile = profile,
                    guardians = guardians,
                    subgroupIds = subgroupIds,
                )
            }

        return GroupWithMembershipRelations(
            group = group,
            subgroups = subgroups,
            membershipsWithProfiles = membershipsWithProfiles,
        )
    }

    private fun getDbGroupWithRelations(groupId: String): DbGroupWithRelations? {
        // Runs every read in one read-only transaction so the rows come from one consistent state.
        // The labeled return exits early with null when the group is missing, which skips the
        // remaining queries.
        return transactionManager.transaction(readOnly = true) {
            val groupOverview = groupDbStore.getGroupOverview(groupId) ?: return@transaction null
            val subgroupOverviews = groupDbStore.getSubgroupOverviews(groupId)
            val subgroupMembershipRelations = groupDbStore.getSubgroupMembershipRelations(groupId)
            // Maps each visible subgroup id to its color. All subgroups are visible when the group
            // allows viewing all content; otherwise only joined ones are.
            val wantedSubgroups = if (subgroupOverviews.isEmpty()) {
                emptyMap()
            } else {
                if (groupOverview.canViewAllContent) {
                    subgroupOverviews.associate { subgroup -> subgroup.id to subgroup.color }
                } else {
                    subgroupOverviews
                        .filter { subgroup -> subgroup.isJoined }
                        .associate { subgroup -> subgroup.id to subgroup.color }
                }
            }
            // Colors of the visible subgroups each membership belongs to
            val collectedMembershipColors = if (wantedSubgroups.isEmpty()) {
                emptyMap<String, List<Int>>()
            } else {
                // Colors are appended in relation-row order and repeats are kept. A membership
                // with no visible subgroup gets no key, so its colors lookup later yields null.
                // With visible {s1: c1} and rows (m1,s1), (m1,s2), (m2,s2), the result is m1 ->
                // [c1], and m2 is absent.
                val colorsByMembership = HashMap<String, MutableList<Int>>()
                for (relation in subgroupMembershipRelations) {
                    val color = wantedSubgroups[relation.subgroupId] ?: continue
                    colorsByMembership.getOrPut(relation.membershipId) { ArrayList() }.add(color)
                }
                colorsByMembership
            }
            val membershipsJoinedProfiles = groupDbStore.getMembershipsJoinedProfiles(groupId)
            val guardiansJoinedProfiles = groupDbStore.getGuardiansJoinedProfiles(groupId)
            // The subgroups field holds all overviews regardless of visibility; only the colors
            // are filtered.
            DbGroupWithRelations(
                group = groupOverview,
                subgroups = subgroupOverviews,
                subgroupMembershipRelations = subgroupMembershipRelations,
                membershipsColors = collectedMembershipColors,
                membershipsJoinedProfiles = membershipsJoinedProfiles,
                guardiansJoinedProfiles = guardiansJoinedProfiles,
            )
        }
    }

    /**
     * Raw rows read in one transaction, plus the precomputed colors keyed by membership id.
     */
    private data class DbGroupWithRelations(
        val group: DbGroupOverview,
        val subgroups: List<DbSubgroupOverview>,
        val subgroupMembershipRelations: List<DbSubgroupMembershipRelation>,
        val membershipsColors: Map<String, List<Int>>,
        val membershipsJoinedProfiles: List<DbMembershipJoinedProfile>,
        val guardiansJoinedProfiles: List<DbGuardianJoinedProfile>,
    )
}
