package com.bellenor.sdk.ui.viewmodel.group

import com.bellenor.sdk.domain.model.group.GroupOnboarding
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.usertodo.CheckGroupHasTodoUseCase
import com.bellenor.sdk.ui.model.GroupOnboardingUiState

internal suspend fun GroupViewModel.groupOnboardingUiState(
  summary: MainGroupSummary?,
  group: GroupOnboarding,
): GroupOnboardingUiState {
  val contactPerson = summary?.group
  val isManager = contactPerson != null && Me.test(contactPerson.contactPersonId)
  // The todo check only runs when the summary has a group.
  val hasTodoItems = contactPerson != null && CheckGroupHasTodoUseCase(groupId).invoke()
  val canOpenActions = contactPerson != null && !hasTodoItems
  // The wizard is shown only to a manager and the welcome message only to a non-manager, so the
  // two never show together.
  val canOpenWelcomeMessage =
    canOpenActions && !group.welcomeMessageClosed && !contactPerson?.welcomeMessage.isNullOrEmpty() && !isManager

  return GroupOnboardingUiState(
    summary = summary,
    showWizard = canOpenActions && group.isWizardActive && isManager,
    wizardStep = group.wizardStep,
    showWelcomeMessage = canOpenWelcomeMessage,
  )
}
