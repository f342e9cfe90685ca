/*
 * Loads calendars through the view model only when permission is granted; otherwise it does
 * nothing.
 */
package com.bellenor.compose.screens

import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.components.PermissionState

private suspend fun loadCalendarsIfGranted(
    permissionState: PermissionState,
    viewModel: CalendarViewModel,
) {
    if (permissionState.isGranted) {
        viewModel.loadCalendars()
    }
}
