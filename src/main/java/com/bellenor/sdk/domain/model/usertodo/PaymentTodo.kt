/*
 * Groups pending payments as group or club items under a sealed Serializable base, and derives an
 * active flag that is true when any item is active.
 */
package com.bellenor.sdk.domain.model.usertodo

import java.io.Serializable

class PaymentTodo(
	val isExpired: Boolean,
	val pendingItems: List<PendingItem>,
) {

	/**
	 * Evaluated once at construction and may be reassigned later; an empty pendingItems list gives
	 * false.
	 */
	var isActive: Boolean = pendingItems.any { it.isActive }

	sealed class PendingItem(
		val creatorProfileId: String,
		val creatorHasAvatar: Boolean,
		val isActive: Boolean,
	) : Serializable {

		/**
		 * Each subclass supplies paymentId and isExpired as its own constructor properties.
		 */
		abstract val paymentId: String
		abstract val isExpired: Boolean
	}

	class GroupPendingItem(
		override val paymentId: String,
		override val isExpired: Boolean,
		val isMandatory: Boolean,
		val groupId: String,
		val groupName: String,
		creatorProfileId: String,
		creatorHasAvatar: Boolean,
		isActive: Boolean,
	) : PendingItem(creatorProfileId, creatorHasAvatar, isActive)

	class ClubPendingItem(
		override val paymentId: String,
		override val isExpired: Boolean,
		val clubLogo: String?,
		val clubName: String,
		creatorProfileId: String,
		creatorHasAvatar: Boolean,
		isActive: Boolean,
	) : PendingItem(creatorProfileId, creatorHasAvatar, isActive)
}
