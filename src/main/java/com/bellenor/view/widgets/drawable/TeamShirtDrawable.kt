/*
 * Draws a shirt icon from two layers that share the same bounds: a filled icon tinted with the
 * shirt color, and an outline icon. `setTintList` supplies the shirt color and re-decides each
 * time whether the outline is drawn. `backgroundColor` is read only during that call, so it must
 * be set before the tint for it to count. The outline is tinted white in dark mode and black
 * otherwise. After a null tint, it takes `borderColorWhenNoShirtColor` when that is set.
 */
package com.bellenor.view.widgets.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import kotlin.ReplaceWith
import kotlin.math.sqrt

class TeamShirtDrawable(
    private val filledIcon: Drawable,
    private val borderedIcon: Drawable,
    private val size: Int,
    private val isDarkMode: Boolean
) : Drawable() {

    private var shirtColor: Int? = null
    /**
     * Starts as true, because `shirtColor` is still null when this initializer runs.
     */
    private var needDrawBorder = needDrawBorder()

    var backgroundColor: Int? = null
    var borderColorWhenNoShirtColor: Int? = null

    init {
        borderedIcon.setTintList(ColorStateList.valueOf(getDefaultBorderColor()))
    }

    /**
     * Straight-line distance between the two colors in Lab space, which tracks perceived
     * difference better than distance between RGB values.
     */
    private fun calculateColorDistanceLab(color1: Int, color2: Int): Double {
        val lab1 = DoubleArray(3)
        val lab2 = DoubleArray(3)
        ColorUtils.colorToLAB(color1, lab1)
        ColorUtils.colorToLAB(color2, lab2)

        val deltaL = lab1[0] - lab2[0]
        val deltaA = lab1[1] - lab2[1]
        val deltaB = lab1[2] - lab2[2]

        return sqrt(deltaL * deltaL + deltaA * deltaA + deltaB * deltaB)
    }

    private fun isColorSimilar(color1: Int, color2: Int): Boolean {
        // Colors less than 5 Lab units apart count as indistinguishable; identical colors give 0.
        return calculateColorDistanceLab(color1, color2) < 5
    }

    private fun isHeavyBlack(color: Int): Boolean {
        // Luminance runs from 0 to 1, so this catches only near-black colors.
        return ColorUtils.calculateLuminance(color) < 0.1
    }

    private fun isLightWhite(color: Int): Boolean {
        return ColorUtils.calculateLuminance(color) > 0.9
    }

    private fun getDefaultBorderColor(): Int {
        return if (isDarkMode) {
            Color.WHITE
        } else {
            Color.BLACK
        }
    }

    // A border is drawn when there is no shirt color or the shirt would blend into its surroundings
    private fun needDrawBorder(): Boolean {
        val shirtColor = shirtColor
        return if (shirtColor != null) {
            val backgroundColor = backgroundColor
            if (backgroundColor != null) {
                // When a background color is known, it alone decides; the dark-mode checks apply
                // only when it is absent.
                isColorSimilar(shirtColor, backgroundColor)
            } else {
                if (isDarkMode) {
                    isHeavyBlack(shirtColor)
                } else {
                    isLightWhite(shirtColor)
                }
            }
        } else {
            true
        }
    }

    override fun draw(canvas: Canvas) {
        // With no shirt color, only the outline is drawn, since `needDrawBorder` is then true.
        if (shirtColor != null) {
            filledIcon.draw(canvas)
        }

        if (needDrawBorder) {
            // The outline is drawn after the fill, so it sits on top.
            borderedIcon.draw(canvas)
        }
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.UNKNOWN", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun setAlpha(alpha: Int) {
        filledIcon.setAlpha(alpha)
        borderedIcon.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        filledIcon.setBounds(left, top, right, bottom)
        borderedIcon.setBounds(left, top, right, bottom)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        filledIcon.colorFilter = colorFilter
        borderedIcon.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        filledIcon.setTintList(tint)
        // Only the tint's default color is kept; per-state colors are ignored.
        shirtColor = tint?.defaultColor
        needDrawBorder = needDrawBorder()
        if (tint == null) {
            // A null tint with no fallback color leaves the outline with whatever tint it had
            // before.
            borderColorWhenNoShirtColor?.let { color ->
                borderedIcon.setTintList(ColorStateList.valueOf(color))
            }
        } else {
            borderedIcon.setTintList(ColorStateList.valueOf(getDefaultBorderColor()))
        }
        invalidateSelf()
    }

}
