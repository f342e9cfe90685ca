/*
 * Shows text with emoji support and turns web addresses, email addresses and phone numbers into
 * links by running Linkify on every setText, using a mask stored in the view rather than
 * TextView's own autoLink handling. Link taps and long presses go through
 * BetterLinkMovementMethod. A long press on a link opens a one-item popup menu that copies the
 * link text. Touch and long-click handling return false when certain exceptions are thrown.
 * Changes made through setBetterAutoLinkMask and setBetterAutoLinkDisabled only take effect on the
 * next setText call.
 */
package com.bellenor.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.emoji2.widget.EmojiTextView
import com.bellenor.bellenor.R
import com.bellenor.utils.SysUtils
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * The auto-link text view.
 */
open class AutoLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EmojiTextView(context, attrs, defStyleAttr) {

    private var mAutoLinkMask: Int
    private var mAutoLinkDisabled = false

    init {
        // Reads the autoLink value from the XML attributes; 0 means none was set there.
        mAutoLinkMask = super.getAutoLinkMask()
        if (mAutoLinkMask == 0) {
            mAutoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
        } else {
            // Linkifying is done in setText with the stored mask instead of by TextView
            super.setAutoLinkMask(0)
        }
        val movementMethod = BetterLinkMovementMethod.newInstance()
        // The lambda returns what onLinkLongClick returns, which is true, so the long press is
        // consumed and the view's own long-click handling does not also run.
        movementMethod.setOnLinkLongClickListener { _, url -> onLinkLongClick(url) }
        setMovementMethod(movementMethod)
    }

    private fun onLinkLongClick(url: String): Boolean {
        val menu = PopupMenu(context, this)
        menu.menu.add(0, 0, 0, R.string.general_copy)
        menu.setOnMenuItemClickListener {
            var link = url
            if (link.startsWith(SCHEME_TEL)) {
                link = link.substring(SCHEME_TEL.length)
            } else if (link.startsWith(SCHEME_EMAIL)) {
                link = link.substring(SCHEME_EMAIL.length)
            }
            SysUtils.copyText(context, link)
            true
        }
        menu.show()
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            // Selectable text keeps TextView's own touch handling, so text selection still works.
            if (isTextSelectable) {
                return super.onTouchEvent(event)
            }
            val movementMethod = movementMethod
            if (movementMethod != null) {
                val text = text
                if (text is Spannable) {
                    // Only Spannable text can carry link spans; other text falls through to return
                    // false, so the touch is not consumed.
                    return movementMethod.onTouchEvent(this, text, event)
                }
            }
        } catch (ignored: Exception) {}
        // Also reached when an exception is thrown inside the try block.
        return false
    }

    /**
     * Works the same way as the coordinate overload below, so both long-click paths behave alike.
     */
    override fun performLongClick(): Boolean {
        return try {
            super.performLongClick()
        } catch (ignored: IllegalStateException) {
            false
        }
    }

    /**
     * Swallows an [IllegalStateException] thrown by the framework during the long click.
     */
    override fun performLongClick(x: Float, y: Float): Boolean {
        return try {
            super.performLongClick(x, y)
        } catch (ignored: IllegalStateException) {
            false
        }
    }

    /**
     * Disables automatic linkifying of the content.
     */
    fun setBetterAutoLinkDisabled(disabled: Boolean) {
        // Links already added to the current text stay until setText is called again.
        mAutoLinkDisabled = disabled
    }

    /**
     * Sets a new auto-link mask in order to auto-linkify the content shown next time [setText]
     * is called.
     */
    fun setBetterAutoLinkMask(mask: Int) {
        mAutoLinkMask = mask
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, type)
        if (!mAutoLinkDisabled) {
            // A mask of 0 adds no links.
            Linkify.addLinks(this, mAutoLinkMask)
        }
    }

    companion object {
        private const val SCHEME_TEL = "tel:"
        private const val SCHEME_EMAIL = "mailto:"
    }
}
