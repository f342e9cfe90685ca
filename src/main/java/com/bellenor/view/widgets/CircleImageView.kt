/*
 * A circle image view from the de.hdodenhof library whose size can be capped. civ_max_width and
 * civ_max_height are read once in init, and any exact measure spec larger than its cap is shrunk
 * to that cap before normal measuring runs. A cap of 0, the default, turns off the limit for that
 * dimension.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.bellenor.R

/**
 * This class *is not* thread safe
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : de.hdodenhof.circleimageview.CircleImageView(context, attrs, defStyle) {
    private var mMaxWidth = 0
    private var mMaxHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        var newheightMeasureSpec = heightMeasureSpec
        // Only EXACTLY specs are clamped; AT_MOST and UNSPECIFIED pass through unchanged. For
        // example, an exact 200 px width with a 120 px cap becomes an exact 120 px width, while an
        // exact 100 px width stays as it is.
        if (mMaxWidth > 0 && MeasureSpec.EXACTLY == MeasureSpec.getMode(newWidthMeasureSpec) && MeasureSpec.getSize(newWidthMeasureSpec) > mMaxWidth) {
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY)
        }
        if (mMaxHeight > 0 && MeasureSpec.EXACTLY == MeasureSpec.getMode(newheightMeasureSpec) && MeasureSpec.getSize(newheightMeasureSpec) > mMaxHeight) {
            newheightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(newWidthMeasureSpec, newheightMeasureSpec)
    }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        try {
            mMaxWidth = arr.getDimensionPixelSize(R.styleable.CircleImageView_civ_max_width, 0)
            mMaxHeight = arr.getDimensionPixelSize(R.styleable.CircleImageView_civ_max_height, 0)
        } finally {
            arr.recycle()
        }
    }
}
