/*
 * Runs a follow-up step on the page fragment once an activity action is known: after a 100 ms
 * pause it scrolls to the comments, focuses the comment input or opens match-result sharing.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.view.activities.BellenorPageActivity
import kotlinx.coroutines.delay

internal suspend fun BellenorPageFragment.runUpdate(
    action: BellenorPageActivity.Action?,
    bellenor: Bellenor,
) {
    delay(100)
    // A null action, or any other value, falls to else and does nothing.
    when (action) {
        BellenorPageActivity.Action.COMMENT -> {
            scrollToBottom(false)
            if (!bellenor.isCommentsDisabled) {
                adapterManager?.focusOnText()
            }
        }

        BellenorPageActivity.Action.VIEW_COMMENTS -> {
            scrollToBottom(false)
        }

        BellenorPageActivity.Action.SHARE_MATCH_RESULT -> {
            val matchInfo = bellenor.matchInfo
            // Sharing opens only when match info exists and its scores are set, public and final;
            // otherwise nothing happens.
            if (matchInfo != null && matchInfo.scoresSet && matchInfo.scoresPublic && matchInfo.scoresFinal) {
                ShareMatchResultsFragment.launch(
                    requireContext(),
                    bellenorGid,
                    "full_time_push",
                )
            }
        }

        else -> Unit
    }
}
