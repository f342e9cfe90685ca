package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.datastore.GroupOnboardingDataStore
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.idOfMemberRole
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupCreatedEvent
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedCustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupChange
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus

class GroupRepositoryImpl(
    private val groupApi: GroupApi,
) : BasicGroupRepositoryImpl(), GroupRepository, GroupEventHandler {

    override suspend fun changeMemberFieldDef(
        groupId: String,
        fieldType: CoreMemberFieldDef.Type,
        permission: MemberFieldPermission
    ) {
        // The server call runs first. If it throws, the local field permission is left as is and
        // no change event is sent.
        groupApi.changeMemberFieldDef(
            groupId = groupId,
            fieldType = fieldType,
            permission = permission
        )
        transactionManager.transaction(true) {
            updateCoreMemberFieldPermissionField(
                groupId = groupId,
                fieldType = fieldType,
                permission = permission
            )
        }
        EventBus.send(GroupChangedEvent(groupId = groupId))
    }

    override suspend fun changeMemberPermissions(
        groupId: String,
        permissions: Set<GroupPermission>
    ) {
        // Only permissions valid for non-admins are kept. The same filtered set goes to the server
        // and to the local member role, so both stay in step.
        val validPermissions = permissions
            .filter { permission -> permission.isValidForNonAdmin() }
            .toSet()
        // Permissions with no API form are dropped from the request but still stored locally from
        // validPermissions.
        val apiPermissions = validPermissions
            .mapNotNull { permission -> permission.toApi() }
            .toSet()
        groupApi.changeMemberPermissions(
            groupId = groupId,
            permissions = apiPermissions
        )
        updateGroupRole(
            groupId = groupId,
            roleId = idOfMemberRole(groupId = groupId),
            name = null,
            permissions = validPermissions
        )
    }

    override suspend fun changeSubgroup(groupId: String, subgroupId: String, change: SubgroupChange) {
        val apiSubgroup = groupApi.changeSubgroup(
            groupId = groupId,
            subgroupId = subgroupId,
            change = change
        )
        val dbSubgroup = apiSubgroup.toDb(groupId = groupId)
        transactionManager.transaction(true) {
            saveSubgroup(subgroup = dbSubgroup)
        }
        EventBus.send(GroupChangedEvent(groupId = groupId))
    }

    override suspend fun checkMembershipExists(membershipId: String): Boolean {
        // Checks the local database only, with no network call.
        return groupDbStore.getMembership(membershipId = membershipId) != null
    }

    override suspend fun closeGroupWelcomeMessage(groupId: String) {
        GroupOnboardingDataStore.closeWelcome(groupId = groupId)
    }

    override suspend fun closeGroupWizard(groupId: String) {
        GroupOnboardingDataStore.closeWizard(groupId = groupId)
    }

    override suspend fun createGroup(group: NewGroup, entrance: String?): Group {
        val apiGroup = groupApi.createGroup(groupCreation = group)
        val groupId = apiGroup.id
        FeatureToggleManager.addGroupId(groupId = groupId)
        startGroupWizard(groupId = groupId)
        // toDb fills this list with the profiles it meets, so it must be saved after toDb runs.
        val profiles: MutableList<DbProfile> = mutableListOf()
        val dbGroup = apiGroup.toDb(
            userProfileId = Me.profileId,
            outsProfiles = profiles
        )
        // Profiles are saved before the group relations that refer to them.
        saveProfiles(profiles = profiles)
        saveGroupWithRelations(relations = dbGroup)
        EventBus.post(GroupCreatedEvent(groupId = groupId, entrance = entrance))
        // Throws IllegalStateException if the group saved above can't be read back.
        return queryGroup(groupId = groupId) ?: error("Failed to load created group: $groupId")
    }

    override suspend fun createMemberFieldDef(
        groupId: String,
        fieldDef: EditedCustomMemberFieldDef
    ): CustomMemberFieldDef {
        val apiFieldDef = groupApi.createMemberFieldDef(
            groupId = groupId,
            fieldDefCreation = fieldDef
        )
        val domainFieldDef = apiFieldDef.toDomain()
        // Appends the new definition to the group's existing list.
        updateFieldsDef(groupId = groupId) { fieldsDef ->
            fieldsDef + domainFieldDef
        }
        return domainFieldDef
    }

    override suspend fun createSubgroup(groupId: String, subgroup: NewSubgroup): Subgroup {
        val apiSubgroup = groupApi.createSubgroup(groupId = groupId, subgroupCreation = subgroup)
        val dbSubgroup = apiSubgroup.toDb(groupId = groupId)
        val subgroupId = dbSubgroup.id
        transactionManager.transaction(true) {
            saveSubgroup(subgroup = dbSubgroup)
            // The counts come from the request, not the API response. They are written in the same
            // transaction as the subgroup.
            updateSubgroupParticipantsCount(
                groupId = groupId,
                subgroupId = subgroupId,
                max = subgroup.maxParticipants,
                min = subgroup.minParticipants
            )
        }
        EventBus.send(GroupChangedEvent(groupId = groupId))
        // Reads the overview after the transaction has finished. Throws if the subgroup is
        // missing.
        return groupDbStore.getSubgroupOverview(subgroupId = subgroupId)
            ?.toDomain()
            ?: error("Failed to load created subgroup: $subgroupId")
    }

    override suspend fun declineGroupInvite(groupId: String) {
        groupApi.declineGroupInvite(groupId = groupId)
        // No change event is sent after the invite is removed.
        transactionManager.transaction(true) {
            deleteMemberInvite(groupId = groupId)
        }
    }

}
