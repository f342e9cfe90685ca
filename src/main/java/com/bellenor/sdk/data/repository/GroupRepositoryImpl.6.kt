package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.db.dao.GroupFavoriteDao
import com.bellenor.sdk.data.db.dao.GroupInviteDao
import com.bellenor.sdk.data.db.dao.GroupSignupDao
import com.bellenor.sdk.data.datastore.GroupOnboardingDataStore
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.mapper.toMembershipProfile
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupOnboarding
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFavorite
import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.repository.GroupRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GroupRepositoryImpl(
    private val groupApi: GroupApi,
    private val favoriteDao: GroupFavoriteDao,
    private val groupInviteDao: GroupInviteDao,
    private val groupSignupDao: GroupSignupDao
) : BasicGroupRepositoryImpl(), GroupRepository, GroupEventHandler {

    override fun observeGroupNameMap(): Flow<Map<String, String>?> {
        return groupDbStore.getGroupNameMapFlow()
    }

    override suspend fun findGroupSignupMemberMatches(
        signupCode: String,
        name: String
    ): List<GroupSignupMemberMatch> {
        return groupApi.findGroupSignupMemberMatches(
            signupCode = signupCode,
            name = name
        ).map { it.toDomain() }
            .let {
                // An empty result is returned as is; only non-empty lists are sorted by
                // NameComparator.
                if (it.isNotEmpty()) {
                    it.sortedWith(GroupSignupMemberMatch.NameComparator())
                } else {
                    it
                }
            }
    }

    override suspend fun generateGroupSignupLink(groupId: String): String {
        return groupApi.generateGroupSignupLink(
            groupId = groupId
        )
    }

    // Children of each guardian, keyed by the guardian's profile id, phone number and email.
    override fun observeChildren(groupId: String): Flow<Map<String, List<GuardianFor.Child>>> {
        return observeGroup(groupId) {
            val childComparator = GuardianFor.ChildComparator()
            val result = hashMapOf<String, MutableList<GuardianFor.Child>>()

            val dbGuardians = groupDbStore.getGuardians(groupId)
            val dbMemberships = groupDbStore.getMembershipsJoinedProfiles(groupId)
                .associateBy { it.membershipId }
            for (dbGuardian in dbGuardians) {
                // Guardians whose membership is not among this group's memberships are skipped, so
                // no child is listed for them.
                val membership =
                    dbMemberships[dbGuardian.membershipId]?.toMembershipProfile() ?: continue
                val child = GuardianFor.Child(
                    membershipId = membership.membershipId,
                    profileId = membership.profileId,
                    displayName = membership.displayName
                )

                // A child is added once under each non-empty key (profile id, phone number,
                // email), so the same child can appear in up to three lists.
                val profileIds = dbGuardian.profileId
                if (!profileIds.isNullOrEmpty()) {
                    result.getOrPut(profileIds) { mutableListOf() }.add(child)
                }

                val phoneNumber = dbGuardian.phoneNumber
                if (!phoneNumber.isNullOrEmpty()) {
                    result.getOrPut(phoneNumber) { mutableListOf() }.add(child)
                }

                val email = dbGuardian.email
                if (!email.isNullOrEmpty()) {
                    result.getOrPut(email) { mutableListOf() }.add(child)
                }
            }

            // Sorting happens once after all children are collected, not on each insert.
            for (list in result.values) {
                list.sortWith(childComparator)
            }
            result
        }
    }

    override fun observeFavorite(groupId: String, subgroupId: String?): Flow<Boolean> {
        // A null subgroupId is looked up under the empty-string key, so null and "" match the same
        // favorite row.
        return favoriteDao.observeGroup(groupId, subgroupId ?: "").map { it != null }
    }

    override fun observeGroupOnboarding(groupId: String): Flow<GroupOnboarding> {
        return GroupOnboardingDataStore.observe(groupId)
    }

    override fun observeGroupSummaryWithFavorites(
        comparator: Comparator<GroupSummaryWithFavorite>?
    ): Flow<List<GroupSummaryWithFavorite>> {
        // combine emits nothing until both the group overviews and the favorites have emitted
        // once, then recomputes when either changes.
        return combine(
            observeGroups {
                groupDbStore.getAllGroupOverviews() to groupDbStore.getAllSubgroupOverviews()
            },
            favoriteDao.observeAll()
        ) { (dbGroups, dbSubgroups), dbFavorites ->
            combineToGroupSummaries(dbGroups, dbSubgroups, dbFavorites, comparator)
        }.flowOn(Dispatchers.IO)
    }

    override fun observeAllGroups(): Flow<Map<String, Group>> {
        return groupDbStore.observeAllGroupsOverview().map { dbGroups ->
            dbGroups.map { it.toDomain() }.associateBy { it.id }
        }
    }

    override fun observeGroupInvites(): Flow<List<GroupInvite>> {
        return groupInviteDao.observeAll().map { dbInvites ->
            dbInvites.map { it.toDomain() }
        }
    }

    override fun observeGroupSignups(): Flow<List<GroupSignup>> {
        return groupSignupDao.observeAll().map { dbSignups ->
            dbSignups.map { it.toDomain() }
        }
    }

    override fun observeGroupSummary(groupId: String): Flow<MainGroupSummary> {
        return observeGroup(groupId) {
            queryGroupSummary(groupId)
        }
    }

    override fun observeAllSubgroups(): Flow<Map<String, Subgroup>> {
        return groupDbStore.observeAllSubgroupsOverview().map { dbSubgroups ->
            dbSubgroups.map { it.toDomain() }.associateBy { it.id }
        }
    }

    override fun observeFieldsDef(groupId: String): Flow<GroupMemberFieldsDef?> {
        return groupDbStore.observeFieldsDef(groupId = groupId).map { it?.toDomain() }
    }

    override suspend fun isFavorite(groupId: String, subgroupId: String?): Boolean {
        // Uses the same null-to-empty-string subgroup key as observeFavorite, so both report the
        // same state.
        val favorite = favoriteDao.getForGroup(groupId, subgroupId ?: "")
        return favorite != null
    }

    override suspend fun isGroupRoleInUse(groupId: String, roleId: String): Boolean {
        return groupDbStore.isRoleInUse(groupId = groupId, roleId = roleId)
    }

    override suspend fun inviteToApp(groupId: String, text: String, profileIds: Set<String>) {
        groupApi.inviteToApp(groupId, text, profileIds)
    }

    override suspend fun leaveGroup(groupId: String) {
        // Local data is cleared only after the API call returns; if it throws, the group stays in
        // the local store.
        groupApi.leaveGroup(groupId = groupId)
        clearGroup(groupId, true)
    }

    override suspend fun markGroupAsDirty(groupId: String) {
        groupDbStore.markAsDirty(groupId)
    }

    override suspend fun markMemberProcessed(groupId: String, memberId: String) {
        // A single member is marked through the set-based call as a one-element set.
        markMembersProcessed(groupId, setOf(memberId))
    }
}
