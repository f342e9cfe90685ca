package com.bellenor.sdk.domain.model.fundraising

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless id, type, status, both dates, both times, createdAt and isCreatedByAdmin
 * are present. Every other property falls back to its default, so an absent string reads as empty
 * and an absent count or amount reads as 0. Participant and behalf-of IDs are Sets, so duplicates
 * collapse and their order plays no part in equality.
 */
@Serializable
data class Campaign(
    // Basic campaign information
    val id: String,
    val type: CampaignType,
    val status: CampaignStatus,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val startTime: Instant,
    val endTime: Instant,

    // Group information
    val groupId: String = "",
    val groupName: String = "",

    // Campaign details
    val description: String = "",
    val creatorId: String = "",
    val createdAt: Instant,

    // Financial information
    val currency: String = "",
    val countryCode: String = "",
    val logoUrl: String = "",

    // Goals and totals
    val salesCountGoal: Int = 0,  // Target number of sales
    val salesPriceGoal: Long = 0,  // Target revenue
    val revenueTotal: Long = 0,
    val revenueTargetTotal: Long = 0,
    val behalfOfRevenue: Long = 0,
    val profitTotal: Long = 0,

    // User permissions and status
    val isAdmin: Boolean = false,
    val isNotificationsEnabled: Boolean = false,
    val isCanStartNow: Boolean = false,

    // Collections (using Sets for IDs, Lists for complex objects)
    val participantIds: Set<String> = emptySet(),
    val behalfOfIds: Set<String> = emptySet(),

    // Campaign configuration
    val theme: CampaignTheme? = null,
    val template: CampaignTemplate? = null,
    val promotion: Promotion? = null,
    val payoutAccount: CampaignPayoutAccount? = null,
    val campaignContact: Contact? = null,

    // Schedule & Settings
    val deliveryTime: String = "",

    // Financial tracking
    val groupSeller: SalesInfo? = null,
    val salesInfo: List<SalesInfo> = emptyList(),
    val participants: List<Participant> = emptyList(),

    // Template details
    val templateIcon: String = "",
    val templateTitle: String = "",
    val introVideo: String = "",
    val templateDescription: String = "",
    val thanksEmail: ThanksEmail? = null,
    val activity: String = "",

    // Goal/achievement tracking
    val prize: Prize? = null,
    val winner: Winner? = null,
    val isCreatedByAdmin: Boolean
)
