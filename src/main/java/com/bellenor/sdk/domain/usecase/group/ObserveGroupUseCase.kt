/*
 * Binds a group id at construction and, when invoked, returns the repository's nullable stream for
 * that group.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import org.koin.core.component.inject

/**
 * Use case for observing a group.
 */
class ObserveGroupUseCase(
    private val groupId: String,
) : FlowUseCase<Group?> {
    /**
     * Looked up lazily from SdkKoin, so Koin must be running before the first invoke.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override operator fun invoke() =
        groupRepository.observeGroup(
            groupId = groupId,
        )
}
