/*
 * Draws an elevated Material 3 button with a surface background, an uppercase medium-weight label
 * and an optional leading icon, colored by primary or error. A preview renders the default state
 * inside the app theme.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun SecondaryButton(
  text: String,
  modifier: Modifier = Modifier,
  testTag: String = "secondary_button",
  enabled: Boolean = true,
  isError: Boolean = false,
  startIcon: Painter? = null,
  onClick: () -> Unit,
) {
  // This one color drives both label and icon, and its half-alpha copy is the disabled color, so a
  // disabled error button still shows a faded error tint.
  val contentColor = if (isError) {
    MaterialTheme.colorScheme.error
  } else {
    MaterialTheme.colorScheme.primary
  }
  ElevatedButton(
    onClick = onClick,
    modifier = modifier.testTag(testTag),
    enabled = enabled,
    shape = MaterialTheme.shapes.extraSmall,
    colors = ButtonColors(
      contentColor = contentColor,
      containerColor = MaterialTheme.colorScheme.surface,
      disabledContentColor = contentColor.copy(alpha = 0.5f),
      disabledContainerColor = MaterialTheme.colorScheme.surface,
    ),
  ) {
    // Without an icon the label is placed directly, with no Row around it.
    if (startIcon == null) {
      Text(text = text.uppercase(), fontWeight = FontWeight.Medium)
    } else {
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
      ) {
        // The null description leaves the icon without its own accessibility label, so the label
        // text has to describe the action.
        Icon(painter = startIcon, contentDescription = null)
        Spacer(Modifier.width(Dimensions.c4))
        Text(text = text.uppercase(), fontWeight = FontWeight.Medium)
      }
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun SecondaryButtonPreview() {
  // Wrapping in the theme lets the MaterialTheme colors and shapes resolve to the app's scheme in
  // the preview.
  BellenorTheme {
    SecondaryButton(
      text = "Button",
      onClick = {},
    )
  }
}
