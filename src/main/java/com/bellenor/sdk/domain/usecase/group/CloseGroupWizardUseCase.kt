/*
 * Closes a group's wizard unconditionally by forwarding groupId to the repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Closes the group wizard ([GroupRepository.closeGroupWizard]). */
internal class CloseGroupWizardUseCase(
    private val groupId: String,
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // No onboarding check here, unlike ClearCompletedGroupWizardUseCase, which closes only an
        // active wizard on its last step.
        groupRepository.closeGroupWizard(groupId = groupId)
    }
}
