/*
 * Lets the user enter or review a fundraising campaign's payout account, using the
 * EditableCampaign passed in the intent. onCreate fills the editors from any existing payout
 * account and lays out one of two forms: a UK form when countryCode is "GBR", or a form with a
 * group/organisation choice otherwise. A shared text watcher and the terms switch keep the save
 * button's enabled state current. Subclasses implement onSaveButtonClick and are expected to call
 * getInputPayoutAccount, which validates the editors and builds a CampaignPayoutAccount. In
 * approving mode, admin profile ids from frcPermissionViewModel decide whether the decline button
 * is shown.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.Self
import com.bellenor.sdk.domain.model.fundraising.CampaignPayoutAccount
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignComposePayoutAccountBinding
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.BankAccountNumberValidator
import com.bellenor.utils.StringUtils
import com.bellenor.view.activities.AbstractComposeActivity
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.vm.fundraising.campaign.AdminWithFrcPermissionViewModel

import kotlinx.coroutines.launch

/**
 * Subclasses must implement onSaveButtonClick and may override onCreated and showError. binding
 * and campaign are lateinit, so they can only be used after onCreate has set them, and campaign is
 * never set when onCreate finishes early.
 */
abstract class CampaignComposePayoutAccountActivity : AbstractComposeActivity() {
    private val frcPermissionViewModel: AdminWithFrcPermissionViewModel by viewModels()

    val campaignViewModel: CampaignViewModel by viewModels()
    /**
     * Gets every id set that arrives while approving; ids are only ever added, never removed.
     */
    private val hasFrcPermissionAdminProfileIds = hashSetOf<String>()

    lateinit var binding: ActivityCampaignComposePayoutAccountBinding
    /**
     * Captured from the incoming payout account. getInputPayoutAccount compares the typed account
     * number with originalBankAccountNumber to decide whether to keep this id or send an empty
     * one.
     */
    private var payoutAccountId: String? = null
    private var originalBankAccountNumber: String? = null
    lateinit var campaign: EditableCampaign

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignComposePayoutAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        val campaign = intent.getParcelableExtra<EditableCampaign>(EXTRA_EDITABLE_CAMPAIGN)
        // A missing extra, or a campaign without a type, closes the screen before the lateinit
        // campaign is assigned, so nothing below runs.
        if (campaign?.type == null) {
            finish()
            return
        }

        this.campaign = campaign
        val template = campaign.template
        val title = template?.title
        if (!title.isNullOrEmpty()) {
            setTitle(title)
        }
        setSubtitle(R.string.fc_payout_account)

        // For a new UK campaign this starts disabled, because shouldSaveButtonEnabled then reads
        // the still-unchecked terms switch.
        binding.buttonSave.isEnabled = shouldSaveButtonEnabled()
        binding.buttonSave.setOnClickListener { onSaveClicked(it) }

        // This label can be replaced later: onAdminProfileIdsLoaded sets the save-and-approve text
        // once ids arrive in approving mode.
        if (CreateCampaignFlow.isApprovalRequired(intent)) {
            binding.buttonSave.text = if (CreateCampaignFlow.isCreating(intent))
                getString(R.string.fc_action_send_for_approval)
            else
                getString(R.string.general_action_save)
        }

        // The editors are prefilled before the text watcher is attached further down, so these
        // setText calls do not mark the screen as changed.
        campaign.payoutAccount?.let { payoutAccount ->
            payoutAccountId = payoutAccount.id
            originalBankAccountNumber = payoutAccount.bankAccountNumber

            binding.reportingEmailEditor.setText(payoutAccount.accountantEmail)
            binding.bankAccountNumberEditor.setText(payoutAccount.bankAccountNumber)
            binding.bankAccountTaxIdEditor.setText(payoutAccount.businessTaxId)
            binding.bankAccountPayeeNameEditor.setText(payoutAccount.payeeName)
            binding.bankAccountSortCodeEditor.setText(payoutAccount.sortCode)
        }


