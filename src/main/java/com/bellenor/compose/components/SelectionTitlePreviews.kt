/*
 * Previews SelectionTitle with a title, a description and the Off state. It is stretched to full
 * width and given vertical padding from the theme's Dimensions.c8.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions

@Preview
@Composable
private fun selectionTitlePreview() {
    // ToggleableState has three values: On, Off and Indeterminate. Changing this argument is how
    // to preview the other two.
    SelectionTitle(
        title = "Member",
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimensions.c8),
        description = "description",
        state = ToggleableState.Off
    )
}
