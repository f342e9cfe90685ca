/*
 * Collects a birth date during onboarding, submits the cached profile with it, and finishes with a
 * result intent for the caller. onCreate works out the newest allowed birth date and seeds the
 * shared calendar and the picker. Each picker change refreshes the label and the submit button.
 * eSubmit reads the picker, checks the cap and age, and hands over to submitProfile, which first
 * downloads a remote photo to a file. After the API succeeds, onProfileSubmitted may create a
 * group or ask whether the user has groups, then calls finishWithResult. setInProgress switches
 * the modal progress and the button together.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.api.accountApi
import com.bellenor.controller.api.groupApi
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.entities.Group
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.databinding.ActivitySubmitProfileFlowBirthDateBinding
import com.bellenor.utils.Age
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.Logger
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.BellenorDatePicker
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.launch

class SubmitProfileFlowBirthDateActivity : SubmitProfileFlowActivity() {
    private lateinit var binding: ActivitySubmitProfileFlowBirthDateBinding

    /**
     * Set once in onCreate. Any chosen time above it disables submit, and eSubmit rejects it.
     */
    private var maxDobTimestamp: Long = 0
    /**
     * Written by eSubmit before submitting and read again in onProfileSubmitted, so both age
     * checks see the same value.
     */
    private var age: Int = 0
    /**
     * Used first to compute the cap, then as the picked date. The listener and eSubmit overwrite
     * only year, month and day, so midnight and Me.timeZone are kept.
     */
    private lateinit var calendar: GregorianCalendar
    private lateinit var dateFormat: DatetimeFormatter
    private var group: Group? = null
    private var entrance: OnBoardingEntrance? = null

    /**
     * The entrance goes into the result whenever it is known, and each extra only when its
     * argument is non-null. For example, finishWithResult(RESULT_OK) carries the entrance and
     * nothing more.
     */
    private fun finishWithResult(resultCode: Int, hasGroup: Boolean? = null, createdNewGroupId: String? = null) {
        val intent = Intent()
        entrance?.let { OnboardingFlow.setEntrance(intent, it) }
        hasGroup?.let { intent.putExtra("onboarding_has_group", it) }
        createdNewGroupId?.let { intent.putExtra("onboarding_new_group_gid", it) }
        setResult(resultCode, intent)
        finish()
    }

    private fun onProfileSubmitted() {
        val g = group
        // A group is created only when one came in the intent and the age passes the test. If the
        // user went on past the not-allowed dialog, the same test fails here and the else branch
        // runs.
        if (g != null && CreateGroupFlow.testAllowed(age)) {
            CreateGroupFlow.createGroup(this, g) { gid ->
                setInProgress(false)
                finishWithResult(RESULT_OK, createdNewGroupId = gid)
            }
        } else {
            lifecycleScope.launch {
                // Only the create-account entrance asks the server about groups. Every other
                // entrance finishes at once with no group extra.
                if (entrance != OnBoardingEntrance.CREATE_ACCOUNT) {
                    setInProgress(false)
                    finishWithResult(RESULT_OK)
                    return@launch
                }
                var hasGroups = false
                try {
                    // If the check fails, hasGroups stays false and the result still reports
                    // onboarding_has_group as false.
                    hasGroups = groupApi.checkHasGroups().profileHasGroups
                } catch (throwable: Throwable) {
                    // Ignore
                }
                setInProgress(false)
                finishWithResult(RESULT_OK, hasGroup = hasGroups)
            }
        }
    }

    private fun setInProgress(inProgress: Boolean) {
        this.isInModalProgress = inProgress
        binding.buttonSubmit.isEnabled = !inProgress
    }

    private fun submitProfile(dateOfBirth: Long) {
        val firstName = cachedFirstName ?: ""
        val lastName = cachedLastName ?: ""
        val photoUrl = cachedPhotoUrl
        val timezone = cachedTimeZone
        setInProgress(true)
        // Only values starting with http are downloaded. Glide fetches the source at original size
        // into a disk-cached file, skipping the memory cache, and the profile is submitted with
        // that file's Uri.
        if (!photoUrl.isNullOrEmpty() && photoUrl.startsWith("http")) {
            ImageLoader.from(this).forFile()
                    .load(photoUrl)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .into(object : CustomTarget<File>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            Logger.logw(javaClass.simpleName, "failed to load photo")
                            // A failed download still submits the profile, just without a photo.
                            submitProfile(firstName, lastName, null, timezone, dateOfBirth)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // ignored
                        }

                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            submitProfile(firstName, lastName, Uri.fromFile(resource), timezone, dateOfBirth)
                        }
                    })
        } else {
            // Any other non-empty value is parsed as it stands, and an empty or null value sends
            // no photo.
            submitProfile(firstName, lastName, if (photoUrl.isNullOrEmpty()) null else Uri.parse(photoUrl), timezone, dateOfBirth)
        }
    }

    private fun updateDate(timestamp: Long) {
        with(binding) {
            dateText.text = dateFormat.formatDateOfBirth(timestamp, true)
            // For example, with a cap of 1 January at midnight, picking 2 January of that year
            // disables the button.
            buttonSubmit.isEnabled = timestamp <= maxDobTimestamp
        }
    }

    fun eSubmit() {
        with(binding) {
            // Submit reads the picker directly rather than relying on what the listener last wrote
            // into the calendar.
            calendar[Calendar.YEAR] = datePicker.getYear()
            calendar[Calendar.MONTH] = datePicker.getMonth()
            calendar[Calendar.DAY_OF_MONTH] = datePicker.getDayOfMonth()
            val time = calendar.timeInMillis
            // This second guard matches the button rule in updateDate.
            if (time > maxDobTimestamp) {
                // Invalid value
                return
            }
            val d = Date(time)
            age = Age.calculate(d).years
            // When the age fails the test, the dialog's callback still submits the profile. Only
            // group creation is skipped later.
            if (group != null && !CreateGroupFlow.testAllowed(age)) {
                OnboardingFlow.showCreateGroupNotAllowedError(this@SubmitProfileFlowBirthDateActivity) {
                    submitProfile(time)
                }
            } else {
                submitProfile(time)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitProfileFlowBirthDateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        group = OnboardingFlow.getGroup(intent)
        // The calendar fields are read in Me.timeZone, so the cap and the picked dates are
        // midnights in that zone.
        calendar = GregorianCalendar(Me.timeZone, Locale.getDefault())
        dateFormat = DatetimeFormatter.getDefault()
        // The newest allowed birth date is midnight on 1 January, three calendar years back, in
        // Me.timeZone. For current year Y the cap is 1 January of Y-3 at 00:00, whatever the
        // current month.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.MONTH] = Calendar.JANUARY
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.YEAR, -3)
        maxDobTimestamp = calendar.timeInMillis
        binding.apply {
            buttonSubmit.setOnClickListener { eSubmit() }
        }
        // A cached birth date is kept unless it lies more than 194 DateUtils.YEAR_IN_MILLIS before
        // the cap. Otherwise, or when there is none, now is used, which is after the cap, so
        // submit starts disabled.
        val timestamp = cachedBirthDate
                ?.takeIf { it >= maxDobTimestamp - 194 * DateUtils.YEAR_IN_MILLIS }
                ?: System.currentTimeMillis()
        // The picker listener writes only year, month and day into this calendar, so the time of
        // day is cleared to midnight here, and the newest allowed date can be picked.
        calendar.timeInMillis = com.bellenor.utils.DateUtils.startOfDay(timestamp)
        // The picker starts at this date too, since submit reads the picker.
        binding.datePicker.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        binding.datePicker.setOnDateChangeListener(object : BellenorDatePicker.OnDateChangeListener {
            override fun onDateChange(view: BellenorDatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                updateDate(calendar.timeInMillis)
            }
        })
        // The label and the button state start from the unmodified timestamp, not the start-of-day
        // value.
        updateDate(timestamp)
        // Read here and used later by finishWithResult and onProfileSubmitted, and also passed to
        // analytics.
        entrance = OnboardingFlow.getEntrance(intent)
        BellenorAnalytics.getInstance().showSetBirthDay(entrance)
    }

    /**
     * The date of birth is sent as the string from formatStandardDate. Success hands control to
     * onProfileSubmitted, which clears the progress itself.
     */
    private fun submitProfile(firstName: String, lastName: String, photoUri: Uri?, timezone: String?, dateOfBirth: Long) {
        withModalProgress {
            accountApi.submitProfile(
                    firstName,
                    lastName,
                    photoUri,
                    timezone,
                    DatetimeFormatter.getDefault().formatStandardDate(dateOfBirth)
            )
        }.onSuccess {
            onProfileSubmitted()
        }.onFailure {
            setInProgress(false)
            ToastHelper.toastError(it)
            // Unauthorized: leave the flow
            if (it is BellenorException && it.bellenorError.code == 401) {
                finishWithResult(RESULT_FIRST_USER)
            }
        }
    }
}
