package com.bellenor.model.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of the "Group to do" widget for a single group.
 */
@Parcelize
data class GroupTodo(
    val groupId: String,
    val groupName: String,
    val subgroupsCount: Int,
    val isActive: Boolean,
    val isEventCreated: Boolean,
    val isAdminInvited: Boolean,
    val isMemberInvited: Boolean,
    val isAdminApproved: Boolean,
    val isMemberApproved: Boolean
) : Parcelable
