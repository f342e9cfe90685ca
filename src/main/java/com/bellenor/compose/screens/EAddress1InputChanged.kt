/*
 * Text-change handler that writes each new value into eAddress1State and clears the matching
 * error.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class EAddress1InputChanged(private val eAddress1State: MutableState<String>, private val eAddress1ErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        eAddress1State.value = it
        // Null clears any earlier error as soon as the user edits.
        eAddress1ErrorState.value = null
    }
}
