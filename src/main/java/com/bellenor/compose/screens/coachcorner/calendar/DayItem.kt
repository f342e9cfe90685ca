/*
 * Renders one square calendar cell. For a non-null date it shows a circular, tappable day with the
 * day-of-month number above up to two small indicator dots. For a null date it shows an empty,
 * non-clickable cell of the same size. Today and the selected day get the same highlight: a filled
 * secondaryContainer circle with a bold primary number. Selection is owned by the caller, and a
 * tap only passes the date to onDayClick.
 */
package com.bellenor.compose.screens.coachcorner.calendar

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

@Composable
internal fun DayItem(
    date: LocalDate?,
    isSelected: Boolean,
    isToday: Boolean,
    hasPrimaryDot: Boolean,
    hasErrorDot: Boolean,
    modifier: Modifier = Modifier,
    onDayClick: (LocalDate) -> Unit,
) {
    // The order of modifiers matters here. Padding before clip insets the circle by c2 within the
    // square. Clip before clickable and background keeps both the click ripple and the highlight
    // inside that circle.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .padding(Dimensions.c2)
            .clip(CircleShape)
            .clickable(date != null) {
                if (date != null) onDayClick(date)
            }
            .background(if (isToday || isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent),
        contentAlignment = Alignment.Center,
    ) {
        if (date != null) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = date.dayOfMonth.toString(),
                    color = if (isToday || isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    fontWeight = if (isToday || isSelected) FontWeight.Bold else FontWeight.Normal,
                )
                // The minHeight of c4 keeps room for the dot row even when there are no dots, so
                // the day numbers line up across cells with and without dots.
                Row(
                    modifier = Modifier
                        .defaultMinSize(minHeight = Dimensions.c4),
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.c4),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The primary dot is always placed before the error dot, and when both are
                    // shown they sit c4 apart.
                    if (hasPrimaryDot) Spacer(
                        Modifier
                            .size(Dimensions.c4)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary)
                    )
                    if (hasErrorDot) Spacer(
                        Modifier
                            .size(Dimensions.c4)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.error)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewDayItem() {
    BellenorTheme {
    }
}
