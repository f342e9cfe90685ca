/*
 * Draws a centered overlay for video thumbnails: a half-transparent black circle with a white play
 * triangle on top, or a supplied icon in the pending and error states. onBoundsChange must run
 * before drawing. It sizes the shared circleBounds and iconBounds, and it gives iconBounds to both
 * icons; draw only reads those rects. setUploadState and setMediaState map outside states onto
 * VideoState and report whether the state changed. Alpha is stored once and applied both to the
 * paint colors and to the icons.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bellenor.db.schema.type.MediaState
import com.bellenor.feature.media.model.VideoUploadState
import com.bellenor.bellenor.R
import kotlin.math.min
import kotlin.math.sin

class VideoOverlayDrawable(
    private val maxIconSize: Int,
    private val pendingIcon: Drawable?,
    private val errorIcon: Drawable?
) : Drawable() {

    enum class VideoState {
        NORMAL,
        PENDING,
        ERROR
    }

    private val colorIconBackground = Color.argb(128, 0, 0, 0)

    private val colorIconForeground = Color.argb(255, 255, 255, 255)

    private val circleBounds = Rect()
    private val iconBounds = Rect()
    private var alphaValue = 255
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * This property is public and writable. Assigning it directly skips the change report that the
     * setters return, and nothing here calls invalidateSelf either way.
     */
    var videoState = VideoState.NORMAL

    /**
     * Both icons are tinted white once, so they match the play triangle.
     */
    init {
        pendingIcon?.setTint(colorIconForeground)
        errorIcon?.setTint(colorIconForeground)
    }

    private fun drawCircle(canvas: Canvas) {
        val halfWidth = circleBounds.width().toFloat() / 2
        // Circles with a radius under 3 px are skipped.
        if (halfWidth < 3f) {
            return
        }

        val cx = circleBounds.centerX().toFloat()
        val cy = circleBounds.centerY().toFloat()
        fillPaint.color = filterColorAlpha(colorIconBackground)
        canvas.drawCircle(cx, cy, halfWidth, fillPaint)
    }

    private fun drawIcon(canvas: Canvas) {
        val halfWidth = iconBounds.width().toFloat() / 2
        // An icon box narrower than 4 px draws nothing, not even the pending or error icon.
        if (halfWidth < 2f) {
            return
        }

        // If the state's icon is null, run is skipped and control falls through to the play
        // triangle.
        if (videoState == VideoState.PENDING) {
            pendingIcon?.run {
                draw(canvas)
                return
            }
        }
        if (videoState == VideoState.ERROR) {
            errorIcon?.run {
                draw(canvas)
                return
            }
        }

        val cx = iconBounds.centerX().toFloat()
        val cy = iconBounds.centerY().toFloat()

        fillPaint.apply {
            // Corner rounding is a quarter of the half-width, for example 6 px for a 48 px box. At
            // 1 px or less, no path effect is set.
            val radius = halfWidth / 4
            color = filterColorAlpha(colorIconForeground)
            pathEffect = if (radius > 1f) CornerPathEffect(radius) else null
        }

        // Play triangle pointing right, vertices at 30 and 60 degree offsets
        val dx = sin(0.5235984f.toDouble()).toFloat() * halfWidth
        val dy = sin(1.0471967f.toDouble()).toFloat() * halfWidth
        val path = Path().apply {
            val w = cx - dx
            moveTo(w, cy - dy)
            lineTo(cx + halfWidth, cy)
            lineTo(w, cy + dy)
            close()
        }
        canvas.drawPath(path, fillPaint)
    }

    /**
     * Scales the color's own alpha by the drawable alpha. For example, background alpha 128 at
     * drawable alpha 128 gives 128*128/255 = 64.
     */
    private fun filterColorAlpha(color: Int): Int {
        return if (alphaValue < 255) Color.argb(alphaValue * Color.alpha(color) / 255, Color.red(color), Color.green(color), Color.blue(color)) else color
    }

    private fun setVideoStateIfChanged(videoState: VideoState): Boolean {
        return if (this.videoState !== videoState) {
            this.videoState = videoState
            true
        } else {
            false
        }
    }

    override fun draw(canvas: Canvas) {
        drawCircle(canvas)
        drawIcon(canvas)
    }

    override fun getAlpha(): Int {
        return alphaValue
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // With maxIconSize 96 and bounds of 200x300, the radius is min(48, 50) = 48, so the circle
        // is 96 px wide. The icon box is ±24, which is half the circle's width.
        val radius = min(maxIconSize / 2, min(bounds.width(), bounds.height()) / 4)
        val cx = bounds.centerX()
        val cy = bounds.centerY()
        circleBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)

        radius.let {
            iconBounds.set(cx - it / 2, cy - it / 2, cx + it / 2, cy + it / 2)
            pendingIcon?.setBounds(iconBounds)
            errorIcon?.setBounds(iconBounds)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Values outside 0..255 are ignored.
        if (alpha in 0..255) {
            this.alphaValue = alpha
            pendingIcon?.run { this.alpha = alpha }
            errorIcon?.run { this.alpha = alpha }
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter reaches only the circle and triangle paint, not the icons.
        fillPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setUploadState(state: VideoUploadState?): Boolean {
        return setVideoStateIfChanged(
            if (state == null) {
                VideoState.NORMAL
            } else {
                if (state.isFailed()) VideoState.ERROR else VideoState.PENDING
            }
        )
    }

    fun setMediaState(state: MediaState?): Boolean {
        return setVideoStateIfChanged(
            when (state) {
                // Any other MediaState value falls to NORMAL and shows the play triangle.
                null -> VideoState.NORMAL
                MediaState.ERROR, MediaState.FAILED -> VideoState.ERROR
                MediaState.PENDING, MediaState.PROCESSING -> VideoState.PENDING
                else -> VideoState.NORMAL
            }
        )
    }

    companion object {
        @JvmStatic
        fun create(context: Context): VideoOverlayDrawable {
            // ContextCompat.getDrawable may return null. In that case draw falls back to the
            // triangle.
            val size = context.resources.getDimensionPixelSize(R.dimen.c48)
            val pendingIcon = ContextCompat.getDrawable(context, R.drawable.round_history_black_48)
            val errorIcon = ContextCompat.getDrawable(context, R.drawable.ic_outline_report_48)
            return VideoOverlayDrawable(size, pendingIcon, errorIcon)
        }
    }
}
