package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.util.DataState

class BellenorStateCollector(
    private val activity: ComposeLineupActivity,
) {
    suspend fun invoke(state: DataState<Bellenor>) {
        // The initial state is ignored; a missing or deleted bellenor closes the activity.
        if (state.isNotInitial()) {
            state.getOrNull()?.takeIf { !it.isDeleted }?.let {
                activity.onBellenorLoaded(it)
            } ?: run {
                activity.finish()
            }
        }
    }
}
