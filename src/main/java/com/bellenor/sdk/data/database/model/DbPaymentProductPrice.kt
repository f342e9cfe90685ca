/*
 * Room entity storing a price for one product of a post. Its key mirrors DbPaymentProduct's id and
 * postId, so each product has at most one price row, which is deleted along with the product.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["productId", "postId"],
    indices = [Index("postId")],
    foreignKeys = [
        ForeignKey(
            entity = DbPaymentProduct::class,
            parentColumns = ["id", "postId"],
            childColumns = ["productId", "postId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DbPaymentProductPrice(
    val productId: String,
    val postId: String,
    val price: Long
)
