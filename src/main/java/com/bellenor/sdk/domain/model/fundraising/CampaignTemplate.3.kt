package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, type and the two start-date bounds lack defaults, so decoding fails without them; every
 * other field falls back to empty, zero, false, midnight or null.
 */
@Serializable
@Parcelize
data class CampaignTemplate(
    val id: String,
    val type: CampaignType,
    val minStartDate: LocalDate,
    val maxStartDate: LocalDate,
    val startTime: LocalTime = LocalTime(0, 0),
    val endTime: LocalTime = LocalTime(0, 0),
    val icon: String = "",
    val title: String = "",
    val description: String = "",
    val themeId: String = "",
    val currency: String = "",
    val availableNow: Boolean = false,
    val duration: Int = 0,
    val maxStartMonths: Int = 0,
    val buyerTermsLink: String = "",
    val groupTermsLink: String = "",
    val orgTermsLink: String = "",
    val intro: Intro? = null,
    @SerialName("scratchCardInfo")
    val scratchCard: ScratchCard? = null,
    @SerialName("productCampaignInfo")
    val product: Product? = null,
    @SerialName("spotTheBallInfo")
    val spotTheBall: SpotTheBall? = null,
    @SerialName("raffleInfo")
    val raffle: Raffle? = null,
    @SerialName("superdrawInfo")
    val superDraw: SuperDraw? = null
) : Parcelable {

    @Serializable
    @Parcelize
    data class Intro(
        val enabled: Boolean,
        val mediaURL: String?,
        val mediaMimeType: String?,
        val mediaWidth: Int?,
        val mediaHeight: Int?,
        val description: String?
    ) : Parcelable

    /**
     * Sealed, so every implementation must live in this package and module, and each must be
     * Parcelable because Info extends it.
     */
    sealed interface Info : Parcelable {

        val title: String
        val icon: String
        val description: String
        val goalStep: Int
        val averageSalesPerMember: Int
    }

    sealed interface CountBasedGoalInfo : Info {

        val price: Long
        val campaignProfit: Long
        val minSalesCountGoal: Int
        val maxSalesCountGoal: Int
        val suggestedSalesCountGoal: Int
    }

    sealed interface PriceBasedGoalInfo : Info {

        val minSalesPriceGoal: Long
        /**
         * Nullable, unlike suggestedSalesCountGoal, so readers must handle its absence.
         */
        val suggestedSalesPriceGoal: Long?
    }

}
