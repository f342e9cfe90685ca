/*
 * Collects a name for a picked file and returns it to the caller as a PostAttachment. The caller
 * may allow an option to also upload the file into a group folder. A missing file or group id ends
 * the activity at once. The save-to-group row appears only when the caller allows it and
 * onGroupChanged reports that the user can manage files. A plain save returns the attachment
 * pointing at the local URI, while a group save finishes only after a successful upload and uses
 * the server's URL and media type.
 */
package com.bellenor.view.activities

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
import com.bellenor.model.entities.PostAttachment
import com.bellenor.model.pojo.FileSummary
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.UploadedFile
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.bellenor.R
import com.bellenor.view.alert.UploadLargeFile
import com.bellenor.view.dialogs.FileProgressDialog
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.PreferenceView

/**
 * Activity for composing associated information for a file to be attached to a post.
 */
class ComposePostAttachmentActivity : CreateGroupResourceActivity() {

    override val nameEditor: EditText by lazy { findViewById(R.id.file_name) }
    override val locationView: PreferenceView by lazy { findViewById(R.id.file_location) }
    private val saveToGroupView: View by lazy { findViewById(R.id.save_to_group) }
    private val saveToGroupSwitch: SwitchCompat by lazy { findViewById(R.id.switch_save_to_group) }

    /**
     * Assigned only after both required extras are present, because onCreate returns before this
     * when either is missing.
     */
    private lateinit var file: FileSummary

    private lateinit var groupGid: String
    private var canSaveInGroup: Boolean = true
    /**
     * Stays false until onGroupChanged runs, so the upload path stays closed until group data
     * arrives.
     */
    private var isAdmin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose_post_attachment)
        initializeBaseViews(true)

        val fileInfo = intent.getParcelableExtra<FileSummary>(EXTRA_FILE)
        // The literal key must match the one written in createIntent.
        val gid = intent.getStringExtra("group_gid")

        if (fileInfo == null || gid.isNullOrEmpty()) {
            finish()
            return
        }

        file = fileInfo
        groupGid = gid
        canSaveInGroup = intent.getBooleanExtra(EXTRA_CAN_SAVE_IN_GROUP, true)
        onTargetLocationChanged(GroupFolder.CREATOR.createRootFolder(gid))
        setHasExtendedFab()
        setHasChanges(true)

        // The icon comes from the file's MIME type, not its extension.
        findViewById<ImageView>(R.id.file_icon).setImageResource(GroupResourceType.fromMimeType(fileInfo.mimeType).iconResId)

        nameEditor.setText(fileInfo.filenameWithoutExtension)
        saveToGroupView.visibility = View.GONE
        saveToGroupSwitch.isChecked = false

        saveToGroupSwitch.setOnCheckedChangeListener { _, isChecked ->
            locationView.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // Starts hidden to match the unchecked switch; only the switch listener shows it again.
        locationView.visibility = View.GONE
        locationView.setOnClickListener { pickTargetLocation(inputName, true) }
        observeOnGroup(folder.getGroupId())
    }

    override fun onExtendedFabClick() {
        super.onExtendedFabClick()

        val name = inputName
        if (name.isEmpty()) {
            UiHelper.setTextInputLayoutError(nameEditor, getString(R.string.error_field_required))
            nameEditor.requestFocus()
            return
        }

        // save is passed as the continuation of the large-file check, which gets the file's size
        // in bytes.
        UploadLargeFile.confirmIfNotOnWifi(this, file.fileSize) { save(name) }
    }

    override fun onGroupChanged(group: Group) {
        isAdmin = group.canManageFiles
        // Both conditions are needed: for example, a caller that passed false keeps the row hidden
        // even for an admin.
        saveToGroupView.visibility = if (canSaveInGroup && isAdmin) View.VISIBLE else View.GONE
    }

    private fun save(name: String) {
        val attachment = PostAttachment()
        attachment.title = name
        attachment.sourceUrl = file.uri.toString()
        attachment.mimeType = file.mimeType
        attachment.attachmentType = AttachmentType.Companion.fromMimeType(file.mimeType)
        attachment.timestamp = System.currentTimeMillis()

        // Copying the launching intent sends the caller's own extras back with the result.
        val intent = Intent(intent)
        intent.putExtra(EXTRA_RESULT_ATTACHMENT, attachment)

        // If any of the three checks fails, the attachment is returned with only its local source
        // URL and no upload takes place.
        if (!canSaveInGroup || !isAdmin || !saveToGroupSwitch.isChecked) {
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        // The folder extra is added only on the upload path, so its presence tells the caller the
        // file was also saved to the group.
        intent.putExtra(EXTRA_SAVE_IN_FOLDER, folder)
        // The uploader receives a progress listener from the dialog and hands it to
        // createGroupFile.
        FileProgressDialog(this, name, null).show(FileProgressDialog.FileUploader { listener ->
            val completeListener = object : UiCompletionCallback<UploadedFile> {
                override fun onSuccess(result: UploadedFile) {
                    attachment.mediaUrl = result.url
                    // The server's media type replaces the local one, and the attachment type is
                    // derived again from it.
                    attachment.mimeType = result.mediaType
                    attachment.attachmentType = AttachmentType.Companion.fromMimeType(result.mediaType)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                // No result is set and finish is not called, so the activity stays open and the
                // user can try again.
                override fun onFailure(error: BellenorError) {
                    Errors.showGroupResourceError(this@ComposePostAttachmentActivity, error)
                }
            }

            filesApi.createGroupFile(groupGid, folder.getId(), name, file.uri, null, listener, completeListener)
        })
    }

    companion object {

        const val EXTRA_RESULT_ATTACHMENT: String = "result_attachment"
        const val EXTRA_SAVE_IN_FOLDER: String = "save_in_folder"

        // inputs
        const val EXTRA_FILE: String = "file"
        const val EXTRA_CAN_SAVE_IN_GROUP: String = "can_save_in_group"

        /**
         * No EXTRA_CAN_SAVE_IN_GROUP is written here, so onCreate falls back to true.
         */
        fun createIntent(context: Context, fileSummary: FileSummary, groupGid: String): Intent {
            val intent = Intent(context, ComposePostAttachmentActivity::class.java)
            intent.putExtra(EXTRA_FILE, fileSummary)
            intent.putExtra("group_gid", groupGid)
            return intent
        }
    }
}
