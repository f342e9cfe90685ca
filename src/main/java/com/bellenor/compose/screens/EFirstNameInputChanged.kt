/*
 * Text-change handler: every call writes the new text to eFirstNameState, then sets
 * eFirstNameErrorState to null.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class EFirstNameInputChanged(private val eFirstNameState: MutableState<String>, private val eFirstNameErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        eFirstNameState.value = it
        eFirstNameErrorState.value = null
    }
}
