/*
 * A Glide target that loads a Bitmap into an ImageView. When the bitmap is ready, it can first
 * resize the view's layout params to fit a maximum box that subclasses supply, then chooses a
 * scale type from the scaling mode, then sets the bitmap. On failure or clear, the view shows the
 * error or placeholder drawable it is given.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection

internal abstract class ResizeViewTarget(
    imageView: ImageView,
    private val scaling: FrcHomeSection.ImageScaling?
) : CustomViewTarget<ImageView, Bitmap>(imageView) {
    abstract val imageMaxWidth: Int
    abstract val imageMaxHeight: Int
    /**
     * Subclasses can override this to false to keep the view's current layout size.
     */
    open val needResizeView: Boolean = true

    private fun resetViewSize(width: Int, height: Int) {
        val lp = view.layoutParams
        // In FILL mode the view takes the whole maximum box, whatever the bitmap's shape. In any
        // other mode, including null, the view gets a size that fits the box and keeps the
        // bitmap's ratio.
        if (scaling == FrcHomeSection.ImageScaling.FILL) {
            lp?.width = imageMaxWidth
            lp?.height = imageMaxHeight
        } else {
            // If the view has no layout params, neither branch changes the size.
            lp?.run {
                val (w, h) = ImageSizeCalculator
                    .setMaxSize(imageMaxWidth, imageMaxHeight)
                    .setImageOriginalSize(width, height)
                    .calculate()

                this.width = w
                this.height = h
            }
        }
        // Assigning the params back makes the view request a new layout, so the new size takes
        // effect.
        view.layoutParams = lp
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (needResizeView) {
            resetViewSize(resource.width, resource.height)
        }
        // FILL pairs with CENTER_CROP so the image covers the full box. FIT_CENTER shows the whole
        // image inside the box.
        when (scaling) {
            FrcHomeSection.ImageScaling.FILL -> view.scaleType = ImageView.ScaleType.CENTER_CROP
            else -> view.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        view.setImageBitmap(resource)
    }
}
