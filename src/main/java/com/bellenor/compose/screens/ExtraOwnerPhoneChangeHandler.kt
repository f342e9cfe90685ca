/*
 * Stores each new phone number the user types and clears the phone number's error message, as a
 * string callback.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class ExtraOwnerPhoneChangeHandler(
    private val phoneState: MutableState<String>,
    private val phoneErrorState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        phoneState.value = it
        phoneErrorState.value = null
    }
}
