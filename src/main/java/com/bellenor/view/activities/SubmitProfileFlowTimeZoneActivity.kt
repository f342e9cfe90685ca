/*
 * Runs the onboarding time zone step: it preselects the device's default zone, lets the user pick
 * another zone in a separate activity, and shows a clock for the chosen zone that refreshes every
 * five seconds. The picker's answer comes back through the launcher registered in onCreate. Every
 * selection goes through onTimeZoneSelected, which sets the field, caches the id and restarts the
 * clock job. Next moves on only when the field is not blank.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubmitProfileFlowTimezoneBinding
import com.bellenor.view.activities.flows.OnboardingFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SubmitProfileFlowTimeZoneActivity : SubmitProfileFlowActivity() {
    private lateinit var binding: ActivitySubmitProfileFlowTimezoneBinding
    private lateinit var timeZoneLauncher: ActivityResultLauncher<Intent>
    /**
     * Formats as 24-hour hours and minutes; its zone is reassigned on every tick before
     * formatting.
     */
    private val sdf by lazy { SimpleDateFormat("HH:mm") }
    /**
     * Holds the single running clock loop so that a new selection can cancel the previous one.
     */
    private var timeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitProfileFlowTimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // Registered during onCreate, because the Activity Result API requires registration before
        // the activity reaches STARTED.
        timeZoneLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // A cancelled pick, or a result without data, leaves the current zone
                    // unchanged.
                    onTimeZoneSelected(it.getStringExtra("selected_timezone_id"))
                }
            }
        }

        binding.run {
            buttonNext.setOnClickListener { eNext() }
            timeZone.setOnClickListener { selectTimeZone() }
        }

        // Select the default timezone
        onTimeZoneSelected(TimeZone.getDefault().id)
        BellenorAnalytics.getInstance().showSetTimeZone(OnboardingFlow.getEntrance(intent))
    }

    private fun eNext() {
        // A blank or whitespace-only field stops here without navigating.
        if (binding.timeZone.text.toString().trim().isEmpty()) {
            return
        }
        startNextActivity(SubmitProfileFlowBirthDateActivity::class.java)
    }

    private fun selectTimeZone() {
        val intent = Intent(this, SelectTimeZoneActivity::class.java)
        timeZoneLauncher.launch(intent)
    }

    fun onTimeZoneSelected(timeZoneId: String?) {
        binding.timeZone.setText(timeZoneId)
        cachedTimeZone(timeZoneId)
        updateTimeInCurrentTimeZone(timeZoneId)
    }

    private fun updateTimeInCurrentTimeZone(timeZoneId: String?) {
        if (timeZoneId.isNullOrEmpty()) {
            return
        }
        // Cancelling first keeps only one loop writing the label; without it, the labels of two
        // zones would alternate.
        timeJob?.cancel()
        // lifecycleScope cancels this loop when the activity is destroyed.
        timeJob = lifecycleScope.launch {
            // auto update
            while (true) {
                if (!isActive) break
                // An id that TimeZone does not recognise falls back to GMT, so the label still
                // shows a time.
                val zone = TimeZone.getTimeZone(timeZoneId)
                sdf.timeZone = zone
                val currentTime = sdf.format(Calendar.getInstance().time)
                binding.currentTime.text = getString(R.string.on_boarding_time_zone_current_time, timeZoneId, currentTime)
                // Because the label refreshes every 5 seconds, the minute shown can lag by up to
                // that long.
                delay(5000)
            }
        }
    }
}
