/*
 * Pairs a poll post with its optional spotlight players.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import kotlin.LazyThreadSafetyMode

data class UiMatchPoll(
    val post: PollPost,
    val spotlightPlayers: SpotlightPlayers?,
) {
    /**
     * Joins the winner names one per line, giving an empty string when the spotlight players or
     * their winners are null.
     */
    val winnerNames: String by lazy(LazyThreadSafetyMode.NONE) {
        spotlightPlayers?.winners?.joinToString(separator = "\n") { winner -> winner.name } ?: ""
    }
}
