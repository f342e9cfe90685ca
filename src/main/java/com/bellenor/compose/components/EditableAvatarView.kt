/*
 * Draws a circular profile avatar that either prompts for a picture or shows one. The avatar
 * counts as missing when it is null or an empty String. Any other value, of any type, goes to
 * SmartImage as its model. Taps on the prompt or the camera badge call onAvatarClick. Taps on a
 * shown image call onAvatarChanged with the current avatar. The editable flag decides whether the
 * editing controls appear, and cornerContent is drawn only when there is no avatar and editing is
 * off.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
fun EditableAvatarView(
    avatar: Any?,
    modifier: Modifier = Modifier,
    editable: Boolean = true,
    cornerContent: (@Composable BoxScope.() -> Unit)? = null,
    onAvatarChanged: (Any?) -> Unit,
    onAvatarClick: () -> Unit,
) {
    // Read once so that SmartImage shows the bundled placeholder instead of the given avatar when
    // rendering in a preview or inspection tool.
    val inPreview = LocalInspectionMode.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // An empty String is treated like null and shows the prompt; a blank string such as " " is
        // not empty, so it goes to SmartImage.
        if (avatar == null || (avatar is String && avatar.isEmpty())) {
            if (editable) {
                // The whole circle is the tap target for onAvatarClick; it uses the same test tag
                // as the image branch, so tests find the avatar in either state.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .testTag("com.bellenor.bellenor:id/avatar")
                        .debounceClickable(onClick = onAvatarClick)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = Icons.Default.CameraAlt,
                        null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(Dimensions.c32),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        stringResource(R.string.profile_action_add_image),
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                // Invoked with the outer Box as receiver so the caller can align its content
                // within the avatar area; when cornerContent is null nothing is drawn.
                cornerContent?.invoke(this)
            }
        } else {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                SmartImage(
                    model = if (inPreview) {
                        R.drawable.profile_placeholder_square
                    } else {
                        avatar
                    },
                    null,
                    modifier = Modifier
                        .fillMaxSize().clip(CircleShape)
                        .testTag("com.bellenor.bellenor:id/avatar")
                        .debounceClickable {
                            // Passes back the avatar already shown, not a new one; choosing a
                            // replacement goes through onAvatarClick on the badge.
                            onAvatarChanged(avatar)
                        },
                    placeholder = painterResource(id = R.drawable.profile_placeholder_square),
                    fallback = painterResource(id = R.drawable.profile_placeholder_square),
                    contentScale = ContentScale.Crop,
                )
                if (editable) {
                    // Camera badge pinned to the bottom-end corner: a Dimensions.c36
                    // surface-coloured circle whose inner primary disc is inset by Dimensions.c2,
                    // leaving a surface ring around it.
                    Box(
                        modifier = Modifier
                            .size(Dimensions.c36)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surface)
                            .align(Alignment.BottomEnd),
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(Dimensions.c2)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary)
                                .align(Alignment.BottomEnd)
                                .testTag("com.bellenor.bellenor:id/avatar_corner")
                        ) {
                            // Only this icon, inset by Dimensions.c6 inside the disc, handles the
                            // badge tap.
                            Icon(
                                imageVector = Icons.Default.CameraAlt,
                                null,
                                modifier = Modifier
                                    .padding(Dimensions.c6)
                                    .fillMaxSize()
                                    .clip(CircleShape)
                                    .debounceClickable(onClick = onAvatarClick),
                                tint = MaterialTheme.colorScheme.background
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun EditableAvatarViewPreview() {
    BellenorTheme {
        // Shows the empty, editable state: avatar is null and editable keeps its default of true,
        // so the add-image prompt renders.
        EditableAvatarView(
            avatar = null,
            onAvatarChanged = {},
            onAvatarClick = {},
        )
    }
}
