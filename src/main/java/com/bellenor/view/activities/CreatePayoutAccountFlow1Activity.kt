/*
 * Runs the first of three steps for creating a payout account: it collects an account name, a
 * private or company account type and a payout country. The country starts empty. It is filled
 * from the loaded country list using the current country code or Me.iso2CountryCode, or from the
 * choice returned by SelectPayoutCountryActivity. Once the user has chosen a country, later list
 * loads cannot replace it. validateInputs and saveChanges are the overrides that check and store
 * the step's input, and the next step is CreatePayoutAccountFlow2Activity.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreatePayoutAccountFlow1Binding
import com.bellenor.utils.DateUtils
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.vm.PayoutCountriesViewModel

@StabilityInferred(parameters = 0)
class CreatePayoutAccountFlow1Activity : CreatePayoutAccountFlowActivity() {
    private lateinit var binding: ActivityCreatePayoutAccountFlow1Binding
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var country: PayoutCountry? = null
    private var company = false
    /**
     * Becomes true only when the selector returns a country, and from then on
     * onPayoutCountriesLoaded leaves the country alone.
     */
    var countryPicked = false
    private val viewModel: PayoutCountriesViewModel by viewModels {
        PayoutCountriesViewModel.Factory(30 * DateUtils.MINUTE_IN_MILLIS)
    }

    /**
     * Passes the current code so the selector can start on it. The result comes back through the
     * launcher registered in onCreate.
     */
    private fun eSelectCountry() {
        val intent = Intent(this, SelectPayoutCountryActivity::class.java)
        country?.let {
            intent.putExtra("initial_country_code", it.countryCode)
        }
        launcher.launch(intent)
    }

    private fun onCompanyAccountTypeClick() {
        setAccountType(company = true)
    }

    private fun onPayoutCountriesLoaded(countries: ArrayList<PayoutCountry>?) {
        // Skips a missing list, a country the user already chose, and a closing screen.
        if (countries != null && !countryPicked && !isFinishing) {
            // Before any choice country is null, so Me.iso2CountryCode is used. If find returns
            // null, the country stays as it was.
            val myCountryCode = country?.countryCode ?: Me.iso2CountryCode
            PayoutCountry.find(countries, myCountryCode)?.let {
                setCountry(it)
            }
        }
    }

    private fun onPrivateAccountTypeClick() {
        setAccountType(company = false)
    }

    /**
     * Both radio buttons are set here by hand from row clicks, so exactly one of them is checked.
     */
    private fun setAccountType(company: Boolean) {
        this.company = company
        binding.radioAccountTypePrivate.isChecked = !company
        binding.radioAccountTypeCompany.isChecked = company
    }

    /**
     * With null it shows the "none" summary and hides the currency note. Either way it clears the
     * title error, so picking a country removes an earlier validation message.
     */
    fun setCountry(country: PayoutCountry?) {
        this.country = country
        if (country == null) {
            binding.payoutCountryName.setSummary(R.string.general_none)
            binding.payoutCountryNote.visibility = View.GONE
        } else {
            binding.payoutCountryName.summary = country.countryName
            binding.payoutCountryNote.visibility = View.VISIBLE
            binding.payoutCountryNote.text = getString(R.string.payout_country_note, country.currency)
        }
        binding.payoutCountryName.setTitleError(null)
    }

    override fun getNextStepActivityClass(): Class<out CreatePayoutAccountFlowActivity> {
        return CreatePayoutAccountFlow2Activity::class.java
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePayoutAccountFlow1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(hasFooter = true)

        setSubtitle(getString(R.string.title_step_x_of_x, 1, 3))
        binding.accountTypePrivate.setOnClickListener { onPrivateAccountTypeClick() }
        binding.accountTypeCompany.setOnClickListener { onCompanyAccountTypeClick() }
        binding.payoutCountryName.setOnClickListener { eSelectCountry() }
        // Sets the starting state before the observer below can fill in a default country.
        setAccountType(company = false)
        setCountry(null)

        TextHelper.setHighlightText(binding.payoutStripeTermsNote, R.string.payout_stripe_terms_note) {
            IntentHelper.openInBrowser(this, "https://stripe.com/us/connect-account/legal")
        }

        // Registered during onCreate, as the Activity Result API needs. A cancelled pick, or one
        // with no parcelable country, leaves the current country unchanged.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    (intent.getParcelableExtra("result_payout_country") as PayoutCountry?)?.let {
                        countryPicked = true
                        setCountry(it)
                    }
                }
            }
        }
        // The first part of the emitted pair is ignored, and only the list is passed on.
        viewModel.liveData.observe(this) { (_, value) ->
            onPayoutCountriesLoaded(value)
        }
        setHasExtendedFab()

        BellenorAnalytics.getInstance().enterAddPayoutMethodAccountType(entrance)
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    /**
     * The name is trimmed before it is stored.
     */
    override fun saveChanges(bundle: PayoutAccountBundle) {
        bundle.accountName = binding.accountNameEditor.text.toString().trim()
        bundle.business = company
        // If the country differs from the one already in the bundle, the two business_ entries are
        // removed from fields before the new country is stored. This comparison must run before
        // the assignment below.
        if (bundle.country != country) {
            bundle.fields.remove("business_phoneNumber")
            bundle.fields.remove("business_extraOwners")
        }
        bundle.country = country
    }

    /**
     * Stops at the first failure, so only one error is shown at a time. The account name is
     * checked before the country.
     */
    override fun validateInputs(): Boolean {
        if (!validateNotEmpty(binding.accountNameEditor)) {
            return false
        }
        if (country == null) {
            binding.payoutCountryName.setTitleError(getString(R.string.error_field_required))
            binding.payoutCountryName.requestFocus()
            return false
        }
        binding.payoutCountryName.setTitleError(null)
        return true
    }
}
