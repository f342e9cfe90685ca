/*
 * Group repository members that keep a local group store in step with GroupApi: roles,
 * memberships, subgroups, member-field definitions, invites, signups, favourites and notification
 * settings. Most writes call the API, check the response with assertSuccessful, bodyAsValueOrThrow
 * or assertBoolean, and save what came back in groupDbStore or a DAO. They then call refreshGroup
 * or refreshGroups to bring the group up to date. The on...Event handlers take a server push with
 * an action and an update time. DELETED removes local rows at once, and a missing time is ignored.
 * For memberships, subgroups and membership requests, the record is fetched and kept only if its
 * timestamp is newer than the event's. Observers combine store and DAO flows and map them to
 * domain models.
 */
package com.bellenor.sdk.data.repository
import android.content.Context
import com.bellenor.sdk.data.database.GroupDbStore
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.dao.GroupSignupDao
import com.bellenor.sdk.data.database.model.DbGroupFavorite
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.datastore.GroupOnboardingDataStore
import com.bellenor.sdk.data.datastore.TopGroupActivitiesDataStore
import com.bellenor.sdk.data.db.dao.GroupFavoriteDao
import com.bellenor.sdk.data.db.dao.GroupInviteDao
import com.bellenor.sdk.data.db.dao.GroupSignupDao
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.idOfGuardianRole
import com.bellenor.sdk.data.mapper.idOfMemberRole
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDbGroup
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.data.network.model.group.ApiGroupRole
import com.bellenor.sdk.data.network.model.group.ApiMembership
import com.bellenor.sdk.data.work.GroupDataConsistencyWork
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupCreatedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.EditedCustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.EditedMembership
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupChange
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupLeaveInfo
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupOnboarding
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFavorite
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef
import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.MemberField
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipIdsAndMissingSponds
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupChange
import com.bellenor.sdk.domain.model.group.SubgroupSummary
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.profile.DirectProfileContext
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import io.ktor.client.content.ProgressListener
import io.ktor.http.HttpStatusCode
import java.io.File
import java.util.Comparator
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.AtomicReferenceLambda
import unnamed.GroupRepositoryLambda
import unnamed.RepositoryDiskCacheInvoker

/**
 * Members of GroupRepositoryImpl from another version of GroupRepository, GroupEventHandler and their
 * stores (they override members those interfaces no longer have). Kept out of the build (README).
 */
internal abstract class GroupRepositoryImplOtherVersion {
    /**
     * Read from groupDbStore on each access; no map is held here.
     */
    override val groupTimes: Map<String, ApiTime>
        get() = groupDbStore.getGroupTimestamps()

    /**
     * The new role is stored locally as CUSTOM_ADMIN, with the group's current role count passed
     * to toDb, then returned in domain form. Nothing is sent to the server.
     */
    override fun addGroupRole(groupId: String, role: ApiGroupRole): GroupRole =
        role.toDb(groupId, GroupRoleType.CUSTOM_ADMIN, groupDbStore.getRoleCount(groupId)).also(
            groupDbStore::upsertRole
        ).toDomain()

    /**
     * The stored role gets the new name, membership ids and image. If the chain yields null,
     * IllegalArgumentException is thrown with ERROR_ROLE_NOT_FOUND formatted with the role id.
     */
    override fun updateGroupRole(
        groupId: String,
        roleId: UUID,
        name: String?,
        customMembershipIds: Set<UUID?>,
        imageDataBase64: String?
    ): GroupRole = groupDbStore.getRole(groupId, roleId).updated(name, customMembershipIds, imageDataBase64)
        ?.also(groupDbStore::upsertRole)
        ?.toDomain()
        ?: throw IllegalArgumentException(ErrorMessage.ERROR_ROLE_NOT_FOUND.format(roleId))

    /**
     * Deleting a role that isn't stored does nothing and returns Unit; revokeGroupRole below does
     * the same for an unknown assignment.
     */
    override fun deleteGroupRole(groupId: String, roleId: UUID) = groupDbStore.getRole(groupId, roleId)?.also {
        groupDbStore.deleteRole(it)
    } ?: Unit

    override fun revokeGroupRole(
        groupId: String,
        targetMembershipId: UUID,
        roleId: UUID
    ) = groupDbStore.getAssignedRole(targetMembershipId, roleId)?.also {
        groupDbStore.deleteAssignedRole(it)
    } ?: Unit

    override fun observeGroups() = groupDbStore.getGroupsAsFlow().map { it.toDomain() }

