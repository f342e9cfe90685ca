package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to check if a group role is in use.
 */
internal class CheckGroupRoleInUseUseCase(
    private val groupId: String,
    private val roleId: String
) : ActionUseCase<Boolean>() {

    /**
     * Resolved lazily from SdkKoin on first access.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Nothing is cached here; each execution asks the repository again.
     */
    override suspend fun execute(): Boolean =
        groupRepository.isGroupRoleInUse(groupId, roleId)
}
