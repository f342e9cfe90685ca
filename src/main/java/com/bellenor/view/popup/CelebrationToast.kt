/*
 * Shows a centred toast with a custom layout holding an icon and two text lines; each setter
 * returns the same toast, so calls chain before show().
 */
package com.bellenor.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bellenor.bellenor.databinding.ToastCelebrationBinding

class CelebrationToast(context: Context) : CustomToast(context) {

  private val binding = ToastCelebrationBinding.inflate(LayoutInflater.from(context))

  init {
    // Replacing the toast's view is what makes show() display this inflated layout instead of a
    // plain text toast.
    toast.view = binding.root
  }

  fun setIcon(resId: Int): CelebrationToast {
    binding.icon.setImageResource(resId)
    return this
  }

  fun setText1(text: CharSequence?): CelebrationToast {
    // Null or empty text hides the line, so an unset line takes no space; the resource-id
    // overloads always make their line visible.
    binding.text1.visibility =
      if (text == null || text.isEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
    binding.text1.text = text
    return this
  }

  fun setText2(text: CharSequence?): CelebrationToast {
    binding.text2.visibility =
      if (text == null || text.isEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
    binding.text2.text = text
    return this
  }

  fun setText1(resId: Int): CelebrationToast {
    binding.text1.visibility = View.VISIBLE
    binding.text1.setText(resId)
    return this
  }

  fun setText2(resId: Int): CelebrationToast {
    binding.text2.visibility = View.VISIBLE
    binding.text2.setText(resId)
    return this
  }
}
