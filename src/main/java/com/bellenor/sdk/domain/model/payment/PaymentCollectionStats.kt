package com.bellenor.sdk.domain.model.payment

/**
 * Aggregated paid, unpaid and declined payment counts and amounts.
 */
public data class PaymentCollectionStats(
    public val paidCount: Int,
    public val paidAmount: Long,
    public val paidAmountFormatted: String,
    public val unpaidCount: Int,
    public val unpaidAmount: Long,
    public val unpaidAmountFormatted: String,
    public val declinedCount: Int,
    public val declinedAmount: Long,
    public val declinedAmountFormatted: String,
)
