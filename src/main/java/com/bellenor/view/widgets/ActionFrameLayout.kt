/*
 * Styles a FrameLayout from XML attributes once, at construction. It may start disabled and gets a
 * solid oval or rectangle background, with an optional separate disabled look, plus a coloured
 * ripple foreground clipped to the same shape. Both the disabled colour and the ripple colour can
 * have their alpha scaled by a fraction while keeping their RGB. Nothing is styled when the view
 * is built without attributes; later enabled changes switch the background through the state list.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.util.StateSet
import android.widget.FrameLayout
import com.bellenor.bellenor.R

/**
 * A [FrameLayout] that allows changing the background color and the foreground ripple
 * appropriately when the view is disabled.
 *
 *
 *
 * Attributes:
 *
 *  * `enabled`
 *  * `circular`
 *  * `cornerRadius`
 *  * `backgroundColor`
 *  * `disabledColor`
 *  * `disabledAlpha`
 *  * `rippleColor`
 *  * `rippleAlpha`
 *
 */
open class ActionFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ActionFrameLayout)
            try {
                // Only a false value changes anything; an absent or true value keeps the default
                // enabled state.
                if (!a.getBoolean(R.styleable.ActionFrameLayout_enabled, true)) {
                    isEnabled = false
                }
                val isCircular = a.getBoolean(R.styleable.ActionFrameLayout_circular, false)
                // Read for every shape but used only for rectangles; a circular layout ignores it.
                val cornerRadius = a.getDimension(R.styleable.ActionFrameLayout_cornerRadius, 0f)
                if (a.hasValue(R.styleable.ActionFrameLayout_backgroundColor)) {
                    val backgroundColor = a.getColor(R.styleable.ActionFrameLayout_backgroundColor, 0)
                    val backgroundDrawable = if (isCircular) createOval(backgroundColor) else createRectangle(backgroundColor, cornerRadius)
                    var backgroundColorDisabled: Int
                    if (a.hasValue(R.styleable.ActionFrameLayout_disabledColor)) {
                        backgroundColorDisabled = a.getColor(R.styleable.ActionFrameLayout_disabledColor, 0)
                    } else {
                        // Without disabledColor the disabled look starts from the normal colour,
                        // so only disabledAlpha can make it differ.
                        backgroundColorDisabled = backgroundColor
                    }
                    // Scales the alpha of the disabled colour and keeps its RGB.
                    // Example: 0.38 on an opaque colour gives (0.38*255+0.5).toInt() =
                    // 97 = 0x61.
                    if (a.hasValue(R.styleable.ActionFrameLayout_disabledAlpha)) {
                        val alpha = a.getFloat(R.styleable.ActionFrameLayout_disabledAlpha, 0.38f)
                        val alpha2 = (alpha * Color.alpha(backgroundColorDisabled) + .5).toInt()
                        backgroundColorDisabled = backgroundColorDisabled and 0xffffff or (alpha2 shl 24)
                    }
                    // When the two colours end up equal, a plain drawable is used and no state
                    // list is built.
                    if (backgroundColorDisabled != backgroundColor) {
                        val backgroundDrawableDisabled = if (isCircular) createOval(backgroundColorDisabled) else createRectangle(backgroundColorDisabled, cornerRadius)
                        val states = StateListDrawable()
                        states.addState(intArrayOf(-android.R.attr.state_enabled), backgroundDrawableDisabled)
                        // The wildcard entry must come after the disabled entry, because a
                        // StateListDrawable uses the first state that matches and the wildcard
                        // matches every state.
                        states.addState(StateSet.WILD_CARD, backgroundDrawable)
                        background = states
                    } else {
                        background = backgroundDrawable
                    }
                }
                if (a.hasValue(R.styleable.ActionFrameLayout_rippleColor)) {
                    var rippleColor = a.getColor(R.styleable.ActionFrameLayout_rippleColor, 0)
                    if (a.hasValue(R.styleable.ActionFrameLayout_rippleAlpha)) {
                        val alpha = a.getFloat(R.styleable.ActionFrameLayout_rippleAlpha, 0.32f)
                        // Example: rippleAlpha 0.5 on an opaque ripple colour gives
                        // (0.5*255+0.5).toInt() = 128 = 0x80 alpha.
                        val a2 = (alpha * Color.alpha(rippleColor) + .5).toInt()
                        rippleColor = rippleColor and 0xffffff or (a2 shl 24)
                    }
                    // The mask limits the ripple to the view's shape, so the white of the
                    // rectangle never shows; with null as both content and mask the ripple is
                    // unbounded.
                    val colorMask: Drawable? = when {
                        isCircular -> ShapeDrawable(OvalShape())
                        cornerRadius > 0f -> createRectangle(Color.WHITE, cornerRadius)
                        else -> null
                    }
                    foreground = RippleDrawable(ColorStateList.valueOf(rippleColor), null, colorMask)
                }
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                a.recycle()
            }
        }
    }

    private fun createOval(color: Int): Drawable {
        val ovalGradientDrawable = GradientDrawable()
        ovalGradientDrawable.shape = GradientDrawable.OVAL
        ovalGradientDrawable.setColor(color)
        return ovalGradientDrawable
    }

    private fun createRectangle(color: Int, cornerRadius: Float): Drawable {
        val rectGradientDrawable = GradientDrawable()
        rectGradientDrawable.shape = GradientDrawable.RECTANGLE
        if (cornerRadius > 0) {
            // The eight values are the x and y radii of the four corners, so every corner gets the
            // same round radius; with a zero radius the corners stay square.
            rectGradientDrawable.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }
        rectGradientDrawable.setColor(color)
        return rectGradientDrawable
    }
}
