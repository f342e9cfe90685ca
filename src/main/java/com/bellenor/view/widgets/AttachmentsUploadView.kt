package com.bellenor.view.widgets

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.upload.UploadedFile
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.usecase.storage.UploadFileUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.actions.ViewAttachmentAction
import com.bellenor.view.dialogs.TextInputDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.FileOpener
import com.bellenor.view.helper.ToastHelper
import io.ktor.client.content.ProgressListener
import java.util.Objects
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class AttachmentsUploadView : ListLinearLayout<AttachmentUploadItemView> {
    private val attachmentClickListener = View.OnClickListener { view ->
        if (view is AttachmentUploadItemView) {
            onAttachmentItemClick(view)
        }
    }

    private var onAttachmentsChangedListener: OnAttachmentsChangedListener? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Each added view gets the next number as its uploadId, starting at 1. Progress and completion
     * find their view by this id together with its localUrl, because item views can be removed or
     * shifted while an upload is running.
     */
    private var nextUploadId: Int = 1
    var groupGid: String? = null

    /* Notify the callback listeners when the attachments change. */
    private var notifyOnChanges: Boolean = true

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) { init(context, attrs)}

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    override fun getItemResourceId(): Int {
        return R.layout.attachment_upload_item_view
    }

    override fun initItemView(itemView: AttachmentUploadItemView) {
        itemView.setOnClickListener(this.attachmentClickListener)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        this.orientation = VERTICAL

        // Placeholder rows are shown only in the layout editor preview.
        if (this.isInEditMode) {
            // Add some mock attachments.
            this.addItemView()
            this.addItemView()
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setNotifyOnChanges(notifyOnChanges: Boolean) {
        this.notifyOnChanges = notifyOnChanges
    }

    /**
     * Handle an attachment view click.
     *
     * @param itemView The attachment view to be handled.
     */
    private fun onAttachmentItemClick(itemView: AttachmentUploadItemView) {
        // The actions and actionTypes lists must always be appended together and in the same
        // order. The dialog returns an index into actions, and that index is looked up in
        // actionTypes.
        val actions: MutableList<String> = ArrayList<String>()
        val actionTypes: MutableList<Int?> = ArrayList<Int?>()

        val attachment: Attachment? = itemView.attachment

        // Add the view action.
        actions.add(this.resources.getString(R.string.attachment_option_view_title))
        actionTypes.add(MENU_VIEW_ATTACHMENT)

        // Add the retry action, if the attachment failed to upload.
        if (itemView.isUploadingFailed) {
            actions.add(this.resources.getString(R.string.general_try_again))
            actionTypes.add(MENU_RESEND_ATTACHMENT)
        }

        // Add the edit action.
        actions.add(this.resources.getString(R.string.attachment_option_edit_title))
        actionTypes.add(MENU_EDIT_ATTACHMENT)
        // Add the delete action.
        actions.add(this.resources.getString(R.string.attachment_option_delete_title))
        actionTypes.add(MENU_DELETE_ATTACHMENT)

        // The dialog can also be dismissed by touching outside it.
        MaterialAlertDialogBuilder(this.context)
            .setTitle(attachment?.title)
            .setItems(actions.toTypedArray()
            ) { dialog, optionIndex -> onAttachmentOptionSelected(actionTypes, itemView, dialog, optionIndex) }
            .show().setCanceledOnTouchOutside(true)
    }

    /**
     * Handle a dialog action selection.
     *
     * @param attachmentView The current attachment view being used.
     * @param dialog The current dialog being used.
     * @param optionIndex The index of the selected action option.
     */
    private fun onAttachmentOptionSelected(
        actionTypes: MutableList<Int?>,
        attachmentView: AttachmentUploadItemView,
        dialog: DialogInterface,
        optionIndex: Int
    ) {
        // The option dialog is dismissed first, so it does not stay open under the edit or delete
        // dialogs that follow.
        dialog.dismiss()

        // Match on the stored action type, not on the index. The retry entry is only present for
        // failed uploads, so the same index can mean a different action from one dialog to the
        // next.
        when (actionTypes.get(optionIndex)) {
            MENU_VIEW_ATTACHMENT -> this.eViewAttachment(attachmentView)
            MENU_EDIT_ATTACHMENT -> this.eEditAttachment(attachmentView)
            MENU_DELETE_ATTACHMENT -> this.eDeleteAttachment(attachmentView)
            MENU_RESEND_ATTACHMENT -> this.eResendAttachment(attachmentView)
            else -> {}
        }
    }

    /**
     * View the given attachment view.
     *
     * @param attachmentView The attachment that needs to be viewn.
     */
    private fun eViewAttachment(attachmentView: AttachmentUploadItemView) {
        val fileUrl: String? = attachmentView.localUrl
        val attachment: Attachment? = attachmentView.attachment
        val mimeType: String? = attachment?.mimeType

        // The local file is opened only when both its URL and a MIME type are known. Otherwise the
        // attachment is viewed through its remote data.
        if (!fileUrl.isNullOrEmpty() && !mimeType.isNullOrEmpty()) {
            // Open the local attachment.
            FileOpener.open(this.context, Uri.parse(fileUrl), mimeType)
        } else if (attachment != null) {
            ViewAttachmentAction(Objects.requireNonNull(this.context), groupGid, attachment).execute()
        }
    }

    /**
     * Edit the given attachment view.
     *
     * @param attachmentView The attachment that needs to be edited.
     */
    private fun eEditAttachment(attachmentView: AttachmentUploadItemView) {
        // Nothing is edited when the view has no attachment bound.
        val attachment = attachmentView.attachment ?: return

        TextInputDialog(
            Objects.requireNonNull<Context?>(this.context),
            resources.getString(R.string.attachment_option_edit_title),
            null, attachment.title,
            object : TextInputDialog.OnTextInputtedListener {
                /**
                 * The OnTextInputtedListener callback. Called when the user has entered some text.
                 *
                 * @param text The text that was entered in the dialog.
                 */
                override fun onTextInputted(text: String) {
                    // Only the title changes. The listener is not notified and no upload is
                    // started.
                    attachmentView.bindAttachment(attachment.copy(title = text))
                }
            }
        ).show()
    }

    /**
     * Ask for confirmation to delete the given attachment view.
     *
     * @param attachmentView The attachment that needs to be deleted.
     */
    private fun eDeleteAttachment(attachmentView: AttachmentUploadItemView) {
        DialogUtils.queryDangerousConfirm(
            context, resources.getString(R.string.attachment_option_delete_title),
            resources.getString(R.string.attachment_delete_confirm),
            resources.getString(R.string.general_yes),
            resources.getString(R.string.general_action_cancel),
            { removeAttachmentView(attachmentView) }, null
        )
    }

    /**
     * Resend the given attachment view.
     *
     * @param attachmentView The attachment that needs to be resent.
     */
    private fun eResendAttachment(attachmentView: AttachmentUploadItemView) {
        // A retry follows the normal upload path, so it only uploads when the view has a local URL
        // and no remote URL.
        this.autoUpload(attachmentView)
    }

    /**
     * Create a view item with the given attachment.
     *
     * @param attachment The new attachment.
     * @param folder The folder the file should be uploaded into.
     * @param usage The file transform configuration.
     * @param context The context how this file is going to be used.
     * @return The added attachment view.
     */
    fun addAttachment(
        attachment: Attachment,
        folder: GroupFolder?,
        usage: UploadUsage,
        context: UploadContext
    ): AttachmentUploadItemView {
        // Add a new view item.
        val attachmentView = this.addItemView()

        // Set the file id for later identification.
        attachmentView.uploadId = (nextUploadId++).toString()
        // Set the folder for later uploading.
        attachmentView.folderToSave = folder

        // These must be set before autoUpload below, which reads them when it builds the upload.
        attachmentView.uploadContext = context
        attachmentView.uploadUsage = usage
        // Set the attachment data onto the new view.
        attachmentView.bindAttachment(attachment)

        // Upload the attachment.
        this.autoUpload(attachmentView)

        // The listener is told only after the upload has been started.
        if (this.notifyOnChanges) {
            // Notify the listener about the added item.
            this.notifyAttachmentsChanged()
        }

        // Return the created item.
        return attachmentView
    }

    /**
     * Create a view item with the given attachment.
     *
     * @param attachment The new attachment.
     * @return The added attachment view.
     */
    fun addAttachment(
        attachment: Attachment,
        usage: UploadUsage,
        context: UploadContext
    ): AttachmentUploadItemView {
        // Just forward this call.
        return addAttachment(attachment, null, usage ,context)
    }

    /**
     * Remove all upload item views.
     */
    fun clearAttachments() {
        // The count is read before clearing, so it can decide below whether anything was removed.
        val attachmentCount = this.itemViewCount

        // Cancel all views before removal.
        for (i in 0 until attachmentCount) {
            val itemView = this.getItemViewAt(i)!!

            itemView.cancelIfUploading()
        }

        // Clear all the item views.
        this.clearItemViews()

        // Clearing an already empty list sends no notification.
        if (attachmentCount > 0) {
            if (this.notifyOnChanges) {
                // Notify the listener about the clear changes.
                this.notifyAttachmentsChanged()
            }
        }
    }

    /**
     * Get an attachment.
     *
     * @param index The index of the attachment.
     * @return The specified attachment, or null if unable to find.
     */
    fun getAttachment(index: Int): Attachment? {
        return this.getAttachmentItemView(index)?.attachment
    }

    /**
     * Get an attachment view.
     *
     * @param index The index of the attachment.
     * @return The specified attachment view, or null if unable to find.
     */
    fun getAttachmentItemView(index: Int): AttachmentUploadItemView? {
        return this.getItemViewAt(index)
    }

    /**
     * Get a list of the added attachments.
     *
     * @return The list containing all current attachment view data.
     */
    fun getAttachments(): List<Attachment> {
        val attachmentCount = this.itemViewCount
        val list: MutableList<Attachment> = ArrayList<Attachment>(attachmentCount)

        for (i in 0 until attachmentCount) {
            val itemView = this.getItemViewAt(i)

            if (itemView != null) {
                val attachment = itemView.attachment

                if (attachment != null) {
                    list.add(attachment)
                }
            }
        }

        return list
    }

    /**
     * Get the number of attachments.
     *
     * @return The number of attachments added to the view.
     */
    fun getAttachmentsCount(): Int {
        return this.itemViewCount
    }

    /* Notify the listener about a change in the view. */
    fun notifyAttachmentsChanged() {
        // Calling this turns notifications back on, even after setNotifyOnChanges(false). Later
        // adds and removals will notify again.
        this.notifyOnChanges = true

        // Inform the view listener.
        if (this.onAttachmentsChangedListener != null) {
            this.onAttachmentsChangedListener!!.onAttachmentsChanged()
        }
    }

    /**
     * Register a listener for handling attachment callbacks.
     *
     * @param listener The new listener to be added.
     */
    fun setOnAttachmentsChangedListener(listener: OnAttachmentsChangedListener) {
        this.onAttachmentsChangedListener = listener
    }

    /**
     * Delete the given attachment view immedietly. No questions asked.
     *
     * @param attachmentView The attachment to be removed.
     */
    private fun removeAttachmentView(attachmentView: AttachmentUploadItemView) {
        // Stop the ongoing upload process for this view.
        attachmentView.cancelIfUploading()

        // Remove the item view from the list.
        this.removeItemView(attachmentView)

        if (this.notifyOnChanges) {
            this.notifyAttachmentsChanged()
        }
    }

    /**
     * Automatically upload and stream the file from the given URI directly to the service.
     *
     * @param itemView The attachment view to be uploaded.
     */
    private fun autoUpload(itemView: AttachmentUploadItemView) {
        val fileUrl: String? = itemView.localUrl
        // A view without a local file has nothing to stream, so its progress state is left
        // untouched.
        if (fileUrl.isNullOrEmpty()) {
            return
        }

        // A view that already has a remote URL counts as uploaded, and only its progress indicator
        // is hidden.
        if (itemView.remoteUrl.isNullOrEmpty()) {
            itemView.setUploadingProgress(0)
            itemView.setProgressEnabled(true)

            val fileUri = Uri.parse(fileUrl)
            val uploadId = itemView.uploadId
            val folder = itemView.folderToSave
            val lifecycleOwner = this.lifecycleOwner

            // Captured before launch, so a later change to groupGid does not affect an upload
            // already started.
            val groupGid = this.groupGid
            // Without a lifecycle owner, no upload is launched.
            if (lifecycleOwner != null) {
                // The updater holds the uploadId and source URL rather than the view. A callback
                // for a view that has since been removed simply finds no match and does nothing.
                val progress = FileProgressUpdater(
                    fileUrl,
                    uploadId
                )

                // The job runs in the owner's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed. The stored job lets cancelIfUploading stop it on delete
                // or clear.
                itemView.uploadJob =
                    lifecycleOwner.lifecycleScope.launch {
                        try {
                            // Upload the file.
                            val auc = if (folder == null) {
                                // Without a folder, the upload goes to the group's storage when
                                // groupGid is non-empty, otherwise to personal storage.
                                // uploadContext and uploadUsage must be set. If either is null,
                                // the !! throws inside the try and the upload is reported as
                                // failed.
                                UploadFileUseCase(
                                    if (!groupGid.isNullOrEmpty()) StorageContext.group(groupGid) else StorageContext.personal(),
                                    itemView.uploadContext!!,
                                    UploadType.ATTACHMENT ,
                                    itemView.uploadUsage!!,
                                    fileUri,
                                    progressListener = progress
                                )
                            } else {
                                // With a folder, the view's own uploadContext and uploadUsage are
                                // ignored and the group-files settings of the folder's group are
                                // used.
                                UploadFileUseCase(
                                    StorageContext.group(folder.groupId),
                                    UploadContext.GROUP_FILES ,
                                    UploadType.ATTACHMENT ,
                                    UploadUsage.GROUP_FILE,
                                    fileUri,
                                    folderId = folder.id,
                                    progressListener = progress
                                )
                            }

                            // Call the completion method on successful upload.
                            val uploadedFile = auc()
                            progress.onComplete(uploadedFile, null)
                        } catch (ex: CancellationException) {
                            throw ex
                        } catch (ex: Throwable) {
                            // Every other Throwable, including a missing context or usage, is routed
                            // through onComplete as an error rather than escaping the coroutine.
                            progress.onComplete(null, ex)
                        }
                    }
            }
        } else {
            itemView.setProgressEnabled(false)
        }
    }

    /**
     * Update the uploading progress of an attachment.
     *
     * @param uploadId The uploadId that needs to be updated.
     * @param fileUrl The fileUrl to uniquely identify the view.
     * @param progress The new uploading progress to be displayed.
     */
    private fun updateAttachmentProgress(uploadId: String?, fileUrl: String?, progress: Int) {
        val count = this.itemViewCount

        for (i in 0 until count) {
            val attachmentView = this.getItemViewAt(i)!!

            // Only the first matching view is updated.
            if ((uploadId == attachmentView.uploadId) && (fileUrl == attachmentView.localUrl)) {
                // Update the uploading progress on the attachment view.
                attachmentView.setUploadingProgress(progress)

                break
            }
        }
    }

    /**
     * Complete the uploading of an attachment.
     *
     * @param uploadId The uploadId that has finished uploading.
     * @param fileUrl The fileUrl to uniquely identify the view.
     * @param attachmentUrl The URL of the attachment that was uploaded.
     * @param attachmentMimeType The MIME type of the attachment that was uploaded.
     * @param exception The exception thrown if an error occurred.
     */
    private fun setAttachmentUploadingComplete(
        uploadId: String?, fileUrl: String?, attachmentUrl: String,
        attachmentMimeType: String?, exception: Throwable?
    ) {
        val count = this.itemViewCount

        for (i in 0 until count) {
            val attachmentView = this.getItemViewAt(i)!!
            val attachment = attachmentView.attachment

            // If the current attachment view can't be found, then skip it.
            if ((attachment == null) || (uploadId != attachmentView.uploadId) || (fileUrl != attachmentView.localUrl)) continue

            // Remove the cancel upload job reference since uploading is complete.
            attachmentView.uploadJob = null

            if (exception == null) {
                // Assign the uploaded attachment URL to the attachment item.
                attachmentView.bindAttachment(
                    attachment.copy(
                        mediaUrl = attachmentUrl,
                        mimeType = attachmentMimeType ?: attachment.mimeType
                    )
                )
            } else {
                // Mark the attachment view as failed to upload.
                attachmentView.setUploadingFailed()

                // The failure message names the attachment by its title.
                val text = resources.getString(
                    R.string.attachment_failed_to_upload_alert_title,
                    attachment.title
                )

                ToastHelper.toastText(this.context, text, Toast.LENGTH_LONG)
            }

            break
        }
    }

    /* A File Progress Updater class to dispatch upload progress and completion. */
    inner class FileProgressUpdater(
        private val sourceUrl: String,
        private val uploadId: String?
    ) : ProgressListener {
        fun onComplete(uploadedFile: UploadedFile?, error: Throwable?) {
            // The URL is empty when the upload failed. It is only applied when there is no error.
            val url = uploadedFile?.url.orEmpty()
            val mediaType = uploadedFile?.mediaType

            this@AttachmentsUploadView.setAttachmentUploadingComplete(
                this.uploadId, this.sourceUrl, url, mediaType,
                error
            )
        }

        /**
         * Handle the process of uploading.
         *
         * @param bytesSentTotal uploaded bytes
         * @param contentLength total bytes
         */
        override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
            // Progress is only reported once bytes have been sent and the total length is known
            // and positive. This also avoids dividing by zero.
            if ((bytesSentTotal > 0) && (contentLength != null) && (contentLength > 0)) {
                // For example, 512 of 2048 bytes gives 25.0. toInt truncates, so 99.9 shows as 99.
                val percent = (bytesSentTotal.toDouble() / contentLength.toDouble()) * 100
                this@AttachmentsUploadView.updateAttachmentProgress(
                    this.uploadId,
                    this.sourceUrl,
                    percent.toInt()
                )
            }
        }
    }

    /* The OnAttachmentsChangedListener interface. */
    fun interface OnAttachmentsChangedListener {
        /* Notification when the attachments changed, either added or removed. */
        fun onAttachmentsChanged()
    }

    /**
     * These values only need to be distinct. They are never used as positions in the dialog.
     */
    companion object {
        /** The action identifier for viewing an attachment. */
        private const val MENU_VIEW_ATTACHMENT = 1

        /** The action identifier for retrying to upload an attachment. */
        private const val MENU_RESEND_ATTACHMENT = 2

        /** The action identifier for editing an attachment. */
        private const val MENU_EDIT_ATTACHMENT = 3

        /** The action identifier for deleting an attachment. */
        private const val MENU_DELETE_ATTACHMENT = 4
    }
}
