/*
 * Closes a group's wizard only after its queried onboarding state shows it active and on its last
 * step; otherwise execute returns without closing.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Closes the group wizard if it is active and on its last step. */
internal class ClearCompletedGroupWizardUseCase(
    private val groupId: String,
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        val onboarding = groupRepository.queryGroupOnboarding(groupId)
        // A null query result fails the != true test and returns early.
        if (onboarding?.isWizardActive != true || !onboarding.isLastStep) return
        groupRepository.closeGroupWizard(groupId = groupId)
    }
}
