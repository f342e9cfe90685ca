/*
 * Lets the user choose a time zone during onboarding and shows a live clock for it. The field
 * starts with the device's default zone; tapping it opens a picker activity whose result comes
 * back through the registered launcher. Each chosen ID goes through onTimeZoneSelected, which
 * fills the field, passes the ID to cachedTimeZone and restarts the clock job. The next button
 * moves on to the birth-date step only when the field is not blank.
 */
package com.bellenor.view.fragments.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentSubmitProfileFlowTimezoneBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.SelectTimeZoneActivity
import com.bellenor.view.activities.flows.OnboardingFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SubmitProfileFlowTimeZoneFragment : BaseOnboardingFragment(R.layout.fragment_submit_profile_flow_timezone) {
  private val binding: FragmentSubmitProfileFlowTimezoneBinding by FragmentViewBindingDelegate(FragmentSubmitProfileFlowTimezoneBinding::class.java, this)
  /**
   * Set in onViewCreated, so selectTimeZone may only run after the view exists.
   */
  private lateinit var timeZoneLauncher: ActivityResultLauncher<Intent>
  /**
   * Holds the clock loop for the current zone so that choosing a new zone can stop the old loop
   * first.
   */
  private var timeJob: Job? = null
  /**
   * Created on first use and reused by every tick, 24-hour hours and minutes such as "14:05".
   */
  private val sdf: SimpleDateFormat by lazy {
    SimpleDateFormat("HH:mm")
  }

  override val toolbarTitle: Int?
    get() = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A cancelled picker or a missing result intent leaves the current zone unchanged.
    timeZoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == Activity.RESULT_OK){
        it.data?.let {
          onTimeZoneSelected(it.getStringExtra("selected_timezone_id"))

        }
      }
    }
    binding.buttonNext.setOnClickListener { eNext() }
    binding.timeZone.setOnClickListener { selectTimeZone() }
    // Seeds the field and clock with the device's zone, for example "Europe/Paris".
    onTimeZoneSelected(TimeZone.getDefault().id)
    BellenorAnalytics.getInstance().showSetTimeZone(OnboardingFlow.getEntrance(intent), isEmailAsPrimary)
  }

  private fun eNext() {
    // Only whitespace counts as empty, so a blank field blocks the step.
    if (binding.timeZone.text.toString().trim().isEmpty()) {
      return
    }
    nextFlow(SubmitProfileFlowBirthDateFragment())
  }

  private fun onTimeZoneSelected(timeZoneId: String?) {
    binding.timeZone.setText(timeZoneId)
    cachedTimeZone(timeZoneId)
    updateTimeInCurrentTimeZone(timeZoneId)
  }

  private fun selectTimeZone() {
    val intent = Intent(requireContext(), SelectTimeZoneActivity::class.java)
    timeZoneLauncher.launch(intent)
  }

  private fun updateTimeInCurrentTimeZone(timeZoneId: String?) {
    if (!timeZoneId.isNullOrEmpty()) {
      // Stops the previous loop so two clocks never write to the same view.
      timeJob?.cancel()
      // Work is suspended while the fragment is not resumed, and the loop is cancelled with the
      // lifecycle.
      timeJob = lifecycleScope.launchWhenResumed {
        while (isActive) {
          val timeZone = TimeZone.getTimeZone(timeZoneId)
          // The zone is set on each tick because the formatter is shared.
          sdf.timeZone = timeZone
          val currentTime = Calendar.getInstance().time
          val format = sdf.format(currentTime)
          binding.currentTime.text = getString(R.string.on_boarding_time_zone_current_time, timeZoneId, format)
          // Refreshes every 5 seconds, so the shown minute can lag by up to that long.
          delay(5000)
        }
      }

    }
  }

}
