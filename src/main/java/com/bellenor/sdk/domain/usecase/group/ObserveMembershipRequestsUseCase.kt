/*
 * Binds one group id and, when invoked, returns the repository's stream of that group's membership
 * requests as a list.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import org.koin.core.component.inject

/**
 * Use case for observing the membership requests of group.
 */
class ObserveMembershipRequestsUseCase(
    private val groupId: String,
) : FlowUseCase<List<MembershipRequest>> {
    /**
     * Looked up lazily through SdkKoin, so Koin must be ready before invoke.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override operator fun invoke() =
        groupRepository.observeMembershipRequests(
            groupId = groupId,
        )
}
