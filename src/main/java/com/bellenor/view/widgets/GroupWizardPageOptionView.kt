/*
 * Option row for a group wizard page, with an icon, a text and an optional bottom divider. Child
 * views are looked up in onFinishInflate, so every setter does nothing until then. The icon is
 * shown either as a drawable resource in an ImageView or as a Compose ImageVector in an
 * AdaptableIcon. Each setIcon overload hides the other view, so only one icon is visible.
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

class GroupWizardPageOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var iconView: ImageView? = null
    private var adaptableIcon: AdaptableIcon? = null
    private var textView: TextView? = null
    private var bottomDivider: View? = null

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

    fun setIcon(iconResId: Int) {
        iconView?.visibility = VISIBLE
        adaptableIcon?.visibility = GONE
        iconView?.setImageResource(iconResId)
    }

    fun setIcon(vector: ImageVector) {
        iconView?.visibility = GONE
        adaptableIcon?.visibility = VISIBLE
        adaptableIcon?.setImage(vector)
    }

    /**
     * Tints only the resource ImageView; the ImageVector icon keeps its own colours.
     */
    fun setIconTintList(tintList: ColorStateList?) {
        iconView?.let { ImageViewCompat.setImageTintList(it, tintList) }
    }

    fun setText(text: CharSequence?) {
        textView?.text = text
    }

    fun setText(textResId: Int) {
        textView?.setText(textResId)
    }
}
