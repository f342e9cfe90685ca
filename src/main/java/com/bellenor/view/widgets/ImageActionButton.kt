/*
 * Builds an optional centred icon from XML attributes and adds it as a child of the
 * ActionFrameLayout. The icon view exists only when the attributes supply an icon drawable.
 * Otherwise imageView stays null, and setEnabled only affects the frame itself.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.TintTypedArray
import androidx.core.widget.ImageViewCompat
import com.bellenor.bellenor.R

/**
 * An [ActionFrameLayout] that supports an inner click action image.
 */
class ImageActionButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): ActionFrameLayout(context, attrs, defStyleAttr) {

  private var imageView: AppCompatImageView? = null

  init {
    if (attrs != null) {
      val a = TintTypedArray.obtainStyledAttributes(
        context,
        attrs,
        R.styleable.ImageActionButton
      )
      try {
        val icon: Drawable? = a.getDrawable(R.styleable.ImageActionButton_icon)
        if (icon != null) {
          // Without iconSize, the icon is WRAP_CONTENT in both directions. With it, width and
          // height share one pixel size; for example, 24dp at density 2 gives 48x48 px.
          var size = ViewGroup.LayoutParams.WRAP_CONTENT
          if (a.hasValue(R.styleable.ImageActionButton_iconSize)) {
            size = a.getDimensionPixelSize(
              R.styleable.ImageActionButton_iconSize,
              ViewGroup.LayoutParams.WRAP_CONTENT
            )
          }
          imageView = AppCompatImageView(context)
          imageView?.layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
          imageView?.setImageDrawable(icon)
          // The icon takes its drawable state, such as pressed, from this frame, so a stateful
          // tint list follows touches on the whole button.
          imageView?.isDuplicateParentStateEnabled = true
          val iconTintList: ColorStateList? = a.getColorStateList(R.styleable.ImageActionButton_iconTint)
          if (iconTintList != null) {
            imageView?.let {
              ImageViewCompat.setImageTintList(it, iconTintList)
            }
          }
          addView(imageView)
        }
      } finally {
        // Recycling in finally returns the typed array even if reading an attribute throws.
        a.recycle()
      }
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Also sets the icon's own enabled flag. The safe call makes this a no-op when no icon was
    // built.
    imageView?.isEnabled = enabled
  }
}
