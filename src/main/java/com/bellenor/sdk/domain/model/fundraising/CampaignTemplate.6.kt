package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class CampaignTemplate(
    val icon: String,
    val title: String,
    val description: String
) : Parcelable {

    /**
     * Raffle's title, icon, description, goalStep and averageSalesPerMember overrides come from
     * Info; this interface adds only the count-based goal fields.
     */
    interface CountBasedGoalInfo : Info {
        val campaignProfit: Long
        val price: Long
        val minSalesCountGoal: Int
        val maxSalesCountGoal: Int
        val suggestedSalesCountGoal: Int
    }

    /**
     * Every field has a default, so a payload missing any key still decodes, with absent values
     * left as empty strings or zero.
     */
    @Serializable
    @Parcelize
    data class Raffle(
        override val title: String = "",
        override val icon: String = "",
        override val description: String = "",
        override val goalStep: Int = 0,
        override val averageSalesPerMember: Int = 0,
        override val price: Long = 0L,
        override val campaignProfit: Long = 0L,
        override val minSalesCountGoal: Int = 0,
        override val maxSalesCountGoal: Int = 0,
        override val suggestedSalesCountGoal: Int = 0,
        val previewUrl: String = "",
    ) : CountBasedGoalInfo

}
