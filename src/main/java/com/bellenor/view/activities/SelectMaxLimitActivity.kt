/*
 * Lets the user pick a maximum limit on a wheel that runs from one slot below the minimum up to
 * the maximum, where that lowest slot reads as none. onCreate reads the range and starting value
 * from the launching intent. The chosen value goes back to the caller only when the user presses
 * back, and none is returned as 0.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.widget.NumberPicker

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectMaxLimitBinding

@StabilityInferred(parameters = 0)
class SelectMaxLimitActivity : AbstractBellenorActivity(), NumberPicker.Formatter {
    companion object {
        const val EXTRA_MIN_VALUE = "min_value"
        const val EXTRA_MAX_VALUE = "max_value"
        const val EXTRA_VALUE = "value"
    }

    private lateinit var binding: ActivitySelectMaxLimitBinding

    // The picker slot just below the minimum stands for "none".
    private var noneValue = 0

    /**
     * Puts the picker's value on a copy of the launching intent. Anything at or below the picker
     * minimum, which onCreate sets to noneValue, is sent as 0, so with minimum 3 the none slot at
     * 2 returns 0, not 2.
     */
    private fun setResult() {
        var value = binding.numberPicker.value
        if (value <= binding.numberPicker.minValue) {
            value = 0
        }
        setResult(RESULT_OK, Intent(intent).putExtra(EXTRA_VALUE, value))
    }

    /**
     * Renders noneValue and anything below it as the none label, and every other value as a plain
     * decimal number.
     */
    override fun format(value: Int): String {
        return if (value <= noneValue) {
            getString(R.string.general_none)
        } else {
            Integer.toString(value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectMaxLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        val minValue = intent.getIntExtra(EXTRA_MIN_VALUE, 1)
        val maxValue = intent.getIntExtra(EXTRA_MAX_VALUE, 400)
        var value = intent.getIntExtra(EXTRA_VALUE, 0)

        // Closes without setting any result when the minimum is not positive or when the maximum
        // lies below the minimum.
        if (minValue <= 0 || maxValue < minValue) {
            finish()
            return
        }

        noneValue = minValue - 1
        // A starting value outside noneValue..maxValue snaps to none; with the default 0 and
        // minimum 5, noneValue is 4, so 0 becomes 4 and shows none.
        if (value < noneValue || value > maxValue) {
            value = noneValue
        }

        binding.numberPicker.apply {
            this.minValue = noneValue
            this.maxValue = maxValue
            this.value = value
            wrapSelectorWheel = true

            // One label per slot, where index it stands for value it + noneValue. With minimum 1
            // and maximum 400 there are 401 labels: index 0 reads none and index 5 reads 5.
            displayedValues = Array(maxValue - noneValue + 1) {
                if (it + noneValue <= noneValue) getString(R.string.general_none) else (it + noneValue).toString()
            }
        }
    }

    /**
     * The result is set before super handles back, so the caller receives it when the activity
     * closes.
     */
    override fun onBackPressed() {
        setResult()
        super.onBackPressed()
    }
}
