/*
 * Draws a circular group avatar, optionally with a small colored dot in its bottom-right corner.
 * The id-based overload picks either the group id or a generated default-photo model and builds a
 * multiply tint only for the default photo. It then hands everything to the model-based overload.
 * That overload measures its own width, renders the cropped, outlined image through SmartImage and
 * sizes the badge from that width, so the badge only gets a real size after the first layout pass
 * reports one.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.app.glide.GroupDefaultPhoto
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.extendedColors
import com.bellenor.bellenor.R

/**
 * Avatar for a group with optional color badge.
 *
 * @param model Image model passed on to [SmartImage].
 */
@Composable
fun GroupAvatar(
    model: Any?,
    modifier: Modifier = Modifier,
    showColorBadge: Boolean = false,
    badgeColor: Color? = null,
    colorFilter: ColorFilter? = null,
    placeholder: Painter? = painterResource(R.drawable.group_default_image_small),
) {
    // measured avatar width in pixels, used to scale the badge
    var size by remember { mutableIntStateOf(0) }
    // The box fills whatever space the caller's modifier allows, so callers set the avatar size
    // through modifier, as the preview does with 90 dp.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged {
                // Writing this state triggers recomposition with the new width; before the first
                // measure it stays 0, which gives a zero-sized badge.
                size = it.width
            },
        contentAlignment = Alignment.Center,
    ) {
        // The same placeholder painter is used while loading, on error and for a null model, so a
        // failed load looks like the default image.
        SmartImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .border(0.5.dp, MaterialTheme.colorScheme.outlineVariant, CircleShape)
                .testTag("com.bellenor.bellenor:id/group_avatar"),
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter,
        )

        // Both conditions must hold: asking for a badge without a color draws nothing.
        if (showColorBadge && badgeColor != null) {
            // The badge diameter is a third of the avatar width, using integer division; for
            // example, a 270 px avatar gets a 90 px badge, converted to dp with the current
            // density.
            CircularColorView(
                color = badgeColor,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(with(LocalDensity.current) { (size / 3).toDp() }),
                borderWidth = Dimensions.c1,
                borderColor = MaterialTheme.colorScheme.background
            )
        }
    }
}

/**
 * Convenience overload that resolves a model from groupId/defaultSeed.
 */
@Composable
fun GroupAvatar(
    groupId: String?,
    defaultSeed: String,
    modifier: Modifier = Modifier,
    showColorBadge: Boolean = false,
    badgeColor: Color? = null,
    forceColorFilterForPlaceholder: Boolean = true,
    placeholder: Painter? = painterResource(R.drawable.group_default_image_small),
) {
    // Null and empty ids are treated alike, and both fall back to the seed-based default photo.
    val model = if (groupId.isNullOrEmpty()) {
        GroupDefaultPhoto.toUrl(defaultSeed, showColorBadge, forceColorFilterForPlaceholder)
    } else {
        groupId
    }
    // the default photo is tinted with the badge color, or beige when there is none
    val colorFilter = if (groupId.isNullOrEmpty()) {
        // Multiply blending makes white areas of the photo take on the tint color while darker
        // areas stay dark, so the photo keeps its shading.
        ColorFilter.tint(badgeColor ?: MaterialTheme.extendedColors.beige.color, BlendMode.Multiply)
    } else {
        // Real group images are drawn without any filter.
        null
    }

    GroupAvatar(
        model = model,
        modifier = modifier,
        showColorBadge = showColorBadge,
        badgeColor = badgeColor,
        colorFilter = colorFilter,
        placeholder = placeholder,
    )
}

/**
 * The preview uses the default-photo path with a badge, so both the tint and the badge are
 * visible.
 */
@Preview(showBackground = true)
@Composable
private fun GroupAvatarPreview() {
    GroupAvatar(
        groupId = null,
        defaultSeed = "",
        showColorBadge = true,
        badgeColor = MaterialTheme.extendedColors.beige.color,
        modifier = Modifier.size(90.dp),
    )
}
