package com.bellenor.sdk.domain.model.fundraising

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Campaign(
    @SerialName("campaignId")
    val id: String,
    val type: CampaignType,
    val status: CampaignStatus,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val startTime: Instant,
    val endTime: Instant,
    val groupId: String = "",
    val groupName: String = "",
    val description: String = "",
    val creatorId: String = "",
    val createdAt: Instant,
    val currency: String = "",
    val countryCode: String = "",
    val logoUrl: String = "",
    val salesCountGoal: Int = 0,
    val salesPriceGoal: Long = 0L,
    val revenueTotal: Long = 0L,
    val revenueTargetTotal: Long = 0L,
    val behalfOfRevenue: Long = 0L,
    val profitTotal: Long = 0L,
    val isAdmin: Boolean = false,
    val isNotificationsEnabled: Boolean = false,
    val isCanStartNow: Boolean = false,
    val participantIds: Set<String> = emptySet(),
    val behalfOfIds: Set<String> = emptySet(),
    val theme: CampaignTheme? = null,
    val template: CampaignTemplate? = null,
    val promotion: Promotion? = null,
    val payoutAccount: CampaignPayoutAccount? = null,
    val campaignContact: Contact? = null,
    val deliveryTime: String = "",
    val groupSeller: SalesInfo? = null,
    val salesInfo: List<SalesInfo> = emptyList(),
    val participants: List<Participant> = emptyList(),
    @SerialName("coverImage")
    val templateIcon: String = "",
    @SerialName("campaignTitle")
    val templateTitle: String = "",
    @SerialName("introVideoLink")
    val introVideo: String = "",
    @SerialName("campaignDescription")
    val templateDescription: String = "",
    val thanksEmail: ThanksEmail? = null,
    val activity: String = "",
    val prize: Prize? = null,
    val winner: Winner? = null,
    val isCreatedByAdmin: Boolean,
)
