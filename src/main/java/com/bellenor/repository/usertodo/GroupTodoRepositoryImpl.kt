package com.bellenor.repository.usertodo

import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.model.persist.GroupTodoPreferences
import com.bellenor.model.pojo.GroupTodo
import com.bellenor.sdk.domain.eventbus.GroupTodoChangedEvent
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.util.eventbus.EventBus

class GroupTodoRepositoryImpl : GroupTodoRepository {

    override suspend fun isReady(): Boolean {
        return DaoManager.sessionPropertyDao.isGroupsSynced
    }

    /**
     * Analytics is reported only on a change to active, never when the value is unchanged.
     */
    override fun setActiveState(isActive: Boolean) {
        if (GroupTodoPreferences.isActive != isActive) {
            GroupTodoPreferences.isActive = isActive
            EventBus.send(GroupTodoChangedEvent())
            if (isActive) {
                BellenorAnalytics.getInstance().groupWidgetPresented()
            }
        }
    }

    override fun setAdminInvited(groupId: String, isAdminInvited: Boolean) {
        // Updates for any group other than the initial one are ignored, and the change event is
        // sent only when the stored value actually changes.
        if (groupId == GroupTodoPreferences.initialGroupId) {
            if (GroupTodoPreferences.isAdminInvited != isAdminInvited) {
                GroupTodoPreferences.isAdminInvited = isAdminInvited
                EventBus.send(GroupTodoChangedEvent())
            }
        }
    }

    override fun setEventCreated(groupId: String, isEventCreated: Boolean) {
        if (groupId == GroupTodoPreferences.initialGroupId) {
            if (GroupTodoPreferences.isEventCreated != isEventCreated) {
                // Both values are written in one bulk edit. Marking an event as created collapses
                // the widget without reporting analytics, while clearing the flag leaves the
                // active state unchanged.
                GroupTodoPreferences.bulkEdit(
                    Runnable {
                        GroupTodoPreferences.isEventCreated = isEventCreated
                        if (isEventCreated) {
                            GroupTodoPreferences.isActive = false
                        }
                    }
                )
                EventBus.send(GroupTodoChangedEvent())
            }
        }
    }

    override fun getInitialGroup(): String {
        return GroupTodoPreferences.initialGroupId
    }

    override fun setInitialGroup(groupId: String?) {
        GroupTodoPreferences.bulkEdit(
            Runnable {
                // Clearing first keeps the previous group's flags from carrying over. Storing
                // isActive as null lets retrieve fall back to active, and a null group ID becomes
                // "", for which retrieve returns null.
                GroupTodoPreferences.clear()
                GroupTodoPreferences.initialGroupId = groupId?:""
                GroupTodoPreferences.initialTimestamp = System.currentTimeMillis()
                GroupTodoPreferences.isActive = null
            }
        )
    }

    override fun setMemberInvited(groupId: String, isMemberInvited: Boolean) {
        if (groupId == GroupTodoPreferences.initialGroupId) {
            if (GroupTodoPreferences.isMemberInvited != isMemberInvited) {
                GroupTodoPreferences.isMemberInvited = isMemberInvited
                EventBus.send(GroupTodoChangedEvent())
            }
        }
    }

