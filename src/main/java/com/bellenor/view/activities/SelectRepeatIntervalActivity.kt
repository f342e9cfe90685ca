/*
 * Lets the user pick a series repeat interval from three rows: weekly, biweekly and monthly. The
 * interval passed in by name is shown checked when the screen opens. Tapping any row stores that
 * choice, updates the checks and finishes with RESULT_OK, returning a copy of the launching intent
 * with EXTRA_REPEAT_INTERVAL set to the chosen enum name.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.bellenor.databinding.ActivitySelectRepeatIntervalBinding
import com.bellenor.view.widgets.RadioView
import kotlin.jvm.JvmStatic

/**
 * Activity to show a menu to select repeat interval for series
 */
class SelectRepeatIntervalActivity : AbstractBellenorActivity() {
    companion object {
        const val EXTRA_REPEAT_INTERVAL = "repeat_interval"

        @JvmStatic
        fun createIntent(
            context: Context,
            interval: RepeatInterval,
        ): Intent = Intent(context, SelectRepeatIntervalActivity::class.java).putExtra(
            EXTRA_REPEAT_INTERVAL,
            interval.name,
        )
    }

    private lateinit var binding: ActivitySelectRepeatIntervalBinding
    /**
     * Stays WEEKLY when the launching intent carries no interval.
     */
    private var repeatInterval: RepeatInterval = RepeatInterval.WEEKLY
    private lateinit var iconViews: ArrayList<RadioView>

    private fun onWeeklyClick() {
        selectRepeatInterval(RepeatInterval.WEEKLY)
    }

    private fun onBiweeklyClick() {
        selectRepeatInterval(RepeatInterval.BIWEEKLY)
    }

    private fun onMonthlyClick() {
        selectRepeatInterval(RepeatInterval.MONTHLY)
    }

    private fun selectRepeatInterval(type: RepeatInterval) {
        repeatInterval = type
        updateView()
        // Copying the launching intent sends its other extras back with the result; only the
        // interval name is overwritten.
        val intent = Intent(intent)
        intent.putExtra(EXTRA_REPEAT_INTERVAL, repeatInterval.name)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The view at each list index is checked when that index equals the selected enum ordinal. The
     * order of iconViews must therefore match RepeatInterval's declaration order, and it needs at
     * least entries.size views or the indexing throws.
     */
    private fun updateView() {
        val count = RepeatInterval.entries.size
        for (i in 0 until count) {
            iconViews[i].isChecked = repeatInterval.ordinal == i
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectRepeatIntervalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        iconViews = arrayListOf(
            binding.checkIconWeekly,
            binding.checkIconBiweekly,
            binding.checkIconMonthly,
        )
        binding.weekly.setOnClickListener { onWeeklyClick() }
        binding.biweekly.setOnClickListener { onBiweeklyClick() }
        binding.monthly.setOnClickListener { onMonthlyClick() }
        val intent = intent
        if (intent.hasExtra(EXTRA_REPEAT_INTERVAL)) {
            // valueOf throws IllegalArgumentException for any string that is not a constant name,
            // instead of keeping the default.
            repeatInterval = RepeatInterval.valueOf(intent.getStringExtra(EXTRA_REPEAT_INTERVAL) ?: "")
        }
        updateView()
    }
}
