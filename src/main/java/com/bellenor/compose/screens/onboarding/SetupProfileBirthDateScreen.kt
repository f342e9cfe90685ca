/*
 * Lets the user pick a birth month and year on an Android date picker embedded in Compose, stores
 * the choice in the onboarding view model's profile request, and submits the profile. The picker's
 * listener writes `selectedDateTime`. That value is turned into epoch milliseconds, and an effect
 * uses those to enable the button, save the birth date and show the consent note. The button
 * either opens an age-limit dialog or calls `submitProfile`. On success, `submitProfile` hands off
 * to `goOnAfterProfile`, which creates any pending group and then reports an `OnboardingResult`
 * through `onResult`.
 */
package com.bellenor.compose.screens.onboarding

import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.InlineAlert
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.dialog.ActionDialog
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.OnboardingResult
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.exception.isIllegalState
import com.bellenor.sdk.domain.exception.isUnauthorized
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.sdk.util.time.now
import com.bellenor.sdk.util.time.toInstant
import com.bellenor.bellenor.R
import com.bellenor.utils.Age
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.BellenorDatePicker
import com.bellenor.vm.OnboardingViewModel
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant as toInstantIn
import java.util.Date
import java.util.Locale

@Composable
fun SetupProfileBirthDateScreen(
    date: BellenorRoute.SetupProfileBirthDate,
    model: OnboardingViewModel = viewModel(),
    onResult: (OnboardingResult?, Group?) -> Unit,
    onBack: () -> Unit,
) {
    ProgressScaffold(
        topBar = { BellenorTopBar(null, navigationIcon = onBack) },
    ) { callback ->
        val inPreviewMode = LocalInspectionMode.current
        // Wrapped so the lambdas passed to `submitProfile` from the button and the dialog always
        // call the latest `onResult`, even if the caller passes a new lambda on recomposition.
        val updatedOnResult by rememberUpdatedState(onResult)

        // If `Me.timeZoneId` is null or `TimeZone.of` throws for the value it gets, the device's
        // current zone is used, so every later millisecond conversion has a valid zone.
        val timeZone: TimeZone = remember {
            runCatching {
                TimeZone.of(Me.timeZoneId ?: "")
            }.getOrElse { SystemUtil.currentTimeZone() }
        }

        // Only year and full month name are formatted, matching the picker, which is set to hide
        // the day.
        val formatter = remember {
            DateTimeFormatter.Builder()
                .timeZone(timeZone)
                .locale(Locale.getDefault())
                .year(YearFormat.YYYY)
                .month(MonthFormat.MMMM)
                .build()
        }

        // In preview the session-backed `AgeConfig` call is skipped. The 0L value means the button
        // is enabled only for dates before the epoch.
        val maxTime: Long = remember {
            if (inPreviewMode) 0L else AgeConfig.getMaxTimeInMills(timeZone)
        }

        // The consent range depends on the profile's country code. In preview it is empty, so the
        // consent note can never show.
        val consentDatetimeRange: LongRange = remember {
            if (inPreviewMode) LongRange.EMPTY else
                AgeConfig.getConsentAgeRange(timeZone, Me.myProfile.iso3CountryCode)
        }

        val buttonEnabled = remember { mutableStateOf(false) }
        val displayAgeNote = remember { mutableStateOf(false) }
        val showAgeLimitDialog = remember { mutableStateOf(false) }
        // The initial value comes from `AgeConfig` using the zone, the maximum and any birth date
        // already in the profile request, so returning to this screen can restore an earlier pick.
        val selectedDateTime = remember {
            mutableStateOf(
                if (inPreviewMode) LocalDateTime.now()
                else AgeConfig.getInitialDateTime(timeZone, maxTime, model.profileRequest.dateOfBirth)
            )
        }

        // Keyed on the selected value, so each pick rebuilds the state with that local date-time
        // read in `timeZone` and converted to epoch milliseconds.
        val dateTimeInMillis = remember(selectedDateTime.value) {
            mutableLongStateOf(selectedDateTime.value.toInstantIn(timeZone).toEpochMilliseconds())
        }

        // Runs once per new millisecond value. The button is enabled only when the time is
        // strictly before `maxTime`, so a date exactly at `maxTime` stays disabled. The birth date
        // is written to the model on every change, even when the button is disabled.
        LaunchedEffect(dateTimeInMillis.longValue) {
            val time = dateTimeInMillis.longValue
            buttonEnabled.value = time < maxTime
            model.profileRequest.dateOfBirth = time
            // The note shows only if the range is non-empty and contains the time. For a range of
            // 100..200, a time of 150 shows it and 250 hides it.
            displayAgeNote.value = !consentDatetimeRange.isEmpty() &&
                    dateTimeInMillis.longValue in consentDatetimeRange
        }

        // Keyed on `Unit`, so the analytics event fires once each time this screen enters
        // composition, tagged with the route's entrance.
        LaunchedEffect(Unit) {
            BellenorAnalytics.getInstance().showSetBirthDay(date.entrance)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimensions.c16)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.onboarding_birth_date_title),
                modifier = Modifier.padding(top = 144.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = formatter.format(selectedDateTime.value),
                modifier = Modifier
                    .padding(vertical = Dimensions.c10)
                    .testTag("com.bellenor.bellenor:id/date_text"),
                style = MaterialTheme.typography.headlineLarge
            )
            Text(
                text = stringResource(id = R.string.onboarding_birth_date_desc),
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.weight(1f))
            // The consent text quotes the button's own label, so both use the same string
            // resource.
            if (displayAgeNote.value) {
                InlineAlert(
                    text = stringResource(
                        R.string.onboarding_birth_date_consent_text,
                        stringResource(id = R.string.intro_action_get_started)
                    ),
                    dismissible = false
                )
            }
            // The age is computed from the stored milliseconds at click time. When a group is
            // waiting to be created and `CreateGroupFlow.testAllowed` rejects that age, the dialog
            // opens and nothing is submitted. Otherwise the profile is submitted with
            // `jumpAvatarPage` false.
            PrimaryButton(
                text = stringResource(id = R.string.intro_action_get_started),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c32)
                    .testTag("com.bellenor.bellenor:id/button_submit"),
                enabled = buttonEnabled.value,
                onClick = {
                    val age = Age.calculate(Date(dateTimeInMillis.longValue))
                    val ageInYears = age.years
                    if (model.pendingCreatedGroup != null &&
                        CreateGroupFlow.testAllowed(ageInYears).not()
                    ) {
                        showAgeLimitDialog.value = true
                        return@PrimaryButton
                    }
                    submitProfile(model, { result, group -> updatedOnResult(result, group) }, callback, false)
                }
            )
            // The factory runs only once and the `update` block is empty, so state flows only from
            // picker to Compose. Later changes to `selectedDateTime` from code are not pushed back
            // into the view.
            AndroidView(
                factory = { context ->
                    BellenorDatePicker(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        gravity = Gravity.CENTER
                        setShowDay(false)

                        // `Month.ordinal` is zero-based, for example March gives 2. The listener
                        // below adds 1 back, so the month sent here and the one it reads
                        // round-trip to the same date.
                        updateDate(
                            selectedDateTime.value.year,
                            selectedDateTime.value.month.ordinal,
                            selectedDateTime.value.dayOfMonth
                        )
                        setOnDateChangeListener(object : BellenorDatePicker.OnDateChangeListener {
                            override fun onDateChange(picker: BellenorDatePicker, year: Int, month: Int, dayOfMonth: Int) {
                                // Each pick becomes midnight of that day. `month + 1` turns the
                                // picker's zero-based month into the 1-based month `LocalDateTime`
                                // expects, so picker month 2 becomes March.
                                selectedDateTime.value = LocalDateTime(
                                    year, month + 1, dayOfMonth, 0, 0
                                )
                            }
                        })
                    }
                },
                modifier = Modifier
                    .padding(Dimensions.c4)
                    .fillMaxWidth(),
                update = { view ->

                }
            )
        }

        // Close and dismiss only hide the dialog. The positive action submits with
        // `jumpAvatarPage` true, so `goOnAfterProfile` skips group creation and returns
        // `SWITCH_TO_GROUPS_TAB`. The dialog flag is not cleared on that path.
        if (showAgeLimitDialog.value) {
            ActionDialog(title = stringResource(id = R.string.error_not_allow_create_group_title),
                text = stringResource(
                    id = R.string.group_creation_age_limit_description,
                    15
                ),
                negativeLabel = stringResource(id = R.string.general_close),
                positiveLabel = stringResource(id = R.string.action_do_not_create_group),
                onNegativeClick = { showAgeLimitDialog.value = false },
                onPositiveClick = {
                    submitProfile(model, { result, group -> updatedOnResult(result, group) }, callback, true)
                },
                onDismiss = { showAgeLimitDialog.value = false },
            )
        }
    }
}

