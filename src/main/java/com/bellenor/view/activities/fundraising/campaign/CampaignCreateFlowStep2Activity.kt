/*
 * Step 2 of a campaign flow whose mode (create, duplicate, approve, edit-approval) is read from
 * the launching intent. The floating button hands the inherited `campaign` draft on to step 3, and
 * the save button validates a business tax ID and then creates, updates or approves the campaign.
 * Each path mutates `campaign` in place before `buildResult()` sends it to `campaignViewModel`,
 * and results flow back to the caller through `setResult`. A newly created campaign that needs
 * approval first triggers a group chat message to its administrators, and only then is its page
 * opened.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Intent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.chat.ChatCampaign
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignPayoutAccount
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeError
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.SendChatMessageUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.JsonUtils
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper

abstract class CampaignCreateFlowStep2Activity : CampaignComposeSalesPageActivity() {

    /**
     * Always reports no unsaved changes; the edited draft is handed back through saveResult when
     * the screen closes instead.
     */
    override fun hasChanges(): Boolean {
        return false
    }

    override fun onClose() {
        // Runs before super.onClose so that the cancel result carrying the current draft is
        // already set when the activity finishes.
        saveResult()
        super.onClose()
    }

    override fun onExtendedFabClick() {
        if (validateInput()) {
            // Copying the incoming intent keeps the flow mode and approval flag, which
            // CreateCampaignFlow reads from the intent, available to step 3; only the draft extra
            // is replaced with the current edits.
            val intent = Intent(intent)
            intent.setClass(this, CampaignCreateFlowStep3Activity::class.java)
            intent.putExtra("editable_campaign", campaign)
            ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_NEXT)
        }
    }

    /**
     * Called when the user clicks the toolbar save button. Validates the business tax ID and then
     * creates, approves or updates the campaign depending on the flow mode.
     */
    fun onSaveButtonClick(taxId: String?) {
        // A null tax ID skips the check, but any non-null value whose length is not exactly 9 is
        // rejected, including an empty string. For example, "12345678" shows the dialog and
        // nothing is saved.
        if (taxId != null && taxId.length != 9) {
            MaterialAlertDialogBuilder(this).setTitle(R.string.invalid_business_tax_id_title).setMessage(R.string.invalid_business_tax_id_description)
                .setPositiveButton(R.string.general_close, null).show()
            return
        }

        // CREATION and DUPLICATE both produce a new campaign; only the two approval modes touch an
        // existing campaign id.
        when (CreateCampaignFlow.getMode(intent)) {
            CreateCampaignFlow.Mode.CREATION, CreateCampaignFlow.Mode.DUPLICATE ->
                createCampaign(taxId)
            CreateCampaignFlow.Mode.APPROVAL ->
                updateAndApproveCampaign(taxId)
            CreateCampaignFlow.Mode.EDIT_APPROVAL ->
                updateCampaign(taxId)
        }
    }

    private fun hasAlreadyApproved(throwable: Throwable): Boolean {
        return false
    }

    /**
     * Admin launches open the page as approved; otherwise the page opens as pending approval only
     * when the flow requires approval.
     */
    private fun launchCampaign(campaignGid: String, isAdmin: Boolean) {
        val intent = if (isAdmin) {
            CampaignPageActivity.createIntent(this, campaignGid, CampaignPageActivity.Action.APPROVED)
        } else {
            if (isApprovalRequired()) {
                CampaignPageActivity.createIntent(this, campaignGid, CampaignPageActivity.Action.PENDING_APPROVAL)
            } else {
                CampaignPageActivity.createIntent(this, campaignGid)
            }
        }
        startActivity(intent)
    }

    fun onDeclineClicked() {
        // Only callback index 0 runs declineCampaign; the dialog is dismissed for every choice.
        OptionDialog.Builder(this)
            .title(R.string.fc_fundraiser_decline_alert_title)
            .message(R.string.fc_fundraiser_decline_alert_message)
            .riskyOption(R.string.fc_fundraiser_decline_alert_confirm_action)
            .secondaryOption(R.string.general_action_cancel)
            .callback { dialog, which ->
                if (which == 0) {
                    declineCampaign()
                }
                dialog.dismiss()
            }
            .show()
    }

    private fun saveResult() {
        val data = Intent()
        data.putExtra("editable_campaign", campaign)
        // RESULT_CANCELED still carries the draft, so the previous step can keep the edits made
        // here.
        setResult(RESULT_CANCELED, data)
    }

    private fun approveCampaign() {
        // On success the campaign page is opened in admin mode before this step finishes with
        // RESULT_OK; failures go through showUpdateError.
        campaignViewModel.approveCampaign(
                campaign.id,
                simpleProgress
            )
            .onSuccess {
                ToastHelper.toastCheckmark()
                launchCampaign(campaign.id, true)
                setResult(RESULT_OK)
                finish()
            }
            .onFailure { throwable ->
                showUpdateError(throwable)
            }
    }

    private fun declineCampaign() {
        // Unlike approval, a failed decline is always shown as a plain error toast.
        campaignViewModel
            .declineCampaign(
                campaign.id,
                simpleProgress
            )
            .onSuccess {
                setResult(RESULT_OK)
                finish()
            }
            .onFailure { throwable ->
                ToastHelper.toastError(throwable)
            }
    }

    private fun getAdministratorProfileIds(): List<String> {
        // A null id collection becomes an empty list, so the chat message is then addressed to no
        // extra profiles.
        return campaign.administratorProfileIds?.toList() ?: listOf()
    }

    private fun onCampaignCreated(campaign: Campaign) {
        // The analytics event is recorded before the chat message is sent. When approval is
        // required, launch and finish run only inside the send's success callback, so a failed
        // send leaves this screen open and shows no checkmark toast.
        BellenorAnalytics.getInstance().createdFRC()
        // If approval is required, notify the administrators with a group chat message first
        if (isApprovalRequired()) {
            sendGroupMessage(
                campaign.groupId,
                ArrayList(getAdministratorProfileIds()),
                campaign,
                getString(R.string.fc_campaign_approval_chat_message),
                {
                    launchCampaign(campaign.id, false)
                    finish()
                }
            )
        } else {
            ToastHelper.toastCheckmark()
            launchCampaign(campaign.id, false)
            finish()
        }
    }

    private fun createCampaign(businessTaxId: String?) {
        // A payout account is attached only for a non-empty tax ID; otherwise any existing payout
        // account on the draft is left as it is.
        if (!businessTaxId.isNullOrEmpty()) {
            val campaign = campaign
            campaign.payoutAccount = CampaignPayoutAccount(
                isBusiness = true,
                businessTaxId = businessTaxId
            )
        }
        if (campaign.isNotChanged) {
            // An unchanged draft finishes without calling setResult here.
            finish()
        } else {
            campaignViewModel.createCampaign(
                campaign.buildResult(),
                simpleProgress
            )
                .onSuccess { campaign ->
                    setResult(RESULT_OK)
                    onCampaignCreated(campaign)
                }
                .onFailure { throwable ->
                    showError(throwable, businessTaxId)
                }
        }
    }

    private fun showError(
        throwable: Throwable,
        businessTaxId: String?
    ) {
        // API failures and wrapped engine errors are both mapped to ValidatePromoCodeError; any
        // other throwable yields null, which the dialog helper receives as is.
        val errorDetail = when (throwable) {
            is ApiFailureException -> {
                val error = throwable.error
                ValidatePromoCodeError(
                    error.errorKey,
                    error.message,
                    error.errorCode,
                    error.usages
                )
            }
            is BellenorException -> {
                val contentElement = throwable.bellenorError.contentElement
                JsonUtils.fromJson(
                    JsonUtils.gson(),
                    contentElement,
                    ValidatePromoCodeError::class.java
                )
            }
            else -> null
        }
        // When the helper handles the error, its callback drops the promotion and retries creation
        // with the same tax ID; otherwise a generic error toast is shown.
        val handled = Errors.showPromoCodeInvalidateDialogWhenCreateCampaign(
            this,
            errorDetail
        ) {
            campaign.promotion = null
            createCampaign(businessTaxId)
        }
        if (!handled) {
            ToastHelper.toastError(throwable)
        }
    }

    private fun updateCampaign(businessTaxId: String?) {
        // Update the tax ID value if necessary
        val campaign = campaign
        val payoutAccount = campaign.payoutAccount
        // A null payout account stays null, so the tax ID is not applied. Otherwise "123456789"
        // gives isBusiness true, while null or "" gives isBusiness false with an empty tax ID.
        campaign.payoutAccount = payoutAccount?.copy(
            isBusiness = !businessTaxId.isNullOrEmpty(),
            businessTaxId = businessTaxId ?: ""
        )
        val isNotChanged = campaign.isNotChanged
        if (isNotChanged) {
            // Unlike createCampaign, an unchanged draft here still returns RESULT_OK.
            setResult(RESULT_OK)
            finish()
        } else {
            campaignViewModel.updateCampaign(
                campaign.id,
                campaign.buildResult(),
                simpleProgress
            )
                .onSuccess {
                    setResult(RESULT_OK)
                    finish()
                }
                .onFailure { throwable ->
                    showUpdateError(throwable)
                }
        }
    }

    private fun updateAndApproveCampaign(businessTaxId: String?) {
        // Update the tax ID value if necessary
        val campaign = campaign
        val payoutAccount = campaign.payoutAccount
        campaign.payoutAccount = payoutAccount?.copy(
            isBusiness = !businessTaxId.isNullOrEmpty(),
            businessTaxId = businessTaxId ?: ""
        )
        // Approval runs directly when nothing changed; otherwise it runs only after the update
        // succeeds, so a failed update never approves.
        if (campaign.isNotChanged) {
            approveCampaign()
        } else {
            campaignViewModel
                .updateCampaign(
                    campaign.id,
                    campaign.buildResult(),
                    simpleProgress
                )
                .onSuccess { approveCampaign() }
                .onFailure { throwable ->
                    showUpdateError(throwable)
                }
        }
    }

    private fun showUpdateError(throwable: Throwable) {
        // hasAlreadyApproved returns false for every throwable, so this currently always takes the
        // toast branch.
        if (hasAlreadyApproved(throwable)) {
            MaterialAlertDialogBuilder(this).setMessage(R.string.fc_fundraiser_already_handled_alert_title)
                .setPositiveButton(R.string.general_ok) { dialog, _ ->
                    dialog.dismiss()
                    setResult(RESULT_OK)
                    finish()
                }
                .create().show()
        } else {
            ToastHelper.toastError(throwable)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NEXT) {
            when (resultCode) {
                RESULT_OK -> {
                    // result from Step 3
                    setResult(RESULT_OK, data)
                    finish()
                }
                RESULT_CANCELED -> {
                    // Back from Step 3
                    val editCampaign = data?.getParcelableExtra<EditableCampaign>("editable_campaign")
                    if (editCampaign != null) {
                        campaign.payoutAccount = editCampaign.payoutAccount
                    }
                }
            }
        }
    }

    fun isApprovalRequired(): Boolean {
        return CreateCampaignFlow.isApprovalRequired(intent)
    }

    private fun sendGroupMessage(
        groupGid: String,
        profileGids: ArrayList<String>,
        campaign: Campaign,
        text: String,
        successCallback: () -> Unit
    ) {
        // Packs the campaign fields the chat message carries as its content.
        val chatCampaign = ChatCampaign(
            campaign.id,
            campaign.type,
            campaign.groupName,
            campaign.startDate,
            campaign.endDate
        )
        withModalProgress {
            return@withModalProgress SendChatMessageUseCase.forGroup(
                groupGid,
                profileGids.toSet(),
                ChatMessage.createForSend(
                    Me.profileId,
                    ChatMessageType.CAMPAIGN,
                    text,
                    content = chatCampaign
                )
            )
                .invoke()
        }.onSuccess {
            // Launch and finish happen only here; a failure shows a chat error dialog and leaves
            // the screen open.
            successCallback()
        }.onFailure { throwable ->
            Errors.showChatError(
                this,
                BellenorError.from(throwable)
            )
        }
    }

    companion object {
        /**
         * Used only to recognise step 3's result in onActivityResult.
         */
        private const val REQUEST_NEXT = 3001
    }
}
