package com.bellenor.sdk.data.repository

import android.content.Context
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.dao.GroupSignupDao
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.data.work.GroupDataConsistencyWork
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.EditedMembership
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus

class GroupRepositoryImpl(
    private val context: Context,
    private val groupApi: GroupApi,
    private val groupInviteDao: GroupInviteDao,
    private val groupSignupDao: GroupSignupDao,
) : BasicGroupRepositoryImpl(), GroupRepository, GroupEventHandler {

    private val logger = Logger()

    private fun saveProfiles(profiles: List<DbProfile>) {
        if (profiles.isNotEmpty()) {
            logger.info { "save profiles: ${profiles.size}" }

            // Save profiles with a contact point first.
            // If a profile is returned on different occasions
            // some might have a contact point, some might not.
            // In order to ensure that the contact point is not lost
            // we prevent that profiles without contact point override
            // profiles with a contact point.
            val savedProfileIds = HashSet<String>()
            val profilesWithContactPoint = mutableListOf<DbProfile>()
            val profilesWithoutContactPoint = mutableListOf<DbProfile>()
            profiles.forEach { profile ->
                if (profile.hasContactPoint()) {
                    // Duplicate ids with a contact point collapse to the first one seen.
                    if (savedProfileIds.add(profile.id)) {
                        profilesWithContactPoint.add(profile)
                    }
                } else {
                    profilesWithoutContactPoint.add(profile)
                }
            }
            // Second pass. A profile without a contact point is kept only if no profile with the
            // same id was kept already, so it can never replace a copy that has one.
            profilesWithoutContactPoint.forEach { profile ->
                if (savedProfileIds.add(profile.id)) {
                    profilesWithContactPoint.add(profile)
                }
            }

            // Despite its name, this list now holds both kinds of profile, each id at most once.
            // An empty input list writes nothing and sends no event.
            if (profilesWithContactPoint.isNotEmpty()) {
                transactionManager.transaction(true) {
                    profilesWithContactPoint.forEach { profile ->
                        logger.info { "save profile: ${profile.id}" }
                        profileDbStore.saveProfile(profile)
                        // A profile that was just saved from server data is no longer considered
                        // dirty.
                        profileDbStore.clearDirtyMark(profile.id)
                    }
                }

                // One event covers every saved id, sent after the transaction has finished.
                EventBus.send(
                    ProfilesChangedEvent(profilesWithContactPoint.map { it.id })
                )
            }
        }
    }

    private fun updateFieldsDef(
        groupId: String,
        newFieldsDef: (List<CustomMemberFieldDef>) -> List<CustomMemberFieldDef>
    ) {
        transactionManager.transaction(true) {
            groupDbStore.getFieldsDef(groupId)?.let { datFieldsDef ->
                datFieldsDef.copy(
                    customFields = newFieldsDef(
                        datFieldsDef.customFields
                    )
                ).also {
                    groupDbStore.upsertFieldsDef(it)
                }
            }
        }
        // The event is sent even when the group has no stored fields def and nothing was written.
        EventBus.send(GroupChangedEvent(groupId))
    }

    private fun updateGroupRole(
        groupId: String,
        roleId: String,
        name: String?,
        permissions: Set<GroupPermission>?
    ): DbGroupRole? {
        // When there is nothing to change, there is no transaction, no event and the result is
        // null.
        return if (name == null && permissions == null) {
            null
        } else {
            transactionManager
                .transaction(true) {
                    groupDbStore.getRole(groupId, roleId)?.let { dbRole ->
                        if (permissions == null) {
                            // Without new permissions, only the name is replaced on the existing
                            // row.
                            dbRole.copy(name = name ?: "")
                        } else {
                            DbGroupRole.create(
                                roleId = dbRole.roleId,
                                groupId = dbRole.groupId,
                                name = name ?: dbRole.name,
                                type = dbRole.type,
                                orderIndex = dbRole.orderIndex,
                                permissions = permissions
                            )
                        }.also {
                            groupDbStore.updateRole(it)
                        }
                    }
                }
                .also {
                    // This is also sent when the role is not found and null is returned.
                    EventBus.send(GroupChangedEvent(groupId))
                }
        }
    }

    override suspend fun acceptGroupInvite(groupId: String, accept: Boolean) {
        val group = groupApi.acceptGroupInvite(groupId, accept)
        // The invite row is removed whatever the accept value is. It is kept only if the API call
        // throws.
        groupInviteDao.deleteByGroupId(groupId)

        SyncManager.trigger("SyncProfileGroupCounts")

        val profiles = mutableListOf<DbProfile>()
        // toDb fills profiles as a side effect, so it has to run before saveProfiles.
        val dbGroup = group.toDb(Me.profileId, profiles)

        saveProfiles(profiles)
        saveGroupWithRelations(dbGroup)

        EventBus.send(GroupChangedEvent(groupId))
        GroupDataConsistencyWork.triggerInitialization(context, groupId)
    }

    override suspend fun addFavorite(groupId: String, subgroupId: String?) {
        groupApi.addFavorite(groupId, subgroupId).toDb().let { dbFavorite ->
            transactionManager.transaction {
                groupDbStore.upsertGroupFavorite(dbFavorite)
            }
        }
    }

    override suspend fun addGroupRole(
        groupId: String,
        name: String,
        permissions: Set<GroupPermission>
    ): GroupRole {
        // Permissions with no API counterpart are dropped silently.
        val permissionsSet = permissions.mapNotNull { it.toApi() }.toSet()

        val apiRole = groupApi.addGroupRole(groupId, name, permissionsSet)

        val role = transactionManager.transaction(true) {
            groupDbStore.insertRole(groupId, apiRole)
        }.also {
            EventBus.send(GroupChangedEvent(groupId))
        }
        return role.toDomain()
    }

    override suspend fun addGuardian(
        groupId: String,
        membershipId: String,
        guardian: EditedGuardian
    ): Membership {
        // The snapshot is taken before the server call so the diff compares against the state
        // before the change. With no snapshot, no diff is made.
        val oldSnapshot = getGroupDiffSnapshot(groupId)

        val apiMembership = groupApi.addGuardian(groupId, membershipId, guardian)
        saveMembership(groupId, apiMembership, false)

        if (oldSnapshot != null) {
            diffGroup(groupId, oldSnapshot)
        }

        // Throws IllegalArgumentException if the saved membership cannot be read back.
        return requireNotNull(getMembership(apiMembership.id)) {
            "Failed to load membership after add guardian: ${apiMembership.id}"
        }
    }

    override suspend fun addMembership(
        groupId: String,
        membership: EditedMembership
    ): Membership {
        // A null or empty id is accepted. Any other id throws IllegalArgumentException before the
        // server is called.
        require(membership.id.isNullOrEmpty()) {
            "New membership should not have an ID"
        }

        val oldSnapshot = getGroupDiffSnapshot(groupId)

        val apiMembership = groupApi.addOrUpdateMembership(groupId, membership)
        saveMembership(groupId, apiMembership, false)

        if (oldSnapshot != null) {
            diffGroup(groupId, oldSnapshot)
        }
        return requireNotNull(getMembership(apiMembership.id)) {
            "Failed to load added membership: ${apiMembership.id}"
        }
    }
}
