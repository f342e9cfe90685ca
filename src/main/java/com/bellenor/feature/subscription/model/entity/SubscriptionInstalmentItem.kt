/*
 * Describes one line item of an instalment, serialisable through kotlinx, Java serialization and a
 * hand-written field-by-field form over Persistence. The entity's item list is marshalled to and
 * from bytes with Persistence, so this pair of methods defines the stored layout.
 */
package com.bellenor.feature.subscription.model.entity

import androidx.annotation.Keep

import com.bellenor.model.Persistence
import com.bellenor.model.Persistent

import java.io.IOException

import kotlin.jvm.Throws

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubscriptionInstalmentItem(
    var description: String = "",
    var amount: Long = 0,
    var quantity: Int = 0,
    var options: String? = null,
    var category: String? = null,
) : java.io.Serializable, Persistent {
    // Parameterless constructor uses empty strings for options and category
    constructor() : this("", 0L, 0, "", "")

    /**
     * Must read the same fields in the same order and types that writeTo writes. If a field is
     * added or reordered in only one method, every later value is misread.
     */
    @Throws(IOException::class)
    override fun readFrom(persistence: Persistence) {
        description = persistence.readString()
        amount = persistence.readLong()
        quantity = persistence.readInt()
        options = persistence.readString()
        category = persistence.readString()
    }

    @Throws(IOException::class)
    override fun writeTo(persistence: Persistence) {
        persistence.writeString(description)
        persistence.writeLong(amount)
        persistence.writeInt(quantity)
        persistence.writeString(options)
        persistence.writeString(category)
    }
}
