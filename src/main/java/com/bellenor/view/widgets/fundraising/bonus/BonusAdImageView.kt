/*
 * Scales an image view's drawable by half the screen density and shifts it down so it sits at the
 * bottom or middle of the padded area, leaving other alignments at the top. The matrix is rebuilt
 * in setFrame on each layout pass, so setAlignment only stores the choice and asks for a new
 * layout.
 */
package com.bellenor.view.widgets.fundraising.bonus

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bellenor.model.pojo.bonus.BonusAd
import com.bellenor.utils.ScreenUtils

/**
 * Image view that scales its drawable by half the screen density and aligns it vertically.
 */
class BonusAdImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var alignment = BonusAd.Alignment.MIDDLE
    private var scale = 1f
    private val matrix = Matrix()

    init {
        // In the layout editor the density lookup is skipped and the image keeps its natural size;
        // on a device with density 3 the scale is 1.5.
        scale = if (isInEditMode) 1f else ScreenUtils.getScreenDensity() * 0.5f
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun setAlignment(alignment: BonusAd.Alignment) {
        // Setting the same alignment again skips a needless layout pass.
        if (this.alignment != alignment) {
            this.alignment = alignment
            requestLayout()
            invalidate()
        }
    }

    override fun setFrame(frameLeft: Int, frameTop: Int, frameRight: Int, frameBottom: Int): Boolean {
        if (drawable != null) {
            val height = frameBottom - frameTop
            val imageViewHeight = height - paddingTop - paddingBottom

            val drawableHeight = drawable.intrinsicHeight * 1f

            // setScale replaces any earlier transform, so shifts from a previous frame do not pile
            // up.
            matrix.setScale(scale, scale, 0f, 0f)

            val drawableNewHeight = drawableHeight * scale
            // With a 200 px content height and a 100 px drawable at scale 1.5, the scaled height
            // is 150, so BOTTOM shifts it down 50 and MIDDLE 25; a taller drawable gives a
            // negative shift.
            when (alignment) {
                BonusAd.Alignment.BOTTOM -> {
                    val heightDiff = imageViewHeight - drawableNewHeight
                    matrix.postTranslate(0f, heightDiff)
                }
                BonusAd.Alignment.MIDDLE -> {
                    val heightDiff = imageViewHeight - drawableNewHeight
                    matrix.postTranslate(0f, heightDiff * 0.5f)
                }
                else -> {}
            }

            imageMatrix = matrix
        }

        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
    }
}
