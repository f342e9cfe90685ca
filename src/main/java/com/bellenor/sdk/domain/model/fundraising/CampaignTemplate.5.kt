package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations let the same template be decoded by kotlinx.serialization and passed through an
 * Android Bundle; Parcelize writes every primary-constructor property, private ones included.
 */
@Serializable
@Parcelize
class CampaignTemplate(
    private val icon: String,
    private val title: String,
    private val description: String,
    private val goalInfo: Info
) : Parcelable {

    /**
     * Goal bounds here are Long amounts, unlike CountBasedGoalInfo, whose bounds are Int counts
     * beside a Long price.
     */
    sealed interface PriceBasedGoalInfo : Info {
        val minSalesPriceGoal: Long
        val maxSalesPriceGoal: Long
        val suggestedSalesPriceGoal: Long
        val profitPercentage: Float
        val previewUrl: String
    }

    sealed interface CountBasedGoalInfo : Info {
        val price: Long
        val campaignProfit: Long
        val minSalesCountGoal: Int
        val maxSalesCountGoal: Int
        val suggestedSalesCountGoal: Int
    }

    /**
     * Every property has a default, so decoding fills a missing JSON key with an empty string or
     * zero instead of failing.
     */
    @Serializable
    @Parcelize
    data class Product(
        override val title: String = "",
        override val icon: String = "",
        override val description: String = "",
        override val goalStep: Int = 0,
        override val averageSalesPerMember: Int = 0,
        override val minSalesPriceGoal: Long = 0,
        override val maxSalesPriceGoal: Long = 0,
        override val suggestedSalesPriceGoal: Long = 0,
        override val profitPercentage: Float = 0f,
        override val previewUrl: String = "",
        val layout: String = ""
    ) : PriceBasedGoalInfo

    /**
     * The overridden title, icon, description, goalStep and averageSalesPerMember come from Info,
     * shared with Product.
     */
    @Serializable
    @Parcelize
    data class Raffle(
        override val title: String = "",
        override val icon: String = "",
        override val description: String = "",
        override val goalStep: Int = 0,
        override val averageSalesPerMember: Int = 0,
        override val price: Long = 0,
        override val campaignProfit: Long = 0,
        override val minSalesCountGoal: Int = 0,
        override val maxSalesCountGoal: Int = 0,
        override val suggestedSalesCountGoal: Int = 0,
        val previewUrl: String = ""
    ) : CountBasedGoalInfo
}
