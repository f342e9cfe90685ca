/*
 * A RoundedImageView that keeps a fixed width-to-height ratio and paints extra drawables over its
 * image. The ratio comes from XML or widthToHeightRatio and is applied in onMeasure. Overlays are
 * added with addOverlayDrawable and toggled by index with setOverlayVisible. onDraw paints them
 * after the image.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bellenor.bellenor.R
import com.makeramen.roundedimageview.RoundedImageView

class FixedAspectRatioRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedImageView(context, attrs, defStyleAttr) {
    private val fixedAspectRatio = FixedAspectRatio(1f)
    var widthToHeightRatio: Float
        get() = fixedAspectRatio.widthHeightRatio
        set(value) {
            // A new ratio only matters at the next measure, hence requestLayout; an equal value is
            // ignored.
            if (value == fixedAspectRatio.widthHeightRatio) return
            fixedAspectRatio.widthHeightRatio = value
            requestLayout()
        }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioRoundedImageView)
            fixedAspectRatio.init(
                array,
                R.styleable.FixedAspectRatioRoundedImageView_dimensionRatio,
                R.styleable.FixedAspectRatioRoundedImageView_widthToHeightRatio,
            )
            array.recycle()
        }
        invalidate()
    }

    // Drawables painted over the image across the whole view, each with its own visibility.
    private val overlays = ArrayList<Drawable>()
    /**
     * This list runs parallel to overlays, so index i holds the visibility of overlays[i]. In this
     * class both lists only grow, so the indices that addOverlayDrawable returns stay valid.
     */
    private val overlayVisible = ArrayList<Boolean>()

    /** Adds an overlay and returns its index for [setOverlayVisible]. */
    fun addOverlayDrawable(drawable: Drawable, visible: Boolean): Int {
        // Setting the callback lets the overlay ask this view to redraw itself. verifyDrawable
        // below accepts these requests.
        drawable.callback = this
        overlays.add(drawable)
        overlayVisible.add(visible)
        invalidate()
        return overlays.size - 1
    }

    fun setOverlayVisible(index: Int, visible: Boolean) {
        if (overlayVisible[index] == visible) return
        overlayVisible[index] = visible
        invalidate()
    }

    override fun verifyDrawable(who: Drawable): Boolean = who in overlays || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        overlays.forEachIndexed { i, overlay ->
            if (overlayVisible[i]) {
                // The bounds are reset on every draw, so overlays follow size changes and always
                // cover the whole view.
                overlay.setBounds(0, 0, width, height)
                overlay.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        fixedAspectRatio.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(fixedAspectRatio.measuredWidthSpec, fixedAspectRatio.measuredHeightSpec)
    }
}
