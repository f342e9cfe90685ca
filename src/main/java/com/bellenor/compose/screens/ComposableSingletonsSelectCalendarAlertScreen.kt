package com.bellenor.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

@Composable
internal fun SelectCalendarAlertDivider(
    scope: LazyItemScope,
) {
    val dimensions = Dimensions
    // Vertical padding of c16 goes above and below the divider; with no horizontal inset it spans
    // the full item width.
    HorizontalDivider(
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = dimensions.c16
        ),
        thickness = dimensions.divider
    )
}

@Composable
internal fun SelectCalendarAlertDescription(
    scope: LazyItemScope,
) {
    // The muted onSurfaceVariant colour sets the description apart from the selectable rows.
    Text(
        text = stringResource(R.string.calendar_settings_alert_description),
        modifier = Modifier.padding(Dimensions.c16),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * The preview starts at 10 minutes, and selecting does nothing.
 */
@Composable
fun getSelectCalendarAlertScreenPreview() {
    // The first parameter keeps its default.
    SelectCalendarAlertScreen(
        defaultMinutes = 10,
        onSelect = { },
    )
}
