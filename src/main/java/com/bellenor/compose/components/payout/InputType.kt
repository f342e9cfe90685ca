/*
 * Holds shared KeyboardOptions presets for form fields. Each preset sets ImeAction.Next so the
 * keyboard's action key moves on to the next field, and the presets differ only in keyboard type
 * and capitalization.
 */
package com.bellenor.compose.components.payout

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

object InputType {
  val TEXT_CAP_SENTENCES =
      KeyboardOptions(
          capitalization = KeyboardCapitalization.Sentences,
          keyboardType = KeyboardType.Text,
          imeAction = ImeAction.Next,
      )
  val TEXT_CAP_WORDS =
      KeyboardOptions(
          capitalization = KeyboardCapitalization.Words,
          keyboardType = KeyboardType.Text,
          imeAction = ImeAction.Next,
      )
  /**
   * Characters capitalization asks the keyboard to uppercase every letter. It is a keyboard hint,
   * not a filter on the text that gets stored.
   */
  val TEXT_CAP_CHARACTERS =
      KeyboardOptions(
          capitalization = KeyboardCapitalization.Characters,
          keyboardType = KeyboardType.Text,
          imeAction = ImeAction.Next,
      )
  /**
   * Leaves capitalization at its default, so no automatic uppercasing is requested.
   */
  val TEXT =
      KeyboardOptions(
          keyboardType = KeyboardType.Text,
          imeAction = ImeAction.Next,
      )
  val NUMBER = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
  val PHONE = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next)
  val EMAIL = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
}
