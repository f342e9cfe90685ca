package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.datastore.GroupOnboardingDataStore
import com.bellenor.sdk.data.datastore.TopGroupActivitiesDataStore
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.coroutines.flow.firstOrNull

internal class GroupRepositoryImpl(
    private val groupApi: GroupApi,
    savedUrlResolver: SavedUrlResolver,
    dbFacade: DbFacade,
) : GroupRepository, BasicGroupRepositoryImpl(savedUrlResolver, dbFacade), GroupEventHandler {
    override suspend fun refreshGroupInvites() {
        val groupsWithRelations = groupApi.getGroupInvites().map { it.toDb() }

        // Contact profiles are saved before the invites, outside their transaction.
        saveProfiles(groupsWithRelations.mapNotNull { it.contactPerson })

        val invites = groupsWithRelations.map { it.invite }
        transactionManager.transaction(true) {
            saveGroupInvites(invites)
        }
    }

    override suspend fun refreshGroupSignups() {
        val invites = groupApi.getGroupSignups().map { it.toDomain() }
        transactionManager.transaction {
            saveGroupSignups(invites)
        }
    }

    override suspend fun refreshGroups() {
        val accountProfileId = Me.profileId
        val contactPeople = mutableListOf<DbProfile>()

        // Mapping fills contactPeople as a side effect, so the profiles can only be saved once the
        // whole list has been mapped.
        val groupsWithRelations = groupApi.getGroups()
            .map {
                it.toDb(
                    accountProfileId = accountProfileId,
                    contactPeople = contactPeople,
                )
            }

        saveProfiles(contactPeople)

        // Groups whose ids are missing from this response are deleted before the loaded ones are
        // saved.
        val loadedGroupIds = groupsWithRelations.map { it.id }.toMutableSet()
        transactionManager.transaction(true) {
            deleteUnloadedGroups(loadedGroupIds)
        }

        groupsWithRelations.forEach { saveGroupWithRelations(it) }

        // An empty response sends no change event.
        if (loadedGroupIds.isNotEmpty()) {
            EventBus.send(GroupsChangedEvent())
        }
    }

    override suspend fun registerEmailForGroupCreationDisabled(email: String) {
        groupApi.registerEmailForGroupCreationDisabled(email)
    }

    override suspend fun rejectMembershipRequest(groupId: String, requestId: String) {
        // The server call goes first; if it throws, the local request stays in place.
        groupApi.rejectMembershipRequest(groupId, requestId)
        // The event is sent only when a stored request was actually deleted.
        if (groupDbStore.deleteMembershipRequest(requestId)) {
            EventBus.send(GroupChangedEvent(groupId))
        }
    }

    override suspend fun reorderMemberFieldDefs(groupId: String, fieldIds: List<String>): List<CustomMemberFieldDef> {
        // The local order comes from the server's answer, not from fieldIds as passed in.
        val fieldsDef = groupApi.reorderMemberFieldDefs(groupId, fieldIds).map { it.toDomain() }
        updateFieldsDef(groupId) { fieldsDef }
        return fieldsDef
    }

    override suspend fun sendWebLinkToImportMembers(groupId: String, email: String) {
        groupApi.sendWebLinkToImportMembers(groupId, email)
    }

    override suspend fun shareContactInfo(groupId: String, isShared: Boolean) {
        // The local flag and the event follow only after the server call returns without throwing.
        groupApi.shareContactInfo(groupId = groupId, enabled = isShared)
        groupDbStore.updateMyContactInfoShared(groupId, isShared)
        EventBus.send(GroupChangedEvent(groupId))
    }

    override suspend fun signupGroup(signupCode: String, request: GroupSignupRequest): GroupSignup {
        val signup = groupApi.signupGroup(signupCode, request).toDomain()
        transactionManager.transaction {
            saveGroupSignup(signup)
        }
        return signup
    }

    override suspend fun startGroupWizard(groupId: String) {
        GroupOnboardingDataStore.setStep(groupId, 0, replace = false)
    }

    override suspend fun tryRefreshTopGroupActivities() {
        // Only a value of exactly true triggers the fetch; false, or a flow that ends without
        // emitting, leaves the stored activities as they are.
        if (TopGroupActivitiesDataStore.needToUpdate().firstOrNull() == true) {
            val topGroupActivities = groupApi.getGroupActivities()
            TopGroupActivitiesDataStore.setTopGroupActivities(topGroupActivities)
        }
    }

}
