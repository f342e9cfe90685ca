/*
 * Draws selectable list rows, one with a person avatar and one with a group avatar, each ending in
 * a brand-coloured checkbox. Both rows are controlled: they keep no checked state of their own and
 * only report toggles through onCheckedChange, so the caller must pass the new value back in as
 * checked. When enabled, the whole row is clickable and toggles the checkbox. When disabled, the
 * row is dimmed and the checkbox is disabled. A preview stacks the variants for visual checking.
 */
package com.bellenor.compose.screens.coachcorner.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors

/**
 * The person value goes straight to PersonItemView as the avatar, and a null title is shown as an
 * empty string.
 */
@Composable
fun CcCheckablePersonItem(
    title: String?,
    person: Any?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    testTag: String = "list_item",
    subtitle: String? = null
) {
    // Clickable is chained before padding, so the 16/8 padding lies inside the touch area and
    // tapping the margin also toggles.
    PersonItemView(
        avatar = person,
        title = title.orEmpty(),
        subtitle1 = subtitle,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .then(
                if (enabled) {
                    // A row tap sends the negation of the current value, so checked = true yields
                    // onCheckedChange(false), the same value a tap on the checkbox itself would
                    // report.
                    Modifier.clickable { onCheckedChange(!checked) }
                } else {
                    // With no click handler the row ignores taps, and the whole row, avatar and
                    // checkbox included, is drawn at half opacity.
                    Modifier.alpha(0.5f)
                }
            )
            .padding(
                horizontal = Dimensions.c16,
                vertical = Dimensions.c8
            ),
        trailing = {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.extendedColors.brand.color
                )
            )
        }
    )
}

/**
 * Unlike the person row, the title is passed on even when null and no padding is added. The
 * default maxLines of Int.MAX_VALUE leaves text untruncated unless the caller limits it.
 */
@Composable
fun CcCheckableGroupItem(
    title: String?,
    imageUrl: String?,
    groupId: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    testTag: String = "list_item",
    subtitle: String? = null,
    maxLines: Int = Int.MAX_VALUE
) {
    BaseListItem(
        headline = title,
        supportingText = subtitle,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .then(
                if (enabled) {
                    // This uses the same toggle rule as the person row: the callback receives
                    // !checked.
                    Modifier.clickable { onCheckedChange(!checked) }
                } else {
                    Modifier.alpha(0.5f)
                }
            ),
        maxLines = maxLines,
        leadingContent = {
            GroupAvatar(
                model = imageUrl,
                modifier = Modifier.size(Dimensions.c40),
                showColorBadge = false,
            )
        },
        trailingContent = {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.extendedColors.brand.color
                )
            )
        }
    )
}

/**
 * The three rows cover an enabled checked group, a disabled unchecked group, and a person with a
 * null avatar.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        Column {
            CcCheckableGroupItem(
                title = "FC Bellenor",
                imageUrl = null,
                groupId = "123",
                checked = true,
                onCheckedChange = {},
                testTag = "test_tag",
                subtitle = "Coach Corner - Team",
                maxLines = 1
            )
            CcCheckableGroupItem(
                title = "FC Bellenor",
                imageUrl = null,
                groupId = "12312",
                checked = false,
                onCheckedChange = {},
                testTag = "test_tag",
                subtitle = "PCC - Team",
                maxLines = 1,
                enabled = false
            )
            CcCheckablePersonItem(
                title = "Jane Doe",
                person = null,
                checked = true,
                onCheckedChange = {},
                testTag = "test_tag",
                subtitle = "My Team - player"
            )
        }
    }
}
