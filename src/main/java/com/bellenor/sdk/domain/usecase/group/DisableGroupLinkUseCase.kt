/*
 * Exposes disabling a group's link as an ActionUseCase with no result, delegating to
 * GroupRepository with the constructor-supplied id.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Disable the group link for [groupId].
 */
public class DisableGroupLinkUseCase(
    private val groupId: String,
) : ActionUseCase<Unit>() {

    /**
     * Injected lazily from SdkKoin, so resolution waits until execute first reads it.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject<GroupRepository>()

    override suspend fun execute() {
        groupRepository.disableGroupLink(groupId)
    }
}
