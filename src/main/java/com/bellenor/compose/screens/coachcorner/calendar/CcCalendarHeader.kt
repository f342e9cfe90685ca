/*
 * Renders the calendar's top bar. On the left is the given month as bold text followed by a
 * primary-tinted forward arrow; on the right are previous and next arrow buttons, pushed to the
 * end by a weighted spacer. The header only displays currentYearMonth and keeps no state of its
 * own, so changing the month has to happen in the caller. It extends ColumnScope, so it can only
 * be placed inside a column.
 */
package com.bellenor.compose.screens.coachcorner.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.theme.Dimensions
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun ColumnScope.CcCalendarHeader(
    currentYearMonth: YearMonth,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Dimensions.c16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The full month name and four-digit year are formatted in the device's current
            // locale, so an English locale shows a month such as "July 2025" and other locales
            // show translated month names.
            val text = currentYearMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
            Text(
                text,
                fontWeight = FontWeight.Bold,
            )
            ForwardArrow(tint = MaterialTheme.colorScheme.primary)
        }
        // The weighted spacer takes whatever width the title group and the buttons leave over,
        // which keeps the arrows at the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both click handlers are empty, so pressing either arrow does not change
            // currentYearMonth.
            IconButton(onClick = { }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            IconButton(onClick = { }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
