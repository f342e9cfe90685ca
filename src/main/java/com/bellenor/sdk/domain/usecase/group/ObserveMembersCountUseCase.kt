/*
 * Binds a group id and a subgroup id and, when invoked, returns the repository's nullable
 * member-count stream for that pair.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import org.koin.core.component.inject

/**
 * Use case for observing members count.
 */
class ObserveMembersCountUseCase(
    private val groupId: String,
    private val subgroupId: String,
) : FlowUseCase<Int?> {
    /**
     * Resolved lazily from SdkKoin on first access.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Both ids go to the repository by name, which keeps them from being swapped.
     */
    override operator fun invoke() =
        groupRepository.observeMembersCount(
            groupId = groupId,
            subgroupId = subgroupId,
        )
}
