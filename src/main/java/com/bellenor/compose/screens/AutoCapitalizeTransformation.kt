/*
 * Shows text with its first character upper-cased when that character is a lowercase letter, while
 * the stored value stays as typed; empty text and text starting with anything else are shown
 * unchanged.
 */
package com.bellenor.compose.screens

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.util.Locale

/**
 * 自动大小写转化
 */
class AutoCapitalizeTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            AnnotatedString(
                if (text.text.isNotEmpty() && Character.isLowerCase(text.text[0]) && text.text.isNotEmpty()) {
                    // For example, "abc" is shown as "Abc"; Locale.ROOT keeps the case change the
                    // same under every device locale.
                    text.text[0].toString().uppercase(Locale.ROOT) + text.text.substring(1)
                } else {
                    text.text
                }
            ),
            offsetMapping = OffsetMapping.Identity
        )
    }
}
