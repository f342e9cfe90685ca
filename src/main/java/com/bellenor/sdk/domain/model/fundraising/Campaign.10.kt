package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.util.parcel.InstantParceler
import java.text.Collator
import java.util.Comparator
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a crowdfunding campaign.
 */
@Serializable
data class Campaign(
    @SerialName("createdAt")
    val createdAt: Instant,
) {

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

        /**
         * The wire value is the constant name in lowercase, so PERMANENTLY_CLOSED maps to
         * "permanently_closed". Renaming a constant changes what is serialized.
         */
        override val rawValue: String
            get() = name.lowercase()

        /**
         * Built from values(), so any new constant is covered automatically.
         */
        companion object : OpenRawValue.Companion<SubmissionSalesStatus, String>(values())

        private object SubmissionSalesStatusSerializer : RawValueBasedSerializer<SubmissionSalesStatus, String>(Companion)
    }

    /**
     * Information about a specific item of a campaign.
     */
    @Parcelize
    @Serializable
    data class SalesInfo(
        @SerialName("name")
        val sellerName: String,
        @SerialName("buySelf")
        val buySelf: Boolean = false,
        @SerialName("invitationId")
        val invitationId: String? = null,
        @SerialName("userId")
        val userId: String? = null,
        @SerialName("reservationExpiredAt")
        val reservationExpiredAt: String? = null,
        @SerialName("productType")
        val productType: String? = null,
        @SerialName("productSubType")
        val productSubType: String? = null,
        @SerialName("price")
        val price: Long = 0,
        @SerialName("numProductsPaid")
        private val numProductsPaid: Int = 0,
        @SerialName("sales")
        val sales: List<Sale> = emptyList()
    ) : Parcelable {

        /**
         * Parcelize has no built-in support for Instant, so createdAt is written through
         * InstantParceler.
         */
        @Parcelize
        @Serializable
        @TypeParceler<Instant?, InstantParceler>()
        data class Sale(
            @SerialName("purchaser")
            val purchaser: String = "",
            /**
             *  Purchased at.
             */
            @SerialName("createdAt")
            val createdAt: Instant? = null,
            @SerialName("revenue")
            val revenue: Long = 0
        ) : Parcelable

        /**
         * Comparator to compare [SalesInfo] seller names.
         */
        class SalesInfoComparator : Comparator<SalesInfo> {

            /**
             * The collator takes the default locale once, when the comparator is created, and
             * ignores later locale changes.
             */
            private val collator = Collator.getInstance(Locale.getDefault())

            /**
             * A null item, or a missing name, compares as an empty string, so it ranks equal to a
             * seller with an empty name.
             */
            override fun compare(o1: SalesInfo?, o2: SalesInfo?): Int {
                return collator.compare(
                    o1?.sellerName.orEmpty(),
                    o2?.sellerName.orEmpty()
                )
            }
        }
    }
}
