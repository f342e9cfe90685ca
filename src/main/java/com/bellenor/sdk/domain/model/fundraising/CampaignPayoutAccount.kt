/*
 * Holds a campaign's payout details as one immutable value that can be sent three ways: kotlinx
 * JSON, an Android Parcel, and Java serialization. Several JSON keys differ from the property
 * names, such as "bank_sortCode" for sortCode.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because EncodeDefault is experimental. Mode.NEVER drops a string field
 * from JSON output while it equals its empty default. For example, a new account with id "" is
 * written without an "id" key. Decoding a missing key gives "" again.
 */
@OptIn(ExperimentalSerializationApi::class)
@Parcelize
@Serializable
data class CampaignPayoutAccount(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val id: String = "",
    @SerialName("business")
    val isBusiness: Boolean = false,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val accountantEmail: String = "",
    @SerialName("bank_accountNumber")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val bankAccountNumber: String = "",
    @SerialName("business_taxId")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val businessTaxId: String = "",
    @SerialName("bank_sortCode")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val sortCode: String = "",
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val payeeName: String = "",
    @SerialName("missingFields")
    val isMissingFields: Boolean = false,
) : java.io.Serializable, Parcelable
