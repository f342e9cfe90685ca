/*
 * Base for custom toasts: it wraps one Toast that is centred with a short duration by default, and
 * its duration setters chain.
 */
package com.bellenor.view.popup

import android.content.Context
import android.view.Gravity
import android.widget.Toast

open class CustomToast(val context: Context) {

  val toast = Toast(context)

  init {
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
  }

  fun setLongDuration(): CustomToast {
    toast.duration = Toast.LENGTH_LONG
    return this
  }

  fun setShortDuration(): CustomToast {
    toast.duration = Toast.LENGTH_SHORT
    return this
  }

  fun show() {
    toast.show()
  }
}
