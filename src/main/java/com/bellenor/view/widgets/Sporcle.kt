/*
 * Draws a ring chart of accepted, unanswered and declined counts, optionally with the accepted
 * count as text in the middle. Counts and colours come from XML attributes when the view is built.
 * setCount and setShowCounter replace them later and trigger a redraw. onDraw fills pie wedges,
 * covers the centre with a disc in the background colour to leave a ring, then strokes the
 * outline. One Paint and one RectF are reused across each draw, so each step depends on the style
 * and colour left by the step before it.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bellenor.bellenor.R

@Deprecated("use circular progress view instead")
class Sporcle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defaultStyle: Int = 0) :
    View(context, attrs, defaultStyle) {

    /**
     * Paint used for drawing
     */
    private val paint: Paint = Paint()

    /**
     * Reused bounds for the drawn arcs
     */
    private val arc = RectF()

    private var acceptedCount = 0
    /**
     * Defaults to 1 so a view with no count attributes draws a full unanswered ring instead of
     * nothing.
     */
    private var unansweredCount = 1
    private var declinedCount = 0
    private var acceptedColor = 0
    private var unansweredColor = 0
    private var declinedColor = 0
    private var bgColor = 0
    private var showCounter = false

    init {
        // The typed array is recycled in finally so it is released even if reading an attribute
        // throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.Sporcle)

        try {
            acceptedCount = a.getInt(R.styleable.Sporcle_acceptedCount, 0)
            unansweredCount = a.getInt(R.styleable.Sporcle_unansweredCount, 1)
            declinedCount = a.getInt(R.styleable.Sporcle_declinedCount, 0)

            acceptedColor = a.getColor(R.styleable.Sporcle_acceptedColor, context.resources.getColor(R.color.event_accepted))
            unansweredColor = a.getColor(R.styleable.Sporcle_unansweredColor, context.resources.getColor(R.color.event_unanswered))
            declinedColor = a.getColor(R.styleable.Sporcle_declinedColor, context.resources.getColor(R.color.event_declined))
            bgColor = a.getColor(R.styleable.Sporcle_bgColor, context.resources.getColor(R.color.background_primary))
            showCounter = a.getBoolean(R.styleable.Sporcle_showCounter, false)
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.flags = Paint.ANTI_ALIAS_FLAG

        val width = width
        val height = height
        val bgColor = bgColor

        // All of this is integer maths. For example, a 100x80 view gives length 80, padding 24,
        // borderSize 4 and radius 44, centred at (50, 40). The outer circle has radius 40 and the
        // inner disc radius 20, so the ring is 20 wide.
        val length = Math.min(width, height)
        val padding = length / 10 * 3
        val borderSize = length / 17
        val radius = length / 2 + borderSize
        val hPadding = width / 2
        val vPadding = height / 2

        paint.strokeWidth = borderSize.toFloat()
        paint.style = Paint.Style.FILL

        // With a total of zero nothing is drawn, which also keeps the divisions in the wedge
        // branch from dividing by zero.
        if (acceptedCount + unansweredCount + declinedCount == 0) {
            return
        }
        val max = Math.max(Math.max(acceptedCount, unansweredCount), declinedCount)
        // True when one count equals the whole total, e.g. 5, 0, 0, so a single full circle is
        // drawn instead of wedges.
        if (max == acceptedCount + unansweredCount + declinedCount) {
            // If one value has all the percentages
            if (acceptedCount > 0) {
                paint.color = acceptedColor
            } else if (unansweredCount > 0) {
                paint.color = unansweredColor
            } else if (declinedCount > 0) {
                paint.color = declinedColor
            }

            canvas.drawCircle(
                hPadding.toFloat(),
                vPadding.toFloat(),
                (radius - borderSize).toFloat(),
                paint
            )
            // The disc in the background colour hides the middle and leaves only the ring.
            paint.color = bgColor
            canvas.drawCircle(
                hPadding.toFloat(),
                vPadding.toFloat(),
                (radius - padding).toFloat(),
                paint
            )

            // The paint still holds bgColor, so this draws the outer edge in the background
            // colour.
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(
                hPadding.toFloat(),
                vPadding.toFloat(),
                (radius - borderSize).toFloat(),
                paint
            )
        } else {
            // Each count becomes a sweep angle out of 360. For counts 2, 1, 1, accepted sweeps 180
            // and the others 90 each.
            val unansweredPerc = 360f * unansweredCount / (acceptedCount + unansweredCount + declinedCount)
            val declinedPerc = 360f * declinedCount / (acceptedCount + unansweredCount + declinedCount)

            arc.set(
                (hPadding - radius + borderSize).toFloat(), (vPadding - radius + borderSize).toFloat(),
                (hPadding + radius - borderSize).toFloat(), (vPadding + radius - borderSize).toFloat()
            )
            paint.color = acceptedColor
            val acceptedPerc = 360f * acceptedCount / (acceptedCount + unansweredCount + declinedCount)

            // A start of -90 degrees is the top of the circle. The later wedges begin where the
            // previous sweep ended.
            canvas.drawArc(
                arc, -90f,
                acceptedPerc, true, paint
            )

            paint.color = unansweredColor
            canvas.drawArc(
                arc, -90f + acceptedPerc, 0f + unansweredPerc,
                true, paint
            )

            paint.color = declinedColor
            canvas.drawArc(
                arc, -90f + acceptedPerc + unansweredPerc, 0f + declinedPerc,
                true, paint
            )

            paint.color = bgColor
            arc.set(
                (hPadding - radius + padding).toFloat(), (vPadding - radius + padding).toFloat(),
                (hPadding + radius - padding).toFloat(), (vPadding + radius - padding).toFloat()
            )
            // The full 360-degree arc over the smaller bounds acts as the inner background disc.
            canvas.drawArc(arc, 0f, 360f, true, paint)

            // With useCenter true, these strokes in bgColor also draw the radial lines that
            // separate the wedges.
            paint.style = Paint.Style.STROKE
            arc.set(
                (hPadding - radius + borderSize).toFloat(), (vPadding - radius + borderSize).toFloat(),
                (hPadding + radius - borderSize).toFloat(), (vPadding + radius - borderSize).toFloat()
            )
            canvas.drawArc(
                arc, -90f,
                acceptedPerc, true, paint
            )

            canvas.drawArc(
                arc, -90f + acceptedPerc, 0f + unansweredPerc,
                true, paint
            )
            canvas.drawArc(
                arc, -90f + acceptedPerc + unansweredPerc, 0f + declinedPerc,
                true, paint
            )
        }
        if (showCounter) {
            paint.color = acceptedColor
            paint.style = Paint.Style.FILL
            paint.textAlign = Paint.Align.CENTER
            // The text is 40% of length, or 28% for two or more digits. For length 80 that gives
            // 32, or 22 after integer division.
            paint.textSize = ((if (acceptedCount >= 10) 28 else 40) * length / 100).toFloat()
            val xPos = hPadding
            // center vertically based on ascent and descent
            val yPos = (vPadding - (paint.descent() + paint.ascent()) / 2).toInt()
            canvas.drawText(acceptedCount.toString(), xPos.toFloat(), yPos.toFloat(), paint)
        }
    }

    fun setCount(acceptedCount: Int, unansweredCount: Int, declinedCount: Int) {
        this.acceptedCount = acceptedCount
        this.unansweredCount = unansweredCount
        this.declinedCount = declinedCount

        // Without invalidate the new counts would not appear until something else redraws the
        // view.
        this.invalidate()
    }

    fun setShowCounter(showCounter: Boolean) {
        this.showCounter = showCounter
        invalidate()
    }
}
