/*
 * Shows a respondent row with a title and a subtitle, both looked up once inflation finishes.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.bellenor.R
import kotlin.jvm.JvmOverloads

class ClubPaymentRespondentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
    }

    /**
     * Must be called only after onFinishInflate; before that titleView is null and the non-null
     * assertion throws.
     */
    fun setTitle(title: CharSequence?) {
        titleView!!.text = title
    }

    /**
     * Has the same precondition as setTitle, for subtitleView.
     */
    fun setSubtitle(subtitle: CharSequence?) {
        subtitleView!!.text = subtitle
    }
}
