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
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@TypeParceler<LocalDate, LocalDateParceler>()
/**
 * Parcelize cannot write kotlinx.datetime types by itself, so every LocalDate and LocalTime
 * property here goes through these parcelers. Removing one breaks the build.
 */
@TypeParceler<LocalTime, LocalTimeParceler>()
data class CampaignTemplate(
    val id: String,
    val type: CampaignType,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val name: String,
    val description: String,
    val imageUrl: String,
    val currency: String,
    val countryCode: String,
    val enabled: Boolean,
    val sortOrder: Int,
    val version: Int,
    val termsUrl: String,
    val helpUrl: String,
    val previewUrl: String,
    val intro: Intro? = null,
    val scratchCard: ScratchCard? = null,
    val product: Product? = null,
    val spotTheBall: SpotTheBall? = null,
    val raffle: Raffle? = null,
    val superDraw: SuperDraw? = null,
) : Parcelable {

    /**
     * Base for SuperDraw, Product and SpotTheBall
     */
    interface PriceBasedGoalInfo : Info {
        val previewUrl: String
        val profitPercentage: Float
        val minSalesPriceGoal: Long
        val maxSalesPriceGoal: Long
        val suggestedSalesPriceGoal: Long
    }

    /**
     * Base for Raffle and ScratchCard
     */
    interface CountBasedGoalInfo : Info {
        val previewUrl: String
        val numberOfTicketsGoal: Long
        val ticketPrice: Long
    }

    // Both fields default to empty, so an intro object that lacks either key still decodes.
    @Parcelize
    @Serializable
    data class Intro(
        val description: String = "",
        val imageUrl: String = "",
    ) : Parcelable

    @Parcelize
    @Serializable
    @TypeParceler<Instant, InstantParceler>()
    // Only this class holds Instant values, so it declares its own Instant parceler.
    data class SuperDraw(
        val id: String,
        val name: String,
        val description: String,
        val ticketPrice: Int,
        val maxTicketsPerOrder: Int,
        override val minSalesPriceGoal: Long = 100L,
        override val maxSalesPriceGoal: Long = 100000L,
        override val suggestedSalesPriceGoal: Long = 0L,
        override val profitPercentage: Float = 0.0f,
        override val previewUrl: String = "",
        val prizes: List<Prize> = listOf(),
        val winner: Winner? = null,
        val startTime: Instant,
        val endTime: Instant,
        val drawTime: Instant,
    ) : PriceBasedGoalInfo {
        @Serializable
        @Parcelize
        data class Winner(
            val imageUrl: String = "", val linkUrl: String = ""
        ) : Parcelable
    }

}
