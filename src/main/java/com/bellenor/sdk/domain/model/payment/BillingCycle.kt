/*
 * Four billing period constants; their declaration order fixes their ordinals.
 */
package com.bellenor.sdk.domain.model.payment

enum class BillingCycle {
    MONTHLY,

    QUARTERLY,

    HALF_YEARLY,

    YEARLY,
}
