package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.bellenor.bellenor.R

/**
 * A row with a label and, where the layout has one, a count badge shown only for positive counts.
 */
class UnhandledItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var badgeView: TextView? = null
    private var textView: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        badgeView = findViewById(R.id.badge)
        textView = findViewById(R.id.text)
    }

    fun setText(@StringRes resId: Int) {
        textView?.setText(resId)
    }

    fun setBadge(count: Int) {
        badgeView?.visibility = if (count > 0) View.VISIBLE else View.GONE
        badgeView?.text = count.toString()
    }
}
