package com.bellenor.compose.screens

import androidx.compose.runtime.State
import com.bellenor.view.helper.ToastHelper

/**
 * On successful save: shows a checkmark toast and navigates back.
 */
internal class EditGroupRoleSaveCallback(
    private val back: State<() -> Unit>,
) : (Any) -> Unit {
    override fun invoke(saved: Any) {
        ToastHelper.toastCheckmark()
        // Reads back.value at call time, so the latest back action runs, not one captured at
        // construction.
        back.value.invoke()
    }
}
