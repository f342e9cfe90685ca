/*
 * Keeps group data on the device in step with the server by pairing each GroupApi call with writes
 * to the local group, profile, favorite, invite and signup stores. Many mutating methods follow
 * one order: call the server, map the reply to database rows while collecting any embedded
 * profiles, save those profiles, save the rows inside a transaction, then send a GroupChangedEvent
 * so observers rebuild. Observation methods either wrap DAO flows directly or recompute from the
 * store whenever EventBus delivers a matching group event. Methods that can add or remove
 * memberships or subgroups read a snapshot before and after the write and compare them to decide
 * which GroupDataConsistencyWork to schedule.
 */
package com.bellenor.sdk.data.repository

import android.content.Context
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.dao.GroupSignupDao
import com.bellenor.sdk.data.database.model.DbGroup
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
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.idOfGuardianRole
import com.bellenor.sdk.data.mapper.idOfMemberRole
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDbGroup
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.mapper.toMembershipProfile
import com.bellenor.sdk.data.mapper.toProfileContext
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
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent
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
import kotlinx.coroutines.flow.mapNotNull

/**
 * groupDbStore, profileDbStore and transactionManager are plain constructor parameters handed to
 * BasicGroupRepositoryImpl, so every use of them in this class reads the properties that the base
 * class holds. The GroupEventHandler overrides (the on… methods) change only local state and make
 * no server call.
 */
