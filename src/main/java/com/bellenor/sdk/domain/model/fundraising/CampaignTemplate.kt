/*
 * Models a fundraising campaign template that is decoded with kotlinx.serialization and passed
 * between Android components as a Parcelable. The payload can carry up to five per-type detail
 * blocks under their own JSON keys. The private `type` value picks which one `info` returns, and
 * the public typed accessors all cast that single result. So a block whose kind does not match
 * `type` is never visible from outside, even if it was decoded.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.util.parcel.InstantParceler
import com.bellenor.sdk.util.parcel.LocalDateParceler
import com.bellenor.sdk.util.parcel.LocalTimeParceler
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class-level type parcelers tell Parcelize how to write the LocalDate and LocalTime properties
 * (the start-date range and the start and end times), which have no built-in Parcel support.
 */
@Parcelize
@Serializable
@TypeParceler<LocalDate, LocalDateParceler>()
@TypeParceler<LocalTime, LocalTimeParceler>()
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
    @SerialName("availableNow")
    val isAvailableNow: Boolean = false,
    val duration: Int = 0,
    val maxStartMonths: Int = 0,
    val buyerTermsLink: String = "",
    val groupTermsLink: String = "",
    val orgTermsLink: String = "",

    val intro: Intro? = null,
    @SerialName("scratchCardInfo")
    private val scratchCard: ScratchCard? = null,
    @SerialName("productCampaignInfo")
    private val product: Product? = null,
    @SerialName("spotTheBallInfo")
    private val spotTheBall: SpotTheBall? = null,
    @SerialName("raffleInfo")
    private val raffle: Raffle? = null,
    @SerialName("superdrawInfo")
    private val superDraw: SuperDraw? = null,
) : Parcelable {

    // Non-null only when the selected `info` is count-based, which here means ScratchCard or
    // Raffle. For example, type RAFFLE with a raffle block gives that Raffle, while type PRODUCT
    // gives null even if a raffle block was also decoded.
    val countBaseInfo: CountBasedGoalInfo? get() = info as? CountBasedGoalInfo

    // Fields common to all five detail types, so callers can show title, icon and goal step
    // without knowing which kind was selected.
    interface Info : Parcelable {
        val icon: String
        val title: String
        val description: String
        val averageSalesPerMember: Int
        val goalStep: Int
    }

    // Goals measured as a number of sales (Int counts) with a unit price and profit as Long;
    // ScratchCard and Raffle implement it here.
    interface CountBasedGoalInfo : Info {
        val minSalesCountGoal: Int
        val maxSalesCountGoal: Int
        val suggestedSalesCountGoal: Int
        val price: Long
        val campaignProfit: Long
    }

    // Goals measured as an amount (Long) plus a profit percentage; Product, SpotTheBall and
    // SuperDraw implement it here.
    sealed interface PriceBasedGoalInfo : Info {
        public val previewUrl: String
        public val profitPercentage: Float
        public val minSalesPriceGoal: Long
        public val maxSalesPriceGoal: Long
        public val suggestedSalesPriceGoal: Long
    }

    // Casts `info` rather than reading the private field, so this is null unless `type` is
    // SCRATCH_CARD and a scratch-card block was present.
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

    // Non-null for PRODUCT, SPOT_THE_BALL and SUPER_DRAW templates whose matching block was
    // decoded, since those three classes implement PriceBasedGoalInfo.
    public val prizeBaseInfo: PriceBasedGoalInfo?
        get() = info as? PriceBasedGoalInfo

    // Details of the sub-type selected by the campaign type.
    public val info: Info?
        get() = when (type) {
            // The `when` is used as an expression with no else branch, so it must cover every
            // CampaignType value; adding a value to CampaignType stops this from compiling until a
            // branch is added. Each branch yields null when its block is missing from the payload,
            // whatever other blocks were sent.
            CampaignType.SCRATCH_CARD -> scratchCard
            CampaignType.RAFFLE -> raffle
            CampaignType.SUPER_DRAW -> superDraw
            CampaignType.PRODUCT -> product
            CampaignType.SPOT_THE_BALL -> spotTheBall
        }

    // Optional introduction screen content; every field defaults to empty, so a partial intro
    // object still decodes.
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
         * Exact, case-sensitive match: "link" or the empty default both give false.
         */
        val isLink: Boolean
            get() = type == "LINK"
    }

    // Every property has a default, so keys missing from the JSON decode as zero or empty instead
    // of failing.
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

    // Same shared and price-goal fields as SpotTheBall, plus a `layout` string that none of the
    // interfaces declare.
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

    // `previewUrl` here is a plain property, because CountBasedGoalInfo does not declare it.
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

    // Each explicit SerialName equals its property name, so the JSON keys are the same as the
    // default ones; renaming a property keeps its key.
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

    // The three Instant properties have no defaults, so a superdrawInfo object without
    // minStartTime, maxStartTime or drawTime fails decoding, and that failure aborts decoding of
    // the whole template. They are read as ISO-8601 strings and parcelled with InstantParceler.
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
         * Key names shared by the SerialName annotations above; each value equals the property
         * name, so changing one changes the wire key for that field.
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

        /**
         * A single prize entry; `amount` and `currency` are separate, so the amount is not tied to
         * the template currency.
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
            /**
             * Serialized by constant name, so the JSON must carry exactly CASH, HOLIDAY or ITEM.
             */
            @Serializable
            enum class Type { CASH, HOLIDAY, ITEM }
        }

        /**
         * Both links default to empty, so an object with either key missing still decodes.
         */
        @Serializable
        @Parcelize
        data class Winner(
            val imageUrl: String = "", val linkUrl: String = ""
        ) : Parcelable
    }
}
