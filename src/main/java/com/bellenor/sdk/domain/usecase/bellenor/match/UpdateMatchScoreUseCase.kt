/*
 * Sends a new score pair with its public and final flags for one bellenor to the repository and
 * returns the MatchInfo it gives back.
 */
package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 *  Updates the match score of a bellenor.
 */
class UpdateMatchScoreUseCase(
    private val bellenorId: String,
    private val teamScore: Int,
    private val opponentScore: Int,
    private val scoresPublic: Boolean,
    private val scoresFinal: Boolean
) : ActionUseCase<MatchInfo>() {

    /**
     * Resolved lazily by Koin on first use, not when the use case is built.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Named arguments keep teamScore and opponentScore from being swapped by position; nothing
     * here checks the values, so negative scores or any flag combination go straight to the
     * repository.
     */
    override suspend fun execute(): MatchInfo =
        bellenorRepository.updateMatchScore(
            bellenorId = bellenorId,
            teamScore = teamScore,
            opponentScore = opponentScore,
            scoresPublic = scoresPublic,
            scoresFinal = scoresFinal,
        )
}
