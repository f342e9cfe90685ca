/*
 * Caps the measured height of a RecyclerView at the maxHeight XML attribute. Width and the
 * uncapped case are left to RecyclerView.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.bellenor.R

import kotlin.jvm.JvmOverloads

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.recyclerview.R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {
    private var mMaxHeight = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView).apply {
            // getLayoutDimension also accepts match_parent or wrap_content. Those give negative
            // values, which fail the > 0 test and so leave the cap off.
            mMaxHeight = getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, 0)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced by AT_MOST maxHeight. For example, with maxHeight
        // 300px, content of 500px measures 300 and content of 200px measures 200.
        super.onMeasure(widthMeasureSpec,
            if (mMaxHeight > 0)
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
            else heightMeasureSpec)
    }
}
