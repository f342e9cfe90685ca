/*
 * Receives a string but ignores it; each call only resets eDobErrorState to null.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class EDobErrorCleared(private val eDobErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        eDobErrorState.value = null
    }
}
