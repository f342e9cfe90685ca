/*
 * Clips its children to two regions: one from the top edge down to a slanted line at the top
 * anchor, and one from the bottom edge up to a slanted line at the bottom anchor. At equal anchors
 * the two regions meet and the whole view shows. startAnimation moves the top anchor up past the
 * top and the bottom anchor down past the bottom at the same time, so a clear band opens from the
 * middle until neither region remains. Each frame stores the new anchor and invalidates, and
 * dispatchDraw rebuilds the clip from the current anchors.
 */
package com.bellenor.view.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SplashAnimationView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attributeSet, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : this(context, attributeSet, 0)

    /**
     * The paths are created once, on first use, and reused every frame. Each draw resets and
     * refills them.
     */
    private val path: Path by lazy(::createPath)
    private val topPath: Path by lazy(::createTopPath)
    private val bottomPath: Path by lazy(::createBottomPath)
    private var animatorSet: AnimatorSet? = null

    /**
     * Each slanted edge runs from anchor - gradient at the right to anchor + gradient at the left.
     * setGradient does not invalidate, so a change shows on the next draw.
     */
    private var gradient = 200f
    private var topAnchor = 0f
    private var bottomAnchor = 0f

    fun setGradient(gradient: Float) {
        this.gradient = gradient
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Anchors start at the vertical center until one of them has been set
        if (topAnchor == 0f || bottomAnchor == 0f) {
            topAnchor = height / 2f
            bottomAnchor = height / 2f
        }
        // The combined path must be cleared each frame, because both setup methods append to it
        // with addPath.
        path.reset()
        setupTopPath()
        setupBottomPath()

        canvas.save()
        // Children are drawn only within the union of the two regions, and the band between the
        // anchor lines stays empty.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    fun startAnimation(duration: Long, onAnimationEnd: () -> Unit) {
        // A call made while a set is running is ignored, and its callback is never invoked.
        if (animatorSet != null) return

        // The top edge ends at -gradient, which places the whole top region above the view. For
        // example, gradient 200 puts the right end of the edge at y -400 and the left end at 0.
        val topAnchorAnimator = ValueAnimator.ofFloat(topAnchor, -gradient).apply {
            addUpdateListener { updateTopAnchor(this@SplashAnimationView, it) }
        }

        // The bottom edge ends at height + gradient, so its right end reaches height and its left
        // end height + 2 * gradient. No bottom region remains inside the view.
        val bottomAnchorAnimator = ValueAnimator.ofFloat(bottomAnchor, height + gradient).apply {
            addUpdateListener { updateBottomAnchor(this@SplashAnimationView, it) }
        }

        val set = AnimatorSet().apply {
            playTogether(topAnchorAnimator, bottomAnchorAnimator)
            setDuration(duration)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) { finishAnimation(onAnimationEnd) }
                // The hardware layer is used only while animating and is dropped in
                // finishAnimation.
                override fun onAnimationStart(animation: Animator) { setLayerType(View.LAYER_TYPE_HARDWARE, null) }
                override fun onAnimationEnd(animation: Animator) { finishAnimation(onAnimationEnd) }
            })
        }
        animatorSet = set
        set.start()
    }

    private fun finishAnimation(onAnimationEnd: () -> Unit) {
        // An AnimatorSet reports end after cancel, so both listeners reach this method. Clearing
        // animatorSet on the first call makes the second return early, so onAnimationEnd runs
        // once.
        if (animatorSet == null) return

        setLayerType(View.LAYER_TYPE_NONE, null)
        animatorSet = null
        onAnimationEnd()
    }

    /**
     * The path traces bottom-left, bottom-right, up to the slanted edge and back down. With height
     * 1000, anchor 500 and gradient 200, the edge runs from y 300 at the right to 700 at the left.
     */
    private fun setupBottomPath() {
        bottomPath.reset()

        bottomPath.moveTo(0f, height.toFloat())
        bottomPath.rLineTo(width.toFloat(), 0f)
        bottomPath.lineTo(width.toFloat(), bottomAnchor - gradient)
        bottomPath.lineTo(0f, bottomAnchor + gradient)
        bottomPath.lineTo(0f, height.toFloat())

        path.addPath(bottomPath)
    }

    private fun setupTopPath() {
        topPath.reset()
        // A reset path starts at the origin, so this first lineTo draws the top edge from (0, 0).
        // The slanted edge has the same slope as the bottom one, so at equal anchors the two
        // regions meet without a gap.
        topPath.lineTo(width.toFloat(), 0f)
        topPath.rLineTo(0f, topAnchor - gradient)
        topPath.lineTo(0f, topAnchor + gradient)
        topPath.lineTo(0f, 0f)

        path.addPath(topPath)
    }

    companion object {
        private fun createPath(): Path = Path()
        private fun createTopPath(): Path = Path()
        private fun createBottomPath(): Path = Path()

        /**
         * These static helpers receive the view explicitly. Setting the anchor and invalidating
         * makes dispatchDraw rebuild the clip with the new value.
         */
        private fun updateTopAnchor(view: SplashAnimationView, animator: ValueAnimator) {
            view.topAnchor = animator.animatedValue as Float
            view.invalidate()
        }

        private fun updateBottomAnchor(view: SplashAnimationView, animator: ValueAnimator) {
            view.bottomAnchor = animator.animatedValue as Float
            view.invalidate()
        }
    }
}
