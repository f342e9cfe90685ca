package com.bellenor.sdk.domain.model.payment

import kotlinx.serialization.Serializable

/**
 * Where a payment flow was entered from.
 */
@Serializable
public enum class PaymentEntryPoint {
    /**
     * Encoded by constant name, so renaming one breaks decoding earlier data.
     */
    HOME,
    GROUP,
    UNANSWERED_EVENTS,
    UNANSWERED_PAYMENTS,
    WIDGET,
    OTHER,
}
