package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.LegacySessionPropertyDao
import com.bellenor.sdk.data.datastore.GroupTodoStateStore
import com.bellenor.sdk.domain.eventbus.GroupTodoChangedEvent
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.usertodo.GroupTodo
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.platform.mixpanel
import com.bellenor.sdk.util.eventbus.EventBus

class GroupTodoRepositoryImpl(
    private val sessionPropertyDao: LegacySessionPropertyDao,
    private val groupRepository: GroupRepository
) : GroupTodoRepository {
  override val initialGroup: String
    get() = GroupTodoStateStore.initialGroupId

  override suspend fun isReady() = sessionPropertyDao.isGroupsSynced()

  override suspend fun retrieve(): GroupTodo? {
    val groupId = GroupTodoStateStore.initialGroupId
    // An empty id means no group was set, because setInitialGroup stores "" for null. Once
    // completed, nothing shows until setInitialGroup clears the state.
    if (groupId.isEmpty() || GroupTodoStateStore.isCompleted) return null

    val isAdminApproved = GroupTodoStateStore.isAdminApproved
    val isMemberApproved = GroupTodoStateStore.isMemberApproved
    val isClub = GroupTodoStateStore.isClub
    // Non-club groups have no subgroup step, so it counts as done.
    var isSubgroupCreated = !isClub || GroupTodoStateStore.isSubgroupCreated
    val isEventCreated = GroupTodoStateStore.isEventCreated

    // All steps are done; mark the task as completed.
    if (isSubgroupCreated && isEventCreated && isAdminApproved && isMemberApproved) {
      GroupTodoStateStore.isCompleted = true
      return null
    }

    // The task expires after 30 days no matter what
    val initialTimestamp = GroupTodoStateStore.initialTimestamp
    // 30 days is 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms, which is past the Int range, so the
    // last factor is a Long.
    if (System.currentTimeMillis() - initialTimestamp > 30 * 24 * 60 * 60 * 1000L) return null

    // Gather all the information that we need to retrieve and return.
    val summary = groupRepository.queryGroupSummary(groupId) ?: return null

    // We must have administrative privileges over the given group in order to continue, are we?
    val group = summary.group
    // Both admin rights and the right to manage admins are required; otherwise nothing is shown.
    if (!group.isAdmin || !group.canManageAdmins) return null

    // If the group contains subgroups, then a subgroup has been created.
    if (!isSubgroupCreated && summary.subgroups.isNotEmpty()) {
      GroupTodoStateStore.isSubgroupCreated = true
      isSubgroupCreated = true
    }

    // Lets check the members approval status.
    val memberships = groupRepository.queryMemberships(groupId)
    // Only whether these counts are above zero is used below.
    var isAdminApprovedNow = 0
    var isMemberApprovedNow = 0
    memberships.forEach {
      if (isApproved(it)) {
        if (it.isAdmin) isAdminApprovedNow++
        if (it.isMember) isMemberApprovedNow++
      }
    }

    // Record whether any admin or member has been approved.
    val isAdminApprovedIndeed = isAdminApproved || isAdminApprovedNow > 0
    // The store is written only on the first change from false to true.
    if (!isAdminApproved && isAdminApprovedIndeed) {
      GroupTodoStateStore.isAdminApproved = true
    }
    val isMemberApprovedIndeed = isMemberApproved || isMemberApprovedNow > 0
    if (!isMemberApproved && isMemberApprovedIndeed) {
      GroupTodoStateStore.isMemberApproved = true
    }

    // All steps are done; mark the task as completed.
    if (
        isSubgroupCreated &&
            isEventCreated &&
            isAdminApprovedIndeed &&
            isMemberApprovedIndeed
    ) {
      GroupTodoStateStore.isCompleted = true
      return null
    }

    // Deactivate the widget when an admin or member approval was reached in this run.
    var isActive = GroupTodoStateStore.isActive ?: true
    // Compares against the flags read at the start, so only approvals first found in this call
    // deactivate the widget.
    if ((!isAdminApproved && isAdminApprovedIndeed) ||
        (!isMemberApproved && isMemberApprovedIndeed)) {
      isActive = false
    }
    // Right after setInitialGroup the stored null differs from true, so the first retrieval stores
    // true and reports the widget once.
    if (GroupTodoStateStore.isActive != isActive) {
      GroupTodoStateStore.setActive(isActive)
      if (isActive) { // Only report when the widget turns active.
        mixpanel.groupWidgetPresented()
      }
    }

    // The approval flags combine stored state with this call's membership check.
    return GroupTodo(
        groupId = group.id,
        groupName = group.name,
        subgroupsCount = summary.subgroups.size,
        isClub = isClub,
        isActive = isActive,
        isEventCreated = isEventCreated,
        isAdminInvited = GroupTodoStateStore.isAdminInvited,
        isMemberInvited = GroupTodoStateStore.isMemberInvited,
        isAdminApproved = isAdminApprovedIndeed,
        isMemberApproved = isMemberApprovedIndeed)
  }

  override fun setActiveState(isActive: Boolean) {
    if (GroupTodoStateStore.isActive != isActive) {
      GroupTodoStateStore.setActive(isActive)
      EventBus.send(GroupTodoChangedEvent())
      if (isActive) { // Only report when the widget turns active.
        mixpanel.groupWidgetPresented()
      }
    }
  }

  override fun setInitialGroup(groupId: String?, isClub: Boolean) {
    GroupTodoStateStore.bulkEdit {
      // Clears every step flag, so steps from an earlier group never carry over.
      clear()
      initialGroupId = groupId ?: ""
      initialTimestamp = System.currentTimeMillis()
      this.isClub = isClub
      setActive(null)
    }
  }

  /**
   * Updates for any other group are ignored, and the event is sent only when the value changes.
   */
  override fun setAdminInvited(groupId: String, isAdminInvited: Boolean) {
    if (groupId == GroupTodoStateStore.initialGroupId &&
        GroupTodoStateStore.isAdminInvited != isAdminInvited) {
      GroupTodoStateStore.isAdminInvited = isAdminInvited
      EventBus.send(GroupTodoChangedEvent())
    }
  }

  override fun setMemberInvited(groupId: String, isMemberInvited: Boolean) {
    if (groupId == GroupTodoStateStore.initialGroupId &&
        GroupTodoStateStore.isMemberInvited != isMemberInvited) {
      GroupTodoStateStore.isMemberInvited = isMemberInvited
      EventBus.send(GroupTodoChangedEvent())
    }
  }

  override fun setEventCreated(groupId: String, isEventCreated: Boolean) {
    if (groupId == GroupTodoStateStore.initialGroupId &&
        GroupTodoStateStore.isEventCreated != isEventCreated) {
      // Done in one bulkEdit so the flag and the deactivation are written together.
      GroupTodoStateStore.bulkEdit { setEventCreated(isEventCreated, this) }
      EventBus.send(GroupTodoChangedEvent())
    }
  }

  override fun setSubgroupCreated(groupId: String, isSubgroupCreated: Boolean) {
    // Ignored for non-club groups, because retrieve already treats their subgroup step as done.
    if (groupId == GroupTodoStateStore.initialGroupId &&
        GroupTodoStateStore.isClub &&
        GroupTodoStateStore.isSubgroupCreated != isSubgroupCreated) {
      GroupTodoStateStore.bulkEdit { setSubgroupCreated(isSubgroupCreated, this) }
      EventBus.send(GroupTodoChangedEvent())
    }
  }

  companion object {
    private fun isApproved(it: Membership): Boolean {
      if (it.isBehalf) return false // Memberships held on someone's behalf never count.
      // A guardian with both a contact point and a profile approves the membership.
      return it.guardians.any { guardian -> guardian.hasContactPoint() && guardian.hasProfile() } ||
          it.hasProfile() &&
              !it.isPending &&
              !it.isAdminPending // Otherwise the member needs a profile and no pending state.
    }

    private fun setEventCreated(isEventCreated: Boolean, state: GroupTodoStateStore): Unit =
        with(state) {
          this.isEventCreated = isEventCreated
          if (isEventCreated) {
            // A created event deactivates the widget.
            setActive(false)
          }
        }

    private fun setSubgroupCreated(isSubgroupCreated: Boolean, state: GroupTodoStateStore): Unit =
        with(state) {
          this.isSubgroupCreated = isSubgroupCreated
          if (isSubgroupCreated) {
            // A created subgroup deactivates the widget.
            setActive(false)
          }
        }
  }
}
