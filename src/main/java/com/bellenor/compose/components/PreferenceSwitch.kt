/*
 * Renders a settings row: an optional header, a title with a switch on the right, and an optional
 * subtitle beneath. The switch is controlled, so this function keeps no state of its own. It shows
 * whatever the caller passes as checked and reports each toggle through onCheckedChange, so the
 * caller must store the new value and pass it back, as the preview does. The subtitle is sent
 * through HighlightText only when a link listener is supplied.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun PreferenceSwitch(
  modifier: Modifier = Modifier,
  title: String,
  subtitle: String? = null,
  subtitleLinkListener: LinkInteractionListener? = null,
  header: String? = null,
  testTag: String = "switch",
  enabled: Boolean = true,
  checked: Boolean = false,
  onCheckedChange: (newValue: Boolean) -> Unit,
) =
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // An empty header is treated like null, so no blank Text is laid out above the row.
    if (!header.isNullOrEmpty()) {
      Text(
        text = header,
        modifier = Modifier.padding(horizontal = Dimensions.c16),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
      )
    }
    Row(
      modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c4),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
    ) {
      // weight(1f) gives the title all the width the switch leaves free, so a long title takes
      // more lines instead of squeezing the switch.
      Text(title, modifier = Modifier.weight(1f).padding(end = Dimensions.c16))
      // checked and onCheckedChange pass straight through without change.
      CommonSwitch(
        checked = checked,
        // Expose the test tag as a resource id for UI automation tools
        modifier = Modifier.testTag(testTag).semantics { testTagsAsResourceId = true },
        enabled = enabled,
        onCheckedChange = onCheckedChange,
      )
    }
    // Same null-or-empty rule as the header, so an empty subtitle adds nothing below the row.
    if (!subtitle.isNullOrEmpty()) {
      // Without a listener the subtitle is plain text. With one, HighlightText hands its lambda an
      // annotated text, which is drawn with the same padding, color and style as the plain case.
      when (subtitleLinkListener) {
        null ->
          Text(
            subtitle,
            modifier = Modifier.padding(horizontal = Dimensions.c16),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
          )

        else ->
          HighlightText(subtitle, subtitleLinkListener) { annotatedText ->
            Text(
              annotatedText,
              modifier = Modifier.padding(horizontal = Dimensions.c16),
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.bodyMedium,
            )
          }
      }
    }
  }

@Preview(showBackground = true)
@Composable
fun PreferenceSwitchPreview() {
  BellenorTheme {
    // The preview holds the state itself so that toggling in interactive preview updates checked
    // and recomposes the row.
    var checked by remember { mutableStateOf(true) }
    PreferenceSwitch(title = "Title", subtitle = "Subtitle", checked = checked, onCheckedChange = { checked = it })
  }
}
