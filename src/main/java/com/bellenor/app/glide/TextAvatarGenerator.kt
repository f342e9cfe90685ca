/*
 * Draws up to two upper-cased characters of a name in bold, centred on a square filled with
 * backgroundColor, and can return the drawing as a JPEG stream. A single Paint is set up in init,
 * and each call changes its colour and text size, so calls on one instance share that state.
 * instance is built lazily from dimension resources of the application context.
 */
package com.bellenor.app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Generates avatar bitmaps and input streams for given name strings.
 */
class TextAvatarGenerator(private val avatarSize: Int, private val textSizeLarge: Int, private val textSizeSmall: Int, private val textColor: Int, private val backgroundColor: Int) {

	private val paint: Paint = Paint()

	fun generateBitmap(name: String?): Bitmap? {
		// A null or empty name yields null, so generateInputStream also returns null for it.
		if (TextUtils.isEmpty(name)) {
			return null
		}

		// only 2 characters max
		val characters = if (name!!.length > 2) name.substring(0, 2) else name

		// Two characters use textSizeSmall and one uses textSizeLarge. create passes the same
		// dimension for both, so the sizes differ only when the class is constructed directly.
		val textSize = if (characters.length > 1) textSizeSmall else textSizeLarge

		val avatarSize = avatarSize

		// create bitmap and put it on a canvas
		val image = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(image)

		// draw the upper-cased characters centred on the background colour
		canvas.drawColor(backgroundColor)
		paint.color = textColor
		paint.textSize = textSize.toFloat()
		// x is the centre because textAlign is CENTER. Subtracting half of (descent + ascent)
		// moves the baseline so the glyphs sit centred vertically: an ascent of -30 and a descent
		// of 8 put the baseline 11 below the centre.
		canvas.drawText(characters.uppercase(), avatarSize / 2f, avatarSize / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
		return image
	}

	fun generateInputStream(name: String?): InputStream? {
		val bitmap = generateBitmap(name)
		// return an input stream with a JPG image
		var inputStream: ByteArrayInputStream? = null
		if (bitmap != null) {
			val byteArrayOutputStream = ByteArrayOutputStream()
			// If compress fails, the method returns null. The bitmap is recycled in both cases,
			// because only its encoded bytes are kept.
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)) {
				val bitmapData = byteArrayOutputStream.toByteArray()
				inputStream = ByteArrayInputStream(bitmapData)
			}
			bitmap.recycle()
		}
		return inputStream
	}

	init {
		paint.isAntiAlias = true
		paint.isFakeBoldText = true
		paint.style = Paint.Style.FILL
		paint.typeface = Typeface.DEFAULT_BOLD
		paint.textAlign = Paint.Align.CENTER
		paint.strokeWidth = 0f
	}

	companion object {

		val instance: TextAvatarGenerator by lazy {
			createFromApplicationContext()
		}

		private fun createFromApplicationContext(): TextAvatarGenerator {
			val applicationContext = Runtime.getApplicationContext()
			return create(applicationContext)
		}

		private fun create(context: Context): TextAvatarGenerator {
			val resources = context.resources
			val avatarSize = resources.getDimensionPixelSize(R.dimen.profile_picture_size_large)
			val textSizeLarge = resources.getDimensionPixelSize(R.dimen.font_avatar_medium)
			val textSizeSmall = resources.getDimensionPixelSize(R.dimen.font_avatar_medium)
			val textColor = Color.WHITE
			val backgroundColor = -0x343435
			return TextAvatarGenerator(avatarSize, textSizeLarge, textSizeSmall, textColor, backgroundColor)
		}
	}
}
