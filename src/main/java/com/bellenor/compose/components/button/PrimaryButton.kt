/*
 * Provides a primary button composable that hands every argument unchanged to BellenorButton, plus
 * a themed design-time preview of it.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * Thin wrapper over BellenorButton. Variant and type are not passed, so this button always uses
 * BellenorButton's defaults for both.
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // Arguments are passed by name, so reordering BellenorButton's parameters cannot misroute
    // them, and how enabled and loading combine is left entirely to BellenorButton.
    BellenorButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        enabled = enabled,
        loading = loading,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
    )
}

/**
 * Rendered only by the Compose preview tooling, with showBackground drawing a background behind
 * the button.
 */
@Preview(showBackground = true)
@Composable
private fun PrimaryButtonPreview() {
    // Wrapped in BellenorTheme so the preview shows the button under that theme.
    BellenorTheme {
        PrimaryButton(
            text = "Save",
            modifier = Modifier.padding(Dimensions.c16).fillMaxWidth(),
            onClick = {},
        )
    }
}
