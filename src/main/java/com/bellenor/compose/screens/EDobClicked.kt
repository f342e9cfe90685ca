/*
 * Click handler that copies the current long in eDobState into clickedDobState, so later changes
 * to eDobState are not carried over.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private class EDobClicked(private val eDobState: MutableLongState, private val clickedDobState: MutableState<Long>) :
    Function0<Unit> {
    override fun invoke() {
        clickedDobState.value = eDobState.longValue
    }
}
