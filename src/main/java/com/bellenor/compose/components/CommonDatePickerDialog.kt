/*
 * Shows a modal date picker: a view-based BellenorDatePicker sits inside a Compose alert dialog,
 * with optional remove, cancel and confirm buttons. The starting epoch millis is turned into a
 * local date-time in the given zone. Each change in the picker is written to a remembered state,
 * which recomposes the dialog, keeps the picker in sync and re-evaluates whether confirm is
 * enabled through DatetimeValidator. Every button runs its own callback and then onDismiss.
 * CommonDobDialog wraps the dialog for a date of birth, with bounds measured back from today in
 * the zone taken from Me.timeZone.
 */
package com.bellenor.compose.components

import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.time.now
import com.bellenor.sdk.util.time.toInstant
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.DatetimeValidator
import com.bellenor.view.widgets.BellenorDatePicker
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

@Composable
fun CommonDatePickerDialog(
    timeMillis: Long,
    zone: TimeZone = TimeZone.currentSystemDefault(),
    minDateMillis: Long? = null,
    maxDateMillis: Long? = null,
    needShowDay: Boolean = true,
    removeButtonText: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    onRemoveClick: () -> Unit = {},
    onPositiveClick: (Long) -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // Remembered without keys, so it is built once with the first bounds. Later changes to
    // minDateMillis or maxDateMillis are ignored while the dialog stays in composition. The
    // constructor receives the max value first and the min value second.
    val validator =
        remember {
            DatetimeValidator(
                maxDateMillis,
                minDateMillis,
            )
        }
    // Also remembered without keys, so a new timeMillis or zone has no effect after the first
    // composition.
    val time =
        remember {
            Instant
                .fromEpochMilliseconds(timeMillis)
                .toLocalDateTime(zone)
        }
    // Starts as the full initial date-time, including its time of day. The picker listener
    // replaces it with midnight of the chosen day, so the time of day only survives if the user
    // never changes the date.
    val pickedDateTime =
        remember {
            mutableStateOf(time)
        }

    // Clicks outside the dialog do not dismiss it. Other dismiss requests from the dialog, such as
    // the back press allowed by the DialogProperties defaults, still go to onDismiss.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                dismissOnClickOutside = false,
            ),
    ) {
        Surface(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .semantics {
                        // Exposes the test tags below as resource ids, so UI Automator tests can
                        // find the buttons by those ids.
                        testTagsAsResourceId = true
                    }.fillMaxWidth(),
            shape = MaterialTheme.shapes.extraSmall,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(Dimensions.c20))
                // The factory runs once to create the view. The update block runs on
                // recompositions that read pickedDateTime, pushing the stored date back into the
                // view.
                AndroidView(
                    factory = {
                        BellenorDatePicker(it).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            gravity = Gravity.CENTER
                            setShowDay(needShowDay)
                            // The picker takes a zero-based month, so month.ordinal is passed. For
                            // example, March has ordinal 2.
                            updateDate(
                                time.year,
                                time.month.ordinal,
                                time.dayOfMonth,
                            )
                            setOnDateChangeListener(
                                object : BellenorDatePicker.OnDateChangeListener {
                                    override fun onDateChange(
                                        picker: BellenorDatePicker,
                                        year: Int,
                                        monthOfYear: Int,
                                        dayOfMonth: Int,
                                    ) {
                                        // The picker reports a zero-based month
                                        pickedDateTime.value =
                                            LocalDateTime(
                                                year,
                                                monthOfYear + 1,
                                                dayOfMonth,
                                                0,
                                                0,
                                            )
                                    }
                                },
                            )
                        }
                    },
                    modifier =
                        Modifier
                            .padding(Dimensions.c4)
                            .fillMaxWidth(),
                    update = {
                        it.updateDate(
                            pickedDateTime.value.year,
                            pickedDateTime.value.month.ordinal,
                            pickedDateTime.value.dayOfMonth,
                        )
                    },
                )
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.End)
                            .padding(end = Dimensions.c4),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The remove button appears only when its text is neither null nor empty. Its
                    // click runs onRemoveClick and then onDismiss.
                    if (!removeButtonText.isNullOrEmpty()) {
                        TextButton(
                            onClick = {
                                onRemoveClick()
                                onDismiss()
                            },
                            modifier =
                                Modifier
                                    .testTag("com.bellenor.bellenor:id/button_remove")
                                    .padding(start = Dimensions.c16),
                        ) {
                            Text(text = removeButtonText.uppercase(), fontWeight = FontWeight.Medium)
                        }
                    }
                    // The weighted spacer keeps the remove button at the start and pushes cancel
                    // and confirm to the end.
                    Spacer(modifier = Modifier.weight(1f))
                    if (!negativeText.isNullOrEmpty()) {
                        TextButton(
                            onClick = {
                                onNegativeClick()
                                onDismiss()
                            },
                            modifier = Modifier.testTag("android:id/button2"),
                        ) {
                            Text(text = negativeText.uppercase(), fontWeight = FontWeight.Medium)
                        }
                    }
                    if (!positiveText.isNullOrEmpty()) {
                        // True when the validator reports no limitation, or when the picked date
                        // passes validation; it drives the confirm button's enabled flag. The
                        // month is passed as a zero-based ordinal, the same form the picker uses.
                        // Reading pickedDateTime here means the check runs again on each
                        // recomposition after a change in the picker.
                        val hasLimitation =
                            validator.run {
                                !hasLimitation() ||
                                    validate(
                                        pickedDateTime.value.date.year,
                                        pickedDateTime.value.date.month.ordinal,
                                        pickedDateTime.value.date.dayOfMonth,
                                    )
                            }
                        // Reports the picked local date-time as epoch millis and then dismisses.
                        // The conversion goes through the toInstant extension imported from the
                        // SDK time utilities.
                        TextButton(
                            onClick = {
                                onPositiveClick(pickedDateTime.value.toInstant().toEpochMilliseconds())
                                onDismiss()
                            },
                            modifier = Modifier.testTag("android:id/button1"),
                            enabled = hasLimitation,
                        ) {
                            Text(text = positiveText.uppercase(), fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps CommonDatePickerDialog for picking a date of birth, showing only cancel and confirm with
 * localized labels. By default the day is hidden.
 */
@Composable
fun CommonDobDialog(
    birthDate: DateOfBirth,
    showDay: Boolean = false,
    onPositiveClick: (Long) -> Unit = {},
    onDismiss: () -> Unit,
) {
    // The zone, today's date and both bounds are remembered once. If the dialog stays open past
    // midnight, they keep the first day's values.
    val zoneId = remember { TimeZone.of(Me.timeZone.id) }
    val now =
        remember {
            LocalDate.now(zoneId)
        }
    // Suppose today is a given day in year Y. This gives the same day in year Y-3, which is passed
    // as minDateMillis at midnight.
    val before3Year =
        remember {
            now.minus(3, DateTimeUnit.YEAR)
        }
    // For the same day in year Y, this gives the same day in year Y-177, which is passed as
    // maxDateMillis at midnight.
    val before177Year =
        remember {
            now.minus(177, DateTimeUnit.YEAR)
        }
    // When birthDate has no date, the picker opens at the current moment. A null removeButtonText
    // hides the remove button.
    CommonDatePickerDialog(
        timeMillis = birthDate.date?.time ?: Clock.System.now().toEpochMilliseconds(),
        zone = zoneId,
        minDateMillis = LocalDateTime(before3Year, LocalTime(0, 0, 0, 0)).toInstant().toEpochMilliseconds(),
        maxDateMillis = LocalDateTime(before177Year, LocalTime(0, 0, 0, 0)).toInstant().toEpochMilliseconds(),
        needShowDay = showDay,
        removeButtonText = null,
        positiveText = stringResource(R.string.time_picker_set_date),
        negativeText = stringResource(R.string.general_action_cancel),
        onPositiveClick = onPositiveClick,
        onDismiss = onDismiss,
    )
}

/**
 * The preview renders only an empty theme, with no dialog inside it.
 */
@Preview
@Composable
private fun PreviewCommonTimePickerDialog() {
    BellenorTheme {
    }
}
