/*
 * Room row for one product line of a subscription, tied to SubscriptionEntity by its gid, so
 * deleting that subscription cascades to its rows; the subscriptionGid index serves that link.
 */
package com.bellenor.feature.subscription.model.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = SubscriptionEntity::class,
            parentColumns = arrayOf("gid"),
            childColumns = arrayOf("subscriptionGid"),
            onDelete = ForeignKey.CASCADE
        )],
    indices = [
        Index ("subscriptionGid")
    ])
data class SubscriptionProductEntity (
    var subscriptionGid: String,
    var description: String,
    var options: String?,
    var quantity: Int,
    var amount: Long): Serializable {

    // Left at 0, Room assigns a new id on insert.
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0
}
