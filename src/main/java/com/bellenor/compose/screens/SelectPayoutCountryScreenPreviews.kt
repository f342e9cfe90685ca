/*
 * Previews SelectPayoutCountryScreen with a selected code and a two-entry PayoutCountry list. It
 * also defines private helpers for a spacer list item and a padded notice text.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.payout.PayoutCountry

@Preview
@Composable
private fun selectPayoutCountryScreenPreview() {
    // The first argument equals the code of the first list entry, so the preview uses a code that
    // is present in the list.
    SelectPayoutCountryScreen(
        "CH",
        listOf(
            PayoutCountry("CH", "China"),
            PayoutCountry("US", "United States")
        )
    )
}

/**
 * As a LazyItemScope extension, it can only be called inside a lazy list item, where it adds
 * Dimensions.c8 of vertical space.
 */
@Composable
private fun LazyItemScope.spacerItem() {
    Spacer(modifier = Modifier.height(Dimensions.c8))
}

@Composable
private fun payoutNoticeText(text: AnnotatedString) {
    Text(
        text,
        modifier = Modifier.padding(Dimensions.c16),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
