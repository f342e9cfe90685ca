/*
 * Runs the step of payout account creation where the user picks a payout country and fills in a
 * personal form and, for business accounts, a company form. Both forms read from and write to the
 * fields bundle of the inherited `account`. On view creation, stored empty fields are prefilled
 * from the profile and `Me`, a dial code is added, and the values are saved right away. Picking a
 * country goes through a launcher registered in `onCreate`. Its result changes the account and
 * rebuilds both forms with `onPayoutAccountLoaded`. The extended FAB validates both forms, saves
 * them and pops the back stack.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.Constants
import com.bellenor.model.Self
import com.bellenor.sdk.domain.session.Me
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreatePayoutAccountV2Flow2Binding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.activities.SelectPayoutCountryActivity
import com.bellenor.view.widgets.FormView
import com.bellenor.view.widgets.PayoutExtraOwnersView

/**
 * Implements `FormView.Validator` so both forms ask `validate` about each key they check.
 */
class CreatePayoutAccountFlow2Fragment :
    BaseCreatePayoutAccountExtraOwnersFragment(R.layout.activity_create_payout_account_v2_flow_2),
    FormView.Validator {

    private val binding by FragmentViewBindingDelegate(ActivityCreatePayoutAccountV2Flow2Binding::class.java, this)

    /**
     * Read once on first use, so prefilling and the dial-code decision work from the same profile
     * snapshot.
     */
    private val profile by lazy { Self.profile }

    /**
     * Registered in `onCreate`, because `registerForActivityResult` must be called before the
     * fragment is started.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override val extraOwnersRoot: View
        get() = binding.extraOwnersRoot.root

    override val extraOwnersNoteView: TextView
        get() = binding.extraOwnersRoot.extraOwnersNote

    override val extraOwnersView: PayoutExtraOwnersView
        get() = binding.extraOwnersRoot.extraOwners

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a `RESULT_OK` result that carries a country under this key changes
                // anything; a cancelled picker leaves the account as it was.
                result.data?.getParcelableExtra<PayoutCountry>("result_payout_country")
                    ?.let { payoutCountry ->
                        updatePayoutAccount { it.country = payoutCountry }

                        // The rows depend on the country, so the forms are rebuilt. Passing true
                        // then overwrites the business phone with the new dial code.
                        onPayoutAccountLoaded(account)
                        setCountryCodeBeforePhoneNumber(true)
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(if (account.isBusiness)
            R.string.payout_company_details
        else
            R.string.payout_your_address)
        setHasExtendedFab()

        binding.payoutCountryName.setOnClickListener {
            eSelectCountry()
        }

        // Each field is prefilled only when its stored value is empty, so values entered earlier
        // survive a return to this step.
        val fields = account.fields

        if (fields.getString("personal_dob").isNullOrEmpty()) {
            val userDOB = Me.dateOfBirth
            // Falls back to 1970-01-01 when `Me` has no date of birth.
            binding.personalFields.setDateOfBirth(
                "personal_dob",
                if (userDOB.isNullOrEmpty()) "1970-01-01" else userDOB,
            )
        }

        val profile = profile

        if (fields.getString("personal_firstName").isNullOrEmpty()) {
            binding.personalFields.setValue("personal_firstName", profile.firstName)
        }

        if (fields.getString("personal_lastName").isNullOrEmpty()) {
            binding.personalFields.setValue("personal_lastName", profile.lastName)
        }

        if (fields.getString("personal_emailAddress").isNullOrEmpty()) {
            binding.personalFields.setValue("personal_emailAddress", profile.email)
        }

        // The profile phone is copied only when it is non-empty; otherwise
        // `setCountryCodeBeforePhoneNumber` may put the bare dial code there.
        if (fields.getString("personal_phoneNumber").isNullOrEmpty() && !profile.phoneNumber.isNullOrEmpty()) {
            binding.personalFields.setValue("personal_phoneNumber", profile.phoneNumber)
        }

        setCountryCodeBeforePhoneNumber(false)

        // Writes the prefilled values into the account fields even if the user never presses the
        // FAB.
        saveChange()

        binding.personalFields.setValidator(this)
        binding.companyFields.setValidator(this)

        BellenorAnalytics.getInstance().enterAddPayoutMethodAccountDetails(entrance)
    }

    /**
     * Clears both forms and builds their rows again from the country, then restores the stored
     * values into them. With a null country, only the predefined sets are added and
     * `setupExtraOwnersView` gets false.
     */
    override fun onPayoutAccountLoaded(account: PayoutAccountBundle) {
        updateCountryView(account.country)

        val isBusiness = account.isBusiness

        val payoutCountry = account.country

        // personal fields
        binding.personalFields.clearRows()
        binding.companyFields.clearRows()
        binding.company.isVisible = isBusiness
        binding.personalRepresentativeCompany.isVisible = isBusiness

        // company fields
        if (isBusiness) {
            binding.companyFields.addPredefine(
                Constants.PayoutAccountFields.businessFields,
                payoutCountry,
            )
            // A business account's company form gets each business required field as an extra row
            // after the predefined business fields.
            if (payoutCountry != null && payoutCountry.businessRequiredFields != null) {
                for (name in payoutCountry.businessRequiredFields!!) {
                    binding.companyFields.addPredefinedRow(name)
                }
            }
        }

        var hasExtraOwners = false
        // The personal form also takes its extra rows from `businessRequiredFields` for business
        // accounts, so those names go into both forms. Private accounts use
        // `privateRequiredFields`.
        var requiredFieldsMap: Set<String>? = null
        if (isBusiness) {
            requiredFieldsMap = payoutCountry?.businessRequiredFields
        } else {
            requiredFieldsMap = payoutCountry?.privateRequiredFields
        }

        binding.personalFields.addPredefine(
            Constants.PayoutAccountFields.getPersonalFields(isBusiness),
            payoutCountry,
        )
        if (requiredFieldsMap != null) {
            for (name in requiredFieldsMap) {
                binding.personalFields.addPredefinedRow(name)
                // Extra owners are set up only when the required set holds this name. For example,
                // {"business_extraOwners"} makes `hasExtraOwners` true.
                if ("business_extraOwners" == name) {
                    hasExtraOwners = true
                }
            }
        }

        val bundle = account.fields
        // Runs after the rows are added, so the saved values have rows to land in.
        binding.personalFields.restore(bundle)
        if (isBusiness) {
            binding.companyFields.restore(bundle)
        }

        setupExtraOwnersView(hasExtraOwners)
    }

    override fun onExtendedFabClick() {
        if (!checkRequiredParams()) {
            return
        }
        // Saves before leaving so the edits reach the account fields.
        saveChange()
        popBackStack()
    }

    /**
     * Shows the selected payout country and its currency note.
     *
     * @param country
     */
    private fun updateCountryView(country: PayoutCountry?) {
        if (country == null) {
            binding.payoutCountryName.setSummary(R.string.general_none)
            binding.payoutCountryNote.visibility = View.GONE
        } else {
            binding.payoutCountryName.setSummary(
                country.countryName)
            binding.payoutCountryNote.visibility = View.VISIBLE
            binding.payoutCountryNote.text = getString(
                R.string.payout_country_note,
                country.currency,
            )
        }
        // The title error is cleared after every update, whether or not a country is set.
        binding.payoutCountryName.setTitleError(null)
    }

    /**
     * Save the required change.
     */
    override fun saveChange() {
        // The base save runs first; then the forms write into the same fields bundle. The company
        // form writes only for business accounts.
        super.saveChange()
        updatePayoutAccount {
            val bundle = it.fields
            binding.personalFields.save(bundle)
            if (it.isBusiness) {
                binding.companyFields.save(bundle)
            }
        }
    }

    /**
     * Thanks to short-circuiting, when the company form fails for a business account, the personal
     * form is not validated during that press.
     */
    private fun checkRequiredParams() =
        (if (account.isBusiness) binding.companyFields.validate() else true) && binding.personalFields.validate()

    private fun eSelectCountry() {
        val intent = Intent(requireContext(), SelectPayoutCountryActivity::class.java)
        val payoutCountry = account.country
        // The current country code lets the picker start at the selected country; without a
        // country no extra is sent.
        if (payoutCountry != null) {
            intent.putExtra(
                "initial_country_code",
                payoutCountry.countryCode,
            )
        }
        launcher.launch(intent)
    }

    fun setCountryCodeBeforePhoneNumber(isSelectingCountry: Boolean) {
        // Without a country there is no dial code, so nothing is set.
        val country = account.country ?: return
        val bundle = account.fields
        // The personal phone gets the dial code only when neither the profile nor the stored
        // fields hold a phone number, whatever isSelectingCountry is.
        val needSetPersonal = profile.phoneNumber.isNullOrEmpty() &&
            bundle.getString("personal_phoneNumber").isNullOrEmpty()
        // If `getCountryCodeForRegion` returns 44, the value is "+44".
        val code = "+" + PhoneUtils.getCountryCodeForRegion(country.countryCode)
        if (account.isBusiness) {
            // On a country change the business phone is always replaced by the dial code. During
            // view creation it is set only when the stored value is empty.
            if (isSelectingCountry) {
                binding.companyFields.setValue("business_phoneNumber", code)
            } else {
                if (bundle.getString("business_phoneNumber").isNullOrEmpty())
                    binding.companyFields.setValue("business_phoneNumber", code)
            }
        }
        if (needSetPersonal) binding.personalFields.setValue("personal_phoneNumber", code)
    }

    /**
     * Returns null when the value passes and an error message otherwise. Keys not listed here, and
     * a four-character SSN, always pass.
     */
    override fun validate(key: String, value: String): CharSequence? {
        if ("personal_ssnLast4" == key) {
            // Only the length is checked: "123" fails, while any four characters pass.
            if (value.length != 4) {
                return getString(R.string.payout_method_invalid_ssn_title)
            }
        } else if ("personal_emailAddress" == key ||
            "business_emailAddress" == key ||
            "emailAddress" == key
        ) {
            return if (StringUtils.isEmailAddress(value)) null else getString(R.string.error_invalid_email)
        } else if ("personal_phoneNumber" == key || "business_phoneNumber" == key || "phoneNumber" == key) {
            return if (PhoneUtils.isValidPhoneNumber(value)) null else getString(R.string.error_invalid_phone_number)
        } else if ("business_website" == key) {
            return if (URLUtil.isValidUrl(value)) null else getString(R.string.error_invalid_website)
        }
        return null
    }
}
