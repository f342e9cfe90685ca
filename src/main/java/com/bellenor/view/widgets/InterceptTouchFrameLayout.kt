/*
 * A FrameLayout that lets outside code decide, per touch event, whether to take the gesture from
 * its children. The listener is asked first, and a true answer intercepts. Otherwise the normal
 * FrameLayout decision applies.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptTouchFrameLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private var interceptTouchEventListener: OnInterceptTouchEventListener? = null

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    interceptTouchEventListener?.let {
      if (it.onInterceptTouchEvent(this, ev)) {
        return true
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  /**
   * Passing null removes the hook and restores default interception.
   */
  fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener?) {
    this.interceptTouchEventListener = listener
  }

  fun interface OnInterceptTouchEventListener {
    fun onInterceptTouchEvent(view: InterceptTouchFrameLayout, ev: MotionEvent): Boolean
  }
}
