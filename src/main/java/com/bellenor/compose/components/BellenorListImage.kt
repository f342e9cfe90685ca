/*
 * Draws avatar images in Compose and lets view-based code place them into a ComposeView.
 * setPostAvatar picks an image model and a placeholder and hands them to PostAvatar.
 * setBellenorAvatar renders BellenorAvatar, which blurs the image and tints it with a translucent
 * overlay.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.app.glide.GroupDefaultPhoto
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
fun PostAvatar(imageUrl: Any?, modifier: Modifier = Modifier, placeholderImage: Painter? = null) {
	// A null model composes nothing. Otherwise the same painter serves as placeholder, error and
	// fallback image.
	if (imageUrl != null) {
		SmartImage(
			model = imageUrl,
			contentDescription = null,
			modifier = modifier,
			placeholder = placeholderImage,
			error = placeholderImage,
			fallback = placeholderImage,
			contentScale = ContentScale.Crop
		)
	}
}

@Composable
fun BellenorAvatar(imageUrl: Any?, modifier: Modifier = Modifier) {
	// The color is resolved here in composable scope because the draw lambda below is not
	// composable and cannot read resources.
	val overlayColor = colorResource(R.color.translucent_foreground_3)
	SmartImage(
		model = imageUrl,
		contentDescription = null,
		// Slightly blurred image with a translucent overlay drawn on top
		modifier = modifier.blur(1.dp).drawWithContent {
			// Content is drawn first so the rectangle tints the image instead of being painted
			// underneath it.
			drawContent()
			drawRect(overlayColor)
		},
		contentScale = ContentScale.Crop
	)
}

@Preview(showBackground = true)
@Composable
private fun BellenorListAvatarPreview() {
	BellenorTheme {
		Column {
		}
	}
}

fun ComposeView.setPostAvatar(groupId: String?, imageUrl: String?) {
	setContent {
		BellenorTheme {
			// The model is never null here. With both arguments null it becomes "" and the
			// avatar_club placeholder is used. A non-null groupId, even "", yields a
			// GroupDefaultPhoto.
			PostAvatar(
				// Falls back to the group's default photo when there is no image URL
				imageUrl = imageUrl ?: groupId?.let { GroupDefaultPhoto(it, false, true) } ?: "",
				modifier = Modifier
					.fillMaxSize()
					.clip(RoundedCornerShape(5.dp)),
				placeholderImage = if (groupId.isNullOrEmpty()) painterResource(R.drawable.avatar_club) else null,
			)
		}
	}
}

fun ComposeView.setBellenorAvatar(imageUrl: String?) {
	setContent {
		BellenorTheme {
			// A null or empty URL leaves the view with no content.
			if (!imageUrl.isNullOrEmpty()) {
				BellenorAvatar(imageUrl = imageUrl,
					modifier = Modifier
						.size(58.dp)
						.clip(RoundedCornerShape(Dimensions.c12)))
			}
		}
	}
}
