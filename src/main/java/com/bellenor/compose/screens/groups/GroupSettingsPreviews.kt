/*
 * Provides the trailing arrow composables and a preview for the group settings screen. Fifteen
 * functions each take a RowScope and draw ForwardArrow with no arguments, so every row that uses
 * one shows the same arrow. The preview builds one fully populated Group and wraps it in a
 * MainGroupSummary inside DataState.update. It passes that to GroupSettingsScreen together with an
 * empty list, a calendar settings pair and a push status.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermissions
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import com.bellenor.sdk.util.DataState
import com.bellenor.vm.PushSettingsGroupStatus

/**
 * Takes the caller's RowScope and draws the shared ForwardArrow. Each numbered variant below does
 * exactly the same.
 */
@Composable
fun forwardArrowItemOne(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemTwo(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemThree(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemFour(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemFive(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemSix(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemSeven(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemEight(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemNine(scope: RowScope) {
    // Identical to the first variant. A change to how the arrow looks belongs in ForwardArrow, not
    // in each of these functions.
    ForwardArrow()
}

@Composable
fun forwardArrowItemTen(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemEleven(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemTwelve(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemThirteen(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemFourteen(scope: RowScope) {
    ForwardArrow()
}

@Composable
fun forwardArrowItemFifteen(scope: RowScope) {
    // This is the last of the fifteen variants, and it also draws only ForwardArrow.
    ForwardArrow()
}

/**
 * Renders GroupSettingsScreen from literal data only. After the group summary it passes an empty
 * list, then a Pair. The Pair holds a CalendarSettings (four nulls, 15, then null) and a one-entry
 * map from 1L to a calendar name. The last argument is the MULTIPLE push status.
 */
@Preview(showBackground = true)
@Composable
fun groupSettingsPreview() {
    // Group takes its values by position, so their order must match its constructor. The values
    // are ids and names, a text that repeats one sentence five times to give a long body, and the
    // number 13. Next comes a timestamp one day before now (86,400,000 ms is 24 × 60 × 60 × 1000),
    // which is read from the clock each time the preview composes. These are followed by enum
    // choices, eleven booleans, five small counts, a date string and a GroupPermissions with
    // fifteen flags.
    GroupSettingsScreen(
        DataState.update(
            data =
                MainGroupSummary(
                    group =
                        Group(
                            "test-group-id-123",
                            GroupType.MIXED,
                            OrganizationType.GROUP,
                            "Soccer Team Alpha",
                            "A competitive soccer team for adults",
                            "Welcome to our soccer team!Welcome to our soccer team!Welcome to our soccer team!Welcome to our soccer team!Welcome to our soccer team!",
                            "https://example.com/team-logo.jpg",
                            "football",
                            "https://groups.example/join/abc123",
                            "ABC123",
                            "US",
                            "contact-person-456",
                            "club-789",
                            "City Sports Club",
                            "https://example.com/club-logo.jpg",
                            13,
                            System.currentTimeMillis() - 86_400_000L,
                            PrimaryContactType.EMAIL,
                            EventVisibility.ALL,
                            false,
                            true,
                            false,
                            false,
                            true,
                            true,
                            true,
                            true,
                            true,
                            false,
                            false,
                            25,
                            3,
                            2,
                            0,
                            2,
                            "1990-05-15",
                            GroupPermissions(
                                true,
                                false,
                                false,
                                true,
                                false,
                                false,
                                true,
                                false,
                                false,
                                false,
                                true,
                                true,
                                true,
                                false,
                                false,
                            ),
                        ),
                    subgroups = emptyList(),
                ),
        ),
        emptyList(),
        Pair(
            first = CalendarSettings(null, null, null, null, 15, null),
            second = mapOf(1L to "Personal Calendar"),
        ),
        PushSettingsGroupStatus.MULTIPLE,
    )
}
