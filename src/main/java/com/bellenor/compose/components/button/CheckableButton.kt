/*
 * Renders a selectable Material 3 button whose look comes from the theme's button tokens, chosen
 * by size and type. Colors, border and elevation switch to their deactivated forms when
 * deactivated is true; the ripple configuration does not switch. The style variant defaults to
 * Filled when checked and to Plain when unchecked. Clicks go through a time-based debounce before
 * reaching onClick. The content row puts an optional leading icon before a single-line label, and
 * two previews show the states and every button type.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.buttonTokens

/**
 * 可选中按钮（Button）封装：
 * - 通过统一 BellenorButtonTokens（按 size/type/variant 取用）渲染MD3 Button
 * - 支持前置图标与文字排列；MD3 风格
 * - 未指定 variant 时，选中为 Filled，未选中为 Plain
 */
@Composable
fun CheckableButton(
    label: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: BellenorButtonType = BellenorButtonType.Primary,
    variant: BellenorButtonVariant = if (checked) BellenorButtonVariant.Filled else BellenorButtonVariant.Plain,
    size: BellenorButtonSize = BellenorButtonSize.Medium,
    /**
     * 为true时使用停用状态的颜色、阴影和边框
     */
    deactivated: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    /**
     * 防抖时间（毫秒），默认600毫秒
     */
    debounceTime: Long = 600L,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // sizeTokens supplies the padding, shape, text style and icon spacing; colorTokens feeds the
    // color, border, elevation and ripple helpers below.
    val tokens = MaterialTheme.buttonTokens

    val sizeTokens = tokens.sizeTokens(size)
    val colorTokens = tokens.colorTokens(type)
    // Normal colors are always computed first and then replaced when deactivated is true, so
    // enabled plays no part in this choice.
    var colors = BellenorButtonDefaults.buttonColors(colorTokens, variant)
    if (deactivated) {
        colors = CheckableButtonDefaults.deactivateColors(colorTokens, variant)
    }
    // The enabled flag is passed here, but this border is only used when the button is not
    // deactivated.
    val outlineStroke = BellenorButtonDefaults.border(type, colorTokens, variant, enabled)
    val elevation = if (deactivated) {
        CheckableButtonDefaults.deactivateElevation()
    } else {
        BellenorButtonDefaults.elevation(variant)
    }
    // This is applied through CompositionLocalProvider below so the Button reads it for its
    // ripple; the deactivated flag does not change it.
    val rippleConfig = BellenorButtonDefaults.rippleConfiguration(colorTokens, variant)
    val contentPadding = PaddingValues(
        horizontal = sizeTokens.horizontalPadding,
        vertical = sizeTokens.verticalPadding
    )

    // 防抖逻辑
    val currentOnClick = rememberUpdatedState(onClick)
    // A value of 0 means no click has been accepted yet. Remembering it keeps the debounce window
    // across recompositions.
    val lastClickTime = remember { mutableLongStateOf(0L) }

    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfig) {
        // rememberUpdatedState returns the same State object on every composition, so only a new
        // debounceTime rebuilds this lambda. A new onClick is still used because it is read
        // through value when the click happens.
        val debouncedOnClick = remember(debounceTime, currentOnClick) {
            {
                val currentTime = System.currentTimeMillis()
                // With debounceTime 600, a click at t=1000 passes because no click came before it.
                // A click at 1400 is dropped because the gap is 400. A click at 1600 passes
                // because the gap is 600. Dropped clicks do not update the timestamp, so each
                // window starts at the last accepted click.
                if (lastClickTime.longValue == 0L || currentTime - lastClickTime.longValue >= debounceTime) {
                    lastClickTime.longValue = currentTime
                    currentOnClick.value.invoke()
                }
            }
        }
        // The deactivated border is chosen from type, colors and variant only, without the enabled
        // flag.
        val buttonBorder = if (deactivated) {
            CheckableButtonDefaults.deactivateBorder(type, colorTokens, variant)
        } else {
            outlineStroke
        }
        Button(
            onClick = debouncedOnClick,
            modifier = modifier,
            enabled = enabled,
            shape = sizeTokens.shape,
            colors = colors,
            elevation = elevation,
            border = buttonBorder,
            contentPadding = contentPadding,
            interactionSource = interactionSource
        ) {
            // 内容：图标在前，文本在后；尺寸紧凑，自适应
            CheckableButtonContent(
                label = label,
                textStyle = sizeTokens.textStyle,
                leadingIcon = leadingIcon,
                iconSpacing = sizeTokens.iconSpacing
            )
        }
    }
}

@Composable
private fun RowScope.CheckableButtonContent(
    label: String,
    textStyle: TextStyle,
    leadingIcon: @Composable (() -> Unit)?,
    iconSpacing: Dp
) {
    // This inner Row centers the icon and text as one group inside the Button's own row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // 图标在前
        if (leadingIcon != null) {
            leadingIcon.invoke()
        }

        // 图标和文本之间的间距
        if (leadingIcon != null && label.isNotEmpty()) {
            Spacer(modifier = Modifier.width(iconSpacing))
        }

        // 文本，超长时省略
        if (label.isNotEmpty()) {
            // The label stays on one line and is cut with an ellipsis when it does not fit the
            // button width.
            Text(
                text = label,
                style = textStyle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CheckableButtonPreview() {
    BellenorTheme {
        Column {
            // The four buttons show the checked, unchecked, deactivated and disabled states side
            // by side.
            CheckableButton(label = "Checked", checked = true, onClick = {})
            CheckableButton(label = "Unchecked", checked = false, onClick = {})
            CheckableButton(label = "Deactivated", checked = true, onClick = {}, deactivated = true)
            CheckableButton(label = "Disabled", checked = false, onClick = {}, enabled = false)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CheckableButtonTypesPreview() {
    BellenorTheme {
        Column {
            // One checked button is drawn for each type entry, labelled with the entry's name.
            BellenorButtonType.entries.forEach { buttonType ->
                CheckableButton(label = buttonType.name, checked = true, onClick = {}, type = buttonType)
            }
        }
    }
}
