/*
 * Plain holder, not a Room entity, that groups a payment with its details; the related lists
 * default to null.
 */
package com.bellenor.sdk.data.database.model

data class DbClubPaymentWithRelations(
    val payment: DbClubPayment,
    val details: DbClubPaymentDetails?,
    val respondents: List<DbClubPaymentRespondent>? = null,
    val receipts: List<DbPaymentReceipt>? = null,
    val subscriptionsWithRelations: List<DbPaymentSubscriptionWithInstalments>? = null,
)
