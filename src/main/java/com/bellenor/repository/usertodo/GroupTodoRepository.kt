package com.bellenor.repository.usertodo

import com.bellenor.model.pojo.GroupTodo

/**
 * Repository for the "Group to do" widget.
 */
interface GroupTodoRepository {

    /**
     * Returns *true* if data sync is ready.
     */
    suspend fun isReady(): Boolean

    /**
     * Sets active state.
     * Overall widget state is computed and managed by the repository.
     */
    fun setActiveState(isActive: Boolean)

    /**
     * Sets *event created* state.
     */
    fun setEventCreated(groupId: String, isEventCreated: Boolean = true)

    /**
     * Returns the initial target group ID or an empty string if not set.
     */
    fun getInitialGroup(): String

    /**
     * Sets the initial target group ID and resets the stored state.
     */
    fun setInitialGroup(groupId: String?)

    /**
     * Returns group details and updates execution step if needed.
     */
    suspend fun retrieve(): GroupTodo?

    /**
     * Sets *admin invited* state.
     */
    fun setAdminInvited(groupId: String, isAdminInvited: Boolean = true)

    /**
     * Sets *member invited* state.
     */
    fun setMemberInvited(groupId: String, isMemberInvited: Boolean = true)
}
