/*
 * Hosts a Compose icon inside a classic Android View, and also provides the Compose icon itself.
 * The view reads XML attributes into plain fields and renders them through an embedded
 * ComposeView. These fields are not Compose state, so every change must go through
 * updateComposeContent, which calls setContent again. renderIconContent turns the pixel fields
 * into Dp values, a shape and an AdaptableIconColors set, then passes them to the AdaptableIcon
 * composable. That composable picks the enabled or disabled colors and draws a clipped, optionally
 * bordered, clickable box with a vector or painter centered in it. Clicks are forwarded back to
 * the view's performClick.
 */
package com.bellenor.compose.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.drawable.toBitmap
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

// 继承自 FrameLayout，作为该容器的子项嵌入 Compose 组件
class AdaptableIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 内部包含的 ComposeView，首次访问时创建
    private val composeView by lazy { createComposeView(context) }

    // 状态管理字段
    private var imageVector: ImageVector? = null
    /**
     * Both image fields may be set, but the composable draws imageVector in preference to painter.
     */
    private var painter: Painter? = null
    /**
     * Unset color fields stay null and become Color.Unspecified at render time, which switches
     * that color off rather than falling back to AdaptableIconDefaults.
     */
    private var tintColor: Color? = null
    private var disabledTintColor: Color? = null
    private var backgroundColor: Color? = null
    private var disabledBackgroundColor: Color? = null
    private var outlineColor: Color? = null
    private var disabledOutlineColor: Color? = null
    /**
     * Pixel values: 0 here means no border, square corners and the image's own size respectively.
     */
    private var outlineWidth: Float = 0f
    /**
     * When true, radiusPx is ignored.
     */
    private var isCircle: Boolean = false
    private var radiusPx: Float = 0f
    private var iconSizePx: Float = 0f

    init {
        // composeView is created lazily on this first access; the fields above already hold their
        // defaults because they are declared before this block.
        addView(composeView)

        // 解析 XML 属性集
        attrs?.let {
            // defStyleAttr from the constructor is not passed, so only attributes set on the view
            // or through its style resource are read.
            val a = context.obtainStyledAttributes(it, R.styleable.AdaptableIcon, 0, 0)

            // The drawable is rasterized once at its intrinsic pixel size, so a later iconSize
            // scales this bitmap rather than redrawing the drawable.
            a.getDrawable(R.styleable.AdaptableIcon_icon)?.let { drawable ->
                painter = BitmapPainter(
                    drawable.toBitmap(
                        width = drawable.intrinsicWidth, height = drawable.intrinsicHeight
                    ).asImageBitmap()
                )
            }

            // A color int of 0, which is also fully transparent black, is treated as not set and
            // leaves the field null.
            a.getColor(R.styleable.AdaptableIcon_tintColor, 0).takeIf { color -> color != 0 }?.let { color ->
                tintColor = Color(color)
            }
            a.getColor(R.styleable.AdaptableIcon_disabledTintColor, 0).takeIf { color -> color != 0 }?.let { color ->
                disabledTintColor = Color(color)
            }
            a.getColor(R.styleable.AdaptableIcon_containerColor, 0).takeIf { color -> color != 0 }?.let { color ->
                backgroundColor = Color(color)
            }
            a.getColor(R.styleable.AdaptableIcon_disabledContainerColor, 0).takeIf { color -> color != 0 }?.let { color ->
                disabledBackgroundColor = Color(color)
            }
            a.getColor(R.styleable.AdaptableIcon_boarderColor, 0).takeIf { color -> color != 0 }?.let { color ->
                outlineColor = Color(color)
            }
            a.getColor(R.styleable.AdaptableIcon_disabledBoarderColor, 0).takeIf { color -> color != 0 }?.let { color ->
                disabledOutlineColor = Color(color)
            }
            // getDimension returns pixels already scaled from dp or sp by the resources.
            outlineWidth = a.getDimension(R.styleable.AdaptableIcon_boarderWidth, 0f)
            isCircle = a.getBoolean(R.styleable.AdaptableIcon_isCircle, false)
            radiusPx = a.getDimension(R.styleable.AdaptableIcon_radius, 0f)
            iconSizePx = a.getDimension(R.styleable.AdaptableIcon_icSize, 0f)

            // Released only after every attribute has been read.
            a.recycle()
        }

        // Runs even without attrs, so a view created in code still gets content.
        updateComposeContent()
    }

    // 响应原生 View 的启用状态切换
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // isEnabled is a plain View property the composition cannot observe, so the content is
        // rebuilt to pick up the new state.
        updateComposeContent()
    }

    /**
     * 任何 UI 样式变化均调用此方法，通过 composeView.setContent 重新设置内容
     */
    private fun updateComposeContent() {
        // Replacing the content lambda recomposes it with the current field values.
        composeView.setContent {
            renderThemedContent()
        }
    }

    // 融入全局主题设计规范
    @Composable
    private fun renderThemedContent() {
        BellenorTheme {
            renderIconContent()
        }
    }

    // 底层 Compose 渲染桥接逻辑
    @Composable
    private fun renderIconContent() {
        // Used to convert the pixel fields to Dp for the composable.
        val density = LocalDensity.current

        val tintValue = tintColor ?: Color.Unspecified
        val disabledTintValue = disabledTintColor ?: Color.Unspecified
        val bgValue = backgroundColor ?: Color.Unspecified
        val disabledBgValue = disabledBackgroundColor ?: Color.Unspecified
        val strokeValue = outlineColor ?: Color.Unspecified
        val disabledStrokeValue = disabledOutlineColor ?: Color.Unspecified

        val compositeColors = AdaptableIconColors(
            containerColor = bgValue,
            tintColor = tintValue,
            disabledContainerColor = disabledBgValue,
            disabledTintColor = disabledTintValue,
            outlineColor = strokeValue,
            disabledOutlineColor = disabledStrokeValue
        )

        // 像素到密度无关像素的换算层 (Pixel -> DP)
        val iconSizeObj = if (iconSizePx > 0f) with(density) { iconSizePx.toDp() } else Dp.Unspecified
        // For example, iconSizePx 72 at density 3.0 gives 24.dp; zero or a negative value gives
        // Dp.Unspecified, meaning the natural image size or no border.
        val outlineWidthObj = if (outlineWidth > 0f) with(density) { outlineWidth.toDp() } else Dp.Unspecified
        
        // 根据 isCircle 选择圆形或圆角形状
        val cornerShapeObj = if (isCircle) CircleShape else RoundedCornerShape(radiusPx)

        // CircleShape fits the RoundedCornerShape parameter because it is a 50 percent rounded
        // corner shape; radiusPx is passed as a pixel corner size. The remembered click lambda
        // calls performClick, so listeners set on the View receive Compose clicks.
        AdaptableIcon(
            modifier = Modifier.fillMaxSize(),
            vector = imageVector,
            painter = painter,
            iconSize = iconSizeObj,
            enabled = isEnabled,
            shape = cornerShapeObj,
            borderWidth = outlineWidthObj,
            colors = compositeColors,
            onClick = remember(this@AdaptableIcon) { ({ this@AdaptableIcon.performClick() }) }
        )
    }

    // 外部接口属性挂载方法，并触发重绘
    fun setImage(imageVector: ImageVector) {
        // Takes priority over any painter loaded from XML.
        this.imageVector = imageVector
        updateComposeContent()
    }

    fun setTint(tintColor: Color) {
        this.tintColor = tintColor
        updateComposeContent()
    }

    companion object {
        // 内部构造初始化器
        private fun createComposeView(context: Context): ComposeView {
            // The ComposeView is sized by the frame's layout params as wrap content.
            return ComposeView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}

/**
 *
 *                     |--------40--------|
 *      padding(4) -> -----------------------
 *                           |------24------|
 *                           |       |      |
 *                           |       |      |
 *                           |       |      |
 *      container color ->   |    icon size |
 *                           |       |      |
 *                           |       |      |
 *                           -----------------
 *      outline color -> ---------------------- <- border width: 2
 *
 *
 * @param vector the icon to draw; when null, [painter] is drawn instead
 * @param iconSize Set [Dp.Unspecified] to use image default size; otherwise force the icon size
 * @param padding set the container padding
 * @param borderWidth set [Dp.Unspecified] to disable border
 * @param colors If set the corresponding color as [Color.Unspecified] indicates don't use this color
 */
@Composable
fun AdaptableIcon(
    vector: ImageVector?,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    iconSize: Dp = Dp.Unspecified,
    padding: Dp = 0.dp,
    enabled: Boolean = true,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    borderWidth: Dp = Dp.Unspecified,
    colors: AdaptableIconColors = AdaptableIconDefaults.colors(),
    onClick: () -> Unit = {},
) {
    // Each color is chosen by enabled state; for example, when disabled with a default
    // disabledContainerColor of Color.Unspecified, no background is drawn at all.
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
    val outlineColor = if (enabled) colors.outlineColor else colors.disabledOutlineColor
    val tintColor = if (enabled) colors.tintColor else colors.disabledTintColor

    // The modifier order matters. Clipping first keeps the background and the click ripple inside
    // the shape, the border is drawn on the same shape, and padding comes last so it sits inside
    // the click area. A 24.dp icon with 8.dp padding therefore gives a 40.dp box when the modifier
    // sets no size.
    Box(
        modifier = modifier
            .clip(shape)
            .then(if (containerColor != Color.Unspecified) Modifier.background(containerColor) else Modifier)
            .then(if (borderWidth != Dp.Unspecified && outlineColor != Color.Unspecified) Modifier.border(
                width = borderWidth, color = outlineColor, shape = shape
            ) else Modifier)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        // With Dp.Unspecified the image keeps its own intrinsic size.
        val sizeModifier = if (iconSize != Dp.Unspecified) Modifier.size(iconSize) else Modifier
        // Without a tint the image keeps its original colors.
        val colorFilter =
            if (tintColor != Color.Unspecified) ColorFilter.tint(tintColor) else null

        // The vector wins when both are given; when both are null only the container and border
        // are drawn.
        if (vector != null) {
            Image(
                imageVector = vector,
                contentDescription = null,
                modifier = sizeModifier,
                colorFilter = colorFilter
            )
        } else if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = sizeModifier,
                colorFilter = colorFilter
            )
        }
    }
}

/**
 * Shows only the default container and border, because no image is passed.
 */
@Preview(showBackground = true)
@Composable
private fun ContactButtonPreview() {
    // Supplies the MaterialTheme color scheme that AdaptableIconDefaults.colors reads.
    BellenorTheme {
        AdaptableIcon(
            vector = null,
            iconSize = 24.dp,
            padding = 8.dp,
            borderWidth = 2.dp,
        )
    }
}
