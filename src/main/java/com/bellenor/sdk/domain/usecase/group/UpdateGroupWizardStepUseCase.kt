package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to update the wizard step for a group.
 *
 * @param groupId The ID of the group to update.
 * @param step The wizard step.
 * @param isLastStep Whether this step is the last step in the wizard.
 */
class UpdateGroupWizardStepUseCase(
    private val groupId: String,
    private val step: Int,
    private val isLastStep: Boolean,
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // step is forwarded without a range check, and isLastStep is passed separately rather than
        // derived from step.
        groupRepository.updateGroupWizardStep(groupId, step, isLastStep)
    }
}
