/*
 * Text-change handler: every call writes the new text to eLastNameState, then sets
 * eLastNameErrorState to null.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class ELastNameInputChanged(private val eLastNameState: MutableState<String>, private val eLastNameErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        eLastNameState.value = it
        eLastNameErrorState.value = null
    }
}
