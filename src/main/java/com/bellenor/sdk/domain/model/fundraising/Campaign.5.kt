package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Neither the constructor nor deserialization fills in defaults, so with default Json settings
 * every key must be present, even for nullable fields. The internal constructor keeps other
 * modules from building instances directly. Dates use ISO-8601 calendar-date form and timestamps
 * use ISO-8601 instants.
 */
@Serializable
data class Campaign internal constructor(
  val id: String,
  val type: CampaignType,
  val status: CampaignStatus,
  @Serializable(with = LocalDateIso8601Serializer::class) val startDate: LocalDate,
  @Serializable(with = LocalDateIso8601Serializer::class) val endDate: LocalDate,
  @Serializable(with = InstantIso8601Serializer::class) val createdAt: Instant,
  @Serializable(with = InstantIso8601Serializer::class) val updatedAt: Instant,
  val name: String,
  val summary: String,
  val slug: String,
  val currency: String,
  @Serializable(with = InstantIso8601Serializer::class) val publishedAt: Instant,
  val locale: String,
  val timeZone: String,
  val url: String,
  val priority: Int,
  val goalAmount: Long,
  val raisedAmount: Long,
  val minimumAmount: Long,
  val maximumAmount: Long,
  val donationCount: Long,
  val isPublic: Boolean,
  val isActive: Boolean,
  val isAnonymous: Boolean,
  val tags: Set<String>,
  val categories: Set<String>,
  val theme: CampaignTheme?,
  val template: CampaignTemplate?,
  val promotion: Promotion?,
  val account: CampaignPayoutAccount?,
  val contact: Contact?,
  val ownerId: String,
  val info: SalesInfo?,
  val media: List<CampaignMedia>,
  val attachments: List<CampaignMedia>,
  val shareUrl: String,
  val description: String,
  val termsUrl: String,
  val coverImageUrl: String,
  val email: ThanksEmail?,
  val organizerName: String,
  val prize: Prize?,
  val winner: Winner?,
  val isArchived: Boolean,
) {
  /**
   * Only isArchived and sortOrder may be null. The other flags are always present.
   */
  @Parcelize
  @Serializable
  data class Promotion(
    val id: String,
    val name: String,
    val description: String,
    val image: String?,
    val isActive: Boolean,
    val isPublished: Boolean,
    val isArchived: Boolean?,
    val sortOrder: Int?,
  ) : Parcelable

  @Parcelize
  @Serializable
  data class Contact(
    val id: String,
    val firstName: String,
    val lastName: String,
    val name: String,
    val prefix: String,
    val initials: String,
    val avatarUrl: String?,
    val email: String,
  ) : Parcelable

  /**
   * Every figure may be null, which is not the same as zero, so callers must handle each one
   * separately.
   */
  @Parcelize
  @Serializable
  data class SalesInfo(
    val totalSales: Long?,
    val pendingAmount: Long?,
    val paidAmount: Long?,
    val donationsCount: Long?,
    val totalParticipants: Long?,
  ) : Parcelable

  /**
   * Parcelize needs CampaignMedia to be parcelable too, or this class will not compile.
   */
  @Parcelize
  @Serializable
  data class Prize(
    val name: String,
    val description: String,
    val images: List<CampaignMedia>,
    val winnersCount: Int,
  ) : Parcelable

  @Parcelize
  @Serializable
  data class Winner(
    val firstName: String,
    val name: String,
    val city: String,
  ) : Parcelable

  @Parcelize
  @Serializable
  data class ThanksEmail(
    val isEnabled: Boolean,
    val subject: String,
    val body: String,
  ) : Parcelable
}
