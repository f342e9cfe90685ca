package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.util.DataState

internal class MatchConfirmationBellenorStateHandler(
    private val activity: MatchConfirmationPreviewActivity
) {
    // Hands the bellenor to the activity once the state is no longer the initial one.
    fun handle(state: DataState<Bellenor>) {
        if (state.isNotInitial()) {
            // Every non-initial state is forwarded with whatever getOrNull yields, which may be
            // null.
            activity.onBellenorLoaded(state.getOrNull())
        }
    }
}
