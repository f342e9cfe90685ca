/*
 * Keeps three composable lambdas as shared values. They style a given AnnotatedString as reminder
 * text, draw the default error icon, and render ChangePasswordScreen with default arguments.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import com.bellenor.compose.theme.Dimensions

// Shared composable lambdas used by ChangePasswordScreen.
internal object `ComposableSingletons$ChangePasswordScreenKt` {
    /**
     * The caller supplies the text, so any annotated reminder gets the same padding, colour and
     * style. The testTag lets UI tests find it.
     */
    internal val `lambda$-44770483`: @Composable (AnnotatedString) -> Unit = { annotatedString ->
        Text(
            text = annotatedString,
            modifier = Modifier.padding(vertical = Dimensions.c16).testTag("com.bellenor.bellenor:id/reminder"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * A null contentDescription leaves the icon without an accessibility label.
     */
    internal val `lambda$-552036433`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Error, contentDescription = null)
    }

    internal val `lambda$-482427984`: @Composable () -> Unit = {
        ChangePasswordScreen()
    }
}
