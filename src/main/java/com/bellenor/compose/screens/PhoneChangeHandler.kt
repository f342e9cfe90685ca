/*
 * Copies each phone edit into ePhone and clears ePhoneError, so a previous error goes away on the
 * next keystroke.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class PhoneChangeHandler(
    private val ePhone: MutableState<String>,
    private val ePhoneError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        ePhone.value = it
        ePhoneError.value = null
    }
}
