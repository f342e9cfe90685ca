/*
 * Draws one coach's corner as a square, clickable card, with a circular avatar above the corner's
 * name. The avatar loads through SmartImage from the corner's image URL. When there is no URL, it
 * uses one of five bundled drawables chosen by defaultImageIndex. In tooling inspection mode it
 * shows a fixed drawable instead. An empty two-line Text sits under the name, so every card has
 * the same text height however long the name is.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcCorner

/**
 * corner supplies imageUrl and name, and onClick runs on a tap anywhere in the square. It defaults
 * to doing nothing.
 */
@Composable
fun CoachCornerCard(
    corner: CcCorner,
    defaultImageIndex: Int,
    onClick: () -> Unit = {},
) {
    // The container is surfaceDim at 30% alpha with zero default elevation, so the card reads as a
    // flat tint.
    Card(
        shape = MaterialTheme.shapes.extraLarge,
        colors =
            CardDefaults.cardColors(
                containerColor =
                    MaterialTheme.colorScheme.surfaceDim.copy(
                        alpha = 0.3f,
                    ),
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = Dimensions.c0,
            ),
    ) {
        // aspectRatio(1f) with fillMaxWidth makes the card as tall as it is wide. clickable comes
        // before padding, so the padded border is part of the tap area too.
        Column(
            modifier =
                Modifier
                    .aspectRatio(1f)
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(Dimensions.c10),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Under inspection mode, such as a Preview, the avatar is a plain Image of default
            // image 1. SmartImage and the URL are never used there.
            if (LocalInspectionMode.current) {
                Image(
                    painter =
                        androidx.compose.ui.res.painterResource(
                            com.bellenor.bellenor.R.drawable
                                .coaches_corner_default_image1,
                        ),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(90.dp)
                            .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Indexes 0 to 3 map to default images 1 to 4. Any other value goes to image 5.
                // For example, 3 gives image 4, while 4, 7 or -1 each give image 5.
                val placeholderRes =
                    when (defaultImageIndex) {
                        0 ->
                            com.bellenor.bellenor.R.drawable
                                .coaches_corner_default_image1
                        1 ->
                            com.bellenor.bellenor.R.drawable
                                .coaches_corner_default_image2
                        2 ->
                            com.bellenor.bellenor.R.drawable
                                .coaches_corner_default_image3
                        3 ->
                            com.bellenor.bellenor.R.drawable
                                .coaches_corner_default_image4
                        else ->
                            com.bellenor.bellenor.R.drawable
                                .coaches_corner_default_image5
                    }
                // A null or empty imageUrl passes the chosen drawable as the model. A URL is
                // passed as a string instead. The placeholder painter is always default image 1,
                // whatever the index. The testTag gives UI tests a fixed id for the avatar.
                SmartImage(
                    model = if (corner.imageUrl.isNullOrEmpty()) placeholderRes else corner.imageUrl,
                    contentDescription = "corner_avatar",
                    modifier =
                        Modifier
                            .size(90.dp)
                            .clip(CircleShape)
                            .testTag("com.bellenor.bellenor:id/corner_avatar"),
                    contentScale = ContentScale.Crop,
                    placeholder =
                        painterResource(
                            com.bellenor.bellenor.R.drawable
                                .coaches_corner_default_image1,
                        ),
                )
            }
            // Adds a fixed gap between the avatar and the name.
            Spacer(Modifier.height(Dimensions.c8))
            // Both Texts are centred on top of each other in the Box. The Box takes the height of
            // the taller one, which is at least two bodyMedium lines.
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // Invisible text for height reservation
                Text(
                    text = "",
                    minLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The name is capped at two lines and cut with an ellipsis. Its height never goes
                // past the reserved two lines, which keeps cards in a grid the same size.
                Text(
                    text = corner.name,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
    }
}
