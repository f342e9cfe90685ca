/*
 * Room entity for a product in a payment post, unique by id within that post and deleted along
 * with its DbPayment.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["id", "postId"],
    indices = [Index("postId")],
    foreignKeys = [
        ForeignKey(
            entity = DbPayment::class,
            parentColumns = ["postId"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DbPaymentProduct(
    val id: String,
    val postId: String,
    val name: String,
    val total: Long = 0,
    val maxQuantity: Int = 1,
    val orderIndex: Int = 0,
    val deleted: Boolean = false
)
