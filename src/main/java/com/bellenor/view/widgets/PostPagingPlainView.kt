/*
 * A post cell for plain posts: it shows the post's time or video upload status, its body text,
 * reactions, comment count, a horizontal picture strip and an attachment counter. Child views are
 * looked up once in onFinishInflate, and the base class then calls onBindContent or
 * onBindPlaceholder. onBindContent sets the status first, then the text sections, then pictures
 * and attachments, and last the bottom summary, which reads the visibilities set by the earlier
 * steps. videoState and setUploadingProgress are set from outside; videoState decides the status
 * text, the background and the dimming, and setUploadingProgress drives the progress bar.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.MediaSlideActivity
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.adapters.MediaInPostListAdapter
import com.bellenor.view.helper.FileOpener
import kotlin.LazyThreadSafetyMode

class PostPagingPlainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PostPagingItemView<UiPlainPostItem>(context, attrs, defStyleAttr),
    PostPagingPicturesView.OnPictureClickListener,
    PostPagingAttachmentsView.OnAttachmentClickListener {
    internal var imageLoader: ImageLoader? = null

    private var rootView: View? = null

    private var statusView: TextView? = null
    private var bodyView: TextView? = null
    private var attachmentsView: View? = null
    private var attachmentsCountView: TextView? = null

    private var commentView: View? = null
    private var commentCountView: TextView? = null
    private var reactionsTextView: TextView? = null

    private var picturesView: RecyclerView? = null

    private var mediasAdapter: MediaInPostListAdapter? = null

    private var bottomSummary: View? = null

    private var uploadingProgressBar: ProgressBar? = null
    /**
     * Holds the last value passed to setUploadingProgress; the starting -1 is outside 0..1, which
     * counts as no upload in progress.
     */
    internal var uploadingProgress: Float = -1f
    private var uploadFailedTextView: TextView? = null
    /**
     * The root's background from the layout, captured in onFinishInflate so that binding can
     * restore it after swapping in an upload background.
     */
    private var backgroundDrawable: Drawable? = null

    private val timeFormatter: DatetimeFormatter by lazy { DatetimeFormatter.getDefault() }

    /**
     * Built on first access without synchronization; this is the background shown when an upload
     * is broken.
     */
    private val uploadFailedBackground: Drawable by lazy(LazyThreadSafetyMode.NONE) {
        val backgroundColor = context.getColor(R.color.md_theme_surfaceVariant)
        ColorDrawable(backgroundColor)
    }

    /**
     * Same surface colour as the failure background, but at alpha 128 of 255, so the post shows
     * about half-transparent while uploading.
     */
    private val uploadingBackground: Drawable by lazy(LazyThreadSafetyMode.NONE) {
        val backgroundColor = context.getColor(R.color.md_theme_surfaceVariant)
        ColorDrawable(backgroundColor).apply {
            alpha = 128
        }
    }

    var videoState: VideoBundleState? = null

    fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    /**
     * The count comes from a plurals resource, so 1 and 3 attachments can use different wording;
     * the size is passed both as the quantity and as the format argument.
     */
    private fun bindAttachments(item: UiPlainPostItem) {
        if (item.attachments.isNotEmpty()) {
            attachmentsView?.visibility = View.VISIBLE
            val numberOfFiles = item.attachments.size
            attachmentsCountView?.text = resources.getQuantityString(R.plurals.x_files_attached, numberOfFiles, numberOfFiles)
        } else {
            attachmentsView?.visibility = View.GONE
        }
    }

    /**
     * Visibility follows mediaList, but the adapter is handed the whole post and the current image
     * loader, so the loader must be set before binding.
     */
    private fun bindPictures(item: UiPlainPostItem) {
        if (item.mediaList.isNotEmpty()) {
            picturesView?.visibility = View.VISIBLE
            mediasAdapter?.bind(item.post, imageLoader)
        } else {
            picturesView?.visibility = View.GONE
        }
    }

    /**
     * With no video state, the post is never treated as in progress.
     */
    fun isInProgress(): Boolean = videoState?.isInProgress ?: false

    /**
     * Reads the videoState field once into a local so the checks below see a single value even if
     * the field is reassigned.
     */
    private fun bindStatus(item: UiPlainPostItem) {
        val videoState = videoState
        if (videoState == null) {
            statusView?.text = timeFormatter.formatPast(item.timestamp.toEpochMilliseconds())
        } else {
            // UPLOADED means the server is still processing, so it shows a processing label;
            // FAILED and ERROR give no label here, because the failure text below carries that
            // message; any other state reads as uploading.
            val statusRes = when (videoState) {
                VideoBundleState.UPLOADED -> R.string.video_processing
                VideoBundleState.FAILED, VideoBundleState.ERROR -> null
                else -> R.string.general_uploading
            }
            statusView?.text = statusRes?.let(resources::getString) ?: ""
        }

        // View alpha multiplies down the tree, so the strip is reset to 1 here; otherwise it would
        // end up at 0.5 × 0.5 = 0.25 under the dimmed root.
        if (isUploadBroken) {
            rootView?.alpha = 0.5f
            rootView?.background = uploadFailedBackground
            picturesView?.alpha = 1.0f // handle by root view
            uploadFailedTextView?.visibility = VISIBLE
            uploadFailedTextView?.setText(
                if (videoState == VideoBundleState.ERROR) {
                    R.string.video_processing_failed
                } else {
                    R.string.video_uploading_failed
                }
            )
        } else {
            rootView?.alpha = 1.0f
            // This branch must undo every change made by the broken branch, because views are
            // reused across posts with different states.
            rootView?.background = if (isInProgress()) {
                uploadingBackground
            } else {
                backgroundDrawable
            }
            picturesView?.alpha = if (!isInProgress()) 1f else 0.5f
            uploadFailedTextView?.visibility = GONE
        }
    }

    /**
     * With no video state, the post is not broken; otherwise the answer comes straight from the
     * state's isBroken.
     */
    private val isUploadBroken: Boolean
        get() {
            val videoState = this.videoState
            return if (videoState != null) {
                videoState.isBroken
            } else {
                false
            }
        }

    override fun onAttachmentClick(position: Int) {
        val item = item
        // Returns without action if no item is bound or the position is past the end of the
        // attachment list.
        if (item != null && position < item.attachments.size) {
            val attachment = item.attachments[position]
            FileOpener.open(context, attachment.title, attachment.mediaUrl, attachment.mimeType)
        }
    }

    override fun onBindContent(item: UiPlainPostItem) {
        setUnhandled(item.isUnread)
        bindStatus(item)

        if (!item.body.isEmpty()) {
            bodyView?.visibility = View.VISIBLE
            bodyView?.text = item.body
        } else {
            bodyView?.visibility = View.GONE
        }

        // If there are no reactions, or the formatted text is empty, the reactions row is hidden.
        val summaryText = item.reactions?.toString(7, 2) ?: ""

        if (summaryText.isNotEmpty()) {
            reactionsTextView?.visibility = View.VISIBLE
            reactionsTextView?.text = summaryText
        } else {
            reactionsTextView?.visibility = View.GONE
        }

        val numberOfComments = item.post.commentCount
        // The comment row is hidden when there are zero comments.
        commentView?.visibility = if (numberOfComments > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Set visible again on every bind, because onBindPlaceholder hides it.
        commentCountView?.visibility = View.VISIBLE
        commentCountView?.text = numberOfComments.toString()

        bindPictures(item)
        bindAttachments(item)

        // This must run after bindPictures and bindAttachments, because it reads visibilities
        // those steps set; it stays visible if any of comments, reactions or attachments is
        // visible.
        bottomSummary?.let {
            it.visibility = if (commentView?.visibility == VISIBLE ||
                reactionsTextView?.visibility == VISIBLE ||
                attachmentsView?.visibility == VISIBLE
            ) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * Clears the text and hides the optional sections, so a reused view shows none of the previous
     * post while data loads; the root background and alpha are left as they are.
     */
    override fun onBindPlaceholder() {
        statusView?.text = ""
        bodyView?.text = ""
        picturesView?.visibility = View.GONE
        attachmentsView?.visibility = View.GONE
        reactionsTextView?.visibility = View.GONE
        reactionsTextView?.text = ""
        commentView?.visibility = View.GONE
        commentCountView?.visibility = View.GONE
        commentCountView?.text = ""

        uploadFailedTextView?.visibility = GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        rootView = findViewById(R.id.root)

        statusView = findViewById(R.id.post_status)
        bodyView = findViewById(R.id.post_body)
        attachmentsView = findViewById(R.id.post_attachments)
        attachmentsCountView = findViewById(R.id.attachment_count)
        commentView = findViewById(R.id.comment_view)
        commentCountView = findViewById(R.id.comment_count)
        reactionsTextView = findViewById(R.id.reactions_text)

        uploadingProgressBar = findViewById(R.id.uploading_progress)
        uploadFailedTextView = findViewById(R.id.upload_failed_text)

        // This must run before any bind replaces the root background, or the layout's own drawable
        // would be lost.
        backgroundDrawable = rootView?.background

        picturesView = findViewById(R.id.post_pictures)
        bottomSummary = findViewById(R.id.summary_layout)

        picturesView?.let { recyclerView ->
            val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // Prefetches three items ahead when the strip is nested inside a scrolling list.
            layoutManager.initialPrefetchItemCount = 3
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            val adapter = MediaInPostListAdapter()
            mediasAdapter = adapter
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // Example with 3 items: lastIndex is 2, so item 0 gets c22 on the left,
                        // items 1 and 2 get spacing2 on the left, and only item 2 gets c22 on the
                        // right.
                        val horizontalPadding = recyclerView.context.resources.getDimensionPixelSize(R.dimen.c22)
                        val interval = recyclerView.context.resources.getDimensionPixelSize(R.dimen.spacing2)
                        val position = parent.getChildAdapterPosition(view)
                        val numberOfItems = (parent.adapter?.itemCount ?: 0) - 1
                        outRect.left = if (position == 0) horizontalPadding else interval
                        outRect.right = if (position == numberOfItems) horizontalPadding else 0
                    }
                }
            )
            // A single tap on the strip is consumed and turned into a click on this whole post
            // view; drags and flings do not fire onSingleTapUp, so horizontal scrolling still
            // reaches the RecyclerView.
            recyclerView.addOnItemTouchListener(
                object : RecyclerView.SimpleOnItemTouchListener() {
                    private val gestureDetector = GestureDetector(
                        recyclerView.context,
                        object : GestureDetector.SimpleOnGestureListener() {
                            override fun onSingleTapUp(e: MotionEvent): Boolean {
                                return true
                            }
                        }
                    )

                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return if (gestureDetector.onTouchEvent(e)) {
                            performClick()
                            true
                        } else {
                            false
                        }
                    }
                }
            )
        }
    }

    /**
     * Opens the full-screen media viewer with the post's whole media list, starting at the tapped
     * position; it does nothing if no item is bound.
     */
    override fun onPictureClick(position: Int) {
        val item = item ?: return
        MediaSlideActivity.launch(
            context,
            item.mediaList,
            item.firstMediaWidthHeightRatio,
            position,
            item.id,
            item.groupId
        )
    }

    fun setOnCommentClickListener(onClickListener: View.OnClickListener?) {
        commentView?.setOnClickListener(onClickListener)
    }

    /**
     * Lets many post cells reuse one pool of picture item views instead of each keeping its own.
     */
    fun setSharedRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        picturesView?.setRecycledViewPool(recycledViewPool)
    }

    /**
     * set uploading progress for video uploading
     */
    fun setUploadingProgress(progress: Float) {
        // Repeated equal values return early, so frequent progress updates only touch the bar when
        // the value changes.
        if (uploadingProgress == progress) {
            return
        }
        uploadingProgress = progress

        uploadingProgressBar?.let {
            // Any value outside 0..1, such as the initial -1, hides the bar.
            if (progress < 0f || progress > 1f) {
                it.visibility = GONE
            } else {
                it.visibility = VISIBLE
                // The fraction is scaled by 10000 and truncated, so 0.25 becomes 2500 and 0.99995
                // becomes 9999.
                it.progress = (progress * 10000f).toInt()
            }
        }
    }
}
