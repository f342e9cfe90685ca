/*
 * Builds settings-screen rows with Jetpack Compose: a group that places an optional bold heading
 * above caller-supplied rows, and a row with an optional leading icon, a title with an optional
 * subtitle, an optional error marker and an optional trailing slot. The switch and arrow
 * composables fit that trailing slot, as the preview shows by nesting two rows inside a group. A
 * row handles clicks only when onClick is given; otherwise it draws the same layout with no click
 * handling. Colors left as Color.Unspecified fall back to theme colors when drawn.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * State is hoisted: the switch shows only the checked value passed in, so it flips only when the
 * caller updates checked from onCheckedChange.
 */
@Composable
fun CommonSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        // Without explicit colors, only the track colors differ from the defaults
        colors = colors ?: SwitchDefaults.colors(
            checkedTrackColor = MaterialTheme.colorScheme.primary,
            uncheckedTrackColor = MaterialTheme.colorScheme.surface,
        ),
    )
}

/**
 * The auto-mirrored icon flips in right-to-left layouts, and the null contentDescription leaves it
 * out of accessibility announcements.
 */
@Composable
fun ForwardArrow(modifier: Modifier = Modifier, tint: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
fun PreferenceGroup(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty title skips the heading and its padding entirely, so the content starts at the
        // top of the column.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = Dimensions.c16, end = Dimensions.c16, bottom = Dimensions.c6,
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
            )
        }
        content()
    }
}

/**
 * The leading icon and its gap appear only when vector or painter is set, and the error icon only
 * when error is true.
 */
@Composable
fun PreferenceView(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    vector: ImageVector? = null,
    title: String = "",
    titleColor: Color = Color.Unspecified,
    subtitle: String? = null,
    subtitleColor: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    error: Boolean = false,
    iconTint: Color = Color.Unspecified,
    verticalPadding: Dp = Dimensions.c16,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    // The caller's modifier comes first, and the click handling comes before padding, so the
    // tappable area includes the 16dp horizontal and vertical padding.
    Row(
        modifier = modifier
            .then(
                if (onClick != null) {
                    // The click handling is added only when onClick is non-null; the else branch
                    // adds the empty Modifier, which changes nothing.
                    Modifier.debounceClickable {
                        onClick()
                    }
                } else {
                    Modifier
                },
            )
            .padding(horizontal = Dimensions.c16, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // When both are given, vector wins and painter is ignored; when neither is given there is
        // no icon and no 32dp gap, so the text starts right at the 16dp padding.
        if (vector != null) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.size(Dimensions.c24),
                tint = iconTint,
            )
            Spacer(modifier = Modifier.width(Dimensions.c32))
        } else if (painter != null) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(Dimensions.c24),
                tint = iconTint,
            )
            Spacer(modifier = Modifier.width(Dimensions.c32))
        }

        // weight(1f) gives the text column all width left after the icons and the trailing slot,
        // which pushes those to the end edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimensions.c8),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title has no line limit and wraps freely; maxLines applies only to the subtitle.
            Text(
                text = title,
                color = titleColor.takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.onBackground,
            )
            // A null subtitle and an empty subtitle both skip the second line.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    color = subtitleColor.takeIf { it != Color.Unspecified }
                        ?: MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // The error icon sits between the text and the trailing slot, with an 8dp gap before the
        // trailing content.
        if (error) {
            Icon(
                imageVector = Icons.Default.Error,
                contentDescription = null,
                modifier = Modifier.padding(end = Dimensions.c8),
                tint = MaterialTheme.colorScheme.error,
            )
        }

        if (trailing != null) {
            // The inner Row lays out several trailing children side by side, centered vertically.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                trailing()
            }
        }
    }
}

/**
 * The preview shows one row with a subtitle and a switch, and one without a subtitle that has an
 * arrow.
 */
@Preview(showBackground = true)
@Composable
fun PreferenceViewPreview() {
    BellenorTheme {
        PreferenceGroup(title = "Settings") {
            PreferenceView(
                title = "Title",
                subtitle = "Subtitle",
                trailing = {
                    CommonSwitch(checked = true, onCheckedChange = {})
                },
            )
            PreferenceView(
                title = "Title",
                trailing = {
                    ForwardArrow()
                },
            )
        }
    }
}
