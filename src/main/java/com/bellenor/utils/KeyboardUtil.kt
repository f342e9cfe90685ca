package com.bellenor.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers: show it for an editor, tell whether it is up, and listen for it coming
 * and going on a window.
 */
object KeyboardUtil {

    fun interface OnSoftInputChangedListener {
        fun onSoftInputChanged(isShown: Boolean)
    }

    private val layoutListeners = HashMap<Window, ViewTreeObserver.OnGlobalLayoutListener>()

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean = isKeyboardVisible(activity.window)

    /**
     * The keyboard counts as shown while it covers more than a quarter of the window's root view.
     */
    private fun isKeyboardVisible(window: Window): Boolean {
        val root = window.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        return root.height - visible.bottom > root.height / 4
    }

    @JvmStatic
    fun registerSoftInputChangedListener(window: Window, listener: OnSoftInputChangedListener) {
        unregisterSoftInputChangedListener(window)
        var shown = isKeyboardVisible(window)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val nowShown = isKeyboardVisible(window)
            if (nowShown != shown) {
                shown = nowShown
                listener.onSoftInputChanged(nowShown)
            }
        }
        layoutListeners[window] = layoutListener
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @JvmStatic
    fun unregisterSoftInputChangedListener(window: Window) {
        layoutListeners.remove(window)?.let { window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }
}
