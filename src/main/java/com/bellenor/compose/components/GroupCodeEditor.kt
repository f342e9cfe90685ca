/*
 * Shows a fixed-length alphanumeric code as a row of equal-width cells, each holding one typed
 * character or a horizontal placeholder line. A transparent BasicTextField laid over the row takes
 * all keyboard input. Its changes go through filterGroupCodeInput and reach onCodeChanged only
 * when they differ from the current code, so the caller owns the code and must pass it back in. A
 * LaunchedEffect watches the code length and calls onCodeComplete when it rises to codeCount. The
 * requester lets callers focus the hidden field.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bellenor.compose.theme.BellenorTheme
import java.util.Locale

/**
 * ASCII digits and letters of both cases; any other character, including non-ASCII letters, is
 * dropped by filterGroupCodeInput.
 */
private val groupCodeAllowedChars = (('0'..'9') + ('a'..'z') + ('A'..'Z')).toSet()

@Composable
fun GroupCodeEditor(
    code: String,
    onCodeChanged: (String) -> Unit,
    onCodeComplete: (String) -> Unit,
    modifier: Modifier = Modifier,
    codeCount: Int = 5,
    uppercase: Boolean = true,
    thickness: Float = 2f,
    requester: FocusRequester = remember { FocusRequester() },
) {
    val textColor = MaterialTheme.colorScheme.onBackground
    // Transparent handles and highlight keep a selection of the hidden text from showing over the
    // cells.
    val selectionColors = remember { TextSelectionColors(Color.Transparent, Color.Transparent) }

    // -1 means no length has been recorded yet
    val previousCodeLength = remember(codeCount) { mutableIntStateOf(-1) }
    // The first run only records the length, so an editor opened with a full code never reports
    // it. With codeCount 5, "1234" to "12345" fires; "12345" to "1234" and back fires again;
    // staying at 5 does not. Changing codeCount resets the record to -1 through
    // remember(codeCount).
    LaunchedEffect(code, codeCount) {
        val codeLength = code.length
        val previousLength = previousCodeLength.intValue
        if (previousLength == -1) {
            previousCodeLength.intValue = codeLength
            return@LaunchedEffect
        }

        if (codeLength == codeCount && previousLength < codeCount) {
            // Locale.US avoids locale-specific case mappings. The code passed to onCodeChanged
            // keeps its typed case; only this value and the displayed cells are uppercased.
            onCodeComplete(if (uppercase) code.uppercase(Locale.US) else code)
        }

        previousCodeLength.intValue = codeLength
    }

    Box(
        modifier = modifier.testTag("com.bellenor.bellenor:id/code_editor"),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Cells past the end of code get null from getOrNull and draw a placeholder;
            // characters beyond codeCount are never shown.
            for (index in 0 until codeCount) {
                val ch = code.getOrNull(index)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    if (ch != null) {
                        val displayChar = if (uppercase) ch.uppercaseChar().toString() else ch.toString()
                        Text(
                            text = displayChar,
                            style = TextStyle(
                                color = textColor,
                                fontSize = 36.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    } else {
                        Canvas(modifier = Modifier.fillMaxSize()) {
                            drawPlaceholderLine(
                                thickness = thickness,
                                color = textColor,
                            )
                        }
                    }
                }
            }
        }

        // Invisible text field over the boxes that receives the keyboard input
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            // Filtering drops disallowed characters before truncating, so "ab-c12x" becomes
            // "abc12" for codeCount 5. Typing only a disallowed character gives a value equal to
            // code, so no callback fires and the field keeps showing code.
            BasicTextField(
                value = code,
                onValueChange = { value ->
                    val filtered = filterGroupCodeInput(value, codeCount)
                    if (filtered != code) {
                        onCodeChanged(filtered)
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(requester),
                textStyle = TextStyle(color = textColor.copy(alpha = 0f)),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text,
                ),
                singleLine = true,
                cursorBrush = SolidColor(Color.Transparent),
            )
        }
    }
}

/**
 * Filtering runs before take, so rejected characters never use up length. maxLen must not be
 * negative, since take rejects negative counts; zero yields an empty string.
 */
fun filterGroupCodeInput(raw: String, maxLen: Int = 5): String =
    raw.filter { it in groupCodeAllowedChars }.take(maxLen)

private fun DrawScope.drawPlaceholderLine(
    thickness: Float,
    color: Color,
) {
    // thickness is read as dp and converted to pixels for the current density.
    val strokeWidth = thickness.dp.toPx()
    // The line is centred vertically and spans the middle two-thirds of the cell: a 60px-wide cell
    // draws from x=10 to x=50.
    drawLine(
        color = color,
        start = Offset(x = size.width / 6f, y = size.height / 2f),
        end = Offset(x = size.width - size.width / 6f, y = size.height / 2f),
        strokeWidth = strokeWidth,
    )
}

/**
 * With the default codeCount of 5, "12" shows two characters and three placeholder lines.
 */
@Preview(showBackground = true)
@Composable
private fun GroupCodeEditorPreview() {
    BellenorTheme {
        GroupCodeEditor(
            code = "12",
            onCodeChanged = {},
            onCodeComplete = {},
        )
    }
}
