package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only id, type and the two start-date bounds are required; every other field falls back to
 * midnight, zero, false, empty or null when absent.
 */
@Parcelize
@Serializable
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
    val isAvailableNow: Boolean = false,
    val duration: Int = 0,
    val maxStartMonths: Int = 0,
    val buyerTermsLink: String = "",
    val groupTermsLink: String = "",
    val orgTermsLink: String = "",

    val intro: Intro? = null,
    private val scratchCard: ScratchCard? = null,
    private val product: Product? = null,
    private val spotTheBall: SpotTheBall? = null,
    private val raffle: Raffle? = null,
    private val superDraw: SuperDraw? = null,
) : Parcelable {

    /**
     * Null when info is not count-based, so callers must handle templates that have no sales-count
     * goal.
     */
    val countBaseInfo: CountBasedGoalInfo? get() = info as? CountBasedGoalInfo

    /**
     * Extends Parcelable so implementations can be carried with the parcelized template.
     */
    interface Info : Parcelable {
        val icon: String
        val title: String
        val description: String
        val averageSalesPerMember: Int
        val goalStep: Int
    }

    interface CountBasedGoalInfo : Info {
        val minSalesCountGoal: Int
        val maxSalesCountGoal: Int
        val suggestedSalesCountGoal: Int
        val price: Long
        val campaignProfit: Long
    }
}
