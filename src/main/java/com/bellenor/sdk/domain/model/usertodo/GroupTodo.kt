/*
 * Parcelable snapshot of a group's setup-progress flags, with Parcel code generated by @Parcelize.
 */
package com.bellenor.sdk.domain.model.usertodo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupTodo(
	val groupId: String,
	val groupName: String,
	val subgroupsCount: Int,
	val isClub: Boolean,
	val isActive: Boolean,
	val isEventCreated: Boolean,
	val isAdminInvited: Boolean,
	val isMemberInvited: Boolean,
	val isAdminApproved: Boolean,
	val isMemberApproved: Boolean,
) : Parcelable {
	/**
	 * Non-clubs always pass, while a club needs subgroupsCount above zero.
	 */
	fun isClubStructureSetup(): Boolean = !isClub || subgroupsCount > 0
}
