/*
 * Builds the shared-calendar section of a lazy list item. It starts with a bold title that uses
 * the same padding and style as the recent-posts header, followed by an elevated card holding the
 * calendar. The card's content slot receives CcDetailHomeTabCalendar directly, so the calendar
 * lays out in the card's ColumnScope.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

/**
 * The container color is the theme background instead of the default card color, so only the
 * Dimensions.c2 elevation marks the card's edge. Changing the background in the theme changes the
 * card too.
 */
val CcDetailHomeTabSharedCalendarCard: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.general_shared_calendar),
        modifier =
            Modifier.padding(
                start = Dimensions.c16,
                top = Dimensions.c24,
                end = Dimensions.c16,
            ),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )

    ElevatedCard(
        modifier =
            Modifier.padding(
                start = Dimensions.c16,
                top = Dimensions.c16,
                end = Dimensions.c16,
            ),
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background,
            ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimensions.c2),
        content = CcDetailHomeTabCalendar,
    )
}
