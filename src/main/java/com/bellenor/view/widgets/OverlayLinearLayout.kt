/*
 * Draws one drawable over a linear layout's children. While that drawable is visible and
 * touchableOnOverlay is false, the layout intercepts and consumes every touch, so the children get
 * none. The drawable's own visible flag, set through setOverlayVisible, drives both the drawing
 * and the touch blocking. Both the drawable and touchableOnOverlay can come from layout
 * attributes.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.bellenor.bellenor.R

/**
 * A linear layout that draws a drawable over its children (the overlay drawable). Unless it is
 * touchable on overlay, a shown overlay takes the touches away from the children.
 */
open class OverlayLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var overlay: Drawable? = null
    private var touchableOnOverlay = false

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.OverlayLinearLayout, defStyleAttr, 0)
            setOverlayDrawable(array.getDrawable(R.styleable.OverlayLinearLayout_overlayDrawable))
            touchableOnOverlay = array.getBoolean(R.styleable.OverlayLinearLayout_touchableOnOverlay, false)
            array.recycle()
        }
    }

    fun setOverlayDrawable(drawable: Drawable?) {
        overlay?.callback = null
        // The old drawable loses its callback before the new one takes this view as its callback
        // and the current size as its bounds.
        overlay = drawable?.apply {
            callback = this@OverlayLinearLayout
            setBounds(0, 0, width, height)
        }
        invalidate()
    }

    fun setOverlayVisible(visible: Boolean) {
        // Uses the drawable's own visible flag, which is true by default, so a newly set overlay
        // is shown and blocks touches until this hides it.
        overlay?.setVisible(visible, false)
        invalidate()
    }

    fun setTouchableOnOverlay(touchable: Boolean) {
        touchableOnOverlay = touchable
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        overlay?.setBounds(0, 0, w, h)
    }

    override fun verifyDrawable(who: Drawable): Boolean = super.verifyDrawable(who) || who === overlay

    /**
     * Drawn after dispatchDraw, so it lies on top of every child.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        overlay?.takeIf { it.isVisible }?.draw(canvas)
    }

    /**
     * Returning true here takes the gesture from the children, and onTouchEvent then returns true
     * as well, so the touch is consumed here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        (overlay?.isVisible == true && !touchableOnOverlay) || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean =
        (overlay?.isVisible == true && !touchableOnOverlay) || super.onTouchEvent(event)
}
