/*
 * Asks the chat eligibility view model whether a profile can be chatted with, and writes the
 * answer into Compose state. A failed check counts as not eligible. checkChatEligibility leaves
 * its state unchanged when the profile id is null. MembershipChatScreenImpl writes false into its
 * nullable state in that case.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.runtime.MutableState
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel

internal fun checkChatEligibility(
    profileGid: String?,
    chatEligibilityViewModel: ChatEligibilityViewModel,
    isChatEligible: MutableState<Boolean>
) {
    if (profileGid == null) return
    chatEligibilityViewModel.canChatWith(profileGid)
        .onSuccess { isChatEligible.value = it }
        .onFailure { isChatEligible.value = false }
}

internal fun MembershipChatScreenImpl(
    currentProfileGid: String?,
    chatEligibilityViewModel: ChatEligibilityViewModel,
    isEligible: MutableState<Boolean?>
) {
    // With no profile to check, the result is false rather than staying null.
    if (currentProfileGid == null) {
        setChatEligible(isEligible, false)
        return
    }

    chatEligibilityViewModel.canChatWith(currentProfileGid)
        .onSuccess {
            onEligibilityChecked(isEligible, it)
        }
        .onFailure {
            onEligibilityCheckFailed(isEligible, it)
        }
}

/**
 * The error is dropped; the only effect is that eligibility becomes false.
 */
private fun onEligibilityCheckFailed(
    isEligible: MutableState<Boolean?>,
    error: Throwable,
) {
    setChatEligible(isEligible, false)
}

private fun onEligibilityChecked(
    isEligible: MutableState<Boolean?>,
    canChatWith: Boolean,
) {
    setChatEligible(isEligible, canChatWith)
}

private fun setChatEligible(isEligible: MutableState<Boolean?>, eligible: Boolean) {
    isEligible.value = eligible
}
