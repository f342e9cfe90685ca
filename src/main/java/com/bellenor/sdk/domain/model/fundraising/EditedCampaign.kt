/*
 * Defines, as a sealed interface, the campaign fields an edit request carries; nullable members
 * allow unset choices, while the text fields, participant set and goals always hold a value.
 */
package com.bellenor.sdk.domain.model.fundraising

import com.bellenor.sdk.domain.model.EditedRequest
import kotlinx.datetime.LocalDate

sealed interface EditedCampaign : EditedRequest {

    val groupId: String
    val groupName: String
    val type: CampaignType?
    val theme: CampaignTheme?
    val description: String
    val activity: String?
    val participantIds: Set<String>
    /**
     * A kotlinx.datetime LocalDate is a calendar date with no time of day or time zone.
     */
    val startDate: LocalDate?
    val prize: Campaign.Prize?
    val promotion: Campaign.Promotion?
    val salesCountGoal: Int
    val salesPriceGoal: Long
    val payoutAccount: CampaignPayoutAccount?
    val template: CampaignTemplate?
}
