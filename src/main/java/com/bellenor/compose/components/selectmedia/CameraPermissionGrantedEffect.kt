package com.bellenor.compose.components.selectmedia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bellenor.compose.components.PermissionState

/**
 * Invokes the pending on-granted callback once the camera permission is granted.
 */
internal suspend fun cameraPermissionGrantedEffect(
    state: PermissionState,
    currentOnGranted: State<() -> Unit>,
    pendingLaunch: MutableState<Boolean>,
) {
    if (pendingLaunch.value && state.isGranted) {
        // Cleared before invoking, so the callback fires once per pending request even if this
        // effect runs again.
        pendingLaunch.value = false
        currentOnGranted.value()
    }
}
