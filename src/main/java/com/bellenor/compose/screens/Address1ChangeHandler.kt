/*
 * Stores each edited address-line text in eAddress1 and clears eAddress1Error, so an earlier
 * message disappears once the text changes.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class Address1ChangeHandler(
    private val eAddress1: MutableState<String>,
    private val eAddress1Error: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eAddress1.value = it
        eAddress1Error.value = null
    }
}
