package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.util.DataState

internal class MatchConfirmationRequestStateHandler(
    private val activity: MatchConfirmationPreviewActivity
) {
    // Hands the request to the activity once the state is no longer the initial one.
    fun handle(state: DataState<MatchConfirmationRequest>) {
        if (state.isNotInitial()) {
            // Every non-initial state is forwarded; the value comes from get(), not getOrNull as
            // for the bellenor.
            activity.onMatchConfirmationLoaded(state.get())
        }
    }
}
