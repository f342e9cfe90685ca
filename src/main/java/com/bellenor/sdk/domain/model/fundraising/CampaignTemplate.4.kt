package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CampaignTemplate(
    val type: CampaignType,
    val icon: String,
    val title: String,
    val description: String,
    val intro: Intro?,
) : Parcelable {

    /**
     * Every field has a default, so kotlinx.serialization accepts input that omits any of them and
     * fills in empty strings and zeros.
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
        val layout: String = "",
    ) : PriceBasedGoalInfo

    /**
     * Extends Parcelable so implementers can be parcelled.
     */
    interface Info : Parcelable {
        val title: String
        val icon: String
        val description: String
        val goalStep: Int
        val averageSalesPerMember: Int
    }

    interface PriceBasedGoalInfo : Info {
        val minSalesPriceGoal: Long
        val maxSalesPriceGoal: Long
        val suggestedSalesPriceGoal: Long
        val profitPercentage: Float
        val previewUrl: String
    }

    @Serializable
    @Parcelize
    data class Intro(
        val title: String = "",
        val description: String = "",
        val image: String = "",
        val buttonLabel: String = "",
        val buttonUrl: String = "",
        val type: String = "",
    ) : Parcelable {

        /**
         * Exact, case-sensitive match, so the default empty type gives false. This getter has no
         * backing field, so it is neither serialized nor parcelled.
         */
        val isLink: Boolean
            get() = type == "LINK"
    }
}
