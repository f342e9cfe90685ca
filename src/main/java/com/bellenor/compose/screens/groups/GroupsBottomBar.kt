/*
 * Lays out the bottom area of a groups screen. It has a full-width clickable strip pinned to the
 * bottom, which shows a card with groupsBottomBarEnterCodeLabel content only when
 * enterCodeBarVisible is true, and a floating add button stacked above it. Both children write
 * their measured pixel heights into remembered state. An effect adds those heights to a
 * density-scaled margin and hands the sum to the caller once both heights are nonzero.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * Bottom bar on groups screen.
 */
@Composable
fun GroupsBottomBar(
    enterCodeBarVisible: Boolean,
    modifier: Modifier = Modifier,
    onCollapsedSizeChanged: ((Int) -> Unit)? = null,
    onEnterGroupCodeClicked: (() -> Unit)? = null,
    onAddButtonClicked: (() -> Unit)? = null
) {
    // Lets the effect call the newest callback without restarting the effect when only the lambda
    // instance changes.
    val collapsedSizeChanged by rememberUpdatedState(onCollapsedSizeChanged)

    // Heights are in pixels, and 0 means the element has not been measured yet.
    var addButtonHeight by remember { mutableIntStateOf(0) }
    var barHeight by remember { mutableIntStateOf(0) }
    // Converts the same dp margin used between the button and the strip into pixels, so it can be
    // added to the measured heights. For example, at density 3, 16dp gives 48, and with a 150px
    // strip and a 168px button the reported size is 366.
    val fabMargin = LocalDensity.current.run { Dimensions.c16.toPx() }.toInt()
    // Reports the collapsed height once both the bar and the button have been measured.
    LaunchedEffect(addButtonHeight, barHeight) {
        // If the card is hidden, the strip has no content and its height can stay 0, so no size is
        // reported.
        if (addButtonHeight > 0 && barHeight > 0) {
            collapsedSizeChanged?.invoke(addButtonHeight + barHeight + fabMargin)
        }
    }

    ConstraintLayout(modifier = modifier) {
        val (bar, fab) = createRefs()

        Box(modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { barHeight = it.height }
            .clickable(onClick = onEnterGroupCodeClicked ?: {})
            .constrainAs(bar) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            contentAlignment = Alignment.TopStart
        ) {
            if (enterCodeBarVisible) {
                ElevatedCard(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    elevation = CardDefaults.elevatedCardElevation(Dimensions.c4)
                ) {
                    groupsBottomBarEnterCodeLabel(this)
                }
            }
        }

        FloatingActionButton(
            onClick = onAddButtonClicked ?: {},
            modifier = Modifier
                .constrainAs(fab) {
                    end.linkTo(parent.end, margin = Dimensions.c16)
                    // Anchoring to the strip's top keeps the button above the strip instead of
                    // overlapping it.
                    bottom.linkTo(bar.top, margin = Dimensions.c16)
                }
                .testTag("com.bellenor.bellenor:id/fab_button")
                .onSizeChanged { addButtonHeight = it.height },
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ) {
            addIconPreview()
        }
    }
}

/**
 * Renders only the add icon inside the theme, not the whole bar.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewGroupsBottomBar() {
    BellenorTheme {
        addIconPreview()
    }
}
