/*
 * Closes one group's welcome message by forwarding its groupId to the repository when executed,
 * with no state checks beforehand.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Closes the group's welcome message ([GroupRepository.closeGroupWelcomeMessage]). */
internal class CloseGroupWelcomeMessageUseCase(
    private val groupId: String,
) : ActionUseCase<Unit>() {

    /**
     * Lazily resolved through Koin, so Koin must be started before execute.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.closeGroupWelcomeMessage(groupId = groupId)
    }
}
