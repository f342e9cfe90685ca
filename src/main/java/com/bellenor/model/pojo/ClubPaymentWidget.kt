/*
 * Wraps a club payment as a post widget keyed by the payment's gid; expiry is checked against the
 * clock again on every read.
 */
package com.bellenor.model.pojo

import com.bellenor.model.entities.ClubPayment

class ClubPaymentWidget(
    val clubPayment: ClubPayment,
    creatorProfileId: String,
    needDisplayFull: Boolean,
    creatorHasAvatar: Boolean
) : PostWidget(
    clubPayment.gid,
    creatorProfileId,
    needDisplayFull,
    creatorHasAvatar,
) {
    override val isExpired: Boolean
        get() = System.currentTimeMillis() > clubPayment.dueDate
}
