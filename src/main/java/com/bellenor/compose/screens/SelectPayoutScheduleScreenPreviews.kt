/*
 * Previews SelectPayoutScheduleScreen with an empty string and null as its two arguments.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun selectPayoutScheduleScreenPreview() {
    SelectPayoutScheduleScreen("", null)
}
