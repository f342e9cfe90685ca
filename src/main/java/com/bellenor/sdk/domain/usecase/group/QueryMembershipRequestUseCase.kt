/*
 * Fetches one membership request by the id given at construction; the repository's nullable result
 * is passed through unchanged.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to query a specific membership request by id.
 */
class QueryMembershipRequestUseCase(private val requestId: String) : ActionUseCase<MembershipRequest?>() {
    /**
     * Resolved from Koin on first use, so building the use case does not touch the container.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): MembershipRequest? {
        return groupRepository.queryMembershipRequest(requestId)
    }
}
