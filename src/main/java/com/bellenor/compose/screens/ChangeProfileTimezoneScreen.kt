/*
 * Connects a timezone picker to the profile view model. The chosen timezone and its event go to
 * updateProfileTimezone. On success the screen shows a checkmark toast and then calls the caller's
 * onSaved. On failure it shows an error toast with the thrown error. Both callbacks default to
 * no-ops, so the preview can render the screen with no host.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.EditProfileViewModel

/**
 * Select profile timezone.
 */
@Composable
fun ChangeProfileTimezoneScreen(
    model: EditProfileViewModel = viewModel(),
    onSaved: () -> Unit = ::noOpAction,
    onBack: () -> Unit = ::noOpDismiss,
) {
    // The success handler reads onSaved through this state, so it calls the one the caller passed
    // most recently.
    val currentOnSaved by rememberUpdatedState(onSaved)
    SelectTimezoneScreen(
        onTimezoneSelected = { timezone, event ->
            model.updateProfileTimezone(timezone, event)
                .onSuccess { onProfileTimezoneSaved(currentOnSaved, it) }
                .onFailure { showSaveError(it) }
        },
        onBackClicked = onBack,
    )
}

/**
 * No operation.
 */
private fun noOpAction() {
}

/**
 * Save: toast success, continue flow.
 */
private fun onProfileTimezoneSaved(
    onSaved: () -> Unit,
    result: Unit,
) {
    // The toast is shown before onSaved runs, so it appears before the caller continues its flow.
    ToastHelper.toastCheckmark()
    onSaved()
}

/**
 * Save failed: show error toast.
 */
private fun showSaveError(error: Throwable) {
    ToastHelper.toastError(error)
}

/**
 * No operation.
 */
private fun noOpDismiss() {
}

/**
 * Preview.
 */
@Preview(showBackground = true)
@Composable
private fun ChangeProfileTimezoneScreenPreview() {
    BellenorTheme {
        // Only default arguments are used here, so saving or going back does nothing past the
        // toasts.
        ChangeProfileTimezoneScreen()
    }
}
