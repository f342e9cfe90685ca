/*
 * Draws the calendar's summary footer under a divider: a centred row holding two coloured dots,
 * each followed by a pluralised count label. The primary-coloured dot sits before the event count
 * and the error-coloured dot before the match count. Both counts are fixed constants here, so the
 * text does not depend on any calendar state. Because the footer extends ColumnScope, it can only
 * be placed inside a column.
 */
package com.bellenor.compose.screens.coachcorner.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

@Composable
fun ColumnScope.CcCalendarFooter() {
    // The vertical padding puts c16 above the divider and c16 below the legend row.
    Column(
        modifier = Modifier.padding(vertical = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            thickness = Dimensions.divider,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.c16),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping comes before background, so only the c6 circle is painted in the primary
            // colour rather than the full square.
            Spacer(
                modifier = Modifier
                    .size(Dimensions.c6)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary),
            )
            // Fixed placeholder events count
            val countEvents = 40
            // The first countEvents chooses the plural form and the second fills the format
            // argument; for example, with 40 an English locale picks the "other" form and inserts
            // 40.
            Text(
                pluralStringResource(
                    R.plurals.general_x_events,
                    countEvents,
                    countEvents,
                ),
                modifier = Modifier.padding(start = Dimensions.c4),
            )
            // Padding comes first in the chain, so the c6 gap after the event label stays
            // unpainted and only the c6 dot takes the error colour.
            Spacer(
                modifier = Modifier
                    .padding(start = Dimensions.c6)
                    .size(Dimensions.c6)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.error),
            )
            // Fixed placeholder matches count
            val countMatches = 12
            Text(
                pluralStringResource(
                    R.plurals.general_x_matches,
                    countMatches,
                    countMatches,
                ),
                modifier = Modifier.padding(start = Dimensions.c4),
            )
        }
    }
}
