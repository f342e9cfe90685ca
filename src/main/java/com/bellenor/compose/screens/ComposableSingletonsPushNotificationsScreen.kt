package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

/**
 * The callback does nothing, so tapping in the preview has no effect.
 */
@Composable
fun getPushNotificationsScreenPreview() {
    // Only the callback is given; the other parameters keep their defaults.
    PushNotificationsScreen(
        onMore = { },
    )
}
