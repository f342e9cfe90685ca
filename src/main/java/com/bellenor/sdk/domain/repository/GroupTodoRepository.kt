/*
 * Declares the contract for group to-do state: pick one initial group, check readiness, retrieve
 * the GroupTodo, toggle an active state, and set per-group flags for events, admin invites, member
 * invites and subgroups.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.usertodo.GroupTodo

interface GroupTodoRepository {

    /**
     * groupId may be null, and isClub defaults to false when omitted.
     */
    fun setInitialGroup(groupId: String?, isClub: Boolean = false)

    suspend fun isReady(): Boolean

    suspend fun retrieve(): GroupTodo?

    val initialGroup: String

    fun setActiveState(isActive: Boolean)

    fun setEventCreated(groupId: String, isEventCreated: Boolean = true)

    fun setAdminInvited(groupId: String, isAdminInvited: Boolean = true)

    fun setMemberInvited(groupId: String, isMemberInvited: Boolean = true)

    fun setSubgroupCreated(groupId: String, isSubgroupCreated: Boolean = true)
}
