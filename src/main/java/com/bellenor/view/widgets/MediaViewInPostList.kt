/*
 * Shows one post media thumbnail in a fixed square and, for videos, an overlay that reflects the
 * video's state. bind decides whether the media is a video, sets and shows or hides the overlay,
 * and picks the image URL before handing it to the optional image loader. Non-video URLs are
 * passed through ImageUtils.wrapImageUrl with the media's width and height; video URLs are used as
 * returned. A single upload state querier, obtained at construction, serves both the state lookup
 * and the URL lookup.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.utils.ImageUtils
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostMediaType
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier
import com.bellenor.sdk.domain.usecase.video.GetVideoUploadStateQuerierUseCase
import com.bellenor.sdk.model.PostMediaUtils
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.PostMediaItemBinding
import com.bellenor.view.widgets.drawable.VideoOverlayDrawable

class MediaViewInPostList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PostMediaItemBinding.inflate(LayoutInflater.from(context), this)
    private val videoStateRecorder: VideoUploadStateQuerier = GetVideoUploadStateQuerierUseCase().invoke()

    /**
     * Lazy, so the overlay drawable is only created on the first setMediaState call; views that
     * only ever bind images never create it, and later binds reuse the same instance.
     */
    private val videoOverlayDrawable by lazy {
        createVideoOverlayDrawable(context)
    }

    init {
        // Width and height both come from post_list_pic_height, so the thumbnail is always laid
        // out as a square of that size.
        val size = context.resources.getDimensionPixelSize(R.dimen.post_list_pic_height)
        layoutParams = ViewGroup.LayoutParams(size, size)
    }

    fun bind(media: PostMedia, postState: PostState?, imageLoader: ImageLoader?) {
        val isVideo = media.type === PostMediaType.VIDEO

        // Only videos update the overlay state; for images the previous state stays on the
        // drawable but the overlay is hidden at the next step.
        if (isVideo) {
            setMediaState(
                if (postState == PostState.PUBLISHED) PostMediaUtils.getState(media, videoStateRecorder) else null
            )
        }

        setMediaStateVisible(isVideo)

        val imageUrl = if (isVideo) {
            PostMediaUtils.getDisplayImageUrl(media, videoStateRecorder)
        } else {
            ImageUtils.wrapImageUrl(
                PostMediaUtils.getDisplayImageUrl(media, videoStateRecorder),
                media.width,
                media.height
            )
        }

        // With a null loader nothing is requested, and the image view keeps whatever it showed
        // before; placeholder and error use the same drawable.
        imageLoader?.load(imageUrl)
            ?.placeholder(R.drawable.bg_picture)
            ?.error(R.drawable.bg_picture)
            ?.centerCrop()
            ?.into(binding.image)
    }

    fun setMediaState(state: VideoMediaState?) {
        videoOverlayDrawable.setMediaState(state)
        binding.videoDrawable.setImageDrawable(videoOverlayDrawable)
    }

    fun setMediaStateVisible(visible: Boolean) {
        binding.videoDrawable.visibility = if (visible) VISIBLE else GONE
    }

    companion object {
        private fun createVideoOverlayDrawable(context: Context): VideoOverlayDrawable {
            return VideoOverlayDrawable.create(context)
        }
    }
}
