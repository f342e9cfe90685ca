package com.bellenor.compose.components.button

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private const val DEBOUNCE_INTERVAL = 600L

/**
 * Adds debounce protection to the click action.
 *
 * @param modifier The modifier to be applied.
 * @param enabled Controls the enabled state.
 * @param intervalMillis The minimum time interval between two clicks.
 * @param onClick The action to perform.
 */
@Composable
fun Modifier.debounceClickable(
    enabled: Boolean = true,
    intervalMillis: Long = DEBOUNCE_INTERVAL,
    onClick: () -> Unit
): Modifier {
    // 使用 mutableLongStateOf 记录上次点击时间
    val lastClickTime = remember { mutableLongStateOf(0L) }

    return this.clickable(
        enabled = enabled,
        onClick = {
            val currentTimeMillis = System.currentTimeMillis()

            // 检查是否超过了设定的防抖时间（比如 600ms）
            if (lastClickTime.longValue == 0L || (currentTimeMillis - lastClickTime.longValue) >= intervalMillis) {
                // The stamp updates only on accepted clicks, so dropped taps do not extend the
                // window.
                lastClickTime.longValue = currentTimeMillis
                // With a 600ms interval, clicks at 1000, 1300 and 1600 run at 1000 and 1600. The
                // 300ms gap is dropped, and exactly 600ms passes.
                onClick()
            }
        }
    )
}