internal class GroupRepositoryImpl constructor(
    private val context: Context,
    private val groupApi: GroupApi,
    groupDbStore: GroupDbStore,
    profileDbStore: ProfileDbStore,
    private val favoriteDao: GroupFavoriteDao,
    private val groupInviteDao: GroupInviteDao,
    private val groupSignupDao: GroupSignupDao,
    transactionManager: TransactionManager
) : BasicGroupRepositoryImpl(groupDbStore, profileDbStore, transactionManager), GroupRepository, GroupEventHandler {
    private val logger = Logger("GroupRepository")

    /**
     * Follows the store's own flow rather than EventBus, so it emits whenever the stored requests
     * change, whether or not a GroupChangedEvent is sent.
     */
    override fun observeMembershipRequests(groupId: String) =
        groupDbStore.observeMembershipRequests(groupId).map { requests -> requests.map { it.toDomain() } }

    /**
     * The server rejection runs first; if it throws, the cached request stays. The event is sent
     * only when the store reports that a row was removed, so rejecting a request that was never
     * cached emits nothing.
     */
    override suspend fun rejectMembershipRequest(groupId: String, requestId: String) {
        groupApi.rejectMembershipRequest(groupId, requestId)
        if (groupDbStore.deleteMembershipRequest(requestId)) {
            EventBus.send(GroupChangedEvent(groupId))
        }
    }

    /**
     * After the server deletes the field, the cached custom field list is filtered by id; an id
     * that is not cached leaves the list unchanged, yet updateFieldsDef still sends the change
     * event.
     */
    override suspend fun deleteMemberFieldDef(groupId: String, fieldId: String) {
        groupApi.deleteMemberFieldDef(groupId, fieldId)
        updateFieldsDef(groupId) { it.filter { field -> field.id != fieldId } }
    }

    /**
     * Emits [compute] once and again on every event for [groupId] or for all groups.
     */
    private fun <T> observeGroup(groupId: String, compute: suspend () -> T): Flow<T> = EventBus.observe(
        category = EventCategories.Group,
        compute = compute,
        isInvalidated = { it is GroupsChangedEvent || (it is SingleGroupEvent && it.groupId == groupId) }
    )

    /**
     * Unlike observeGroup, every event in the Group category invalidates, so the result is
     * recomputed on a change to any group; it suits values that span all groups.
     */
    private fun <T> observeGroups(compute: suspend () -> T): Flow<T> = EventBus.observe(
        category = EventCategories.Group,
        compute = compute,
        isInvalidated = { true }
    )

    /**
     * The mapper fills profiles with the profiles embedded in the reply and receives Me.profileId.
     * Profiles are saved before the membership transaction, and the event is sent only after both
     * writes; ignoreProfiles skips the profile write.
     */
    private fun saveMembership(groupId: String, apiMembership: ApiMembership, ignoreProfiles: Boolean = false) {
        val profiles = ArrayList<DbProfile>()
        val dbMembership = apiMembership.toDb(Me.profileId, groupId, profiles)
        if (!ignoreProfiles) saveProfiles(profiles)
        transactionManager.transaction { groupDbStore.saveMembership(dbMembership) }
        EventBus.send(GroupChangedEvent(groupId))
    }

    /**
     * The event is sent after the transaction block returns, so observers recomputing from the
     * store read the saved group.
     */
    private fun saveGroup(dbGroup: DbGroup) {
        transactionManager.transaction { groupDbStore.saveGroup(dbGroup) }
        EventBus.send(GroupChangedEvent(dbGroup.id))
    }

    /**
     * Callers wrap this in a transaction themselves.
     */
    private fun addFavorite(favorite: DbGroupFavorite) {
        favoriteDao.upsert(favorite)
    }

    /**
     * A null subgroupId is stored as an empty string, the same key that marks a whole-group
     * favorite in combineToGroupSummaries, observeFavorite and isFavorite.
     */
    override suspend fun deleteFavorite(groupId: String, subgroupId: String?) {
        groupApi.deleteFavorite(groupId, subgroupId)
        transactionManager.transaction { favoriteDao.delete(groupId, subgroupId ?: "") }
    }

    /**
     * GroupDeletedEvent is sent only when a cached row was removed, but clearGroupData runs in
     * every case, so cleanup work is scheduled and the feature toggle removed even for a group
     * that was never cached.
     */
    private fun clearGroup(groupId: String, isByMe: Boolean) {
        if (groupDbStore.deleteGroup(groupId)) {
            EventBus.send(GroupDeletedEvent(groupId, isByMe))
        }
        clearGroupData(groupId)
    }

    /**
     * Schedules background cleanup for the group and removes it from FeatureToggleManager, the
     * reverse of addGroupId in createGroup and refreshGroup.
     */
    private fun clearGroupData(groupId: String) {
        GroupDataConsistencyWork.triggerCleanup(context, groupId)
        FeatureToggleManager.removeGroupId(groupId)
    }

    /**
     * Builds one entry per favorite, then one per group not favorited as a whole, then optionally
     * sorts. Favorites whose group or subgroup is not cached are skipped. Example: groups A and B,
     * favorites (A, "") and (B, s1) give A's main summary with its favorite time, then B/s1 as a
     * subgroup summary, then B's main summary without a time; A is not added again because it is
     * in favoriteGroupIds, while B still appears because only its subgroup was favorited.
     */
    internal fun combineToGroupSummaries(
        dbGroups: List<DbGroupOverview>,
        dbSubgroups: List<DbSubgroupOverview>,
        dbFavorites: List<DbGroupFavorite>,
        comparator: Comparator<GroupSummaryWithFavorite>?
    ): List<GroupSummaryWithFavorite> {
        val groups = dbGroups.map(DbGroupOverview::toDomain)
        // Sorting before groupBy keeps each group's subgroup list in subgroupComparator order,
        // since groupBy preserves the order of its input.
        val subgroups = dbSubgroups.map(DbSubgroupOverview::toDomain).sortedWith(subgroupComparator)
        val groupById = groups.associateBy(Group::id)
        val subgroupById = subgroups.associateBy(Subgroup::id)
        val subgroupsByGroupId = subgroups.groupBy(Subgroup::groupId)
        // ids of groups that are themselves favorites
        val favoriteGroupIds = HashSet<String>()
        return ArrayList<GroupSummaryWithFavorite>().apply {
            dbFavorites.forEach {
                val group = groupById[it.groupId] ?: return@forEach
                // An empty subgroupId marks a favorite of the whole group, matching the
                // empty-string key written by the favorite methods.
                val groupSummary = if (it.subgroupId.isEmpty()) {
                    favoriteGroupIds.add(it.groupId)
                    MainGroupSummary(
                        group,
                        group.getVisibleSubgroups(
                            subgroupsByGroupId[it.groupId]
                        )
                    )
                } else {
                    val subgroup = subgroupById[it.subgroupId] ?: return@forEach
                    SubgroupSummary(group, subgroup)
                }
                add(
                    GroupSummaryWithFavorite(
                        groupSummary,
                        it.epochMillis
                    )
                )
            }
            // Groups that only have subgroup favorites still get their own non-favorite main entry
            // here.
            groups.forEach {
                if (favoriteGroupIds.contains(it.id)) {
                    return@forEach
                }
                add(
                    GroupSummaryWithFavorite(
                        MainGroupSummary(
                            it,
                            it.getVisibleSubgroups(
                                subgroupsByGroupId[it.id]
                            )
                        )
                    )
                )
            }
        }.apply {
            // Without a comparator the order is the favorites in dbFavorites order followed by the
            // remaining groups in dbGroups order.
            if (comparator != null) {
                sortWith(comparator)
            }
        }
    }

    /**
     * Compares a snapshot taken before a write with the stored state after it, so it must be
     * called only after the write has been saved. One diff can trigger both reconciling and
     * invalidation. If the group is no longer cached, an error is logged and no work is scheduled.
     */
    private fun diffGroup(groupId: String, oldSnapshot: GroupDiff.Snapshot) {
         val newSnapshot = getGroupDiffSnapshot(groupId)
        if (newSnapshot != null) {
            val diff = GroupDiff.diff(oldSnapshot, newSnapshot)
            if(diff.isAnyMembershipsDeleted || diff.isAnySubgroupsDeleted) {
                // reconciling the whole group when an existing membership/subgroup has been deleted.
                GroupDataConsistencyWork.triggerReconciling(context, groupId)
            }
            // Changes to summaries in myMemberships or myChildren, including a changed admin flag
            // or subgroup set, trigger invalidation; additions count here too, unlike the deletion
            // checks above.
            if (diff.isMyMembershipChanged || diff.isMyChildrenChanged) {
                GroupDataConsistencyWork.triggerInvalidation(context, groupId)
            }
        } else {
            logger.error{ "Failed to get new snapshot: $groupId" }
        }
    }

    /**
     * Returns null when the group overview is not cached, which makes every caller skip the diff.
     * All parts are read from the store at call time, so the result reflects whatever has been
     * saved so far.
     */
    private fun getGroupDiffSnapshot(groupId: String): GroupDiff.Snapshot? {
        val group = groupDbStore.getGroupOverview(groupId) ?: return null
        // memberships not including self's
        val otherMemberships = ArrayList<GroupDiff.MembershipSummary>()
        val myMemberships = ArrayList<GroupDiff.MembershipSummary>()

        val myMembershipIds = HashSet<String>()
        // membership subgroupIds
        val subgroupIdsByMembershipId = HashMap<String, HashSet<String>>()
        // Builds membershipId to subgroup ids; a membership related to s1 and s2 maps to {s1, s2},
        // and a membership with no relation gets an empty set below.
        groupDbStore.getSubgroupMembershipRelations(groupId).forEach {
            subgroupIdsByMembershipId.getOrPut(it.membershipId) { HashSet() }.add(it.subgroupId)
        }

        // Only memberships with isBehalf set become summaries: isSelf ones go to myMemberships,
        // the rest to otherMemberships. Every membership id, behalf or not, goes into
        // myMembershipIds, which becomes the snapshot's allMembershipIds.
        groupDbStore.getMemberships(groupId).forEach { membership ->
            if (membership.isBehalf) {
                if (membership.isSelf) {
                    myMemberships
                } else {
                    otherMemberships
                }.add(
                    GroupDiff.MembershipSummary(
                        membership.id,
                        membership.isAdmin,
                        subgroupIdsByMembershipId[membership.id] ?: emptySet()
                    )
                )
            }
            myMembershipIds.add(membership.id)
        }

        // By Snapshot's parameter order, otherMemberships becomes myChildren and myMembershipIds
        // becomes allMembershipIds.
        return GroupDiff.Snapshot(
            group,
            otherMemberships,
            myMemberships,
            myMembershipIds,
            groupDbStore.getSubgroupIds(groupId)
        )
    }

    /**
     * Returns null when the membership with its profile is not cached; otherwise guardians,
     * subgroups and roles come from three further store reads. Only SUPER_ADMIN and CUSTOM_ADMIN
     * roles are kept, so a membership holding only other role types gets an empty role list.
     */
    private fun getMembership(membershipId: String): Membership? = groupDbStore.getMembershipWithProfile(membershipId)?.let {
        it.toDomain(
            groupDbStore.getMembershipGuardianWithProfiles(membershipId).map(DbGuardianWithProfile::toDomain),
            groupDbStore.getMembershipSubgroupOverviews(membershipId).map(DbSubgroupOverview::toDomain),
            groupDbStore.getMembershipRoles(membershipId).map(DbGroupRole::toDomain).filter { role ->
                role.type == GroupRoleType.SUPER_ADMIN || role.type == GroupRoleType.CUSTOM_ADMIN
            }
        )
    }

    /**
     * Loads every membership of the group in full through getMembership, then filters. onlyAdmins
     * keeps isAdmin ones; a null subgroupIds disables the subgroup filter, while a non-null set
     * keeps memberships in at least one listed subgroup, so an empty set yields nothing. Example:
     * {s1} keeps a member of s1 and s2 but drops one only in s3.
     */
    private fun getMemberships(groupId: String, subgroupIds: Set<String>? = null, onlyAdmins: Boolean = false): List<Membership> =
        groupDbStore.getMemberships(groupId).mapNotNull { getMembership(it.id) }.filter { membership ->
            (!onlyAdmins || membership.isAdmin) &&
                (subgroupIds == null || membership.subgroups.any { it.id in subgroupIds })
        }

    /**
     * Replaces the permission of one core field inside the stored default fields. Returns without
     * writing when the group has no fields definition or the defaults hold no field of that type.
     * The caller runs it in a transaction and sends the change event.
     */
    private fun updateCoreMemberFieldPermissionField(
        groupId: String,
        fieldType: CoreMemberFieldDef.Type,
        permission: MemberFieldPermission
    ) {
        val fieldsDef = groupDbStore.getFieldsDef(groupId) ?: return
        val defaults = fieldsDef.defaultFields
        val field = defaults.get(fieldType)?.copy(permission = permission) ?: return
        // The when lists every CoreMemberFieldDef.Type, so a new type stops this from compiling
        // until a branch for it is added.
        val updated = when (fieldType) {
            CoreMemberFieldDef.Type.DOB -> defaults.copy(dob = field)
            CoreMemberFieldDef.Type.ADDRESS -> defaults.copy(address = field)
            CoreMemberFieldDef.Type.GENDER -> defaults.copy(gender = field)
            CoreMemberFieldDef.Type.NATIONALITY -> defaults.copy(nationality = field)
            CoreMemberFieldDef.Type.COUNTRY -> defaults.copy(country = field)
            CoreMemberFieldDef.Type.GUARDIAN -> defaults.copy(guardian = field)
        }
        groupDbStore.upsertFieldsDef(fieldsDef.copy(defaultFields = updated))
    }

    /**
     * The event is sent even for an empty memberIds set, as markMembersProcessed(groupId) can pass
     * one.
     */
    private fun markMembersProcessed(groupId: String, memberIds: Set<String>) {
        transactionManager.transaction { groupDbStore.markMembersProcessed(memberIds) }
        EventBus.send(GroupChangedEvent(groupId))
    }

    /**
     * Same subgroupComparator order as the subgroup lists built in combineToGroupSummaries.
     */
    private fun getSubgroups(groupId: String): List<Subgroup> =
        groupDbStore.getSubgroupOverviews(groupId).map { it.toDomain() }.sortedWith(subgroupComparator)

    private fun getFieldsDef(groupId: String): GroupMemberFieldsDef? = groupDbStore.getFieldsDef(groupId)?.toDomain()

    private fun getMembershipRequests(groupId: String) = groupDbStore.getMembershipRequests(groupId).map(DbMembershipRequest::toDomain)

    /**
     * Deduplicates by profile id before writing, prefers a copy with a contact point, clears each
     * saved profile's dirty mark and sends one ProfilesChangedEvent listing every saved id. An
     * empty input writes nothing and sends no event.
     */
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
            // Example: [P1 without, P1 with, P2 without, P2 without] keeps P1's copy with a
            // contact point and the first P2; later duplicates of the same kind are dropped
            // because savedProfileIds.add returns false.
            profiles.forEach { profile ->
                if (profile.hasContactPoint()) {
                    if (savedProfileIds.add(profile.id)) {
                        profilesWithContactPoint.add(profile)
                    }
                } else {
                    profilesWithoutContactPoint.add(profile)
                }
            }
            // Appending here makes profilesWithContactPoint the full list to save, with ids
            // already taken by contact-point copies skipped.
            profilesWithoutContactPoint.forEach { profile ->
                if (savedProfileIds.add(profile.id)) {
                    profilesWithContactPoint.add(profile)
                }
            }

            if (profilesWithContactPoint.isNotEmpty()) {
                // All saves and dirty-mark clears share one transaction, and the event is sent
                // after it completes.
                transactionManager.transaction(true) {
                    profilesWithContactPoint.forEach { profile ->
                        logger.info { "save profile: ${profile.id}" }
                        profileDbStore.saveProfile(profile)
                        profileDbStore.clearDirtyMark(profile.id)
                    }
                }

                EventBus.send(
                    ProfilesChangedEvent(profilesWithContactPoint.map { it.id })
                )
            }
        }
    }

    /**
     * Reads, transforms and writes the custom field list inside one transaction; the transform
     * receives the current list and must return the complete new list. If the group has no stored
     * fields definition nothing is written, yet the change event is still sent.
     */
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
        EventBus.send(GroupChangedEvent(groupId))
    }

    /**
     * Returns null without an event when both name and permissions are null. Otherwise the cached
     * role is updated in a transaction and the event is sent even when the role is not cached and
     * the result is null. With permissions null only the name is copied onto the row, and name is
     * non-null there because of the first check; with permissions given the row is rebuilt through
     * DbGroupRole.create, keeping id, group, type and order and falling back to the old name.
     */
    private fun updateGroupRole(
        groupId: String,
        roleId: String,
        name: String?,
        permissions: Set<GroupPermission>?
    ): DbGroupRole? {
        return if (name == null && permissions == null) {
            null
        } else {
            transactionManager
                .transaction(true) {
                    groupDbStore.getRole(groupId, roleId)?.let { dbRole ->
                        if (permissions == null) {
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
                    EventBus.send(GroupChangedEvent(groupId))
                }
        }
    }

    /**
     * The same call serves accept and decline through accept; in both cases the cached invite is
     * removed and the group returned by the server is saved with its embedded profiles.
     * Initialization work for the group is scheduled after the event.
     */
    override suspend fun acceptGroupInvite(groupId: String, accept: Boolean) {
        val group = groupApi.acceptGroupInvite(groupId, accept)
        groupInviteDao.deleteByGroupId(groupId)

        SyncManager.trigger("SyncProfileGroupCounts")

        val profiles = ArrayList<DbProfile>()
        val dbGroup = group.toDb(Me.profileId, profiles)

        saveProfiles(profiles)
        groupDbStore.saveGroup(dbGroup)

        EventBus.send(GroupChangedEvent(groupId))
        GroupDataConsistencyWork.triggerInitialization(context, groupId)
    }

    /**
     * Only the favorite returned by the server is stored, so its fields, including the time, come
     * from the server's reply.
     */
    override suspend fun addFavorite(groupId: String, subgroupId: String?) {
        groupApi.addFavorite(groupId, subgroupId).toDb().let { dbFavorite ->
            transactionManager.transaction {
                addFavorite(dbFavorite)
            }
        }
    }

    /**
     * Permissions with no API mapping are dropped by mapNotNull before sending. The returned role
     * is stored as CUSTOM_ADMIN, with the group's current role count read inside the same
     * transaction as the upsert.
     */
    override suspend fun addGroupRole(
        groupId: String,
        name: String,
        permissions: Set<GroupPermission>
    ): GroupRole {
        val permissionsSet = permissions.mapNotNull { it.toApi() }.toSet()

        val apiRole = groupApi.addGroupRole(groupId, name, permissionsSet)

        val role = transactionManager.transaction(true) {
            apiRole.toDb(groupId, GroupRoleType.CUSTOM_ADMIN, groupDbStore.getRoleCount(groupId)).also(groupDbStore::upsertRole)
        }.also {
            EventBus.send(GroupChangedEvent(groupId))
        }
        return role.toDomain()
    }

    /**
     * The snapshot is read before the server call so the diff after saveMembership sees the
     * change. requireNotNull throws IllegalArgumentException if the saved membership cannot be
     * reloaded.
     */
    override suspend fun addGuardian(
        groupId: String,
        membershipId: String,
        guardian: EditedGuardian
    ): Membership {
        val oldSnapshot = getGroupDiffSnapshot(groupId)

        val apiMembership = groupApi.addGuardian(groupId, membershipId, guardian)
        saveMembership(groupId, apiMembership, false)

        if (oldSnapshot != null) {
            diffGroup(groupId, oldSnapshot)
        }

        return requireNotNull(getMembership(apiMembership.id)) {
            "Failed to load membership after add guardian: ${apiMembership.id}"
        }
    }

    /**
     * addOrUpdateMembership serves both adding and updating, so the id decides which one happens.
     * Example: an id of "" or null passes, while "m1" throws IllegalArgumentException before any
     * network call; updateMembership enforces the opposite.
     */
    override suspend fun addMembership(
        groupId: String,
        membership: EditedMembership
    ): Membership {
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

    /**
     * Sends one request holding an edit per existing membership and one per profile, saves every
     * returned membership, then asks the server which respondents are missing sponds in this
     * subgroup. With no respondents, the empty id set is returned with an empty MissingSponds and
     * no second request is made.
     */
    override suspend fun addMembershipsToSubgroup(
        groupId: String,
        subgroupId: String,
        membershipIds: Set<String>,
        profileIds: Set<String>,
    ): MembershipIdsAndMissingSponds {
        val edits: List<EditedMembership> =
            buildList(capacity = membershipIds.size + profileIds.size) {
                for (membershipId in membershipIds) {
                    // Existing memberships keep their current subgroups and gain this one: a
                    // member in {s1} added to s2 is sent {s1, s2}, while one already in s2 is sent
                    // an unchanged set.
                    val oldSubgroupIds = groupDbStore.getMembershipSubgroupIds(membershipId)
                    val newSubgroupIds = oldSubgroupIds + subgroupId
                    add(
                        EditableMembership().apply {
                            id = membershipId
                            subgroupIds = newSubgroupIds
                        }.buildResult(),
                    )
                }
                // A profile without a membership gets a new membership whose only subgroup is
                // subgroupId.
                for (profileId in profileIds) {
                    add(
                        EditableMembership().apply {
                            profile = EditedMembership.Profile(profileId)
                            subgroupIds = setOf(subgroupId)
                        }.buildResult(),
                    )
                }
            }
        // Read after the edits are built but before the server call, so the diff below covers the
        // added memberships.
        val snapshot = getGroupDiffSnapshot(groupId)
        val apiModels: List<ApiMembership> = groupApi.addOrUpdateMemberships(groupId, edits)
        // Only returned memberships flagged respondent feed the missing sponds query and the
        // returned id set.
        val participatingApiSponds = apiModels.filter { it.respondent }

        val newProfiles = ArrayList<DbProfile>()
        val myProfileId = Me.profileId
        val dbModels = apiModels.map { it.toDb(myProfileId = myProfileId, groupId = groupId, profiles = newProfiles) }
        saveProfiles(newProfiles)

        // Profiles are saved first, then all memberships in one transaction; the single event and
        // the diff follow.
        transactionManager.transaction(true) {
            dbModels.forEach(groupDbStore::saveMembership)
        }
        val event = GroupChangedEvent(groupId = groupId)
        EventBus.send(event)
        if (snapshot != null) diffGroup(oldSnapshot = snapshot, groupId = groupId)

        val respondentIds = participatingApiSponds.map(ApiMembership::id).toSet()
        if (respondentIds.isEmpty()) {
            return MembershipIdsAndMissingSponds(
                membershipIds = respondentIds,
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
            membershipIds = respondentIds,
            missingSponds = missingSponds,
        )
    }

    /**
     * The membership returned by the server is saved in the same transaction that deletes the
     * request row, and checkNotNull throws IllegalStateException if the approved membership cannot
     * be reloaded afterwards.
     */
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

        val newProfiles = ArrayList<DbProfile>()
        val dbModel = apiModel.toDb(myProfileId = Me.profileId, groupId = groupId, profiles = newProfiles)
        saveProfiles(newProfiles)

        transactionManager.transaction(true) {
            groupDbStore.run {
                deleteMembershipRequest(requestId)
                saveMembership(dbModel)
            }
        }
        EventBus.send(GroupChangedEvent(groupId = groupId))
        val accessor = getMembership(membershipId = dbModel.id)
        checkNotNull(accessor) { "Failed to load approved membership: ${dbModel.id}" }
        return accessor
    }

    /**
     * The local signup row is deleted only after the server call succeeds.
     */
    override suspend fun cancelGroupSignup(signupCode: String, id: String) {
        groupApi.cancelGroupSignup(signupCode = signupCode, id = id)

        transactionManager.transaction {
            groupSignupDao.deleteById(id)
        }
    }

    /**
     * The server's reply is converted to a DbGroup; saveGroup stores it and sends the change
     * event.
     */
    override suspend fun changeGroup(groupId: String, change: GroupChange) {
        val updatedDbGroup = groupApi.changeGroup(groupId = groupId, change = change).toDbGroup()
        saveGroup(updatedDbGroup)
    }

    override suspend fun changeGroupRole(
        groupId: String,
        roleId: String,
        name: String?,
        permissions: Set<GroupPermission>?,
    ) {
        // Rejected before any network call, since there would be nothing to change.
        if (name == null && permissions == null) {
            throw IllegalArgumentException("At least one of name or permissions must be provided")
        }

        // Null permissions stay null so the server changes only the name; the local update gets
        // the unmapped set, which can hold permissions that mapNotNull dropped from the request.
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

    /**
     * Permissions failing isValidForNonAdmin are dropped from both the request and the cached
     * guardian role; those with no API mapping are missing only from the request. The guardian
     * role's id is derived from groupId by idOfGuardianRole.
     */
    override suspend fun changeGuardianPermissions(groupId: String, permissions: Set<GroupPermission>) {
        val validPermissions: Set<GroupPermission> = permissions.filterTo(mutableSetOf()) { permission ->
            permission.isValidForNonAdmin()
        }
        val apiPermissions: Set<ApiGroupRole.Permission> = validPermissions.mapNotNullTo(mutableSetOf()) { permission ->
            permission.toApi()
        }
        groupApi.changeGuardianPermissions(groupId = groupId, permissions = apiPermissions)
        updateGroupRole(
            groupId = groupId,
            roleId = idOfGuardianRole(groupId = groupId),
            name = null,
            permissions = validPermissions,
        )
    }

    /**
     * The server call comes first; then the stored default field's permission is rewritten. When
     * no definition is cached, nothing is written and the event is still sent.
     */
    override suspend fun changeMemberFieldDef(
        groupId: String,
        fieldType: CoreMemberFieldDef.Type,
        permission: MemberFieldPermission
    ) {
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

    /**
     * Same flow as changeGuardianPermissions, applied to the role whose id idOfMemberRole derives
     * from groupId.
     */
    override suspend fun changeMemberPermissions(
        groupId: String,
        permissions: Set<GroupPermission>
    ) {
        val validPermissions = permissions
            .filter { permission -> permission.isValidForNonAdmin() }
            .toSet()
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

    /**
     * The returned subgroup replaces the cached one through an upsert, so a subgroup not yet
     * cached is inserted.
     */
    override suspend fun changeSubgroup(groupId: String, subgroupId: String, change: SubgroupChange) {
        val apiSubgroup = groupApi.changeSubgroup(
            groupId = groupId,
            subgroupId = subgroupId,
            change = change
        )
        val dbSubgroup = apiSubgroup.toDb(groupId = groupId)
        transactionManager.transaction(true) {
            groupDbStore.upsertSubgroup(dbSubgroup)
        }
        EventBus.send(GroupChangedEvent(groupId = groupId))
    }

    /**
     * Checks only the local store; no server call is made.
     */
    override suspend fun checkMembershipExists(membershipId: String): Boolean {
        return groupDbStore.getMembership(membershipId = membershipId) != null
    }

    override suspend fun closeGroupWelcomeMessage(groupId: String) {
        GroupOnboardingDataStore.closeWelcome(groupId = groupId)
    }

    override suspend fun closeGroupWizard(groupId: String) {
        GroupOnboardingDataStore.closeWizard(groupId = groupId)
    }

    /**
     * Registers the new id with FeatureToggleManager and sets the wizard to step 0 before saving
     * the group, then posts GroupCreatedEvent. The result is reloaded from the store, and error
     * throws IllegalStateException if it cannot be read.
     */
    override suspend fun createGroup(group: NewGroup, entrance: String?): Group {
        val apiGroup = groupApi.createGroup(groupCreation = group)
        val groupId = apiGroup.id
        FeatureToggleManager.addGroupId(groupId = groupId)
        startGroupWizard(groupId = groupId)
        val profiles = ArrayList<DbProfile>()
        val dbGroup = apiGroup.toDb(myProfileId = Me.profileId, profiles = profiles)
        saveProfiles(profiles = profiles)
        groupDbStore.saveGroup(relations = dbGroup)
        EventBus.post(GroupCreatedEvent(groupGid = groupId, entrance = entrance))
        return queryGroup(groupId = groupId) ?: error("Failed to load created group: $groupId")
    }

    /**
     * The created definition is appended to the end of the cached custom field list and returned
     * as mapped from the server reply.
     */
    override suspend fun createMemberFieldDef(
        groupId: String,
        fieldDef: EditedCustomMemberFieldDef
    ): CustomMemberFieldDef {
        val apiFieldDef = groupApi.createMemberFieldDef(
            groupId = groupId,
            fieldDefCreation = fieldDef
        )
        val domainFieldDef = apiFieldDef.toDomain()
        updateFieldsDef(groupId = groupId) { fieldsDef ->
            fieldsDef + domainFieldDef
        }
        return domainFieldDef
    }

    /**
     * The returned value is reloaded from the store after the upsert, so it is built from the
     * stored overview rather than from the server reply.
     */
    override suspend fun createSubgroup(groupId: String, subgroup: NewSubgroup): Subgroup {
        val apiSubgroup = groupApi.createSubgroup(groupId = groupId, subgroupCreation = subgroup)
        val dbSubgroup = apiSubgroup.toDb(groupId = groupId)
        val subgroupId = dbSubgroup.id
        transactionManager.transaction(true) {
            groupDbStore.upsertSubgroup(dbSubgroup)
        }
        EventBus.send(GroupChangedEvent(groupId = groupId))
        return groupDbStore.getSubgroupOverview(subgroupId = subgroupId)
            ?.toDomain()
            ?: error("Failed to load created subgroup: $subgroupId")
    }

    /**
     * The cached invite is removed only after the server accepts the decline.
     */
    override suspend fun declineGroupInvite(groupId: String) {
        groupApi.declineGroupInvite(groupId = groupId)
        transactionManager.transaction(true) {
            groupInviteDao.deleteByGroupId(groupId)
        }
    }

    /**
     * NotFound or Forbidden from the server is treated as already deleted, and local data is still
     * cleared; any other ApiFailureException propagates and leaves the cache untouched.
     */
    override suspend fun deleteGroup(groupId: String) {
        try {
            groupApi.deleteGroup(groupId)
        } catch (e: ApiFailureException) {
            if (e.status == HttpStatusCode.NotFound || e.status == HttpStatusCode.Forbidden) {
                logger.info { "Group $groupId was deleted already" }
            } else {
                throw e
            }
        }
        clearGroup(groupId, true)
    }

    /**
     * The event is sent only when a cached role row was removed.
     */
    override suspend fun deleteGroupRole(groupId: String, roleId: String) {
        groupApi.deleteGroupRole(groupId, roleId)
        if (groupDbStore.deleteRole(groupId, roleId)) {
            EventBus.send(GroupChangedEvent(groupId))
        }
    }

    /**
     * The snapshot precedes the server call; the event and diff happen only when a cached subgroup
     * row was removed. A removed subgroup id leaves the new snapshot's subgroupIds, so diffGroup
     * schedules reconciling.
     */
    override suspend fun deleteSubgroup(groupId: String, subgroupId: String) {
        val oldSnapshot = getGroupDiffSnapshot(groupId)
        groupApi.deleteSubgroup(groupId, subgroupId)
        if (groupDbStore.deleteSubgroup(subgroupId)) {
            EventBus.send(GroupChangedEvent(groupId))
            if (oldSnapshot != null) {
                diffGroup(groupId, oldSnapshot)
            }
        }
    }

    /**
     * A removed membership id leaves allMembershipIds in the new snapshot, so diffGroup schedules
     * reconciling; a membership not cached causes neither event nor diff.
     */
    override suspend fun deleteMembership(groupId: String, membershipId: String) {
        val oldSnapshot = getGroupDiffSnapshot(groupId)
        groupApi.deleteMembership(groupId, membershipId)
        if (groupDbStore.deleteMembership(membershipId)) {
            EventBus.send(GroupChangedEvent(groupId))
            if (oldSnapshot != null) {
                diffGroup(groupId, oldSnapshot)
            }
        }
    }

    /**
     * Returns an empty string when the server's group carries no signupUrl.
     */
    override suspend fun enableGroupLink(groupId: String): String {
        val group = groupApi.enableGroupLink(groupId)
        saveGroup(group.toDbGroup())
        return group.signupUrl.orEmpty()
    }

    override suspend fun disableGroupLink(groupId: String) {
        saveGroup(groupApi.disableGroupLink(groupId).toDbGroup())
    }

    /**
     * Streams the export into destFile; nothing is cached.
     */
    override suspend fun exportMembers(groupId: String, destFile: File, progressListener: ProgressListener?) {
        groupApi.exportMembers(groupId, destFile, progressListener)
    }

    /**
     * Streams the attendance export for the given ids into destFile; no local state changes.
     */
    override suspend fun exportAttendance(
        groupId: String,
        bellenorIds: Set<String>,
        destFile: File,
        progressListener: ProgressListener?
    ) {
        groupApi.exportAttendance(groupId, bellenorIds, destFile, progressListener)
    }

    /**
     * Streams the match result export into destFile; no local state changes.
     */
    override suspend fun exportMatchResult(
        groupId: String,
        bellenorIds: Set<String>,
        destFile: File,
        progressListener: ProgressListener?
    ) {
        groupApi.exportMatchResult(groupId, bellenorIds, destFile, progressListener)
    }

    /**
     * filterValues removes entries with null names first, so every value reaching the !! is
     * non-null.
     */
    override fun observeGroupNameMap(): Flow<Map<String, String>> {
        return groupDbStore.getGroupNameMapFlow().map { names -> names.filterValues { it != null }.mapValues { it.value!! } }
    }

    /**
     * Matches come from the server and are sorted with NameComparator; nothing is cached.
     */
    override suspend fun findGroupSignupMemberMatches(
        signupCode: String,
        name: String
    ): List<GroupSignupMemberMatch> {
        return groupApi.findGroupSignupMemberMatches(
            signupCode = signupCode,
            name = name
        ).map { it.toDomain() }
            .let {
                if (it.isNotEmpty()) {
                    it.sortedWith(GroupSignupMemberMatch.NameComparator())
                } else {
                    it
                }
            }
    }

    /**
     * Returns the server's link without caching it.
     */
    override suspend fun generateGroupSignupLink(groupId: String): String {
        return groupApi.generateGroupSignupLink(
            groupId = groupId
        )
    }

    // Children of each guardian, keyed by the guardian's profile id, phone number and email.
    override fun observeChildren(groupId: String): Flow<Map<String, List<GuardianFor.Child>>> {
        // Recomputed on every event for this group or for all groups. Guardians whose membership
        // is not among the joined profiles are skipped.
        return observeGroup(groupId) {
            val childComparator = GuardianFor.ChildComparator()
            val result = hashMapOf<String, MutableList<GuardianFor.Child>>()

            val dbGuardians = groupDbStore.getGuardians(groupId)
            val dbMemberships = groupDbStore.getMembershipsJoinedProfiles(groupId)
                .associateBy { it.membershipId }
            for (dbGuardian in dbGuardians) {
                val membership =
                    dbMemberships[dbGuardian.membershipId]?.toMembershipProfile() ?: continue
                val child = GuardianFor.Child(
                    membershipId = membership.membershipId,
                    profileId = membership.profileId,
                    displayName = membership.displayName
                )

                // A child is added under each non-empty key of its guardian: a guardian with
                // profile p1 and email e puts the same child under both p1 and e, and two
                // guardians sharing a phone number pool their children under that number.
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

            // Each key's list is sorted once after all guardians are processed.
            for (list in result.values) {
                list.sortWith(childComparator)
            }
            result
        }
    }

    /**
     * Emits true while a favorite row exists for the key; a null subgroupId checks the whole-group
     * favorite.
     */
    override fun observeFavorite(groupId: String, subgroupId: String?): Flow<Boolean> {
        return favoriteDao.observeGroup(groupId, subgroupId ?: "").map { it != null }
    }

    override fun observeGroupOnboarding(groupId: String): Flow<GroupOnboarding> {
        return GroupOnboardingDataStore.observe(groupId)
    }

    /**
     * combine recomputes when either the group events or the favorites table emit, so adding a
     * favorite reorders the list without a group event. flowOn moves the store reads and mapping
     * onto Dispatchers.IO.
     */
    override fun observeGroupSummaryWithFavorites(
        comparator: Comparator<GroupSummaryWithFavorite>?
    ): Flow<List<GroupSummaryWithFavorite>> {
        return combine(
            observeGroups {
                groupDbStore.getAllGroupOverviews() to groupDbStore.getAllSubgroupOverviews()
            },
            favoriteDao.observeAll()
        ) { (dbGroups, dbSubgroups), dbFavorites ->
            combineToGroupSummaries(dbGroups, dbSubgroups, dbFavorites, comparator)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Keyed by group id; associateBy keeps the last group when ids repeat.
     */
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

    /**
     * Recomputed through queryGroupSummary on every event for this group or for all groups; emits
     * null while the group is not cached.
     */
    override fun observeGroupSummary(groupId: String): Flow<MainGroupSummary?> {
        return observeGroup(groupId) {
            queryGroupSummary(groupId)
        }
    }

    /**
     * Follows the store's subgroup flow directly and is keyed by subgroup id.
     */
    override fun observeAllSubgroups(): Flow<Map<String, Subgroup>> {
        return groupDbStore.observeAllSubgroupsOverview().map { dbSubgroups ->
            dbSubgroups.map { it.toDomain() }.associateBy { it.id }
        }
    }

    /**
     * mapNotNull skips emissions while the group has no stored fields definition, so collectors
     * wait until one exists.
     */
    override fun observeFieldsDef(groupId: String): Flow<GroupMemberFieldsDef> {
        return groupDbStore.observeFieldsDef(groupId = groupId).mapNotNull { it?.toDomain() }
    }

    /**
     * A null subgroupId checks the whole-group favorite stored under an empty string.
     */
    override suspend fun isFavorite(groupId: String, subgroupId: String?): Boolean {
        val favorite = favoriteDao.getForGroup(groupId, subgroupId ?: "")
        return favorite != null
    }

    /**
     * Answered from the local store only.
     */
    override suspend fun isGroupRoleInUse(groupId: String, roleId: String): Boolean {
        return groupDbStore.isRoleInUse(groupId = groupId, roleId = roleId)
    }

    override suspend fun inviteToApp(groupId: String, text: String, profileIds: Set<String>) {
        groupApi.inviteToApp(groupId, text, profileIds)
    }

    /**
     * Unlike deleteGroup, every API failure propagates here and the cache is left as it is.
     */
    override suspend fun leaveGroup(groupId: String) {
        groupApi.leaveGroup(groupId = groupId)
        clearGroup(groupId, true)
    }

    /**
     * refreshDirtyGroups later picks up groups marked here.
     */
    override suspend fun markGroupAsDirty(groupId: String) {
        groupDbStore.markAsDirty(groupId)
    }

    /**
     * Delegates to the batch version, which sends one change event.
     */
    override suspend fun markMemberProcessed(groupId: String, memberId: String) {
        markMembersProcessed(groupId, setOf(memberId))
    }

    /**
     * Emits null when the group summary is missing; the fields definition itself may be null
     * inside the result.
     */
    override fun observeGroupSummaryWithFieldsDef(groupId: String): Flow<GroupSummaryWithFieldsDef?> =
        observeGroup(groupId) {
            val groupSummary = queryGroupSummary(groupId) ?: return@observeGroup null
            val fieldsDef = groupDbStore.getFieldsDef(groupId)
            GroupSummaryWithFieldsDef(
                groupSummary,
                fieldsDef?.toDomain()
            )
        }

    /**
     * Uses the overload without favorites; any group event triggers a recompute, and the work runs
     * on Dispatchers.IO.
     */
    override fun observeMainGroupSummaries(comparator: Comparator<MainGroupSummary>?): Flow<List<MainGroupSummary>> =
        observeGroups {
            groupDbStore.getAllGroupOverviews() to groupDbStore.getAllSubgroupOverviews()
        }.map { (groups, subgroups) -> combineToGroupSummaries(groups, subgroups, comparator) }.flowOn(Dispatchers.IO)

    /**
     * Recomputed on this group's events, so the count follows membership changes in the group.
     */
    override fun observeMembersCount(groupId: String, subgroupId: String): Flow<Int> =
        observeGroup(groupId) {
            groupDbStore.getSubgroupMemberCount(groupId, subgroupId)
        }

    /**
     * groupIdRef is set on each successful load, so events are matched against the group of the
     * most recently loaded membership; after the membership disappears, the last known group keeps
     * being used.
     */
    override fun observeMembership(membershipId: String): Flow<Membership?> {
        // Holds the group of the last loaded membership so that events can be matched against it
        val groupIdRef = AtomicReference<String?>()
        return EventBus.observe(
            category = EventCategories.Group,
            compute = {
                getMembership(membershipId)?.also { groupIdRef.set(it.groupId) }
            },
            isInvalidated = { it is GroupsChangedEvent || (it is SingleGroupEvent && it.groupId == groupIdRef.get()) }
        )
    }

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

    /**
     * Recomputed on every event for this group through the base class's getGroupProfiles.
     */
    override fun observeProfiles(groupId: String, profileIds: Set<String>): Flow<Map<String, ProfileContext>> =
        observeGroup(groupId) { getGroupProfiles(groupId, profileIds) }

    /**
     * Follows the store's role flow directly, so role writes show up without a GroupChangedEvent.
     */
    override fun observeRoles(groupId: String): Flow<List<GroupRole>> =
        groupDbStore.observeRoles(groupId).map { roles -> roles.map { it.toDomain() } }

    /**
     * Sorted with subgroupComparator and recomputed on this group's events.
     */
    override fun observeSubgroups(groupId: String): Flow<List<Subgroup>> =
        observeGroup(groupId) { getSubgroups(groupId) }

    override fun observeTopGroupActivities(): Flow<List<String>?> = TopGroupActivitiesDataStore.getTopGroupActivities()

    override fun observePayoutAccounts(groupId: String): Flow<List<PayoutAccount>> =
        groupDbStore.observePayoutAccounts(groupId).map { accounts -> accounts.map { it.toDomain() } }

    /**
     * True while the store counts at least one group for which the caller is a guardian;
     * recomputed on every Group-category event.
     */
    override fun observeIsGuardian(): Flow<Boolean> =
        observeGroups {
            groupDbStore.getAmGuardianGroupCount() > 0
        }

    /**
     * Event handler method: writes only the local favorite, makes no server call and sends no
     * event; a null subgroupId becomes the whole-group key.
     */
    override suspend fun onFavoriteAdded(
        groupId: String,
        subgroupId: String?,
        epochMillis: Long,
    ) {
        transactionManager.transaction { addFavorite(DbGroupFavorite(groupId, subgroupId ?: "", epochMillis)) }
    }

    /**
     * Event handler method: local delete only, using the same empty-string key for a whole-group
     * favorite.
     */
    override suspend fun onFavoriteDeleted(groupId: String, subgroupId: String?) {
        transactionManager.transaction { favoriteDao.delete(groupId, subgroupId ?: "") }
    }

    /**
     * isByMe is false because the deletion arrived as an incoming event.
     */
    override suspend fun onGroupDeleted(groupId: String) {
        clearGroup(groupId, false)
    }

    /**
     * The event is sent only when the store reports an updated row.
     */
    override suspend fun onGroupRenamed(groupId: String, name: String) {
        if (groupDbStore.updateGroupName(groupId, name)) {
            EventBus.send(GroupChangedEvent(groupId))
        }
    }

    /**
     * Marks every listed group dirty, then triggers the named sync task once; an empty set does
     * neither.
     */
    override suspend fun onGroupsOutOfSync(groupIds: Set<String>) {
        if (groupIds.isEmpty()) {
            return
        }
        groupIds.forEach { groupId ->
            markGroupAsDirty(groupId)
        }
        SyncManager.trigger("SyncDirtyGroups")
    }

    /**
     * Reads the cached overview only; null when the group is not stored.
     */
    override suspend fun queryGroup(groupId: String): Group? =
        groupDbStore.getGroupOverview(groupId)?.toDomain()

    /**
     * Fetched from the server on every call, with null entries dropped.
     */
    override suspend fun queryGroupActivities(): List<String>? =
        groupApi.getGroupActivities().filterNotNull()

    // Queries

    override suspend fun queryGroupActivity(groupId: String): String? {
        return groupDbStore.getGroupActivity(groupId)
    }

    override suspend fun queryGroupInvite(groupId: String): GroupInvite? {
        val result = groupInviteDao.getByGroupId(groupId)
        return if (result != null) {
            result.toDomain()
        } else {
            null
        }
    }

    override suspend fun queryGroupLeaveInfo(groupId: String): GroupLeaveInfo? {
        return groupApi.getGroupLeaveInfo(groupId)
    }

    /**
     * An uncached group or a null name yields an empty string.
     */
    override suspend fun queryGroupName(groupId: String): String {
        return groupDbStore.getGroupName(groupId).orEmpty()
    }

    override suspend fun queryGroupOnboarding(groupId: String): GroupOnboarding? {
        return GroupOnboardingDataStore.query(groupId)
    }

    override suspend fun queryGroupSummary(groupId: String): MainGroupSummary? {
        return getGroupSummary(groupId, true)
    }

    /**
     * requireNotNull throws IllegalArgumentException when the membership is not cached.
     */
    override suspend fun queryMembership(membershipId: String): Membership {
        return requireNotNull(getMembership(membershipId)) { "Membership $membershipId not found" }
    }

    override suspend fun queryMembershipRequest(requestId: String): MembershipRequest? {
        val result = groupDbStore.getMembershipRequest(requestId)
        return if (result != null) {
            result.toDomain()
        } else {
            null
        }
    }

    /**
     * No admin filter is applied; a null subgroupIds returns every membership of the group.
     */
    override suspend fun queryMemberships(
        groupId: String,
        subgroupIds: Set<String>?
    ): List<Membership> {
        return getMemberships(groupId, subgroupIds)
    }

    /**
     * Server query only; the result is not cached.
     */
    override suspend fun queryMissingSponds(
        groupId: String,
        memberIds: Set<String>,
        subgroupIds: Set<String>,
        includeMainGroup: Boolean
    ): MissingSponds {
        val result = groupApi.getMissingSponds(groupId, memberIds, subgroupIds, includeMainGroup)
        return result.toDomain()
    }

    override suspend fun queryPayoutAccounts(groupId: String): List<PayoutAccount> {
        return groupDbStore.getPayoutAccounts(groupId).map { it.toDomain() }
    }

    /**
     * Picks the first match in a fixed order: a membership in the group, then a guardian in the
     * group, then the bare cached profile, else null. The profile may be null in the first two
     * cases and is passed on as is.
     */
    override suspend fun queryProfile(groupId: String, profileId: String): ProfileContext? {
        val profile = profileDbStore.getProfile(profileId)
        val membership = groupDbStore.getMembershipByProfileId(groupId, profileId)
        if (membership != null) {
            return toProfileContext(
                dbProfile = profile,
                dbMembership = membership,
                membershipColors = groupDbStore.getMembershipsColors(listOf(membership.id))
            )
        }
        val guardian = groupDbStore.getGuardianByProfileId(groupId, profileId)
        if (guardian != null) {
            return toProfileContext(
                profileId = profileId,
                dbProfile = profile,
                dbGuardian = guardian
            )
        }
        if (profile != null) {
            return DirectProfileContext(profile = profile.toDomain())
        }
        return null
    }

    override suspend fun querySharedGroupInfo(signupCode: String): SharedGroupInfo {
        val result = groupApi.getSharedGroupInfo(signupCode)
        return result.toDomain()
    }

    /**
     * A null result becomes an empty list and null colors are dropped.
     */
    override suspend fun querySubgroupColorsByMembershipId(membershipId: String): List<Int> {
        return transactionManager.transaction {
            groupDbStore.getSubgroupColorsByMembershipId(membershipId).orEmpty().filterNotNull()
        }
    }

    override suspend fun querySubgroupColorsByProfileId(
        groupId: String,
        profileId: String
    ): List<Int> {
        return transactionManager.transaction {
            groupDbStore.getSubgroupColorsByProfileId(groupId, profileId).orEmpty().filterNotNull()
        }
    }

    // Sync

    override suspend fun refreshDirtyGroups() {
        // Works through dirty groups in batches of up to 10 until none remain. refreshGroup clears
        // the dirty mark on success and on 404 or 403, so a later batch normally differs; other
        // API failures propagate out of this loop. Example: batch {g1, g2} is refreshed, g2 stays
        // dirty, so the next batch {g2} differs and is tried; a second {g2} in a row ends the loop
        // with an error log.
        var checkpoint: Set<String> = emptySet()
        while (true) {
            val dirtyGroupIds = groupDbStore.getDirtyGroupIds(limit = 10)
            if (dirtyGroupIds.isEmpty()) {
                return
            }
            synchronized(checkpoint) {
                // The same set of dirty groups twice in a row means refreshing did not clear them
                if (checkpoint == dirtyGroupIds) {
                    logger.error("refreshDirtyGroups: Infinite loop detected")
                    return
                }
                checkpoint = dirtyGroupIds
            }
            for (groupId in dirtyGroupIds) {
                // A group whose flag was cleared since the batch was read is skipped.
                if (groupDbStore.isGroupDirty(groupId)) {
                    logger.info { "Refreshing group due to dirty flag. groupId: $groupId" }
                    refreshGroup(groupId)
                }
            }
        }
    }

    /**
     * Fetches the group, saves it with its profiles and clears its dirty mark in one transaction,
     * then reacts to visibility. Visible now and before: diff against the old snapshot. Visible
     * now but new or hidden before: schedule initialization. Hidden now but visible before: send
     * GroupDeletedEvent and clear related data while the saved row stays. Hidden both times:
     * nothing beyond the save.
     */
    override suspend fun refreshGroup(groupId: String, callBeforeSave: (() -> Unit)?) {
        val apiGroup = try {
            groupApi.getGroup(groupId)
        } catch (e: ApiFailureException) {
            // The dirty mark is cleared first so refreshDirtyGroups does not pick the group again,
            // then the cached group is removed as not done by the caller.
            if (e.status == HttpStatusCode.NotFound || e.status == HttpStatusCode.Forbidden) {
                logger.info { "Clearing cached group due to 404 or 403. groupId: $groupId" }
                groupDbStore.clearDirtyMark(groupId)
                clearGroup(groupId = groupId, isByMe = false)
                return
            } else {
                throw e
            }
        }
        // Read after the fetch but before any write, so it holds the pre-refresh state used for
        // the diff and the visibility checks.
        val oldSnapshot = getGroupDiffSnapshot(groupId)
        val invalidProfiles = ArrayList<DbProfile>()
        val group = apiGroup.toDb(myProfileId = Me.profileId, profiles = invalidProfiles)
        // Runs after mapping but before any write, so it sees the cache as it was before this
        // refresh.
        callBeforeSave?.invoke()
        saveProfiles(invalidProfiles)
        transactionManager.transaction(true) {
            groupDbStore.saveGroup(group)
            groupDbStore.clearDirtyMark(groupId)
        }
        // Only send events and perform diff if the group is visible.
        if (groupDbStore.getGroupOverview(groupId)?.isVisible == true) {
            // Reached only when the saved group is visible: any cached invite for it is dropped
            // and its feature toggles are enabled.
            groupInviteDao.deleteByGroupId(groupId)
            // Activate group feature toggles.
            FeatureToggleManager.addGroupId(groupId)
            EventBus.send(GroupChangedEvent(groupId = groupId))
            if (oldSnapshot != null && oldSnapshot.group.isVisible) {
                // Only perform the diff if previously visible.
                diffGroup(
                    groupId = groupId,
                    oldSnapshot = oldSnapshot
                )
            } else {
                // Reached when the group is new to the cache or was hidden before, so there is no
                // visible state to diff against.
                GroupDataConsistencyWork.triggerInitialization(context, groupId)
            }
        } else if (oldSnapshot != null && oldSnapshot.group.isVisible) {
            // Group lost visibility
            EventBus.send(GroupDeletedEvent(groupId = groupId, isByMe = false))
            // Clear group and related data
            clearGroupData(groupId = groupId)
        }
    }

    /**
     * Upserts the server's favorites; rows absent from the response are left as they are.
     */
    override suspend fun refreshGroupFavorites() {
        val dbFavorites = groupApi.getFavorites().map { it.toDb() }
        transactionManager.transaction {
            favoriteDao.upsert(dbFavorites)
        }
    }

    /**
     * Contact people embedded in the invites are saved as profiles before the invites are
     * upserted.
     */
    override suspend fun refreshGroupInvites() {
        val groupsWithRelations = groupApi.getGroupInvites().map { it.toDb() }

        saveProfiles(groupsWithRelations.mapNotNull { it.contactPerson })

        val invites = groupsWithRelations.map { it.invite }
        transactionManager.transaction(true) {
            groupInviteDao.upsert(invites)
        }
    }

    /**
     * Each server signup is mapped to the domain model and back to a row before the upsert.
     */
    override suspend fun refreshGroupSignups() {
        val invites = groupApi.getGroupSignups().map { it.toDomain() }
        transactionManager.transaction {
            groupSignupDao.upsert(invites.map { it.toDb() })
        }
    }

    /**
     * Makes the cached set of groups match the server list: groups missing from the response are
     * deleted in one transaction, then every returned group is saved in another. Example: cached
     * {A, B}, server {B, C} deletes A, saves B and C and sends one GroupsChangedEvent. Unlike
     * clearGroup, no GroupDeletedEvent or cleanup work follows these deletions.
     */
    override suspend fun refreshGroups() {
        val accountProfileId = Me.profileId
        val contactPeople = ArrayList<DbProfile>()

        val groupsWithRelations = groupApi.getGroups()
            .map {
                it.toDb(myProfileId = accountProfileId, profiles = contactPeople)
            }

        saveProfiles(contactPeople)

        val loadedGroupIds = groupsWithRelations.map { it.id }.toMutableSet()
        val removedGroupIds = transactionManager.transaction(true) {
            groupDbStore.getAllGroupOverviews().map { it.id }.filterNot(loadedGroupIds::contains)
                .onEach { groupDbStore.deleteGroup(it) }
        }

        transactionManager.transaction(true) {
            groupsWithRelations.forEach { groupDbStore.saveGroup(it) }
        }

        // An empty response that removed no stored groups sends no change event.
        if (loadedGroupIds.isNotEmpty() || removedGroupIds.isNotEmpty()) {
            EventBus.send(GroupsChangedEvent())
        }
    }

    override suspend fun registerEmailForGroupCreationDisabled(email: String) {
        groupApi.registerEmailForGroupCreationDisabled(email)
    }

    /**
     * The cached custom field list is replaced wholesale by the server's ordering, and the same
     * list is returned.
     */
    override suspend fun reorderMemberFieldDefs(groupId: String, fieldIds: List<String>): List<CustomMemberFieldDef> {
        val fieldsDef = groupApi.reorderMemberFieldDefs(groupId, fieldIds).map { it.toDomain() }
        updateFieldsDef(groupId) { fieldsDef }
        return fieldsDef
    }

    override suspend fun sendWebLinkToImportMembers(groupId: String, email: String) {
        groupApi.sendWebLinkToImportMembers(groupId, email)
    }

    /**
     * Server first, then the cached flag, then the change event.
     */
    override suspend fun shareContactInfo(groupId: String, isShared: Boolean) {
        groupApi.shareContactInfo(groupId = groupId, enabled = isShared)
        groupDbStore.updateMyContactInfoShared(groupId, isShared)
        EventBus.send(GroupChangedEvent(groupId))
    }

    /**
     * The server's signup is stored and returned; no group data changes.
     */
    override suspend fun signupGroup(signupCode: String, request: GroupSignupRequest): GroupSignup {
        val signup = groupApi.signupGroup(signupCode, request).toDomain()
        transactionManager.transaction {
            groupSignupDao.upsert(listOf(signup.toDb()))
        }
        return signup
    }

    /**
     * Step 0 with isLastStep false puts the wizard at its start.
     */
    override suspend fun startGroupWizard(groupId: String) {
        GroupOnboardingDataStore.setStep(groupId, 0, isLastStep = false)
    }

    /**
     * Only the first value of needToUpdate is checked; an empty flow gives null and skips the
     * refresh.
     */
    override suspend fun tryRefreshTopGroupActivities() {
        if (TopGroupActivitiesDataStore.needToUpdate().firstOrNull() == true) {
            val topGroupActivities = groupApi.getGroupActivities().filterNotNull()
            TopGroupActivitiesDataStore.setTopGroupActivities(topGroupActivities)
        }
    }

    /**
     * The server returns the whole updated membership, which saveMembership stores with its
     * embedded profiles before sending the change event; updateMemberCountry, Dob, Field, Gender
     * and Nationality follow the same flow.
     */
    override suspend fun updateMemberAddress(

        groupId: String,

        memberId: String,

        address: Address

    ) {

        val membership = groupApi.updateMemberAddress(

            groupId = groupId,

            memberId = memberId,

            address = address

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberCountry(

        groupId: String,

        memberId: String,

        iso3CountryCode: String

    ) {

        val membership = groupApi.updateMemberCountry(

            groupId = groupId,

            memberId = memberId,

            iso3CountryCode = iso3CountryCode

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberDob(groupId: String, memberId: String, dateOfBirth: String) {

        val membership = groupApi.updateMemberDob(

            groupId = groupId,

            memberId = memberId,

            dateOfBirth = dateOfBirth

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberField(

        groupId: String,

        memberId: String,

        fieldId: String,

        field: MemberField<*>?

    ) {

        val membership = groupApi.updateMemberField(

            groupId = groupId,

            memberId = memberId,

            fieldId = fieldId,

            field = field

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberGender(

        groupId: String,

        memberId: String,

        gender: Gender

    ) {

        val membership = groupApi.updateMemberGender(

            groupId = groupId,

            memberId = memberId,

            gender = gender

        )

        saveMembership(groupId, membership)

    }

    /**
     * The server returns no membership here, so only the image column is updated locally before
     * the event.
     */
    override suspend fun updateMemberImage(groupId: String, memberId: String, imageUrl: String?) {
        groupApi.updateMemberImage(groupId = groupId, memberId = memberId, imageUrl = imageUrl)
        transactionManager.transaction(true, {
            groupDbStore.updateMembershipImage(membershipId = memberId, imageUrl = imageUrl)
        })
        EventBus.send(GroupChangedEvent(groupId))
    }

    override suspend fun updateMemberNationality(groupId: String, memberId: String, iso3CountryCode: String) {
        val membership = groupApi.updateMemberNationality(
            groupId = groupId,
            memberId = memberId,
            iso3CountryCode = iso3CountryCode
        )
        saveMembership(groupId, membership)
    }

    /**
     * Throws IllegalStateException when the edited guardian has no id or is not among the
     * membership's stored guardians. The full guardian list is sent, and updateMembership handles
     * the snapshot and diff.
     */
    override suspend fun updateGuardian(groupId: String, membershipId: String, guardian: EditedGuardian): Membership {
        val guardianId = guardian.id ?: throw IllegalStateException("Guardian ID must not be null")
        val guardians = groupDbStore.getMembershipGuardians(membershipId)

        if (guardians.all { it.id != guardianId }) {
            throw IllegalStateException("Guardian not found: $guardianId")
        }

        // Replace the edited guardian and keep all others as they are stored
        val membership = EditableMembership()
        membership.id = membershipId
        // Example: stored guardians g1 and g2 with g2 edited gives [g1 rebuilt from its stored
        // fields, the edited g2], keeping the list's order.
        membership.guardians = guardians.map { dbGuardian ->
            if (dbGuardian.id == guardianId) {
                guardian
            } else {
                // Unchanged guardians carry their current values into the update.
                EditedGuardian(
                    id = dbGuardian.id,
                    firstName = dbGuardian.firstName,
                    lastName = dbGuardian.lastName,
                    phoneNumber = dbGuardian.phoneNumber,
                    email = dbGuardian.email
                )
            }
        }

        return updateMembership(groupId, membership.buildResult())
    }

    override suspend fun updateGroupWizardStep(groupId: String, step: Int, isLastStep: Boolean) {

        // Stores the given step and whether it is the last one.
        GroupOnboardingDataStore.setStep(groupId, step, isLastStep)

    }

    /**
     * The id must be present, the reverse of addMembership. The snapshot is read before the server
     * call and diffed after saveMembership; requireNotNull throws IllegalArgumentException if the
     * membership cannot be reloaded.
     */
    override suspend fun updateMembership(
        groupId: String,
        membership: EditedMembership,
    ): Membership {
        val membershipId = membership.id
        require(!membershipId.isNullOrEmpty()) { "Membership to update must have an ID" }
        val oldSnapshot = getGroupDiffSnapshot(groupId)
        val apiMembership = groupApi.addOrUpdateMembership(groupId, membership)
        saveMembership(
            groupId = groupId,
            apiMembership = apiMembership,
            ignoreProfiles = false,
        )
        oldSnapshot?.let { diffGroup(groupId, it) }
        return requireNotNull(getMembership(apiMembership.id)) { "Failed to load updated membership: ${apiMembership.id}" }
    }

    /**
     * The trailing lambda resolves to the private two-argument observeGroup, so this emits
     * queryGroup on every event for the group.
     */
    override fun observeGroup(groupId: String): Flow<Group?> =
        observeGroup(groupId) { queryGroup(groupId) }

    /**
     * Marks every member the store reports as needing processing; when none do, the change event
     * is still sent.
     */
    override suspend fun markMembersProcessed(groupId: String) {
        markMembersProcessed(
            groupId = groupId,
            memberIds = groupDbStore.getProcessingNeededMemberIds(groupId).toSet(),
        )
    }

    /**
     * The cached entry with the same id is replaced by the server's version; when no entry has
     * that id the list stays unchanged, yet the event is still sent.
     */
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

    /**
     * Builds one main summary per group, with that group's visible subgroups in subgroupComparator
     * order, and sorts only when sortedBy is given; favorites play no part.
     */
    internal fun combineToGroupSummaries(
        dbGroups: List<DbGroupOverview>,
        dbSubgroups: List<DbSubgroupOverview>,
        sortedBy: Comparator<MainGroupSummary>?,
    ): List<MainGroupSummary> {
        val groups = dbGroups.map { it.toDomain() }
        val subgroups = dbSubgroups
            .map { it.toDomain() }
            .sortedWith(subgroupComparator)
            .groupBy { it.groupId }
        return groups
            .map { MainGroupSummary(it, it.getVisibleSubgroups(subgroups[it.id])) }
            .let { groupSummaries ->
                if (sortedBy != null) groupSummaries.sortedWith(sortedBy) else groupSummaries
            }
    }

    /**
     * Holds the outcome of comparing two snapshots of one group; diffGroup turns the flags into
     * scheduled consistency work.
     */
    class GroupDiff(
        val isMyChildrenChanged: Boolean,
        val isMyMembershipChanged: Boolean,
        val isAnyMembershipsDeleted: Boolean,
        val isAnySubgroupsDeleted: Boolean,
    ) {
        companion object {
            // Compares two snapshots of the same group, ignoring the order of memberships
            fun diff(old: Snapshot, snapshot: Snapshot): GroupDiff {
                // Lists are sorted by id before comparison, so order does not matter;
                // MembershipSummary is a data class, so a change of isAdmin or subgroupIds also
                // counts. Example: old [c1, admin false, {s1}] and new [c1, admin false, {s1, s2}]
                // give isMyChildrenChanged true.
                val isMyChildrenChanged =
                    old.myChildren.sortedBy { it.id } != snapshot.myChildren.sortedBy { it.id }
                val isMyMembershipChanged =
                    old.myMemberships.sortedBy { it.id } != snapshot.myMemberships.sortedBy { it.id }
                // Set difference old minus new, so only removals count: adding m3 leaves it false,
                // while dropping m1 makes it true.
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

        /**
         * Compared by value in diff, so two summaries are equal only when id, admin flag and
         * subgroup set all match.
         */
        data class MembershipSummary(
            val id: String,
            val isAdmin: Boolean,
            val subgroupIds: Set<String>,
        )

        /**
         * As filled by getGroupDiffSnapshot, myChildren holds behalf memberships that are not
         * self, myMemberships the behalf ones that are self, and allMembershipIds every membership
         * id of the group.
         */
        data class Snapshot(
            val group: DbGroupOverview,
            val myChildren: List<MembershipSummary>,
            val myMemberships: List<MembershipSummary>,
            val allMembershipIds: Set<String>,
            val subgroupIds: Set<String>,
        )
    }
}
