package com.bellenor.compose.screens.membership

import androidx.compose.runtime.MutableState
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel

internal fun checkChatEligibility(
    profileGid: String?,
    chatEligibilityViewModel: ChatEligibilityViewModel,
    isChatEligible: MutableState<Boolean>
) {
    // Without a profile id, the state keeps its current value.
    if (profileGid == null) return
    // Any failure counts as not eligible.
    chatEligibilityViewModel.canChatWith(profileGid)
        .onSuccess { isChatEligible.value = it }
        .onFailure { isChatEligible.value = false }
}
