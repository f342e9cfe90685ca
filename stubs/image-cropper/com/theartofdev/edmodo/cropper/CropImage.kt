// Stand-in for the edmodo image cropper (com.theartofdev.edmodo:android-image-cropper), which no registry here
// serves: builds the intent that opens CropImageActivity on an image with the crop options the app chose.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

object CropImage {
    /** The request code start(activity) uses. */
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

    internal const val EXTRA_SOURCE = "cropper.source"
    internal const val EXTRA_OUTPUT = "cropper.output"
    internal const val EXTRA_ASPECT_X = "cropper.aspectX"
    internal const val EXTRA_ASPECT_Y = "cropper.aspectY"
    internal const val EXTRA_FIX_ASPECT = "cropper.fixAspect"
    internal const val EXTRA_WIDTH = "cropper.width"
    internal const val EXTRA_HEIGHT = "cropper.height"
    internal const val EXTRA_GUIDELINES = "cropper.guidelines"

    @JvmStatic
    fun activity(uri: Uri?) = ActivityBuilder(uri)

    class ActivityBuilder internal constructor(source: Uri?) {
        private val options = Bundle().apply { putParcelable(EXTRA_SOURCE, source) }

        // Stores only the two ratio values. In the library, setting an aspect ratio also fixes it,
        // but here the crop stays free unless setFixAspectRatio(true) is also called.
        fun setAspectRatio(aspectX: Int, aspectY: Int) = apply {
            options.putInt(EXTRA_ASPECT_X, aspectX)
            options.putInt(EXTRA_ASPECT_Y, aspectY)
        }

        fun setFixAspectRatio(fixAspectRatio: Boolean) = apply { options.putBoolean(EXTRA_FIX_ASPECT, fixAspectRatio) }

        fun setRequestedSize(width: Int, height: Int) = apply {
            options.putInt(EXTRA_WIDTH, width)
            options.putInt(EXTRA_HEIGHT, height)
        }

        fun setOutputUri(outputUri: Uri?) = apply { options.putParcelable(EXTRA_OUTPUT, outputUri) }

        fun setGuidelines(guidelines: CropImageView.Guidelines) = apply { options.putString(EXTRA_GUIDELINES, guidelines.name) }

        fun getIntent(context: Context): Intent = Intent(context, CropImageActivity::class.java).putExtras(options)

        fun start(activity: Activity) = activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
    }
}
