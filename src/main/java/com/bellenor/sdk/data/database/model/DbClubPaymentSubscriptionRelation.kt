/*
 * Room join table linking club payment posts to payment subscriptions in a many-to-many relation.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Each link row is deleted when either its payment post or its subscription is deleted, and the
 * composite key prevents duplicate pairs.
 */
@Entity(
    primaryKeys = ["postId", "subscriptionId"],
    foreignKeys = [
        ForeignKey(
            entity = DbClubPayment::class,
            parentColumns = ["postId"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = DbPaymentSubscription::class,
            parentColumns = ["id"],
            childColumns = ["subscriptionId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index("postId"),
        Index("subscriptionId"),
    ],
)
data class DbClubPaymentSubscriptionRelation(
    val postId: String,
    val subscriptionId: String,
)
