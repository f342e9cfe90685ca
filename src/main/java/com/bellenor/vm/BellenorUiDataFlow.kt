package com.bellenor.vm

import com.bellenor.model.entities.Bellenor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to the Bellenor flow and maps every value through model.buildUiData.
 */
class BellenorUiDataFlow(
    private val bellenor: Flow<Bellenor?>,
    private val model: SelectMemberFromEventViewModel
) : Flow<UiData> {
    override suspend fun collect(collector: FlowCollector<UiData>) {
        bellenor.collect(BellenorUiDataCollector(collector, model))
    }
}