    override fun observeGroupSummaries(
        includeSubgroups: Boolean,
        comparator: Comparator<GroupSummaryWithFavorite>?
    ): Flow<List<GroupSummaryWithFavorite>> {
        // Emits again whenever the group overviews, subgroup overviews or favourites change,
        // merging the three with the given comparator.
        return combine(
            groupDbStore.getGroupOverviewsAsFlow(),
            groupDbStore.getSubgroupOverviewsAsFlow(),
            favoriteDao.getAsFlow()
        ) { groups, subgroups, favorites ->
            combineToGroupSummaries(groups, subgroups, favorites, comparator)
        }
    }

    override fun observeGroupSummaries(
        favoritesOnly: Boolean,
        groupType: GroupType?,
        filter: PropertyFilter.NameFilter,
        isExcludingNoMembers: Boolean,
        isIncludingSubgroups: Boolean
    ): Flow<List<GroupSummaryWithFavorite>> {
        return combine(
            groupDbStore.getFilteredGroupOverviewsAsFlow(
                groupType, filter.value, isExcludingNoMembers
            ),
            groupDbStore.getFilteredSubgroupOverviewsAsFlow(
                filter.value, isExcludingNoMembers
            ),
            favoriteDao.getAsFlow()
        ) { groups, subgroups, favorites ->
            combineToGroupSummaries(
                groups,
                subgroups,
                favorites,
                if (favoritesOnly) {
                    // favoritesOnly only decides the comparator: true passes null and false passes
                    // groupSummaryWithFavoriteComparator. The favourites flow feeds both cases.
                    null
                } else {
                    groupSummaryWithFavoriteComparator
                }
            )
        }
    }

    override fun observeGroupMemberships(groupId: String): Flow<List<Membership>> =
        groupDbStore.getMembershipsAsFlow(groupId).map { memberships ->
            memberships.map {
                // Each stored membership is read again by id through getMembership. The !! throws
                // NullPointerException, failing the flow, if that lookup returns null.
                getMembership(it.membership.id)!!
            }
        }

    override fun observeMemberFieldsDef(groupId: String): Flow<GroupMemberFieldsDef?> =
        groupDbStore.getFieldsDefAsFlow(groupId).map { it?.toDomain() }

    override fun onMembershipChangeEvent(membershipId: String, updateTime: ApiTime?, actionType: Action?): Boolean {
        // isFirstJoin is read before any deletion, since the row is gone afterwards.
        val isFirstJoin = getMembership(membershipId)?.isFirstJoin == true
        // On DELETED the row is removed and the method returns here. For a first-join membership,
        // the whole group is cleared and the result is true. Otherwise the group is refreshed, or
        // all groups if the deleted row's group is unknown, and that refresh's result is returned.
        if (actionType == Action.DELETED) {
            val groupId = groupDbStore.deleteMembershipById(membershipId)
            return if (isFirstJoin) {
                groupId?.also {
                    clearGroup(it, isByMe = false)
                }
                true
            } else if (groupId != null) {
                // notify change of my membership
                refreshGroup(groupId, false)
            } else {
                refreshGroups(false)
            }
        }
        if (updateTime != null) {
            // With a time, the membership is fetched, and a server copy that is not newer than the
            // event is ignored with false. Without a time, and without DELETED, the method falls
            // through to false.
            val membership = groupApi.getMembership(membershipId).bodyAsValueOrThrow
            if (membership.timestamp.isSameOrBefore(updateTime)) {
                return false
            }
            // groupId is non-null only when saveMembersToGroup reports at least one saved row.
            val groupId =
                saveMembersToGroup(membership.group.id, Membership::id to membership.toDb()).firstOrNull()?.let { membership.group.id }
            // A first join refreshes all groups. Otherwise the membership's group is refreshed. If
            // the member is the current user, signups are refreshed when the membership has signup
            // ids, and invites when it has none.
            if (isFirstJoin) {
                // notify group for first join
                refreshGroups(false)
            } else {
                groupId?.also {
                    refreshGroup(it, false)
                    if (membership.user.id == profileDbStore.getMe()?.id) {
                        if (membership.signupIds?.isNotEmpty() == true) {
                            // groupSignup was created by Me
                            refreshGroupSignups(false)
                        } else {
                            // groupInvite was created by Me
                            refreshGroupInvites(false)
                        }
                    }
                }
            }

            return true
        }
        return false
    }

