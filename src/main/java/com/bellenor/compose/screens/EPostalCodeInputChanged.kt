/*
 * Text-change handler that stores each value in ePostalCodeState as given, with no length check,
 * and resets ePostalCodeErrorState to null.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class EPostalCodeInputChanged(private val ePostalCodeState: MutableState<String>, private val ePostalCodeErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        ePostalCodeState.value = it
        ePostalCodeErrorState.value = null
    }
}
