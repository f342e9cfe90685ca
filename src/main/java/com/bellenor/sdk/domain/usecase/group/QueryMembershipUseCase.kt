/*
 * Fetches one membership by id from the group repository; the use case holds no state beyond the
 * id and the lazily injected repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to query a specific membership by id.
 */
class QueryMembershipUseCase(private val membershipId: String) : ActionUseCase<Membership?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Returns whatever the repository gives, including null.
     */
    override suspend fun execute(): Membership? {
        return groupRepository.queryMembership(membershipId)
    }
}
