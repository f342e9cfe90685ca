/*
 * Renders one group row by filling a BaseListItem. The leading slot holds a GroupAvatar built from
 * the image URL, group id and subgroup settings, with a small default group image as its
 * placeholder. Optional trailing content from the caller is placed in a Row.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
fun GroupItemView(
    imageUrl: String?,
    groupId: String,
    line1: AnnotatedString,
    modifier: Modifier = Modifier,
    line2: String? = null,
    subgroup: Boolean = false,
    subgroupColor: Color? = null,
    tailing: (@Composable RowScope.() -> Unit)? = null,
) {
    // The avatar gets its own fresh Modifier with a fixed test tag and size, so the caller's
    // modifier reaches only the whole item, never the avatar.
    BaseListItem(
        line1 = line1,
        line2 = line2,
        modifier = modifier,
        leading = {
            GroupAvatar(
                imageUrl = imageUrl,
                groupId = groupId,
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/group_image")
                    .size(Dimensions.c40),
                isSubgroup = subgroup,
                subgroupColor = subgroupColor,
                placeholder = painterResource(R.drawable.group_default_image_small),
            )
        },
        // Always supplied; renders nothing when no tailing content is given
        tailing = {
            if (tailing != null) {
                // The Row lays out several trailing children side by side, packed from the start
                // and centred vertically.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The caller's lambda runs with this Row as its receiver, so RowScope calls
                    // inside it, such as weight or align, apply to this Row.
                    tailing()
                }
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun GroupItemViewPreview() {
    BellenorTheme {
    }
}
