/*
 * Renders one square calendar cell for a date, or an empty cell when the date is null. A selected
 * day or today gets a circular secondary-container background and bold primary-colored text. Below
 * the day number sits a row for up to two small dots, one primary and one error-colored. Taps
 * reach onDayClick only when a date is present, and they carry that date.
 */
package com.bellenor.compose.components.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import java.time.LocalDate

/**
 * A null date yields a blank cell whose click handling is disabled, so onDayClick never receives
 * null.
 */
@Composable
fun DayItem(
    date: LocalDate?,
    today: Boolean,
    selected: Boolean,
    hasPrimaryDot: Boolean,
    hasErrorDot: Boolean,
    modifier: Modifier = Modifier,
    onDayClick: (LocalDate) -> Unit,
) {
    // Selected and today share one highlight, so a day that is both looks the same as a day that
    // is only one of them.
    val selectedOrToday = selected || today
    // Modifier order matters: padding comes before clip, so the circle sits inset inside the
    // square, and clip comes before clickable and background, so both the ripple and the fill stay
    // circular.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .padding(Dimensions.c2)
            .clip(CircleShape)
            .clickable(enabled = date != null) { date?.let(onDayClick) }
            .background(if (selectedOrToday) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent),
        contentAlignment = Alignment.Center,
    ) {
        // An empty cell (no date) renders only the background
        if (date != null) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = date.dayOfMonth.toString(),
                    color = if (selectedOrToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    fontWeight = if (selectedOrToday) FontWeight.Bold else FontWeight.Normal,
                )
                // The minimum height keeps this row's space even with no dots, so day numbers stay
                // level across cells.
                Row(
                    modifier = Modifier.defaultMinSize(minHeight = Dimensions.c4),
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.c4),
                    verticalAlignment = Alignment.Top,
                ) {
                    // With both flags set, the two dots sit side by side with a c4 gap between
                    // them.
                    if (hasPrimaryDot) {
                        Spacer(
                            Modifier
                                .size(Dimensions.c4)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary),
                        )
                    }
                    if (hasErrorDot) {
                        Spacer(
                            Modifier
                                .size(Dimensions.c4)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.error),
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewDayItem() {
    BellenorTheme {
        // Shows today's date with both dots, so the preview shows the highlighted case.
        DayItem(
            date = LocalDate.now(),
            today = true,
            selected = false,
            hasPrimaryDot = true,
            hasErrorDot = true,
            onDayClick = {},
        )
    }
}
