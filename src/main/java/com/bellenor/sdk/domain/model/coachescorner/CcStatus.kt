/*
 * The three states that a CcInvite's status field can take.
 */
package com.bellenor.sdk.domain.model.coachescorner

enum class CcStatus {
    PENDING,
    ACCEPTED,
    REJECTED
}
