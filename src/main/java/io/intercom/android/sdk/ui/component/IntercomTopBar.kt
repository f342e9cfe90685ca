/*
 * Draws a single-row top bar as a Box that stacks three layers: a title column, an optional
 * navigation icon pinned to the start, and a row of caller-supplied menu items pinned to the end.
 * The whole bar is clickable for its content, while the icon and menu items sit above the title.
 * The title column's start padding depends on both the icon and the horizontal alignment. Two
 * previews render the bar with and without the icon.
 */
package io.intercom.android.sdk.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.R
import io.intercom.android.sdk.ui.common.IntercomTopBarState
import io.intercom.android.sdk.ui.theme.IntercomTheme

@Composable
public fun IntercomTopBar(
    modifier: Modifier = Modifier,
    topBarState: IntercomTopBarState,
    contentHorAlignment: Alignment.Horizontal = Alignment.Start,
    backgroundColor: Color = IntercomTheme.colors.header,
    contentColor: Color = IntercomTheme.colors.onHeader,
    navIconContentDescription: String? = null,
    onNavIconClick: () -> Unit = {},
    onContentClick: () -> Unit = {},
    menuItems: @Composable RowScope.() -> Unit = {}
) {
    // Background comes before statusBarsPadding, so the color also fills the status-bar inset. The
    // 56dp height applies after that inset, so the total height is inset plus 56dp. Clickable
    // comes before the inner padding, so the click area spans the full width.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onContentClick)
            .padding(
                start = 16.dp,
                end = 8.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = if (topBarState.navIcon != null && contentHorAlignment != Alignment.CenterHorizontally) {
                        24.dp + 16.dp // navIcon size + space
                    } else 0.dp,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = contentHorAlignment
        ) {
            // A null title leaves the column empty, but the bar keeps its height.
            if (topBarState.title != null) {
                Text(
                    text = topBarState.title,
                    style = IntercomTheme.typography.type03.copy(color = contentColor),
                )
            }
        }

        if (topBarState.navIcon != null) {
            // Declared after the Column, so it is layered above the title and handles its own
            // clicks separately from onContentClick.
            IconButton(
                onClick = onNavIconClick,
                modifier = Modifier
                    .align(alignment = Alignment.CenterStart)
                    .size(24.dp)
            ) {
                Icon(
                    painter = painterResource(id = topBarState.navIcon),
                    contentDescription = navIconContentDescription,
                    tint = contentColor
                )
            }
        }
        // Menu items are spaced 16dp apart and end-aligned inside the 8dp end padding.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            menuItems()
        }
    }
}

/**
 * Preview with a back-arrow icon, which shows the 40dp title offset.
 */
@IntercomPreviews
@Composable
private fun IntercomTopBarPreview() {
    IntercomTheme {
        IntercomTopBar(
            topBarState = IntercomTopBarState(
                title = "Title",
                navIcon = R.drawable.intercom_back_arrow,
            )
        )
    }
}

/**
 * Preview without an icon, so the title has no extra start padding.
 */
@IntercomPreviews
@Composable
private fun IntercomTopBarPreviewWithoutNavIcon() {
    IntercomTheme {
        IntercomTopBar(
            topBarState = IntercomTopBarState(
                title = "Title",
            )
        )
    }
}
