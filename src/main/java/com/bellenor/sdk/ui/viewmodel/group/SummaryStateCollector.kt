package com.bellenor.sdk.ui.viewmodel.group

import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.util.DataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that transforms MainGroupSummary items to DataState<MainGroupSummary?>.
 *
 * This collector wraps a downstream DataState FlowCollector and converts incoming
 * MainGroupSummary data via DataState.update.
 *
 * @param collector The downstream FlowCollector that receives DataState<MainGroupSummary?>
 */
class SummaryStateCollector(
    private val collector: FlowCollector<DataState<MainGroupSummary?>>
) : FlowCollector<MainGroupSummary?> {
    /**
     * Null is not filtered here; it goes to DataState.update like any other value. Each upstream
     * item is emitted downstream at once, without buffering.
     */
    override suspend fun emit(value: MainGroupSummary?) {
        val dataState = DataState.update(value)
        collector.emit(dataState)
    }
}
