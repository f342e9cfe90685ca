package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CampaignTemplate(
    val type: CampaignType,

    val title: String,
    val description: String,

    val currency: String,
) : Parcelable {

    /**
     * A plain class rather than a data class, so equals and hashCode compare references and two
     * draws with identical fields are not equal.
     */
    @Parcelize
    @Serializable
    class SuperDraw(
        override val title: String,
        override val description: String,
        override val previewUrl: String,
        override val maxSalesPriceGoal: Long,
        override val minSalesPriceGoal: Long,
        override val profitPercentage: Float,
        override val suggestedSalesPriceGoal: Long,
    ) : PriceBasedGoalInfo {

        /**
         * Every field but type has a default, so serialized input that omits them decodes to empty
         * strings and zero.
         */
        @Parcelize
        @Serializable
        data class Prize(
            val type: Type?,
            val title: String = "",
            val description: String = "",
            val previewUrl: String = "",
            val videoUrl: String = "",
            val amount: Long = 0L,
            val currency: String = "",
        ) : Parcelable {
            @Serializable
            enum class Type { CASH, HOLIDAY, ITEM }
        }
    }

    /**
     * Sealed, so all implementations sit in this module and a when over them can be exhaustive.
     */
    sealed interface Info : Parcelable {
        val title: String
        val description: String
        val previewUrl: String
    }

    sealed interface PriceBasedGoalInfo : Info {
        val maxSalesPriceGoal: Long
        val minSalesPriceGoal: Long
        override val previewUrl: String
        val profitPercentage: Float
        val suggestedSalesPriceGoal: Long
    }
}
