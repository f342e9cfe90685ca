package com.bellenor.sdk.domain.model.fundraising

import com.bellenor.sdk.domain.session.Me
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class Campaign(
    val id: String,
    val type: CampaignType,
    val status: CampaignStatus,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val startTime: Instant,
    val endTime: Instant,
    val groupId: String,
    val groupName: String,
    val description: String,
    val creatorId: String,
    val createdAt: Instant,
    val currency: String,
    val countryCode: String,
    val logoUrl: String,
    val salesCountGoal: Int,
    val salesPriceGoal: Long,
    val revenueTotal: Long,
    val revenueTargetTotal: Long,
    val behalfOfRevenue: Long,
    val profitTotal: Long,
    val isAdmin: Boolean,
    val isNotificationsEnabled: Boolean,
    val isCanStartNow: Boolean,
    val participantIds: Set<String>,
    val behalfOfIds: Set<String>,
    val theme: CampaignTheme?,
    val template: CampaignTemplate?,
    val promotion: Promotion?,
    val payoutAccount: CampaignPayoutAccount?,
    val campaignContact: Contact?,
    val deliveryTime: String,
    val groupSeller: SalesInfo?,
    private val salesInfo: List<SalesInfo>,
    val participants: List<Participant>,
    val templateIcon: String,
    val templateTitle: String,
    val introVideo: String,
    val templateDescription: String,
    val thanksEmail: ThanksEmail?,
    val activity: String,
    val prize: Prize?,
    val winner: Winner?,
    val isCreatedByAdmin: Boolean,
) {
    /**
     * Rebuilt on every read as a new list. It keeps the order of salesInfo and drops entries whose
     * id is not in behalfOfIds.
     */
    val behalfOfSalesInfo: List<SalesInfo>
        get() = mutableListOf<SalesInfo>().apply {
            salesInfo.forEach {
                if (behalfOfIds.contains(it.id)) {
                    add(it)
                }
            }
        }

    /**
     * Returns a new list in salesInfo order. It is empty when nothing matches, so callers never
     * see the private list itself.
     */
    fun getSalesInfo(predicate: (SalesInfo) -> Boolean): List<SalesInfo> {
        return mutableListOf<SalesInfo>().apply {
            salesInfo.forEach {
                if (predicate(it)) {
                    add(it)
                }
            }
        }
    }

    /**
     * Counts every salesInfo entry, including those not in behalfOfIds.
     */
    val salesInfoCount: Int get() = salesInfo.size

    /**
     * An empty participants list gives 0.
     */
    val participantsProfitTotal: Long
        get() = participants.sumOf { it.profit }

    val behalfOfIdsCount: Int get() = behalfOfIds.size

    /**
     * Number of participants that are not in [behalfOfIds].
     */
    val noneBehalfOfParticipantIdsCount: Int
        get() = if (behalfOfIds.isNotEmpty()) participantIds.count { it !in behalfOfIds } else participantIds.size

    /**
     * Both a missing groupSeller and null sales give 0.
     */
    val groupSellerSalesCount: Int get() = groupSeller?.sales?.size ?: 0

    /**
     * Value of the [prize], or 0 when there is none.
     */
    val prizeValue: Long
        get() = prize?.prizeValue ?: 0

    /**
     * Check if the current logged-in profile is the creator of the Campaign.
     */
    val isCreator: Boolean get() = creatorId == Me.profileId

    /**
     * Sorts embedded [participants] and [salesInfo] using internal [Participant.ParticipantComparator] and [SalesInfo.SalesInfoComparator]
     */
    fun sorted(): Campaign {
        // copy leaves this instance unchanged and returns a new Campaign. Since salesInfo is
        // private, this is the only way to reorder it from outside.
        return copy(
            participants = participants.sortedWith(Participant.ParticipantComparator()),
            salesInfo = salesInfo.sortedWith(SalesInfo.SalesInfoComparator())
        )
    }
}
