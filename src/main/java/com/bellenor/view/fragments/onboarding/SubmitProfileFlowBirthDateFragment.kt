/*
 * Collects a date of birth during onboarding, then submits the cached name, photo and time zone
 * with it. If a pending group exists and the age passes the check, it also creates that group. One
 * calendar holds the chosen date: picker changes write year, month and day into it, and updateDate
 * shows the date and enables submit only on or before a cutoff three years back. Submitting runs
 * eSubmit() for the age check, then eSubmit(timestamp), which may first download a remote photo,
 * then submitProfile, and finally onProfileSubmitted, which finishes the flow. The age written in
 * eSubmit() is read again after the profile call.
 */
package com.bellenor.view.fragments.onboarding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.sdk.domain.exception.isIllegalState
import com.bellenor.sdk.domain.exception.isUnauthorized
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.profile.SubmitMyProfileUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentSubmitProfileFlowBirthDateBinding
import com.bellenor.utils.Age
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.Logger
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.BellenorDatePicker
import java.io.File
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class SubmitProfileFlowBirthDateFragment :
    BaseOnboardingFragment(R.layout.fragment_submit_profile_flow_birth_date) {

    private val binding by FragmentViewBindingDelegate(FragmentSubmitProfileFlowBirthDateBinding::class.java, this)

    private var entrance: OnBoardingEntrance? = null
    private lateinit var calendar: GregorianCalendar
    private lateinit var dateFormat: DatetimeFormatter
    /**
     * Midnight starting January 1 three years before the current year, in Me.timeZone. In year Y
     * it is the start of January 1 of Y minus 3. Any later date disables submit and is rejected by
     * eSubmit().
     */
    private var maxDobTimestamp = 0L
    /**
     * Read from the view model once, on first access, and kept for both the age check and group
     * creation.
     */
    private val group by lazy {
        viewModel.pendingCreatedGroup
    }
    /**
     * Years of age from the last submit; onProfileSubmitted() tests it again after the profile
     * call returns.
     */
    private var age = 0

    override fun getToolbarTitle() = null

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        calendar = GregorianCalendar(Me.timeZone, Locale.getDefault())
        dateFormat = DatetimeFormatter.getDefault()

        // Builds the cutoff: the current time is moved to midnight on January 1, then back three
        // years.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[GregorianCalendar.MONTH] = 0
        calendar[GregorianCalendar.DAY_OF_MONTH] = 1
        calendar[GregorianCalendar.HOUR_OF_DAY] = 0
        calendar[GregorianCalendar.MINUTE] = 0
        calendar[GregorianCalendar.SECOND] = 0
        calendar[GregorianCalendar.MILLISECOND] = 0
        calendar.add(GregorianCalendar.YEAR, -3) // Limit dob to maximum 3 years ago
        maxDobTimestamp = calendar.timeInMillis

        binding.buttonSubmit.setOnClickListener { eSubmit() }

        var storedDate = cachedBirthDate
        // A cached date more than the fixed offset before the cutoff is treated as unusable. After
        // the fallback to now, the date lies after the cutoff, so updateDate leaves submit
        // disabled until an earlier date is picked.
        if (storedDate == null ||
            storedDate < maxDobTimestamp - 6101222400000L
        ) { // Fall back to now when there is no cached date or it lies too far in the past
            storedDate = System.currentTimeMillis()
        }
        updateDate(storedDate)
        // Reset the calendar after maxDobTimestamp is taken from it. Picker changes overwrite only
        // year, month and day, so the time of day is cleared to midnight here.
        calendar.timeInMillis = DateUtils.startOfDay(storedDate)
        // The picker starts at this date too, since submit reads the picker.
        binding.datePicker.updateDate(calendar[GregorianCalendar.YEAR], calendar[GregorianCalendar.MONTH], calendar[GregorianCalendar.DAY_OF_MONTH])
        binding.datePicker.setOnDateChangeListener(object : BellenorDatePicker.OnDateChangeListener {
            // Only the picked fields change and the time of day stays at midnight from the reset
            // above, so updateDate receives the start of the chosen day.
            override fun onDateChange(view: BellenorDatePicker, year: Int, month: Int, day: Int) {
                calendar[GregorianCalendar.YEAR] = year
                calendar[GregorianCalendar.MONTH] = month
                calendar[GregorianCalendar.DAY_OF_MONTH] = day
                updateDate(calendar.timeInMillis)
            }
        })
        entrance = OnboardingFlow.getEntrance(intent)
        BellenorAnalytics.getInstance().showSetBirthDay(entrance, isEmailAsPrimary)
    }

    private fun eSubmit() {
        // The picker is the source of the submitted date. The cutoff test repeats the button rule
        // and returns without any message.
        calendar[GregorianCalendar.YEAR] = binding.datePicker.year
        calendar[GregorianCalendar.MONTH] = binding.datePicker.month
        calendar[GregorianCalendar.DAY_OF_MONTH] = binding.datePicker.dayOfMonth
        val timestamp = calendar.timeInMillis
        if (timestamp > maxDobTimestamp) {
            return
        }
        // check age only when onboarding creates a group
        age = Age.calculate(Date(timestamp)).years
        // With no pending group, any age proceeds. If the age fails the group check, an error
        // dialog is shown and its callback still submits the profile. onProfileSubmitted() then
        // skips group creation because the same check fails again.
        if (null == group || CreateGroupFlow.testAllowed(age)) {
            eSubmit(timestamp)
            return
        }
        val context = requireContext()
        OnboardingFlow.showCreateGroupNotAllowedError(context) { eSubmit(timestamp) }
    }

    private fun eSubmit(timestamp: Long) {
        // Missing names become empty strings. The photo value may be an http URL, another URI
        // string, or empty.
        val firstName = cachedFirstName ?: ""
        val lastName = cachedLastName ?: ""
        val photoUri = cachedPhotoUrl
        val timezone = cachedTimeZone
        // Submit stays disabled until a failure re-enables it, so repeated taps cannot start a
        // second submission meanwhile.
        setInProgress(true)
        // Remote photos are downloaded to a file at original size, skipping the memory cache, so
        // the use case receives a local file URI.
        if (!TextUtils.isEmpty(photoUri) && photoUri?.startsWith("http") ?: false) {
            ImageLoader.from(this).forFile().load(photoUri)
                .format(DecodeFormat.PREFER_ARGB_8888).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(object : CustomTarget<File>() {

                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?,
                    ) {
                        submitProfile(
                            firstName,
                            lastName,
                            Uri.fromFile(resource),
                            timezone,
                            timestamp,
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // A failed download does not stop the submission; the profile is sent without
                    // a photo.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Logger.logw(
                            javaClass.simpleName,
                            "failed to load photo",
                        )
                        submitProfile(
                            firstName,
                            lastName,
                            null,
                            timezone,
                            timestamp,
                        )
                    }
                })
        } else {
            // Values not starting with http are passed on as parsed URIs. An empty or null value
            // sends no photo.
            submitProfile(
                firstName,
                lastName,
                if (!TextUtils.isEmpty(photoUri)) Uri.parse(photoUri) else null,
                timezone,
                timestamp,
            )
        }
    }

    private fun setInProgress(inProgress: Boolean) {
        binding.buttonSubmit.isEnabled = !inProgress
    }

    private fun submitProfile(firstName: String, lastName: String, photo: Uri?, timezone: String?, dateOfBirth: Long) {
        // The date of birth is sent as a formatted standard date string rather than a timestamp.
        withModalProgress {
            SubmitMyProfileUseCase(
                firstName = firstName,
                lastName = lastName,
                timezone = timezone,
                dateOfBirth = DatetimeFormatter.getDefault().formatStandardDate(dateOfBirth),
                photo = photo,
            ).invoke()
        }.onSuccess {
            onProfileSubmitted()
        }.onFailure { exception ->
            setInProgress(false)
            ToastHelper.toastError(exception)
            if (exception.isIllegalState() || exception.isUnauthorized()) {
                finishWithResult(errorCode = 1)
            }
        }
    }

    private fun onProfileSubmitted() {
        // Group creation runs only after the profile succeeds. Without a group, or with a
        // disallowed age, the flow finishes without one.
        if (null == group || !CreateGroupFlow.testAllowed(age)) {
            setInProgress(false)
            finishWithResult()
            return
        }
        CreateGroupFlow.createGroup(
            viewLifecycleOwner,
            requireContext(),
            group!!,
            CreateGroupFlow.Entrance.ONBOARDING,
        ) { createdGroup ->
            viewModel.rememberGroup(createdGroup)
            setInProgress(false)
            finishWithResult(createdGroup = createdGroup)
        }
    }

    private fun updateDate(timestamp: Long) {
        // Called for the initial date and for each picker change. The enabled state set here is
        // overridden by setInProgress while a submission runs.
        binding.dateText.text = dateFormat.formatDateOfBirth(timestamp, true)
        binding.buttonSubmit.isEnabled = timestamp <= maxDobTimestamp
    }
}
