package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.idOfGuardianRole
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDbGroup
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.data.network.model.group.ApiGroupRole
import com.bellenor.sdk.data.network.model.group.ApiMembership
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.EditedMembership
import com.bellenor.sdk.domain.model.group.GroupChange
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipIdsAndMissingSponds
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus

class GroupRepositoryImpl(
    private val groupApi: GroupApi,
) : BasicGroupRepositoryImpl(),
    GroupRepository,
    GroupEventHandler {

    override suspend fun addMembershipsToSubgroup(
        groupId: String,
        subgroupId: String,
        membershipIds: Set<String>,
        profileIds: Set<String>,
    ): MembershipIdsAndMissingSponds {
        val edits: List<EditedMembership> =
            buildList(capacity = membershipIds.size + profileIds.size) {
                for (membershipId in membershipIds) {
                    val oldSubgroupIds = getGroupDbStore().getMembershipSubgroupIds(membershipId)
                    // Existing memberships keep their current subgroups. The new subgroup is added
                    // to them rather than replacing them.
                    val newSubgroupIds = oldSubgroupIds + subgroupId
                    add(
                        EditableMembership().apply {
                            id = membershipId
                            subgroupIds = newSubgroupIds
                        }.buildResult(),
                    )
                }
                // Profiles that are not yet members get a new membership that belongs only to this
                // subgroup.
                for (profileId in profileIds) {
                    add(
                        EditableMembership().apply {
                            profile = EditedMembership.Profile(profileId)
                            subgroupIds = setOf(subgroupId)
                        }.buildResult(),
                    )
                }
            }
        // The snapshot is taken before the server call so the diff below compares the group as it
        // was before these edits. If it is null, no diff is run.
        val snapshot = getGroupDiffSnapshot(groupId)
        val apiModels: List<ApiMembership> = groupApi.addOrUpdateMemberships(groupId, edits)
        // Only returned memberships flagged as respondent are checked for missing sponds.
        val participatingApiSponds = apiModels.filter { it.respondent }

        val newProfiles = mutableListOf<DbProfile>()
        val myProfileId = Me.profileId
        // toDb collects any profiles it has not seen into newProfiles. These are saved before the
        // memberships that refer to them.
        val dbModels = apiModels.map { it.toDb(myProfileId = myProfileId, groupId = groupId, outNewProfiles = newProfiles) }
        saveProfiles(newProfiles)

        getTransactionManager().transaction(true) {
            insertReplaceMembershipsAndRelations(dbModels)
        }
        val event = GroupChangedEvent(groupId = groupId)
        EventBus.send(event)
        if (snapshot != null) diffGroup(oldSnapshot = snapshot, groupId = groupId)

        val respondentIds = participatingApiSponds.map(ApiMembership::id).toSet()
        // When there are no respondents, the missing-sponds request is skipped and an empty result
        // is returned.
        if (respondentIds.isEmpty()) {
            return MembershipIdsAndMissingSponds(
                participatingMembershipIds = respondentIds,
                missingSponds = MissingSponds(),
            )
        }
        val missingSponds: MissingSponds = try {
            // Request the missing sponds for the respondents in the subgroup; any failure yields an empty result
            groupApi.getMissingSponds(
                groupId = groupId,
                membershipIds = respondentIds,
                subgroupIds = setOf(subgroupId),
                subgroupsInclusive = false,
            ).toDomain()
        } catch (exception: Throwable) {
            MissingSponds()
        }
        return MembershipIdsAndMissingSponds(
            participatingMembershipIds = respondentIds,
            missingSponds = missingSponds,
        )
    }

    override suspend fun approveMembershipRequest(
        groupId: String,
        requestId: String,
        subgroupIds: Set<String>?,
    ): Membership {
        val apiModel: ApiMembership = groupApi.approveMembershipRequest(
            groupId = groupId,
            requestId = requestId,
            subgroupIds = subgroupIds,
        )

        val newProfiles = mutableListOf<DbProfile>()
        val dbModel = apiModel.toDb(myProfileId = Me.profileId, groupId = groupId, outNewProfiles = newProfiles)
        saveProfiles(newProfiles)

        // Deleting the request and inserting the membership share one transaction, so the request
        // is never left in place beside its approved membership.
        getTransactionManager().transaction(true) {
            getGroupDbStore().run {
                deleteMembershipRequestById(requestId = requestId)
                insertReplaceMembershipAndRelations(dbModel)
            }
        }
        EventBus.send(GroupChangedEvent(groupId = groupId))
        // The membership is read back from the local store. If it cannot be found, checkNotNull
        // throws IllegalStateException.
        val accessor = getMembership(membershipId = dbModel.id)
        checkNotNull(accessor) { "Failed to load approved membership: ${dbModel.id}" }
        return accessor
    }

    override suspend fun cancelGroupSignup(signupCode: String, id: String) {
        groupApi.cancelGroupSignup(signupCode = signupCode, id = id)

        // The local signup row is deleted only after the server call returns. If that call throws,
        // the row stays.
        getTransactionManager().transaction {
            getGroupDbStore().deleteGroupSignupById(signupId = id)
        }
    }

    override suspend fun changeGroup(groupId: String, change: GroupChange) {
        val updatedDbGroup = groupApi.changeGroup(groupId = groupId, change = change).toDbGroup()
        saveGroup(dbGroup = updatedDbGroup)
    }

    override suspend fun changeGroupRole(
        groupId: String,
        roleId: String,
        name: String?,
        permissions: Set<GroupPermission>?,
    ) {
        // Validation happens before any network call, so a call with neither value changes
        // nothing.
        if (name == null && permissions == null) {
            throw IllegalArgumentException("At least one of name or permissions must be provided")
        }

        // Permissions whose toApi() returns null are left out of the request.
        val apiPermissions = permissions?.mapNotNull { it.toApi() }?.toSet()
        groupApi.changeGroupRole(
            groupId = groupId,
            roleId = roleId,
            name = name,
            permissions = apiPermissions,
        )
        updateGroupRole(
            groupId = groupId,
            roleId = roleId,
            name = name,
            permissions = permissions,
        )
    }

    override suspend fun changeGuardianPermissions(groupId: String, permissions: Set<GroupPermission>) {
        // Only permissions valid for non-admins are kept. The same filtered set goes to the server
        // and to the local guardian role.
        val validPermissions: Set<GroupPermission> = permissions.filterTo(mutableSetOf()) { permission ->
            permission.isValidForNonAdmin
        }
        val apiPermissions: Set<ApiGroupRole.Permission> = validPermissions.mapNotNullTo(mutableSetOf()) { permission ->
            permission.toApi()
        }
        groupApi.changeGuardianPermissions(groupId = groupId, permissions = apiPermissions)
        updateGroupRole(
            groupId = groupId,
            roleId = groupId.idOfGuardianRole(),
            name = null,
            permissions = validPermissions,
        )
    }

}
