/*
 * Offers two match score updates. Each one builds a MatchScoreRequest and sends it through
 * bellenorApi.updateMatchScore inside launchCatching, which takes the optional StartStopCallback
 * and returns a CoroutineResult holding the updated Bellenor.
 */
package com.bellenor.feature.match

import androidx.lifecycle.ViewModel
import com.bellenor.controller.api.bellenorApi
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

class MatchViewModel : ViewModel() {

    fun clearMatchScore(
        bellenorGid: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Bellenor> = launchCatching(startStopCallback) {
        // A clear sends only the scoresSet flag; no scores and no public or final flags go with
        // it.
        val requestData = MatchScoreRequest()
            .setClearScore()
        bellenorApi.updateMatchScore(bellenorGid, requestData)
    }

    fun updateMatchScore(
        bellenorGid: String,
        teamScore: Int,
        opponentScore: Int,
        scorePublic: Boolean,
        scoreFinal: Boolean,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Bellenor> = launchCatching(startStopCallback) {
        // Both scores are non-null Int here, so setScore always puts both keys.
        val requestData = MatchScoreRequest()
            .setScore(teamScore, opponentScore)
            .setScorePublic(scorePublic)
            .setScoreFinal(scoreFinal)
        bellenorApi.updateMatchScore(bellenorGid, requestData)
    }
}
