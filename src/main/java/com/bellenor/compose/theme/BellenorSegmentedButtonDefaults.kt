/*
 * Supplies segmented-button styling: two shapes that round only the outer corners by
 * Dimensions.c24, and colors(), which caches one SegmentedButtonColors together with the
 * colorScheme it came from.
 */
package com.bellenor.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

object BellenorSegmentedButtonDefaults {
    /**
     * This holds the colors built from defaultColorsScheme, the colorScheme of the call that built
     * them.
     */
    private var defaultSegmentedButtonColors: SegmentedButtonColors? = null
    /**
     * Compared by reference, so an equal but newly created ColorScheme still forces a rebuild.
     */
    private var defaultColorsScheme: ColorScheme? = null

    /**
     * Created on first read and kept afterwards, with no locking.
     */
    val startShape: RoundedCornerShape by lazy(LazyThreadSafetyMode.NONE) {
        RoundedCornerShape(topStart = Dimensions.c24, bottomStart = Dimensions.c24)
    }
    val endShape: RoundedCornerShape by lazy(LazyThreadSafetyMode.NONE) {
        RoundedCornerShape(topEnd = Dimensions.c24, bottomEnd = Dimensions.c24)
    }

    // Built from the current theme's colorScheme, and reused while that scheme stays active.
    @Composable
    fun colors(): SegmentedButtonColors {
        val scheme = MaterialTheme.colorScheme
        // A different scheme object, as after a dark-mode switch, fails the === check and
        // rebuilds.
        return defaultSegmentedButtonColors?.takeIf { defaultColorsScheme === scheme } ?: run {
            // Starts from the Material defaults, so colors other than these four keep their
            // default values.
            val targetColor = SegmentedButtonDefaults.colors().copy(
                activeContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                activeContentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                inactiveContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                inactiveContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Both are stored together so the next call with the same scheme reuses this result.
            defaultSegmentedButtonColors = targetColor
            defaultColorsScheme = scheme
            targetColor
        }
    }
}
