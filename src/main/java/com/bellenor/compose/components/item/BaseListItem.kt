/*
 * Provides a themed Material 3 list row. The String overload turns a nullable headline into an
 * AnnotatedString and hands everything to the AnnotatedString overload, which builds the ListItem.
 * That overload shows headline and supporting Text only when they are non-empty, passes the slot
 * lambdas and elevations through unchanged, and picks theme colors when none are given. A private
 * preview renders two rows inside BellenorTheme.
 */
package com.bellenor.compose.components.item

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalTextStyle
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
    headline: String?,
    supportingText: String?,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    colors: ListItemColors? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    overlineContent: @Composable (() -> Unit)? = null,
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation
) {
    // A null headline becomes an empty AnnotatedString, which the other overload then skips
    // drawing. The remaining arguments are passed by position, so their order must keep matching
    // that overload's parameter list.
    BaseListItem(
        headline = AnnotatedString(headline ?: ""),
        supportingText,
        modifier,
        maxLines,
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
    headline: AnnotatedString?,
    supportingText: String?,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    colors: ListItemColors? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    overlineContent: @Composable (() -> Unit)? = null,
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation
) {
    // When colors is null, the row uses the background color for its container and onBackground
    // for its headline, and both icon slots are tinted primary. Passing explicit colors replaces
    // all of these together.
    ListItem(
        headlineContent = {
            // Only render the headline when there is text to show
            if (!headline.isNullOrEmpty()) {
                // maxLines is not applied here, so it limits only the supporting text, never the
                // headline.
                Text(
                    text = headline,
                    overflow = TextOverflow.Ellipsis
                )
            }
        },
        supportingContent = {
            if (!supportingText.isNullOrEmpty()) {
                // With the default Int.MAX_VALUE there is no line limit. With maxLines = 2, a
                // three-line text shows two lines and the second ends in an ellipsis.
                Text(
                    text = supportingText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                )
            }
        },
        overlineContent = overlineContent,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        colors = colors ?: ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.background,
            headlineColor = MaterialTheme.colorScheme.onBackground,
            supportingColor = MaterialTheme.colorScheme.onSurfaceVariant,
            trailingIconColor = MaterialTheme.colorScheme.primary,
            leadingIconColor = MaterialTheme.colorScheme.primary
        ),
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        modifier = modifier
    )
}

/**
 * Both rows pass null supportingText, so their supporting slot stays empty. The trailing Text
 * copies the current text style and changes only its color to primary.
 */
@Preview(showBackground = true)
@Composable
private fun BaseListItemPreview() {
    BellenorTheme {
        BaseListItem(
            headline = "We need pizza",
            supportingText = null,
            trailingContent = {
                Text(
                    text = "on a thick crusti you should not find offensive",
                    style = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.primary),
                )
            }
        )

        BaseListItem(
            headline = "I think you're right",
            supportingText = null,
            trailingContent = {
                Text(
                    text = "San Marzano please with extra burrata cheese",
                    style = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.primary),
                )
            }
        )
    }
}
