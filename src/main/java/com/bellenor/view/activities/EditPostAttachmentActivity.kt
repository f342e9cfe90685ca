/*
 * Lets the user name a file for a post attachment and, when allowed, also upload it into a group
 * folder. onCreate reads the file info and group gid, starts at the group's root folder and
 * observes the group. onGroupChanged decides from isAdmin and canSaveInGroup whether the
 * save-to-group option is shown. On the FAB the name is checked and a large upload is confirmed
 * when not on Wi-Fi. save then either returns an Attachment with the local uri at once, or uploads
 * first and returns one pointing at the uploaded file.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.UploadedFile
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentFileInfo
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.bellenor.R
import com.bellenor.view.alert.UploadLargeFile
import com.bellenor.view.dialogs.FileProgressDialog
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.PreferenceView

class EditPostAttachmentActivity : CreateGroupResourceActivity() {
    companion object {
        const val EXTRA_FILE_INFO = "file_info"
        const val EXTRA_SAVE_IN_FOLDER = "save_in_folder"
        /**
         * createIntent never sets this; when it is absent, onCreate treats it as true.
         */
        const val EXTRA_CAN_SAVE_IN_GROUP = "can_save_in_group"
        const val EXTRA_RESULT_ATTACHMENT = "result_attachment"

        fun createIntent(context: Context, fileInfo: AttachmentFileInfo, groupGid: String): Intent =
            Intent(context, EditPostAttachmentActivity::class.java).apply {
                putExtra(EXTRA_FILE_INFO, fileInfo)
                // onCreate reads this back with the same literal key, and a missing or empty value
                // closes the screen.
                putExtra("group_gid", groupGid)
            }
    }

    private lateinit var fileInfo: AttachmentFileInfo
    private lateinit var groupGid: String
    /**
     * Starts false, so the group option stays hidden and save stays local until onGroupChanged
     * reports file-management rights.
     */
    private var isAdmin = false
    private var canSaveInGroup = true
    /**
     * Lazy, so the lookup runs on first use, after setContentView in onCreate has set the layout.
     */
    override val nameEditor: EditText by lazy { findViewById<EditText>(R.id.file_name) }
    override val locationView: PreferenceView by lazy { findViewById<PreferenceView>(R.id.file_location) }
    private val saveToGroupSwitch: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.switch_save_to_group) }
    private val saveToGroupView: View by lazy { findViewById<View>(R.id.save_to_group) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose_post_attachment)
        initializeBaseViews(true)
        val fileInfo = intent.getParcelableExtra<AttachmentFileInfo>(EXTRA_FILE_INFO)
        val groupGid = intent.getStringExtra("group_gid")
        if (fileInfo == null || groupGid.isNullOrEmpty()) {
            finish()
            return
        }
        this.fileInfo = fileInfo
        this.groupGid = groupGid
        canSaveInGroup = intent.getBooleanExtra(EXTRA_CAN_SAVE_IN_GROUP, true)
        // The target starts at the group's root folder until the user picks another one.
        onTargetLocationChanged(GroupFolder.createRootFolder(groupGid))
        setHasExtendedFab()
        setHasChanges(true)
        findViewById<ImageView>(R.id.file_icon).setImageResource(GroupResourceType.fromMimeType(fileInfo.mimeType).iconResId)
        nameEditor.setText(FileUtil.getNameWithoutFileExtension(fileInfo.fileName))
        // The option and the location row both start hidden; the switch then shows the location
        // row only while it is checked.
        saveToGroupView.visibility = View.GONE
        saveToGroupSwitch.setChecked(false)
        saveToGroupSwitch.setOnCheckedChangeListener { _, isChecked ->
            locationView.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        locationView.visibility = View.GONE
        locationView.setOnClickListener { pickTargetLocation(inputName, true) }
        observeOnGroup(folder.groupId)
    }

    override fun onExtendedFabClick() {
        super.onExtendedFabClick()
        val name = inputName
        if (name.isEmpty()) {
            UiHelper.setTextInputLayoutError(nameEditor, getString(R.string.error_field_required))
            nameEditor.requestFocus()
            return
        }
        UploadLargeFile.confirmIfNotOnWifi(this, fileInfo.fileSize) {
            save(name)
        }
    }

    private fun save(filename: String) {
        val mediaType = fileInfo.attachmentType
        val createdAt = System.currentTimeMillis()
        val uriString = fileInfo.uri.toString()
        val attachment = Attachment(
            valueGid = "",
            filename = filename,
            type = mediaType,
            mimeType = fileInfo.mimeType,
            uri = uriString,
            createdAtMillis = createdAt,
        )
        val intent = Intent(this.intent)
        // An upload needs all three: the caller allows it, the user may manage files and the
        // switch is on. Otherwise the code after this block returns the local attachment.
        if (canSaveInGroup && isAdmin && saveToGroupSwitch.isChecked) {
            // The chosen folder goes into the result before the upload starts, so it is already
            // there when onSuccess sets the result.
            intent.putExtra(EXTRA_SAVE_IN_FOLDER, folder)
            FileProgressDialog(this, filename, null).show { callback ->
                filesApi.createGroupFile(
                    groupGid,
                    folder.id,
                    filename,
                    fileInfo.uri,
                    null,
                    callback,
                    object : UiCompletionCallback<UploadedFile> {
                        override fun onSuccess(responseModel: UploadedFile) {
                            val uploadedUri = responseModel.url!!
                            // Server values win and the local ones fill gaps. If the upload
                            // reports no media type, both the mime type and the attachment type
                            // keep the values taken from fileInfo.
                            val uploadedMimeType = responseModel.mediaType ?: attachment.mimeType
                            val uploadedType = AttachmentType.fromMimeType(responseModel.mediaType) ?: attachment.type
                            val newAttachment = attachment.copy(uri = uploadedUri, mimeType = uploadedMimeType, type = uploadedType)
                            intent.putExtra(EXTRA_RESULT_ATTACHMENT, newAttachment as Parcelable)
                            setResult(RESULT_OK, intent)
                            finish()
                        }

                        // On failure only an error is shown; no result is set and the screen stays
                        // open.
                        override fun onFailure(bellenorError: BellenorError) {
                            Errors.showGroupResourceError(this@EditPostAttachmentActivity, bellenorError)
                        }
                    },
                )
            }
            return
        }
        intent.putExtra(EXTRA_RESULT_ATTACHMENT, attachment as Parcelable)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onGroupChanged(group: Group) {
        // Visibility is worked out again on every group update, so losing the right hides the
        // option again.
        isAdmin = group.canManageFiles
        saveToGroupView.visibility = if (canSaveInGroup && isAdmin) View.VISIBLE else View.GONE
    }
}
