/*
 * Shows a centred toast with a custom layout holding one text line, with setters that return the
 * toast for chaining before show().
 */
package com.bellenor.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bellenor.bellenor.databinding.ToastCheckmarkBinding

class CheckmarkToast(context: Context) : CustomToast(context) {

  private val binding = ToastCheckmarkBinding.inflate(LayoutInflater.from(context))

  init {
    toast.view = binding.root
  }

  fun setText(text: CharSequence?): CheckmarkToast {
    binding.text.visibility =
      if (text == null || text.isEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
    binding.text.text = text
    return this
  }

  fun setText(resId: Int): CheckmarkToast {
    // A resource id always makes the line visible; only the CharSequence overload hides it.
    binding.text.visibility = View.VISIBLE
    binding.text.setText(resId)
    return this
  }
}
