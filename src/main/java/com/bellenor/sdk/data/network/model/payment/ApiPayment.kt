/*
 * Holds a payment decoded with kotlinx.serialization, where missing JSON keys fall back to null or
 * defaults and the key "overview" fills collectionStats.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only currency and title have no default, so decoding fails when either is absent.
 */
@Serializable
data class ApiPayment(
    val currency: String,
    val title: String,
    val description: String? = null,
    val dueBy: Instant? = null,
    val mandatory: Boolean = false,
    val expired: Boolean = false,
    val total: Long = 0L,
    val optionalProducts: List<ApiPaymentProduct>? = null,
    val behalfOfIds: Set<String>? = null,
    val respondents: List<ApiPaymentRespondent>? = null,
    val accountId: String? = null,
    val accountName: String? = null,
    val provider: String? = null,
    val basePrice: Long? = null,
    val payerPaysFee: Boolean? = null,
    @SerialName(value = "overview") val collectionStats: ApiPaymentCollectionStats? = null,
) {
    /**
     * True only when accountId and provider are both non-null and non-empty; a blank provider
     * gives false.
     */
    fun containsDetails(): Boolean {
        return !accountId.isNullOrEmpty() && !provider.isNullOrEmpty()
    }
}
