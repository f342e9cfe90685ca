/*
 * Post widget for a group payment, keyed by the payment's gid and carrying the group's id and
 * name.
 */
package com.bellenor.model.pojo

import com.bellenor.model.entities.Payment

class PaymentWidget(
    val payment: Payment,
    val groupId: String,
    val groupName: String,
    creatorProfileId: String,
    needDisplayFull: Boolean,
    creatorHasAvatar: Boolean
) : PostWidget(
    payment.gid,
    creatorProfileId,
    needDisplayFull,
    creatorHasAvatar,
) {
    /**
     * Only mandatory payments can count as expired.
     */
    override val isExpired: Boolean
        get() = payment.isMandatory && payment.isExpired
}
