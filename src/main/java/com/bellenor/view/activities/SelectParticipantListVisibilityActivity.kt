/*
 * Asks whether the participant list should be visible or hidden and returns the choice as a
 * Boolean under hidden. createIntent passes the current setting, if there is one, and onCreate
 * shows it as a check mark. Tapping either option checks it, sets RESULT_OK on a copy of the
 * launching intent and finishes at once.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.bellenor.databinding.ActivitySelectParticipantListVisibilityBinding

@StabilityInferred(parameters = 0)
class SelectParticipantListVisibilityActivity : AbstractBellenorActivity() {
    companion object {
        const val EXTRA_HIDDEN = "hidden"

        /**
         * Static wrappers that forward clicks to the instance; the View argument is not used.
         */
        private fun onVisibleOptionClickListener(activity: SelectParticipantListVisibilityActivity, v: View?) = activity.onVisibleOptionClick()

        private fun onHiddenOptionClickListener(activity: SelectParticipantListVisibilityActivity, v: View?) = activity.onHiddenOptionClick()

        @JvmStatic
        fun createIntent(context: Context, hidden: Boolean?): Intent {
            return Intent(context, SelectParticipantListVisibilityActivity::class.java).apply {
                // A null setting adds no extra, so onCreate leaves both check icons as the layout
                // defines them.
                hidden?.let { putExtra(EXTRA_HIDDEN, it) }
            }
        }
    }

    private lateinit var binding: ActivitySelectParticipantListVisibilityBinding

    private fun finishWithResult(hidden: Boolean) {
        // Copying the launching intent keeps its other extras, with hidden overwritten by the
        // choice.
        val result = Intent(intent).putExtra(EXTRA_HIDDEN, hidden)
        setResult(RESULT_OK, result)
        finish()
    }

    private fun onVisibleOptionClick() {
        setHidden(false)
        finishWithResult(false)
    }

    private fun onHiddenOptionClick() {
        setHidden(true)
        finishWithResult(true)
    }

    /**
     * Exactly one of the two icons ends up checked.
     */
    private fun setHidden(hidden: Boolean) {
        binding.optionVisibleCheckIcon.isChecked = !hidden
        binding.optionHiddenCheckIcon.isChecked = hidden
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectParticipantListVisibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        binding.optionVisible.setOnClickListener { onVisibleOptionClickListener(this, it) }
        binding.optionHidden.setOnClickListener { onHiddenOptionClickListener(this, it) }

        // The hasExtra check keeps the false default from marking visible when the caller gave no
        // setting.
        if (intent.hasExtra(EXTRA_HIDDEN)) {
            setHidden(intent.getBooleanExtra(EXTRA_HIDDEN, false))
        }
    }
}
