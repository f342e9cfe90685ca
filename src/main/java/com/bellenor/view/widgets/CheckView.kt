/*
 * Image-based checkbox with three visual states (unchecked, checked and indeterminate), plus a
 * deactivated flag and the enabled state, which only affect colour. Each state change calls
 * updateCheckImage to pick the drawable and updateTintColor to choose between the normal and
 * activated colour; both skip the view call when nothing changed. XML attributes can set the
 * initial checked state, enabled flag and both colours before the first update at the end of init.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.bellenor.bellenor.R

class CheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):
    AppCompatImageView(context, attrs, defStyleAttr)
{
    private var checked: Boolean = false
    private var isIndeterminate: Boolean = false
    private var deactivated: Boolean = false

    private var colorActivated: Int = resources.getColor(R.color.md_theme_extended_brand)
    private var colorNormal: Int = resources.getColor(R.color.md_theme_onSurfaceVariant)
    /**
     * Holds the last applied tint and is compared in setTintColor to avoid reapplying the same
     * colour.
     */
    private var tintColor: Int = 0

    /**
     * Holds the last drawable resource set; it is 0 until init runs the first update.
     */
    private var imageId: Int = 0



    init {
        if(attrs != null) {
            val styles = context.obtainStyledAttributes(attrs, R.styleable.CheckView, 0, 0)
            checked = styles.getBoolean(R.styleable.CheckView_checked, false)
            val enabled = styles.getBoolean(R.styleable.CheckView_android_enabled, true)
            if(!enabled) {
                super.setEnabled(false)
            }
            colorNormal = styles.getColor(R.styleable.CheckView_normalColor, colorNormal)
            colorActivated = styles.getColor(R.styleable.CheckView_checkedColor, colorActivated)

            styles.recycle()
        }

        // The image and tint are applied only after the attributes are read, so XML colours and
        // state are used from the start.
        updateCheckImage()
        updateTintColor()
    }


    private fun updateCheckImage() {
        // Indeterminate takes precedence over checked, though setChecked and setIndeterminate keep
        // the two flags from both being true.
        val id = when {
            isIndeterminate -> R.drawable.baseline_indeterminate_check_box_black_24
            checked -> R.drawable.baseline_check_box_black_24
            else -> R.drawable.baseline_check_box_outline_blank_black_24
        }
        if(this.imageId != id) {
            this.imageId = id
            setImageResource(this.imageId)
        }
    }

    private fun updateTintColor() {
        // The activated colour is used only when the view is enabled, not deactivated, and either
        // checked or indeterminate. For example, checked but disabled gives colorNormal.
        setTintColor(if(deactivated || (!checked && !isIndeterminate) || !isEnabled) colorNormal else colorActivated)
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun isDeactivated(): Boolean {
        return deactivated
    }

    fun isIndeterminate(): Boolean {
        return isIndeterminate
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        // Setting either checked value leaves the indeterminate state.
        this.isIndeterminate = false
        updateCheckImage()
        updateTintColor()
    }

    fun setDeactivated(deactivated: Boolean) {
        if(this.deactivated != deactivated) {
            this.deactivated = deactivated
            updateTintColor()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled views are drawn at 40% opacity in addition to using the normal tint.
        setAlpha(if(enabled) 1.0f else 0.4f)
        updateTintColor()
    }

    fun setIndeterminate() {
        this.isIndeterminate = true
        this.checked = false
        updateCheckImage()
        updateTintColor()
    }

    /**
     * Callers may set any colour here, but the next state change recomputes the tint and overrides
     * it.
     */
    fun setTintColor(tintColor: Int) {
        if(this.tintColor != tintColor) {
            this.tintColor = tintColor
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tintColor))
        }
    }
}
