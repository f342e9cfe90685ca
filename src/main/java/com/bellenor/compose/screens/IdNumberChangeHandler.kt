/*
 * Puts each new ID number string into eIdNumber and nulls eIdNumberError, so the field shows no
 * error until something sets one again.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class IdNumberChangeHandler(
    private val eIdNumber: MutableState<String>,
    private val eIdNumberError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eIdNumber.value = it
        eIdNumberError.value = null
    }
}
