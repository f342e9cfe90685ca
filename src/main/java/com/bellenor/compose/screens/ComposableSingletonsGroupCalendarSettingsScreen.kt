package com.bellenor.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.GroupSummary
import com.bellenor.bellenor.R

/**
 * No-op callback for sample composable.
 */
private fun noOpSubgroupsCallback() = Unit

/**
 * Section header for subgroups list.
 */
@Composable
internal fun subgroupsHeaderItem(scope: LazyItemScope) {
    // Padding matches the main group header so both section titles line up; the colour is set
    // explicitly to onBackground.
    Text(
        modifier = Modifier.padding(Dimensions.c16),
        text = stringResource(R.string.general_subgroups),
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * No-op callback for sample composable.
 */
private fun noOpGroupSummaryCallback(
    subgroup: GroupSummary,
    value: Long?,
) = Unit

/**
 * Full width divider to separate main group from subgroups in subgroups list.
 */
@Composable
internal fun dividerItem(scope: LazyItemScope) {
    // No horizontal padding is applied, so the divider spans the full row width, unlike the padded
    // headers around it.
    HorizontalDivider(thickness = Dimensions.divider)
}

/**
 * Section header for main group in subgroups list.
 */
@Composable
internal fun groupMainItem(scope: LazyItemScope) {
    // Same padding and weight as the subgroups header, but no explicit colour, so the ambient
    // content colour applies.
    Text(
        modifier = Modifier.padding(Dimensions.c16),
        text = stringResource(R.string.group_main_group),
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Calendar settings screen with sample arguments and no-op callbacks.
 */
@Composable
internal fun calendarSettingsPreview() {
    // The references must match the callback shapes: subgroupCallback takes a GroupSummary and a
    // nullable Long, and groupUpdatedCallback takes nothing.
    GroupCalendarSettingsScreen(
        groupId = "",
        subgroupCallback = ::noOpGroupSummaryCallback,
        groupUpdatedCallback = ::noOpSubgroupsCallback,
    )
}
