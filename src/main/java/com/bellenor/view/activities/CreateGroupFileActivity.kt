/*
 * Collects a name, and optionally a post title and description, for a file about to be uploaded
 * into a group folder, then starts the upload. onCreate reads the file, the target folder and the
 * permission flag from the intent, and finishes at once if the file or the folder is missing.
 * Choosing a folder that is not visible to everyone switches the post section off.
 * onExtendedFabClick checks the inputs, asks for confirmation when not on Wi-Fi, and runs the
 * upload behind a progress dialog, finishing with RESULT_OK on success.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bellenor.controller.FileUploadListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.FileSummary
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupFolder.Visibility
import com.bellenor.model.pojo.UploadedFile
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.bellenor.R
import com.bellenor.view.alert.UploadLargeFile
import com.bellenor.view.dialogs.FileProgressDialog
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.PreferenceView

class CreateGroupFileActivity : CreateGroupResourceActivity() {
    override val nameEditor: EditText by lazy { findViewById<EditText>(R.id.file_name) }
    override val locationView: PreferenceView by lazy { findViewById<PreferenceView>(R.id.file_location) }
    private val postView: View by lazy { findViewById<View>(R.id.file_post) }
    private val postSwitch: PreferenceView by lazy { findViewById<PreferenceView>(R.id.file_post_switch) }
    private val postInputView: View by lazy { findViewById<View>(R.id.file_post_input) }
    private val postTitleEditor: EditText by lazy { findViewById<EditText>(R.id.file_post_title) }
    private val postDescEditor: EditText by lazy { findViewById<EditText>(R.id.file_post_description) }
    private val postNoteView: TextView by lazy { findViewById<TextView>(R.id.file_post_note) }

    /**
     * Whether the post section is shown at all; it is set first from the intent flag and later
     * replaced by the group's own permission in onGroupChanged, and the setter keeps postView's
     * visibility in step with the value.
     */
    private var canPublishPost: Boolean = false
        set(value) {
            field = value
            postView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Assigned in onCreate only after both extras have been found, so the early finish path leaves
     * it unset.
     */
    private lateinit var file: FileSummary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group_file)
        initializeBaseViews(true)
        val file = intent.getParcelableExtra<FileSummary>(EXTRA_FILE)
        val folder = intent.getParcelableExtra<GroupFolder>(EXTRA_FOLDER)
        if (file == null || folder == null) {
            finish()
            return
        }
        this.file = file
        // Called before the switch listener below is attached, which is why
        // onTargetLocationChanged hides the post inputs itself instead of relying on that
        // listener.
        onTargetLocationChanged(folder)
        setHasExtendedFab()
        setHasChanges(true)
        findViewById<ImageView>(R.id.file_icon).setImageResource(GroupResourceType.fromMimeType(file.mimeType).iconResId)
        canPublishPost = intent.getBooleanExtra(EXTRA_HAVE_POST_PERMISSION, false)

        // The extra defaults to true, so the name is prefilled with the file name minus its
        // extension unless the caller explicitly passes false, in which case the empty editor just
        // takes focus.
        if(intent.getBooleanExtra(EXTRA_AUTO_FILL_NAME, true)) {
            nameEditor.setText(file.filenameWithoutExtension)
        } else {
            nameEditor.requestFocus()
        }
        locationView.setOnClickListener { pickTargetLocation(inputName) }
        // The post title and description fields are visible only while the switch is on.
        postSwitch.setOnSwitchCheckedChangeListener { _, isChecked ->
            postInputView.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        observeOnGroup(folder.groupId)
    }

    override fun onExtendedFabClick() {
        super.onExtendedFabClick()
        // Errors from an earlier attempt are cleared first so that only the field failing now is
        // marked.
        UiHelper.setTextInputLayoutError(nameEditor, null)
        UiHelper.setTextInputLayoutError(postTitleEditor, null)
        UiHelper.setTextInputLayoutError(postDescEditor, null)
        val fileName = inputName
        if (fileName.isNullOrEmpty()) {
            UiHelper.setTextInputLayoutError(nameEditor, getString(R.string.error_field_required))
            nameEditor.requestFocus()
            return
        }
        var postTitle: String? = null
        var postDescription: String? = null
        // A post with title and description is only required when members are informed
        if (canPublishPost && folder.visibility == Visibility.ALL && postSwitch.isSwitchChecked) {
            postTitle = postTitleEditor.text.toString().trim()
            if(postTitle.isEmpty()) {
                UiHelper.setTextInputLayoutError(postTitleEditor, getString(R.string.error_field_required))
                postTitleEditor.requestFocus()
                return
            }
            postDescription = postDescEditor.text.toString().trim()
            if(postDescription.isEmpty()) {
                UiHelper.setTextInputLayoutError(postDescEditor, getString(R.string.error_field_required))
                postDescEditor.requestFocus()
                return
            }
        }
        // The upload runs inside this callback, which confirmIfNotOnWifi receives together with
        // the file size; the progress dialog hands its FileUploadListener to createGroupFile, and
        // the activity closes with RESULT_OK only on success, while failures are shown through
        // Errors and leave it open.
        UploadLargeFile.confirmIfNotOnWifi(
                this,
                file.fileSize) {
            FileProgressDialog(this, fileName, null)
                    .show { listener: FileUploadListener ->
                        val completeListener = object: UiCompletionCallback<UploadedFile> {
                            override fun onFailure(e: BellenorError) {
                                Errors.showGroupResourceError(this@CreateGroupFileActivity, e)
                            }

                            override fun onSuccess(result: UploadedFile) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                        filesApi.createGroupFile(folder.groupId, folder.id, fileName, file.uri!!, null, listener, postTitle, postDescription, completeListener)
                    }
        }
    }

    override fun onTargetLocationChanged(folder: GroupFolder) {
        super.onTargetLocationChanged(folder)
        // Informing members is offered only for folders visible to everyone; for any other
        // visibility the switch is unchecked and disabled, the inputs are hidden and the note
        // explains why.
        if(folder.visibility == Visibility.ALL) {
            postSwitch.isEnabled = true
            postNoteView.setText(R.string.new_file_inform_members_note)
        } else {
            postSwitch.setSwitchChecked(false)
            postInputView.visibility = View.GONE
            postSwitch.isEnabled = false
            postNoteView.setText(R.string.new_file_inform_members_disabled_note)
        }
    }

    override fun onGroupChanged(group: Group) {
        super.onGroupChanged(group)
        // Replaces the flag that came with the intent, so the post section follows the group's
        // current permissions.
        canPublishPost = group.canPublishPosts
    }

    companion object {
        const val EXTRA_FILE = "file"
        const val EXTRA_FOLDER = "folder"
        const val EXTRA_HAVE_POST_PERMISSION = "have_post_permission"
        const val EXTRA_AUTO_FILL_NAME = "auto_fill_name"

        /**
         * Both parcelable extras must be present or onCreate finishes the activity immediately;
         * EXTRA_AUTO_FILL_NAME is not set here, so the name will be prefilled.
         */
        fun createIntent(context: Context, fileSummary: FileSummary, folder: GroupFolder, havePostPermission: Boolean): Intent {
            val intent = Intent(context, CreateGroupFileActivity::class.java)
            intent.putExtra(EXTRA_FILE, fileSummary)
            intent.putExtra(EXTRA_FOLDER, folder)
            intent.putExtra(EXTRA_HAVE_POST_PERMISSION, havePostPermission)
            return intent
        }
    }

}