/**
 * Reads all fields from the shared profile request, which this screen's effect has already filled
 * with the birth date. Null names become empty strings, a stored avatar string is parsed to a
 * `Uri`, and a missing birth date is sent as 0.
 */
private fun submitProfile(
    model: OnboardingViewModel,
    onResult: (OnboardingResult?, Group?) -> Unit,
    callback: StartStopCallback,
    jumpAvatarPage: Boolean
) {
    val profileRequest = model.profileRequest
    val firstName = profileRequest.firstName ?: ""
    val lastName = profileRequest.lastName ?: ""
    val avatarUri = profileRequest.avatarUri
    val avatar = if (avatarUri != null) Uri.parse(avatarUri) else null
    val timezone = profileRequest.timezone
    val dob = profileRequest.dateOfBirth ?: 0L
    model.submitProfile(
        firstName = firstName,
        lastName = lastName,
        avatarUri = avatar,
        timezone = timezone,
        dateOfBirth = dob,
        startStopCallback = callback
    ).onSuccess {
        // Only after a successful submission does the flow move on to group creation or the final
        // result.
        goOnAfterProfile(model, onResult, callback, jumpAvatarPage)
    }.onFailure {
        ToastHelper.toastError(it)
        // Every failure shows a toast. Only illegal-state or unauthorized errors end the flow with
        // a null result; any other failure leaves the user on this screen to retry.
        if (it.isIllegalState() || it.isUnauthorized()) {
            onResult(null, null)
        }
    }
}

