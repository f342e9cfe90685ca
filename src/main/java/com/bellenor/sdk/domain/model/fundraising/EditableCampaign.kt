/*
 * Holds the editable, parcelable state of a fundraising campaign. Each user-editable value sits in
 * an EditableField, while ids, status, creator, country and dates are plain mutable properties.
 * The secondary constructor fills everything from an existing Campaign or from blank defaults. The
 * init block makes template changes compare by id. previewUrl builds an image URL from the
 * inherited theme, template and type.
 */
package com.bellenor.sdk.domain.model.fundraising

import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.util.parcel.InstantParceler
import com.bellenor.sdk.util.parcel.LocalDateParceler
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
data class EditableCampaign(
  override val isNewEntity: Boolean,
  override val typeField: EditableField<CampaignType?>,
  override val groupIdField: EditableField<String>,
  override val groupNameField: EditableField<String>,
  override val descriptionField: EditableField<String>,
  override val activityField: EditableField<String?>,
  override val startDateField: EditableField<LocalDate?>,
  override val salesCountGoalField: EditableField<Int>,
  override val salesPriceGoalField: EditableField<Long>,
  override val templateField: EditableField<CampaignTemplate?>,
  override val themeField: EditableField<CampaignTheme?>,
  override val promotionField: EditableField<Campaign.Promotion?>,
  override val payoutAccountField: EditableField<CampaignPayoutAccount?>,
  override val prizeField: EditableField<Campaign.Prize?>,
  override val participantIdsField: EditableField<Set<String>>,

  var id: String,
  var status: CampaignStatus?,
  var creatorId: String,
  var countryCode: String,
  @TypeParceler<Instant?, InstantParceler>()
  var startTime: Instant?,
  @TypeParceler<LocalDate?, LocalDateParceler>()
  var endDate: LocalDate?,
  var administratorIds: Set<String> = setOf(),
  var administratorProfileIds: Set<String> = setOf(),
) : BaseEditableCampaign() {

  /**
   * Passing null creates a new entity. isNewEntity and each field's first argument become true,
   * strings are empty, both goals are 0 and sets are empty. An existing campaign's empty activity
   * string is stored as null.
   */
  @Suppress("unused")
  constructor(campaign: Campaign? = null) : this(
    isNewEntity = campaign == null,
    typeField = EditableField(campaign == null, campaign?.type),
    groupIdField = EditableField(campaign == null, campaign?.groupId ?: ""),
    groupNameField = EditableField(campaign == null, campaign?.groupName ?: ""),
    descriptionField = EditableField(campaign == null, campaign?.description ?: ""),
    activityField = EditableField(
      campaign == null,
      campaign?.activity?.takeIf { it.isNotEmpty() }
    ),
    startDateField = EditableField(campaign == null, campaign?.startDate),
    salesCountGoalField = EditableField(campaign == null, campaign?.salesCountGoal ?: 0),
    salesPriceGoalField = EditableField(campaign == null, campaign?.salesPriceGoal ?: 0L),
    templateField = EditableField(campaign == null, campaign?.template),
    themeField = EditableField(campaign == null, campaign?.theme),
    promotionField = EditableField(campaign == null, campaign?.promotion),
    payoutAccountField = EditableField(campaign == null, campaign?.payoutAccount),
    prizeField = EditableField(campaign == null, campaign?.prize),
    participantIdsField = EditableField(campaign == null, campaign?.participantIds ?: setOf()),
    id = campaign?.id ?: "",
    status = campaign?.status,
    creatorId = campaign?.creatorId ?: "",
    countryCode = campaign?.countryCode ?: "",
    startTime = campaign?.startTime,
    endDate = campaign?.endDate
  )

  /**
   * Runs after every primary-constructor call, including data-class copy(), so each instance's
   * templateField gets this comparer.
   */
  init {
    // Templates are compared by id only
    templateField.setEqualityComparer { o1: CampaignTemplate?, o2: CampaignTemplate? ->
      o1?.id == o2?.id
    }
  }

  /**
   * The theme's preview URL wins when present. Otherwise a template selects the info block that
   * matches the type.
   */
  val previewUrl: String
    get() {
      var previewUrl: String? = theme?.previewUrl
      if (previewUrl == null) {
        // With no template, or with a type outside these four, the result is an empty string. For
        // example, theme null, template set and type RAFFLE gives template.raffleInfo.previewUrl.
        previewUrl = if (template != null) {
          when (type) {
            CampaignType.PRODUCT -> template?.productInfo?.previewUrl
            CampaignType.SPOT_THE_BALL -> template?.spotTheBallInfo?.previewUrl
            CampaignType.RAFFLE -> template?.raffleInfo?.previewUrl
            CampaignType.SUPER_DRAW -> template?.superDrawInfo?.previewUrl
            else -> ""
          }
        } else {
          ""
        }
      }
      // A null from a missing info block or URL also becomes an empty string, so callers never
      // receive null.
      return previewUrl ?: ""
    }

  /**
   * A null type counts as not count-based.
   */
  fun isCountBasedGoal(): Boolean {
    return type?.isCountBasedGoal ?: false
  }
}
