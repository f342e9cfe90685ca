/*
 * Keeps eFirstName in step with the latest input and clears eFirstNameError in the same call, so a
 * stale error never outlives an edit.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class FirstNameChangeHandler(
    private val eFirstName: MutableState<String>,
    private val eFirstNameError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eFirstName.value = it
        eFirstNameError.value = null
    }
}
