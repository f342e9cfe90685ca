/*
 * Adapts a Bellenor collector into a UiData collector: each Bellenor it receives goes through the
 * view model's buildUiData and is emitted downstream.
 */
package com.bellenor.vm

import com.bellenor.model.entities.Bellenor

import kotlinx.coroutines.flow.FlowCollector

class BellenorUiDataCollector(
    private val collector: FlowCollector<UiData>,
    private val model: SelectMemberFromEventViewModel
) : FlowCollector<Bellenor?> {
    /**
     * A null Bellenor still emits, as UiData(bellenor = null).
     */
    override suspend fun emit(value: Bellenor?) {
        collector.emit(model.buildUiData(value))
    }
}
