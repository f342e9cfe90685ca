package com.bellenor.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Rounded corner shape used for dialog backgrounds.
 */
val dialogBackground = RoundedCornerShape(24.dp)
