/*
 * Provides a preview entry that renders PrivacyAndTermsScreen in a fixed state, and a paragraph
 * composable that draws AnnotatedString text in the theme's onSurfaceVariant color and bodyMedium
 * style, with Dimensions.c16 horizontal padding.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions

/**
 * Turns on all five passed flags together, so one preview shows the screen with each of them
 * enabled, and gives lastModified a fixed value of 1L.
 */
@Composable
fun getPrivacyAndTermsScreenPreview() {
    // The remaining parameters keep their defaults.
    PrivacyAndTermsScreen(
        explain = true,
        isUnverified = true,
        isAccepted = true,
        isBusy = true,
        showDecline = true,
        lastModified = 1L,
    )
}

@Composable
internal fun PrivacyAndTermsParagraph(
    string: AnnotatedString,
) {
    // Vertical padding is zero, so any spacing between stacked paragraphs has to come from the
    // calling layout.
    Text(
        text = string,
        modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = 0.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}
