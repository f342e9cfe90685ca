/*
 * Stores accepted SsnLast4 edits and clears their error in the same call; for input such as
 * "12345", neither state changes, so an old error stays visible.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class SsnLast4ChangeHandler(
    private val eSsnLast4: MutableState<String>,
    private val eSsnLast4Error: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // input longer than four characters is ignored
        if (it.length <= 4) {
            eSsnLast4.value = it
            eSsnLast4Error.value = null
        }
    }
}
