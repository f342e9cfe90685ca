/*
 * Exposes permission status and rationale-dialog visibility as Compose state, while the public
 * methods only forward to callbacks that module code installs through the internal setters.
 */
package com.bellenor.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class PermissionState {
    var isGranted: Boolean by mutableStateOf(false)
        internal set

    var showRationaleDialog: Boolean by mutableStateOf(false)
        internal set

    var deniedPermissions: Set<String> by mutableStateOf(emptySet())
        internal set

    /**
     * Each defaults to a no-op, so the public methods do nothing until these are assigned.
     */
    internal var onRequestPermissions: () -> Unit = {}
    internal var onRationaleConfirmedCallback: () -> Unit = {}
    internal var onRationaleDeniedCallback: () -> Unit = {}

    fun requestPermissions() = onRequestPermissions()

    fun dismissRationaleDialog() {
        showRationaleDialog = false
    }

    /**
     * The dialog is hidden before either callback runs, whichever the user picks.
     */
    fun onRationaleConfirmed() {
        dismissRationaleDialog()
        onRationaleConfirmedCallback()
    }

    fun onRationaleDenied() {
        dismissRationaleDialog()
        onRationaleDeniedCallback()
    }
}
