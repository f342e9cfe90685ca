package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ResourceHelper
import kotlinx.coroutines.Job

/**
 * A row showing an attachment's title with icon & progress states related to the upload of the
 * attachment file.
 */
class AttachmentUploadItemView : LinearLayout {

    /**
     * Returns the app-level attachment model contained in this view or null if none
     */
    var attachment: Attachment? = null
        private set

    /**
     * Returns whether the upload for this attachment failed
     */
    var isUploadingFailed: Boolean = false
        private set

    var folderToSave: GroupFolder? = null

    var uploadUsage: UploadUsage? = null
    var uploadContext: UploadContext? = null
    var uploadJob: Job? = null
    var uploadId: String? = null

    private var textView: TextView? = null
    private var iconView: ImageView? = null
    private var failedView: View? = null
    private var progressBar: CircularProgressBar? = null
    private var progressEnabled: Boolean = false
    private var progress: Int = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        iconView = findViewById(R.id.attachment_icon)
        failedView = findViewById(R.id.upload_failed)
        progressBar = findViewById(R.id.uploading_progress)
        textView = findViewById(R.id.attachment_text)
    }

    private fun updateIcon() {
        if (progressEnabled) {
            failedView?.visibility = View.GONE
            iconView?.visibility = View.GONE
            progressBar?.visibility = VISIBLE
            progressBar?.progress = progress
        } else {
            progressBar?.visibility = View.GONE

            // The failed marker is only reachable when progress is off, so an active upload always
            // shows the bar instead.
            if (isUploadingFailed) {
                failedView?.visibility = View.VISIBLE
                iconView?.visibility = View.GONE
            } else {
                failedView?.visibility = View.GONE
                iconView?.visibility = VISIBLE
                iconView?.setImageResource(
                    ResourceHelper.getAttachmentFileIcon(attachment?.type, attachment?.mimeType)
                )
            }
        }
    }

    fun bindAttachment(attachment: Attachment?) {
        // Captured before the field is replaced. A missing attachment compares as an empty string.
        val oldUrl = this.attachment?.mediaUrl ?: ""

        this.attachment = attachment
        textView?.text = attachment?.title ?: ""
        // Only a remote URL (any "http" prefix, including "https") or no attachment counts as
        // uploaded; any other URL is treated as a local file still to upload, so the progress bar
        // is shown.
        val enabled = attachment == null || attachment.mediaUrl.startsWith("http")
        progressEnabled = !enabled
        isUploadingFailed = false
        val newUrl = attachment?.mediaUrl ?: ""
        // Progress is reset only when the URL changes, so rebinding the same attachment keeps its
        // current progress. A new remote URL jumps to 100 and a new local one starts at 0.
        if (oldUrl != newUrl) {
            setUploadingProgress(
              if (enabled) {
                  100
              } else {
                  0
              },
            )
        }

        updateIcon()
    }

    /**
     * Returns the title of the contained attachment or an empty string if unset
     */
    val title: String get() = attachment?.title ?: ""

    /**
     * Returns the media URL of the contained attachment or null if unset
     */
    val mediaUrl: String? get() = attachment?.mediaUrl

    /**
     * Returns the local media URL of the contained attachment or null if there is no local file URL
     */
    val localUrl: String?
        get() {
            val mediaUrl = mediaUrl
            // A non-null URL is either local or remote, never both, and both getters return null
            // without an attachment.
            return if (mediaUrl == null || mediaUrl.startsWith("http")) null else mediaUrl
        }

    /**
     * Returns the remote media URL of the contained attachment or null if there is no remote file URL
     */
    val remoteUrl: String?
        get() {
            val mediaUrl = mediaUrl
            return if (mediaUrl == null || !mediaUrl.startsWith("http")) null else mediaUrl
        }

    /**
     * Sets the enabled state of the [CircularProgressBar] in this view
     */
    fun setProgressEnabled(enable: Boolean) {
        // A call with the current state does nothing. Any real change also clears the failed flag.
        if (progressEnabled != enable) {
            progressEnabled = enable
            isUploadingFailed = false
            updateIcon()
        }
    }

    /**
     * Marks the uploading of this view as failed
     */
    fun setUploadingFailed() {
        // Failure replaces the progress bar with the failed marker. Repeated calls do nothing.
        if (!isUploadingFailed) {
            isUploadingFailed = true
            progressEnabled = false
            updateIcon()
        }
    }

    /**
     * Sets the specified progress to the [CircularProgressBar] in this view
     */
    fun setUploadingProgress(newProgress: Int) {
        // Clamped to 0..100, so -5 becomes 0 and 150 becomes 100.
        val progress = when {
            newProgress < 0 -> 0
            newProgress > 100 -> 100
            else -> newProgress
        }
        if (this.progress != progress) {
            this.progress = progress
            // The value is stored even while the bar is hidden. updateIcon pushes it to the bar
            // once progress is enabled again.
            if (progressEnabled) {
                progressBar?.progress = progress
            }
        }
    }

    fun cancelIfUploading() {
        // Clearing the reference makes a second call a no-op.
        uploadJob?.let {
            it.cancel()
            uploadJob = null
        }
    }
}
