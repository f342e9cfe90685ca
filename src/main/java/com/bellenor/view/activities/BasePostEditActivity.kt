/*
 * Base screen for creating or editing a group post. It reads the group, post and subgroup ids from
 * the launching intent. It closes itself when the group id is empty, when the group summary is
 * null or not visible, or when an edited post no longer exists. Attachments come either from the
 * device, where the file is checked for type and size and then opened in an edit screen, or from
 * group files. Their results come back through onActivityResult, matched by request code.
 * Subclasses supply the layout and post type and finish their setup in onCreated, which runs after
 * the base wiring. checkAttachmentsReady lets a subclass block submission while any attachment
 * still lacks a remote URL.
 */
package com.bellenor.view.activities

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.bellenor.model.persist.FileUploadRestrictions
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentFileInfo
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.ui.util.GroupNameBuilder
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostExistenceViewModel
import com.bellenor.sdk.util.file.FileInfo
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.utils.FormatUtils
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.widgets.AttachmentsUploadView

abstract class BasePostEditActivity : AbstractComposeActivity() {

    companion object {
        const val EXTRA_POST = "post"
        const val EXTRA_RESULT_POST_GID = "result_post_gid"

        /**
         * The three request codes let onActivityResult tell which launched screen is returning a
         * result.
         */
        protected const val REQUEST_PICK_LOCAL_FILE = 10001
        protected const val REQUEST_EDIT_ATTACHMENT = 10002
        protected const val REQUEST_PICK_GROUP_FILE = 10003

        @JvmStatic
        fun createBaseIntent(context: Context, clazz: Class<out BasePostEditActivity>, groupId: String, subgroupIds: Set<String>?, postId: String? = null): Intent {
            return Intent(context, clazz).apply {
                putExtra("group_gid", groupId)
                if (!postId.isNullOrEmpty())
                    putExtra("post_gid", postId)
                if (subgroupIds != null) {
                    putStringArrayListExtra("subgroup_gids", ArrayList(subgroupIds))
                }
            }
        }
    }

