/*
 * Supplies two composables: one renders the payment history screen with an empty back handler, and
 * the other draws a centered row with a spinner and a label, suited to a list item shown while
 * more entries load. Sizes come from Dimensions, and text style and color come from MaterialTheme.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

object ComposableSingletonsPaymentHistoryScreen {
    @Composable
    fun previewPaymentHistoryScreen() {
        PaymentHistoryScreen(onBack = {})
    }

    @Composable
    fun loadingMoreItemPreview(scope: LazyItemScope) {
        // The row fills the width and is centered both ways, so the spinner and label sit as one
        // group in the middle of the list item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimensions.c16),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No progress value is passed, so the indicator spins indeterminately.
            CircularProgressIndicator(
                modifier = Modifier.size(Dimensions.c20),
                strokeWidth = Dimensions.c2
            )
            // Keeps a fixed gap between the spinner and the label.
            Spacer(modifier = Modifier.width(Dimensions.c10))
            // Reads the label style and the onSurfaceVariant color from the current theme, so the
            // text follows theme changes.
            Text(
                text = stringResource(R.string.loading_more),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
