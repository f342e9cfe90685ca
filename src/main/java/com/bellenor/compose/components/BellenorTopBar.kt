/*
 * Renders a top app bar inside a rectangular elevated card whose background opacity and shadow
 * both come from one elevation value. The first overload does the drawing, and the second wraps a
 * plain subtitle string in an AnnotatedString and forwards to it. Each color parameter left as
 * Color.Unspecified falls back to a theme color through takeOrElse. The preview shows the string
 * overload with a share action and a close button.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedTypography

/**
 * Elevation serves as both alpha and shadow switch: 1f gives an opaque container with shadow c1,
 * while 0.5f gives a half-transparent container with shadow c0. Because the test is strictly
 * greater than 0.9f, exactly 0.9f stays flat.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BellenorTopBar(
    title: String?,
    subtitle: AnnotatedString?,
    modifier: Modifier = Modifier,
    elevation: Float = 1f,
    containerColor: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    titleColor: Color = Color.Unspecified,
    subtitleColor: Color = Color.Unspecified,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: (() -> Unit)?,
) {
  ElevatedCard(
      modifier = modifier,
      shape = RectangleShape,
      // The elevation value is also the container's alpha; the card is only raised when nearly opaque.
      colors =
          CardDefaults.elevatedCardColors(
              containerColor = containerColor.takeOrElse { MaterialTheme.colorScheme.background }
                  .copy(alpha = elevation),
          ),
      elevation =
          if (elevation > 0.9f) {
            // The same depth is used for every interaction state, so pressing, focusing or
            // hovering does not change the shadow.
            CardDefaults.elevatedCardElevation(
                defaultElevation = Dimensions.c1,
                pressedElevation = Dimensions.c1,
                focusedElevation = Dimensions.c1,
                hoveredElevation = Dimensions.c1,
            )
          } else {
            CardDefaults.elevatedCardElevation(
                defaultElevation = Dimensions.c0,
                pressedElevation = Dimensions.c0,
                focusedElevation = Dimensions.c0,
                hoveredElevation = Dimensions.c0,
            )
          },
  ) {
    // The bar's own container is transparent, so the card's color and alpha are what show behind
    // it.
    TopAppBar(
        title = {
          Column(
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.Start,
          ) {
            // A null or empty title draws nothing, which leaves the Column holding only the
            // subtitle, if there is one.
            if (!title.isNullOrEmpty()) {
              Text(
                  text = title,
                  color =
                      titleColor.takeOrElse {
                        MaterialTheme.colorScheme.onBackground
                      },
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style = MaterialTheme.extendedTypography.topBarTitle,
              )
            }
            // An empty AnnotatedString is treated like null, so no blank second line takes space.
            subtitle?.takeIf { it.isNotEmpty() }?.let {
              Text(
                  text = it,
                  color =
                      subtitleColor.takeOrElse {
                        MaterialTheme.colorScheme.onSurfaceVariant
                      },
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style = MaterialTheme.extendedTypography.topBarSubtitle,
              )
            }
          }
        },
        navigationIcon = {
          if (navigationIcon != null) {
            // The icon is always a rounded Close icon, and the lambda is only its click handler. A
            // null lambda leaves the navigation slot empty.
            IconButton(
                onClick = navigationIcon,
                content = {
                  Icon(
                      Icons.Rounded.Close,
                      "Close",
                  )
                },
            )
          }
        },
        actions = actions,
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                navigationIconContentColor = iconColor.takeOrElse { MaterialTheme.colorScheme.primary },
                actionIconContentColor = iconColor.takeOrElse { MaterialTheme.colorScheme.primary },
                titleContentColor =
                    if (iconColor == Color.Unspecified) {
                      // This branch checks iconColor, not titleColor. When iconColor is
                      // unspecified the theme's onBackground is used; otherwise titleColor is
                      // passed through unchanged.
                      MaterialTheme.colorScheme.onBackground
                    } else {
                      titleColor
                    },
            ),
    )
  }
}

/**
 * This overload has no containerColor parameter, so the card always falls back to the theme
 * background. A null subtitle stays null rather than becoming an empty AnnotatedString.
 */
@Composable
fun BellenorTopBar(
    title: String?,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    elevation: Float = 1f,
    iconColor: Color = Color.Unspecified,
    titleColor: Color = Color.Unspecified,
    subtitleColor: Color = Color.Unspecified,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: (() -> Unit)?,
) {
  BellenorTopBar(
      title = title,
      subtitle = subtitle?.let { AnnotatedString(it) },
      modifier = modifier,
      elevation = elevation,
      iconColor = iconColor,
      titleColor = titleColor,
      subtitleColor = subtitleColor,
      actions = actions,
      navigationIcon = navigationIcon,
  )
}

/**
 * Passing an empty navigation lambda rather than null makes the close button appear in the
 * preview.
 */
@Preview(showBackground = true)
@Composable
fun BellenorTopBarPreview() {
  BellenorTheme {
    BellenorTopBar(
        title = "Title",
        subtitle = "Subtitle",
        actions = {
          IconButton(
              onClick = {},
              content = { Icon(Icons.Filled.Share, null) },
          )
        },
        navigationIcon = {},
    )
  }
}
