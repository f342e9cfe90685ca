/*
 * A single option row on a get-started page, with an icon, text and a bottom divider. The child
 * views are found in onFinishInflate. Every setter uses null-safe calls, so a setter called before
 * inflation, or against a layout that lacks an id, does nothing. The icon is either a drawable
 * resource in an ImageView or an ImageVector in an AdaptableIcon, and each setIcon overload shows
 * one of these and hides the other.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.widget.ImageViewCompat
import com.bellenor.compose.components.AdaptableIcon
import com.bellenor.bellenor.R

class GroupGetStartedPageOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var iconView: ImageView? = null
    private var adaptableIcon: AdaptableIcon? = null
    private var textView: TextView? = null
    private var bottomDivider: View? = null
    /**
     * The lookups run after inflation so that the child views from the layout exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        iconView = findViewById(R.id.icon)
        adaptableIcon = findViewById(R.id.adaptableIcon)
        textView = findViewById(R.id.text)
        bottomDivider = findViewById(R.id.bottom_divider)
    }

    fun setBottomDividerVisible(visible: Boolean) {
        bottomDivider?.visibility = if (visible) VISIBLE else GONE
    }

    fun setText(text: CharSequence?) {
        textView?.text = text
    }

    /**
     * The tint affects only the ImageView, so it has no effect on an icon set as an ImageVector.
     */
    fun setIconTintList(tintList: ColorStateList?) {
        iconView?.let { ImageViewCompat.setImageTintList(it, tintList) }
    }

    fun setIcon(drawable: Int) {
        iconView?.visibility = VISIBLE
        adaptableIcon?.visibility = GONE
        iconView?.setImageResource(drawable)
    }

    fun setIcon(vector: ImageVector) {
        iconView?.visibility = GONE
        adaptableIcon?.visibility = VISIBLE
        adaptableIcon?.setImage(vector)
    }

    /**
     * Takes a string resource id, unlike the CharSequence overload.
     */
    fun setText(text: Int) {
        textView?.setText(text)
    }
}
