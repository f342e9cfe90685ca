/*
 * Renders one Material 3 list row with optional title and description text. The String overload
 * turns a null title into an empty AnnotatedString and hands everything to the AnnotatedString
 * overload. That overload picks theme-based colors when none are given, shows the text slots only
 * when their text is non-empty, and passes the slot lambdas and elevations on to ListItem.
 */
package com.bellenor.compose.components

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun BaseListItem(
    title: String?,
    description: String?,
    modifier: Modifier = Modifier,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    colors: ListItemColors? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    overlineContent: @Composable (() -> Unit)? = null,
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation
) {
    // A null title becomes an empty AnnotatedString, which the other overload skips, so no
    // headline text is drawn.
    BaseListItem(
        AnnotatedString(title ?: ""),
        description,
        modifier,
        descriptionMaxLines,
        colors,
        leadingContent,
        trailingContent,
        overlineContent,
        tonalElevation,
        shadowElevation
    )
}

@Composable
fun BaseListItem(
    title: AnnotatedString?,
    description: String?,
    modifier: Modifier = Modifier,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    colors: ListItemColors? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    overlineContent: @Composable (() -> Unit)? = null,
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation
) {
    // Passed colors replace this whole set. Otherwise the row uses the current MaterialTheme's
    // background and onBackground, with primary for both icons.
    val itemColors = colors ?: ListItemDefaults.colors(
        containerColor = MaterialTheme.colorScheme.background,
        headlineColor = MaterialTheme.colorScheme.onBackground,
        leadingIconColor = MaterialTheme.colorScheme.primary,
        supportingColor = MaterialTheme.colorScheme.onSurface,
        trailingIconColor = MaterialTheme.colorScheme.primary
    )

    ListItem(
        headlineContent = {
            title?.takeIf { it.isNotEmpty() }?.let {
                // The title sets no maxLines, so it is not capped to a line count the way the
                // description is.
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis
                )
            }
        },
        modifier = modifier,
        overlineContent = overlineContent,
        supportingContent = {
            description?.takeIf { it.isNotEmpty() }?.let {
                // descriptionMaxLines defaults to Int.MAX_VALUE, so text is cut only when a caller
                // passes a smaller value. For example, 2 shows two lines and ends with an ellipsis
                // if the text runs longer.
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = descriptionMaxLines
                )
            }
        },
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        colors = itemColors,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation
    )
}

@Preview(showBackground = true)
@Composable
private fun BaseListItemPreview() {
    // The preview shows only a placeholder label inside the app theme, not a BaseListItem.
    BellenorTheme {
        Text("BaseListItem preview")
    }
}
