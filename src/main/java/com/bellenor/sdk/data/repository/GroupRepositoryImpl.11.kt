package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedCustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedMembership
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import kotlinx.coroutines.flow.Flow

internal class GroupRepositoryImpl(
    groupDbStore: GroupDbStore,
    notificationHandler: GroupRepositoryNotificationHandler,
    globalConfig: GlobalConfig,
    private val groupApi: GroupApi,
) : BasicGroupRepositoryImpl(groupDbStore, notificationHandler, globalConfig),
    GroupRepository, GroupEventHandler {

    override suspend fun updateMembership(
        groupId: String,
        membership: EditedMembership,
    ): Membership {
        val membershipId = membership.id
        // Rejects a null or empty ID with IllegalArgumentException before any network call or
        // snapshot, so this path only updates an existing membership.
        require(!membershipId.isNullOrEmpty()) { "Membership to update must have an ID" }
        // The snapshot must be taken before the API call and save so the diff compares pre-update
        // state; a null snapshot skips the diff.
        val oldSnapshot = getGroupDiffSnapshot(groupId)
        val apiMembership = groupApi.addOrUpdateMembership(groupId, membership)
        saveMembership(
            groupId = groupId,
            apiMembership = apiMembership,
            ignoreProfiles = false,
        )
        oldSnapshot?.let { diffGroup(groupId, it) }
        // Reads back by the ID the API returned, not the request's ID; throws
        // IllegalStateException if it was not stored.
        return requireNotNull(getMembership(apiMembership.id)) { "Failed to load updated membership: ${apiMembership.id}" }
    }

    override fun observeGroup(groupId: String): Flow<Group> =
        observeGroup(groupId) { queryGroup(groupId) }

    override suspend fun markMembersProcessed(groupId: String) {
        markMembersProcessed(
            groupId = groupId,
            memberIds = groupDbStore.getProcessingNeededMemberIds(groupId).toSet(),
        )
    }

    override suspend fun changeMemberFieldDef(
        groupId: String,
        fieldId: String,
        fieldDef: EditedCustomMemberFieldDef,
    ): CustomMemberFieldDef {
        val apiCustomDef = groupApi.changeMemberFieldDef(
            groupId = groupId,
            fieldId = fieldId,
            fieldDef = fieldDef,
        )
        val customDef = apiCustomDef.toDomain()
        updateFieldsDef(groupId) { oldFields ->
            oldFields.map { if (it.id == fieldId) customDef else it }
        }
        return customDef
    }

    internal fun combineToGroupSummaries(
        dbGroups: List<DbGroupOverview>,
        dbSubgroups: List<DbSubgroupOverview>,
        sortedBy: Comparator<MainGroupSummary>?,
    ): List<MainGroupSummary> {
        val groups = dbGroups.map { it.toDomain() }
        val subgroups = dbSubgroups
            .map { it.toDomain() }
            .sortedWith(getSubgroupComparator())
            .groupBy { it.groupId }
        return groups
            .map { MainGroupSummary(it, getVisibleSubgroups(it, subgroups[it.id])) }
            .let { groupSummaries ->
                if (sortedBy != null) groupSummaries.sortedWith(sortedBy) else groupSummaries
            }
    }

    class GroupDiff(
        val isMyChildrenChanged: Boolean,
        val isMyMembershipChanged: Boolean,
        val isAnyMembershipsDeleted: Boolean,
        val isAnySubgroupsDeleted: Boolean,
    ) {
        companion object {
            // Compares two snapshots of the same group, ignoring the order of memberships
            fun diff(old: Snapshot, snapshot: Snapshot): GroupDiff {
                // Sorting by ID makes order irrelevant, but data class equality still flags
                // changes to isAdmin or subgroupIds.
                val isMyChildrenChanged =
                    old.myChildren.sortedBy { it.id } != snapshot.myChildren.sortedBy { it.id }
                val isMyMembershipChanged =
                    old.myMemberships.sortedBy { it.id } != snapshot.myMemberships.sortedBy { it.id }
                // Only removals count: old {a, b} and new {b, c} give {a}, so true; pure additions
                // give false.
                val isAnyMembershipsDeleted = (old.allMembershipIds - snapshot.allMembershipIds).isNotEmpty()
                val isAnySubgroupsDeleted = (old.subgroupIds - snapshot.subgroupIds).isNotEmpty()
                return GroupDiff(
                    isMyChildrenChanged,
                    isMyMembershipChanged,
                    isAnyMembershipsDeleted,
                    isAnySubgroupsDeleted,
                )
            }
        }

        data class MembershipSummary(
            val id: String,
            val isAdmin: Boolean,
            val subgroupIds: Set<String>,
        )

        data class Snapshot(
            val group: DbGroupOverview,
            val myChildren: List<MembershipSummary>,
            val myMemberships: List<MembershipSummary>,
            val allMembershipIds: Set<String>,
            val subgroupIds: Set<String>,
        )
    }
}
