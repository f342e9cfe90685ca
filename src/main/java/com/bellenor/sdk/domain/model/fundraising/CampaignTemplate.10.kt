package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields default to an empty string, so a JSON object that lacks any of these keys still
 * decodes.
 */
@Parcelize
@Serializable
data class CampaignTemplate(
    @SerialName(ICON) private val icon: String = "",
    @SerialName(TITLE) private val title: String = "",
    @SerialName(DESCRIPTION) private val description: String = "",
) : Parcelable {

    /**
     * These strings are the JSON key names; changing one changes the wire format, not just the
     * Kotlin code.
     */
    companion object {
        private const val TITLE = "title"
        private const val ICON = "icon"
        private const val DESCRIPTION = "description"
    }

    /**
     * Adds price-goal bounds, a suggested goal, a profit share and a preview link on top of Info.
     */
    interface PriceBasedGoalInfo : Info {
        val minSalesPriceGoal: Long
        val maxSalesPriceGoal: Long
        val suggestedSalesPriceGoal: Long
        val profitPercentage: Float
        val previewUrl: String
    }

    /**
     * The three Instant fields have no default, so JSON without minStartTime, maxStartTime or
     * drawTime fails to decode. They are read as ISO-8601 strings and need InstantParceler because
     * Instant is not Parcelable.
     */
    @Parcelize
    @Serializable
    data class SuperDraw(
        @SerialName(TITLE) override val title: String = "",
        @SerialName(ICON) override val icon: String = "",
        @SerialName(DESCRIPTION) override val description: String = "",
        @SerialName(GOAL_STEP) override val goalStep: Int = 0,
        @SerialName(AVERAGE_SALES_PER_MEMBER) override val averageSalesPerMember: Int = 0,
        @SerialName(MIN_SALES_PRICE_GOAL) override val minSalesPriceGoal: Long = 0,
        @SerialName(MAX_SALES_PRICE_GOAL) override val maxSalesPriceGoal: Long = 0,
        @SerialName(SUGGESTED_SALES_PRICE_GOAL) override val suggestedSalesPriceGoal: Long = 0,
        @SerialName(PROFIT_PERCENTAGE) override val profitPercentage: Float = 0f,
        @SerialName(PREVIEW_URL) override val previewUrl: String = "",
        @SerialName(PRIZES) val prizes: List<Prize> = emptyList(),
        @SerialName(LAST_WINNER) val lastWinner: Winner? = null,
        @Serializable(with = InstantIso8601Serializer::class)
        @TypeParceler<Instant, InstantParceler>()
        @SerialName(MIN_START_TIME)
        val minStartTime: Instant,
        @Serializable(with = InstantIso8601Serializer::class)
        @TypeParceler<Instant, InstantParceler>()
        @SerialName(MAX_START_TIME)
        val maxStartTime: Instant,
        @Serializable(with = InstantIso8601Serializer::class)
        @TypeParceler<Instant, InstantParceler>()
        @SerialName(DRAW_TIME)
        val drawTime: Instant,
    ) : PriceBasedGoalInfo {

        /**
         * These keys must match the server's field names exactly; the property names can change
         * freely.
         */
        companion object {
            private const val TITLE = "title"
            private const val ICON = "icon"
            private const val DESCRIPTION = "description"
            private const val GOAL_STEP = "goalStep"
            private const val AVERAGE_SALES_PER_MEMBER = "averageSalesPerMember"
            private const val MIN_SALES_PRICE_GOAL = "minSalesPriceGoal"
            private const val MAX_SALES_PRICE_GOAL = "maxSalesPriceGoal"
            private const val SUGGESTED_SALES_PRICE_GOAL = "suggestedSalesPriceGoal"
            private const val PROFIT_PERCENTAGE = "profitPercentage"
            private const val PREVIEW_URL = "previewUrl"
            private const val MIN_START_TIME = "minStartTime"
            private const val MAX_START_TIME = "maxStartTime"
            private const val DRAW_TIME = "drawTime"
            private const val PRIZES = "prizes"
            private const val LAST_WINNER = "lastWinner"
        }
    }
}
