package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import kotlinx.atomicfu.AtomicRef

/**
 * Lambda holder that reads groupId from groupIdRef and loads the group with its
 * membership relations via repository.getGroupWithRelations when groupIdRef has a
 * non-empty value.
 */
internal class GroupFlowLambda(
    private val groupIdRef: AtomicRef<String?>,
    private val repository: BellenorRepositoryImpl,
    private val membershipIdsRef: AtomicRef<Set<String>?>,
) : suspend () -> GroupWithMembershipRelations? {
    override suspend fun invoke(): GroupWithMembershipRelations? {
        val id = groupIdRef.value
        // A null or empty id returns null before any repository call.
        if (id.isNullOrEmpty()) return null
        // membershipIdsRef is read on each invocation, so later updates apply to the next load.
        return repository.getGroupWithRelations(id, membershipIdsRef.value)
    }
}
