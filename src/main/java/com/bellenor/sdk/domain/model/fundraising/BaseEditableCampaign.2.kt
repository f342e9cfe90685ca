package com.bellenor.sdk.domain.model.fundraising

import com.bellenor.sdk.domain.model.EditedField
import kotlinx.datetime.LocalDate

/**
 * Builds an edit result in which each field is marked as edited when the new value differs from
 * the current one or when the field has already been changed.
 */
@Suppress("LongParameterList")
fun EditedCampaign.copy(
    type: CampaignType? = this.type,
    groupId: String = this.groupId,
    groupName: String = this.groupName,
    description: String = this.description,
    activity: String? = this.activity,
    startDate: LocalDate? = this.startDate,
    salesCountGoal: Int = this.salesCountGoal,
    salesPriceGoal: Long = this.salesPriceGoal,
    template: CampaignTemplate? = this.template,
    theme: CampaignTheme? = this.theme,
    promotion: Campaign.Promotion? = this.promotion,
    payoutAccount: CampaignPayoutAccount? = this.payoutAccount,
    prize: Campaign.Prize? = this.prize,
    participantIds: Set<String> = this.participantIds,
) = BaseEditableCampaign.EditResult(
    type =
        EditedField(
            value = type,
            edited = this.type != type || isChanged(EditedCampaign::type),
        ),
    groupId =
        EditedField(
            value = groupId,
            edited = this.groupId != groupId || isChanged(EditedCampaign::groupId),
        ),
    groupName =
        EditedField(
            value = groupName,
            edited = this.groupName != groupName || isChanged(EditedCampaign::groupName),
        ),
    description =
        EditedField(
            value = description,
            edited = this.description != description || isChanged(EditedCampaign::description),
        ),
    activity =
        EditedField(
            value = activity,
            edited = this.activity != activity || isChanged(EditedCampaign::activity),
        ),
    startDate =
        EditedField(
            value = startDate,
            edited = this.startDate != startDate || isChanged(EditedCampaign::startDate),
        ),
    salesCountGoal =
        EditedField(
            value = salesCountGoal,
            edited =
                this.salesCountGoal != salesCountGoal ||
                    isChanged(EditedCampaign::salesCountGoal),
        ),
    salesPriceGoal =
        EditedField(
            value = salesPriceGoal,
            edited =
                this.salesPriceGoal != salesPriceGoal ||
                    isChanged(EditedCampaign::salesPriceGoal),
        ),
    template =
        EditedField(
            value = template,
            edited = this.template != template || isChanged(EditedCampaign::template),
        ),
    theme =
        EditedField(
            value = theme,
            edited = this.theme != theme || isChanged(EditedCampaign::theme),
        ),
    promotion =
        EditedField(
            value = promotion,
            edited = this.promotion != promotion || isChanged(EditedCampaign::promotion),
        ),
    payoutAccount =
        EditedField(
            value = payoutAccount,
            edited = this.payoutAccount != payoutAccount || isChanged(EditedCampaign::payoutAccount),
        ),
    prize =
        EditedField(
            value = prize,
            edited = this.prize != prize || isChanged(EditedCampaign::prize),
        ),
    participantIds =
        EditedField(
            value = participantIds,
            edited =
                this.participantIds != participantIds ||
                    isChanged(EditedCampaign::participantIds),
        ),
)
