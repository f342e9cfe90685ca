/*
 * Shows a Compose date-picker dialog that wraps the view-based BellenorDatePicker and reports the
 * chosen day as epoch milliseconds. CommonDatePickerDialog keeps the pending selection in state
 * and renders it through CommonDatePickerView. It enables its confirm button only when a
 * DatetimeValidator built from the min and max bounds accepts the date. CommonDatePickerView
 * converts between epoch millis and the picker's year, zero-based month and day in a given time
 * zone. CommonDobDialog fills in a date-of-birth window relative to today in the session user's
 * zone and forwards the confirmed millis.
 */
package com.bellenor.compose.components.dialog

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.dialogBackground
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
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Each button runs its own callback and then onDismissRequest, so callers close the dialog in one
 * place. A button is drawn only when its text is non-null and non-empty, so with all three texts
 * null the dialog has no buttons. Clicking outside does not dismiss, but a back press still
 * reaches onDismissRequest without calling onCancel.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun CommonDatePickerDialog(
    selectedMillis: Long,
    zone: TimeZone = TimeZone.currentSystemDefault(),
    maxMillis: Long? = null,
    minMillis: Long? = null,
    showDay: Boolean = true,
    removeText: String? = null,
    confirmText: String? = null,
    cancelText: String? = null,
    onRemove: () -> Unit = {},
    onConfirm: (Long) -> Unit = {},
    onCancel: () -> Unit = {},
    onDismissRequest: () -> Unit,
) {
    // Built from the first minMillis and maxMillis; it is remembered without keys, so it is not
    // rebuilt on later recompositions.
    val validator = remember {
        DatetimeValidator(minMillis, maxMillis)
    }
    // Holds the pending selection and is reset whenever the caller passes a new selectedMillis;
    // picker changes write into it, and the caller hears nothing until confirm.
    val datetimeMillis = remember(selectedMillis) { mutableStateOf(selectedMillis) }
    // Recomputed when the pending millis or the zone changes; it only feeds the confirm-button
    // check below.
    val datetime = remember(datetimeMillis.value, zone) {
        Instant.fromEpochMilliseconds(datetimeMillis.value).toLocalDateTime(zone)
    }
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        Surface(
            modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                }
                .fillMaxWidth(),
            shape = dialogBackground,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(Dimensions.c20))
                // date pick view
                CommonDatePickerView(
                    datetimeMillis.value,
                    zone,
                    showDay,
                    onDateChanged = { millis ->
                        datetimeMillis.apply { value = millis }
                    },
                    modifier = Modifier
                        .padding(Dimensions.c4)
                        .fillMaxWidth(),
                )
                // buttons
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = Dimensions.c4),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // remove button
                    if (removeText.isNullOrEmpty().not()) {
                        BellenorButton(
                            text = removeText!!,
                            onClick = {
                                onRemove.invoke()
                                onDismissRequest.invoke()
                            },
                            modifier = Modifier
                                .testTag("com.bellenor.bellenor:id/button_remove")
                                .padding(start = Dimensions.c16),
                            type = BellenorButtonType.Primary,
                            variant = BellenorButtonVariant.Ghost,
                        )
                    }
                    // Takes the leftover row width, which pushes cancel and confirm to the end
                    // while remove stays at the start.
                    Spacer(modifier = Modifier.weight(1f))
                    // cancel button
                    if (cancelText.isNullOrEmpty().not()) {
                        BellenorButton(
                            text = cancelText!!,
                            onClick = {
                                onCancel.invoke()
                                onDismissRequest.invoke()
                            },
                            modifier = Modifier.testTag("android:id/button2"),
                            type = BellenorButtonType.Primary,
                            variant = BellenorButtonVariant.Ghost,
                        )
                    }
                    // confirm button
                    if (confirmText.isNullOrEmpty().not()) {
                        // With no limits the button is always enabled. Otherwise the validator
                        // gets the year, the zero-based month (Month.ordinal, where January is 0)
                        // and the day, so March 5 becomes (year, 2, 5), matching the picker's own
                        // month numbering.
                        val enabled = validator.hasLimitation().not()
                                || validator.validate(
                            datetime.date.year, datetime.date.month.ordinal, datetime.date.dayOfMonth
                        )
                        // Confirm passes the pending millis; after any picker change these are
                        // local midnight of the chosen day in zone.
                        BellenorButton(
                            text = confirmText!!,
                            onClick = {
                                onConfirm.invoke(datetimeMillis.value)
                                onDismissRequest.invoke()
                            },
                            modifier = Modifier.testTag("android:id/button1"),
                            type = BellenorButtonType.Primary,
                            variant = BellenorButtonVariant.Ghost,
                            enabled = enabled,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bridges the view-based picker into Compose. The factory runs once per view, so showDay and the
 * change listener are fixed at creation, along with the timeZone and onDateChanged it captured.
 * The update block re-applies the date from millis on every recomposition, so the view follows the
 * caller's state.
 */
@Composable
fun CommonDatePickerView(
    millis: Long,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    showDay: Boolean = true,
    onDateChanged: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Splits millis into local date parts in timeZone; only year, month and day reach the picker,
    // so the time of day is dropped.
    val datetime = remember(millis, timeZone) { Instant.fromEpochMilliseconds(millis).toLocalDateTime(timeZone) }

    AndroidView(
        factory = { context ->
            BellenorDatePicker(context).apply {
                // Fills the available width and sizes the height to the picker's content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // set gravity
                gravity = Gravity.CENTER
                // set show day
                setShowDay(showDay)
                // set date
                updateDate(datetime.year, datetime.month.ordinal, datetime.dayOfMonth)
                // bind listener
                setOnDateChangeListener(object : BellenorDatePicker.OnDateChangeListener {
                    override fun onDateChange(picker: BellenorDatePicker, year: Int, month: Int, day: Int) {
                        // The picker's month is zero-based, hence month + 1, and the time is set
                        // to midnight. For example, year Y, month 0, day 31 becomes January 31 of
                        // Y at 00:00.
                        val dateTime = LocalDateTime(year, month + 1, day, 0, 0, 0, 0)
                        // Resolved in timeZone, so the same picked day gives different millis in
                        // different zones.
                        val millis = dateTime.toInstant(timeZone).toEpochMilliseconds()
                        onDateChanged(millis)
                    }
                })
            }
        },
        modifier = modifier,
        update = { bellenorDatePicker ->
            bellenorDatePicker.updateDate(datetime.year, datetime.month.ordinal, datetime.dayOfMonth)
        }
    )
}

/**
 * Wraps the date picker for a date of birth. The allowed range runs from 177 years to 3 years
 * before today, both at midnight. The initial selection is the stored birth date, or the current
 * time when it is absent. Only confirm and cancel are offered; no remove button is shown.
 */
@Composable
fun CommonDobDialog(
    birth: DateOfBirth,
    showDay: Boolean = false,
    onConfirm: (Long) -> Unit = {},
    onDismiss: () -> Unit,
) {
    // The zone comes from the session user's time zone id rather than the device default, and it
    // is remembered once.
    val zone = remember { TimeZone.of(Me.timeZone.id) }
    val currentDate = remember { LocalDate.now(zone) }
    // Latest allowed birth date: in current year Y, the newest selectable day is the same month
    // and day in Y-3.
    val maxDob = remember {
        currentDate.minus(3, DateTimeUnit.YEAR)
    }
    val minDob = remember {
        // Earliest allowed birth date, 177 years back, so selectable years run from Y-177 to Y-3.
        currentDate.minus(177, DateTimeUnit.YEAR)
    }
    // Captured once so the fallback selection does not drift across recompositions.
    val nowMillis = remember { Clock.System.now().toEpochMilliseconds() }
    // Both bounds are midnight of the boundary day, converted with the no-argument toInstant
    // helper.
    CommonDatePickerDialog(
        zone = zone,
        selectedMillis = birth.date?.time ?: nowMillis,
        maxMillis = LocalDateTime(maxDob, LocalTime(0, 0, 0, 0)).toInstant().toEpochMilliseconds(),
        minMillis = LocalDateTime(minDob, LocalTime(0, 0, 0, 0)).toInstant().toEpochMilliseconds(),
        showDay = showDay,
        confirmText = stringResource(R.string.time_picker_set_date),
        cancelText = stringResource(R.string.general_action_cancel),
        onConfirm = onConfirm,
        onDismissRequest = onDismiss,
    )
}

/**
 * Preview with showDay on and a birth date of the current moment, so the selection starts today,
 * later than the 3-year maximum.
 */
@Composable
@Preview
private fun PreviewCommonTimePickerDialog() {
    BellenorTheme {
        CommonDobDialog(
            birth = DateOfBirth(System.currentTimeMillis()),
            showDay = true,
            onConfirm = {},
            onDismiss = {},
        )
    }
}
