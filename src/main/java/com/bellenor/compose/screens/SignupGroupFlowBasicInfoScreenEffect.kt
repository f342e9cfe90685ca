package com.bellenor.compose.screens

import androidx.compose.runtime.State
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel

/**
 * Initialization run by the LaunchedEffect of SignupGroupFlowBasicInfoScreen.
 *
 * Initializes the view model and queries the group; on failure the latest onBack handler is invoked.
 *
 * @param viewModel [SignupGroupFlowViewModel] to initialize.
 * @param signupCode the signup code.
 * @param entrance the entrance the flow was started from.
 * @param isGuardian the isGuardian flag.
 * @param latestOnBack the latest onBack handler.
 */
internal fun SignupGroupFlowBasicInfoScreenEffect(
    viewModel: SignupGroupFlowViewModel,
    signupCode: String,
    entrance: String,
    isGuardian: Boolean,
    latestOnBack: State<() -> Unit>,
) {
    // Initialize view model with arguments
    viewModel.initialize(signupCode, entrance, isGuardian)

    // Query group
    viewModel.queryGroup().onFailure {
        // Read at failure time, so the handler current then is invoked, not the one captured when
        // the effect started.
        latestOnBack.value()
    }
}
