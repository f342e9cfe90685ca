/*
 * Turns one subscription instalment from a JSON response into the database entity for that
 * subscription. The data class is filled from JSON, with "id" mapped to gid. toEntity then
 * converts the date strings to timestamps, the status string to its enum, and the optional payment
 * to a receipt entity, before copying the items across.
 */
package com.bellenor.feature.subscription.api.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.bellenor.db.schema.type.SubscriptionInstalmentStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentItem
import com.bellenor.utils.DateUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields missing from the JSON fall back to zero amounts, an empty item list and no payment.
 */
@Serializable
@Keep
data class JsonInstalment(
    @SerializedName("id")
    @SerialName("id")
    val gid: String,
    val status: String,
    val dueDate: String,
    val paidDate: String? = null,
    val total: Long = 0,
    val originalPrice: Long = 0,
    val items: List<SubscriptionInstalmentItem> = listOf(),
    val payment: JsonSubscriptionReceipt? = null,
) {
    fun toEntity(subscriptionGid: String): SubscriptionInstalmentEntity {
        // Dates that cannot be parsed are stored as 0
        var dueTimestamp = 0L
        var paidTimestamp = 0L
        try {
            dueTimestamp = DateUtils.utcStringToUtcTimestamp(dueDate)
        } catch (_: Exception) {
        }
        // Each date has its own try, so a bad paidDate still keeps a valid dueTimestamp.
        try {
            paidTimestamp = DateUtils.utcStringToUtcTimestamp(paidDate)
        } catch (_: Exception) {
        }
        // Stays null when the instalment has no payment.
        val receipt = payment?.toEntity()
        return SubscriptionInstalmentEntity(
            gid,
            subscriptionGid,
            total,
            originalPrice,
            dueTimestamp,
            paidTimestamp,
            SubscriptionInstalmentStatus.fromProtocolString(status),
            receipt,
        ).apply {
            // The qualified this takes the JSON list rather than the entity's own items property.
            items = this@JsonInstalment.items
        }
    }
}
