/*
 * Stores every last-name edit in eLastName and resets eLastNameError to null, so an earlier
 * message disappears as soon as the text changes.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class LastNameChangeHandler(
    private val eLastName: MutableState<String>,
    private val eLastNameError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eLastName.value = it
        eLastNameError.value = null
    }
}
