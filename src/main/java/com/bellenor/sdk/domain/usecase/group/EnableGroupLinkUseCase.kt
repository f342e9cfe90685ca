/*
 * Asks the group repository to enable link joining for one group and returns the string that call
 * produces.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Enable join by link for given [groupId].
 */
class EnableGroupLinkUseCase(private val groupId: String) : ActionUseCase<String>() {

    /**
     * Resolved lazily from the SDK's Koin container on first access.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): String {
        return groupRepository.enableGroupLink(groupId)
    }
}
