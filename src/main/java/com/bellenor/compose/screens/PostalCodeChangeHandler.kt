/*
 * Writes each postal code edit into ePostalCode and sets ePostalCodeError to null, removing any
 * earlier error message for that field.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class PostalCodeChangeHandler(
    private val ePostalCode: MutableState<String>,
    private val ePostalCodeError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        ePostalCode.value = it
        ePostalCodeError.value = null
    }
}
