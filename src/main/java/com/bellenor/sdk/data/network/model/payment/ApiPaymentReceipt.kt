/*
 * Describes a payment receipt decoded by kotlinx.serialization, with its timestamp read from an
 * ISO-8601 string into an Instant through InstantIso8601Serializer.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Only id must be present in the input. Any other missing key takes its default, so an absent
 * string reads the same as an empty one, total and the instalment counts fall to zero, and
 * timestamp, fee, items, payoutMethod, clientSecret and both behalf-of ids stay null.
 */
@Serializable
data class ApiPaymentReceipt(
    val id: String,
    @Serializable(InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
    val simpleId: String = "",
    val payoutProvider: String = "",
    val currency: String = "",
    val countryCode: String = "",
    val status: String = "",
    val statementDescription: String = "",
    val name: String = "",
    val group: String = "",
    val payerName: String = "",
    val payerEmail: String = "",
    val payerPhoneNumber: String = "",
    val recipientName: String = "",
    val recipientEmail: String = "",
    val recipientPhoneNumber: String = "",
    val recipientClubName: String = "",
    val behalfOfName: String = "",
    val behalfOfMembershipId: String? = null,
    val behalfOfProfileId: String? = null,
    val payoutMethod: String? = null,
    val payoutMethodName: String = "",
    val paymentSource: String = "",
    val clientSecret: String? = null,
    val total: Long = 0L,
    val fee: Long? = null,
    val instalmentNumber: Int = 0,
    val numInstalments: Int = 0,
    val items: List<ApiPaymentItem>? = null,
)
