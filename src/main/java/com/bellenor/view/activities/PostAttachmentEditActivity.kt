/*
 * Lets the user rename a file picked as a post attachment and, optionally, upload it into a group
 * folder before handing it back to the caller. onCreate reads the file info and group gid from the
 * intent and finishes at once if either is missing. A click on the extended FAB checks the name
 * and passes the file size to a Wi-Fi confirmation step, and save() then builds the Attachment.
 * save() either uploads it through filesApi behind a progress dialog and returns the server copy,
 * or returns the local one directly. The result is always a copy of the launching intent with
 * extras added.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

class PostAttachmentEditActivity : CreateGroupResourceActivity() {
    /**
     * Assigned only after the intent check passes, so nothing that runs after an early finish()
     * may read it.
     */
    private lateinit var fileInfo: AttachmentFileInfo
    private lateinit var groupGid: String

    override val nameEditor: EditText by lazy { findViewById(R.id.file_name) }
    override val locationView: PreferenceView by lazy { findViewById(R.id.file_location) }
    private val saveToGroupView: View by lazy { findViewById(R.id.save_to_group) }
    private val saveToGroupSwitch: SwitchCompat by lazy { findViewById(R.id.switch_save_to_group) }

    /**
     * Stays false until onGroupChanged reports canManageFiles, and save() checks it again, so the
     * hidden switch alone cannot trigger an upload.
     */
    private var isAdmin = false
    /**
     * Only the EXTRA_CAN_SAVE_IN_GROUP extra can turn this off; createIntent never sets it.
     */
    private var canSaveInGroup = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_attachment_edit)

        initializeBaseViews(true)

        val fileInfo = intent.getParcelableExtra<AttachmentFileInfo>(EXTRA_FILE_INFO)
        val groupGid = intent.getStringExtra("group_gid")
        // An empty gid counts as missing, the same as null.
        if (fileInfo == null || groupGid.isNullOrEmpty()) {
            finish()
            return
        }
        this.fileInfo = fileInfo
        this.groupGid = groupGid

        canSaveInGroup = intent.getBooleanExtra(EXTRA_CAN_SAVE_IN_GROUP, true)

        // Sets the root folder of groupGid as the first target, before folder.groupId is read at
        // the end of onCreate.
        onTargetLocationChanged(GroupFolder.CREATOR.createRootFolder(groupGid))
        setHasExtendedFab()
        setHasChanges(true)

        findViewById<ImageView>(R.id.file_icon)
                .setImageResource(GroupResourceType.fromMimeType(fileInfo.mimeType).iconResId)
        // The editor shows the name with its extension stripped, and the attachment is later saved
        // under whatever name is typed here.
        nameEditor.setText(FileUtil.getNameWithoutFileExtension(fileInfo.fileName))

        // The save-to-group row starts hidden with the switch off, and onGroupChanged shows it for
        // allowed users. The location picker stays hidden until the switch is turned on.
        saveToGroupView.visibility = View.GONE
        saveToGroupSwitch.isChecked = false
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
        // An empty name puts an error on the field and stops here, so save() never runs.
        if (name.isEmpty()) {
            UiHelper.setTextInputLayoutError(
                    nameEditor,
                    getString(R.string.error_field_required)
            )
            nameEditor.requestFocus()
            return
        }
        // save() runs only from inside this callback, after the size-based confirmation.
        UploadLargeFile.confirmIfNotOnWifi(this, fileInfo.fileSize) {
            save(name)
        }
    }

    private fun save(filename: String) {
        // Points at the local content URI with an empty first field and the current time. The
        // upload branch replaces the URL, MIME type and type.
        val attachment = Attachment(
                "",
                filename,
                fileInfo.attachmentType,
                fileInfo.uri.toString(),
                System.currentTimeMillis(),
                fileInfo.mimeType
        )

        // Copying the launching intent keeps its extras, such as file info and group gid, in the
        // result next to the new ones.
        val data = Intent(intent)
        if (this.canSaveInGroup && this.isAdmin && saveToGroupSwitch.isChecked) {
            // Added before the upload starts, so the success result already carries the target
            // folder.
            data.putExtra(EXTRA_SAVE_IN_FOLDER, folder)
            // The dialog gets an uploader lambda and passes it the listener, which createGroupFile
            // uses for progress.
            FileProgressDialog(this, filename, null).show(FileProgressDialog.FileUploader { listener ->
                filesApi.createGroupFile(
                        groupGid, folder.id, filename, fileInfo.uri, null, listener,
                        object : UiCompletionCallback<UploadedFile> {
                            override fun onSuccess(result: UploadedFile) {
                                // The server's media type wins when present. If the server returns
                                // none, both the MIME type and the attachment type fall back to
                                // the local values.
                                val mimeType = result.mediaType ?: attachment.mimeType
                                val type = AttachmentType.fromMimeType(result.mediaType)
                                        ?: attachment.type
                                // A null server URL becomes an empty string rather than keeping
                                // the local URI.
                                val uploaded = attachment.copy(mediaUrl = result.url.orEmpty(), mimeType = mimeType, type = type)
                                // The Parcelable cast picks the putExtra(String, Parcelable)
                                // overload.
                                data.putExtra(EXTRA_RESULT_ATTACHMENT, uploaded as android.os.Parcelable)
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            }

                            override fun onFailure(error: BellenorError) {
                                // On failure no result is set and the activity stays open, so the
                                // user can try again.
                                Errors.showGroupResourceError(this@PostAttachmentEditActivity, error)
                            }
                        }
                )
            })
        } else {
            data.putExtra(EXTRA_RESULT_ATTACHMENT, attachment as android.os.Parcelable)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onGroupChanged(group: Group) {
        isAdmin = group.canManageFiles
        // The row is shown only when the caller allowed group saving and the group lets this user
        // manage files.
        saveToGroupView.visibility = if (canSaveInGroup && isAdmin) View.VISIBLE else View.GONE
    }

    companion object {
        const val EXTRA_FILE_INFO = "file_info"
        const val EXTRA_RESULT_ATTACHMENT = "result_attachment"
        const val EXTRA_SAVE_IN_FOLDER = "save_in_folder"
        const val EXTRA_CAN_SAVE_IN_GROUP = "can_save_in_group"

        /**
         * The literal "group_gid" key must match the one onCreate reads. To disable group saving,
         * the caller adds EXTRA_CAN_SAVE_IN_GROUP itself.
         */
        fun createIntent(context: Context, fileInfo: AttachmentFileInfo, groupGid: String): Intent =
                Intent(context, PostAttachmentEditActivity::class.java)
                        .putExtra(EXTRA_FILE_INFO, fileInfo)
                        .putExtra("group_gid", groupGid)
    }
}
