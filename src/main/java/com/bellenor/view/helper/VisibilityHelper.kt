/*
 * Tracks whether a view shows at least minPercent of its measured area on screen, less any part
 * covered by overlappedView, and calls block with the view and true or false when that state
 * changes. Once registerListener adds this object to a ViewTreeObserver, layout passes and scroll
 * changes run checkVisibility, while window focus changes run their own variant. The last reported
 * state lives as a tag on the view under KEY_VISIBILITY, so it outlives this object and is shared
 * by any helper watching the same view.
 */
package com.bellenor.view.helper

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.bellenor.sdk.util.Logger

class VisibilityHelper(private val view: View, private val minPercent: Int,
    private val overlappedView: View? = null, private val block: (View, Boolean) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener,
    ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * The view must be attached, then pass on visible share, then pass on visible share minus
     * covered share. For example, with minPercent 50, 80% visible and 25% covered gives 55, which
     * passes.
     */
    private fun isInScreen(view: View, minPercent: Int, overlappedView: View?): Boolean {
        if (!ViewCompat.isAttachedToWindow(view)) {
            return false
        }
        val visiblePercent = visiblePercent(view)
        if (visiblePercent < minPercent) {
            return false
        }
        if (overlappedView == null) {
            return true
        }
        val overlappedPercent = overlappedPercent(view, overlappedView)
        val visiblePercent2 = visiblePercent - overlappedPercent
        Logger.info(TAG, "view actual visible percent = $visiblePercent2")
        return visiblePercent2 >= minPercent
    }

    private fun overlappedPercent(target: View, overlappedView: View?): Int {
        if (overlappedView == null) {
            return 0
        }
        if (!overlappedView.isShown) {
            return 0
        }
        val rect1 = Rect()
        val rect2 = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible. intersect
        // shrinks rect2 to the shared area and returns false if the two rectangles do not meet.
        if (target.getGlobalVisibleRect(rect1) &&
            overlappedView.getGlobalVisibleRect(rect2) && rect2.intersect(rect1)) {
            // Area comes from the measured size and integer division rounds down, so a target of
            // 200 by 100 with a 100 by 50 overlap gives 5000 * 100 / 20000 = 25.
            val entireSize = target.measuredWidth * target.measuredHeight
            val visibleSize = rect2.width() * rect2.height()
            if (visibleSize >= entireSize) {
                return 100
            }
            return visibleSize * 100 / entireSize
        }
        return 0
    }

    private fun visiblePercent(view: View): Int {
        if (!view.isShown) {
            return 0
        }
        val rect = Rect()
        // This uses the same rule as overlappedPercent: a view measured 100 by 100 with a visible
        // rect of 100 by 30 gives 30, capped at 100.
        if (view.getGlobalVisibleRect(rect)) {
            val entireSize = view.measuredWidth * view.measuredHeight
            val visibleSize = rect.width() * rect.height()
            if (visibleSize >= entireSize) {
                return 100
            }
            return visibleSize * 100 / entireSize
        }
        return 0
    }

    fun checkVisibility() {
        // A missing or non-Boolean tag reads as null, meaning no state has been reported yet for
        // this view.
        val previousVisibility = view.getTag(KEY_VISIBILITY) as? Boolean?
        val currentVisibility = isInScreen(view, minPercent, overlappedView)
        if (previousVisibility == null) {
            // init visibility state, only send visible event
            if (currentVisibility) {
                block.invoke(view, true)
                view.setTag(KEY_VISIBILITY, true)
            }
        } else if (previousVisibility != currentVisibility) {
            // After the first report, each change in either direction is sent once and stored, so
            // repeated layouts or scrolls with the same result do not call block again.
            block.invoke(view, currentVisibility)
            view.setTag(KEY_VISIBILITY, currentVisibility)
        }
    }

    /**
     * The view passed here may differ from the constructor's view; it only decides when checks
     * run, while checks always measure the constructor's view. Exceptions, such as an observer
     * that is no longer alive, are swallowed. unregisterListener must get the same view to remove
     * the listeners.
     */
    fun registerListener(view: View) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
            view.viewTreeObserver.addOnWindowFocusChangeListener(this)
            view.viewTreeObserver.addOnScrollChangedListener(this)
        } catch (e: Exception) {
        }
    }

    fun unregisterListener(view: View) {
        try {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            view.viewTreeObserver.removeOnScrollChangedListener(this)
        } catch (e: Exception) {
        }
    }

    override fun onGlobalLayout() {
        checkVisibility()
    }

    override fun onScrollChanged() {
        checkVisibility()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val previousVisibility = view.getTag(KEY_VISIBILITY) as? Boolean?
        val currentVisibility = isInScreen(view, minPercent, overlappedView)
        // On regaining focus a null tag also counts as different, so a view never reported before
        // gets a false call when it is not visible, unlike the first pass of checkVisibility.
        if (hasFocus) {
            // send current visibility when it differs from the stored one
            if (previousVisibility != currentVisibility) {
                block.invoke(view, currentVisibility)
                view.setTag(KEY_VISIBILITY, currentVisibility)
            }
        } else {
            // reset visible information when the window loses focus
            if (previousVisibility == true) {
                // Only a stored true leads to a call, so a view already reported hidden, or never
                // reported, gets none.
                block.invoke(view, false)
                view.setTag(KEY_VISIBILITY, false)
            }
        }
    }

    companion object {
        private const val TAG = "ViewVisibility"
        /**
         * This is the key for View.setTag(int, Object), which rejects keys whose top byte is below
         * 2; Int.MIN_VALUE passes that check.
         */
        private const val KEY_VISIBILITY = Int.MIN_VALUE
    }
}
