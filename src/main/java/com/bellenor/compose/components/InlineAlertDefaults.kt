/*
 * Maps an InlineAlertType to the colors and icon of an inline alert. colors reads the theme's
 * extended status palette for the container and icon colors. cardColors passes the container and
 * content colors into a Material card, and icon picks an outlined symbol. Both colors and icon
 * treat a null type as Information, so a missing type looks the same as an explicit Information
 * alert.
 */
package com.bellenor.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

import com.bellenor.compose.theme.extendedColors

object InlineAlertDefaults {
    /**
     * Only the container and content colors go into the card. The title, icon and close-icon
     * colors in InlineAlertColors are not passed here.
     */
    @Composable
    fun cardColors(colors: InlineAlertColors): CardColors {
        return CardDefaults.cardColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
        )
    }

    /**
     * Every type uses onSurfaceVariant for the title, body and close icon. Only the container and
     * icon colors come from the type's own palette entry; for example, Warning gives
     * warning.colorContainer and warning.color.
     */
    @Composable
    fun colors(type: InlineAlertType?): InlineAlertColors {
        return when (type ?: InlineAlertType.Information) {
            InlineAlertType.Success -> InlineAlertColors(
                containerColor = MaterialTheme.extendedColors.success.colorContainer,
                titleColor = MaterialTheme.colorScheme.onSurfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                iconColor = MaterialTheme.extendedColors.success.color,
                closeIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            InlineAlertType.Information -> InlineAlertColors(
                containerColor = MaterialTheme.extendedColors.info.colorContainer,
                titleColor = MaterialTheme.colorScheme.onSurfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                iconColor = MaterialTheme.extendedColors.info.color,
                closeIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            InlineAlertType.Warning -> InlineAlertColors(
                containerColor = MaterialTheme.extendedColors.warning.colorContainer,
                titleColor = MaterialTheme.colorScheme.onSurfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                iconColor = MaterialTheme.extendedColors.warning.color,
                closeIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            InlineAlertType.Destructive -> InlineAlertColors(
                containerColor = MaterialTheme.extendedColors.destructive.colorContainer,
                titleColor = MaterialTheme.colorScheme.onSurfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                iconColor = MaterialTheme.extendedColors.destructive.color,
                closeIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }

    /**
     * This function is not composable, so it needs no theme. Warning maps to ErrorOutline, and
     * Destructive maps to Cancel.
     */
    fun icon(type: InlineAlertType?): ImageVector {
        return when (type ?: InlineAlertType.Information) {
            InlineAlertType.Success -> Icons.Outlined.CheckCircle
            InlineAlertType.Information -> Icons.Outlined.Info
            InlineAlertType.Warning -> Icons.Outlined.ErrorOutline
            InlineAlertType.Destructive -> Icons.Outlined.Cancel
        }
    }
}
