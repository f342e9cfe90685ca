/*
 * Shows a calendar that is not yet usable. It lays out a CalendarView with empty header, day and
 * footer slots. While comingSoon is set, the calendar is blurred and a centered coming-soon label
 * sits on top of it.
 */
package com.bellenor.compose.screens.coachcorner.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

/**
 * comingSoon defaults to true, so a call with no arguments gets the blurred calendar and label;
 * passing false shows the plain calendar with no label.
 */
@Composable
fun CcCalendar(
    comingSoon: Boolean = true,
) {
    // Box stacks its children in order and centers them, so the Text added after CalendarView is
    // drawn on top of it.
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // Only the calendar is blurred; the "coming soon" label stays sharp on top of it
        CalendarView(
            if (comingSoon) Modifier.blur(Dimensions.c4, BlurredEdgeTreatment.Unbounded) else Modifier,
            false,
            monthHeader = {},
            dayView = { _, _, _ -> },
            footer = {},
        )
        if (comingSoon) {
            // The background is applied before the padding, so the translucent onBackground circle
            // shape also covers the c16 padding around the text.
            Text(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f), CircleShape)
                    .padding(Dimensions.c16),
                text = stringResource(R.string.general_coming_soon),
                color = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewCcCalendar() {
    BellenorTheme {
    }
}