    val groupId: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra becomes an empty string, and onCreate treats that as a reason to finish.
        intent.getStringExtra("group_gid") ?: ""
    }
    val postId: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("post_gid")
    }
    val subgroupIds: Set<String> by lazy(LazyThreadSafetyMode.NONE) {
        // The list becomes a set, so duplicate ids collapse and membership checks in
        // onGroupUpdated are by value.
        intent.getStringArrayListExtra("subgroup_gids")?.toSet() ?: emptySet()
    }

    // The group view model is stored under a key made of its class name and the group id.
    val groupViewModel: GroupViewModel by lazy {
        val store = viewModelStore
        val key = groupId
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The factory ignores modelClass and always builds a GroupViewModel bound to the captured
        // group id.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GroupViewModel(key) as T
            }
        }
        // Adding the group id to the key gives each group its own instance in this activity's
        // store, so a GroupViewModel stored under a plain class key is never reused.
        ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }

    val postExistenceViewModel: PostExistenceViewModel by viewModels()

    /**
     * Stays null until onCreate finds the view, and stays null for layouts without
     * R.id.attachments. The attachment methods then fall back to true, empty or zero.
     */
    private var attachmentsView: AttachmentsUploadView? = null

    abstract fun getContentViewResourceId(): Int

    abstract fun getPostType(): PostType

    /**
     * The listener is attached only if attachmentsView is already set, so calling this before
     * onCreate has found the view does nothing.
     */
    fun setOnAttachmentsChangedListener(listener: () -> Unit) {
        attachmentsView?.setOnAttachmentsChangedListener {
            listener()
        }
    }

    /**
     * Only items without a remote URL count as not ready, split into failed and still uploading.
     * Failures are reported first. For example, with three items where one is uploaded, one failed
     * and one is pending, failedCount is 1, the "not uploaded" text shows and false is returned.
     * Missing item views are skipped.
     */
    fun checkAttachmentsReady(): Boolean {
        val attachmentsView = attachmentsView ?: return true
        val count = attachmentsView.getAttachmentsCount()
        if (count <= 0)
            return true
        var uploadingCount = 0
        var failedCount = 0
        for (i in 0 until count) {
            val item = attachmentsView.getAttachmentItemView(i) ?: continue
            val remoteUrl = item.remoteUrl
            if (remoteUrl.isNullOrEmpty()) {
                if (item.isUploadingFailed)
                    failedCount++
                else
                    uploadingCount++
            }
        }
        if (failedCount > 0) {
            val text = resources.getQuantityString(R.plurals.x_attachments_not_uploaded, failedCount, failedCount)
            showErrorText(text)
            return false
        }
        if (uploadingCount > 0) {
            val text = resources.getQuantityString(R.plurals.x_attachments_uploading, uploadingCount, uploadingCount)
            showErrorText(text)
            return false
        }
        return true
    }

    fun getAttachments(): List<Attachment> {
        return attachmentsView?.getAttachments() ?: emptyList()
    }

    fun getAttachmentsCount(): Int {
        return attachmentsView?.getAttachmentsCount() ?: 0
    }

    fun initAttachments(attachments: List<Attachment>) {
        val attachmentsView = attachmentsView ?: return
        // Change notifications are paused during the bulk add so that listeners receive a single
        // notifyAttachmentsChanged at the end instead of one per attachment.
        attachmentsView.setNotifyOnChanges(false)
        for (a in attachments) {
            attachmentsView.addAttachment(a, UploadUsage.POST_ATTACHMENT, UploadContext.GROUP)
        }
        attachmentsView.notifyAttachmentsChanged()
    }

    val groupSummary: MainGroupSummary?
        get() {
            // Returns null when the summary flow's current value holds no summary, for example
            // before loading or after a failure.
            return groupViewModel.summary.value.getOrNull()
        }

    fun isCreating(): Boolean {
        return postId.isNullOrEmpty()
    }

    open fun getOptionsMenuActionName(): String? {
        // While creating, the FAB gets a null label. While editing, it shows the Save text.
        return if (isCreating()) null else getString(R.string.general_action_save)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing here, before setContentView, means no views, observers or subclass setup are
        // created for a launch without a group.
        if (groupId.isEmpty()) {
            finish()
            return
        }

        setContentView(getContentViewResourceId())
        initializeBaseViews(true, true)

        // The lifecycle owner and group id are set on the view before any attachments are added
        // through initAttachments.
        attachmentsView = findViewById<AttachmentsUploadView?>(R.id.attachments)?.also {
            it.setLifecycleOwner(this)
            it.groupGid = groupId
        }

        // Validate if the post has not been deleted.
        val postId = postId
        // Only an existing post is watched. A new post has nothing that could be deleted.
        if (!postId.isNullOrEmpty()) {
            postExistenceViewModel.getPostExistenceFlow(postId)
                .observeLatestOnStarted(this) { exists ->
                    if (!exists) {
                        // Close the edit screen if post is deleted.
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
        }

        // A null summary or a group that is not visible closes the screen. Otherwise the subtitle
        // is refreshed on each update.
        groupViewModel.observeSummary(this) { summary ->
            if (summary != null && summary.group.isVisible) {
                onGroupUpdated(summary)
            } else {
                finish()
            }
        }

        // The FAB is set up and onCreated runs last, so subclasses see the views, attachmentsView
        // and observers already in place.
        setHasExtendedFab()
        onCreated(savedInstanceState)
    }

    abstract fun onCreated(savedInstanceState: Bundle?)

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        // The FAB label comes from getOptionsMenuActionName, so it is null while creating.
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_publish, getOptionsMenuActionName())
    }

    private fun onAttachmentEdited(attachment: Attachment, folder: GroupFolder?) {
        attachmentsView?.addAttachment(attachment, folder, UploadUsage.POST_ATTACHMENT, UploadContext.GROUP)
    }

    private fun onLocalFilePicked(fileInfo: AttachmentFileInfo) {
        val intent = PostAttachmentEditActivity.createIntent(this, fileInfo, groupId)
        // Any post type other than PLAIN tells the edit screen not to offer saving the file into
        // the group.
        if (getPostType() != PostType.PLAIN) {
            intent.putExtra("can_save_in_group", false)
        }
        startActivityForResult(intent, REQUEST_EDIT_ATTACHMENT)
    }

    private fun onGroupFilePicked(file: GroupFile) {
        // Group files whose MIME type maps to no AttachmentType are dropped without a message.
        // Accepted files use the current time and have no folder.
        val type = AttachmentType.fromMimeType(file.type.mimeType) ?: return
        attachmentsView?.addAttachment(
                Attachment(
                        "", file.name, type, file.url, System.currentTimeMillis(),
                        file.type.mimeType),
                null,
                UploadUsage.POST_ATTACHMENT, UploadContext.GROUP)
    }

    open fun onGroupUpdated(summary: MainGroupSummary) {
        val builder = GroupNameBuilder(this, summary.name)
                .sortSubgroupsByName()
        val subgroups = summary.subgroups
        val selectedSubgroups = ArrayList<Subgroup>()
        // Only subgroups that are in the summary and also in subgroupIds are shown. Ids missing
        // from the summary are ignored, and the builder then sorts the selection by name.
        for (subgroup in subgroups) {
            if (subgroupIds.contains(subgroup.id))
                selectedSubgroups.add(subgroup)
        }
        val groupName = builder.subgroups(selectedSubgroups).build()
        setSubtitle(groupName)
    }

    private fun validateAttachment(uri: Uri?): AttachmentFileInfo? {
        uri ?: return null

        val fileInfo: FileInfo = FileUtil.getFileInfo(this, uri)
        val mimeType: String? = fileInfo.mimeType
        val type: AttachmentType? = AttachmentType.fromMimeType(mimeType)

        // A file is rejected when its MIME type is missing or empty or has no AttachmentType.
        if (type == null || mimeType.isNullOrEmpty()) {
            DialogUtils.displayError(this, null, getString(R.string.attachment_unsupported_type_alert_description), null)
            return null
        }

        val maxFileSize = FileUploadRestrictions.maxSize
        // An unknown size counts as 0 and always passes. For example, with a 10 MB limit, a 12 MB
        // file shows the too-big dialog and returns null, while a file of unknown size goes
        // through.
        val fileSize = fileInfo.fileSize ?: 0L
        if (fileSize > maxFileSize) {
            DialogUtils.displayError(
                    this,
                    null,
                    getString(R.string.attachment_too_big_alert,
                            fileInfo.fileName ?: "",
                            FormatUtils.formatFileSize(FileUploadRestrictions.maxSize)),
                    null
            )
            return null
        }

        // An unknown file name becomes an empty string and an unknown size becomes 0.
        return AttachmentFileInfo(uri, type, mimeType, fileInfo.fileName.orEmpty(), fileInfo.fileSize ?: 0)
    }

    fun pickAttachment() {
        MaterialAlertDialogBuilder(this)
                .setTitle(R.string.general_action_add_attachment)
                .setItems(arrayOf<CharSequence>(
                        getString(R.string.attachment_pick_from_device),
                        getString(R.string.attachment_pick_from_group_files)
                )) { _, which ->
                    if (which == 0) {
                        pickAttachmentFromDevice()
                    } else {
                        pickAttachmentFromGroupFiles()
                    }
                }
                .show()
    }

    fun pickAttachmentFromDevice() {
        IntentHelper.pickFile(this, getString(R.string.bellenor_action_import_file_from), REQUEST_PICK_LOCAL_FILE)
    }

    fun pickAttachmentFromGroupFiles() {
        val intent = GroupFolderActivity.pickFile(this, GroupFolder.CREATOR.createRootFolder(groupId))
        // Sets disable_private_resources to true for the group folder picker, which starts at the
        // group's root folder.
        intent.putExtra("disable_private_resources", true)
        startActivityForResult(intent, REQUEST_PICK_GROUP_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, or that carry another request code, are ignored. A
        // device pick is validated first and only then opened for editing.
        if (requestCode == REQUEST_PICK_LOCAL_FILE && resultCode == RESULT_OK) {
            val uri = data?.data ?: return
            val fileInfo = validateAttachment(uri) ?: return
            onLocalFilePicked(fileInfo)
        } else if (requestCode == REQUEST_EDIT_ATTACHMENT && resultCode == RESULT_OK) {
            data ?: return
            // Sets the changes flag before the edited attachment is added. The save folder may be
            // null, and a null folder is passed along.
            setHasChanges(true)
            val attachment = data.getParcelableExtra<Attachment>("result_attachment")!!
            val savedInFolder = data.getParcelableExtra<GroupFolder>("save_in_folder")
            onAttachmentEdited(attachment, savedInFolder)
        } else if (requestCode == REQUEST_PICK_GROUP_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                // Sets the changes flag only when the picker actually returns a file.
                val file = GroupFolderActivity.getPickedFile(data)
                if (file != null) {
                    setHasChanges(true)
                    onGroupFilePicked(file)
                }
            }
        }
    }

    fun showErrorText(message: CharSequence) {
        // The snackbar is shown only if the root view exists. Otherwise the message is dropped.
        findViewById<View?>(R.id.content_root_view)?.let { rootView ->
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
