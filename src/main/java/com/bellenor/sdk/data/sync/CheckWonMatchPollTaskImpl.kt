/*
 * Runs the post repository's won match poll check as a suspendable task, adding no logic of its
 * own.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.sync.CheckWonMatchPollTask

class CheckWonMatchPollTaskImpl(
    private val repository: PostRepository,
) : CheckWonMatchPollTask {
    override suspend fun invoke() {
        repository.checkForWonMatchPoll()
    }
}
