/*
 * On each call, reads the current group, subgroup and answered-id values from shared atomic
 * references and asks the post repository for unanswered poll respondents.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.model.poll.PollRespondent
import kotlinx.atomicfu.AtomicRef

internal class ObserveUnansweredPollRespondentsGroupFlow(
    private val groupIdRef: AtomicRef<String?>,
    private val postRepository: PostRepositoryImpl,
    private val subgroupIdsRef: AtomicRef<Set<String>>,
    private val answeredIdsRef: AtomicRef<Set<String>>,
) {
    suspend operator fun invoke(): List<PollRespondent> {
        // An unset or empty group id returns an empty list without querying the repository.
        val groupId = groupIdRef.value ?: return emptyList()
        if (groupId.isEmpty()) return emptyList()
        return postRepository.queryUnansweredPollRespondents(groupId, subgroupIdsRef.value, answeredIdsRef.value)
    }
}
