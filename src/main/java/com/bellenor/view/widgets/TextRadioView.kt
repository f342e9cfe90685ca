/*
 * Builds a selectable row from a title, an optional summary and a radio indicator inflated from a
 * layout. Checked state lives only in the inner radio view. During init, XML attributes set the
 * texts, the check state, the enabled state and which side the radio sits on.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.bellenor.R

class TextRadioView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private var titleView : TextView? = null
    private var summaryView : TextView? = null
    private var radioView : RadioView? = null

    /**
     * Reads false when the radio view is missing, and setting it then does nothing.
     */
    var isChecked: Boolean
        get() = radioView?.isChecked == true
        set(value) {
            radioView?.isChecked = value
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.text_radio_view, this, false)
        val linearLayout = view as LinearLayout
        addView(linearLayout)

        titleView = linearLayout.findViewById(R.id.title)
        summaryView = linearLayout.findViewById(R.id.summary)
        radioView = linearLayout.findViewById(R.id.icon_radio)

        val a = context.obtainStyledAttributes(attrs, R.styleable.TextRadioView)
        try {
            setTitle(a.getString(R.styleable.TextRadioView_title))
            setSummary(a.getString(R.styleable.TextRadioView_summary))
            isChecked = a.getBoolean(R.styleable.TextRadioView_checked, false)
            // Side 1, the default, keeps the layout's order. Side 0 moves the radio to the first
            // child and turns its left margin into a right one, so the gap stays between radio and
            // text.
            val radioSide = a.getInt(R.styleable.TextRadioView_radioSide, 1)
            if (radioSide == 0) {
                val lp = radioView?.layoutParams as LinearLayout.LayoutParams
                lp.rightMargin = lp.leftMargin
                lp.leftMargin = 0
                linearLayout.removeView(radioView)
                linearLayout.addView(radioView, 0)
            }
            // Only disables when XML asks; the override below then disables the radio as well.
            if (!a.getBoolean(R.styleable.TextRadioView_android_enabled, true)) {
                isEnabled = false
            }
        } finally {
            a.recycle()
        }
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        radioView?.isEnabled = enabled
    }

    fun setTitle(textId: Int) {
        setTitle(resources.getString(textId))
    }

    fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }

    fun setSummary(textId: Int) {
        setSummary(resources.getString(textId))
    }

    fun setSummary(summary: CharSequence?) {
        summaryView?.text = summary
        // Hidden only when both text and hint are empty; an empty summary with a hint still shows
        // the hint.
        if (TextUtils.isEmpty(summary) && TextUtils.isEmpty(summaryView?.hint)) {
            summaryView?.visibility = View.GONE
        } else {
            summaryView?.visibility = View.VISIBLE
        }
    }

}
