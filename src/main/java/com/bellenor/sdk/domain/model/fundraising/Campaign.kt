package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.parcel.InstantParceler
import java.text.Collator
import java.util.Comparator
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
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

    /**
     * Defaults let decoding succeed when fields are absent.
     */
    @Serializable
    @Parcelize
    data class Participant(
        val id: String = "",
        val name: String = "",
        val revenue: Long = 0,
        val profit: Long = 0,
    ) : Parcelable {

        // Orders by profit, highest first, then by name in the default locale's collation.
        class ParticipantComparator : Comparator<Participant> {
            /**
             * Locale is read once at construction; later default-locale changes are ignored.
             */
            private val collator = Collator.getInstance(Locale.getDefault())

            override fun compare(
                o1: Participant,
                o2: Participant,
            ) = when {
                // o2 comes first so larger profit sorts first; compareTo avoids Long subtraction
                // overflow.
                o1.profit != o2.profit -> o2.profit.compareTo(o1.profit)
                else -> collator.compare(o1.name, o2.name)
            }
        }
    }

    @Serializable
    @Parcelize
    data class Contact(
        val name: String = "",
        val email: String = "",
        val phoneNumber: String = "",
        val imageUrl: String = "",
    ) : Parcelable

    @OptIn(ExperimentalSerializationApi::class)
    @Parcelize
    @Serializable
    public data class Prize(
        // Always written, even when it holds the default value
        @EncodeDefault
        public val type: String = TYPE_GIFT_CARD,
        public val description: String = "",
        // Always written, even when it holds the default value
        @EncodeDefault
        public val provider: String = PROVIDER_TANGO,
        public val percentage: Int = 0,
        public val prizeValue: Long = 0
    ) : Parcelable {
        public companion object {

            public const val TYPE_GIFT_CARD: String = "GIFT_CARD"
            public const val TYPE_PROVIDED: String = "PROVIDED"
            public const val PROVIDER_TANGO: String = "TANGO"

            @JvmStatic
            public fun makeDefault(): Prize {
                // Only percentage differs from the constructor defaults, so this
                // yields a TANGO gift card with percentage 10, an empty
                // description and a prizeValue of 0.
                return Prize(percentage = 10)
            }
        }
    }

    /**
     * Unlike Campaign, this is also Parcelable, so it can go into a Bundle on its own.
     */
    @Serializable
    @Parcelize
    data class Promotion(
        val code: String = "",
        val description: String = "",
        val color: String = "",
        val currency: String = "",
        val threshold: Int = 0,
        val bonus: Int = 0,
        val isFulfilled: Boolean = false,
    ) : Parcelable

    /**
     * Stores information for sales through a specific campaign link
     *
     * @param id The ID of this sales info.
     * @param isActivated Whether this sales link is activated.
     * @param sellerName The name of the seller.
     * @param sellerImage The image of the seller.
     * @param sellerShortId The short ID of the seller.
     * @param salesLink The sales link of the seller.
     * @param salesLinkCode The sales link code of the seller.
     * @param totalRevenue The total revenue that is generated through this sale link.
     * @param itemSaleCount The sold item count through this sales link.
     * @param sales List of sales made through this sales link.
     */
    @Parcelize
    @Serializable
    public data class SalesInfo(
        public val id: String,
        @SerialName("activated") public val isActivated: Boolean = false,
        public val sellerName: String = "",
        public val sellerImage: String = "",
        public val sellerShortId: String = "",
        @SerialName("salesLinkV2") public val salesLink: String = "",
        public val salesLinkCode: String = "",
        public val totalRevenue: Long = 0,
        public val itemSaleCount: Int = 0,

        public val sales: List<Sale> = emptyList(),
    ) : Parcelable {
        /**
         * Parcelize has no built-in support for Instant, so createdAt is written through
         * InstantParceler.
         */
        @Parcelize
        @Serializable
        @TypeParceler<Instant?, InstantParceler>()
        data class Sale(
            @SerialName("purchaser")
            val purchaser: String = "",
            /**
             *  Purchased at.
             */
            @SerialName("createdAt")
            val createdAt: Instant? = null,
            @SerialName("revenue")
            val revenue: Long = 0
        ) : Parcelable

        /**
         * Comparator to compare [SalesInfo] seller names.
         */
        class SalesInfoComparator : Comparator<SalesInfo> {

            /**
             * The collator takes the default locale once, when the comparator is created, and
             * ignores later locale changes.
             */
            private val collator = Collator.getInstance(Locale.getDefault())

            /**
             * A null item, or a missing name, compares as an empty string, so it ranks equal to a
             * seller with an empty name.
             */
            override fun compare(o1: SalesInfo?, o2: SalesInfo?): Int {
                return collator.compare(
                    o1?.sellerName.orEmpty(),
                    o2?.sellerName.orEmpty()
                )
            }
        }
    }

    /**
     * Sent as JSON and passed in a Parcel. Missing JSON fields decode to empty strings, zero
     * threshold, null time and not visible; scheduledTime uses an ISO-8601 serializer and a custom
     * parceler.
     */
    @Serializable
    @Parcelize
    data class ThanksEmail(
        val headerUrl: String = "",
        val groupName: String = "",
        val title: String = "",
        val message: String = "",
        @Serializable(with = InstantIso8601Serializer::class)
        @TypeParceler<Instant?, InstantParceler>
        val scheduledTime: Instant? = null,
        val revenueThreshold: Long = 0L,
        @SerialName("visible")
        val isVisible: Boolean = false,
    ) : Parcelable

    /**
     * The SerialName values keep the wire keys without the "is" prefix, so renaming these Kotlin
     * properties leaves the JSON format unchanged.
     */
    @Parcelize
    @Serializable
    data class Winner(
        val name: String = "",
        val email: String = "",
        val phone: String = "",
        @SerialName("winnerRedacted")
        val isWinnerRedacted: Boolean = false,
        @SerialName("noWinner")
        val isNoWinner: Boolean = false,
        @SerialName("winnerAnonymous")
        val isWinnerAnonymous: Boolean = false,
        val prizeValue: Long = 0L,
    ) : Parcelable
}
