/*
 * Draws the app's bottom tab bar: a divider above a Material 3 NavigationBar with one item per
 * BellenorBarItem entry, leaving out the fundraising entry unless showAll is set. Badge counts
 * come from four StateFlows on BadgeViewModel, collected as Compose state. When the user taps a
 * tab, the view model's mark-as-seen calls run for both the tab entered and the tab left, and they
 * run again for the selected tab on each ON_RESUME. Each tab label goes through AdaptiveText,
 * which steps its font size down after each overflowing layout until the label fits or reaches a
 * floor.
 */
package com.bellenor.view.widgets

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.vm.BadgeViewModel

/**
 * Shrinks a label to fit by measuring it again and again. Each layout that reports visual overflow
 * lowers the size held in state by 0.5 sp, which recomposes Text and runs another layout. This
 * repeats until the text fits or the size reaches minTextSize, and the ellipsis then covers
 * whatever still overflows.
 */
@Composable
private fun AdaptiveText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    minTextSize: Float = 10f // Don't go below this size
) {

    // Read on each composition but used only as the starting value, since it is not a key of the
    // remember calls below.
    val baseSize = MaterialTheme.typography.labelMedium.fontSize.value

    // We track the font size "live".
    // We use remember(text) so if the text changes, we reset the font size.
    val fontSizeState = remember(text) { mutableFloatStateOf(baseSize) }

    // We add a flag to stop shrinking once we hit the bottom
    val isMinimumReached = remember(text) { mutableStateOf(false) }

    // Example with a 12 sp start and a 10 sp floor on a label that never fits: layouts run at 12,
    // 11.5, 11 and 10.5. From 10.5 the candidate is 10, which differs from the current size, so
    // the size is set to 10. The layout at 10 still overflows, the candidate now equals the
    // current size, and the flag is set, which ends the loop.
    Text(
        text = text,
        modifier = modifier,
        // We pass the reactive state value directly
        fontSize = fontSizeState.floatValue.sp,

        overflow = overflow,
        maxLines = maxLines,

        // We pass a callback to inspect the layout result synchronously
        onTextLayout = remember(isMinimumReached, fontSizeState, minTextSize) {

            {
                // If we already hit the bottom, don't trigger more updates
                if (!isMinimumReached.value) {
                    // True when the text is clipped or ellipsized at this size; with maxLines = 1
                    // that means the label is wider than its slot.
                    if (it.hasVisualOverflow) {
                        val currentSize = fontSizeState.floatValue
                        // coerceAtLeast keeps the candidate from dropping below the floor, so any
                        // size between the floor and the floor plus 0.5 lands exactly on the
                        // floor.
                        val newSize = (currentSize - 0.5f).coerceAtLeast(minTextSize)

                        if (newSize <= minTextSize) {
                            // We are trying to go below min.
                            // If we are already at min, stop; otherwise clamp it to minTextSize.
                            if (newSize > minTextSize || newSize != currentSize) {
                                // Writing the state recomposes Text at the floor size, which gives
                                // one more layout pass to check the fit.
                                fontSizeState.floatValue = minTextSize
                            } else {
                                // The candidate equals the current size, so the text already
                                // overflows at the floor; setting the flag stops all further size
                                // writes for this text.
                                isMinimumReached.value = true
                            }
                        } else {
                            // Safe to shrink to this new size
                            fontSizeState.floatValue = newSize
                        }
                    } else {
                        // Text fits: lock the size.
                        isMinimumReached.value = true
                    }
                }
            }
        }
    )
}

/**
 * Selection works by position in the visible tab list. selectedIndex is that position, and
 * onSelected receives the tapped position, leaving it to the caller to pass back a new
 * selectedIndex.
 */
