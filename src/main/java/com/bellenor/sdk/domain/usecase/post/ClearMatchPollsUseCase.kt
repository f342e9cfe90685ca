/*
 * Clears the match polls tied to one bellenorId through the match poll repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.data.repository.MatchPollRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ClearMatchPollsUseCase(private val bellenorId: String) : ActionUseCase<Unit>() {
    /**
     * Unlike the post use cases, this repository is imported from the data layer rather than the
     * domain repository package.
     */
    private val matchPollRepository: MatchPollRepository by SdkKoin.inject()

    override suspend fun execute() {
        matchPollRepository.clearMatchPolls(bellenorId)
    }
}
