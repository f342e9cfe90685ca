/*
 * Binds a membership id and, when invoked, returns the repository's nullable stream for that
 * single membership.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import org.koin.core.component.inject

/**
 * Use case for observing a membership.
 */
class ObserveMembershipUseCase(
    private val membershipId: String,
) : FlowUseCase<Membership?> {
    /**
     * Resolved lazily from SdkKoin the first time invoke uses it.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override operator fun invoke() =
        groupRepository.observeMembership(
            membershipId = membershipId,
        )
}
