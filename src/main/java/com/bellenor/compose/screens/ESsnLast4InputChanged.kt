/*
 * Text-change handler that keeps eSsnLast4State at no more than four characters.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class ESsnLast4InputChanged(private val eSsnLast4State: MutableState<String>, private val eSsnLast4ErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(str: String) {
        // Input longer than four characters is ignored
        if(str.length <= 4)
        {
            eSsnLast4State.value = str
            // The error is cleared only when the value is accepted, so a five-character value
            // leaves both the previous text and any current error in place.
            eSsnLast4ErrorState.value = null
        }
    }
}
