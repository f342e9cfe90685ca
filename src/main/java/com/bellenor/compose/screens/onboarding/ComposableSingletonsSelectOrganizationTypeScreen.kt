/*
 * Holds the fixed composable lambdas for the organization type selection screen: a close icon and
 * a preview that renders SelectOrganizationTypeScreen with a default-constructed route.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.bellenor.compose.nav.BellenorRoute

internal object ComposableSingletonsSelectOrganizationTypeScreen {

    /**
     * The null content description marks the icon as decorative, and the tint follows the theme's
     * primary color.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * The route relies entirely on its default arguments.
     */
    val preview: @Composable () -> Unit = {
        SelectOrganizationTypeScreen(BellenorRoute.SelectOrganizationType())
    }
}
