/*
 * Writes each email edit into eEmail and sets eEmailError to null, dropping any earlier error
 * message for that field.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class EmailChangeHandler(
    private val eEmail: MutableState<String>,
    private val eEmailError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eEmail.value = it
        eEmailError.value = null
    }
}
