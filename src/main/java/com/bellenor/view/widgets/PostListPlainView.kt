/*
 * Shows one post as a list row whose look depends on the upload state of its video, held in
 * uploadingState. The binding base class calls onBindPlaceholder, onBindSummary and onBindDetail.
 * onBindSummary uses uploadingState to pick the status text, dimming and background. onBindDetail
 * fills the pictures and attachments strips. Taps on those strips come back through the two click
 * listener methods and use the bound detail post. Views are looked up once in onFinishInflate, and
 * every later access is null-safe, so an unfound or skipped view is simply left alone.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.bellenor.R
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.components.setPostAvatar
import com.bellenor.feature.media.model.VideoBundleState
import com.bellenor.feature.media.ui.MediaSlideActivity
import com.bellenor.model.entities.BaseAttachment
import com.bellenor.model.entities.BasePost
import com.bellenor.model.entities.PostAttachment
import com.bellenor.utils.ResourceUtils
import com.bellenor.view.helper.FileOpener

@StabilityInferred(parameters = 0)
class PostListPlainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : PostListItemView(context, attrs, defStyle), PostListPicturesView.OnPictureClickListener, PostListAttachmentsView.OnAttachmentClickListener {
    /**
     * Looked up by id, and its background at inflate time is saved in backgroundDrawable so a
     * normal row can restore it after an uploading or failed background was set.
     */
    private var rootView: View? = null
    private var backgroundDrawable: Drawable? = null

    private var bodyView: TextView? = null
    private var reactionsTextView: TextView? = null

    private var picturesView: PostListPicturesView? = null
    private var attachmentsView: PostListAttachmentsView? = null

    private var uploadingBackground: Drawable? = null
    private var uploadingProgressBar: ProgressBar? = null
    /**
     * Holds the last fraction passed to setUploadingProgress so a repeated value can be skipped;
     * it starts at -1, which lies outside 0..1.
     */
    private  var uploadingProgress: Float = -1f
    /**
     * Null means no upload is tied to this post; it is read when the summary is bound, so set it
     * before binding.
     */
    var uploadingState: VideoBundleState? = null

    private var uploadFailedBackground: Drawable? = null
    private var uploadFailedPlaceHolderView: View? = null
    private var uploadFailedTextView: TextView? = null


    override fun isDetailRequired(): Boolean {
        return true
    }

    /**
     * With no upload state the post time is shown. FAILED or ERROR give null, because the failure
     * text is shown in uploadFailedTextView instead. UPLOADED gives the processing string, and any
     * other state (such as PENDING) gives the uploading string.
     */
    override fun getStatusText(post: BasePost): CharSequence? {
        val state = uploadingState ?: return formatPostTime(post)
        return when (state) {
            VideoBundleState.FAILED,
            VideoBundleState.ERROR -> null
            VideoBundleState.UPLOADED -> R.string.video_processing
            else -> R.string.general_uploading
        }
            ?.let(resources::getString)
    }

    /**
     * True while a video is pending or uploaded but still being processed; the summary then dims
     * the pictures and swaps the background.
     */
    val isInProgress: Boolean
        get() = uploadingState == VideoBundleState.PENDING || uploadingState == VideoBundleState.UPLOADED

    /**
     * Created on first use and then cached for this view. Alpha 128 of 255 makes the
     * surface-variant colour about half transparent.
     */
    private val uploadingBackgroundDrawable: Drawable?
        get() {
            if (uploadingBackground == null) {
                val color = ResourceUtils.getReferencedColor(getContext(), com.google.android.material.R.attr.colorSurfaceVariant)
                uploadingBackground = ColorDrawable(color).apply {
                    alpha = 128
                }
            }
            return uploadingBackground
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor no views are looked up, so every field stays null and the null-safe
        // calls elsewhere do nothing.
        if (isInEditMode) {
            return
        }

        rootView = findViewById<View>(R.id.root)
        bodyView = findViewById<View>(R.id.post_body) as TextView?
        picturesView = findViewById<View>(R.id.post_pictures) as PostListPicturesView?
        attachmentsView = findViewById<View>(R.id.post_attachments) as PostListAttachmentsView?
        reactionsTextView = findViewById<View>(R.id.reactions_text) as TextView?
        uploadingProgressBar = findViewById<View>(R.id.uploading_progress) as ProgressBar?

        uploadFailedPlaceHolderView = findViewById(R.id.upload_failed_placeholder)
        uploadFailedTextView = findViewById(R.id.upload_failed_text)

        backgroundDrawable = rootView?.background
    }

    /**
     * Also created once and cached, but fully opaque, unlike the uploading background.
     */
    private val uploadFailedBackgroundDrawable: Drawable?
        get() {
            if (uploadFailedBackground == null) {
                val color = ResourceUtils.getReferencedColor(context, com.google.android.material.R.attr.colorSurfaceVariant)
                uploadFailedBackground = ColorDrawable(color)
            }
            return uploadFailedBackground
        }

    /**
     * Clears the body and hides all optional parts so a recycled row shows no data from the
     * previous post.
     */
    override fun onBindPlaceholder() {
        bodyView?.text = ""
        picturesView?.visibility = GONE
        attachmentsView?.visibility = GONE
        reactionsTextView?.visibility = GONE
        uploadFailedPlaceHolderView?.visibility = GONE
        uploadFailedTextView?.visibility = GONE
    }

    /**
     * Every branch sets alpha, background and failure-view visibility, so no state from an earlier
     * bind is left behind on reuse.
     */
    override fun onBindSummary(post: BasePost) {
        setUnhandled(post.isUnhandled)

        val inProgress = isInProgress
        val uploadFailed = isUploadFailed

        // Failure dims the whole row to half, while the pictures stay at 1; their shown opacity is
        // then half. The placeholder is INVISIBLE rather than GONE so it still takes up layout
        // space.
        if (uploadFailed) {
            rootView?.alpha = 0.5f
            rootView?.background = uploadFailedBackgroundDrawable
            picturesView?.alpha = 1f
            uploadFailedPlaceHolderView?.visibility = INVISIBLE
            uploadFailedTextView?.visibility = VISIBLE
            // ERROR means processing failed and FAILED means the upload failed; each gets its own
            // message.
            uploadFailedTextView?.text = if (uploadingState == VideoBundleState.ERROR) {
                context.getString(R.string.video_processing_failed)
            } else {
                context.getString(R.string.video_uploading_failed)
            }
        } else {
            rootView?.alpha = 1f
            rootView?.background = if (inProgress) uploadingBackgroundDrawable else backgroundDrawable
            picturesView?.alpha = if (inProgress) 0.5f else 1f
            uploadFailedPlaceHolderView?.visibility = GONE
            uploadFailedTextView?.visibility = GONE
        }

        titleTextView?.visibility = if (TextUtils.isEmpty(post.title)) GONE else VISIBLE

        if (TextUtils.isEmpty(post.body)) {
            bodyView?.visibility = GONE
        } else {
            bodyView?.visibility = VISIBLE
            bodyView?.text = post.body
        }

        // A null reactions object becomes an empty string, so the view is hidden both when there
        // are no reactions and when they render as empty text.
        val reactionsText = post.reactions?.toString(7, 2) ?: ""
        if (TextUtils.isEmpty(reactionsText)) {
            reactionsTextView?.visibility = GONE
        } else {
            reactionsTextView?.visibility = VISIBLE
            reactionsTextView?.text = reactionsText
        }

        image?.setPostAvatar(post.groupGid, null)
    }

    /**
     * Only runs for the detailed post, as isDetailRequired returns true.
     */
    override fun onBindDetail(detail: BasePost) {
        bindPictures(detail)
        bindAttachments(detail)
    }

    private fun bindPictures(post: BasePost) {
        if (post.mediaCount > 0) {
            picturesView?.visibility = VISIBLE
            picturesView?.bind(post)
        } else {
            picturesView?.visibility = GONE
        }
    }

    private fun bindAttachments(post: BasePost) {
        if (post.attachmentsCount > 0) {
            attachmentsView?.visibility = VISIBLE
            attachmentsView?.bind(post)
        } else {
            attachmentsView?.visibility = View.GONE
        }
    }

    /**
     * Ignored until a detail post is bound; the tapped position is passed to the slideshow as the
     * starting index.
     */
    override fun onPictureClick(position: Int) {
        detail?.let { detail ->
            MediaSlideActivity.launch(context, detail.medias, detail.firstPictureWidthHeightRatio, position, detail.gid, detail.groupGid)
        }
    }

    override fun onAttachmentClick(position: Int) {
        detail?.let { detail ->
            if (position < detail.attachmentsCount) {
                val attachment: BaseAttachment = detail.attachments[position] as PostAttachment
                FileOpener.open(context, attachment.title, attachment.mediaUrl, attachment.mimeType)
            }
        }
    }

    fun setImageLoader(imageLoader: ImageLoader?) {
        picturesView?.setImageLoader(imageLoader)
    }



    /**
     * Values outside 0..1, or a missing bar, hide the progress bar. Inside the range, 0.25 becomes
     * 2500 bar units. A value equal to the last one returns early, without touching visibility.
     */
    fun setUploadingProgress(progress: Float) {
        if (uploadingProgress == progress) {
            return
        }

        uploadingProgress = progress
        if (uploadingProgressBar == null || (progress < 0) || (progress > 1)) {
            uploadingProgressBar?.visibility = GONE
        } else {
            uploadingProgressBar?.visibility = VISIBLE
            // Scale the 0..1 fraction to progress bar units
            uploadingProgressBar?.progress = (progress * 10000).toInt()
        }
    }

    /**
     * Both FAILED and ERROR count as failed; they differ only in the message chosen in
     * onBindSummary.
     */
    private val isUploadFailed: Boolean
        get() {
            return uploadingState == VideoBundleState.FAILED || uploadingState == VideoBundleState.ERROR
        }
}
