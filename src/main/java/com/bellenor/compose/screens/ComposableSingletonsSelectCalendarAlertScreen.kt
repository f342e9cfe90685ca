/*
 * Holds a preview entry that shows SelectCalendarAlertScreen with a given default and a selection
 * callback that does nothing.
 */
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

/**
 * The preview's default alert value is 10 minutes, and the empty onSelect means picking an option
 * has no effect.
 */
@Composable
fun getSelectCalendarAlertScreenPreview() {
    // The first parameter keeps its default.
    SelectCalendarAlertScreen(
        defaultMinutes = 10,
        onSelect = { },
    )
}
