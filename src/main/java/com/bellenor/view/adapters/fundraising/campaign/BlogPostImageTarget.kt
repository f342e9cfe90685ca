/*
 * Sizes a loaded blog post image within bounds set by the screen and, when the post has a video,
 * scales a play icon to fit over the shown image. The bitmap goes first to the ResizeViewTarget
 * handling in super. Only for video posts, a posted runnable then reads the view's laid-out size
 * and sizes the icon from it.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.transition.Transition
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.bellenor.R
import com.bellenor.utils.ScreenUtils
import com.bellenor.utils.dp
import com.bellenor.utils.idToDrawable

internal class BlogPostImageTarget(
    imageView: ImageView,
    scaling: FrcHomeSection.ImageScaling?,
    private val isBigImage: Boolean,
    private val playIcon: AppCompatImageView,
    private val hasVideo: Boolean
) : ResizeViewTarget(imageView, scaling) {

    // Screen width less 32dp
    override val imageMaxWidth by lazy {
        // Computed once, on first read. For example, if 32.dp() gives 96 px on a 1080 px wide
        // screen, the cap is 984 px.
        ScreenUtils.getScreenWidth() - 32.dp()
    }
    override val imageMaxHeight by lazy {
        720.dp()
    }

    /**
     * Only big images ask for the view itself to be resized.
     */
    override val needResizeView: Boolean
        get() = isBigImage

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)
        if (!hasVideo) {
            return
        }
        // Posting defers the work to a later turn of the UI thread's queue, after the new bitmap
        // has been set, so width and height are read once the view is measured.
        view.post {
            resetPlayIconSize(view.width, view.height)
            // apply the durable drawable
            playIcon.setImageResource(R.drawable.icon_play)
        }
    }

    private fun resetPlayIconSize(bitmapWidth: Int, bitmapHeight: Int) {
        // Fit the play icon inside the image with 32dp to spare, but no larger than its own size
        val playIconDurableDrawable: BitmapDrawable =
            R.drawable.icon_play.idToDrawable(view.context) as BitmapDrawable
        // Example: a 300x200 px view, 32.dp() = 96 and a 150x150 icon give min(204, 150) = 150
        // wide and min(104, 150) = 104 high; the square side is 104.
        val maxPlayButtonWidth = (bitmapWidth - 32.dp()).coerceAtMost(playIconDurableDrawable.intrinsicWidth)
        val maxPlayButtonHeight = (bitmapHeight - 32.dp()).coerceAtMost(playIconDurableDrawable.intrinsicHeight)
        val playButtonMaxSize = maxPlayButtonWidth.coerceAtMost(maxPlayButtonHeight)
        playIcon.layoutParams.apply {
            width = playButtonMaxSize
            height = playButtonMaxSize
            // Reassigning layoutParams makes the view request a new layout with the new size.
            playIcon.layoutParams = this
        }
    }
}
