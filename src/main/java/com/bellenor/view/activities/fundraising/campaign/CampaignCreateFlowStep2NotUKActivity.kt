/*
 * Runs the second step of campaign creation on a sales-page layout, adding a choice between
 * group/team and organisation organisers when no bank account is required. The `contentView`
 * getter inflates and stores the binding, so it must run before any editor getter or `onCreated`
 * touches `binding`. When a bank account is required, the organiser section is hidden and the
 * floating button defers to the superclass. Otherwise saving goes through `saveCampaign`, reached
 * from the floating button or, for approvers, from the inline save button.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignComposeSalesPageBinding
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.NestedScrollWebView

/**
 * Second step of the campaign creation flow for campaigns outside the UK.
 */
class CampaignCreateFlowStep2NotUKActivity : CampaignCreateFlowStep2Activity() {

    /**
     * Assigned only inside the `contentView` getter; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: ActivityCampaignComposeSalesPageBinding

    override val contentView: View
        get() {
            // Each read inflates a fresh layout and replaces `binding`, so views fetched from an
            // earlier read would stop matching.
            binding = ActivityCampaignComposeSalesPageBinding.inflate(layoutInflater)
            return binding.root
        }

    override val descriptionEditor: TextInputEditText
        get() = binding.descriptionEditor

    override val groupNameEditor: TextInputEditText
        get() = binding.groupNameEditor

    override val webView: NestedScrollWebView
        get() = binding.webView

    /**
     * Bank account required gives the "next" button. A campaign needing approval in creation or
     * duplicate mode gives a save button relabelled "send for approval". Every other case gives a
     * plain save button.
     */
    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        val mode = CreateCampaignFlow.getMode(intent)
        return when {
            isBankAccountRequired -> inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)
            (campaign != null) && isApprovalRequired() && (mode == CreateCampaignFlow.Mode.CREATION || mode == CreateCampaignFlow.Mode.DUPLICATE) -> {
                inflateExtendedFab(R.id.content_root_view, R.layout.efab_save).also {
                    it.setText(R.string.fc_action_send_for_approval)
                }
            }
            else -> inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val requireBankAccount = isBankAccountRequired

        // Approvers without a bank-account requirement get inline save and decline buttons instead
        // of the extended floating button.
        if (!requireBankAccount && CreateCampaignFlow.isApproving(intent)) {
            binding.approvalButtons.visibility = View.VISIBLE
            binding.buttonSave.setOnClickListener(this::onSaveClick)
            binding.buttonDecline.setOnClickListener(this::onDeclineClick)
        } else {
            setHasExtendedFab()
            binding.approvalButtons.visibility = View.GONE
        }
        binding.organiser.visibility = if (requireBankAccount) View.GONE else View.VISIBLE

        if (!requireBankAccount) {
            binding.groupTeam.setOnClickListener(this::onGroupTeamClick)
            binding.organisation.setOnClickListener(this::onOrganisationClick)

            TextHelper.setHighlightText(
                binding.organisationNote, R.string.fc_payout_account_organisation_note, this::onHelpArticleClick
            )
            TextHelper.setHighlightText(
                findViewById(R.id.campaign_terms_text), R.string.fc_terms, this::onTermsOfUseClick
            )

            // The tax ID is prefilled only when it is non-empty, so a blank stored value leaves
            // the field untouched.
            if ((campaign.payoutAccount != null)
                && (campaign.payoutAccount?.businessTaxId?.isNotEmpty() == true)
            ) {
                binding.bankAccountTaxIdEditor.setText(campaign.payoutAccount?.businessTaxId)
            }

            // Restores the organiser choice from the payout account, where a null `isBusiness`
            // counts as group. It then refreshes the floating button so its enabled state matches
            // the restored selection.
            if (campaign.payoutAccount != null) {
                setBusiness(campaign.payoutAccount?.isBusiness ?: false)
                invalidateExtendedFab()
            }
        }
    }

    private fun onGroupTeamClick(view: View?) {
        onOrganiserClick(false)
    }

    private fun onOrganisationClick(view: View?) {
        onOrganiserClick(true)
    }

    /**
     * Keyboard is hidden before the radios change, and the floating button is invalidated so
     * `onPrepareExtendedFab` re-checks the selection.
     */
    private fun onOrganiserClick(business: Boolean) {
        UiHelper.hideKeyboard(this)
        setBusiness(business)
        invalidateExtendedFab()
    }

    override fun onExtendedFabClick() {
        if (isBankAccountRequired) {
            super.onExtendedFabClick()
        } else {
            saveCampaign()
        }
    }

    private fun onDeclineClick(view: View?) {
        onDeclineClicked()
    }

    private fun onSaveClick(view: View?) {
        saveCampaign()
    }

    private fun onTermsOfUseClick(span: Int) {
        onShowTermsOfUse()
    }

    private fun onHelpArticleClick(span: Int) {
        HelpCenter.openArticleInBrowser(this, "fvywzjvsa8")
    }

    /**
     * The terms link comes from the template for the checked organiser. A null template or an
     * empty link falls back to a fixed page. With neither radio checked, `business` is false, so
     * the group page opens.
     */
    private fun onShowTermsOfUse() {
        val template = campaign.template
        val business = binding.organisationRadio.isChecked
        val group = binding.groupTeamRadio.isChecked
        var url: String? = ""
        if (template != null) {
            if (business) {
                url = template.orgTermsLink
            } else if (group) {
                url = template.groupTermsLink
            }
        }
        IntentHelper.openInBrowser(
            this, if (TextUtils.isEmpty(url)) {
                if (business) {
                    "https://www.app.example/no/fundraising-terms-organisation/"
                } else {
                    "https://www.app.example/no/fundraising-terms-group/"
                }
            } else {
                url
            }
        )
    }

    /**
     * Does nothing if no organiser is selected. For organisations, a blank tax ID stops the save
     * and shows an error; otherwise the trimmed ID is passed on.
     */
    private fun saveCampaign() {
        if (binding.groupTeamRadio.isChecked) {
            onSaveButtonClick(null)
        } else if (binding.organisationRadio.isChecked) {
            if (!testEmpty(binding.bankAccountTaxIdEditor)) {
                onSaveButtonClick(binding.bankAccountTaxIdEditor.text.toString().trim())
            }
        }
    }

    /**
     * Example: valid input with no radio checked gives a disabled button unless a bank account is
     * required, in which case the selection is ignored.
     */
    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        var enabled = validateInput()
        val selected = binding.organisationRadio.isChecked || binding.groupTeamRadio.isChecked
        var requireBankAccount = isBankAccountRequired
        if (!requireBankAccount) {
            enabled = enabled and selected
        }
        fab.isEnabled = enabled
    }

    /**
     * The two radios are kept mutually exclusive here. The note shows only for business `PRODUCT`
     * campaigns.
     */
    private fun setBusiness(business: Boolean) {
        binding.organisationRadio.isChecked = business
        binding.groupTeamRadio.isChecked = !business

        // Note
        binding.organisationNote.visibility = if (business && (campaign.type == CampaignType.PRODUCT)) View.VISIBLE else View.GONE

        // Tax number
        binding.bankAccountTaxId.visibility = if (business) View.VISIBLE else View.GONE
    }

    /**
     * Returns true when the text is blank after trimming, e.g. "   ", after setting the
     * required-field error and moving focus to the field.
     */
    private fun testEmpty(editText: EditText): Boolean {
        if (TextUtils.isEmpty(editText.text.toString().trim())) {
            UiHelper.setTextInputLayoutError(editText, getString(R.string.error_field_required))
            editText.requestFocus()
            return true
        }
        return false
    }
}
