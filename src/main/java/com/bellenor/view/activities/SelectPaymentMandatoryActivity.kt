/*
 * Asks whether a payment is required or optional and returns the answer as a Boolean under
 * mandatory. createIntent may pass the current answer, and onCreate then checks the matching
 * option. A tap on either option checks it, returns RESULT_OK with a copy of the launching intent
 * and finishes straight away.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.bellenor.databinding.ActivitySelectPaymentMandatoryBinding

@StabilityInferred(parameters = 0)
class SelectPaymentMandatoryActivity : AbstractBellenorActivity() {
    companion object {
        const val EXTRA_MANDATORY = "mandatory"

        /**
         * Static wrappers that route clicks to the instance methods, ignoring the clicked View.
         */
        private fun onRequiredOptionClickListener(activity: SelectPaymentMandatoryActivity, v: View?) = activity.onRequiredOptionClick()

        private fun onOptionalOptionClickListener(activity: SelectPaymentMandatoryActivity, v: View?) = activity.onOptionalOptionClick()

        @JvmStatic
        fun createIntent(context: Context, mandatory: Boolean?): Intent {
            return Intent(context, SelectPaymentMandatoryActivity::class.java).apply {
                // When mandatory is null the extra is omitted, and neither icon is changed from
                // the layout's state on open.
                mandatory?.let { putExtra(EXTRA_MANDATORY, it) }
            }
        }
    }

    private lateinit var binding: ActivitySelectPaymentMandatoryBinding

    private fun finishWithResult(mandatory: Boolean) {
        // The result carries every extra of the launching intent, with mandatory replaced by the
        // chosen value.
        val result = Intent(intent).putExtra(EXTRA_MANDATORY, mandatory)
        setResult(RESULT_OK, result)
        finish()
    }

    private fun onRequiredOptionClick() {
        setMandatory(true)
        finishWithResult(true)
    }

    private fun onOptionalOptionClick() {
        setMandatory(false)
        finishWithResult(false)
    }

    /**
     * Keeps the two check icons opposite, with required checked when mandatory is true.
     */
    private fun setMandatory(mandatory: Boolean) {
        binding.optionRequiredCheckIcon.isChecked = mandatory
        binding.optionOptionalCheckIcon.isChecked = !mandatory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPaymentMandatoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        binding.optionRequired.setOnClickListener { onRequiredOptionClickListener(this, it) }
        binding.optionOptional.setOnClickListener { onOptionalOptionClickListener(this, it) }

        // The hasExtra test stops an absent extra from being read as false and shown as optional.
        if (intent.hasExtra(EXTRA_MANDATORY)) {
            setMandatory(intent.getBooleanExtra(EXTRA_MANDATORY, false))
        }
    }
}
