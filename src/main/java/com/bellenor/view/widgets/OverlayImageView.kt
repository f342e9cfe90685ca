/*
 * Draws extra drawables over an image view's picture. There is one optional main overlay, from the
 * overlayDrawable attribute or setOverlayDrawable, which starts visible. There is also a list of
 * added overlays whose visibility is toggled by index or by drawable. Each overlay gets this view
 * as its callback and bounds matching the view, which onSizeChanged keeps up to date, and
 * verifyDrawable accepts them so their invalidations redraw the view. onDraw paints the visible
 * overlays after the image.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bellenor.bellenor.R

/**
 * An image view that draws drawables over its image, such as a selection mark (the overlay
 * drawable) or a video marker (added overlays, each shown or hidden on its own). Overlays cover
 * the whole view.
 */
open class OverlayImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private class Overlay(val drawable: Drawable, var visible: Boolean)

    private var overlay: Overlay? = null
    private val overlays = ArrayList<Overlay>()

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.OverlayImageView, defStyleAttr, 0)
            setOverlayDrawable(array.getDrawable(R.styleable.OverlayImageView_overlayDrawable))
            array.recycle()
        }
    }

    /**
     * The main overlay comes first and then the added ones in order; this is also the drawing
     * order, so later overlays cover earlier ones.
     */
    private fun allOverlays(): List<Overlay> = listOfNotNull(overlay) + overlays

    fun setOverlayDrawable(drawable: Drawable?) {
        // Setting the same drawable again does nothing; a new one first detaches the old
        // drawable's callback.
        if (overlay?.drawable === drawable) return
        overlay?.drawable?.callback = null
        overlay = drawable?.let { Overlay(prepare(it), true) }
        invalidate()
    }

    /**
     * Returns the index of the added overlay, for [setOverlayVisible].
     */
    fun addOverlayDrawable(drawable: Drawable, visible: Boolean): Int {
        overlays.add(Overlay(prepare(drawable), visible))
        invalidate()
        // Indexes are positions in a list this class only ever adds to, so a returned index stays
        // valid.
        return overlays.size - 1
    }

    fun setOverlayVisible(index: Int, visible: Boolean) {
        overlays.getOrNull(index)?.let { setVisible(it, visible) }
    }

    fun setOverlayVisible(drawable: Drawable, visible: Boolean) {
        allOverlays().firstOrNull { it.drawable === drawable }?.let { setVisible(it, visible) }
    }

    private fun setVisible(overlay: Overlay, visible: Boolean) {
        if (overlay.visible != visible) {
            overlay.visible = visible
            invalidate()
        }
    }

    private fun prepare(drawable: Drawable): Drawable = drawable.apply {
        callback = this@OverlayImageView
        // Before the first layout, width and height are 0; onSizeChanged later supplies the real
        // bounds.
        setBounds(0, 0, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        allOverlays().forEach { it.drawable.setBounds(0, 0, w, h) }
    }

    override fun verifyDrawable(dr: Drawable): Boolean =
        super.verifyDrawable(dr) || allOverlays().any { it.drawable === dr }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        allOverlays().forEach { if (it.visible) it.drawable.draw(canvas) }
    }
}
