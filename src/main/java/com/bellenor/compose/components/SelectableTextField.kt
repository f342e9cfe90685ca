package com.bellenor.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

/**
 * A read-only field whose value is picked elsewhere (a date, gender or country picker): tapping it
 * calls [onClick] instead of opening the keyboard.
 */
@Composable
fun SelectableTextField(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    labelText: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    testTag: String = "com.bellenor.bellenor:id/edit_text",
    textStyle: TextStyle = LocalTextStyle.current,
) {
    Box(modifier = modifier) {
        BellenorTextField(
            value = text,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().testTag(testTag),
            readOnly = true,
            textStyle = textStyle,
            label = labelText,
            supportingText = supportingText,
            singleLine = true,
        )
        // Covers the field so the tap reaches onClick rather than the text input.
        Box(Modifier.matchParentSize().clickable(onClick = onClick))
    }
}
