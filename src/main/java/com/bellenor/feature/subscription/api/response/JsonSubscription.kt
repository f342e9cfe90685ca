/*
 * Turns a subscription object received as JSON into the stored subscription entity. The companion
 * functions parse a single JSON element or an array with the shared Gson instance, then call the
 * instance mapping on each result. The mapping converts the raw status, type and date strings and
 * copies the card details into the entity's own payment-account type. It then wraps the entity
 * with its instalments and items and lets the wrapper produce the final entity.
 */
package com.bellenor.feature.subscription.api.response

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.bellenor.controller.business.json.JsonPaymentAccount
import com.bellenor.db.schema.type.PaymentType
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionContactPerson
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionPaymentAccount
import com.bellenor.feature.subscription.model.pojo.SubscriptionWrapper
import com.bellenor.utils.DateUtils
import com.bellenor.utils.JsonUtils
import kotlinx.serialization.Serializable

/**
 * Field names follow the JSON keys; status, type and both dates stay raw strings here and are
 * converted only in toEntity.
 */
@Suppress("LongParameterList")
@Serializable
@Keep
data class JsonSubscription(
    val id: String,
    val title: String,
    val groupName: String,
    val memberName: String,
    val currency: String,
    val status: String,
    val noticePeriod: Int = 0,
    val isCancelled: Boolean = false,
    val canUnsubscribe: Boolean = false,
    val failedCount: Int = 0,
    val instalments: List<JsonInstalment>? = null,
    val paymentAccount: JsonPaymentAccount? = null,
    val items: List<JsonSubscriptionProduct>? = null,
    val contactPerson: SubscriptionContactPerson? = null,
    val lastChargeAt: String = "",
    val clientSecret: String = "",
    val createdAt: String = "",
    val type: String = ""
) {
    /**
     * A missing or unknown type is taken as SUBSCRIPTION, so one subscription does not abort the
     * mapping of the rest.
     */
    fun toEntity(): SubscriptionEntity {
        // Each date falls back to 0L when DateUtils throws on a value it cannot parse, so one bad
        // timestamp never aborts the whole mapping.
        @Suppress("TooGenericExceptionCaught")
        val entity = SubscriptionEntity(
            gid = id,
            title = title,
            groupName = groupName,
            memberName = memberName,
            currency = currency,
            status = SubscriptionStatus.fromProtocolString(status),
            noticePeriod = noticePeriod,
            failedCount = failedCount,
            lastChargeAt = try {
                DateUtils.utcStringToUtcTimestamp(lastChargeAt)
            } catch (e: Exception) {
                0L
            },
            createdAt = try {
                DateUtils.utcStringToUtcTimestamp(createdAt)
            } catch (e: Exception) {
                0L
            },
            canUnsubscribe = canUnsubscribe,
            cancelled = isCancelled,
            clientSecret = clientSecret,
            paymentAccount = paymentAccount?.run {
                // Null card fields become empty strings, while expiry month and year are passed
                // through unchanged.
                SubscriptionPaymentAccount(
                    gid = id.orEmpty(),
                    lastDigits = last4.orEmpty(),
                    brand = brand.orEmpty(),
                    expMonth = expMonth,
                    expYear = expYear
                )
            },
            contactPerson = contactPerson,
            type = PaymentType.fromProtocolString(type) ?: PaymentType.SUBSCRIPTION
        )
        // Each child is mapped with this subscription's id as its parent key, and a null child
        // list stays null rather than becoming empty.
        return SubscriptionWrapper(
            subscription = entity,
            instalments = instalments?.map { it.toEntity(id) },
            items = items?.map { it.toEntity(id) }
        ).toEntity()
    }

    companion object {
        /**
         * Returns null when Gson yields null, as it does for a JSON null element.
         */
        fun toEntity(json: JsonElement): SubscriptionEntity? =
            JsonUtils.gson().fromJson(json, JsonSubscription::class.java)?.toEntity()

        /**
         * The TypeToken keeps the List element type at runtime, so Gson builds JsonSubscription
         * objects instead of generic maps.
         */
        fun toEntityArray(json: JsonElement): List<SubscriptionEntity>? =
            JsonUtils.gson().fromJson<List<JsonSubscription>>(
                json,
                object : TypeToken<List<JsonSubscription>>() {}.type
            )?.map { it.toEntity() }
    }
}
