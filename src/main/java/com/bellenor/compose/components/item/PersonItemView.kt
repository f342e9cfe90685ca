/*
 * Renders one list row for a person: a circular avatar with an optional corner badge, a column of
 * text, and optional trailing content. The avatar model and fallback images go to SmartImage
 * inside a ConstraintLayout so the badge can be positioned relative to the avatar. The text column
 * takes all leftover width, so long text is ellipsized rather than pushing the trailing slot off
 * the row. Subtitles that are null or empty are skipped, so a row can show from one to four lines
 * of text.
 */
package com.bellenor.compose.components.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

/**
 * Only avatar and title are required; every other part is left out when its argument is null (or
 * empty, for subtitles).
 */
@Composable
fun PersonItemView(
    avatar: Any?,
    title: String,
    modifier: Modifier = Modifier,
    avatarLabel: Painter? = null,
    subtitle1: String? = null,
    subtitle2: String? = null,
    subtitle3: String? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ConstraintLayout {
            // Named references let the badge link its edges to the avatar's edges instead of to
            // the parent.
            val (avatarView, iconView) = createRefs()
            // Placeholder, fallback and error all load the same drawable, so loading, a missing
            // model and a failed load all look alike.
            val placeholder: Painter = painterResource(id = R.drawable.profile_placeholder_square)
            val fallback: Painter = painterResource(id = R.drawable.profile_placeholder_square)
            val error: Painter = painterResource(id = R.drawable.profile_placeholder_square)
            SmartImage(
                model = avatar,
                contentDescription = null,
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/avatar")
                    .constrainAs(avatarView) {
                        // Linking both top and bottom to the parent centres the avatar vertically
                        // within the constraint layout.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .size(Dimensions.c40)
                    .clip(CircleShape),
                placeholder = placeholder,
                fallback = fallback,
                error = error,
            )
            if (avatarLabel != null) {
                // Small badge pinned to the avatar's bottom-end corner
                Image(
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/icon_contact_type")
                        .constrainAs(iconView) {
                            // Sharing the avatar's end and bottom edges keeps the badge inside the
                            // avatar's bounds, overlapping its corner, so the layout does not grow
                            // for it.
                            end.linkTo(avatarView.end)
                            bottom.linkTo(avatarView.bottom)
                        }
                        .size(Dimensions.c16),
                    painter = avatarLabel,
                    contentDescription = null,
                )
            }
        }
        // Gap between the avatar block and the text column.
        Spacer(modifier = Modifier.width(Dimensions.c16))
        // weight(1f) makes the column fill the width left after the avatar, spacer and trailing
        // content are measured, which is what lets maxLines and ellipsis take effect.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            // Title is capped at one line, unlike subtitles, which may wrap to two.
            Text(
                text = title,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
            )
            // Skipping empty strings as well as null means an empty subtitle leaves no blank line
            // in the column.
            if (!subtitle1.isNullOrEmpty()) {
                Text(
                    text = subtitle1,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (!subtitle2.isNullOrEmpty()) {
                Text(
                    text = subtitle2,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (!subtitle3.isNullOrEmpty()) {
                Text(
                    text = subtitle3,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Trailing content runs in this Row's scope, so it can use RowScope modifiers such as
        // align; when null, nothing is added after the text.
        trailing?.invoke(this)
    }
}

/**
 * Preview with no avatar and one subtitle, so the placeholder image and no badge are shown.
 */
@Preview(showBackground = true)
@Composable
private fun PersonItemViewPreview() {
    BellenorTheme {
        PersonItemView(
            avatar = null,
            title = "Name",
            subtitle1 = "Subtitle",
        )
    }
}
