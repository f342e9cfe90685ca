/*
 * Turns raw touch events on a TextView into span clicks and long clicks. onTouchEvent finds the
 * ClickableSpan under each event and remembers the one hit on ACTION_DOWN. On that down event it
 * also posts a LongPressTimer on the view when a long-click listener is set. Moving off the span
 * cancels the timer, and ACTION_UP fires a click only if no long press fired and the finger lifts
 * on the same span. cleanupOnTouchUp resets this shared state after UP or CANCEL, so each gesture
 * starts fresh.
 */
package com.bellenor.feature.ait.ui

import android.graphics.RectF
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * Allows detecting touch on [ClickableSpan]s and to dispatch
 * click events to a listener.
 */
class AitMovementMethod {

    /**
     * Reused on every hit test rather than allocated per event.
     */
    private val touchedLineBounds = RectF()
    /**
     * Set only on ACTION_DOWN and cleared on UP or CANCEL; later events of the gesture compare
     * their span to it.
     */
    private var clickableSpanUnderTouchOnActionDown: ClickableSpan? = null

    private var onSpanClickListener: OnSpanClickListener? = null
    private var onSpanLongClickListener: OnSpanLongClickListener? = null

    /**
     * Kept so it can be removed from the view's queue when the touch leaves the span, lifts or is
     * cancelled.
     */
    private var ongoingLongPressTimer: LongPressTimer? = null

    /**
     * Set when the timer fires, so that the following ACTION_UP does not also dispatch a normal
     * click.
     */
    private var wasLongPressRegistered = false

    private fun cleanupOnTouchUp(textView: TextView) {
        wasLongPressRegistered = false
        clickableSpanUnderTouchOnActionDown = null
        removeLongPressCallback(textView)
    }

    private fun dispatchSpanClick(view: TextView, clickableSpan: ClickableSpan?) {
        if (clickableSpan != null) {
            // A set click listener takes over completely; the span's own onClick runs only when no
            // listener is set.
            onSpanClickListener?.onClick(view, clickableSpan) ?: clickableSpan.onClick(view)
        }
    }

    private fun dispatchSpanLongClick(view: TextView, clickableSpan: ClickableSpan?) {
        if (clickableSpan != null) {
            onSpanLongClickListener?.onLongClick(view, clickableSpan)
        }
    }

    private fun findClickableSpanUnderTouch(textView: TextView,
                                            text: Spannable,
                                            event: MotionEvent): ClickableSpan? {
        // Converts the event to layout coordinates by subtracting padding and adding scroll. For
        // example, x=120 with 16 px left padding and scrollX 0 gives 104 along the line.
        val touchX = (event.x.toInt() - textView.totalPaddingLeft).toFloat()
        val touchY = (event.y.toInt() - textView.totalPaddingTop).toFloat()
        val scrolledX = touchX + textView.scrollX
        val scrolledY = (touchY + textView.scrollY).toInt()
        val layout = textView.layout
        val touchedLine = layout.getLineForVertical(scrolledY)
        val touchOffset = layout.getOffsetForHorizontal(touchedLine, scrolledX)
        touchedLineBounds.apply {
            left = layout.getLineLeft(touchedLine)
            top = layout.getLineTop(touchedLine).toFloat()
            right = left + layout.getLineWidth(touchedLine)
            bottom = layout.getLineBottom(touchedLine).toFloat()
        }
        // getOffsetForHorizontal returns the nearest offset even past the end of a short line, so
        // the touch must also fall inside the line's drawn bounds to count.
        if (touchedLineBounds.contains(scrolledX, scrolledY.toFloat())) {
            // If several spans cover the offset, only the first returned is used.
            val clickableSpans = text.getSpans(touchOffset, touchOffset, ClickableSpan::class.java)
            return when {
                clickableSpans.isEmpty() -> null
                else -> clickableSpans[0]
            }
        }
        return null
    }

    private fun removeLongPressCallback(textView: TextView) {
        // Does nothing when no timer is pending; otherwise the runnable is dropped from the view's
        // queue and forgotten.
        ongoingLongPressTimer?.also {
            textView.removeCallbacks(it)
            ongoingLongPressTimer = null
        }
    }

