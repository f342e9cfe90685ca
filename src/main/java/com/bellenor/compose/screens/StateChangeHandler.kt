/*
 * Puts each state edit into eState and clears eStateError, so the field shows no error until
 * something sets one again.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class StateChangeHandler(
    private val eState: MutableState<String>,
    private val eStateError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eState.value = it
        eStateError.value = null
    }
}
