package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName

@Parcelize
@kotlinx.serialization.Serializable
class CampaignTemplate(
    @SerialName("icon") private val icon: String,
    @SerialName("title") private val title: String,
    @SerialName("description") private val description: String,
) : Parcelable {
    /**
     * Sealed, so every implementation must live in this package and module, and each must also be
     * Parcelable.
     */
    sealed interface Info : Parcelable {
        val title: String
        val icon: String
        val description: String
        val goalStep: Int
        val averageSalesPerMember: Int
    }

    sealed interface PriceBasedGoalInfo : Info {
        val minSalesPriceGoal: Long
        val maxSalesPriceGoal: Long
        val suggestedSalesPriceGoal: Long
        val profitPercentage: Float
        val previewUrl: String
    }

    /**
     * Every field has a default, so kotlinx.serialization decodes a JSON object missing any of
     * these keys, filling in zeros and empty strings; an absent goal then looks the same as a zero
     * one.
     */
    @Parcelize
    @kotlinx.serialization.Serializable
    data class SpotTheBall(
        @SerialName("title") override val title: String = "",
        @SerialName("icon") override val icon: String = "",
        @SerialName("description") override val description: String = "",
        @SerialName("goalStep") override val goalStep: Int = 0,
        @SerialName("averageSalesPerMember") override val averageSalesPerMember: Int = 0,
        @SerialName("minSalesPriceGoal") override val minSalesPriceGoal: Long = 0L,
        @SerialName("maxSalesPriceGoal") override val maxSalesPriceGoal: Long = 0L,
        @SerialName("suggestedSalesPriceGoal") override val suggestedSalesPriceGoal: Long = 0L,
        @SerialName("profitPercentage") override val profitPercentage: Float = 0.0f,
        @SerialName("previewUrl") override val previewUrl: String = "",
        @SerialName("price") val price: Long = 0L,
    ) : PriceBasedGoalInfo

}
