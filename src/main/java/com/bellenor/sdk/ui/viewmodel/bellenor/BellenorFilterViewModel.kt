/*
 * Holds the current spond filter as observable state, starting at DEFAULT. changeFilter replaces
 * it, and collectors of filterFlow receive the new value.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import androidx.lifecycle.ViewModel

import com.bellenor.sdk.domain.model.bellenor.SpondsFilter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BellenorFilterViewModel: ViewModel() {

    private val mutableFilterFlow =
        MutableStateFlow(SpondsFilter.DEFAULT)

    val filterFlow: StateFlow<SpondsFilter> =
        mutableFilterFlow.asStateFlow()

    fun changeFilter(newFilter: SpondsFilter) {
        // StateFlow drops values equal to the current one, so reapplying the same filter notifies
        // no one.
        mutableFilterFlow.value = newFilter
    }
}
