package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.GroupDbStore
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.toDbGroup
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import io.ktor.client.content.ProgressListener
import io.ktor.http.HttpStatusCode
import java.io.File

class GroupRepositoryImpl internal constructor(
    transactionManager: TransactionManager,
    groupDbStore: GroupDbStore,
    private val groupApi: GroupApi,
    private val logger: Logger
) : BasicGroupRepositoryImpl(transactionManager, groupDbStore), GroupRepository, GroupEventHandler {

    override suspend fun deleteGroup(groupId: String) {
        try {
            groupApi.deleteGroup(groupId)
        } catch (e: ApiFailureException) {
            // NotFound and Forbidden both count as the group already being gone, so the local copy
            // is still cleared. Any other API failure is rethrown before local data is touched.
            if (e.status == HttpStatusCode.NotFound || e.status == HttpStatusCode.Forbidden) {
                logger.info { "Group $groupId was deleted already" }
            } else {
                throw e
            }
        }
        // Runs only after the remote delete succeeded or was treated as already done.
        clearGroup(groupId, true)
    }

    override suspend fun deleteFavorite(groupId: String, subgroupId: String?) {
        // The remote call comes first, so if it throws, the local favorite stays.
        groupApi.deleteFavorite(groupId, subgroupId)
        transactionManager.transaction { groupDbStore.deleteFavorite(groupId, subgroupId) }
    }

    override suspend fun deleteGroupRole(groupId: String, roleId: String) {
        groupApi.deleteGroupRole(groupId, roleId)
        if (groupDbStore.deleteRole(groupId, roleId)) {
            EventBus.send(GroupChangedEvent(groupId))
        }
    }

    override suspend fun deleteSubgroup(groupId: String, subgroupId: String) {
        // The snapshot is taken before the remote delete so that diffGroup compares against the
        // state before the subgroup was removed.
        val oldSnapshot = getGroupDiffSnapshot(groupId)
        groupApi.deleteSubgroup(groupId, subgroupId)
        // The event and the diff fire only when a local row was actually removed.
        if (groupDbStore.deleteSubgroup(subgroupId)) {
            EventBus.send(GroupChangedEvent(groupId))
            if (oldSnapshot != null) {
                diffGroup(groupId, oldSnapshot)
            }
        }
    }

    override suspend fun deleteMembership(groupId: String, membershipId: String) {
        val oldSnapshot = getGroupDiffSnapshot(groupId)
        groupApi.deleteMembership(groupId, membershipId)
        if (groupDbStore.deleteMembership(membershipId)) {
            EventBus.send(GroupChangedEvent(groupId))
            // A null snapshot means there was nothing to compare, so the diff is skipped.
            if (oldSnapshot != null) {
                diffGroup(groupId, oldSnapshot)
            }
        }
    }

    override suspend fun deleteMemberFieldDef(groupId: String, fieldId: String) {
        groupApi.deleteMemberFieldDef(groupId, fieldId)
        updateFieldsDef(groupId) { it.filter { field -> field.id != fieldId } }
    }

    override suspend fun enableGroupLink(groupId: String): String {
        val group = groupApi.enableGroupLink(groupId)
        saveGroup(group.toDbGroup())
        // A null signup URL is returned as an empty string.
        return group.signupUrl.orEmpty()
    }

    override suspend fun disableGroupLink(groupId: String) {
        saveGroup(groupApi.disableGroupLink(groupId).toDbGroup())
    }

    override suspend fun exportMembers(groupId: String, destFile: File, progressListener: ProgressListener?) {
        groupApi.exportMembers(groupId, destFile, progressListener)
    }

    override suspend fun exportAttendance(
        groupId: String,
        bellenorIds: Set<String>,
        destFile: File,
        progressListener: ProgressListener?
    ) {
        groupApi.exportAttendance(groupId, bellenorIds, destFile, progressListener)
    }

    override suspend fun exportMatchResult(
        groupId: String,
        bellenorIds: Set<String>,
        destFile: File,
        progressListener: ProgressListener?
    ) {
        groupApi.exportMatchResult(groupId, bellenorIds, destFile, progressListener)
    }

}
