/*
 * Shows SignupGroupFlowBindExistingMemberContent with fixed sample data in a Compose preview, and
 * passes no-op functions for every callback so nothing runs when it renders.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import com.bellenor.sdk.util.StartStopCallback

private fun doNothing() = Unit

private fun onStartStop(callback: StartStopCallback) {
    /* no-op */
}

@PreviewMultiTheme
@Composable
private fun PreviewContent() {
    SignupGroupFlowBindExistingMemberContent(
        groupName = "Preview Group",
        memberName = "Alex Johnson",
        isLoading = true,
        screenLocked = false,
        email = "alex@example.com",
        phoneNumber = "+47 123 45 678",
        onBindChildClicked = ::doNothing,
        onStartStop = ::onStartStop,
    )
}
