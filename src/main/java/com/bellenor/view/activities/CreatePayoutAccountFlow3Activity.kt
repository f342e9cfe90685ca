/*
 * Runs the last step of the payout-account creation flow. It builds bank and tax forms from the
 * country's field lists and lets the user pick a payout schedule in a child activity. It then
 * submits the accumulated PayoutAccountBundle through walletApi.createPayoutAccount. Save
 * validates both forms and copies them into bundle.fields first; Skip strips the country's extra
 * field keys from bundle.fields and submits what remains. Both run inside withModalProgress, and
 * while it is active back presses are refused and the two buttons are disabled. On success the
 * created account is returned as RESULT_OK under EXTRA_RESULT_PAYOUT_ACCOUNT.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.Constants
import com.bellenor.controller.api.walletApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.entities.PayoutAccount
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreatePayoutAccountFlow3Binding
import com.bellenor.utils.IntercomHelper
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.FormView

/**
 * Because nextStepActivityClass is null here, the inherited eNext only saves the forms and goes no
 * further; submission happens through eSave and eSkip instead.
 */
open class CreatePayoutAccountFlow3Activity : CreatePayoutAccountFlowExtraOwnersActivity() {

    protected lateinit var binding: ActivityCreatePayoutAccountFlow3Binding
    /**
     * This launcher belongs to this step and only receives the payout schedule picker's result;
     * the base class registers its own launcher for step navigation.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * While a request is running, back presses are ignored entirely, so the base onBackPressed
     * never sets a canceled result in the middle of a submission.
     */
    override fun canBack(): Boolean {
        return !isInModalProgress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePayoutAccountFlow3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)
        setSubtitle(getString(R.string.title_step_x_of_x, 3, 3))
        // A country is required to build the forms; without one the activity finishes before any
        // listener is attached.
        val country = bundle.getCountry() ?: run {
            finish()
            return
        }
        // Only RESULT_OK updates the schedule; a missing extra becomes an empty string, which
        // updatePayoutScheduleText displays as monthly.
        launcher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    bundle.payoutSchedule = it.getStringExtra("payout_schedule") ?: ""
                    updatePayoutScheduleText(bundle.payoutSchedule)
                }
            }
        }
        binding.payoutSchedule.setOnClickListener {
            ePickPayoutSchedule()
        }
        binding.buttonSave.setOnClickListener { view: View? ->
            eSave(view)
        }
        binding.buttonSkip.setOnClickListener { view: View? ->
            eSkip(view)
        }
        binding.bankForm.addPredefine(Constants.PayoutAccountFields.bankFields, country)
        binding.taxForm.addPredefine("business_taxId", country)
        updatePayoutScheduleText(bundle.payoutSchedule)
        // Each extra field key is passed to both forms, and the flag records whether the list
        // includes business_extraOwners, which decides how the extra owners section is set up.
        var hasExtraOwnersOption = false
        val businessExtraFields = if (bundle.isBusiness) country.businessExtraFields else country.privateExtraFields
        for (field in businessExtraFields) {
            if ("business_extraOwners" == field) {
                hasExtraOwnersOption = true
            }
            binding.bankForm.addPredefinedRow(field)
            binding.taxForm.addPredefinedRow(field)
        }
        // A form restores earlier values from bundle.fields only when it ended up with rows; a
        // form with no rows is hidden instead.
        if (binding.bankForm.rowCount > 0) {
            binding.bankForm.restore(bundle.fields)
        } else {
            binding.bankForm.visibility = View.GONE
        }
        if (binding.taxForm.rowCount > 0) {
            binding.taxForm.restore(bundle.fields)
        } else {
            binding.taxForm.visibility = View.GONE
        }
        // The first matching row decides the note, in the order IBAN, routing number, BSB, then
        // transit or institution number. For example, a form with both bank_iban and bank_bsb
        // shows the IBAN note. For country code NO the IBAN note is plain text with no help link.
        val bankNote = binding.bankNote
        if (binding.bankForm.containsRow("bank_iban")) {
            bankNote.visibility = View.VISIBLE
            if ("NO" == country.countryCode) {
                bankNote.setText(R.string.payout_bank_account_note)
            } else {
                TextHelper.setHighlightText(bankNote, R.string.payout_iban_note) {
                    eViewHelpOfIBAN()
                }
            }
        } else if (binding.bankForm.containsRow("bank_routingNumber")) {
            bankNote.visibility = View.VISIBLE
            TextHelper.setHighlightText(bankNote, R.string.payout_routing_number_note) {
                eViewHelpOfRoutingNumber()
            }
        } else if (binding.bankForm.containsRow("bank_bsb")) {
            bankNote.visibility = View.VISIBLE
            TextHelper.setHighlightText(bankNote, R.string.payout_bsb_note) {
                eViewHelpOfBsbNumber()
            }
        } else if (binding.bankForm.containsRow("bank_transitNumber") || binding.bankForm.containsRow(
                "bank_institutionNumber"
            )
        ) {
            bankNote.visibility = View.VISIBLE
            TextHelper.setHighlightText(bankNote, R.string.payout_transit_institution_note) {
                eViewHelpOfTransitInstitutionNumber()
            }
        } else {
            bankNote.visibility = View.GONE
        }
        setupExtraOwnersView(hasExtraOwnersOption)
        BellenorAnalytics.instance.enterAddPayoutMethodPayoutAccount(entrance)
    }

    /**
     * Disabling both buttons backs up the isInModalProgress checks in eSave and eSkip against
     * repeated taps.
     */
    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)
        binding.buttonSave.isEnabled = !inProgress
        binding.buttonSkip.isEnabled = !inProgress
    }

    override val nextStepActivityClass: Class<out CreatePayoutAccountFlowActivity>?
        get() = null

    /**
     * The base class's changes are applied first; then both forms write into the same
     * bundle.fields map.
     */
    override fun saveChanges(bundle: PayoutAccountBundle) {
        super.saveChanges(bundle)
        val fields = bundle.fields
        binding.bankForm.save(fields)
        binding.taxForm.save(fields)
    }

    override fun validateInputs(): Boolean {
        // Because && short-circuits, the tax form is not validated, and shows no errors, until the
        // bank form passes.
        return binding.bankForm.validate() && binding.taxForm.validate()
    }

    private fun ePickPayoutSchedule() {
        val intent = SelectPayoutScheduleActivity.createIntent(this, null, bundle.payoutSchedule)
        launcher.launch(intent)
    }

    /**
     * If validation fails, nothing is submitted. Otherwise the form values are saved into the
     * bundle before the request, so the request carries what is on screen.
     */
    open fun eSave(view: View?) {
        if (isInModalProgress) {
            return
        }
        if (validateInputs()) {
            UiHelper.hideKeyboard(this)
            saveChanges(bundle)
            withModalProgress { walletApi.createPayoutAccount(bundle) }
                .onSuccess { account ->
                    createSuccess(account, false)
                }
                .onFailure { error ->
                    handleError(BellenorError.from(error))
                }
        }
    }

    /**
     * Skip performs no validation and does not copy the current form contents. It submits whatever
     * bundle.fields already holds, minus the extra field keys; if the bundle has no country,
     * nothing is removed.
     */
    private fun eSkip(view: View?) {
        if (isInModalProgress) {
            return
        }
        UiHelper.hideKeyboard(this)
        val fields = bundle.fields
        val country = bundle.getCountry()
        val businessExtraFields =
            if (bundle.isBusiness) country?.businessExtraFields else country?.privateExtraFields
        // Skipping creates the account without the extra fields
        businessExtraFields?.forEach { key ->
            fields.remove(key)
        }
        withModalProgress { walletApi.createPayoutAccount(bundle) }
            .onSuccess { account ->
                createSuccess(account, true)
            }
            .onFailure { error ->
                handleError(BellenorError.from(error))
            }
    }

    /**
     * Only a non-business bundle with internal error code 6013 gets an action: it returns
     * RESULT_CANCELED with the bundle and closes this step. Every other error is shown with a null
     * action.
     */
    private fun handleError(error: BellenorError) {
        val runnable: Runnable? = if (!bundle.isBusiness && error.internalErrorCode == 6013) {
            Runnable {
                setCanceledResult()
                finish()
            }
        } else {
            null
        }
        Errors.showPayoutAccountError(
            this,
            bundle.isBusiness,
            bundle.countryCode,
            error,
            runnable
        )
    }

    /**
     * The skipped flag goes to analytics only; the result intent is the same either way.
     */
    private fun createSuccess(account: PayoutAccount, payoutAccountSkipped: Boolean) {
        IntercomHelper.logAddedPayoutAccount()
        BellenorAnalytics.instance.newPayoutMethodSaved(entrance, payoutAccountSkipped)
        val data = Intent()
            .putExtra(EXTRA_RESULT_PAYOUT_ACCOUNT, account)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun eViewHelpOfIBAN() {
        HelpCenter.openArticleInBrowser(this, "kvk5hgiiw3")
    }

    private fun eViewHelpOfRoutingNumber() {
        HelpCenter.openArticleInBrowser(this, "wzeqokvfxm")
    }

    private fun eViewHelpOfBsbNumber() {
        HelpCenter.openArticleInBrowser(this, "kteevookl7")
    }

    private fun eViewHelpOfTransitInstitutionNumber() {
        HelpCenter.openArticleInBrowser(this, "pabnh6s2cp")
    }

    /**
     * The match is exact: only DAILY and WEEKLY get their own labels, and anything else, including
     * an empty string, is shown as monthly.
     */
    fun updatePayoutScheduleText(payoutSchedule: String?) {
        val stringOrNull: Int = when (StringUtils.notNull(payoutSchedule)) {
            "DAILY" -> R.string.general_daily
            "WEEKLY" -> R.string.general_weekly
            else -> R.string.general_monthly
        }
        binding.payoutSchedule.setSummary(getString(stringOrNull))
    }
}
