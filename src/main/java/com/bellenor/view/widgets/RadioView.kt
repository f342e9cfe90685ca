/*
 * Shows one of two drawables as a radio-style mark and tints it by state. Setting isChecked swaps
 * the drawable through updateCheckImage, then recolours it through updateTintColor. setEnabled
 * only recolours. XML can supply both icons, the initial checked state and android:enabled. Any
 * icon left unset falls back to the bundled radio-button drawables before the final updates in
 * init.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import com.bellenor.bellenor.R
import com.bellenor.utils.ResourceUtils

@StabilityInferred(parameters = 0)
class RadioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Holds the drawable last passed to setImageDrawable and is compared by reference, so an
     * unchanged state skips the call.
     */
    private var currentDrawable: Drawable? = null
    private var iconChecked: Drawable? = null
    private var iconUnChecked: Drawable? = null

    private var colorActivated: Int = ResourceUtils.getColor(context, R.color.md_theme_extended_brand)
    private var colorNormal: Int = ResourceUtils.getColor(context, R.color.md_theme_onSurfaceVariant)

    /**
     * Each assignment reruns both updates, even when it assigns the value already held.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            updateCheckImage()
            updateTintColor()
        }

    /**
     * Applied as a single-colour tint list; assigning the value already held does nothing.
     */
    var tintColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(value))
            }
        }

    init {
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.RadioView, 0, 0).let {
                iconChecked = it.getDrawable(R.styleable.RadioView_iconChecked)
                iconUnChecked = it.getDrawable(R.styleable.RadioView_iconUnchecked)
                // This runs the setter before the fallback icons below are loaded, so the calls at
                // the end of init repeat both updates with the final icons.
                isChecked = it.getBoolean(R.styleable.RadioView_checked, false)
                if (!it.getBoolean(R.styleable.RadioView_android_enabled, true)) {
                    // Calls the superclass directly, so the override's tint update is skipped
                    // here; the updateTintColor at the end of init then sees the disabled state.
                    super.setEnabled(false)
                }
                it.recycle()
            }
        }
        if (iconChecked == null) {
            iconChecked = ContextCompat.getDrawable(context, R.drawable.baseline_radio_button_checked_black_24)
        }
        if (iconUnChecked == null) {
            iconUnChecked = ContextCompat.getDrawable(context, R.drawable.baseline_radio_button_unchecked_black_24)
        }
        updateCheckImage()
        updateTintColor()
    }

    private fun updateCheckImage() {
        val newDrawable = if (isChecked) iconChecked else iconUnChecked
        if (currentDrawable != newDrawable) {
            currentDrawable = newDrawable
            setImageDrawable(newDrawable)
        }
    }

    /**
     * When enabled, the tint is colorActivated if checked and colorNormal otherwise. When
     * disabled, it is colorNormal with its alpha replaced by 0x39, whatever the checked state.
     */
    private fun updateTintColor() {
        if (isEnabled) {
            tintColor = if (isChecked) colorActivated else colorNormal
        } else {
            tintColor = ColorUtils.setAlphaComponent(colorNormal, 0x39)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateTintColor()
    }
}
