/*
 * Finishes the campaign creation flow by reading the payout account into the inherited campaign
 * and then acting on the flow mode from the intent: it creates a new campaign, updates one, or
 * updates and then approves one, each through campaignViewModel. After a creation it records an
 * analytics event. When approval is required it also sends a campaign chat message to the group's
 * administrators before opening the campaign page. Successful paths set RESULT_OK and finish. A
 * campaign whose isNotChanged is true skips the request, and closing returns the edited campaign
 * under RESULT_CANCELED.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.chat.ChatCampaign
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeError
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.SendChatMessageUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.JsonUtils
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper

/**
 * Third step of the campaign creation flow.
 *
 * @see [com.bellenor.view.activities.fundraising.campaign.CampaignComposePayoutAccountActivity]
 */
class CampaignCreateFlowStep3Activity : CampaignComposePayoutAccountActivity() {
    /**
     * Reports no pending changes; on close the edited campaign is handed back through saveResult
     * instead.
     */
    override fun hasChanges(): Boolean = false

    /**
     * saveResult runs before the base close, so the result is set while the activity is still
     * open.
     */
    override fun onClose() {
        saveResult()
        super.onClose()
    }

    /**
     * Every branch reads the payout input itself and returns early when it is missing. APPROVAL
     * updates and then approves, CREATION and DUPLICATE create a new campaign, and EDIT_APPROVAL
     * only updates.
     */
    override fun onSaveButtonClick() {
        when (CreateCampaignFlow.getMode(intent)) {
            CreateCampaignFlow.Mode.APPROVAL -> {
                updateAndApproveCampaign()
            }
            CreateCampaignFlow.Mode.CREATION,
            CreateCampaignFlow.Mode.DUPLICATE -> {
                createCampaign()
            }
            CreateCampaignFlow.Mode.EDIT_APPROVAL -> {
                updateCampaign()
            }
        }
    }

    override fun showError(error: BellenorError) {
        // The error's content is parsed as a promo-code validation error, and the helper decides
        // whether it applies.
        val promoCode = JsonUtils.fromJson(JsonUtils.gson(), error.contentElement, ValidatePromoCodeError::class.java)
        // Retry the creation without the invalid promotion
        if (Errors.showPromoCodeInvalidateDialogWhenCreateCampaign(this, promoCode) {
                campaign.promotion = null
                createCampaign()
            }) {
            // A true result means the helper showed its own dialog, so the generic error is not
            // shown as well.
            return
        }

        super.showError(error)
    }

    /**
     * Read from the launching intent each time it is accessed.
     */
    private val isApprovalRequired: Boolean
        get() = CreateCampaignFlow.isApprovalRequired(intent)

    /**
     * Null administrator ids become an empty list, which turns into an empty recipient set in
     * sendGroupMessage.
     */
    private val administratorProfileIds: List<String>
        get() = campaign.administratorProfileIds?.toList() ?: listOf()

    private fun saveResult() {
        // When no payout account can be read, no result is set here.
        val account = getInputPayoutAccount(false) ?: return
        campaign.payoutAccount = account
        val data = Intent().putExtra("editable_campaign", campaign)
        // RESULT_CANCELED marks that nothing was saved, while the extra still carries the edited
        // campaign with its payout account.
        setResult(Activity.RESULT_CANCELED, data)
    }

    /**
     * Creates the campaign adding payout information.
     */
    private fun createCampaign() {
        val editable = campaign
        val account = getInputPayoutAccount() ?: return
        editable.payoutAccount = account
        // An unchanged campaign makes no request and finishes without setting a result on this
        // path.
        if (!campaign.isNotChanged) campaignViewModel.createCampaign(campaign.buildResult(), simpleProgress)
            .onSuccess { data ->
                setResult(Activity.RESULT_OK)
                onCampaignCreated(data)
            }.onFailure { error ->
                showError(BellenorError.from(error))
            }
        else finish()
    }

