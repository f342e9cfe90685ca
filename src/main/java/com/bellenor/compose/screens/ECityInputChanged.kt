/*
 * Text-change handler that stores each new value in eCityState and resets eCityErrorState to null
 * after every edit.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class ECityInputChanged(private val eCityState: MutableState<String>, private val eCityErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        eCityState.value = it
        eCityErrorState.value = null
    }
}
