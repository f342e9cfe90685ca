/*
 * Runs the first step of creating a payout account: the account name, an optional account purpose,
 * and the choice between a private and a company account. onPayoutAccountLoaded copies the shared
 * account bundle into the views and starts observing payout countries once. When the countries
 * arrive, the bundle's country is set to the one matching the user's country. Changing the country
 * or the account type recomputes accountPurposeRequired, which validation reads later. Tapping the
 * extended button validates the input, writes the editor text into the bundle, and submits a copy
 * to walletApi. Success returns the created account to the activity and finishes it.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.api.walletApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.Self
import com.bellenor.model.entities.PayoutAccount
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreatePayoutAccountV2Flow1Binding
import com.bellenor.utils.CountryUtils
import com.bellenor.utils.DateUtils
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.IntercomHelper
import com.bellenor.utils.nextFlow
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.vm.PayoutCountriesViewModel

/**
 * First step of the payout account flow: account name, account purpose and account type.
 */
class CreatePayoutAccountFlow1Fragment : BaseCreatePayoutAccountFlowFragment(R.layout.activity_create_payout_account_v2_flow_1) {
    private val binding: ActivityCreatePayoutAccountV2Flow1Binding by FragmentViewBindingDelegate(ActivityCreatePayoutAccountV2Flow1Binding::class.java, this)

    /**
     * The factory gets 30 minutes expressed in milliseconds; how it uses that value is decided
     * inside PayoutCountriesViewModel.
     */
    private val payoutCountryViewModel: PayoutCountriesViewModel by viewModels {
        PayoutCountriesViewModel.Factory(30 * DateUtils.MINUTE_IN_MILLIS)
    }

    /**
     * Written only by checkIfNeedAccountPurpose and read by checkRequiredParams, so it reflects
     * the last country and type that were applied.
     */
    private var accountPurposeRequired = false
    /**
     * Stops onPayoutAccountLoaded from adding a second countries observer each time the bundle is
     * delivered again.
     */
    private var countryObserved = false

    /**
     * Takes the required-field list that matches the account type. A null country gives false and
     * hides the purpose input. For US accounts the editor is capped at 22 characters. Any other
     * country gets an empty filter array, which removes a cap left over from an earlier US
     * selection.
     */
    internal fun checkIfNeedAccountPurpose(account: PayoutAccountBundle) {
        val country = account.country
        val requiredFields = if (account.isBusiness) country?.businessRequiredFields else country?.privateRequiredFields
        accountPurposeRequired = requiredFields?.contains("account_purpose") ?: false
        binding.accountPurposeInput.visibility = if (accountPurposeRequired) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (country?.countryCode == "US") {
            binding.accountPurposeEditor.filters = arrayOf(InputFilter.LengthFilter(US_MAX_ACCOUNT_PURPOSE_LENGTH))
        } else {
            binding.accountPurposeEditor.filters = arrayOf()
        }
    }

    /**
     * Checks run in order: name, then purpose, then address or company fields. The first failure
     * stops the rest, and each failing check shows its own feedback.
     */
    private fun checkRequiredParams(): Boolean {
        // Check account name.
        if (!validateNotEmpty(binding.accountNameEditor)) {
            return false
        }
        if (accountPurposeRequired) {
            if (!validateNotEmpty(binding.accountPurposeEditor)) {
                return false
            }
            if (!validatePurpose()) {
                return false
            }
        }

        // Check address or company details.
        val account = account
        // Zero means nothing is missing. For example, a company account with a required company
        // field left blank gets payout_missing_company and a dialog.
        val missingMessageId = if (account.isBusiness) {
            if (!validateCompany()) R.string.payout_missing_company else 0
        } else {
            if (!validateAddress()) R.string.payout_missing_address else 0
        }
        if (missingMessageId != 0) {
            displayTipsDialog(missingMessageId, R.string.payout_missing_fields_note)
            return false
        }

        return true
    }

