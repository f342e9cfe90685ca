/*
 * Configures the campaign editor through Intent extras and builds the starting request for a
 * duplicated campaign. A flow mode extra selects creation, duplication, approval or editing
 * pending approval, and the is* checks all derive from getMode. setCloneFrom places the source
 * Campaign in the large-data holder and switches the mode to DUPLICATE. The receiving side reads
 * it with getCloneFrom and can turn it into a fresh editable request with getCleanRequestForClone.
 */
package com.bellenor.view.activities.flows

import android.content.Intent
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.navigation.LargeDataHolder
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.sdk.ui.navigation.putLargeData

/**
 * Campaign creation flow logic for Android UI layer.
 */
object CreateCampaignFlow {
    private const val EXTRA_CLONE_FROM = "clone_from"
    private const val EXTRA_COUNTRY_CODE = "country_code"
    private const val EXTRA_CAMPAIGN_TEMPLATE = "campaign_template"
    private const val EXTRA_MODE = "flow_mode"
    private const val EXTRA_APPROVAL_REQUIRED = "has_frc_permission"
    private const val EXTRA_GROUP_GID = "group_gid"

    /**
     * Unlike the clone flows, clone_from here holds a whole Campaign in the large-data holder, not
     * a gid string.
     */
    fun getCloneFrom(holder: LargeDataHolder): Campaign? = holder.getLargeData(EXTRA_CLONE_FROM) as Campaign?

    @JvmStatic
    fun getMode(intent: Intent): Mode = intent.getStringExtra(EXTRA_MODE)?.let { runCatching { Mode.valueOf(it) }.getOrNull() } ?: Mode.CREATION

    fun getCampaignTemplate(intent: Intent): CampaignTemplate? = intent.getParcelableExtra(EXTRA_CAMPAIGN_TEMPLATE)

    fun getCountryCode(intent: Intent): String? = intent.getStringExtra(EXTRA_COUNTRY_CODE)

    /**
     * An absent or unrecognised mode counts as CREATION, so isCreating is true on a bare intent.
     */
    @JvmStatic
    fun isApproving(intent: Intent): Boolean = getMode(intent) === Mode.APPROVAL

    @JvmStatic
    fun isCreating(intent: Intent): Boolean = getMode(intent) === Mode.CREATION

    @JvmStatic
    fun isEditPendingApproval(intent: Intent): Boolean = getMode(intent) === Mode.EDIT_APPROVAL

    @JvmStatic
    fun isApprovalRequired(intent: Intent): Boolean = intent.getBooleanExtra(EXTRA_APPROVAL_REQUIRED, false)

    @JvmStatic
    fun setCloneFrom(intent: Intent, campaign: Campaign?): Intent {
        // The campaign is stored even when null, and the mode becomes DUPLICATE either way.
        intent.putLargeData(EXTRA_CLONE_FROM, campaign)
        setMode(intent, Mode.DUPLICATE)
        return intent
    }

    @JvmStatic
    fun setCountryCode(intent: Intent, countryCode: String?): Intent {
        intent.putExtra(EXTRA_COUNTRY_CODE, countryCode)
        return intent
    }

    @JvmStatic
    fun setCampaignTemplate(intent: Intent, campaignTemplate: CampaignTemplate?): Intent {
        intent.putExtra(EXTRA_CAMPAIGN_TEMPLATE, campaignTemplate)
        return intent
    }

    @JvmStatic
    fun getGroupGid(intent: Intent): String? = intent.getStringExtra(EXTRA_GROUP_GID)

    @JvmStatic
    fun setGroupGid(intent: Intent, groupGid: String?): Intent {
        intent.putExtra(EXTRA_GROUP_GID, groupGid)
        return intent
    }

    @JvmStatic
    fun setMode(intent: Intent, mode: Mode): Intent = intent.putEnum(EXTRA_MODE, mode)

    @JvmStatic
    fun setApprovalRequired(intent: Intent, approvalRequired: Boolean): Intent {
        intent.putExtra(EXTRA_APPROVAL_REQUIRED, approvalRequired)
        return intent
    }

    @JvmStatic
    fun getCleanRequestForClone(campaign: Campaign, template: CampaignTemplate?, groupGid: String?): EditableCampaign? {
        // With a template, the start is kept only when minStartDate ≤ start ≤ maxStartDate, both
        // bounds inclusive, and is dropped otherwise. Without a template it is always kept.
        // endDate is copied unchanged even when the start is dropped.
        val srcStart = campaign.startDate
        val srcEnd = campaign.endDate
        // The start date is dropped when it falls outside the template's allowed range
        val badDates = template != null &&
            (srcStart < template.minStartDate || srcStart > template.maxStartDate)
        // Builds a new request instead of editing the source. The status is reset to UPCOMING, an
        // explicit groupGid overrides the source group, and the payout account is copied only when
        // Me.test accepts the campaign's creatorId. The result is never null despite the nullable
        // return type.
        return EditableCampaign().apply {
            this.groupId = groupGid ?: campaign.groupId
            this.template = template
            this.status = CampaignStatus.UPCOMING
            this.payoutAccount = if (Me.test(campaign.creatorId)) campaign.payoutAccount else null
            this.startDate = if (badDates) null else srcStart
            this.endDate = srcEnd
            this.groupName = campaign.groupName
            this.description = campaign.description
            this.theme = campaign.theme
            this.salesPriceGoal = campaign.salesPriceGoal
            this.salesCountGoal = campaign.salesCountGoal
            this.countryCode = campaign.countryCode
            // An empty activity becomes null rather than an empty value.
            this.activity = campaign.activity.ifEmpty { null }
        }
    }

    enum class Mode {
        CREATION, DUPLICATE, APPROVAL, EDIT_APPROVAL
    }

    const val RESULT_TIP_CONTACT_PERSON: Int = 1
}
