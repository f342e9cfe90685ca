/*
 * Shows a form of extra owner fields for a payout country and returns the entered values as a
 * Bundle result. onCreate requires a PayoutCountry extra and adds a row for each key the country
 * lists as business required. It then prefills date of birth and a phone prefix and restores any
 * earlier bundle over those defaults. The save button runs eSave, which runs the form's validation
 * with this activity as validator and passes the saved values back in a copy of the launching
 * intent.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.Constants
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityComposePayoutExtraOwnerBinding
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.widgets.FormView

/**
 * Form view for extra owner fields.
 */
class ComposePayoutExtraOwnerActivity : AbstractBellenorActivity(), FormView.Validator {

    private lateinit var binding: ActivityComposePayoutExtraOwnerBinding

    private var country: PayoutCountry? = null

    private fun eSave() {
        if (binding.fields.validate().not()) return

        val resultBundle = Bundle()
        binding.fields.save(resultBundle)

        // The result copies the launching intent, so its extras come back with it, and the new
        // bundle replaces any earlier one under the same key.
        val intent = Intent(this@ComposePayoutExtraOwnerActivity.intent).apply {
            putExtra(EXTRA_EXTRA_OWNER_BUNDLE, resultBundle)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Prefills the phone field with "+" and the calling code for the country's region; does
     * nothing when no country is set.
     */
    private fun setCountryCodeBeforePhoneNumber() {
        val country = country ?: return

        val countryCode = "+" + PhoneUtils.getCountryCodeForRegion(country.countryCode)
        binding.fields.setValue("phoneNumber", countryCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposePayoutExtraOwnerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        country = intent.getParcelableExtra(EXTRA_COUNTRY)
        val country = country ?: run {
            finish()
            return
        }

        val allExtraOwnerFields = Constants.PayoutAccountFields.personalExtraOwnerFieldsMap
        binding.fields.addPredefine(allExtraOwnerFields.values, country)
        // Keys with no entry in the field map are skipped, so rows appear only for known fields,
        // in the order the country lists them.
        for (key in country.businessRequiredFields) {
            val row = allExtraOwnerFields[key] ?: continue
            binding.fields.addPredefinedRow(row)
        }

        binding.fields.setValidator(this)
        binding.fields.setDateOfBirth("dob", "1970-01-01")
        setCountryCodeBeforePhoneNumber()

        // Restoring after the defaults lets earlier entries overwrite the prefilled date of birth
        // and phone prefix.
        val extraOwnerBundle = intent.getBundleExtra(EXTRA_EXTRA_OWNER_BUNDLE)
        if (extraOwnerBundle != null) {
            binding.fields.restore(extraOwnerBundle)
        }

        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    /**
     * Returns an error message for a bad value, or null when it passes; keys not named here are
     * always accepted. ssnLast4 checks only the length, so any four characters pass.
     */
    override fun validate(key: String, value: String): CharSequence? {
        when (key) {
            "phoneNumber" -> {
                if (PhoneUtils.isValidPhoneNumber(value).not()) {
                    return getString(R.string.error_invalid_phone_number)
                }
            }

            "emailAddress" -> {
                if (StringUtils.isEmailAddress(value).not()) {
                    return getString(R.string.error_invalid_email)
                }
            }

            "ssnLast4" -> {
                if (value.length != 4) {
                    return getString(R.string.payout_method_invalid_ssn_title)
                }
            }
        }
        return null
    }

    companion object {
        const val EXTRA_COUNTRY = "country"
        const val EXTRA_EXTRA_OWNER_BUNDLE = "extra_owner_bundle"

        /**
         * Creates an intent to launch [ComposePayoutExtraOwnerActivity].
         *
         * @param context Android context.
         * @param country Payout country.
         * @param extraOwnerBundle Optional previously entered values to restore into the form.
         * @return Intent object.
         */
        @JvmStatic
        fun createIntent(context: Context, country: PayoutCountry?, extraOwnerBundle: Bundle?): Intent {
            return Intent(context, ComposePayoutExtraOwnerActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra. A null country is still
                // put in the intent, and onCreate then finishes.
                putExtra(EXTRA_COUNTRY, country as android.os.Parcelable?)
                if (extraOwnerBundle != null) {
                    putExtra(EXTRA_EXTRA_OWNER_BUNDLE, extraOwnerBundle)
                }
            }
        }
    }
}
