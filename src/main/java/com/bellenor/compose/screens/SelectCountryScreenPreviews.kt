/*
 * Shows SelectCountryScreen in the Android Studio preview pane. It also defines small private
 * composables for a search icon, a search label and a list divider.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

@Preview
@Composable
private fun selectCountryScreenPreview() {
    SelectCountryScreen()
}

@Composable
private fun searchIconPreview() {
    // The content description is null, so accessibility services give this icon no spoken label.
    Icon(Icons.Default.Search, contentDescription = null)
}

@Composable
private fun searchLabel() {
    Text(text = stringResource(id = R.string.general_search))
}

@Composable
private fun LazyItemScope.dividerItem() {
    HorizontalDivider(
        modifier = Modifier.padding(top = Dimensions.c8),
        thickness = Dimensions.divider
    )
}
