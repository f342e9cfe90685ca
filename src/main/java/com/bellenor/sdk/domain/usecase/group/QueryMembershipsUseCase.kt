package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to query memberships for a group and optional subgroup ids.
 */
class QueryMembershipsUseCase(
    private val groupId: String,
    private val subgroupIds: Set<String>? = null,
) : ActionUseCase<Any?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): Any? {
        // A null subgroupIds is forwarded as null, not replaced with an empty set; the result
        // stays untyped.
        return groupRepository.queryMemberships(groupId, subgroupIds)
    }
}
