package com.bellenor.compose.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// 默认参数提供者对象
object AdaptableIconDefaults {
    // 默认颜色的缓存字段
    private var _colors: AdaptableIconColors? = null

    // 首次调用时根据当前主题生成默认颜色组合并缓存，之后返回缓存值
    @Composable
    fun colors(): AdaptableIconColors {
        // The first call's color scheme is kept for every later call, whatever theme is active
        // then.
        return _colors ?: run {
            val fallbackColors = MaterialTheme.colorScheme.let {
                AdaptableIconColors(
                    containerColor = it.primary, tintColor = it.onPrimary, disabledContainerColor = Color.Unspecified, disabledTintColor = it.primary.copy(alpha = 0.38f), outlineColor = it.outline, disabledOutlineColor = it.outline.copy(alpha = 0.38f)
                )
            }
            _colors = fallbackColors
            // Returns from colors() itself, not only from the run block.
            return fallbackColors
        }
    }
}
