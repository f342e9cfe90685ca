package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class EStateInputChanged(private val eStateState: MutableState<String>, private val eStateErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        eStateState.value = it
        // Any edit clears the state error, even if the text stays invalid.
        eStateErrorState.value = null
    }
}
