/*
 * Inflates a layout with icon, title and summary views and fills them from XML attributes. The
 * setters switch the optional parts between shown and hidden: a missing icon attribute, a null
 * icon or an icon id of 0 or below hides the icon, and null or empty text hides the summary.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.TintTypedArray
import androidx.core.widget.ImageViewCompat
import com.bellenor.bellenor.R
import kotlin.jvm.JvmOverloads

/**
 * Shows an icon, a title and a summary.
 */
class BellenorPageRecipientsStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * findViewById returns null when the layout lacks the id, so every use goes through a null
     * check.
     */
    private var iconView: AppCompatImageView? = null
    private var titleView: TextView? = null
    private var summaryView: TextView? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.bellenor_page_recipients_status_view, this, true)

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        summaryView = findViewById(R.id.summary)

        val array = TintTypedArray.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.BellenorPageRecipientsStatusView
        )
        // Recycling in finally releases the array even if reading an attribute throws.
        try {
            val title = array.getString(R.styleable.BellenorPageRecipientsStatusView_title)
            setTitle(title)

            val description = array.getString(R.styleable.BellenorPageRecipientsStatusView_summary)
            setSummary(description)

            val d = array.getDrawable(R.styleable.BellenorPageRecipientsStatusView_icon)
            if (d != null) {
                iconView?.setImageDrawable(d)

                // The tint is read only when an icon drawable exists and is applied only when both
                // the view and the tint are present.
                val tint = array.getColorStateList(R.styleable.BellenorPageRecipientsStatusView_iconTint)
                if (iconView != null && tint != null) {
                    ImageViewCompat.setImageTintList(iconView!!, tint)
                }
            } else {
                // With no icon attribute the view is hidden and takes no layout space.
                iconView?.visibility = GONE
            }
        } finally {
            array.recycle()
        }
    }

    /**
     * Resolves the string resource, then uses the CharSequence overload.
     */
    fun setTitle(textId: Int) {
        setTitle(resources.getString(textId))
    }

    fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }

    fun setSummary(textId: Int) {
        setSummary(resources.getString(textId))
    }

    fun setSummary(text: CharSequence?) {
        // Non-empty text makes the summary visible again, so it recovers from an earlier hide.
        if (TextUtils.isEmpty(text)) {
            summaryView?.visibility = GONE
        } else {
            summaryView?.visibility = VISIBLE
            summaryView?.text = text
        }
    }

    fun setIcon(drawable: Drawable?) {
        if (drawable != null) {
            // Shows the icon again in case an earlier call or a missing attribute hid it.
            iconView?.also { view ->
                view.visibility = VISIBLE
                view.setImageDrawable(drawable)
            }
        } else {
            iconView?.visibility = GONE
        }
    }

    fun setIcon(iconResId: Int) {
        // Ids of 0 or below count as no icon and hide the view.
        if (iconResId > 0) {
            iconView?.visibility = VISIBLE
            iconView?.setImageResource(iconResId)
        } else {
            iconView?.visibility = GONE
        }
    }
}
