package com.bellenor.model.pojo

import com.bellenor.model.entities.ClubPayment
import com.bellenor.model.entities.Payment
import java.io.Serializable

class PaymentTodo(val isExpired: Boolean, val pendingItems: List<PendingItem>) {
    /**
     * Set once at construction: true if any item is active, false when the list is empty.
     */
    var isActive: Boolean = pendingItems.any { it.isActive }

    sealed class PendingItem(val creatorProfileId: String, val creatorHasAvatar: Boolean, val isActive: Boolean) :
        Serializable {
        abstract val paymentId: String

        abstract fun isExpired(): Boolean
    }

    class ClubPendingItem(val clubPayment: ClubPayment, creatorProfileId: String, creatorHasAvatar: Boolean,
        isActive: Boolean) : PendingItem(creatorProfileId, creatorHasAvatar, isActive) {
        override val paymentId: String
            get() = clubPayment.gid
        /**
         * Expired strictly after dueDate, compared in epoch milliseconds.
         */
        override fun isExpired(): Boolean = System.currentTimeMillis() > clubPayment.dueDate
    }

    class GroupPendingItem(val payment: Payment, val groupId: String, val groupName: String,
        creatorProfileId: String, creatorHasAvatar: Boolean, isActive: Boolean) : PendingItem(creatorProfileId,
        creatorHasAvatar, isActive) {
        override val paymentId: String
            get() = payment.gid
        /**
         * Expired only when the payment is both mandatory and flagged expired.
         */
        override fun isExpired(): Boolean = payment.isMandatory && payment.isExpired
    }
}