    /**
     * Returns true when the approval yields a body; then the request row is replaced by the new
     * membership and the group is refreshed. A null body returns false with no local change.
     */
    override fun approveMembershipRequest(groupId: String, requestId: String): Boolean = groupApi.approveMembershipRequest(requestId).bodyAsResourceOrThrow?.also{
        groupDbStore.deleteMembershipRequest(requestId)
        groupDbStore.saveMembership(it.toDb())
        refreshGroup(groupId)
    } != null

    override fun onGroupChangeEvent(groupId: String?, updateTime: ApiTime?, actionType: Action?): Boolean {
        // A null or empty id is ignored, and DELETED clears the group without fetching. An event
        // without a time is logged and ignored. Anything else refreshes the group whatever the
        // local timestamp, which is only logged.
        if (groupId.isNullOrEmpty()) {
            return false
        }
        if (actionType == Action.DELETED) {
            clearGroup(groupId, isByMe = false)
            return true
        }
        if (updateTime == null) {
            logger.warn{ "Group changed: ${actionType}: ignoring. No update time."}
            return false
        }
        logger.info { "Group changed: ${actionType}: refreshing group=${groupId} event update_time=${updateTime} vs local update_time=${groupDbStore.findGroup(groupId)?.timestamp}." }
        return refreshGroup(groupId, false)
    }

    override fun updateMemberImage(groupId: String, membershipId: String, imageDataBase64: String): Boolean {
        // For a group that isn't stored, all groups are refreshed and false is returned without
        // calling the API.
        val group = groupDbStore.findGroup(groupId) ?: run {
            refreshGroups(false)
            return false
        }
        // The scope sent is the literal "none" for a group without members, otherwise "group."
        // plus the id, such as "group.g1".
        val scope = when {
            group.isWithoutMembers -> "none"
            else -> "group.$groupId"
        }
        // The result is the server's isUpdated flag; the group is refreshed after any successful
        // call.
        return groupApi.updateMemberImage(
            membershipId,
            scope,
            imageDataBase64
        ).assertSuccessful().isUpdated.also {
            refreshGroup(groupId, false)
        }
    }

    override fun removeMemberImage(groupId: String, membershipId: String) = groupApi.removeMemberImage(membershipId).assertSuccessful().also {
        refreshGroup(groupId, false)
    }

    /**
     * The group to refresh is taken from the server's response, not from an argument.
     */
    override fun changeAdminState(membershipId: String, state: AdminState) = groupApi.changeAdmin(
        membershipId, state.isAdmin, state.customRoles
    ).assertSuccessful().also {
        refreshGroup(it.groupId, false)
    }

    /**
     * Settings here, and preferences below, refresh the group with refreshGroup's default
     * arguments and return the server's isUpdated.
     */
    override fun changeGroupNotificationSettings(groupId: String, settings: GroupNotificationSettings) =
        groupApi.changeGroupNotificationSettings(
            groupId, settings.toApi()
        ).assertSuccessful().also {
            refreshGroup(groupId)
        }.isUpdated

    override fun changeGroupPreferences(groupId: String, preferences: GroupPreferences) = groupApi.changeGroupPreferences(
        groupId, preferences.toApi()
    ).assertSuccessful().also {
        refreshGroup(groupId)
    }.isUpdated

    /**
     * The new definition is appended to the cached custom fields and the whole list is sent; what
     * the server returns is stored. If no fields definition is cached, nothing is sent and null is
     * returned.
     */
    override fun createMemberFieldDef(groupId: String, def: CustomMemberFieldDef) = getFieldsDef(groupId)?.also {
        groupDbStore.upsertFieldsDef(
            (it.custom + def).let { fields ->
                groupApi.changeMemberFieldDef(
                    groupId, fields.toApi()
                ).assertSuccessful().toDb()
            }
        )
        refreshGroup(groupId, true)
    }

    /**
     * Replaces the field whose id equals id with def. If none matches, the same list is sent
     * unchanged.
     */
    override fun changeMemberFieldDef(groupId: String, def: CustomMemberFieldDef, id: String?) =
        getFieldsDef(groupId)?.also {
            groupDbStore.upsertFieldsDef(
                it.custom.map { field -> if (field.id == id) def else field }.let { fields ->
                    groupApi.changeMemberFieldDef(
                        groupId,
                        fields.toApi()
                    ).assertSuccessful().toDb()
                }
            )
            refreshGroup(groupId, true)
        }

