/*
 * Wraps the Material 3 `ListItem` in a theme-colored row with an optional title, an optional
 * description and caller-supplied leading and trailing slots. Empty or null text leaves its slot
 * blank instead of drawing an empty `Text`. The preview renders a sample inside `BellenorTheme` so
 * the theme colors resolve.
 */
package com.bellenor.compose.components

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.BellenorTheme

/**
 * Both texts count as absent when null or "". `descriptionMaxLines` defaults to `Int.MAX_VALUE`,
 * which means no limit. A value of 2 cuts a long description off after two lines.
 */
@Composable
fun CommonListItem(
    title: String? = null,
    description: String? = null,
    modifier: Modifier = Modifier,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // Each `Text` sets its own color, so changing only `headlineColor` or `supportingColor` in the
    // `colors` below will not recolor the title or description. The icon colors apply only to
    // content that does not set its own tint.
    ListItem(
        headlineContent = {
            if (!title.isNullOrEmpty())
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground
                )
        },
        modifier = modifier,
        supportingContent = {
            if (!description.isNullOrEmpty())
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = descriptionMaxLines,
                )

        },
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        colors =
            ListItemDefaults.colors(
                containerColor = MaterialTheme.colorScheme.background,
                headlineColor = MaterialTheme.colorScheme.onBackground,
                leadingIconColor = MaterialTheme.colorScheme.primary,
                supportingColor = MaterialTheme.colorScheme.onSurface,
                trailingIconColor = MaterialTheme.colorScheme.primary
            )
    )
}

/**
 * Only the title and description are set, so the leading and trailing slots stay empty here.
 */
@Preview(showBackground = true)
@Composable
private fun BaseListItemPreview() {
    BellenorTheme {
        CommonListItem(
            title = "Title",
            description = "Description"
        )
    }
}
