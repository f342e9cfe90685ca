/*
 * Lets the user name a new folder, choose where it goes and whether it is visible to everyone or
 * only to group admins, then creates it through filesApi. onCreate finishes straight away when no
 * parent folder is passed. The parent's visibility limits the choice: a parent restricted to
 * admins forces the new folder to admins-only and blocks the visibility picker. The local
 * visibility field drives both the summary text and the folder icon, and it is sent with the
 * create call when the extended floating action button is tapped.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupFolder.Visibility
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.PreferenceView

class CreateGroupFolderActivity : CreateGroupResourceActivity() {
    override val locationView: PreferenceView by lazy { findViewById<PreferenceView>(R.id.folder_location)!! }
    override val nameEditor: EditText by lazy { findViewById<EditText>(R.id.folder_name)!! }
    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.folder_icon)!! }
    private val visibilityView: PreferenceView by lazy { findViewById<PreferenceView>(R.id.folder_visibility)!! }
    /**
     * Starts as ALL; because onVisibilityChanged returns early for an unchanged value, a parent
     * visible to everyone leaves the layout's initial summary and icon in place.
     */
    private var visibility = Visibility.ALL


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group_folder)
        initializeBaseViews(true)
        val folder = intent.getParcelableExtra<GroupFolder>(EXTRA_FOLDER)
        if (folder == null) {
            finish()
            return
        }
        onTargetLocationChanged(folder)
        // Runs after onTargetLocationChanged, so the new folder starts with the parent's
        // visibility.
        onVisibilityChanged(folder.visibility)
        setHasExtendedFab()
        nameEditor.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit to the name marks the screen as changed; the other two callbacks do
            // nothing.
            override fun afterTextChanged(s: Editable?) {
                setHasChanges(true)
            }

        })
        nameEditor.requestFocus()
        // When the caller locks the location, the disclosure indicator is hidden and no click
        // listener is added, so the location cannot be changed from this screen.
        if (isLocationLocked) {
            locationView.setDisclosureVisible(false)
        } else {
            locationView.setOnClickListener { pickTargetLocation(inputName) }
        }
        visibilityView.setOnClickListener(::onVisibilityClick)
        observeOnGroup(folder.groupId)
    }

    override fun onExtendedFabClick() {
        super.onExtendedFabClick()
        val folderName = inputName
        if (folderName.isNullOrEmpty()) {
            UiHelper.setTextInputLayoutError(nameEditor, getString(R.string.error_field_required))
            nameEditor.requestFocus()
            return
        }
        UiHelper.setTextInputLayoutError(nameEditor, null)
        // Set before the request starts; the ModalProgressCallback receives the outcome, and only
        // how its errors are shown is customised here.
        isInModalProgress = true
        filesApi.createGroupFolder(folder.groupId, folder.id, folderName, visibility,
                object : ModalProgressCallback<GroupFolder>() {
                    override fun toastError(error: BellenorError) {
                        Errors.showGroupResourceError(this@CreateGroupFolderActivity, error)
                    }
                })
    }

    override fun onTargetLocationChanged(folder: GroupFolder) {
        super.onTargetLocationChanged(folder)
        // Only ever narrows the visibility: moving back under a parent visible to everyone keeps
        // an admins-only setting forced earlier.
        if(folder.visibility == Visibility.GROUP_ADMINS) {
            onVisibilityChanged(Visibility.GROUP_ADMINS)
        }
    }

    private fun onVisibilityClick(view: View) {
        // Visibility can only be chosen inside a folder visible to everyone
        if(folder.visibility != Visibility.ALL) {
            Confirmations.showGroupFolderVisibilityLockedDialog(this)
            return
        }
        MaterialAlertDialogBuilder(this)
                .setTitle(R.string.file_visibility)
                .setItems(R.array.group_folder_visibilities) { _, which -> onVisibilityChanged(Visibility.values()[which]) }
                .show()
    }

    private fun onVisibilityChanged(visibility: Visibility) {
        if(this.visibility == visibility) {
            return
        }
        this.visibility = visibility
        when(visibility) {
            Visibility.GROUP_ADMINS -> {
                visibilityView.setSummary(R.string.file_visible_only_for_administrators)
                iconView.setImageResource(R.drawable.icon_folder_lock)
            }
            else -> {
                visibilityView.setSummary(R.string.file_visible_for_everyone)
                iconView.setImageResource(R.drawable.icon_folder)
            }
        }
    }

    /**
     * Read once from the intent; createIntent never sets this extra, so it is false unless the
     * caller adds it.
     */
    val isLocationLocked: Boolean by lazy { intent.getBooleanExtra(EXTRA_LOCK_LOCATION, false) }

    companion object {
        const val EXTRA_FOLDER = "folder"
        const val EXTRA_LOCK_LOCATION = "lock_location"

        fun createIntent(context: Context, folder: GroupFolder): Intent {
            val intent = Intent(context, CreateGroupFolderActivity::class.java)
            intent.putExtra(EXTRA_FOLDER, folder)
            return intent
        }
    }
}
