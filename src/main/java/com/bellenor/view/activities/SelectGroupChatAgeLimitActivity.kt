/*
 * Offers six chat age limits plus a no-limit option and returns the chosen age as an activity
 * result. Radio indices 0 to 5 map to ages 18 down to 13, and index 6 maps to age 0, meaning no
 * limit. getAgeFromIndex and getIndexFromAge convert between the two. When EXTRA_GROUP_GID is
 * non-empty, a tap saves the limit through ChangeGroupUseCase before finishing. Otherwise the tap
 * finishes at once with the age in the result intent.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectGroupChatAgeLimitBinding
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.RadioView

class SelectGroupChatAgeLimitActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivitySelectGroupChatAgeLimitBinding
    /**
     * There is one slot per radio: the six ages first, then no limit at index 6. Index 6 equals
     * AGE_OPTION_COUNT, which getIndexFromAge returns for any age outside 13 to 18.
     */
    private val radios = arrayOfNulls<RadioView>(7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectGroupChatAgeLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true, false)

        radios[0] = binding.option1Radio
        radios[1] = binding.option2Radio
        radios[2] = binding.option3Radio
        radios[3] = binding.option4Radio
        radios[4] = binding.option5Radio
        radios[5] = binding.option6Radio
        radios[6] = binding.optionNoneRadio

        // Index 0 is labelled with the plural string for 18 years, and each later row is one year
        // less, down to 13 at index 5.
        setOptionText(binding.option1Text, 0)
        setOptionText(binding.option2Text, 1)
        setOptionText(binding.option3Text, 2)
        setOptionText(binding.option4Text, 3)
        setOptionText(binding.option5Text, 4)
        setOptionText(binding.option6Text, 5)

        setOnClickListener(R.id.option1) { onOptionClick(0) }
        setOnClickListener(R.id.option2) { onOptionClick(1) }
        setOnClickListener(R.id.option3) { onOptionClick(2) }
        setOnClickListener(R.id.option4) { onOptionClick(3) }
        setOnClickListener(R.id.option5) { onOptionClick(4) }
        setOnClickListener(R.id.option6) { onOptionClick(5) }
        setOnClickListener(R.id.option_none) { onOptionClick(6) }

        // The header title stays hidden unless the caller passes true.
        setHeaderTitleVisible(intent.getBooleanExtra(EXTRA_HEADER_TITLE_VISIBLE, false))

        if (intent.hasExtra(EXTRA_SELECTED_AGE)) {
            // An age outside 13 to 18, such as 0, selects the no-limit radio at index 6.
            val age = intent.getIntExtra(EXTRA_SELECTED_AGE, 0)
            updateRadioState(getIndexFromAge(age))
        }
    }

    private fun onOptionClick(index: Int) {
        // The radio is checked before any save. If the save fails, the tapped option stays checked
        // while the activity remains open.
        updateRadioState(index)
        onAgeSelected(getAgeFromIndex(index))
    }

    private fun onAgeSelected(age: Int) {
        val gid = intent.getStringExtra(EXTRA_GROUP_GID)
        if (!gid.isNullOrEmpty()) {
            // On success a checkmark toast shows and the result is returned. On failure the error
            // is toasted and the activity stays open so the user can retry.
            withSimpleProgress {
                ChangeGroupUseCase.changeChatAgeLimit(gid, age).invoke()
            }.onSuccess {
                ToastHelper.toastCheckmark()
                // This skips finishing again if the activity is already closing.
                if (!isFinishing) {
                    finishWithResult(age)
                }
            }.onFailure { e ->
                ToastHelper.toastError(e)
            }
        } else {
            // With no group id, the age is only passed back to the caller.
            finishWithResult(age)
        }
    }

    private fun finishWithResult(age: Int) {
        val resultIntent = Intent(intent).apply {
            putExtra(EXTRA_SELECTED_AGE, age)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun updateRadioState(index: Int) {
        for (i in radios.indices) {
            // The safe call is needed because the array is built with arrayOfNulls. Any index
            // outside 0 to 6 unchecks every radio.
            radios[i]?.isChecked = index == i
        }
    }

    private fun setHeaderTitleVisible(visible: Boolean) {
        binding.headerTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setOptionText(textView: TextView, index: Int) {
        val age = getAgeFromIndex(index)
        // An age of 0 comes from an out-of-range index and is shown as the no-limit text.
        textView.text = if (age > 0) {
            resources.getQuantityString(R.plurals.general_x_years, age, age)
        } else {
            getString(R.string.group_settings_chat_age_limit_option_no_limit)
        }
    }

    companion object {
        private const val AGE_OPTION_COUNT: Int = 6
        private const val AGE_OLDEST: Int = 18

        const val EXTRA_SELECTED_AGE: String = "selected_age"
        const val EXTRA_HEADER_TITLE_VISIBLE: String = "header_title_visible"

        /**
         * If not empty the chat age limit will be set on this group.
         */
        const val EXTRA_GROUP_GID: String = "group_gid"

        private fun getAgeFromIndex(index: Int): Int {
            // For example, index 2 gives 18 - 2 = 16. Index 6 or -1 gives 0, which means no limit.
            return if (index >= 0 && index < AGE_OPTION_COUNT) {
                return AGE_OLDEST - index
            } else {
                0
            }
        }

        private fun getIndexFromAge(age: Int): Int {
            // For example, age 16 gives index 18 - 16 = 2 and age 13 gives 5. Age 12 or 0 gives
            // index 6, the no-limit radio.
            return if (age > 12 && age <= AGE_OLDEST) {
                return AGE_OLDEST - age
            } else {
                AGE_OPTION_COUNT
            }
        }
    }
}
