/*
 * Lays out two reusable card and avatar pieces. ActionCardView stacks an optional leading slot, a
 * bold title, a muted description and a required actions slot inside a padded elevated card.
 * AvatarWithBorder paints a circle behind the image and insets the image by the border width, so
 * the uncovered rim forms a ring.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun ActionCardView(
  title: String,
  description: String,
  modifier: Modifier = Modifier,
  shape: Shape = CardDefaults.elevatedShape,
  leading: @Composable () -> Unit = {},
  actions: @Composable () -> Unit,
) {
  ElevatedCard(
    modifier = modifier,
    shape = shape,
    elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimensions.c2),
  ) {
    Column(
      modifier = Modifier.padding(Dimensions.c16),
    ) {
      // The default leading slot emits nothing, so the title sits first when no leading content is
      // given.
      leading()
      Text(
        text = title,
        style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp),
        fontWeight = FontWeight.Bold,
      )
      // The vertical padding puts space both between the title and the description and between the
      // description and the actions.
      Text(
        description,
        modifier = Modifier.padding(vertical = Dimensions.c16),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
      )
      // actions has no default, so each caller must pass it; the preview passes an empty lambda.
      actions()
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun ActionCardViewPreview() {
  BellenorTheme {
    ActionCardView(
      title = "Title",
      description = "Description",
      actions = {},
    )
  }
}

@Composable
fun AvatarWithBorder(
  model: Any?,
  size: Dp,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  borderWidth: Dp = Dimensions.c1,
  borderColor: Color = Color.Unspecified
) {
  // Modifier order matters here: the background fills the full box first, then the padding insets
  // the image. With size 40.dp and borderWidth 2.dp, the box is 44.dp across and shows a 2.dp
  // ring.
  Box(
    modifier = modifier
      .background(color = borderColor, shape = CircleShape)
      .padding(borderWidth),
    contentAlignment = Alignment.TopStart
  ) {
    // Clipping is applied after the size, so the circle's diameter is exactly size.
    SmartImage(
      model = model,
      contentDescription = contentDescription,
      modifier = Modifier
        .size(size)
        .clip(CircleShape),
      contentScale = ContentScale.Crop,
    )
  }
}