    /**
     * The server call runs first; the cached definition is then copied with only that field type
     * changed and stored. Null is returned when no definition is cached.
     */
    override fun changeCoreFieldPermission(groupId: String, type: CoreMemberFieldDef.Type, permission: MemberFieldPermission): DbMemberFieldsDef? {
        groupApi.changeCoreMemberFieldDef(groupId, type.id, permission.id).assertSuccessful()
        // only the permission of the given core field changes
        return groupDbStore.getFieldsDef(groupId)?.let { fieldsDef ->
            fieldsDef.copy(
                defaultFields = fieldsDef.defaultFields.copy(type) { def -> def.copy(permission = permission) }
            )
        }?.also(groupDbStore::upsertFieldsDef)
    }

    /**
     * Each signup the server returns is stored in groupSignupDao.
     */
    override fun signupGroup(groupId: String, signup: GroupSignup?) = groupApi.signupGroup(
        signup.toApi()
    ).assertSuccessful().onEach(groupSignupDao::upsert)

    /**
     * The local signup row is removed only after the server confirms the cancel.
     */
    override fun cancelGroupSignup(signupId: String) = groupApi.cancelGroupSignup(signupId).assertSuccessful().also {
        groupSignupDao.deleteById(signupId)
    }

    override fun createMembershipSubgroup(groupId: String, subgroup: NewSubgroup): DataRefreshResult<Subgroup?> {
        // The subgroup, and one relation row per requested membership id, are stored before the
        // group refresh. The result pairs the new subgroup with the refresh's outcome.
        val result = groupApi.createSubgroup(
            groupId,
            subgroup.toApi()
        ).bodyAsValueOrThrow
        groupDbStore.upsertSubgroup(result.toDb())
        subgroup.membershipIds.forEach {
            groupDbStore.upsertSubgroupMembershipRelation(DbSubgroupMembershipRelation(groupId, it, result.id))
        }
        return refreshGroup(groupId, false).let{
            DataRefreshResult(result.toDomain(), it)
        }
    }

    override fun changeMembershipSubgroup(
        subgroup: Subgroup,
        subgroupName: String,
        membershipNames: List<String?>
    ): DataRefreshResult<Subgroup?> {
        val result = groupApi.changeSubgroup(
            Subgroup(subgroup, subgroupName, membershipNames).toApi()
        ).bodyAsValueOrThrow

        // A reply with a null or empty name is handled as a local deletion of the subgroup;
        // otherwise the returned subgroup replaces the stored one.
        if (result.name.isNullOrEmpty()) {
            deleteSubgroup(subgroup)
        } else {
            changeSubgroup(result.toDb())
        }

        return refreshGroup(subgroup.groupId, false).let {
            DataRefreshResult(result.toDomain(), it)
        }
    }

    override fun onSubgroupChangeEvent(subgroupId: String, updateTime: ApiTime?, actionType: Action?): Boolean {
        // DELETED removes a subgroup that is stored locally and returns true, or returns false if
        // it isn't stored. Otherwise the server copy is fetched and stored without a group
        // refresh, and only when its timestamp is newer than the event's.
        if (actionType == Action.DELETED) {
            return getSubgroup(subgroupId)?.let {
                groupDbStore.deleteSubgroup(it.id)
                true
            } ?: false
        }
        if (updateTime == null) {
            return false
        }
        val newSubgroup = groupApi.getSubgroup(subgroupId)
        if (newSubgroup.body?.timestamp.isSameOrBefore(updateTime)) {
            return false
        }
        createSubgroup(
            newSubgroup.bodyAsValueOrThrow.groupId,
            newSubgroup.bodyAsValueOrThrow,
            isWithRefresh = false
        )
        return true
    }

    /**
     * The server delete's boolean is the value. When isWithRefresh is false, the sync part is
     * reported as true without refreshing.
     */
    override fun deleteSubgroup(subgroup: Subgroup, isWithRefresh: Boolean) =
        DataRefreshResult(groupApi.deleteSubgroup(subgroup.id).assertBoolean(), if (isWithRefresh) {
            refreshGroup(subgroup.groupId, false)
        } else {
            true
        })

    /**
     * Removes the subgroup locally and then refreshes the group; no API call is made.
     */
    override fun deleteSubgroup(subgroup: Subgroup) {
        groupDbStore.deleteSubgroup(subgroup.id)
        refreshGroup(subgroup.groupId)
    }

    override fun observeSubgroup(subgroupId: String) = groupDbStore.getSubgroupAsFlow(subgroupId).map { it?.toDomain() }

