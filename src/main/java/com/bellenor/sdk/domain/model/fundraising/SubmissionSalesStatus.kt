/*
 * Enumerates the sales states of a fundraising submission; each state's raw value is its lowercase
 * name, e.g. PERMANENTLY_CLOSED gives "permanently_closed", and the private serializer is built on
 * the companion, which holds all four.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Status of a crowdfunding campaign.
 */
@Parcelize
@Serializable(with = SubmissionSalesStatusSerializer::class)
enum class SubmissionSalesStatus : RawValued<String>, Parcelable {
    PERMANENTLY_CLOSED,
    OPEN,
    PREVIEW,
    CLOSED,
    ;

    override val rawValue: String
        get() = name.lowercase()

    companion object : OpenRawValue.Companion<SubmissionSalesStatus, String>(values())

    private object SubmissionSalesStatusSerializer : RawValueBasedSerializer<SubmissionSalesStatus, String>(Companion)
}
