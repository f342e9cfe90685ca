/*
 * Holds the composable pieces used by the accept-terms onboarding screen: a centered description
 * text, a logout label, and two functions that render AcceptTermsScreen with the argument 1 or 2.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

internal object ComposableSingletons {

    object AcceptTermsScreenKt {

        @Composable
        internal fun descriptionText(it: AnnotatedString) {
            // The test tag gives UI tests a fixed handle on this text, and the onSurfaceVariant
            // color follows the current MaterialTheme.
            Text(
                modifier = Modifier
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/description"),
                text = it,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

        @Composable
        internal fun RowScope.logoutLabel() {
            // The label comes from a string resource, so it follows the device locale.
            Text(stringResource(R.string.general_action_logout))
        }

        @Composable
        internal fun acceptTermsScreenVariantTwo() {
            AcceptTermsScreen(2)
        }

        @Composable
        internal fun acceptTermsScreenVariantOne() {
            AcceptTermsScreen(1)
        }
    }
}