    override fun refreshSubgroup(subgroupId: String): Subgroup? {
        try {
            // A subgroup not stored locally triggers syncSnapshots, while a stored one refreshes
            // its group; the stored subgroup, or null, is returned.
            return getSubgroup(subgroupId).also {
                if (it == null) {
                    syncSnapshots()
                } else {
                    refreshGroup(it.groupId, false)
                }
            }
        } catch (ex: ApiException) {
            // Forbidden runs a full snapshot sync, gone deletes the local copy, and any other
            // ApiException is swallowed. All three paths end at the return of null.
            when {
                ex.isForbidden() -> syncSnapshots()
                ex.isGone() -> getSubgroup(subgroupId)?.also(groupDbStore::deleteSubgroup)
                else -> null
            }
        }
        return null
    }

    /**
     * A found invite is cached; a null result leaves any cached invite as it was.
     */
    override fun findGroupInvite(groupId: String): GroupInvite? = groupApi.getGroupInviteByGroupId(groupId)?.also {
        groupInviteDao.upsert(it)
    }

    /**
     * Only a cached invite can be accepted; without one, the result is false and no API call is
     * made. The result is deleteByGroupId's return, and the group is refreshed after it.
     */
    override fun acceptGroupInvite(groupId: String) = groupInviteDao.getByGroupId(groupId)?.let { groupInvite ->
        groupApi.acceptGroupInvite(groupInvite.id).assertSuccessful()
        groupInviteDao.deleteByGroupId(groupId).also {
            refreshGroup(groupId)
        }
    } ?: false

    /**
     * True only when an id is given and the server returns an invite for it, which is then cached.
     */
    override fun onGroupInviteReceivedEvent(groupId: String?) = groupId != null && findGroupInvite(groupId) != null

    /**
     * Each returned item updates both the profiles and the memberships in the store.
     */
    override fun sendInvites(groupId: String, invites: List<MembershipInvite>, message: String) = groupApi.sendInvites(
        groupId,
        invites.map(MembershipInvite::toApi),
        message
    ).bodyAsList.onEach(groupDbStore::upsertProfilesAndMemberships)

    override fun cancelMembershipInvite(invite: MembershipInvite) = groupApi.cancelMembershipInvite(
        invite.id
    ).assertSuccessful().also {
        // The membership behind the invite is deleted locally once the cancel succeeds.
        groupDbStore.deleteMembershipById(invite.membership.id)
    }

    /**
     * Returns true for any non-null id, whatever refreshGroup reports.
     */
    override fun onGroupInviteChangeEvent(groupId: String?) = groupId?.also{
        refreshGroup(it, false)
    } != null

    override fun onGroupSignupChangeEvent(signupId: String) = syncGroupSignups().isGroupSignupChangeFinished(signupId)

    override fun changeGroupDetail(groupId: String, groupDetail: GroupDetail) = groupApi.changeGroupDetail(
        groupId,
        groupDetail.toApi()
    ).assertSuccessful().also {
        refreshGroup(groupId)
    }.isUpdated

    /**
     * Returns DataRefreshResult.fromRequestFalse when the creation carried no detail. Otherwise
     * the group is added and all groups refreshed. If the server named a new super admin, its role
     * is then added and the membership assigned to it without another refresh.
     */
    override fun addGroupInternal(created: DataRefreshResult<CreatedGroupResponse?>) = addGroup(
        created.value?.detail ?: return DataRefreshResult.fromRequestFalse()
    ).let { group ->
        DataRefreshResult<Group?>(
            value = group,
            isSynchronized = refreshGroups(false)
        ).let {
            created.value?.newSuperAdmin?.also{ superAdmin ->
                addGroupRole(groupId = group.id, role = superAdmin.assignedRole)
                assignMemberToRole(groupId = group.id, membershipId = superAdmin.membershipId, roleId = superAdmin.assignedRole.id, isWithRefresh = false)
            }
            it
        }
    }

    /**
     * With isWithRefresh, the group's signups are deleted and the group is cleared as done by the
     * user, and clearGroup's result becomes the sync part. Without it, the sync part is simply
     * true.
     */
    override fun deleteGroup(groupId: String, isWithRefresh: Boolean) = DataRefreshResult(groupApi.deleteGroup(groupId).assertBoolean(), if (isWithRefresh)
    { groupSignupDao.deleteByGroupId(groupId)
         clearGroup(groupId, isByMe = true)} else true)

    /**
     * Null ids become empty strings in the stored favourite. Removal maps a null groupId the same
     * way but passes subgroupId through as given.
     */
    override fun addToFavorites(groupId: String?, subgroupId: String?) = addFavorite(DbGroupFavorite(groupId ?: "", subgroupId ?: ""))