    override suspend fun retrieve(): GroupTodo? {
        val initialGroupId = GroupTodoPreferences.initialGroupId
        // Initial group ID is not defined.
        if (initialGroupId.isEmpty()) {
            return null
        }
        // Completed state is a signal to hide the card.
        val completed = GroupTodoPreferences.isCompleted
        if (completed) {
            return null
        }
        val adminInvited = GroupTodoPreferences.isAdminInvited
        val memberInvited = GroupTodoPreferences.isMemberInvited
        var adminApproved = GroupTodoPreferences.isAdminApproved
        var memberApproved = GroupTodoPreferences.isMemberApproved
        val eventCreated = GroupTodoPreferences.isEventCreated
        // All steps are already completed, set the completed state and hide the card.
        if (eventCreated && adminApproved && memberApproved) {
            // Persisting the completed flag lets later calls return early without reading the
            // group.
            GroupTodoPreferences.isCompleted = true
            return null
        }
        // The timestamp is written by setInitialGroup. 2,592,000,000 ms is 30 × 86,400,000 ms per
        // day, and the card is dropped only when the age is strictly greater.
        val initialTimestamp = GroupTodoPreferences.initialTimestamp
        // 30 days in millis.
        val expired = System.currentTimeMillis() - initialTimestamp > 2_592_000_000L
        // Remove the card after 30 days.
        if (expired) {
            return null
        }
        val group = DaoManager.groupDao[initialGroupId, -1] ?: return null
        // Show the card only for group admins having permission to manage admins.
        if (!group.isAdmin || !group.hasPermission(GroupPermission.MANAGE_ADMINS)) {
            return null
        }
        // Admin and member have to be approved. If there are at least 2 persons (user and one or
        // many others).
        var adminsCount= 0
        var membersCount = 0
        // One membership can count as both admin and member. A null membership list leaves both
        // counts at zero.
        group.memberships?.forEach { membership: Membership ->
            if (isApproved(membership)) {
                if (membership.isAdmin) {
                    adminsCount++
                }
                if (membership.isMember) {
                    membersCount++
                }
            }
        }
        // The approved flags are stored once and never cleared here, so a later drop in approved
        // memberships does not undo them. Only the call that first sets one collapses the widget.
        var adminJustApproved = false
        var memberJustApproved = false
        // Mark admin approved state when needed.
        if (!adminApproved && 0 < adminsCount) {
            adminApproved = true
            adminJustApproved = true
            GroupTodoPreferences.isAdminApproved = adminApproved
        }
        // Mark member approved state when needed.
        if (!memberApproved && 0 < membersCount) {
            memberApproved = true
            memberJustApproved = true
            GroupTodoPreferences.isMemberApproved = memberApproved
        }
        // Admin and members are approved. Event is created, hide the card.
        if (eventCreated && adminApproved && memberApproved) {
            GroupTodoPreferences.isCompleted = true
            return null
        }
        // The widget is active unless stored otherwise.
        var active = GroupTodoPreferences.isActive?:true
        // Admin or member approved just now, collapse the widget.
        if (adminJustApproved || memberJustApproved) {
            active = false
        }
        // A stored null differs from the default true, so the first retrieve after setInitialGroup
        // stores true and reports the widget as presented once. Later calls write and report only
        // on a change.
        if (GroupTodoPreferences.isActive != active) {
            GroupTodoPreferences.isActive = active
            if (active) {
                BellenorAnalytics.getInstance().groupWidgetPresented()
            }
        }
        return GroupTodo(
            groupId = group.gid,
            groupName = group.name,
            subgroupsCount = group.asSubgroupsContainer().visibleSubgroupsCount,
            isActive = active,
            isEventCreated = eventCreated,
            isAdminInvited = adminInvited,
            isMemberInvited = memberInvited,
            isAdminApproved = adminApproved,
            isMemberApproved = memberApproved
        )
    }

    companion object {

        private fun isApproved(membership: Membership): Boolean {
            // Do not treat by me invites as approved, otherwise Member approved initial state
            // always returned after admin invite and manual refresh of the Menu screen if there is
            // only one membership and existing group (was created before registration).
            if (membership.isBehalfByMe) {
                return false
            }
            // A guardian with both a contact point and a profile approves the membership, whatever
            // the membership's own profile or pending state.
            var guardianApproved = false
            membership.guardians?.let { guardians: List<Guardian> ->
                for (guardian in guardians) {
                    if (guardian.hasContactPoint() && guardian.hasProfile()) {
                        guardianApproved = true
                        break
                    }
                }
            }
            return if (guardianApproved) {
                true
            } else {
                (membership.hasProfile() && !membership.isPending) && !membership.isAdminPending
            }
        }

    }

}
