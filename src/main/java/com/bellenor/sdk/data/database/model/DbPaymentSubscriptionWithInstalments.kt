/*
 * Pairs a subscription row with the DbPaymentInstalment rows whose subscriptionId equals its id,
 * which Room loads as a relation.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class DbPaymentSubscriptionWithInstalments(
    @Embedded val subscription: DbPaymentSubscription,
    @Relation(
        parentColumn = "id",
        entityColumn = "subscriptionId"
    )
    val instalments: List<DbPaymentInstalment>?
)
