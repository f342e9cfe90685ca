/*
 * Stores one instalment of a subscription as a Room row, tied to its parent subscription through
 * subscriptionGid. The instalment's item list is not a column of its own. It is kept in memory and
 * also marshalled into itemsByteArray, which is what Room persists. Setting items updates both at
 * once. Reading items after a database load, when only the bytes are filled in, falls back to
 * decoding them.
 */
package com.bellenor.feature.subscription.model.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.bellenor.db.schema.type.SubscriptionInstalmentStatus
import com.bellenor.model.Persistence
import com.bellenor.utils.DateUtils

import java.io.Serializable

/**
 * Deleting a subscription row removes its instalments too, and the subscriptionGid index speeds up
 * that foreign key lookup.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = SubscriptionEntity::class,
        parentColumns = ["gid"],
        childColumns = ["subscriptionGid"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("subscriptionGid")],
)
data class SubscriptionInstalmentEntity(
    @PrimaryKey
    var gid: String,
    var subscriptionGid: String,
    var total: Long,
    var originalPrice: Long,
    var dueDate: Long,
    var paidDate: Long?,
    var status: SubscriptionInstalmentStatus?,
    @Embedded(prefix = "payment_")
    var receipt: SubscriptionReceipt?,
) : Serializable {
    /**
     * Room skips this property, so a freshly loaded entity has a null backing field and its items
     * come from itemsByteArray.
     */
    @Ignore
    var items: List<SubscriptionInstalmentItem>? = null
        get() {
            if (field != null) return field
            if (itemsByteArray == null) return null
            // Decoded from the stored bytes on each access; not cached
            return Persistence.unmarshalList(itemsByteArray!!, SubscriptionInstalmentItem::class.java)
        }
        set(value) {
            field = value
            // Assigning null also clears the stored bytes, so the items are dropped on the next
            // save.
            itemsByteArray = value?.let { Persistence.marshalList(it) }
        }

    var itemsByteArray: ByteArray? = null

    /**
     * Compares against server time rather than the device clock, and is true only once the due
     * date has strictly passed.
     */
    fun isOverDue(): Boolean {
        return com.bellenor.Runtime.serverTimeMillis() > dueDate
    }

    /**
     * True whenever the due date falls on today, whether or not it has already passed.
     */
    val isOverdueToday: Boolean
        get() = DateUtils.isToday(dueDate)
}
