// Stand-in for the edmodo image cropper (android-image-cropper): shows a bitmap fitted to the view with a crop
// rectangle over it. Dragging inside the rectangle moves it, dragging a corner resizes it (keeping the aspect ratio
// when fixed); getCroppedImage() cuts that rectangle out of the bitmap.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.min

/**
 * A plain image view here, drawing its own crop rectangle; the library's CropImageView is a
 * FrameLayout that holds an image view and a separate crop overlay view.
 */
class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Only ON here; the library's enum also has OFF and ON_TOUCH.
     */
    enum class Guidelines { ON }

    /**
     * Null, the default here, draws no guidelines; the library defaults to ON_TOUCH, which shows
     * them only while the crop window is being touched.
     */
    var guidelines: Guidelines? = null
    private var bitmap: Bitmap? = null
    private var aspectRatio = 0f // width / height; 0 = free
    private val imageRect = RectF()
    private val cropRect = RectF()
    private val touchSlop = 24 * resources.displayMetrics.density
    private var dragCorner = -1 // 0..3 = corner being dragged, 4 = moving, -1 = none
    private var lastX = 0f
    private var lastY = 0f
    private val linePaint = Paint().apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 2f }
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }

    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * This four-argument form is not in the library, which takes the aspect ratio and whether it
     * is fixed through setAspectRatio and setFixedAspectRatio.
     */
    fun setImageBitmap(bitmap: Bitmap, aspectX: Int, aspectY: Int, fixAspectRatio: Boolean) {
        this.bitmap = bitmap
        aspectRatio = if (fixAspectRatio && aspectX > 0 && aspectY > 0) aspectX.toFloat() / aspectY else 0f
        // Shown at its pixel size, so view and bitmap coordinates differ only by the image matrix.
        setImageDrawable(BitmapDrawable(resources, bitmap).apply { setTargetDensity(bitmap.density) })
        if (width > 0) layoutImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImage()
    }

    private fun layoutImage() {
        val bmp = bitmap ?: return
        val scale = min(width.toFloat() / bmp.width, height.toFloat() / bmp.height)
        val dx = (width - bmp.width * scale) / 2
        val dy = (height - bmp.height * scale) / 2
        imageMatrix = Matrix().apply { setScale(scale, scale); postTranslate(dx, dy) }
        imageRect.set(dx, dy, dx + bmp.width * scale, dy + bmp.height * scale)
        // Start with the largest rectangle of the aspect ratio, centred.
        var w = imageRect.width()
        var h = imageRect.height()
        if (aspectRatio > 0) if (w / h > aspectRatio) w = h * aspectRatio else h = w / aspectRatio
        cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corners = listOf(cropRect.left to cropRect.top, cropRect.right to cropRect.top, cropRect.left to cropRect.bottom, cropRect.right to cropRect.bottom)
                dragCorner = corners.indexOfFirst { (cx, cy) -> abs(cx - x) < touchSlop && abs(cy - y) < touchSlop }
                if (dragCorner < 0 && cropRect.contains(x, y)) dragCorner = 4
            }
            MotionEvent.ACTION_MOVE -> when (dragCorner) {
                4 -> {
                    val dx = (x - lastX).coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
                    val dy = (y - lastY).coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
                    cropRect.offset(dx, dy)
                }
                in 0..3 -> resizeTo(x.coerceIn(imageRect.left, imageRect.right), y.coerceIn(imageRect.top, imageRect.bottom))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragCorner = -1
        }
        lastX = x
        lastY = y
        invalidate()
        return true
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays put. */
    private fun resizeTo(x: Float, y: Float) {
        val left = dragCorner == 0 || dragCorner == 2
        val top = dragCorner == 0 || dragCorner == 1
        val fixedX = if (left) cropRect.right else cropRect.left
        val fixedY = if (top) cropRect.bottom else cropRect.top
        val min = touchSlop * 2
        var w = abs(fixedX - x).coerceAtLeast(min)
        var h = abs(fixedY - y).coerceAtLeast(min)
        if (aspectRatio > 0) if (w / h > aspectRatio) w = h * aspectRatio else h = w / aspectRatio
        val newX = if (left) fixedX - w else fixedX + w
        val newY = if (top) fixedY - h else fixedY + h
        if (newX < imageRect.left - 0.5f || newX > imageRect.right + 0.5f || newY < imageRect.top - 0.5f || newY > imageRect.bottom + 0.5f) return
        cropRect.set(min(fixedX, newX), min(fixedY, newY), maxOf(fixedX, newX), maxOf(fixedY, newY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap == null) return
        canvas.drawRect(0f, 0f, width.toFloat(), cropRect.top, shadePaint)
        canvas.drawRect(0f, cropRect.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, cropRect.top, cropRect.left, cropRect.bottom, shadePaint)
        canvas.drawRect(cropRect.right, cropRect.top, width.toFloat(), cropRect.bottom, shadePaint)
        canvas.drawRect(cropRect, linePaint)
        if (guidelines == Guidelines.ON) for (i in 1..2) {
            val gx = cropRect.left + cropRect.width() * i / 3
            val gy = cropRect.top + cropRect.height() * i / 3
            canvas.drawLine(gx, cropRect.top, gx, cropRect.bottom, linePaint)
            canvas.drawLine(cropRect.left, gy, cropRect.right, gy, linePaint)
        }
    }

    /** The part of the bitmap under the crop rectangle, or null when no bitmap is set. */
    fun getCroppedImage(): Bitmap? {
        val bmp = bitmap ?: return null
        val inBitmap = RectF()
        Matrix().also { imageMatrix.invert(it) }.mapRect(inBitmap, cropRect)
        val left = inBitmap.left.toInt().coerceIn(0, bmp.width - 1)
        val top = inBitmap.top.toInt().coerceIn(0, bmp.height - 1)
        val right = inBitmap.right.toInt().coerceIn(left + 1, bmp.width)
        val bottom = inBitmap.bottom.toInt().coerceIn(top + 1, bmp.height)
        return Bitmap.createBitmap(bmp, left, top, right - left, bottom - top)
    }
}
