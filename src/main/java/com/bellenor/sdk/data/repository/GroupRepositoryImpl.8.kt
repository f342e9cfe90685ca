package com.bellenor.sdk.data.repository

import android.content.Context
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.datastore.GroupOnboardingDataStore
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.mapper.toProfileContext
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.data.work.GroupDataConsistencyWork
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupLeaveInfo
import com.bellenor.sdk.domain.model.group.GroupOnboarding
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.profile.DirectProfileContext
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import io.ktor.http.HttpStatusCode

internal class GroupRepositoryImpl(
  private val context: Context,
  private val groupApi: GroupApi,
  private val groupInviteDao: GroupInviteDao,
  private val logger: Logger
) : BasicGroupRepositoryImpl(), GroupRepository, GroupEventHandler {

  // Queries

  override suspend fun queryGroupActivity(groupId: String): String? {
    return getGroupDbStore().getGroupActivity(groupId)
  }

  override suspend fun queryGroupInvite(groupId: String): GroupInvite? {
    val result = groupInviteDao.getByGroupId(groupId)
    return if (result != null) {
      toDomain(result)
    } else {
      null
    }
  }

  override suspend fun queryGroupLeaveInfo(groupId: String): GroupLeaveInfo? {
    return groupApi.getGroupLeaveInfo(groupId)
  }

  override suspend fun queryGroupName(groupId: String): String? {
    return getGroupDbStore().getGroupName(groupId)
  }

  override suspend fun queryGroupOnboarding(groupId: String): GroupOnboarding? {
    return GroupOnboardingDataStore.query(groupId)
  }

  override suspend fun queryGroupSummary(groupId: String): MainGroupSummary? {
    return getGroupSummary(groupId, true)
  }

  override suspend fun queryMembership(membershipId: String): Membership? {
    return getMembership(membershipId)
  }

  override suspend fun queryMembershipRequest(requestId: String): MembershipRequest? {
    val result = getGroupDbStore().getMembershipRequest(requestId)
    return if (result != null) {
      toDomain(result)
    } else {
      null
    }
  }

  override suspend fun queryMemberships(
    groupId: String,
    subgroupIds: Set<String>?
  ): List<Membership>? {
    return getMemberships(groupId, subgroupIds)
  }

  override suspend fun queryMissingSponds(
    groupId: String,
    memberIds: Set<String>,
    subgroupIds: Set<String>,
    includeMainGroup: Boolean
  ): MissingSponds? {
    val result = groupApi.getMissingSponds(groupId, memberIds, subgroupIds, includeMainGroup)
    return toDomain(result)
  }

  override suspend fun queryPayoutAccounts(groupId: String): List<PayoutAccount>? {
    // An unknown group gives an empty list, not null.
    return getGroupDbStore().getPayoutAccounts(groupId).map { toDomain(it) }
  }

  /**
   * Lookup order is membership, then guardian, then the bare profile. Returns null only when none
   * of them is found, and the profile may be null in the first two cases.
   */
  override suspend fun queryProfile(groupId: String, profileId: String): ProfileContext? {
    val profile = getProfileDbStore().getProfile(profileId)
    val membership = getGroupDbStore().getMembershipByProfileId(groupId, profileId)
    if (membership != null) {
      return toProfileContext(
        profile = profile,
        membership = membership,
        colors = getGroupDbStore().getMembershipsColors(listOf(membership.id))
      )
    }
    val guardian = getGroupDbStore().getGuardianByProfileId(groupId, profileId)
    if (guardian != null) {
      return toProfileContext(
        profileId = profileId,
        profile = profile,
        guardian = guardian
      )
    }
    if (profile != null) {
      return DirectProfileContext(profile = toDomain(profile))
    }
    return null
  }

  override suspend fun querySharedGroupInfo(signupCode: String): SharedGroupInfo? {
    val result = groupApi.getSharedGroupInfo(signupCode)
    return toDomain(result)
  }

  override suspend fun querySubgroupColorsByMembershipId(membershipId: String): List<Int>? {
    return getTransactionManager().transaction {
      getGroupDbStore().getSubgroupColorsByMembershipId(membershipId)
    }
  }

  override suspend fun querySubgroupColorsByProfileId(
    groupId: String,
    profileId: String
  ): List<Int>? {
    return getTransactionManager().transaction {
      getGroupDbStore().getSubgroupColorsByProfileId(groupId, profileId)
    }
  }

  // Sync

  override suspend fun refreshDirtyGroups() {
    // Starts empty so it can never match the first batch, which is non-empty at that point.
    var checkpoint: Set<String> = emptySet()
    while (true) {
      // Works in batches of at most 10 and loops until no dirty groups remain.
      val dirtyGroupIds = getGroupDbStore().getDirtyGroupIds(maxCount = 10)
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
        // Checked again per group because refreshing an earlier group may already have changed
        // this flag.
        if (getGroupDbStore().isGroupDirty(groupId)) {
          logger.info { "Refreshing group due to dirty flag. groupId: $groupId" }
          refreshGroup(groupId)
        }
      }
    }
  }

  /**
   * Fetches the group and saves it, then reacts to changes in visibility. Fetch failures other
   * than 404 and 403 are rethrown before anything is written, so the dirty mark stays and a later
   * pass retries.
   */
  override suspend fun refreshGroup(groupId: String, callBeforeSave: (() -> Unit)?) {
    val apiGroup = try {
      groupApi.getGroup(groupId)
    } catch (e: ApiFailureException) {
      if (e.status == HttpStatusCode.NotFound || e.status == HttpStatusCode.Forbidden) {
        logger.info { "Clearing cached group due to 404 or 403. groupId: $groupId" }
        // Cleared before clearGroup so refreshDirtyGroups stops picking up a group that no longer
        // exists for this user.
        getGroupDbStore().clearDirtyMark(groupId)
        clearGroup(groupId = groupId, isByMe = false)
        return
      } else {
        throw e
      }
    }
    // Taken before saving so that diffGroup compares against the state before this refresh.
    val oldSnapshot = getGroupDiffSnapshot(groupId)
    // Filled by toDb and saved ahead of the group.
    val invalidProfiles = mutableListOf<DbProfile>()
    val group = apiGroup.toDb(
      meProfileId = Me.profileId,
      invalidProfiles = invalidProfiles
    )
    // Runs after the fetch and mapping but before any write. It is never called on the 404/403
    // path.
    callBeforeSave?.invoke()
    saveProfiles(invalidProfiles)
    saveGroupWithRelations(group)
    // Only send events and perform diff if the group is visible.
    if (group.isVisible) {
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
        // The group is new or only now became visible, so there is nothing to diff against and
        // initialization runs instead.
        GroupDataConsistencyWork.triggerInitialization(context, groupId)
      }
    } else if (oldSnapshot != null && oldSnapshot.group.isVisible) {
      // Group lost visibility
      EventBus.send(GroupDeletedEvent(groupId = groupId, isKept = false))
      // Clear group and related data
      clearGroupData(groupId = groupId)
    }
  }

  override suspend fun refreshGroupFavorites() {
    val dbFavorites = groupApi.getFavorites().map { it.toDb() }
    // The network call and mapping finish before the transaction opens, so a failed fetch writes
    // nothing.
    getTransactionManager().transaction {
      getGroupDbStore().saveFavorites(dbFavorites)
    }
  }

}
