/*
 * Renders a single-line payout account text field with optional label, placeholder, prefix and
 * error text, each of which becomes a slot only when its string is non-empty. When onClick is
 * given, an empty clickable box is stacked over the field inside the outer Box and receives the
 * taps. In that case the field's own tag is fixed to "payout_account_field" and the caller's
 * testTag moves to the overlay. The field's measured height goes through onSizeChanged into
 * remembered state, which sizes the overlay.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.Dimensions

@Composable
fun PayoutAccountFieldView(
    value: String,
    onValueChange: (String) -> Unit,
    testTag: String = "payout_account_field",
    label: String? = null,
    placeholder: String? = null,
    prefix: String? = null,
    errorText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onClick: (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The focus manager lets the keyboard's Next action move focus to the following focusable
    // field.
    val focusManager = LocalFocusManager.current
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Measured height of the text field, used to size the click overlay
        var fieldHeight by remember { mutableStateOf(0.dp) }
        // Density converts the pixel height reported by onSizeChanged into dp for the overlay's
        // height.
        val density = LocalDensity.current
        val labelSlot: @Composable (() -> Unit)? = if (!label.isNullOrEmpty()) {
            { Text(text = label) }
        } else {
            null
        }
        val placeholderSlot: @Composable (() -> Unit)? = if (!placeholder.isNullOrEmpty()) {
            { Text(text = placeholder) }
        } else {
            null
        }
        val textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)

        // Keyed on focusManager, so the same lambda is reused across recompositions until the
        // focus manager changes.
        val onKeyboardNext: KeyboardActionScope.() -> Unit = remember(focusManager) {
            { focusManager.moveFocus(FocusDirection.Next) }
        }
        val keyboardActions = KeyboardActions(
            onNext = onKeyboardNext,
        )
        // onSizeChanged sits before padding in the chain, so the reported height includes the 8.dp
        // vertical padding on each side. For example, 224 px at density 2.0 gives 112.dp.
        val onFieldSizeChanged: (IntSize) -> Unit = remember(density) {
            { size -> fieldHeight = with(density) { size.height.toDp() } }
        }
        val prefixSlot: @Composable (() -> Unit)? = if (!prefix.isNullOrEmpty()) {
            { Text(text = prefix, style = MaterialTheme.typography.bodyMedium) }
        } else {
            null
        }
        // The same errorText also drives isError, so an empty string shows no error message and no
        // error styling.
        val supportingSlot: @Composable (() -> Unit)? = if (!errorText.isNullOrEmpty()) {
            { Text(text = errorText, style = MaterialTheme.typography.labelSmall) }
        } else {
            null
        }

        BellenorTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(if (onClick != null) "payout_account_field" else testTag)
                .onSizeChanged(onFieldSizeChanged)
                .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = labelSlot,
            placeholder = placeholderSlot,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefixSlot,
            supportingText = supportingSlot,
            isError = !errorText.isNullOrEmpty(),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )

        // The overlay's height stays at 0.dp until the first size callback updates fieldHeight.
        // Because it is composed after the field, it sits on top of it and takes the clicks.
        if (onClick != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(fieldHeight)
                    .testTag(testTag)
                    .clickable { onClick() },
            )
        }
    }
}
