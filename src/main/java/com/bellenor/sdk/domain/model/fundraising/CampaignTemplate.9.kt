package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Marked both Serializable and Parcelable so the same type can be decoded by kotlinx.serialization
 * and also passed between Android components.
 */
@Serializable
@Parcelize
data class CampaignTemplate(

    // Base template properties
    val icon: String,
    val title: String,
    val description: String,

) : Parcelable {

    interface PriceBasedGoalInfo : Info {
        val maxSalesPriceGoal: Long
        val minSalesPriceGoal: Long
        val previewUrl: String
        val profitPercentage: Float
        val suggestedSalesPriceGoal: Long
    }

    /**
     * Only minStartTime, maxStartTime and drawTime have no default, so decoding fails if any of
     * them is absent. Every other field falls back to an empty string, zero or an empty list.
     */
    @Parcelize
    @Serializable
    data class SuperDraw(
        override val title: String = "",
        override val icon: String = "",
        override val description: String = "",

        override val goalStep: Int = 0,
        override val averageSalesPerMember: Int = 0,
        override val minSalesPriceGoal: Long = 0L,
        override val maxSalesPriceGoal: Long = 0L,
        override val suggestedSalesPriceGoal: Long = 0L,
        override val profitPercentage: Float = 0f,
        override val previewUrl: String = "",

        val prizes: List<Prize> = emptyList(),
        val lastWinner: Winner? = null,

        val minStartTime: Instant,
        val maxStartTime: Instant,
        val drawTime: Instant,

        ) : Parcelable, PriceBasedGoalInfo

    /**
     * Every field has a default, so a payload missing any key still decodes, with zeros and empty
     * strings in their place.
     */
    @Parcelize
    @Serializable
    data class SpotTheBall(
        override val title: String = "",
        override val icon: String = "",
        override val description: String = "",

        override val goalStep: Int = 0,
        override val averageSalesPerMember: Int = 0,
        override val minSalesPriceGoal: Long = 0L,
        override val maxSalesPriceGoal: Long = 0L,
        override val suggestedSalesPriceGoal: Long = 0L,
        override val profitPercentage: Float = 0f,
        override val previewUrl: String = "",

        val price: Long = 0L,

        ) : Parcelable, PriceBasedGoalInfo
}
