package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.util.parcel.LocalDateParceler
import com.bellenor.sdk.util.parcel.LocalTimeParceler
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@TypeParceler<LocalDate, LocalDateParceler>()
/**
 * kotlinx.datetime types are not Parcelable, so these parcelers write the LocalDate and LocalTime
 * fields into the Parcel.
 */
@TypeParceler<LocalTime, LocalTimeParceler>()
/**
 * id, type, minStartDate and maxStartDate have no defaults, so decoding fails when any of them is
 * absent. Every other field falls back to its default, including midnight for startTime and
 * endTime.
 */
data class CampaignTemplate(
    public val id: String,
    public val type: CampaignType,
    public val minStartDate: LocalDate,
    public val maxStartDate: LocalDate,
    public val startTime: LocalTime = LocalTime(0, 0),
    public val endTime: LocalTime = LocalTime(0, 0),
    public val icon: String = "",
    public val title: String = "",
    public val description: String = "",
    public val themeId: String = "",
    public val currency: String = "",
    public val isAvailableNow: Boolean = false,
    public val duration: Int = 0,
    public val maxStartMonths: Int = 0,
    public val buyerTermsLink: String = "",
    public val groupTermsLink: String = "",
    public val orgTermsLink: String = "",
    public val intro: Intro? = null,
    public val scratchCard: ScratchCard? = null,
    public val product: Product? = null,
    public val spotTheBall: SpotTheBall? = null,
    public val raffle: Raffle? = null,
    public val superDraw: SuperDraw? = null,
) : Parcelable {

    @Parcelize
    @Serializable
    data class Intro(
        val mainVideoId: String = "",
        val mainVideoUrl: String = "",
        val secondaryVideoId: String = "",
        val secondaryVideoUrl: String = "",
    ) : Parcelable

    // Sealed, so the set of implementations is fixed and a when over them can be exhaustive.
    sealed interface Info : Parcelable {
        public val title: String
        public val description: String
        public val icon: String
        public val goalStep: Int
        public val averageSalesPerMember: Int
    }

    // These goals are Long sales-price amounts, unlike the Int minSalesGoal and maxSalesGoal
    // counts on ScratchCard and Raffle.
    sealed interface PriceBasedGoalInfo : Info {
        public val previewUrl: String
        public val profitPercentage: Float
        public val minSalesPriceGoal: Long
        public val maxSalesPriceGoal: Long
        public val suggestedSalesPriceGoal: Long
    }

    // Reads through info, so this is null unless type is SCRATCH_CARD, whatever scratchCard holds.
    public val scratchCardInfo: ScratchCard?
        get() = info as? ScratchCard

    public val productInfo: Product?
        get() = info as? Product

    public val spotTheBallInfo: SpotTheBall?
        get() = info as? SpotTheBall

    public val raffleInfo: Raffle?
        get() = info as? Raffle

    public val superDrawInfo: SuperDraw?
        get() = info as? SuperDraw

    // Non-null only for PRODUCT, SPOT_THE_BALL and SUPER_DRAW, whose details implement
    // PriceBasedGoalInfo.
    public val prizeBaseInfo: PriceBasedGoalInfo?
        get() = info as? PriceBasedGoalInfo

    // Details of the sub-type selected by the campaign type.
    public val info: Info?
        get() = when (type) {
            // This when covers every CampaignType, so adding a value fails compilation until it is
            // mapped here. Only the field matching type is returned, so info is null when that
            // field is null, even if another sub-type field is set.
            CampaignType.SCRATCH_CARD -> scratchCard
            CampaignType.RAFFLE -> raffle
            CampaignType.SUPER_DRAW -> superDraw
            CampaignType.PRODUCT -> product
            CampaignType.SPOT_THE_BALL -> spotTheBall
        }

    @Parcelize
    @Serializable
    data class ScratchCard(
        override val title: String = "",
        override val description: String = "",
        override val icon: String = "",
        public val previewUrl: String = "",
        override val goalStep: Int = 0,
        public val minSalesGoal: Int = 0,
        public val maxSalesGoal: Int = 0,
        override val averageSalesPerMember: Int = 0,
    ) : CountBasedGoalInfo

    @Parcelize
    @Serializable
    data class Product(
        override val title: String = "",
        override val description: String = "",
        override val icon: String = "",
        override val previewUrl: String = "",
        override val profitPercentage: Float = 0F,
        override val goalStep: Int = 0,
        override val minSalesPriceGoal: Long = 0,
        override val maxSalesPriceGoal: Long = 0,
        override val averageSalesPerMember: Int = 0,
        override val suggestedSalesPriceGoal: Long = 0,
    ) : PriceBasedGoalInfo

    @Parcelize
    @Serializable
    data class SpotTheBall(
        override val title: String = "",
        override val description: String = "",
        override val icon: String = "",
        override val previewUrl: String = "",
        override val profitPercentage: Float = 0F,
        override val goalStep: Int = 0,
        override val minSalesPriceGoal: Long = 0,
        override val maxSalesPriceGoal: Long = 0,
        override val averageSalesPerMember: Int = 0,
        override val suggestedSalesPriceGoal: Long = 0,
    ) : PriceBasedGoalInfo

    @Parcelize
    @Serializable
    data class Raffle(
        override val title: String = "",
        override val description: String = "",
        override val icon: String = "",
        public val previewUrl: String = "",
        override val goalStep: Int = 0,
        public val minSalesGoal: Int = 0,
        public val maxSalesGoal: Int = 0,
        override val averageSalesPerMember: Int = 0,
    ) : CountBasedGoalInfo

    @Parcelize
    @Serializable
    data class SuperDraw(
        override val title: String = "",
        override val description: String = "",
        override val icon: String = "",
        override val previewUrl: String = "",
        override val profitPercentage: Float = 0F,
        override val goalStep: Int = 0,
        override val minSalesPriceGoal: Long = 0,
        override val maxSalesPriceGoal: Long = 0,
        override val averageSalesPerMember: Int = 0,
        override val suggestedSalesPriceGoal: Long = 0,
    ) : PriceBasedGoalInfo
}
