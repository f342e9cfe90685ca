package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.TopGroupActivitiesDataStore
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.eventbus.EventBus
import java.util.Comparator
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import unnamed.AtomicReferenceLambda
import unnamed.GroupRepositoryLambda
import unnamed.RepositoryDiskCacheInvoker

class GroupRepositoryImpl(
    private val groupApi: GroupApi
) : BasicGroupRepositoryImpl(), GroupRepository, GroupEventHandler {

    override fun observeGroupSummaryWithFieldsDef(groupId: String): Flow<GroupSummaryWithFieldsDef> =
        observeGroup(groupId) {
            // Without a summary nothing is built. The fields definition is optional and is passed
            // on as null when the store has none.
            val groupSummary = queryGroupSummary(groupId) ?: return@observeGroup null
            val fieldsDef = groupDbStore.getFieldsDef(groupId)
            GroupSummaryWithFieldsDef(
                groupSummary,
                fieldsDef?.toDomain()
            )
        }

    /**
     * flowOn(Dispatchers.IO) moves the database reads and the mapping above it off the collector's
     * dispatcher.
     */
    override fun observeMainGroupSummaries(comparator: Comparator<MainGroupSummary>?): Flow<List<MainGroupSummary>> =
        observeGroups {
            // Group and subgroup overviews are read in the same block, so each emission pairs
            // lists from one read.
            groupDbStore.getAllGroupOverviews() to groupDbStore.getAllSubgroupOverviews()
        }.mapMainGroupSummaries(groupRepository = this, comparator = comparator).flowOn(Dispatchers.IO)

    override fun observeMembersCount(groupId: String, subgroupId: String): Flow<Int> =
        observeGroup(groupId) {
            groupDbStore.getSubgroupMemberCount(groupId, subgroupId)
        }

    override fun observeMembership(membershipId: String): Flow<Membership?> {
        // Holds the group of the last loaded membership so that events can be matched against it
        val groupIdRef = AtomicReference<String?>()
        // The group id is recorded only when a membership is found. If the membership later
        // disappears, the last known group id stays in the reference.
        return EventBus.observe(
            updateCategory = EventCategories.Group,
            compute = {
                getMembership(membershipId)?.also { groupIdRef.set(it.groupId) }
            },
            filterByGroupId = AtomicReferenceLambda(groupIdRef, 10)
        )
    }

    override fun observeMembershipRequests(groupId: String): Flow<List<MembershipRequest>> =
        groupDbStore.observeMembershipRequests(groupId).mapMembershipRequests()

    override fun observeMemberships(
        groupId: String,
        subgroupIds: Set<String>?,
        onlyAdmins: Boolean
    ): Flow<List<Membership>> =
        observeGroup(groupId) {
            getMemberships(
                groupId = groupId,
                subgroupIds = subgroupIds,
                onlyAdmins = onlyAdmins
            )
        }

    override fun observeProfiles(groupId: String, profileIds: Set<String>): Flow<Map<String, ProfileContext>> =
        observeGroup(groupId) { getGroupProfiles(groupId, profileIds) }

    override fun observeRoles(groupId: String): Flow<List<GroupRole>> =
        groupDbStore.observeRoles(groupId).mapRoles()

    override fun observeSubgroups(groupId: String): Flow<List<Subgroup>> =
        observeGroup(groupId) { getSubgroups(groupId) }

    override fun observeTopGroupActivities(): Flow<List<String?>> = TopGroupActivitiesDataStore.topGroupActivities

    override fun observePayoutAccounts(groupId: String): Flow<List<PayoutAccount>> =
        groupDbStore.observePayoutAccounts(groupId).mapPayoutAccounts()

    override fun observeIsGuardian(): Flow<Boolean> =
        observeGroups {
            // True as soon as at least one group has a positive guardian count.
            groupDbStore.getAmGuardianGroupCount() > 0
        }

    override suspend fun onFavoriteAdded(
        groupId: String,
        subgroupId: String?,
        epochMillis: Long,
    ) {
        transactionManager.transaction(block = RepositoryDiskCacheInvoker(this, groupId, subgroupId, epochMillis))
    }

    override suspend fun onFavoriteDeleted(groupId: String, subgroupId: String?) {
        transactionManager.transaction(block = GroupRepositoryLambda(this, groupId, subgroupId, 0))
    }

    override suspend fun onGroupDeleted(groupId: String) {
        clearGroup(groupId, false)
    }

    override suspend fun onGroupRenamed(groupId: String, name: String) {
        // GroupChangedEvent is sent only when updateGroupName reports true.
        if (groupDbStore.updateGroupName(groupId, name)) {
            EventBus.send(GroupChangedEvent(groupId))
        }
    }

    /**
     * An empty set returns here, so no sync is triggered when there is nothing to mark.
     */
    override suspend fun onGroupsOutOfSync(groupIds: Set<String>) {
        if (groupIds.isEmpty()) {
            return
        }
        // Every group is marked dirty before the single trigger below, so one sync run sees the
        // whole set instead of one run per group.
        groupIds.forEach { groupId ->
            markGroupAsDirty(groupId)
        }
        SyncManager.trigger("SyncDirtyGroups")
    }

    override suspend fun queryGroup(groupId: String): Group? =
        groupDbStore.getGroupOverview(groupId)?.toDomain()

    /**
     * Unlike queryGroup, this reads from the network API rather than the local store.
     */
    override suspend fun queryGroupActivities(): List<String?> =
        groupApi.getGroupActivities()

}
