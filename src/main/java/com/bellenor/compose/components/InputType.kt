/*
 * Holds shared KeyboardOptions presets for Compose text fields. Each preset pairs a keyboard type,
 * and in some cases a capitalization mode, with ImeAction.Next, so the keyboard action moves focus
 * on rather than finishing input.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

object InputType {
    val TEXT_CAP_SENTENCES = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
    )
    val TEXT_CAP_WORDS = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
    )
    val TEXT_CAP_CHARACTERS = KeyboardOptions(
        capitalization = KeyboardCapitalization.Characters,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
    )
    /**
     * TEXT sets no capitalization, so it keeps the KeyboardOptions default, unlike the three
     * TEXT_CAP presets above.
     */
    val TEXT = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
    )
    /**
     * NUMBER, PHONE and EMAIL set no capitalization either and differ only in keyboard type.
     */
    val NUMBER = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next,
    )
    val PHONE = KeyboardOptions(
        keyboardType = KeyboardType.Phone,
        imeAction = ImeAction.Next,
    )
    val EMAIL = KeyboardOptions(
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next,
    )
}
