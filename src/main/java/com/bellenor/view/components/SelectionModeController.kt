/*
 * Declares how to enter selection mode, with an optional exit listener, and how to leave it.
 */
package com.bellenor.view.components

interface SelectionModeController {

    fun enterSelectionMode(listener: OnExitSelectionModeListener?)

    fun exitSelectionMode()

    fun interface OnExitSelectionModeListener {
        fun onExitSelectionMode()
    }
}
