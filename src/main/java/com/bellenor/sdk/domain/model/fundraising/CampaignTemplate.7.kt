package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CampaignTemplate(
    private val icon: String = "",
    private val title: String = "",
    private val description: String = "",
) : Parcelable {

    /**
     * Sealed, so every implementation sits in this package and module and a when over it can be
     * exhaustive.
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

    /**
     * All fields have defaults, so a payload missing any key still decodes, with 0 or empty text.
     */
    @Serializable
    @Parcelize
    data class ScratchCard(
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
    ) : CountBasedGoalInfo

}
