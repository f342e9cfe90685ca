/*
 * Draws one subgroup row: an avatar at size c40, a gap, a text column that takes the leftover
 * width, then any trailing content the caller supplies. The avatar, its tint, a color filter and a
 * default placeholder drawable are all passed to GroupAvatar. The preview shows the placeholder
 * case with a note and no trailing slot.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
fun SubgroupItemView(
    avatar: Any?,
    title: String,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    note: String? = null,
    trailing: @Composable (RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only a non-empty String counts as remote; null, "" or any non-String avatar leaves this
        // false. For example, avatar = "" gives false, so the filter below is built.
        val isAvatarRemote = (avatar as? String)?.isNotEmpty() == true
        // Only the default placeholder image is tinted; remote avatars are shown as-is.
        val colorFilter = if (isAvatarRemote) null else ColorFilter.tint(tint, BlendMode.Multiply)
        GroupAvatar(
            avatar,
            Modifier
                .testTag("com.bellenor.bellenor:id/group_image")
                .size(Dimensions.c40),
            true,
            tint,
            colorFilter,
            painterResource(R.drawable.group_default_image_subgroup_small),
        )
        Spacer(Modifier.width(Dimensions.c16))
        // weight(1f) lets the column fill the width between the avatar and the trailing slot, so
        // the trailing content stays at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/subgroup_name"),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleMedium,
            )
            // A null or empty note adds nothing, so the column holds only the title.
            note?.takeIf { it.isNotEmpty() }?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/subgroup_note"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // The Row's own scope is passed in, so the trailing lambda can use RowScope modifiers such
        // as weight or align.
        trailing?.invoke(this)
    }
}

@Preview(showBackground = true)
@Composable
private fun SubgroupItemViewPreview() {
    BellenorTheme {
        // With avatar = null the tinted placeholder path is taken, using the default
        // Color.Unspecified tint.
        SubgroupItemView(
            avatar = null,
            title = "Football team",
            note = "12 members",
        )
    }
}
