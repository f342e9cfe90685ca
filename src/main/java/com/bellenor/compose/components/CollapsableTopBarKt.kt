/*
 * Draws a collapsing header: an optional full-width image sits behind a transparent Material3
 * large top app bar, and the bar's navigation slot holds a back button and the title. The scroll
 * behavior's collapsed fraction drives every change. It shrinks the image from imageHeight toward
 * collapsedHeight. It switches the title and icon colors once less than dividerThreshold of the
 * expansion remains. It hides the placeholder slot and shows a divider in that same range. The
 * fraction only moves as the scroll behavior's state is updated by the scrolling content.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * The image is loaded through SmartImage as its model, and painter serves as its placeholder,
 * error and fallback. painter is therefore drawn only when image is non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsableTopBar(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    image: Any? = null,
    painter: Painter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    imageHeight: Dp = 240.dp,
    collapsedHeight: Dp = TopAppBarDefaults.LargeAppBarCollapsedHeight,
    showDivider: Boolean = true,
    dividerThreshold: Float = 0.2f,
    actions: @Composable RowScope.() -> Unit = {},
    placeholder: (@Composable BoxScope.(collapsedFraction: Float) -> Unit)? = null,
    onBackClick: () -> Unit = {}
) {
    // Goes from 0 when fully expanded to 1 when fully collapsed. Reading it here makes the whole
    // header recompose as it changes.
    val collapseRatio = scrollBehavior.state.collapsedFraction
    val contentColor = MaterialTheme.colorScheme.onBackground
    val onContentColor = MaterialTheme.colorScheme.background
    val accentColor = MaterialTheme.colorScheme.primary

    // Title color, recomputed only when the collapsed fraction changes
    val titleColor = remember(collapseRatio) {
        // With the default threshold 0.2, a ratio of 0.85 leaves 0.15, which is below 0.2, so the
        // title takes onBackground. A ratio of 0.5 leaves 0.5 and keeps the background color,
        // which is drawn over the image.
        if ((1f - collapseRatio) < dividerThreshold) contentColor else onContentColor
    }

    // Navigation and action icon color
    val navAndActionColor = remember(collapseRatio) {
        // Uses the same threshold test as the title, but switches to the primary color instead of
        // onBackground.
        if ((1f - collapseRatio) < dividerThreshold) accentColor else onContentColor
    }

    val density = LocalDensity.current
    val topWindowInsets = WindowInsets.statusBars.getTop(density)
    // Linear interpolation between the two heights. For example, 240dp expanded, 64dp collapsed
    // and a ratio of 0.5 gives 240 - 176 * 0.5 = 152dp.
    val targetHeight = imageHeight - (imageHeight - collapsedHeight) * collapseRatio
    // The status bar inset comes back in pixels and is converted to dp. It is added because the
    // bar pads itself by that same inset, so the image must extend under the status bar to match
    // the bar's full height.
    val componentHeight = density.run { topWindowInsets.toDp() } + targetHeight

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Later children draw on top, so the image is the backdrop and the app bar and placeholder
        // overlay it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            if (image != null) {
                SmartImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(componentHeight),
                    placeholder = painter,
                    error = painter,
                    fallback = painter,
                    contentScale = contentScale
                )
            }
            // The bar's own title slot is left empty, and the title is drawn in the navigation
            // slot beside the back arrow. The bar's container stays transparent until it scrolls,
            // when it takes the background color.
            LargeTopAppBar(
                title = { },
                navigationIcon = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = null
                            )
                        }
                        // An empty title adds no Text, leaving only the back button.
                        if (title.isNotEmpty()) {
                            Text(
                                text = title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = 50.dp),
                                color = titleColor,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                },
                actions = actions,
                expandedHeight = imageHeight,
                collapsedHeight = collapsedHeight,
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = Color.Transparent,
                    scrolledContainerColor = onContentColor,
                    navigationIconContentColor = navAndActionColor,
                    titleContentColor = titleColor,
                    actionIconContentColor = navAndActionColor
                ),
                scrollBehavior = scrollBehavior
            )

            // Placeholder slot that can also adapt based on scroll fraction
            if ((1f - collapseRatio) > dividerThreshold) {
                // The placeholder gets the Box scope and the current ratio. When exactly the
                // threshold fraction remains, it is hidden, while the colors have not yet
                // switched.
                placeholder?.invoke(this, collapseRatio)
            }
        }

        // Sits below the Box, so it adds height under the bar only while nearly collapsed.
        if (showDivider && (1f - collapseRatio) < dividerThreshold) {
            HorizontalDivider(thickness = Dimensions.divider)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun PreviewCollapsableTopBar() {
    BellenorTheme {
        // No scrolling content is attached here, so the fraction stays at 0 and the preview shows
        // the fully expanded state.
        CollapsableTopBar(
            title = "Example Title",
            scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(),
            image = null,
            placeholder = { _ -> }
        )
    }
}
