/*
 * Provides a note composable that takes a LazyItemScope so it can be placed as a lazy list item,
 * and a preview entry for SelectCalendarScreen.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

@Composable
internal fun SelectCalendarNote(
    scope: LazyItemScope,
) {
    // The note string comes from resources, and its Dimensions.c16 padding applies on all four
    // sides.
    Text(
        text = stringResource(R.string.settings_choose_calendar_note),
        modifier = Modifier.padding(Dimensions.c16),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * The preview passes -1L as systemDefault, and the empty onSelect ignores any choice.
 */
@Composable
fun getSelectCalendarScreenPreview() {
    // Parameters not given here keep their defaults.
    SelectCalendarScreen(
        systemDefault = -1L,
        onSelect = { },
    )
}
