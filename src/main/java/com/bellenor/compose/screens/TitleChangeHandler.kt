/*
 * Copies every title edit into eTitle and resets eTitleError to null, so an old error goes away
 * once the text changes.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class TitleChangeHandler(
    private val eTitle: MutableState<String>,
    private val eTitleError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eTitle.value = it
        eTitleError.value = null
    }
}
