/*
 * Starts the onboarding activity for a result from Compose and passes its outcome to the caller's
 * callbacks. rememberAccountOnboardingState registers an activity-result launcher and wraps it in
 * an AccountOnboardingState. Calling launch builds the intent through
 * AccountOnboardingActivity.createIntent. When the activity returns, handleActivityResult reads
 * the result code and calls onResult or onError, skipping whichever is null.
 */
package com.bellenor.feature.payout.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberAccountOnboardingState(
    onResult: ((result: Intent) -> Unit)? = null,
    onError: ((error: String?) -> Unit)? = null,
): AccountOnboardingState {
    // The launcher keeps the lambda it was first given, so the callbacks are read through updated
    // state; that way the newest callbacks passed on recomposition are the ones called.
    val resultState: State<((result: Intent) -> Unit)?> = rememberUpdatedState(onResult)
    val errorState: State<((error: String?) -> Unit)?> = rememberUpdatedState(onError)

    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            handleActivityResult(resultState, errorState, result)
        }
    )

    // Keyed on the launcher, so recompositions reuse one state object while the launcher stays the
    // same.
    return remember(launcher) { AccountOnboardingState(launcher) }
}

@Stable
class AccountOnboardingState(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {

    fun launch(
        context: Context,
        request: AccountOnboardingRequest,
    ) {
        launcher.launch(
            input = AccountOnboardingActivity.createIntent(context, request)
        )
    }
}

private fun handleActivityResult(
    resultState: State<((result: Intent) -> Unit)?>,
    errorState: State<((error: String?) -> Unit)?>,
    result: ActivityResult
) {
    // Only RESULT_OK counts as success; cancellation or any other code goes to onError.
    if (result.resultCode == Activity.RESULT_OK) {
        // Missing result data becomes an empty Intent, so onResult never receives null.
        resultState.value?.invoke(result.data ?: Intent())
    } else {
        errorState.value?.invoke(AccountOnboardingActivity.getError(result.data))
    }
}
