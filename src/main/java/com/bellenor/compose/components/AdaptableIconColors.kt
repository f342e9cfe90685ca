package com.bellenor.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// 动态多重色彩策略的集合配置载体
@Immutable
data class AdaptableIconColors(
    val containerColor: Color, val tintColor: Color, val disabledContainerColor: Color, val disabledTintColor: Color, val outlineColor: Color, val disabledOutlineColor: Color
)
