/*
 * Caches a poll post's group id, subgroup ids and voter membership ids in three atomic references.
 * Each call computes fresh values and compares them with the stored ones. It overwrites all three
 * and invalidates groupFlow only when something differs or nothing has been stored yet.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPollPostWithRelations
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import kotlinx.atomicfu.AtomicRef

/**
 * Stores the group id, subgroup ids and answered membership ids of a loaded
 * [DbPollPostWithRelations] and invalidates [groupFlow] when any of them change.
 */
internal class UnansweredPollPostFlowAction(
    private val groupIdRef: AtomicRef<String?>,
    private val subgroupIdsRef: AtomicRef<Set<String>>,
    private val answeredIdsRef: AtomicRef<Set<String>>,
    private val groupFlow: RefreshableFlow<List<PollRespondent>>,
) {
    suspend operator fun invoke(poll: DbPollPostWithRelations?) {
        // A null poll or group id becomes "", so groupIdRef is null only before the first call,
        // which forces that call to invalidate.
        val newGroupId = poll?.post?.groupId ?: ""
        val newSubgroupIds =
            poll
                ?.post
                ?.subgroupIds
                ?.toSet() ?: emptySet()
        val newAnsweredIds =
            if (poll == null) {
                emptySet()
            } else {
                // Option and blank voters are merged into one set, so duplicates collapse, and
                // null vote lists add nothing.
                buildSet {
                    poll.pollWithRelations.optionVotes?.forEach { add(it.membershipId) }
                    poll.pollWithRelations.blankVotes?.forEach { add(it.membershipId) }
                }
            }
        // For example, a first call with null stores "" and two empty sets and invalidates, while
        // a second null call matches everything and does nothing.
        if (groupIdRef.value == null ||
            (newGroupId != groupIdRef.value) ||
            (newSubgroupIds != subgroupIdsRef.value) ||
            (newAnsweredIds != answeredIdsRef.value)
        ) {
            groupIdRef.value = newGroupId
            subgroupIdsRef.value = newSubgroupIds
            answeredIdsRef.value = newAnsweredIds
            // All three references are written before invalidate is called.
            groupFlow.invalidate()
        }
    }
}
