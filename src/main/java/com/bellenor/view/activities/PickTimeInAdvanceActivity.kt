/*
 * Lets the user edit a TimeInAdvance, made of a number of days and a time of day, and returns it
 * to the caller as an activity result. onCreate reads the title, flags and incoming value from the
 * intent, wires the two picker dialogs and the optional buttons, then renders both texts. Each
 * picker callback changes the shared timeInAdvance field and re-renders its own text. Back returns
 * RESULT_OK with the edited value, Remove returns RESULT_OK with no data, and Cancel returns
 * RESULT_CANCELED.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bellenor.model.pojo.TimeInAdvance
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPickTimeInAdvanceBinding
import com.bellenor.view.dialogs.DaysInAdvancePickerDialog
import com.bellenor.view.dialogs.TimePickerDialog
import java.util.Calendar

class PickTimeInAdvanceActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityPickTimeInAdvanceBinding
    private lateinit var timeInAdvance: TimeInAdvance

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would receive no data.
        setResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickTimeInAdvanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        if (intent.hasExtra(EXTRA_TITLE)) {
            title = intent.getStringExtra(EXTRA_TITLE)
        }
        var removable = intent.getBooleanExtra(EXTRA_REMOVABLE, false)
        val cancelable = intent.getBooleanExtra(EXTRA_CANCELABLE, false)
        val inAdvance = getLargeData<TimeInAdvance>(EXTRA_TIME_IN_ADVANCE)
        // Remove is hidden when there is no existing value to remove, even if the caller asked for
        // it.
        if (removable && inAdvance == null) {
            removable = false
        }
        // Falls back to a fixed default when the caller passed no value.
        timeInAdvance = inAdvance ?: TimeInAdvance(3, 17, 0)
        binding.daysBefore.setOnClickListener { onDaysBeforeClick() }
        binding.timeOfDay.setOnClickListener { onTimeOfDayClick() }
        binding.buttonRemove.visibility = if (removable) View.VISIBLE else View.GONE
        if (removable) {
            binding.buttonRemove.setOnClickListener { onRemoveClick() }
        }
        binding.buttonCancel.visibility = if (cancelable) View.VISIBLE else View.GONE
        if (cancelable) {
            binding.buttonCancel.setOnClickListener { onCancelClick() }
        }

        updateDaysView()
        updateTimeView()
    }

    private fun onCancelClick() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onDaysBeforeClick() {
        val title = getString(R.string.event_days_before_each_event)
        DaysInAdvancePickerDialog(
            this,
            title,
            timeInAdvance.days,
            object : DaysInAdvancePickerDialog.OnDaysInAdvancePickedListener { override fun onDaysInAdvancePicked(days: Int) {
            timeInAdvance.days = days
            updateDaysView()
        } }).show()
    }

    private fun onRemoveClick() {
        // RESULT_OK with no data intent marks a removal, while a confirmed edit carries
        // EXTRA_TIME_IN_ADVANCE.
        setResult(RESULT_OK)
        finish()
    }

    private fun onTimeOfDayClick() {
        val listener = object : TimePickerDialog.OnTimeSetListener {
            // This screen offers no way to remove the time, so the callback does nothing.
            override fun onRemoveTime() = Unit
            override fun onTimeSet(timestamp: Long, hh: Int, mm: Int) {
                timeInAdvance.hour = hh
                timeInAdvance.minute = mm
                updateTimeView()
            }
        }
        // Builds a timestamp for today in the user's time zone with the stored hour and minute, so
        // the dialog opens at the current choice.
        val calendar = Calendar.getInstance(Me.timeZone)
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = timeInAdvance.hour
        calendar[Calendar.MINUTE] = timeInAdvance.minute
        val dialog = TimePickerDialog(this, listener, calendar.timeInMillis, false)
        dialog.show()
    }

    private fun setResult() {
        // Copies the launching intent, so the caller gets its own extras back along with the
        // updated value.
        val data = Intent(intent)
        data.putLargeData(EXTRA_TIME_IN_ADVANCE, timeInAdvance)
        setResult(RESULT_OK, data)
    }

    private fun updateDaysView() {
        val days = timeInAdvance.days
        // Zero is shown as a same-day label. Any other count uses the plural resource, and the
        // count is passed twice: once to pick the plural form and once as the format argument.
        if (days == 0) {
            binding.daysBeforeText.setText(R.string.general_same_day)
        } else {
            binding.daysBeforeText.text = resources.getQuantityString(
                R.plurals.general_time_interval_days_before,
                days,
                days
            )
        }
    }

    private fun updateTimeView() {
        binding.timeOfDayText.text = timeInAdvance.timeOfDay
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_REMOVABLE = "removable"
        const val EXTRA_CANCELABLE = "cancelable"
        const val EXTRA_TIME_IN_ADVANCE = "time_in_advance"

        @JvmStatic
        fun createIntent(context: Context, timeInAdvance: TimeInAdvance?): Intent {
            val intent = Intent(context, PickTimeInAdvanceActivity::class.java)
            if (timeInAdvance != null) {
                intent.putLargeData(EXTRA_TIME_IN_ADVANCE, timeInAdvance)
            }
            return intent
        }
    }
}