/**
 * Where the onboarding goes once the profile is set up, or when it needs none (a sign-up with an existing account):
 * the pending group is created unless declined, then onResult.
 */
internal fun goOnAfterProfile(
    model: OnboardingViewModel,
    onResult: (OnboardingResult?, Group?) -> Unit,
    callback: StartStopCallback?,
    jumpAvatarPage: Boolean = false,
) {
    // Either the user declined the pending group or none is pending, so the flow goes straight to
    // the groups tab without a network call.
    if (jumpAvatarPage || model.pendingCreatedGroup == null) {
        onResult(OnboardingResult.SWITCH_TO_GROUPS_TAB, null)
    } else {
        model.createGroup(CreateGroupFlow.Entrance.ONBOARDING, callback)
            .onSuccess {
                // The created group's id and club flag are saved in the model before the result is
                // reported with the group itself.
                model.rememberGroup(it.id, it.isClub)
                onResult(OnboardingResult.GROUP_CREATED, it)
            }
            .onFailure {
                // Error code 2001: the backend forbids creating a group for this user
                if (it is ApiFailureException
                    && it.isForbidden
                    && it.errorCode == 2001
                ) {
                    onResult(OnboardingResult.BACKEND_DISALLOW_TO_CREATE_GROUP, null)
                } else {
                    // For any other failure `onResult` is not called, so the user stays where they
                    // are with only the toast.
                    ToastHelper.toastError(it)
                }
            }
    }
}

/**
 * Renders with a default route and no-op callbacks. `LocalInspectionMode` makes the screen skip
 * `AgeConfig` and `Me`, and starts the picker at the current time.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSetupProfilePhotoScreen() {
    BellenorTheme {
        SetupProfileBirthDateScreen(
            date = BellenorRoute.SetupProfileBirthDate(),
            onResult = { _, _ -> },
            onBack = {}
        )
    }
}
