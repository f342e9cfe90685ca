package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class ETitleInputChanged(private val eTitleState: MutableState<String>, private val eTitleErrorState: MutableState<String?>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        eTitleState.value = it
        // Any edit clears the title error, even if the new text is still invalid.
        eTitleErrorState.value = null
    }
}