        // isEditing is true only when the campaign has a non-empty id and its status is not
        // PENDING_APPROVAL.
        val isEditing = isEditing
        // The UK form has no organiser choice: it is always treated as group/team, and it shows
        // payee name and sort code, limits the account number to 8 characters and hides the
        // general terms text.
        if (isUK) {
            binding.organiser.visibility = View.GONE
            binding.detail.visibility = View.VISIBLE
            setBusiness(false)
            binding.bankAccountPayeeName.visibility = View.VISIBLE
            binding.bankAccountSortCode.visibility = View.VISIBLE
            binding.bankAccountNumberEditor.filters = arrayOf(InputFilter.LengthFilter(8))
            binding.bankAccountNumber.placeholderText = null

            if (template != null && template.type == CampaignType.SUPER_DRAW) {
                binding.bankAccountNote.setText(R.string.fc_payout_account_superdraw_payout_description)
                binding.payoutDocumentationNote.setText(R.string.fc_payout_account_superdraw_reporting_description)
            } else {
                binding.bankAccountNote.setText(R.string.fc_payout_account_payout_description_uk)
                binding.payoutDocumentationNote.setText(R.string.fc_payout_account_reporting_description)
            }

            binding.campaignTermsText.visibility = View.GONE


            // The terms switch is shown only for new UK campaigns. Toggling it sets the save
            // button's enabled state directly to the switch value.
            if (!isEditing) {
                binding.ukTerms.visibility = View.VISIBLE
                val superDraw = campaign.type!!.isSuperDraw
                TextHelper.setHighlightText(findViewById<TextView>(R.id.uk_terms_text), if (superDraw) R.string.fc_terms_superdraw else R.string.fc_terms_uk) {
                    onUkTermsLinkClicked(
                        it
                    )
                }
                binding.ukTermsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    onTermsSwitchChanged(
                        buttonView,
                        isChecked
                    )
                }
            }
        } else {

            // On the non-UK form both help and terms links open from highlighted text, and the
            // user chooses between the group/team and organisation radios.
            TextHelper.setHighlightText(binding.organisationNote, R.string.fc_payout_account_organisation_note) {
                onHelpLinkClicked(
                    it
                )
            }
            TextHelper.setHighlightText(findViewById<TextView>(R.id.campaign_terms_text), R.string.fc_terms) { onTermsLinkClicked(it) }
            // Without an existing payout account the detail section stays hidden until
            // showDetailView reveals it after the user picks an organiser type.
            if (campaign.payoutAccount != null) {
                binding.detail.visibility = View.VISIBLE
                setBusiness(campaign.payoutAccount?.isBusiness ?: false)
            } else {
                binding.detail.visibility = View.GONE
            }

            // While editing, the organiser type is locked: the radios are disabled and no click
            // listeners are attached.
            if (isEditing) {
                binding.groupTeamRadio.isEnabled = false
                binding.organisationRadio.isEnabled = false
                binding.campaignTermsText.visibility = View.GONE
            } else {
                binding.groupTeam.setOnClickListener { onGroupOrganiserSelected(it) }
                binding.organisation.setOnClickListener { onOrganisationSelected(it) }
            }

        }

        // An edit in any of the five editors marks the screen as changed and recomputes the save
        // state. For a new UK campaign typing therefore cannot enable saving while the terms
        // switch is off.
        val textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                setHasChanges(true)
                binding.buttonSave.isEnabled = shouldSaveButtonEnabled()
            }
        }
        binding.bankAccountPayeeNameEditor.addTextChangedListener(textWatcher)
        binding.bankAccountSortCodeEditor.addTextChangedListener(textWatcher)
        binding.bankAccountTaxIdEditor.addTextChangedListener(textWatcher)
        binding.bankAccountNumberEditor.addTextChangedListener(textWatcher)
        binding.reportingEmailEditor.addTextChangedListener(textWatcher)

        // Remove masked data on focus
        binding.bankAccountNumberEditor.onFocusChangeListener = BankAccountFocusChangeListener(binding.bankAccountSortCodeEditor)
        // The listeners come in a pair, so focusing either the account number or the sort code
        // also clears the other field if it holds masked text.
        binding.bankAccountSortCodeEditor.onFocusChangeListener = BankAccountFocusChangeListener(binding.bankAccountNumberEditor)

        // Only in approving mode is the decline button wired up and the admin id flow collected,
        // for as long as lifecycleScope is active.
        if (isApproving) {
            binding.buttonDecline.setOnClickListener { onDeclineClicked(it) }
            lifecycleScope.launch {
                frcPermissionViewModel.getFlow(campaign.groupId).collect {
                    onAdminProfileIdsLoaded(it)
                }
            }
        }
        onCreated(savedInstanceState)
    }

    open fun onCreated(instance: Bundle?) {

    }

    /**
     * Each emission recomputes decline visibility, which is shown only when the set contains
     * Self.profileGid, and switches the save label to save-and-approve.
     */
    private fun onAdminProfileIdsLoaded(ids: Set<String>) {
        hasFrcPermissionAdminProfileIds.addAll(ids)
        binding.buttonDecline.visibility = if (ids.contains(Self.profileGid)) View.VISIBLE else View.GONE
        binding.buttonSave.text = getString(R.string.fc_action_save_and_approve)
    }

    private fun onSaveClicked(view: View) {
        onSaveButtonClick()
    }

    private fun onUkTermsLinkClicked(index: Int) {
        onShowTermsOfUseUk()
    }


    private fun onTermsSwitchChanged(button: CompoundButton, checked: Boolean) {
        binding.buttonSave.isEnabled = checked
    }

    abstract fun onSaveButtonClick()

    private fun onHelpLinkClicked(index: Int) {
        HelpCenter.openArticleInBrowser(this, "fvywzjvsa8")
    }

    private fun onTermsLinkClicked(index: Int) {
        onShowTermsOfUse()
    }

    private fun clearEditorsError() {
        UiHelper.setTextInputLayoutError(binding.bankAccountNumberEditor, null)
        UiHelper.setTextInputLayoutError(binding.bankAccountTaxIdEditor, null)
        UiHelper.setTextInputLayoutError(binding.bankAccountPayeeNameEditor, null)
        UiHelper.setTextInputLayoutError(binding.bankAccountSortCodeEditor, null)
        UiHelper.setTextInputLayoutError(binding.reportingEmailEditor, null)
    }

    private fun onGroupOrganiserSelected(view: View) {
        onOrganiserClick(false)
    }

    private fun onOrganisationSelected(view: View) {
        onOrganiserClick(true)
    }

    private fun onDeclineClicked(view: View) {
        onDeclineButtonClick()
    }


    /**
     * Only the choice reported as index 0 declines the campaign; the dialog is dismissed whatever
     * the choice.
     */
    private fun onDeclineButtonClick() {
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

    /**
     * On success the result is RESULT_OK and the activity finishes. On failure a toast shows the
     * error and the screen stays open.
     */
    private fun declineCampaign() {
        campaignViewModel.declineCampaign(campaign.id, simpleProgress)
            .onSuccess(::onDeclineSucceeded)
            .onFailure(::onDeclineFailed)
    }


    private fun onDeclineSucceeded(result: Unit) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onDeclineFailed(e: Throwable) {
        ToastHelper.toastError(e)
    }

    /**
     * Choosing an organiser type updates the radios and dependent fields, fades the detail section
     * in if it is hidden, and refreshes the extended FAB.
     */
    private fun onOrganiserClick(organisation: Boolean) {
        UiHelper.hideKeyboard(this)
        setBusiness(organisation)
        showDetailView()
        invalidateExtendedFab()
    }

    /**
     * The link comes from the template, org or group depending on the checked radio. A missing
     * template or an empty link falls back to a fixed address for that same choice.
     */
    private fun onShowTermsOfUse() {
        val template = campaign.template
        val business = binding.organisationRadio.isChecked

        var url = template?.let {
            if (business) it.orgTermsLink else it.groupTermsLink
        } ?: ""

        if (TextUtils.isEmpty(url)) {
            url = if (business)
                "https://www.vendor.example/no/fundraising-terms-organisation/"
            else
                "https://www.vendor.example/no/fundraising-terms-group/"
        }

        IntentHelper.openInBrowser(this, url)
    }

    /**
     * The UK terms address depends only on whether the campaign type is SUPER_DRAW.
     */
    private fun onShowTermsOfUseUk() {
        val url = if (campaign.type == CampaignType.SUPER_DRAW)
            "https://www.vendor.example/fundraising-terms-superdraw/"
        else
            "https://www.vendor.example/fundraising-terms-stb/"
        IntentHelper.openInBrowser(this, url)
    }

    /**
     * The organisation note appears only for a business PRODUCT campaign, and the tax id field
     * only for a business.
     */
    private fun setBusiness(business: Boolean) {
        binding.organisationRadio.isChecked = business
        binding.groupTeamRadio.isChecked = !business
        binding.organisationNote.visibility = if (business && campaign.type == CampaignType.PRODUCT) View.VISIBLE else View.GONE
        binding.bankAccountTaxId.visibility = if (business) View.VISIBLE else View.GONE
    }


    private val isUK: Boolean
        get() = "GBR" == campaign.countryCode

    /**
     * Saving is gated by the terms switch only for new UK campaigns; every other case returns
     * true.
     */
    private fun shouldSaveButtonEnabled(): Boolean = if (isUK && !isEditing) {
        binding.ukTermsSwitch.isChecked
    } else {
        true
    }

    /**
     * The 500 ms fade runs only when the section is not already visible, so picking an organiser
     * type again does not replay it.
     */
    private fun showDetailView() {
        if (binding.detail.visibility != View.VISIBLE) {
            val a = AlphaAnimation(0f, 1f)
            a.duration = 500
            a.interpolator = DecelerateInterpolator()
            binding.detail.visibility = View.VISIBLE
            binding.detail.startAnimation(a)
        }
    }

    /**
     * Trims the text and returns null for blank input, so "   " counts as empty.
     */
    private fun getInputText(editText: EditText): String? {
        val str = editText.text.toString().trim()
        return if (TextUtils.isEmpty(str)) null else str
    }

    /**
     * Returns true when the field is empty. With updateView it also sets a required-field error
     * and moves focus there.
     */
    private fun testEmpty(editText: EditText, updateView: Boolean): Boolean {
        if (TextUtils.isEmpty(getInputText(editText))) {
            if (updateView) {
                UiHelper.setTextInputLayoutError(editText, getString(R.string.error_field_required))
                editText.requestFocus()
            }
            return true
        }
        return false
    }


    /**
     * Fails at once if neither radio is checked. Otherwise it stops at the first empty field in
     * this order: tax id (organisation only), payee name and sort code (UK only), then account
     * number. Only that one field gets an error. The reporting email is optional.
     */
    private fun testRequiredFields(displayError: Boolean): Boolean {
        if (!binding.organisationRadio.isChecked && !binding.groupTeamRadio.isChecked) return false
        if (binding.organisationRadio.isChecked && testEmpty(binding.bankAccountTaxIdEditor, displayError)) {
            return false
        }
        if (isUK && testEmpty(binding.bankAccountPayeeNameEditor, displayError)) {
            return false
        }
        if (isUK && testEmpty(binding.bankAccountSortCodeEditor, displayError)) {
            return false
        }
        return !testEmpty(binding.bankAccountNumberEditor, displayError)
    }

    val isApproving: Boolean
        get() = CreateCampaignFlow.isApproving(intent)


    private val isEditing: Boolean
        get() = !campaign.id.isNullOrEmpty() && campaign.status != CampaignStatus.PENDING_APPROVAL

    /**
     * Errors are cleared first, then required fields are checked, then tax id, account number and
     * email are validated. Any failure returns null, so callers treat null as "do not save".
     */
    fun getInputPayoutAccount(displayError: Boolean = true): CampaignPayoutAccount? {
        clearEditorsError()
        if (!testRequiredFields(displayError)) {
            return null
        }
        // On the UK form business is always false, so a tax id is never read there.
        val business = !isUK && binding.organisationRadio.isChecked
        val taxId = if (business) getInputText(binding.bankAccountTaxIdEditor) else null
        val payeeName = if (isUK) getInputText(binding.bankAccountPayeeNameEditor) else null
        val sortCode = if (isUK) getInputText(binding.bankAccountSortCodeEditor) else null
        val bankAccountNumber = getInputText(binding.bankAccountNumberEditor)
        val reportingEmail = getInputText(binding.reportingEmailEditor)
        if (!isValidateTaxId(taxId, displayError)) return null
        if (!isValidateBankAccountNumber(bankAccountNumber, displayError)) return null
        if (!isValidateEmail(reportingEmail, displayError)) return null

        // Example: original "12345678" left unchanged keeps the stored id and sends an empty
        // account number. Typing "87654321" sends id "" with the new number. With no earlier
        // account, both are null, so the number is sent with id "".
        var payoutAccountId = if (originalBankAccountNumber != bankAccountNumber) ""
        else payoutAccountId ?: ""

        // Every null optional field below is replaced by this empty string.
        val defaultCurrency = ""

        return CampaignPayoutAccount(
            payoutAccountId,
            business,
            reportingEmail ?: defaultCurrency,
            if (payoutAccountId.isEmpty()) bankAccountNumber ?: defaultCurrency else defaultCurrency,
            taxId ?: defaultCurrency,
            sortCode ?: defaultCurrency,
            payeeName ?: defaultCurrency
        )
    }

    /**
     * An unchanged number, such as the prefilled one, skips validation. A changed number is
     * checked with isValidNorwegian only off the UK form; a UK number only has to be non-empty.
     */
    private fun isValidateBankAccountNumber(bankAccountNumber: String?, displayError: Boolean): Boolean {
        if (bankAccountNumber.isNullOrEmpty()) {
            return false
        }

        if (bankAccountNumber != originalBankAccountNumber) {
            if (!isUK && !BankAccountNumberValidator.isValidNorwegian(bankAccountNumber)) {
                if (displayError) {
                    binding.bankAccountNumberEditor.requestFocus()
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.payment_invalid_bank_account_title)
                        .setMessage(R.string.payment_invalid_bank_account_description)
                        .setPositiveButton(R.string.general_close, null)
                        .show()
                }
                return false
            }
        }
        return true
    }

    /**
     * An empty email is accepted. An invalid one hides the keyboard even when displayError is
     * false.
     */
    private fun isValidateEmail(reportingEmail: String?, displayError: Boolean): Boolean {
        if (!TextUtils.isEmpty(reportingEmail) && !StringUtils.isEmailAddress(reportingEmail)) {
            if (displayError) {
                UiHelper.setTextInputLayoutError(binding.reportingEmailEditor, getString(R.string.error_invalid_email))
                binding.reportingEmailEditor.requestFocus()
            }
            UiHelper.hideKeyboard(this)
            return false
        }
        return true
    }

    /**
     * A null tax id, as on the UK form or for group/team, passes. Otherwise the string must be
     * exactly 9 characters long, so "12345678" fails.
     */
    private fun isValidateTaxId(businessTaxId: String?, showErrorMessages: Boolean): Boolean {
        if (businessTaxId != null && businessTaxId.length != 9) {
            if (showErrorMessages) {
                binding.bankAccountTaxIdEditor.requestFocus()
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.invalid_business_tax_id_title)
                    .setMessage(R.string.invalid_business_tax_id_description)
                    .setPositiveButton(R.string.general_close, null)
                    .show()
            }
            return false
        }
        return true
    }
    /**
     * Server keys "invalidPayoutAccount" and "invalidSortCode" get dedicated dialogs; any other
     * error is shown as a toast.
     */
    open fun showError(error: BellenorError) {
        when (error.internalErrorKey) {
            "invalidPayoutAccount" -> {
                DialogUtils.showAlertDialog(this, R.string.payment_invalid_bank_account_title, R.string.payment_invalid_bank_account_description)
            }
            "invalidSortCode" -> {
                DialogUtils.showAlertDialog(this, R.string.invalid_sort_code_title, R.string.invalid_sort_code_description)
            }
            else -> ToastHelper.toastError(error)
        }
    }

    /**
     * When an editor gains focus and its text contains "*", the text is cleared, and so is the
     * paired editor's text if it also contains "*". Clearing fires the text watcher. The changed
     * number then yields id "" and is validated in getInputPayoutAccount.
     */
    class BankAccountFocusChangeListener(private val other: EditText?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus && v is EditText) {
                v.text?.run {

                    if (contains("*")) {
                        clear()
                        other?.run {
                            text?.run {
                                if (contains("*")) {
                                    clear()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Intent key for the EditableCampaign that onCreate requires.
         */
        const val EXTRA_EDITABLE_CAMPAIGN = "editable_campaign"
    }
}
