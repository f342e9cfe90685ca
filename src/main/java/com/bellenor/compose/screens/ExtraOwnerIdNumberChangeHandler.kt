/*
 * Stores each new ID number the user types and clears the ID number's error message, as a string
 * callback.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class ExtraOwnerIdNumberChangeHandler(
    private val idNumberState: MutableState<String>,
    private val idNumberErrorState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        idNumberState.value = it
        idNumberErrorState.value = null
    }
}
