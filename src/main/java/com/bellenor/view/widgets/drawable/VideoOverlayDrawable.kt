/*
 * Draws a half-transparent dark disc with a white icon centred in the drawable's bounds, as an
 * overlay on top of another image. onBoundsChange works out the disc and icon squares once, and
 * draw reads them. The icon is the pending or error drawable chosen by videoState, or a rounded
 * play triangle otherwise. setMediaState folds the SDK media state into the three VideoState
 * values and reports whether it changed; nothing here calls invalidateSelf, so redrawing is left
 * to the caller.
 */
package com.bellenor.view.widgets.drawable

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
import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.bellenor.R
import kotlin.math.min
import kotlin.math.sin

/** A Drawable that shows a play button on top of some image (like video frame) */
class VideoOverlayDrawable
    /**
     * maxIconSize caps the disc's diameter in pixels; either icon may be null, in which case that
     * state falls back to the play triangle.
     */
    constructor(
        private val maxIconSize: Int,
        private val pendingIcon: Drawable?,
        private val errorIcon: Drawable?
    ) : Drawable() {
        enum class VideoState {
            NORMAL,
            PENDING,
            ERROR
        }

        private val colorIconBackground = Color.argb(0x80, 0x00, 0x00, 0x00)

        private val colorIconForeground = Color.argb(0xFF, 0xFF, 0xFF, 0xFF)

        private val circleBounds = Rect()
        private val iconBounds = Rect()

        // Kept here and applied through filterColorAlpha rather than as the paint's own alpha;
        // stays within 0..255 because setAlpha ignores other values.
        private var alphaValue = 255
        private val fillPaint: Paint = Paint()
        // Assigning this directly skips the change check in setMediaState and does not trigger a
        // redraw.
        var videoState: VideoState = VideoState.NORMAL

        init {
            fillPaint.style = Paint.Style.FILL
            fillPaint.isAntiAlias = true

            // Tinting the icons with the foreground colour makes them match the white play
            // triangle.
            pendingIcon?.setTint(colorIconForeground)
            errorIcon?.setTint(colorIconForeground)
        }

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)

            // The disc radius is the smaller of half of maxIconSize and a quarter of the shorter
            // side; for 400x300 bounds and a maxIconSize of 96 this gives min(48, 75) = 48, so a
            // 96 px disc.
            val radius = min(maxIconSize / 2, min(bounds.width(), bounds.height()) / 4)

            val cX = bounds.centerX()
            val cY = bounds.centerY()

            circleBounds.left = cX - radius
            circleBounds.right = cX + radius
            circleBounds.top = cY - radius
            circleBounds.bottom = cY + radius

            // The icon square has half the disc's radius, so in the example above ir = 24 and the
            // icon is 48 px wide.
            val ir = radius / 2

            iconBounds.left = cX - ir
            iconBounds.right = cX + ir
            iconBounds.top = cY - ir
            iconBounds.bottom = cY + ir

            pendingIcon?.bounds = iconBounds
            errorIcon?.bounds = iconBounds
        }

        override fun draw(canvas: Canvas) {
            drawCircle(canvas)
            drawIcon(canvas)

        }

        private fun drawCircle(canvas: Canvas) {
            val r = circleBounds.width() / 2f
            // A disc with a radius under 3 px is not drawn, which happens once the shorter side of
            // the bounds is below 12 px.
            if (r < 3) return

            val cx = circleBounds.centerX().toFloat()
            val cy = circleBounds.centerY().toFloat()

            fillPaint.color = filterColorAlpha(colorIconBackground)

            canvas.drawCircle(cx, cy, r, fillPaint)
        }

        private fun drawIcon(canvas: Canvas) {
            val r = iconBounds.width() / 2f
            // With r = ir, this skips the icon when ir is 1 or 0, that is when the disc radius is
            // 3 or less.
            if (r < 2) return

            // A state icon is drawn instead of the triangle, but only when that icon exists;
            // otherwise the code falls through to the play triangle.
            if (videoState == VideoState.PENDING && pendingIcon != null) {
                pendingIcon.draw(canvas)
                return
            } else if (videoState == VideoState.ERROR && errorIcon != null) {
                errorIcon.draw(canvas)
                return
            }

            val cx = iconBounds.centerX().toFloat()
            val cy = iconBounds.centerY().toFloat()

            // The corner rounding is a quarter of the icon radius; for r = 24 that is a 6 px
            // corner, and for pad of 1 or less no rounding is applied.
            val pad = r / 4

            fillPaint.color = filterColorAlpha(colorIconForeground)
            fillPaint.pathEffect = if (pad > 1) CornerPathEffect(pad.toFloat()) else null

            // The vertices lie on a circle of radius r at 0°, 120° and 240°, forming an
            // equilateral triangle that points right; for r = 24 they are (cx-12, cy-20.8),
            // (cx+24, cy) and (cx-12, cy+20.8).
            val ang1 = (Math.PI / 6.0).toFloat()
            val ang2 = (Math.PI / 3.0).toFloat()

            val rc = sin(ang1.toDouble()).toFloat() * r
            val r1 = sin(ang2.toDouble()).toFloat() * r

            val path = Path()
            path.moveTo(cx - rc, cy - r1)
            path.lineTo(cx + r, cy)
            path.lineTo(cx - rc, cy + r1)
            path.close()
            canvas.drawPath(path, fillPaint)
        }

        // Scales the color's own alpha by the drawable's alpha
        private fun filterColorAlpha(color: Int): Int {
            // For example, with a drawable alpha of 128 the background alpha 0x80 (128) becomes
            // 128*128/255 = 64.
            if (alphaValue >= 255) return color
            return Color.argb(
                alphaValue * Color.alpha(color) / 255,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        }

        override fun setAlpha(alpha: Int) {
            // Values outside 0..255 are ignored, not clamped; the icons receive the same alpha so
            // they fade together with the disc and triangle.
            if (alpha < 0 || alpha >= 256) return
            alphaValue = alpha
            pendingIcon?.setAlpha(alpha)
            errorIcon?.setAlpha(alpha)
        }

        override fun getAlpha(): Int {
            return alphaValue
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // Only fillPaint gets the filter, so the pending and error icons are not affected by
            // it.
            fillPaint.setColorFilter(colorFilter)
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        // A null state or any value not listed maps to NORMAL; the result is true only when
        // videoState actually changed.
        fun setMediaState(state: VideoMediaState?): Boolean {
            return when (state) {
                VideoMediaState.PENDING, VideoMediaState.PROCESSING -> setVideoStateIfChanged(VideoState.PENDING)
                VideoMediaState.UPLOAD_TIMEOUT, VideoMediaState.FAILED -> setVideoStateIfChanged(VideoState.ERROR)
                else -> setVideoStateIfChanged(VideoState.NORMAL)
            }
        }

        private fun setVideoStateIfChanged(newState: VideoState): Boolean {
            if (videoState == newState) return false
            videoState = newState
            return true
        }

        companion object {
            @JvmStatic
            fun create(context: Context): VideoOverlayDrawable {
                // getDrawable can return null, and the constructor accepts that for either icon.
                val res = context.resources
                val maxIconSize = res.getDimensionPixelSize(R.dimen.c48)

                val pendingIcon = ContextCompat.getDrawable(context, R.drawable.round_history_black_48)
                val errorIcon = ContextCompat.getDrawable(context, R.drawable.ic_outline_report_48)

                return VideoOverlayDrawable(maxIconSize, pendingIcon, errorIcon)
            }
        }
    }
