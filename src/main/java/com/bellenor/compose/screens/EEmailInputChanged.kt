/*
 * Text-change handler that stores each new value in eEmailState and sets eEmailErrorState to null
 * on every call.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class EEmailInputChanged(private val eEmailState: MutableState<String>, private val eEmailErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        eEmailState.value = it
        eEmailErrorState.value = null
    }
}
