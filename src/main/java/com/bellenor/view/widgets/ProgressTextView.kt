package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.bellenor.R

/**
 * A custom TextView widget that draws a progress loading effect before rendering the text.
 * This effect is provided using a rounded rectangle that covers the view progressively from the left edge to the right.
 */
@StabilityInferred(parameters = 0)
class ProgressTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()

    /**
     * The percentage of progression of the progress effect.
     */
    private var progress: Int = 0

    /**
     * Color used to draw the progress effect.
     */
    private var progressColor: Int = 0

    init {
        // Values from XML are stored as given, without going through the setters
        context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView).apply {
            try {
                progress = getInt(R.styleable.ProgressTextView_progressValue, 0)
                progressColor = getColor(R.styleable.ProgressTextView_progressColor, 0)
            } finally {
                // Recycling in finally returns the typed array even if reading an attribute
                // throws.
                recycle()
            }
        }
        paint.color = progressColor
        setWillNotDraw(false)
    }

    @Keep
    fun getProgress(): Int = progress

    @Keep
    fun getProgressColor(): Int = progressColor

    override fun onDraw(canvas: Canvas) {
        if (progress > 0) {
            // Integer maths truncates the filled width, e.g. width 250 and progress 40 give 250 *
            // 40 / 100 = 100 px.
            val progressWidth = width * progress / 100
            // A corner radius of half the height gives the bar fully rounded ends.
            canvas.drawRoundRect(0f, 0f, progressWidth.toFloat(), height.toFloat(), height.toFloat() / 2, height.toFloat() / 2, paint)
        }
        // The text is drawn after the bar so that it stays on top of it.
        super.onDraw(canvas)
    }

    @Keep
    fun setProgress(value: Int) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        val newProgress = if (value < 0) 0 else if (value > 100) 100 else value
        // Redraws only when the clamped value really changes.
        if (progress != newProgress) {
            progress = newProgress
            invalidate()
        }
    }

    @Keep
    fun setProgressColor(value: Int) {
        if (progressColor != value) {
            progressColor = value
            paint.color = value
            invalidate()
        }
    }
}
