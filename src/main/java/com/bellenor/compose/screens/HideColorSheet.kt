package com.bellenor.compose.screens

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Hides the color sheet, then marks it as no longer shown.
 */
internal suspend fun hideColorSheet(
    colorSheetState: SheetState,
    showSelectColorSheet: MutableState<Boolean>,
) {
    colorSheetState.hide()
    // Cleared only after hide() returns; if hide is cancelled, the flag stays true.
    showSelectColorSheet.value = false
}
