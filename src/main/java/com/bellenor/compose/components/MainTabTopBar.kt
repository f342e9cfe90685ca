/*
 * Draws a large collapsing top bar for the main tabs inside a square-cornered elevated card: a
 * round profile avatar as the navigation button, a one-line title with an optional subtitle, and
 * actions supplied by the caller. The caller's scroll behavior drives both the bar's collapse and
 * the title's type size, which is interpolated from the collapsed fraction. Colors fall back to
 * background-based theme defaults when none are passed.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedTypography
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.bellenor.R

@Composable
fun MainTabTopBar(
    title: String?,
    avatar: Avatar?,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors? = null,
    behavior: TopAppBarScrollBehavior? = null,
    onProfileClick: () -> Unit,
) {
    // Without a scroll behavior the fraction is 0, so the title keeps its expanded size.
    val collapsedFraction = behavior?.state?.collapsedFraction ?: 0f
    // The title shrinks from its expanded to its collapsed size as the bar collapses.
    val titleFontSize = remember(collapsedFraction) {
        // Keyed on the fraction, so it is recomputed whenever the fraction changes. For example, a
        // fraction of 0.5 gives 27sp, halfway between 32sp and 22sp.
        lerp(32.sp, 22.sp, collapsedFraction)
    }
    val titleLineHeight = remember(collapsedFraction) {
        // Shrinks in step with the font size so the text is not clipped. A fraction of 0.5 gives
        // 34sp.
        lerp(40.sp, 28.sp, collapsedFraction)
    }
    // Only the size and line height are overridden; every other attribute comes from the brand
    // style.
    val titleStyle = MaterialTheme.extendedTypography.brand.copy(
        fontSize = titleFontSize,
        lineHeight = titleLineHeight,
    )
    // The rectangular shape keeps the card's corners square, so the elevation shadow runs along a
    // straight bottom edge.
    ElevatedCard(
        shape = RectangleShape,
        elevation = CardDefaults.elevatedCardElevation(),
    ) {
        // The container and scrolled container colors are the same, so the bar keeps one
        // background while content scrolls beneath it.
        val resolvedColors = colors ?: TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            scrolledContainerColor = MaterialTheme.colorScheme.background,
            navigationIconContentColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onBackground,
            actionIconContentColor = MaterialTheme.colorScheme.primary,
        )
        // The bar is given a fixed expanded height of 132dp and the same behavior that drives the
        // title size, so the two stay in step.
        LargeTopAppBar(navigationIcon = @Composable {
            IconButton(
                onClick = onProfileClick,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/profile_avatar"),
            ) {
                // The same square placeholder is used while loading and on error, and the circle
                // clip rounds it to match the loaded avatar.
                SmartImage(
                    avatar?.url,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimensions.c30)
                        .clip(CircleShape),
                    error = painterResource(R.drawable.profile_placeholder_square),
                    placeholder = painterResource(R.drawable.profile_placeholder_square),
                )
            }
        },
            title = @Composable {
                Column(
                    verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
                ) {
                    // A null or empty title renders nothing, leaving only the subtitle in the
                    // column.
                    if (!title.isNullOrEmpty()) {
                        Text(
                            text = title,
                            style = titleStyle,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // The subtitle uses a fixed theme style, so unlike the title it does not
                    // shrink as the bar collapses.
                    if (!subtitle.isNullOrEmpty()) {
                        Text(
                            text = subtitle,
                            style = MaterialTheme.extendedTypography.topBarSubtitle,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            },
            actions = actions,
            expandedHeight = 132.dp,
            colors = resolvedColors,
            scrollBehavior = behavior,
        )
    }
}

/**
 * No behavior is passed here, so the preview shows the fully expanded bar with a 32sp title.
 */
@Preview(showBackground = true)
@Composable
fun MainTabTopBarPreview() {
    BellenorTheme {
        MainTabTopBar(
            title = "Groups",
            avatar = null,
            onProfileClick = {},
            subtitle = "Subtitle",
            actions = { IconButton(onClick = {}) { Icon(Icons.Default.Add, contentDescription = null) } },
        )
    }
}