@Composable
internal fun NavigationBarContent(
    selectedIndex: Int,
    showAll: Boolean,
    model: BadgeViewModel = viewModel(),
    onSelected: (Int) -> Unit,
) {

    // Lets the long-lived lifecycle observer and the click lambdas read the latest selectedIndex
    // without registering the observer again each time the selection changes.
    val currentSelectedIndex by rememberUpdatedState(selectedIndex)

    // Each count is collected as Compose state, so a change in the view model recomposes the bar
    // and its badges.
    val homeBadgeCount by model.homeBadgeCount.collectAsState()
    val activityBadgeCount by model.activityBadgeCount.collectAsState()
    val groupBadgeCount by model.groupBadgeCount.collectAsState()
    val chatBadgeCount by model.chatBadgeCount.collectAsState()

    // True in Android Studio previews, where a fixed count of 9 replaces the collected values for
    // some tabs.
    val isPreview = LocalInspectionMode.current

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if the owner changes, onDispose removes the old observer and a fresh one
    // is registered on the new owner.
    DisposableEffect(lifecycleOwner) {
        // On each resume, the tab that is already selected is treated as seen, so counts that
        // arrived while the screen was not resumed are cleared for it.
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val currentSelection = currentSelectedIndex
                // Tab positions are matched against BellenorBarItem ordinals here and below, so this
                // relies on the visible tab order lining up with the enum order.
                if (currentSelection == BellenorBarItem.NOTIFICATIONS.ordinal) {
                    model.markActivitiesAsSeen()
                } else if (currentSelection == BellenorBarItem.MESSAGES.ordinal) {
                    model.markChatsAsSeen()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the composable leaves stops the lifecycle from calling into
        // this composition's model and state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        HorizontalDivider(
            thickness = Dimensions.divider,
            color = MaterialTheme.colorScheme.outline
        )
        NavigationBar(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.surfaceContainer)
        ) {
            // With showAll false, the fundraising entry is dropped and every later entry moves up
            // one position; index below is the position in this filtered list.
            val visibleTabs =
                BellenorBarItem.entries.filter { showAll || it != BellenorBarItem.FUNDRAISING }
            visibleTabs.forEachIndexed { index, item ->
                val selected = currentSelectedIndex == index
                // Groups shows its real count even in previews; any other position, fundraising
                // included, gets no badge.
                val badgeCount = when (index) {
                    BellenorBarItem.HOME.ordinal -> if (isPreview) 9 else homeBadgeCount
                    BellenorBarItem.NOTIFICATIONS.ordinal -> if (isPreview) 9 else activityBadgeCount
                    BellenorBarItem.GROUPS.ordinal -> groupBadgeCount
                    BellenorBarItem.MESSAGES.ordinal -> if (isPreview) 9 else chatBadgeCount
                    else -> 0
                }

                // Any position not listed, fundraising included, gets tab_fundraising.
                val testTag = when (index) {
                    BellenorBarItem.HOME.ordinal -> "tab_home"
                    BellenorBarItem.NOTIFICATIONS.ordinal -> "tab_activities"
                    BellenorBarItem.GROUPS.ordinal -> "tab_groups"
                    BellenorBarItem.MESSAGES.ordinal -> "tab_messages"
                    else -> "tab_fundraising"
                }

                // The click reads the selection before calling onSelected, so it still knows which
                // tab is being left. Example: on Messages with 3 unread chats, tapping Home marks
                // nothing for Home, then finds a previous count of 3 and calls markChatsAsSeen.
                NavigationBarItem(
                    selected = selected,
                    onClick = {
                        val currentSelection = currentSelectedIndex

                        onSelected(index)
                        // Mark as seen based on user interaction
                        if (badgeCount > 0) {
                            // Only the notifications and messages tabs have mark-as-seen calls;
                            // badgeCount here is the value from the composition that built this
                            // lambda.
                            if (index == BellenorBarItem.NOTIFICATIONS.ordinal) {
                                model.markActivitiesAsSeen()
                            } else {
                                if (index == BellenorBarItem.MESSAGES.ordinal) {
                                    model.markChatsAsSeen()
                                }
                            }
                        }

                        // Check badge for the PREVIOUSLY selected tab
                        val previousBadgeCount = when (currentSelection) {
                            BellenorBarItem.HOME.ordinal -> homeBadgeCount
                            BellenorBarItem.NOTIFICATIONS.ordinal -> activityBadgeCount
                            BellenorBarItem.GROUPS.ordinal -> groupBadgeCount
                            BellenorBarItem.MESSAGES.ordinal -> chatBadgeCount
                            else -> 0
                        }

                        // Handle seeing logic on tab exit
                        if (previousBadgeCount > 0) {
                            // Leaving a notifications or messages tab that still has a count marks
                            // it seen, which covers counts that arrived while the tab was open.
                            if (currentSelection == BellenorBarItem.NOTIFICATIONS.ordinal) {
                                model.markActivitiesAsSeen()
                            } else {
                                if (currentSelection == BellenorBarItem.MESSAGES.ordinal) {
                                    model.markChatsAsSeen()
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        // mimic android ids e.g. com.bellenor.bellenor:id/tab_activities
                        .testTag("com.bellenor.bellenor:id/$testTag"),
                    icon = {
                        val alwaysVisibleWhenSelected =
                            index == BellenorBarItem.NOTIFICATIONS.ordinal ||
                                    index == BellenorBarItem.MESSAGES.ordinal
                        BadgedBox(
                            badge = {
                                if (badgeCount > 0 && !(alwaysVisibleWhenSelected && selected)) {
                                    // The badge is hidden while its own notifications or messages
                                    // tab is selected; home and groups keep their badge when
                                    // selected.
                                    Badge(
                                        modifier = Modifier.align(Alignment.TopEnd),
                                        containerColor = MaterialTheme.extendedColors.badge.color,
                                        contentColor = MaterialTheme.extendedColors.badge.onColor
                                    ) {
                                        // The count is printed as is, with no cap, at a fixed 9
                                        // sp.
                                        Text(
                                            text = badgeCount.toString(),
                                            fontSize = 9.sp,
                                        )
                                    }
                                }
                            },
                            modifier = Modifier.size(30.dp),
                        ) {
                            // Selected and unselected icons are separate drawables, and both are
                            // tinted with the item's current content color taken from the colors
                            // set below.
                            val iconRes =
                                if (selected) item.iconSelected else item.icon
                            // The label string also serves as the icon's accessibility
                            // description.
                            Image(
                                painter = painterResource(id = iconRes),
                                contentDescription = stringResource(id = item.label),
                                colorFilter = ColorFilter.tint(LocalContentColor.current)
                            )

                        }
                    },
                    label = {
                        AdaptiveText(
                            text = stringResource(id = item.label),
                            maxLines = 1, // Ensure it doesn't wrap
                            overflow = TextOverflow.Ellipsis, // Fallback
                            minTextSize = 10f // Minimum size
                        )
                    },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.extendedColors.brand.color,
                        selectedTextColor = MaterialTheme.extendedColors.brand.color,
                        indicatorColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                        unselectedIconColor = MaterialTheme.colorScheme.primary,
                        unselectedTextColor = MaterialTheme.colorScheme.primary,
                    )
                )
            }

        }
    }


}

/**
 * Renders position 0 as selected with all tabs shown and the fixed preview badge counts; the view
 * model comes from the default viewModel() argument.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewNavigationBarContent() {
    BellenorTheme {
        // The empty trailing lambda is onSelected, so tapping a tab does not change the selection
        // in the preview.
        NavigationBarContent(0, showAll = true) {}
    }
}

/**
 * Same bar as the first preview, rendered in night mode to check the dark theme colors.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewNavigationBarContent2() {
    BellenorTheme {
        NavigationBarContent(0, showAll = true) {}
    }
}