    override fun removeFromFavorites(groupId: String?, subgroupId: String?) = deleteFavorite(groupId ?: "", subgroupId)

    override fun onMembershipRequestChangeEvent(requestId: String?, updateTime: ApiTime?, actionType: Action?): Boolean {
        // DELETED removes the request if an id is given and returns true. With a time, the request
        // is stored only if the server returns it and it is newer than the event; true is returned
        // either way. Only a missing time returns false.
        if (actionType == Action.DELETED) {
            requestId?.let(groupDbStore::deleteMembershipRequest)
            return true
        }
        if (updateTime == null) {
            return false
        }
        val newRequest = groupApi.getMembershipRequest(requestId)
        if (newRequest != null && !newRequest.timestamp.isSameOrBefore(updateTime)) {
            groupDbStore.upsertMembershipRequest(
                newRequest.toDb()
            )
        }
        return true
    }

    override fun removeFromGroup(membershipId: String, membershipRemoval: MembershipRemoval?) {
        groupApi.removeFromGroup(
            membershipId,
            membershipRemoval.toApi()
        ).assertSuccessful()
        // The local membership is deleted only when the removal transfers neither access
        // memberships nor events.
        if (membershipRemoval.isTransferAccessMembershipIdsEmpty() && membershipRemoval.isTransferEventsEmpty()) {
            groupDbStore.deleteMembershipById(membershipId)
        }
    }

    override fun clearFirstJoinGroup(groupId: String) {
        // Nothing happens unless the user has a first-join membership in that group; that
        // membership is then deleted and the group cleared.
        val membership = groupDbStore.getMyFirstJoinMembership(groupId) ?: return
        groupDbStore.deleteMembershipById(membership.id)
        clearGroup(groupId, isByMe =false)
    }

    override fun updateFamilyMembers(groupId: String, groupMembers: List<ProfileWithRelationships>, others: List<FamilyMemberGuardian>) {
        val allMembers = groupMembers as MutableList<FamilyMember>
        // Each other guardian is appended as a FamilyMember whose only guardian is that entry.
        allMembers.addAll(others.map { FamilyMember(it.profile, listOf(it)) } )
        // The FAMILY_MEMBERS field is replaced with one relationship per family member, taking
        // autofill from that member's first guardian, or null when it has none.
        changeMemberFieldDef(
            groupId,
            id = GroupMemberFieldType.FAMILY_MEMBERS.value,
            def = DefaultMemberFieldDef(
                CoreMemberFieldDef.Type.FAMILY_MEMBERS,
                allMembers.map {
                    Relationship(
                        userId = it.profile.user.id,
                        autofill = it.guardians.firstOrNull()?.autofill
                    )
                }
            )
        )
    }

    override fun changeGroupNotifications(
        groupId: String,
        notifications: GroupNotificationSettings
    ) {
        // Nothing is sent when the user has no membership in the group. After the server accepts,
        // the cached membership's notifiable and invitable flags are set from newGroupEvents and
        // newGroupMembers before the group refresh.
        val membership = groupDbStore.getMyGroupMembership(groupId) ?: return
        groupApi.changeGroupNotifications(
            membership.id,
            notifications.toApi()
        ).assertSuccessful()
        groupDbStore.upsertMemberships(
            membership.copy(
                isNotifiable = notifications.newGroupEvents,
                isGroupInvitable = notifications.newGroupMembers,
            ).toDb()
        )
        refreshGroup(groupId, false)
    }

    /**
     * After syncing all signups: if the result names a group, that group's signups are deleted
     * locally and the sync flag is returned. Otherwise the single signup is deleted, and true is
     * returned only if a row was removed.
     */
    private fun DataRefreshResult<GroupSignup?>.isGroupSignupChangeFinished(signupId: String) = value?.groupId?.also(
        groupSignupDao::deleteByGroupId
    )?.let{ isSynchronized } ?: groupSignupDao.deleteById(signupId).isPositive

    // From createSubgroup: NewSubgroup and the stored subgroup of this version have no participant counts.
    fun createSubgroupParticipantsCount(groupId: String, subgroupId: String, subgroup: NewSubgroup) {
            // Passes the new subgroup's maximum and minimum participant counts on for the given
            // subgroup id.
            updateSubgroupParticipantsCount(
                groupId = groupId,
                subgroupId = subgroupId,
                max = subgroup.maxParticipants,
                min = subgroup.minParticipants
            )
    }
}
