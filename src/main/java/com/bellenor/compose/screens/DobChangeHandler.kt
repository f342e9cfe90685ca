/*
 * Clears eDobError on each text change without storing the incoming string anywhere.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class DobChangeHandler(
    private val eDobError: MutableState<String?>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eDobError.value = null
    }
}
