/*
 * A ViewPager whose paging can be switched off: while isLocked is true, both interception and
 * touch handling return false, so swipes neither change pages nor get consumed here.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HackyViewPager @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
): ViewPager(context, attrs) {

  /**
   * Starts false; toggleLock flips it, or callers can set it directly.
   */
  var isLocked = false

  /**
   * Workaround solution to avoid "IllegalArgumentException: pointerIndex out of range" from
   * [ViewPager.onInterceptTouchEvent].
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return if (!isLocked) {
      try {
        super.onInterceptTouchEvent(ev)
      } catch (illegalArgumentException: IllegalArgumentException) {
        // Both exceptions are swallowed and reported as not intercepted, so the event still
        // reaches the children.
        Log.e(TAG, "catch hacky exception", illegalArgumentException)
        false
      } catch (arrayIndexOutOfBoundsException: ArrayIndexOutOfBoundsException) {
        Log.e(TAG, "catch hacky exception", arrayIndexOutOfBoundsException)
        false
      }
    } else {
      false
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return if (!isLocked) {
      super.onTouchEvent(event)
    } else {
      false
    }
  }

  fun toggleLock() {
    isLocked = !isLocked
  }

  companion object {
    private const val TAG = "HackyViewPager"
  }
}
