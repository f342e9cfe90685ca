/*
 * Renders a single-line phone-country-code text field whose width follows its trailing dropdown
 * icon. The width is the icon's measured pixel width plus four font sizes for the chevron plus a
 * fixed leading padding, converted back to dp. The icon width lives in remembered state, so the
 * first layout uses zero and a second pass widens the field once the icon reports its size. When
 * isValid is false, the field enters its error state and shows supporting text. Taps on the icon
 * reach onDropDownClick through a debounced click.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun CallingCodeEditor(
  modifier: Modifier = Modifier,
  value: String,
  onValueChange: (String) -> Unit,
  isValid: Boolean = true,
  enabled: Boolean = true,
  testTag: String = "com.bellenor.bellenor:id/edit_text",
  onDropDownClick: () -> Unit = {},
) {
  val fontSize = MaterialTheme.typography.bodyMedium.fontSize
  // Stays 0 until onGloballyPositioned reports the icon width, and each write recomposes with the
  // new field width.
  var iconWidth by remember { mutableIntStateOf(0) }
  val density = LocalDensity.current
  // Example: a 14sp font at density 2 and font scale 1 is 28 px, times 4 gives 112 px.
  val chevronWidth = with(density) { fontSize.toPx() * 4f }
  // Kept in pixels so all three width terms are summed before one conversion back to dp.
  val leadingPadding = with(density) { Dimensions.c24.toPx() }

  Box(contentAlignment = Alignment.TopStart) {
    BellenorTextField(
      modifier =
        modifier
          .width(with(density) { (iconWidth + chevronWidth + leadingPadding).toDp() })
          .semantics { contentType = ContentType.PhoneCountryCode }
          .testTag(testTag),
      value = value,
      onValueChange = onValueChange,
      enabled = enabled,
      textStyle =
        MaterialTheme.typography.bodyMedium.copy(
          color = MaterialTheme.colorScheme.onBackground
        ),
      trailingIcon = {
        Icon(
          modifier =
            Modifier.onGloballyPositioned { coordinates -> iconWidth = coordinates.size.width }
              .debounceClickable(onClick = onDropDownClick),
          imageVector = Icons.Default.ArrowDropDown,
          contentDescription = null,
          tint = MaterialTheme.colorScheme.primary,
        )
      },
      singleLine = true,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
      supportingText =
        if (isValid) null else { { Text("-1762344109") } },
      isError = !isValid,
    )
  }
}

@Preview
@Composable
fun CallingCodeEditorPreview() {
  // The fixed value and no-op callback mean typing in the preview never changes the text.
  BellenorTheme { CallingCodeEditor(value = "1", onValueChange = {}) }
}