    private fun displayTipsDialog(@StringRes title: Int, @StringRes desc: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(desc)
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Removes the type's extra field keys from the bundle it is given. The caller passes the copy,
     * so the bundle behind the screen keeps those fields.
     */
    private fun dropBankAndTaxData(account: PayoutAccountBundle) {
        val fields = account.fields
        val country = account.country
        val extraFields = if (account.isBusiness) country?.businessExtraFields else country?.privateExtraFields
        extraFields?.forEach { fields.remove(it) }
    }

    /**
     * Only a private account that fails with internal code 6013 gets a first action, which opens
     * the address step. If the fragment is detached, no error is shown.
     */
    private fun handleError(error: BellenorError) {
        val activity = activity ?: return
        val account = account
        val firstAction = if (!account.isBusiness && error.internalErrorCode == 6013) {
            Runnable { nextFlow(CreatePayoutAccountFlow2Fragment()) }
        } else {
            null
        }
        Errors.showPayoutAccountError(activity, account.isBusiness, account.countryCode, error, firstAction)
    }

    /**
     * Only null or an empty string counts as empty. A blank string of spaces, or any value that is
     * not a string, counts as filled.
     */
    private fun isValueEmpty(value: Any?): Boolean {
        return value == null || value is String && value.isEmpty()
    }

    /**
     * Logging runs before the activity check, so both events are recorded even if the fragment has
     * already detached.
     */
    private fun onCreateSuccess(account: PayoutAccount, payoutAccountSkipped: Boolean) {
        IntercomHelper.logAddedPayoutAccount()
        BellenorAnalytics.getInstance().newPayoutMethodSaved(entrance, payoutAccountSkipped)

        val activity = activity ?: return
        val intent = Intent().putExtra("result_payout_account", account)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun onPayoutAccountClick() {
        nextFlow(CreatePayoutAccountFlow3Fragment())
    }

    private fun onPayoutAddressClick() {
        nextFlow(CreatePayoutAccountFlow2Fragment())
    }

    /**
     * The user's alpha-3 country code is converted to alpha-2 before the lookup. A null list, or
     * no matching country, leaves the bundle unchanged.
     */
    private fun onPayoutCountriesLoaded(countries: ArrayList<PayoutCountry>?) {
        if (countries != null) {
            val code2 = CountryUtils.alpha3CodeToAlpha2Code(Self.getCountryCode())
            val country = PayoutCountry.find(countries, code2!!)
            if (country != null) {
                updatePayoutAccount { it.country = country; checkIfNeedAccountPurpose(it) }
            }
        }
    }

    /**
     * Flips the type inside the shared bundle, then refreshes the radio buttons, the section title
     * and the purpose requirement together.
     */
    private fun setAccountType(isBusiness: Boolean) {
        updatePayoutAccount { it.isBusiness = isBusiness; updateAccountTypeView(it); checkIfNeedAccountPurpose(it) }
    }

    internal fun updateAccountTypeView(account: PayoutAccountBundle) {
        binding.radioAccountTypePrivate.isChecked = !account.isBusiness
        binding.radioAccountTypeCompany.isChecked = account.isBusiness
        val title = if (account.isBusiness) R.string.payout_company_details else R.string.payout_your_address
        binding.payoutAddress.setTitle(title)
    }

    /**
     * Fails if no country is set or the field bundle is empty. Purpose is validated on its own,
     * and business_website is not required here. Example: required fields line1, city and
     * account_purpose with only line1 filled gives a count of 1, so the result is false.
     */
    private fun validateAddress(): Boolean {
        val country = account.country ?: return false
        val fields = account.fields
        if (fields.isEmpty) {
            return false
        }

        var emptyFieldCount = 0
        val requiredFields = country.privateRequiredFields.filter { it != "account_purpose" && it != "business_website" }
        requiredFields.forEach { if (isValueEmpty(fields.get(it))) emptyFieldCount++ }
        return emptyFieldCount == 0
    }

    /**
     * Same counting as validateAddress, but only account_purpose is left out of the company's
     * required list.
     */
    private fun validateCompany(): Boolean {
        val country = account.country ?: return false
        val fields = account.fields
        if (fields.isEmpty) {
            return false
        }

        var emptyFieldCount = 0
        val requiredFields = country.businessRequiredFields.filter { it != "account_purpose" }
        requiredFields.forEach { if (isValueEmpty(fields.get(it))) emptyFieldCount++ }
        return emptyFieldCount == 0
    }

    /**
     * Extra format rules apply only to US accounts. For other countries any non-empty purpose
     * passes.
     */
    private fun validatePurpose(): Boolean {
        val purpose = binding.accountPurposeEditor.text.toString()
        val country = account.country
        if (country?.countryCode == "US" && !validateUSAccountPurpose(purpose)) {
            displayTipsDialog(R.string.payout_account_purpose, R.string.error_invalid_payout_account_purpose)
            return false
        }
        return true
    }

    /**
     * The length must be 5 to 22, and each character must be printable ASCII (codes 32 to 126) and
     * not one of the listed specials. At least one letter is needed. For example, "Home rent"
     * passes, "Rent" is too short, and "12345" has no letters.
     */
    private fun validateUSAccountPurpose(purpose: String): Boolean {
        val length = purpose.length
        if (length < US_MIN_ACCOUNT_PURPOSE_LENGTH || length > US_MAX_ACCOUNT_PURPOSE_LENGTH) {
            return false
        }
        var letterCount = 0
        for (c in purpose) {
            val code = c.code
            if (code < 32 || code > 126) {
                return false
            }
            if (US_ACCOUNT_PURPOSE_SPECIALS.contains(c)) {
                return false
            }
            if (Character.isLetter(c)) {
                letterCount++
            }
        }
        return letterCount > 0
    }

    /**
     * Removes the extended button after the base teardown, so it does not remain after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        destroyExtendedFab()
    }

    /**
     * The purpose is stored even when its input is hidden, in which case it may be an empty
     * string. The request uses a copy, so stripping bank and tax fields does not alter the bundle
     * shown on screen.
     */
    override fun onExtendedFabClick() {
        if (!checkRequiredParams()) {
            return
        }
        updatePayoutAccount {
            it.accountName = binding.accountNameEditor.text.toString()
            val fields = it.fields
            fields.putString("account_purpose", binding.accountPurposeEditor.text.toString())
        }
        val accountCopy = account.copy()
        if (!account.bankAndTaxValidated) {
            dropBankAndTaxData(accountCopy)
        }
        withModalProgress { walletApi.createPayoutAccount(accountCopy) }
                .onSuccess { onCreateSuccess(it, it.isMissingAccount) }
                .onFailure { handleError(BellenorError.from(it)) }
    }

    /**
     * Loads the views before applying the purpose requirement, so the purpose text is already in
     * place when the input is shown or hidden.
     */
    override fun onPayoutAccountLoaded(account: PayoutAccountBundle) {
        updateAccountTypeView(account)
        binding.accountNameEditor.setText(account.accountName)
        binding.accountPurposeEditor.setText(account.fields.getString("account_purpose"))
        checkIfNeedAccountPurpose(account)

        if (!countryObserved) {
            countryObserved = true
            // Bound to the view lifecycle; onPayoutCountriesLoaded overwrites the bundle's country
            // with the user's own country.
            payoutCountryViewModel.liveData.observeData(viewLifecycleOwner) { onPayoutCountriesLoaded(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.payout_details)
        setHasExtendedFab()

        // Tapping the highlighted part of the terms note opens the connected-account legal page in
        // the browser.
        TextHelper.setHighlightText(binding.payoutStripeTermsNote, R.string.payout_stripe_terms_note) {
            IntentHelper.openInBrowser(requireContext(), "https://stripe.com/us/connect-account/legal")
        }

        binding.accountNameInput.setEndIconOnClickListener {
            displayTipsDialog(R.string.payout_account_name, R.string.payout_account_name_note)
        }
        // The US uses a separate note that matches its stricter purpose rules.
        binding.accountPurposeInput.setEndIconOnClickListener {
            val country = account.country
            val note = if (country?.countryCode == "US") R.string.payout_account_purpose_note2 else R.string.payout_account_purpose_note
            displayTipsDialog(R.string.payout_account_purpose, note)
        }

        binding.accountTypePrivate.setOnClickListener { setAccountType(false) }
        binding.accountTypeCompany.setOnClickListener { setAccountType(true) }

        binding.payoutAddress.setOnClickListener { onPayoutAddressClick() }
        binding.payoutAccount.setOnClickListener { onPayoutAccountClick() }

        BellenorAnalytics.getInstance().enterAddPayoutMethodAccountType(entrance)
    }

    companion object {
        private const val US_MIN_ACCOUNT_PURPOSE_LENGTH = 5
        private const val US_MAX_ACCOUNT_PURPOSE_LENGTH = 22
        /**
         * Characters rejected in a US purpose: angle brackets, backslash, both quote marks and the
         * asterisk.
         */
        private const val US_ACCOUNT_PURPOSE_SPECIALS = "<>\\'\"*"
    }

}
