/*
 * Summary states of a match confirmation request.
 */
package com.bellenor.sdk.domain.model.bellenor.match

enum class MatchConfirmationStatus {
    DRAFT,
    MUST_RESEND,
    ALL_CONFIRMED,
    ALL_DECLINED,
    ALL_PENDING,
    SEE_DETAIL_VIEW;

    /**
     * True only for DRAFT and MUST_RESEND; the other four states give false.
     */
    val isNotSent: Boolean
        get() {
            return this == DRAFT || this == MUST_RESEND
        }
}