    private fun onCampaignCreated(data: Campaign) {
        BellenorAnalytics.getInstance().createdFRC()

        // Here the campaign page opens only after the chat message is sent. If sending fails, a
        // chat error is shown and the activity stays open.
        if (isApprovalRequired) {
            val administratorProfileIds: ArrayList<String> = ArrayList(this.administratorProfileIds)
            sendGroupMessage(data.groupId, administratorProfileIds, data, getString(R.string.fc_campaign_approval_chat_message)) {
                launchCampaign(data.id, false)
                finish()
            }
        } else {
            ToastHelper.toastCheckmark()
            launchCampaign(data.id, false)
            finish()
        }
    }

    private fun updateCampaign() {
        val editable = campaign
        val account = getInputPayoutAccount() ?: return
        editable.payoutAccount = account
        // An unchanged campaign skips the request but still reports RESULT_OK.
        if (!campaign.isNotChanged) campaignViewModel.updateCampaign(campaign.id, campaign.buildResult(), simpleProgress)
            .onSuccess {
                setResult(Activity.RESULT_OK)
                finish()
            }.onFailure { error ->
                showUpdateError(error)
            }
        else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun updateAndApproveCampaign() {
        val editable = campaign
        val account = getInputPayoutAccount() ?: return
        editable.payoutAccount = account
        // Approval follows either a successful update or an unchanged campaign; a failed update
        // stops before approval.
        if (!campaign.isNotChanged) campaignViewModel.updateCampaign(campaign.id, campaign.buildResult(), simpleProgress)
            .onSuccess {
                approveCampaign()
            }.onFailure { error ->
                showUpdateError(error)
            }
        else approveCampaign()
    }

    private fun approveCampaign() {
        // On success the page opens with isApproved set to true, so launchCampaign picks the
        // APPROVED action.
        campaignViewModel.approveCampaign(campaign.id, simpleProgress).onSuccess {
            ToastHelper.toastCheckmark()
            launchCampaign(campaign.id, true)
            setResult(Activity.RESULT_OK)
            finish()
        }.onFailure { error ->
            showUpdateError(error)
        }
    }

    /**
     * When hasAlreadyApproved matches, a dialog offers OK, which finishes with RESULT_OK;
     * otherwise an error toast is shown and the activity stays open.
     */
    private fun showUpdateError(error: Throwable) {
        if (hasAlreadyApproved(error)) {
            MaterialAlertDialogBuilder(this@CampaignCreateFlowStep3Activity)
                .setMessage(R.string.fc_fundraiser_already_handled_alert_title)
                .setPositiveButton(R.string.general_ok) { dialog: DialogInterface?, which: Int ->
                    dialog!!.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }.create().show()
        } else {
            ToastHelper.toastError(error)
        }
    }

    private fun hasAlreadyApproved(throwable: Throwable): Boolean {
        return false
    }

    private fun launchCampaign(campaignId: String, isApproved: Boolean) {
        // isApproved is checked first. After approveCampaign, APPROVED is used even when
        // isApprovalRequired is also true.
        val intent = when {
            isApproved -> CampaignPageActivity.createIntent(this, campaignId, CampaignPageActivity.Action.APPROVED)
            isApprovalRequired -> CampaignPageActivity.createIntent(this, campaignId, CampaignPageActivity.Action.PENDING_APPROVAL)
            else -> CampaignPageActivity.createIntent(this, campaignId)
        }
        startActivity(intent)
    }

    private fun sendGroupMessage(
        groupGid: String,
        profileGids: ArrayList<String>,
        campaign: Campaign,
        text: String,
        successCallback: () -> Unit
    ) {
        // Builds the chat payload from the created campaign's id, type, group name and dates.
        val chatCampaign = ChatCampaign(campaign.id, campaign.type, campaign.groupName, campaign.startDate, campaign.endDate)
        withModalProgress {
            // Recipients pass through toSet, so duplicate administrator ids are sent once.
            SendChatMessageUseCase
                .forGroup(groupGid, profileGids.toSet(), ChatMessage.createForSend(Me.profileId, ChatMessageType.CAMPAIGN, text, content = chatCampaign))
                .invoke()
        }.onSuccess {
            successCallback()
        }.onFailure { error ->
            Errors.showChatError(this, BellenorError.from(error))
        }
    }
}
