/*
 * On click, copies the current eDob long into clickedDob, so readers of clickedDob see the value
 * from the moment of the click.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private class DobClickHandler(
    private val eDob: MutableLongState,
    private val clickedDob: MutableState<Long>
) : Function0<Unit> {
    override fun invoke() {
        clickedDob.value = eDob.longValue
    }
}
