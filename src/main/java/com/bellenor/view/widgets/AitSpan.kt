/*
 * Draws a name into a bitmap once, at construction, so it can sit inline in text as an image span.
 * The paint is built lazily from the colour, the body2 font size and an optional bold typeface,
 * and the bitmap is rendered from it straight away. Each getDrawable call then wraps that same
 * bitmap in a new BitmapDrawable sized to it.
 */
package com.bellenor.view.widgets

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

import com.bellenor.bellenor.R
import com.bellenor.utils.idToDimen

class AitSpan(
  val name: String,
  private val color: Int,
  private val bold: Boolean = false
) : DynamicDrawableSpan() {

  private val paint: Paint by lazy {
    Paint().apply {
      isAntiAlias = true
      color = this@AitSpan.color
      textSize = R.dimen.font_body2.idToDimen()
      if (bold) typeface = Typeface.DEFAULT_BOLD
    }
  }

  /**
   * Must stay below the paint declaration: this initializer runs getNameBitmap during
   * construction, which reads paint. An empty name gives a zero width, and Bitmap.createBitmap
   * rejects that.
   */
  private val bitmap: Bitmap = getNameBitmap(name)

  private fun getNameBitmap(name: String): Bitmap {
    val bounds = Rect()
    paint.getTextBounds(name, 0, name.length, bounds)
    val width = paint.measureText(name).toInt()
    val result = Bitmap.createBitmap(width, bounds.height(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    // The baseline is the height minus the descent, so the ascent reaches the top edge; for bounds
    // top -20 and bottom 5, the height is 25 and the baseline is 20.
    canvas.drawText(name, bounds.left.toFloat(), (bounds.height() - bounds.bottom).toFloat(), paint)
    return result
  }

  override fun getDrawable(): Drawable {
    return BitmapDrawable(Resources.getSystem(), bitmap).apply {
      setBounds(0, 0, bitmap.width, bitmap.height)
    }
  }
}
