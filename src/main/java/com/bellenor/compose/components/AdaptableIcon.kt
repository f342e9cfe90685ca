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

// 继承自 FrameLayout，作为该容器的子项嵌入 Compose 组件
class AdaptableIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 内部包含的 ComposeView，首次访问时创建
    private val composeView by lazy { createComposeView(context) }

    // 状态管理字段
    private var imageVector: ImageVector? = null
    private var painter: Painter? = null
    private var tintColor: Color? = null
    private var disabledTintColor: Color? = null
    private var backgroundColor: Color? = null
    private var disabledBackgroundColor: Color? = null
    private var outlineColor: Color? = null
    private var disabledOutlineColor: Color? = null
    private var outlineWidth: Float = 0f
    private var isCircle: Boolean = false
    private var radiusPx: Float = 0f
    private var iconSizePx: Float = 0f

    init {
        // Added before the attributes are read; the first access of the lazy property creates the
        // ComposeView here.
        addView(composeView)

        // 解析 XML 属性集
        attrs?.let {
            // The array must be recycled once read, which happens after the last attribute is
            // read.
            val a = context.obtainStyledAttributes(it, R.styleable.AdaptableIcon, 0, 0)

            // The drawable is rasterised once at its intrinsic size, so the icon is a fixed bitmap
            // from then on.
            a.getDrawable(R.styleable.AdaptableIcon_icon)?.let { drawable ->
                painter = BitmapPainter(
                    drawable.toBitmap(
                        width = drawable.intrinsicWidth, height = drawable.intrinsicHeight
                    ).asImageBitmap()
                )
            }

            // A color of 0 counts as unset and becomes Color.Unspecified, so fully transparent
            // black cannot be chosen from XML. The same rule applies to the five colors below.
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
            // Dimensions are kept in pixels and turned into dp only when composed.
            outlineWidth = a.getDimension(R.styleable.AdaptableIcon_boarderWidth, 0f)
            isCircle = a.getBoolean(R.styleable.AdaptableIcon_isCircle, false)
            radiusPx = a.getDimension(R.styleable.AdaptableIcon_radius, 0f)
            iconSizePx = a.getDimension(R.styleable.AdaptableIcon_icSize, 0f)

            a.recycle()
        }

        // Runs after parsing so the first composition already sees the XML values.
        updateComposeContent()
    }

    // 响应原生 View 的启用状态切换
    override fun setEnabled(enabled: Boolean) {
        // super runs first so isEnabled already holds the new value when the content is rebuilt.
        super.setEnabled(enabled)
        updateComposeContent()
    }

    /**
     * 任何 UI 样式变化均调用此方法，通过 composeView.setContent 重新设置内容
     */
    private fun updateComposeContent() {
        // Replaces the whole composition on every call; the fields are read only while composing,
        // so changing a field without calling this has no visible effect.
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
        // Zero or negative gives Dp.Unspecified. For example, 48px at density 2.0 gives 24dp. The
        // corner radius below stays in pixels, because the Float overload of RoundedCornerShape
        // takes px.
        val outlineWidthObj = if (outlineWidth > 0f) with(density) { outlineWidth.toDp() } else Dp.Unspecified
        
        // 根据 isCircle 选择圆形或圆角形状
        val cornerShapeObj = if (isCircle) CircleShape else RoundedCornerShape(radiusPx)

        AdaptableIcon(
            modifier = Modifier.fillMaxSize(),
            vector = imageVector,
            painter = painter,
            size = iconSizeObj,
            enabled = isEnabled,
            spec = cornerShapeObj,
            boarderWidth = outlineWidthObj,
            colors = compositeColors,
            onClick = remember(this@AdaptableIcon) { ({ this@AdaptableIcon.performClick() }) }
        )
    }

    // 外部接口属性挂载方法，并触发重绘
    fun setImage(imageVector: ImageVector) {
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
            return ComposeView(context).apply {
                // Wraps its content inside this layout, while the icon inside fills whatever size
                // it gets.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
