/*
 * Builds the default AdaptableIconColors from the current Material color scheme and keeps one
 * cached result in object-level fields shared by every caller. A different scheme instance
 * replaces the cache. The disabled colors use 0.38 alpha, and the disabled container is left
 * unspecified, so no background is drawn when disabled.
 */
package com.bellenor.compose.components

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// 默认参数提供者对象
object AdaptableIconDefaults {
    // 默认颜色的缓存字段
    private var _colors: AdaptableIconColors? = null
    /**
     * The cache key is compared by reference, not by the scheme's color values.
     */
    private var _colorsScheme: ColorScheme? = null

    // 根据当前主题生成默认颜色组合并缓存，主题未变时返回缓存值
    @Composable
    fun colors(): AdaptableIconColors {
        val scheme = MaterialTheme.colorScheme
        // Cached colors are reused only while the same color scheme is active.
        return _colors?.takeIf { _colorsScheme === scheme } ?: run {
            // Reads the same scheme as the scheme value above.
            val fallbackColors = MaterialTheme.colorScheme.let {
                AdaptableIconColors(
                    containerColor = it.primary, tintColor = it.onPrimary, disabledContainerColor = Color.Unspecified, disabledTintColor = it.primary.copy(alpha = 0.38f), outlineColor = it.outline, disabledOutlineColor = it.outline.copy(alpha = 0.38f)
                )
            }
            _colors = fallbackColors
            _colorsScheme = scheme
            // This return exits colors() directly, after both cache fields have been updated.
            return fallbackColors
        }
    }
}
