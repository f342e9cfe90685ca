// Stand-in for the edmodo image cropper (android-image-cropper): the crop screen. It loads the source image, lets
// the user place the crop rectangle, and on OK writes the cropped image (scaled to the requested size, if one was
// given) as JPEG to the output URI and returns RESULT_OK with that URI; Back returns RESULT_CANCELED.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import java.io.File

class CropImageActivity : Activity() {
    private lateinit var cropImageView: CropImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE)
        val bitmap = source?.let { decode(it) }
        if (bitmap == null) {
            finish()
            return
        }
        cropImageView = CropImageView(this).apply {
            guidelines = intent.getStringExtra(CropImage.EXTRA_GUIDELINES)?.let { CropImageView.Guidelines.valueOf(it) }
            setImageBitmap(
                bitmap,
                intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0),
                intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0),
                intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT, false)
            )
        }
        val ok = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { crop() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cropImageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(ok, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        })
    }

    /** Decodes the image, halving its size until neither side is over MAX_SIDE pixels. */
    private fun decode(uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode returns no bitmap: the size is in the options, unset when the image can't be read.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun crop() {
        var cropped = cropImageView.getCroppedImage() ?: return
        val width = intent.getIntExtra(CropImage.EXTRA_WIDTH, 0)
        val height = intent.getIntExtra(CropImage.EXTRA_HEIGHT, 0)
        if (width > 0 && height > 0) cropped = Bitmap.createScaledBitmap(cropped, width, height, true)
        val output = intent.getParcelableExtra<Uri>(CropImage.EXTRA_OUTPUT)
            ?: Uri.fromFile(File.createTempFile("cropped", ".jpg", cacheDir))
        contentResolver.openOutputStream(output)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().setData(output))
        finish()
    }

    private companion object {
        const val MAX_SIDE = 2048
    }
}
