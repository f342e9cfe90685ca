package com.bellenor.sdk.domain.model.fundraising

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default (id, type, status, the four date and time fields, createdAt and
 * isCreatedByAdmin) must be present in the JSON, or kotlinx.serialization fails decoding. All
 * others fall back to empty, zero, false or null. JSON keys "admin", "notificationsEnabled",
 * "canStartNow", "title" and "createdByAdmin" map to differently named properties. Dates and
 * instants are read and written as ISO 8601 strings. This is a plain class, not a data class, so
 * equals and hashCode compare references and there is no copy.
 */
@Serializable
class Campaign(
    val id: String,
    val type: CampaignType,
    val status: CampaignStatus,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val startDate: LocalDate,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val endDate: LocalDate,
    @Serializable(with = InstantIso8601Serializer::class)
    val startTime: Instant,
    @Serializable(with = InstantIso8601Serializer::class)
    val endTime: Instant,
    val groupId: String = "",
    val groupName: String = "",
    val description: String = "",
    val creatorId: String = "",
    @Serializable(with = InstantIso8601Serializer::class)
    val createdAt: Instant,
    val currency: String = "",
    val countryCode: String = "",
    val logoUrl: String = "",
    val salesCountGoal: Int = 0,
    val salesPriceGoal: Long = 0,
    val revenueTotal: Long = 0,
    val revenueTargetTotal: Long = 0,
    val behalfOfRevenue: Long = 0,
    val profitTotal: Long = 0,
    @SerialName("admin") val isAdmin: Boolean = false,
    @SerialName("notificationsEnabled") val isNotificationsEnabled: Boolean = false,
    @SerialName("canStartNow") val isCanStartNow: Boolean = false,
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
    val templateIcon: String = "",
    @SerialName("title") val templateTitle: String = "",
    val introVideo: String = "",
    val templateDescription: String = "",
    val thanksEmail: ThanksEmail? = null,
    val activity: String = "",
    val prize: Prize? = null,
    val winner: Winner? = null,
    @SerialName("createdByAdmin") val isCreatedByAdmin: Boolean,
) {
    // This toString is written by hand, so a new constructor property appears here only if it is
    // added to this list.
    override fun toString(): String {
        // Labels use Kotlin property names, not serial names: templateTitle rather than title,
        // isAdmin rather than admin.
        return "Campaign(" +
                "id=$id, " +
                "type=$type, " +
                "status=$status, " +
                "startDate=$startDate, " +
                "endDate=$endDate, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "groupId=$groupId, " +
                "groupName=$groupName, " +
                "description=$description, " +
                "creatorId=$creatorId, " +
                "createdAt=$createdAt, " +
                "currency=$currency, " +
                "countryCode=$countryCode, " +
                "logoUrl=$logoUrl, " +
                "salesCountGoal=$salesCountGoal, " +
                "salesPriceGoal=$salesPriceGoal, " +
                "revenueTotal=$revenueTotal, " +
                "revenueTargetTotal=$revenueTargetTotal, " +
                "behalfOfRevenue=$behalfOfRevenue, " +
                "profitTotal=$profitTotal, " +
                "isAdmin=$isAdmin, " +
                "isNotificationsEnabled=$isNotificationsEnabled, " +
                "isCanStartNow=$isCanStartNow, " +
                "participantIds=$participantIds, " +
                "behalfOfIds=$behalfOfIds, " +
                "theme=$theme, " +
                "template=$template, " +
                "promotion=$promotion, " +
                "payoutAccount=$payoutAccount, " +
                "campaignContact=$campaignContact, " +
                "deliveryTime=$deliveryTime, " +
                "groupSeller=$groupSeller, " +
                "salesInfo=$salesInfo, " +
                "participants=$participants, " +
                "templateIcon=$templateIcon, " +
                "templateTitle=$templateTitle, " +
                "introVideo=$introVideo, " +
                "templateDescription=$templateDescription, " +
                "thanksEmail=$thanksEmail, " +
                "activity=$activity, " +
                "prize=$prize, " +
                "winner=$winner, " +
                "isCreatedByAdmin=$isCreatedByAdmin" +
                ")"
    }
}
