package com.bellenor.compose.components.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

/**
 * Standard component for displaying a Group object.  Can optionally be displayed as a "selected"
 * item and display extra content.
 *
 * @param imageUrl URL for the group's image, may be null.
 * @param name Name of the group.
 * @param headline Headline text to display for this group.
 * @param modifier Optional [Modifier] for this component.
 * @param supportingText Optional supporting text to display for this group.
 * @param isSelected True if this group should be displayed as "selected", false otherwise.
 * @param avatarColor Optional color passed on to the group image.
 * @param trailingContent Optional content which can be added to the end.
 */
@Composable
fun GroupItemView(
    imageUrl: String?,
    name: String,
    headline: AnnotatedString,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    isSelected: Boolean = false,
    avatarColor: Color? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
) {
    // The avatar is fixed at Dimensions.c40 and carries the test tag
    // "com.bellenor.bellenor:id/group_image", so any test lookup by that string breaks if it changes.
    // The placeholder painter is resolved inside leadingContent because painterResource must be
    // called from a composable.
    BaseListItem(
        headline = headline,
        supportingText = supportingText,
        modifier = modifier,
        // A selected group sits on the secondary container color.
        colors = if (isSelected) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else null,
        leadingContent = {
            val placeholderPainter = painterResource(id = R.drawable.group_default_image_small)
            GroupAvatar(
                model = imageUrl,
                modifier =
                    Modifier
                        .testTag("com.bellenor.bellenor:id/group_image")
                        .size(Dimensions.c40),
                showColorBadge = avatarColor != null,
                badgeColor = avatarColor,
                placeholder = placeholderPainter,
            )
        },
        trailingContent = {
            if (trailingContent != null) {
                // BaseListItem always receives a trailing lambda, which emits nothing when
                // trailingContent is null. The Row places several trailing items from the start
                // edge, centred vertically.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = trailingContent,
                )
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun GroupItemViewPreview() {
    BellenorTheme {
        // The long name and headline show how long text lays out beside the avatar. imageUrl is
        // null and isSelected keeps its default.
        GroupItemView(
            imageUrl = null,
            name = "Group title which is really really long",
            headline = buildAnnotatedString { append("Group title which is really really long") },
            supportingText = "This is the group description",
        )
    }
}
