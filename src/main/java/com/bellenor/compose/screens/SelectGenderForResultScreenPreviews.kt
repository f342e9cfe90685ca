/*
 * Previews SelectGenderForResultScreen with Gender.FEMALE, a null third argument and two empty
 * lambdas.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.sdk.domain.model.Gender

@Preview
@Composable
private fun selectGenderForResultScreenPreview() {
    SelectGenderForResultScreen(Gender.FEMALE, null, { }, { })
}
