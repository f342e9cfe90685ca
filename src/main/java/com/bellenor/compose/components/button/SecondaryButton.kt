/*
 * Provides a secondary button composable that renders BellenorButton with the Plain variant and
 * picks its type from a destructive flag, plus a themed preview with a leading icon.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

/**
 * Takes the same parameters as PrimaryButton plus destructive, and forwards all the others to
 * BellenorButton unchanged.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    destructive: Boolean = false,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // The variant is always Plain, and destructive only selects the type, so destructive = true
    // gives Plain with Destructive and the default false gives Plain with Primary.
    BellenorButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        variant = BellenorButtonVariant.Plain,
        type = if (destructive) BellenorButtonType.Destructive else BellenorButtonType.Primary,
        enabled = enabled,
        loading = loading,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
    )
}

/**
 * Rendered only by the Compose preview tooling, with a background drawn behind the button.
 */
@Preview(showBackground = true)
@Composable
private fun SecondaryButtonPreview() {
    // Wrapped in BellenorTheme so the preview shows the button under that theme.
    BellenorTheme {
        // The leading icon is sized to Dimensions.c16, and its contentDescription is null, so
        // accessibility services treat it as decorative and announce only the text.
        SecondaryButton(
            text = "Save",
            modifier = Modifier.padding(Dimensions.c16).fillMaxWidth(),
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.outline_import_contacts_black_24),
                    contentDescription = null,
                    modifier = Modifier.size(Dimensions.c16),
                )
            },
            onClick = {},
        )
    }
}