    private fun startTimerForRegisteringLongClick(
        textView: TextView,
        timerReachedListener: LongPressTimer.OnTimerReachedListener
    ) {
        LongPressTimer().also { longClickTimer ->
            longClickTimer.setOnTimerReachedListener(timerReachedListener)
            ongoingLongPressTimer = longClickTimer
            // Uses the system long-press delay, so span long presses match the platform timing.
            val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
            textView.postDelayed(longClickTimer, longPressTimeout)
        }
    }

    /**
     * Returns true while the gesture began on a span, except on CANCEL and actions not listed
     * below.
     */
    fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
        var handled = false
        // Holds the span under the current event for every action, not only ACTION_UP.
        val clickableSpanUnderTouchOnActionUp =
            findClickableSpanUnderTouch(textView, text, event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            clickableSpanUnderTouchOnActionDown = clickableSpanUnderTouchOnActionUp
        }
        // True whenever a span was hit on ACTION_DOWN, so every event of a gesture begun on a span
        // is consumed by default.
        val actionDownAndActionUpOnSameAitSpan =
            clickableSpanUnderTouchOnActionDown != null
        handled = actionDownAndActionUpOnSameAitSpan
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (actionDownAndActionUpOnSameAitSpan && onSpanLongClickListener != null) {
                    // Captured at press time so the delayed long click reports the span that was
                    // pressed.
                    val clickableSpan = clickableSpanUnderTouchOnActionUp
                    startTimerForRegisteringLongClick(
                        textView,
                        object : LongPressTimer.OnTimerReachedListener {
                            override fun onTimerReached() {
                                wasLongPressRegistered = true
                                textView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                dispatchSpanLongClick(textView, clickableSpan)
                            }
                        })
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                cleanupOnTouchUp(textView)
                handled = false
            }
            MotionEvent.ACTION_UP -> {
                // Example: press on tag A, slide to tag B and lift, and the spans differ, so no
                // click fires. If you instead hold past the timeout, wasLongPressRegistered blocks
                // the click.
                if (!wasLongPressRegistered && actionDownAndActionUpOnSameAitSpan && clickableSpanUnderTouchOnActionUp === clickableSpanUnderTouchOnActionDown) {
                    dispatchSpanClick(textView, clickableSpanUnderTouchOnActionUp)
                }
                cleanupOnTouchUp(textView)
            }

            // Staying on the pressed span changes nothing. Leaving it cancels the pending long
            // press but keeps the pressed span, so returning before lifting can still click.
            MotionEvent.ACTION_MOVE -> if (clickableSpanUnderTouchOnActionUp === clickableSpanUnderTouchOnActionDown) {
            } else {
                removeLongPressCallback(textView)
            }

            else -> handled = false
        }
        return handled
    }

    /**
     * Returns this so the setters can be chained.
     */
    fun setOnSpanClickListener(clickListener: OnSpanClickListener?): AitMovementMethod {
        onSpanClickListener = clickListener
        return this
    }

    fun setOnSpanLongClickListener(onSpanLongClickListener: OnSpanLongClickListener?): AitMovementMethod {
        this.onSpanLongClickListener = onSpanLongClickListener
        return this
    }

    fun interface OnSpanClickListener {
        fun onClick(view: TextView, span: ClickableSpan): Boolean
    }

    fun interface OnSpanLongClickListener {
        fun onLongClick(view: TextView, span: ClickableSpan): Boolean
    }

    /**
     * Runnable posted on the TextView; it runs on the main thread after the delay and only
     * forwards to its listener.
     */
    private class LongPressTimer : Runnable {

        private var onTimerReachedListener: OnTimerReachedListener? = null

        override fun run() {
            onTimerReachedListener?.onTimerReached()
        }

        fun setOnTimerReachedListener(listener: OnTimerReachedListener?) {
            onTimerReachedListener = listener
        }

        interface OnTimerReachedListener {
            fun onTimerReached()
        }
    }
}
