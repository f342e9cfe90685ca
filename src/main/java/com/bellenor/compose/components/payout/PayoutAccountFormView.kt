/*
 * Renders a single-line payout text field that can be turned into a tap target. The field records
 * its measured height in state. When `onClick` is given, a transparent box of that height is
 * stacked over the field, so taps reach the debounced callback instead of the field. Any non-empty
 * `supportingText` is shown under the field and also puts it into the error state.
 */
package com.bellenor.compose.components.payout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions

/**
 * Null and empty strings are treated alike for label, placeholder, prefix and supporting text:
 * either one leaves that slot out. With `onClick` set, the field gets the fixed test tag and `tag`
 * goes to the overlay.
 */
@Composable
fun PayoutAccountFieldView(
  value: String,
  onValueChange: (String) -> Unit,
  tag: String = "payout_account_field",
  label: String? = null,
  placeholder: String? = null,
  prefix: String? = null,
  supportingText: String? = null,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  onClick: (() -> Unit)? = null,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  leadingIcon: (@Composable () -> Unit)? = null,
  trailingIcon: (@Composable () -> Unit)? = null,
) {
  // Read here so the keyboard's Next action can move focus to the following focusable element.
  val focusManager = LocalFocusManager.current

  Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
    // Starts at 0.dp, so the overlay has no height until the field's first size report arrives.
    var fieldHeight by remember { mutableStateOf(0.dp) }
    // Converts the pixel height from `onSizeChanged` into dp. Because that modifier comes before
    // `padding`, the size includes the padding: a 56dp field plus 8dp top and bottom gives 72dp.
    val density = LocalDensity.current
    BellenorTextField(
      value = value,
      onValueChange = onValueChange,
      modifier = Modifier
        .fillMaxWidth()
        .testTag(if (onClick != null) "payout_account_field" else tag)
        .onSizeChanged { fieldHeight = with(density) { it.height.toDp() } }
        .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
      enabled = enabled,
      readOnly = readOnly,
      label = label?.takeIf { it.isNotEmpty() }?.let { { Text(it) } },
      placeholder = placeholder?.takeIf { it.isNotEmpty() }?.let { { Text(it) } },
      prefix = prefix?.takeIf { it.isNotEmpty() }?.let { { Text(it, style = MaterialTheme.typography.bodyMedium) } },
      supportingText = supportingText?.takeIf { it.isNotEmpty() }?.let { { Text(it, style = MaterialTheme.typography.labelSmall) } },
      isError = !supportingText.isNullOrEmpty(),
      keyboardOptions = keyboardOptions,
      keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
      singleLine = true,
      leadingIcon = leadingIcon,
      trailingIcon = trailingIcon,
      textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
    )
    // Transparent overlay matching the field's height that captures clicks instead of the text field
    onClick?.let {
      // Drawn after the field, so it sits on top of it. Its content is empty, leaving only the
      // click area.
      Box(
        Modifier
          .fillMaxWidth()
          .height(fieldHeight)
          .testTag(tag)
          .debounceClickable(onClick = { it() }),
        contentAlignment = Alignment.TopStart
      ) {}
    }
  }
}
